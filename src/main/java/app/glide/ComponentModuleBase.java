/*
 * Abstract base that gives ComponentModule a do-nothing configureRegistry, so subclasses override
 * it only when they register components.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class ComponentModuleBase implements ComponentModule {
  @Override
  public void configureRegistry(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    // default implementation is no-op
  }
}
