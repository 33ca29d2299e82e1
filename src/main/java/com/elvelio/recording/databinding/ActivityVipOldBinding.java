/*
 * Binds the views of the activity_vip_old layout to typed fields so callers never call
 * findViewById themselves. Both inflate overloads lead to bind. bind looks up nine child views by
 * id and builds the binding only if all of them are present. If any view is absent it throws, and
 * the message names the first missing id. The root must be a ConstraintLayout, and it is what
 * getRoot returns, ready to pass to setContentView or add to a parent.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class ActivityVipOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView MyFragmentIvAvatar;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final RelativeLayout rlToLogin;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView vipOpen;

  @NonNull
  public final RecyclerView vipRy;

  private ActivityVipOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView MyFragmentIvAvatar, @NonNull RelativeLayout back,
      @NonNull ImageView ivVipLogo, @NonNull RelativeLayout rlToLogin, @NonNull TextView tvDes,
      @NonNull TextView tvHead, @NonNull TextView tvXy, @NonNull TextView vipOpen,
      @NonNull RecyclerView vipRy) {
    this.rootView = rootView;
    this.MyFragmentIvAvatar = MyFragmentIvAvatar;
    this.back = back;
    this.ivVipLogo = ivVipLogo;
    this.rlToLogin = rlToLogin;
    this.tvDes = tvDes;
    this.tvHead = tvHead;
    this.tvXy = tvXy;
    this.vipOpen = vipOpen;
    this.vipRy = vipRy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent, and nothing attaches
    // it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout's
    // own root rather than the parent. That root is what bind needs to search and cast. The parent
    // still supplies layout params, and the optional addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.activity_vip_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipOldBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    // A labeled block stands in for a chain of nested ifs. Each failed lookup breaks out while id
    // still holds the id that failed, and only the path where all nine views are found reaches the
    // return.
    missingId: {
      id = R.id.MyFragment_iv_avatar;
      // The lookup searches the descendants of rootView, so the view may sit at any depth of the
      // layout.
      ImageFilterView MyFragmentIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (MyFragmentIvAvatar == null) {
        break missingId;
      }

      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.rlToLogin;
      RelativeLayout rlToLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlToLogin == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvXy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.vip_open;
      TextView vipOpen = ViewBindings.findChildViewById(rootView, id);
      if (vipOpen == null) {
        break missingId;
      }

      id = R.id.vipRy;
      RecyclerView vipRy = ViewBindings.findChildViewById(rootView, id);
      if (vipRy == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Passing any other kind
      // of view here ends in a ClassCastException.
      return new ActivityVipOldBinding((ConstraintLayout) rootView, MyFragmentIvAvatar, back,
          ivVipLogo, rlToLogin, tvDes, tvHead, tvXy, vipOpen, vipRy);
    }
    // The numeric id is turned into its full resource name, such as package:id/back, so the
    // exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
