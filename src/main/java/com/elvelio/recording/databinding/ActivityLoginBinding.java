/*
 * Holds typed references to the views of the activity_login layout, so callers reach them without
 * repeated lookups. The inflate overloads inflate R.layout.activity_login, optionally add it to a
 * parent, and pass the root to bind. bind finds each required child by id and builds the binding
 * through the private constructor. Binding throws as soon as any of the eleven child views is
 * absent, so every public field is non-null once an instance exists.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final EditText inputEtCode;

  @NonNull
  public final EditText inputEtPhone;

  @NonNull
  public final ImageView inputIvDel;

  @NonNull
  public final TextView inputTvGetVerifyCode;

  @NonNull
  public final TextView ivLoginByQQ;

  @NonNull
  public final TextView ivLoginByWx;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView yinsi;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull CheckBox checkAgree, @NonNull EditText inputEtCode, @NonNull EditText inputEtPhone,
      @NonNull ImageView inputIvDel, @NonNull TextView inputTvGetVerifyCode,
      @NonNull TextView ivLoginByQQ, @NonNull TextView ivLoginByWx, @NonNull LinearLayout llBottom,
      @NonNull TextView xieyi, @NonNull TextView yinsi) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkAgree = checkAgree;
    this.inputEtCode = inputEtCode;
    this.inputEtPhone = inputEtPhone;
    this.inputIvDel = inputIvDel;
    this.inputTvGetVerifyCode = inputTvGetVerifyCode;
    this.ivLoginByQQ = ivLoginByQQ;
    this.ivLoginByWx = ivLoginByWx;
    this.llBottom = llBottom;
    this.xieyi = xieyi;
    this.yinsi = yinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in a view
    // hierarchy itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // rather than the inflated layout root, and bind needs the layout root. Attaching is done by
    // hand below, while parent is still passed so the root's layout parameters are generated for
    // it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below; reaching
    // the return at its end means every view was found.
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails, it still holds the id of
      // the first missing view. Views are checked in this order, so if both btnLogin and yinsi are
      // absent the message names btnLogin.
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkAgree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.input_et_code;
      EditText inputEtCode = ViewBindings.findChildViewById(rootView, id);
      if (inputEtCode == null) {
        break missingId;
      }

      id = R.id.input_et_phone;
      EditText inputEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputEtPhone == null) {
        break missingId;
      }

      id = R.id.input_iv_del;
      ImageView inputIvDel = ViewBindings.findChildViewById(rootView, id);
      if (inputIvDel == null) {
        break missingId;
      }

      id = R.id.input_tv_get_verify_code;
      TextView inputTvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputTvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivLoginByQQ;
      TextView ivLoginByQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginByQQ == null) {
        break missingId;
      }

      id = R.id.ivLoginByWx;
      TextView ivLoginByWx = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginByWx == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, checkAgree, inputEtCode,
          inputEtPhone, inputIvDel, inputTvGetVerifyCode, ivLoginByQQ, ivLoginByWx, llBottom,
          xieyi, yinsi);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
