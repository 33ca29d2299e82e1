/*
 * Builds a legacy Glide module by reflection from a class name. It calls the class's declared
 * no-argument constructor and accepts the instance only if it implements LegacyGlideModule.
 */
package app.glide;

import androidx.annotation.NonNull;

import text.StringUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * 已经过时，该类通过反射构造 GlideModule 的实例
 */
@Deprecated
@SuppressWarnings("deprecation")
public final class ModuleLoader {

  @NonNull
  public static LegacyGlideModule instantiateModule(@NonNull String className) {
    Class<?> clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class becomes IllegalArgumentException, while construction failures and wrong
      // types become RuntimeException.
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module;
    try {
      module = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      // throwInstantiationError always throws, so each return null after it only satisfies the
      // compiler and is never reached.
      throwInstantiationError(clazz, e);
      return null;
    } catch (IllegalAccessException e) {
      throwInstantiationError(clazz, e);
      return null;
    } catch (NoSuchMethodException e) {
      throwInstantiationError(clazz, e);
      return null;
    } catch (InvocationTargetException e) {
      throwInstantiationError(clazz, e);
      return null;
    }
    if (!(module instanceof LegacyGlideModule)) {
      // A class that loads and constructs but does not implement LegacyGlideModule fails here,
      // with the instance's string form in the message.
      throw new RuntimeException(StringUtils.concat("Expected instanceof GlideModule, but found: ", module));
    }
    return (LegacyGlideModule) module;
  }

  public static void throwInstantiationError(Class<?> clazz, Exception e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
  }
}
