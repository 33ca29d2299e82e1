/*
 * Wraps layout_files_empty, a ConstraintLayout with no id-bound children, so the binding holds
 * only its root. inflate builds the layout, attaches it on request and passes the root to bind.
 * bind checks only for null before casting.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvelio.recording.R;

public final class LayoutFilesEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutFilesEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself, not the parent, reaches bind's ConstraintLayout
    // cast.
    View root = inflater.inflate(R.layout.layout_files_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilesEmptyBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException with the message "rootView", since the
    // @NonNull annotation is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is not checked, so a root other than ConstraintLayout fails here with
    // ClassCastException.
    return new LayoutFilesEmptyBinding((ConstraintLayout) rootView);
  }
}
