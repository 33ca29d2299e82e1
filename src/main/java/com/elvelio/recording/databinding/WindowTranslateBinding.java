/*
 * Binds the window_translate layout, whose root is a RelativeLayout with five required children:
 * an ImageView, three text views and a FrameLayout. The inflate overloads create the tree and give
 * its root to bind. bind finds each child by id and returns the holder only when all five exist.
 * Otherwise it throws a NullPointerException naming the first id it missed.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class WindowTranslateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView copy;

  /**
   * The field names are camel case while the ids used in bind have underscores, as with
   * R.id.fl_coperation for this field.
   */
  @NonNull
  public final FrameLayout flCoperation;

  @NonNull
  public final TextView output;

  @NonNull
  public final TextView translateText;

  private WindowTranslateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView copy, @NonNull FrameLayout flCoperation, @NonNull TextView output,
      @NonNull TextView translateText) {
    this.rootView = rootView;
    this.close = close;
    this.copy = copy;
    this.flCoperation = flCoperation;
    this.output = output;
    this.translateText = translateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches getRoot() and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the RelativeLayout as the returned view. addView below attaches it
    // only when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.window_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowTranslateBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.fl_coperation;
      FrameLayout flCoperation = ViewBindings.findChildViewById(rootView, id);
      if (flCoperation == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.translate_text;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after all five lookups, so a root of another type throws
      // ClassCastException.
      return new WindowTranslateBinding((RelativeLayout) rootView, close, copy, flCoperation,
          output, translateText);
    }
    // Yields e.g. "com.elvelio.recording:id/fl_coperation" for the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
