/*
 * Binds the seven views of the activity_wxlogin layout to typed fields. There is a checkbox, two
 * link-style text views named xieyi and yinsi, a mobileLogin text, a wxLogin image and two
 * containers. Both inflate overloads lead to bind, which looks up each view by id and throws as
 * soon as one is missing. The root has to be a RelativeLayout, and getRoot returns it.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class ActivityWxloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final LinearLayout llBottomLg;

  @NonNull
  public final LinearLayout logoView;

  @NonNull
  public final TextView mobileLogin;

  @NonNull
  public final ImageView wxLogin;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView yinsi;

  /**
   * The constructor is private, so instances come only from bind, after all seven views were
   * found.
   */
  private ActivityWxloginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkAgree,
      @NonNull LinearLayout llBottomLg, @NonNull LinearLayout logoView,
      @NonNull TextView mobileLogin, @NonNull ImageView wxLogin, @NonNull TextView xieyi,
      @NonNull TextView yinsi) {
    this.rootView = rootView;
    this.checkAgree = checkAgree;
    this.llBottomLg = llBottomLg;
    this.logoView = logoView;
    this.mobileLogin = mobileLogin;
    this.wxLogin = wxLogin;
    this.xieyi = xieyi;
    this.yinsi = yinsi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts. The
    // parent supplies only layout params, and addView attaches the root if the caller asked for
    // that.
    View root = inflater.inflate(R.layout.activity_wxlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxloginBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    // Any lookup that fails breaks out of the block while id still holds the id that failed. Only
    // when every view is found does the code reach the return.
    missingId: {
      // The views are checked in a fixed order, so if several are missing the error names the
      // first one, checkAgree first.
      id = R.id.checkAgree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.ll_bottom_lg;
      LinearLayout llBottomLg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLg == null) {
        break missingId;
      }

      id = R.id.logoView;
      LinearLayout logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.mobileLogin;
      TextView mobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (mobileLogin == null) {
        break missingId;
      }

      id = R.id.wxLogin;
      ImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.yinsi;
      TextView yinsi = ViewBindings.findChildViewById(rootView, id);
      if (yinsi == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Binding a view of any
      // other type throws a ClassCastException.
      return new ActivityWxloginBinding((RelativeLayout) rootView, checkAgree, llBottomLg,
          logoView, mobileLogin, wxLogin, xieyi, yinsi);
    }
    // Turns the failed id into its full resource name, such as package:id/wxLogin, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
