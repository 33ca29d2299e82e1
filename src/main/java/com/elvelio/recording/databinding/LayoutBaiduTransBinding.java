/*
 * Binds layout_baidu_trans, a ConstraintLayout root with a CharIndexView, a RelativeLayout, a
 * RecyclerView and a TextView. inflate builds the views and passes the root to bind, which
 * resolves each child by id in that order. All four children are required: any failed lookup
 * breaks out to a shared error path that reports the missing id. bind sets no adapter or layout
 * manager on rvItem, so the caller must configure it before the list can show items.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;
import com.elvelio.recording.widget.CharIndexView;

public final class LayoutBaiduTransBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CharIndexView ivMain;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvIndex;

  private LayoutBaiduTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharIndexView ivMain, @NonNull RelativeLayout rl, @NonNull RecyclerView rvItem,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.rl = rl;
    this.rvItem = rvItem;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaiduTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaiduTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout parameters. The unattached root goes to bind, because
    // the ConstraintLayout cast needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_baidu_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaiduTransBinding bind(@NonNull View rootView) {
    int id;
    // The generic lookup casts its result to the declared type on assignment. A view under ivMain
    // that is not a CharIndexView fails with ClassCastException, not the missing-view error.
    missingId: {
      id = R.id.ivMain;
      CharIndexView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, so the constructor never receives a
      // null child.
      return new LayoutBaiduTransBinding((ConstraintLayout) rootView, ivMain, rl, rvItem, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
