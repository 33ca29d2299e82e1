/*
 * Binds the layout_vip_remind_ad layout, whose root is a ConstraintLayout with seven required
 * children: two buttons, a FrameLayout, two text views and two plain views. The inflate overloads
 * build the tree and hand its root to bind. bind looks the children up in declaration order and
 * builds the holder only when all of them are found. The first missing id ends bind with a
 * NullPointerException that names it.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class LayoutVipRemindAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGo;

  /**
   * Held as a FrameLayout container; this class only stores it and puts nothing into it.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final View hLine;

  @NonNull
  public final TextView tvRemindContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private LayoutVipRemindAdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnGo, @NonNull FrameLayout flAd, @NonNull View hLine,
      @NonNull TextView tvRemindContent, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGo = btnGo;
    this.flAd = flAd;
    this.hLine = hLine;
    this.tvRemindContent = tvRemindContent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipRemindAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipRemindAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot false keeps the returned view
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_vip_remind_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipRemindAdBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGo;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.flAd;
      // The result is cast to FrameLayout on assignment, so a view with this id of another class
      // throws ClassCastException rather than breaking out.
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.tvRemindContent;
      TextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new LayoutVipRemindAdBinding((ConstraintLayout) rootView, btnCancel, btnGo, flAd,
          hLine, tvRemindContent, tvTitle, vLine);
    }
    // Example: if both buttons are found but flAd is not, id equals R.id.flAd and only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
