/*
 * Deprecated callback contract that lets a module adjust Glide settings on the GlideBuilder.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * 该类已经过时
 */
@Deprecated
public interface OptionsModule {
  void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
