/*
 * Binds the layout_trans_empty layout, whose root is a ConstraintLayout holding one required
 * ImageView. Either inflate overload builds the tree and passes its root to bind. bind returns the
 * holder when that image is found and otherwise throws a NullPointerException naming its id.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class LayoutTransEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTips;

  /**
   * The constructor is private, so bind is the only way to get an instance and ivTips is never
   * null.
   */
  private LayoutTransEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTips) {
    this.rootView = rootView;
    this.ivTips = ivTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. When attaching is requested
    // it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_trans_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransEmptyBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // If iv_tips is not found below the root, the exception names
      // "com.elvelio.recording:id/iv_tips".
      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the lookup, so a root of another class throws
      // ClassCastException.
      return new LayoutTransEmptyBinding((ConstraintLayout) rootView, ivTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
