/*
 * Binds fragment_my under a LinearLayout root to eight views: the MyFragmentIvAvatar
 * ImageFilterView, the tvName and tvSub texts, and the myVip, myHelp, myAbout, myService and
 * mySetting rows. inflate inflates the layout and hands the root to bind; bind can also take a
 * root built elsewhere. The views are looked up one by one, and the first id not found stops the
 * lookup with an exception carrying its resource name.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

/**
 * Views of fragment_my: the user header (avatar, name, VIP line) and the five rows (VIP centre,
 * feedback, about, customer service, settings).
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids used in bind, e.g. MyFragment_iv_avatar gives MyFragmentIvAvatar
   * and tv_sub gives tvSub.
   */
  @NonNull
  public final ImageFilterView MyFragmentIvAvatar;

  @NonNull
  public final TextView myAbout;

  @NonNull
  public final TextView myHelp;

  @NonNull
  public final TextView myService;

  @NonNull
  public final TextView mySetting;

  @NonNull
  public final TextView myVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView MyFragmentIvAvatar, @NonNull TextView myAbout, @NonNull TextView myHelp, @NonNull TextView myService, @NonNull TextView mySetting, @NonNull TextView myVip, @NonNull TextView tvName, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.MyFragmentIvAvatar = MyFragmentIvAvatar;
    this.myAbout = myAbout;
    this.myHelp = myHelp;
    this.myService = myService;
    this.mySetting = mySetting;
    this.myVip = myVip;
    this.tvName = tvName;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches the returned root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // Attaching by hand after inflating keeps the returned View as the layout root; a null parent
    // here with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check lands below the block with id set to the view that was not found, so
    // no binding is ever built from a partial set of views.
    missingId: {
      id = R.id.MyFragment_iv_avatar;
      ImageFilterView MyFragmentIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (MyFragmentIvAvatar == null) {
        break missingId;
      }

      id = R.id.my_about;
      TextView myAbout = ViewBindings.findChildViewById(rootView, id);
      if (myAbout == null) {
        break missingId;
      }

      id = R.id.my_help;
      TextView myHelp = ViewBindings.findChildViewById(rootView, id);
      if (myHelp == null) {
        break missingId;
      }

      id = R.id.my_service;
      TextView myService = ViewBindings.findChildViewById(rootView, id);
      if (myService == null) {
        break missingId;
      }

      id = R.id.my_setting;
      TextView mySetting = ViewBindings.findChildViewById(rootView, id);
      if (mySetting == null) {
        break missingId;
      }

      id = R.id.my_vip;
      TextView myVip = ViewBindings.findChildViewById(rootView, id);
      if (myVip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs a LinearLayout root.
      return new FragmentMyBinding((LinearLayout) rootView, MyFragmentIvAvatar, myAbout, myHelp, myService, mySetting, myVip, tvName, tvSub);
    }
    // e.g. if my_vip is absent, the five earlier checks pass, id stays R.id.my_vip, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
