/*
 * Gives typed, non-null handles to every view of the activity_audio_edit_deal layout. The title
 * bar holds back and icon images and a name label. A cut area contains marker views, a
 * MusicSpectrumBar, a seek bar, start and end buttons, cut-time labels, and cancel and cut
 * buttons. A play row holds time labels, a second seek bar, a play image and a setting label. The
 * static bind method attaches to a tree already inflated from this layout, and each inflate method
 * builds a new tree. All of them reach ViewDataBinding with R.layout.activity_audio_edit_deal, and
 * the methods without a component argument use DataBindingUtil's default one.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.R;
import com.elvelio.recording.widget.musicspectrumbar.MusicSpectrumBar;

public abstract class ActivityAudioEditDealBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCut;

  @NonNull
  public final ConstraintLayout clCut;

  @NonNull
  public final ConstraintLayout clPlay;

  /**
   * clRoot is the layout's top-level view. It is the same object that getRoot returns, because the
   * subclass fills it from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MusicSpectrumBar musicBar;

  @NonNull
  public final SeekBar sbPosition;

  @NonNull
  public final SeekBar sbPosition1;

  /**
   * Although named with a tv prefix, tvEnd and tvStart are declared as Button, so callers get the
   * Button type.
   */
  @NonNull
  public final Button tvEnd;

  @NonNull
  public final TextView tvEndCut;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final Button tvStart;

  @NonNull
  public final TextView tvStartCut;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewStart;

  @NonNull
  public final View viewTop;

  /**
   * Parameters are listed in field-name order. The subclass supplies each one from the array slot
   * its id maps to, so position here says nothing about where the view sits in the layout.
   */
  public ActivityAudioEditDealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnCut, ConstraintLayout clCut,
      ConstraintLayout clPlay, ConstraintLayout clRoot, ConstraintLayout clTitle, ImageView iv,
      ImageView ivBack, ImageView ivPlay, MusicSpectrumBar musicBar, SeekBar sbPosition,
      SeekBar sbPosition1, Button tvEnd, TextView tvEndCut, TextView tvEndTime, TextView tvName,
      TextView tvSetting, Button tvStart, TextView tvStartCut, TextView tvStartTime,
      View viewBottom, View viewEnd, View viewMiddle, View viewStart, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCut = btnCut;
    this.clCut = clCut;
    this.clPlay = clPlay;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.musicBar = musicBar;
    this.sbPosition = sbPosition;
    this.sbPosition1 = sbPosition1;
    this.tvEnd = tvEnd;
    this.tvEndCut = tvEndCut;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.tvStart = tvStart;
    this.tvStartCut = tvStartCut;
    this.tvStartTime = tvStartTime;
    this.viewBottom = viewBottom;
    this.viewEnd = viewEnd;
    this.viewMiddle = viewMiddle;
    this.viewStart = viewStart;
    this.viewTop = viewTop;
  }

  /**
   * Uses the default component. The result can be null when the view was not inflated from a
   * data-binding layout.
   */
  public static ActivityAudioEditDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioEditDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root's layout parameters, and when attachToRoot is true it also adds the new
    // tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioEditDealBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so ViewDataBinding can create the matching binding for the given
    // view.
    return (ActivityAudioEditDealBinding)bind(component, view, R.layout.activity_audio_edit_deal);
  }

  @Deprecated
  @NonNull
  public static ActivityAudioEditDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns its binding. The
    // cast holds as long as that binding is of this type.
    return (ActivityAudioEditDealBinding)inflateInternal(inflater, R.layout.activity_audio_edit_deal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioEditDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioEditDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false. The returned root therefore has no container
    // until the caller adds it, as an activity does with setContentView.
    return (ActivityAudioEditDealBinding)inflateInternal(inflater, R.layout.activity_audio_edit_deal, null, false, component);
  }
}
