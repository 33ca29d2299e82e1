/*
 * Looks up the views of the layout_switch_anchor layout and keeps them as typed, non-null fields
 * on one object. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each of seventeen required children by id in a fixed order, and calls the private constructor
 * only when all of them are present. A missing child ends bind with a NullPointerException naming
 * the first absent id, and a root that is not a FrameLayout fails the cast after the lookups.
 * Callers then read the public fields directly and use getRoot to place the tree on screen.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.elvelio.recording.R;

/**
 * Every field is final and set once in the constructor, so each one keeps the view that bind
 * found. Nothing here looks the views up again if the tree changes later.
 */
public final class LayoutSwitchAnchorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button butSwitch;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvItem1;

  @NonNull
  public final SeekBar sbIntonationSize;

  @NonNull
  public final SeekBar sbSpeechSize;

  @NonNull
  public final SegmentTabLayout stFN;

  @NonNull
  public final TextView tvBgmusic;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDefault0;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvIntonation;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvSlow;

  @NonNull
  public final TextView tvSpeech;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final View viewLine2;

  private LayoutSwitchAnchorBinding(@NonNull FrameLayout rootView, @NonNull Button butSwitch,
      @NonNull RecyclerView rvItem, @NonNull RecyclerView rvItem1, @NonNull SeekBar sbIntonationSize,
      @NonNull SeekBar sbSpeechSize, @NonNull SegmentTabLayout stFN, @NonNull TextView tvBgmusic,
      @NonNull TextView tvDefault, @NonNull TextView tvDefault0, @NonNull TextView tvFast,
      @NonNull TextView tvHigh, @NonNull TextView tvIntonation, @NonNull TextView tvLow,
      @NonNull TextView tvSlow, @NonNull TextView tvSpeech, @NonNull TextView tvSub,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.butSwitch = butSwitch;
    this.rvItem = rvItem;
    this.rvItem1 = rvItem1;
    this.sbIntonationSize = sbIntonationSize;
    this.sbSpeechSize = sbSpeechSize;
    this.stFN = stFN;
    this.tvBgmusic = tvBgmusic;
    this.tvDefault = tvDefault;
    this.tvDefault0 = tvDefault0;
    this.tvFast = tvFast;
    this.tvHigh = tvHigh;
    this.tvIntonation = tvIntonation;
    this.tvLow = tvLow;
    this.tvSlow = tvSlow;
    this.tvSpeech = tvSpeech;
    this.tvSub = tvSub;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached.
    // The caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's own root rather than the
    // parent. The parent is still passed so that the root gets layout params matching the parent's
    // type.
    View root = inflater.inflate(R.layout.layout_switch_anchor, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent
    // for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchAnchorBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.butSwitch;
      // findChildViewById searches the views below rootView, and its result is cast to the
      // declared type on assignment. A view with this id but of another class therefore throws
      // ClassCastException instead of breaking out.
      Button butSwitch = ViewBindings.findChildViewById(rootView, id);
      if (butSwitch == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.rvItem1;
      RecyclerView rvItem1 = ViewBindings.findChildViewById(rootView, id);
      // Example: if butSwitch and rvItem are found but rvItem1 is not, id still holds R.id.rvItem1
      // when the break runs. The message then names rvItem1, even if views checked later are
      // missing too.
      if (rvItem1 == null) {
        break missingId;
      }

      id = R.id.sbIntonationSize;
      SeekBar sbIntonationSize = ViewBindings.findChildViewById(rootView, id);
      if (sbIntonationSize == null) {
        break missingId;
      }

      id = R.id.sbSpeechSize;
      SeekBar sbSpeechSize = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeechSize == null) {
        break missingId;
      }

      id = R.id.stFN;
      SegmentTabLayout stFN = ViewBindings.findChildViewById(rootView, id);
      if (stFN == null) {
        break missingId;
      }

      id = R.id.tvBgmusic;
      TextView tvBgmusic = ViewBindings.findChildViewById(rootView, id);
      if (tvBgmusic == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDefault0;
      TextView tvDefault0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault0 == null) {
        break missingId;
      }

      id = R.id.tvFast;
      TextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvIntonation;
      TextView tvIntonation = ViewBindings.findChildViewById(rootView, id);
      if (tvIntonation == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvSlow;
      TextView tvSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSlow == null) {
        break missingId;
      }

      id = R.id.tvSpeech;
      TextView tvSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeech == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seventeen lookups succeed, so a root of another
      // class passes every lookup and then throws ClassCastException here.
      return new LayoutSwitchAnchorBinding((FrameLayout) rootView, butSwitch, rvItem, rvItem1,
          sbIntonationSize, sbSpeechSize, stFN, tvBgmusic, tvDefault, tvDefault0, tvFast, tvHigh,
          tvIntonation, tvLow, tvSlow, tvSpeech, tvSub, viewLine2);
    }
    // The name has the package:type/entry form, e.g. "com.elvelio.recording:id/tvSub". The label
    // missingId and this local may share a name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
