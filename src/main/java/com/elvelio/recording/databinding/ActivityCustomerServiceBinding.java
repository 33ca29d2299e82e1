/*
 * View binding for a layout whose root is a LinearLayout and which has nine required child views.
 * inflate always inflates without attaching, adds the view to the parent itself when asked, and
 * then calls bind. bind looks up each child by id in a fixed order and builds the binding only if
 * every one is found. The first view that is absent stops the search and raises a
 * NullPointerException that names its resource.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final, with a private constructor, so an instance can only be created through bind.
 */
public final class ActivityCustomerServiceBinding implements ViewBinding {

  /**
   * Returned by getRoot; the cast in bind requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flGsgw;

  @NonNull
  public final FrameLayout flGzh;

  @NonNull
  public final TextView gotoPhone;

  @NonNull
  public final TextView gotoQQ;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvTitle;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull FrameLayout flGsgw,
      @NonNull FrameLayout flGzh, @NonNull TextView gotoPhone, @NonNull TextView gotoQQ,
      @NonNull ImageView ivBack, @NonNull NestedScrollView scroll, @NonNull TextView tvQQ,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.flGsgw = flGsgw;
    this.flGzh = flGzh;
    this.gotoPhone = gotoPhone;
    this.gotoQQ = gotoQQ;
    this.ivBack = ivBack;
    this.scroll = scroll;
    this.tvQQ = tvQQ;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the addView below does the attaching;
    // if attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(2131427360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the code after the block can name the view
    // that was missing.
    int id;
    // Any null lookup breaks out of this block, skipping the return and falling through to the
    // exception.
    missingId: {
      id = 2131230907;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = 2131231010;
      FrameLayout flGsgw = ViewBindings.findChildViewById(rootView, id);
      if (flGsgw == null) {
        break missingId;
      }

      id = 2131231011;
      FrameLayout flGzh = ViewBindings.findChildViewById(rootView, id);
      if (flGzh == null) {
        break missingId;
      }

      id = 2131231023;
      TextView gotoPhone = ViewBindings.findChildViewById(rootView, id);
      if (gotoPhone == null) {
        break missingId;
      }

      id = 2131231022;
      TextView gotoQQ = ViewBindings.findChildViewById(rootView, id);
      if (gotoQQ == null) {
        break missingId;
      }

      id = 2131231076;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131231318;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = 2131231517;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = 2131231507;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, clTitle, flGsgw, flGzh,
          gotoPhone, gotoQQ, ivBack, scroll, tvQQ, tvTitle);
    }
    // getResourceName turns the failing id into a readable resource name for the message; it
    // throws instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
