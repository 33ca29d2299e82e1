/*
 * Binds layout_deal_baidu_trans, a FrameLayout root with three text views: tvDel, tvFullScreen and
 * tvTrans. Inflation and binding follow one path: inflate creates the tree, optionally adds it to
 * a parent, and calls bind. bind looks up the three ids in turn and throws a NullPointerException
 * naming the first one missing. The binding only holds references and attaches no listeners, so
 * click handling is left to the code that owns it.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class LayoutDealBaiduTransBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TextView tvTrans;

  private LayoutDealBaiduTransBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDel,
      @NonNull TextView tvFullScreen, @NonNull TextView tvTrans) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvFullScreen = tvFullScreen;
    this.tvTrans = tvTrans;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealBaiduTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealBaiduTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to the parent only when asked. The view given to bind is
    // therefore always the FrameLayout root, never the parent.
    View root = inflater.inflate(R.layout.layout_deal_baidu_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealBaiduTransBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvDel, tvFullScreen, tvTrans, and that order decides which id the
    // error names when several are absent.
    missingId: {
      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvFullScreen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      // The FrameLayout cast is not checked, so a root of any other type throws ClassCastException
      // at this point.
      return new LayoutDealBaiduTransBinding((FrameLayout) rootView, tvDel, tvFullScreen, tvTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
