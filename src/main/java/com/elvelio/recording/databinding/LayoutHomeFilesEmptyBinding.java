/*
 * Wraps layout_home_files_empty, a ConstraintLayout root with no children bound by id, so the
 * binding exposes nothing but getRoot. Both inflate overloads inflate the resource and pass the
 * root to bind. bind rejects null and casts.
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

public final class LayoutHomeFilesEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutHomeFilesEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFilesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFilesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, which bind needs for its cast. Adding it to
    // the parent afterwards keeps that root unchanged.
    View root = inflater.inflate(R.layout.layout_home_files_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFilesEmptyBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is only an annotation. A null view fails here with the
    // message "rootView" instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is not checked, so a root that is not a ConstraintLayout throws ClassCastException.
    return new LayoutHomeFilesEmptyBinding((ConstraintLayout) rootView);
  }
}
