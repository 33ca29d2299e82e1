/*
 * Wraps the item_vip layout so callers reach its image and text views as typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id, casts the root to LinearLayout and stores everything in one
 * instance whose fields never change afterwards. The root layout is exposed twice, privately
 * through getRoot and publicly as rootView, and both hold the same object. A missing child stops
 * binding with a NullPointerException that names that id.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivRound;

  @NonNull
  public final TextView jingle;

  @NonNull
  public final TextView oldMoney;

  /**
   * Holds the same LinearLayout as root, because bind passes the cast root view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTypeName;

  private ItemVipBinding(@NonNull LinearLayout root, @NonNull ImageView ivRound,
      @NonNull TextView jingle, @NonNull TextView oldMoney, @NonNull LinearLayout rootView,
      @NonNull TextView tvMoney, @NonNull TextView tvTypeName) {
    this.root = root;
    this.ivRound = ivRound;
    this.jingle = jingle;
    this.oldMoney = oldMoney;
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, and a non-null
    // parent only supplies layout parameters. Attaching is then done by hand, so bind still
    // receives that root and not the parent.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the absent view. When
    // several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.ivRound;
      ImageView ivRound = ViewBindings.findChildViewById(rootView, id);
      if (ivRound == null) {
        break missingId;
      }

      id = R.id.jingle;
      TextView jingle = ViewBindings.findChildViewById(rootView, id);
      if (jingle == null) {
        break missingId;
      }

      id = R.id.oldMoney;
      TextView oldMoney = ViewBindings.findChildViewById(rootView, id);
      if (oldMoney == null) {
        break missingId;
      }

      // The cast comes after three lookups and is not checked, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemVipBinding((LinearLayout) rootView, ivRound, jingle, oldMoney, rootLayout,
          tvMoney, tvTypeName);
    }
    // Turns the numeric id into its full resource name. For example, a missing tvMoney gives
    // "Missing required view with ID: com.elvelio.recording:id/tvMoney".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
