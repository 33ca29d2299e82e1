/*
 * Callback contract through which a deprecated module registers components on a Glide Registry.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * 该Class已经过时.
 */
@Deprecated
public interface ComponentModule {

  void configureRegistry(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
