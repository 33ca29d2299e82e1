package typeresolve;

import cache.Cache;

import helper.PictureToAudioHelper;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;

public class TypeResolver {

  public static final Cache<Type, Map<Type, Type>> cache = new Cache<Type, Map<Type, Type>>();

  /**
   * Follows the cached variable mapping of the given type until the target
   * type variable resolves to something that is not a type variable.
   *
   * @param type the type to start walking the type variables
   * @param target the variable in question
   * @return the actual type or null
   */
  public static Type resolveVariable(Type type, TypeVariable<?> target) {
    Map<Type, Type> variableMap = cache.get(type, new PictureToAudioHelper(type, 2));
    Type result = variableMap.get(target);
    while (result instanceof TypeVariable<?>) {
      result = variableMap.get(result);
    }
    return result;
  }
}
