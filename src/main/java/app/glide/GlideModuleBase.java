/*
 * Abstract base that pairs a no-op registry hook with a no-op applyOptions, so subclasses override
 * only the step they need.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class GlideModuleBase extends ComponentModuleBase implements OptionsModule {
  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // default implementation is no-op
  }
}
