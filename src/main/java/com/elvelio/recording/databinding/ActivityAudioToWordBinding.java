/*
 * Gives typed, non-null handles to the activity_audio_to_word layout. That layout has a title bar
 * with back image, title and save button, and a sound frame with a WaveformView and two time
 * labels. It also has a NestedScrollView holding an EditTextWithScrollView and an image, and a
 * bottom bar with time labels, seek bar, play image and copy label. The remindVip field holds the
 * binding of an included layout rather than a view. Every static bind or inflate method routes to
 * ViewDataBinding with R.layout.activity_audio_to_word and casts the result to this type.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.R;
import com.elvelio.recording.widget.EditTextWithScrollView;
import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

public abstract class ActivityAudioToWordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout clSound;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStartZwz;

  @NonNull
  public final WaveformView mWvRecording;

  /**
   * This is the included layout's own binding, not a view. Its views are reached through that
   * binding's fields, and its top view through its getRoot.
   */
  @NonNull
  public final LayoutRemindVipBinding remindVip;

  @NonNull
  public final SeekBar sbPosition;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTime0;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTime0;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed slots. The subclass passes 1, reserving slot 0 for
   * the included binding.
   */
  public ActivityAudioToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ConstraintLayout clBottom, FrameLayout clSound, ConstraintLayout clTitle,
      EditTextWithScrollView etInfo, ImageView ivBack, ImageView ivPlay, ImageView ivStartZwz,
      WaveformView mWvRecording, LayoutRemindVipBinding remindVip, SeekBar sbPosition,
      NestedScrollView scrollView, TextView tvCopy, TextView tvEndTime, TextView tvEndTime0,
      TextView tvStartTime, TextView tvStartTime0, TextView tvTitle) {
    // Runs before any field is set, so the base class records the root and the observed-slot count
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clBottom = clBottom;
    this.clSound = clSound;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivStartZwz = ivStartZwz;
    this.mWvRecording = mWvRecording;
    this.remindVip = remindVip;
    this.sbPosition = sbPosition;
    this.scrollView = scrollView;
    this.tvCopy = tvCopy;
    this.tvEndTime = tvEndTime;
    this.tvEndTime0 = tvEndTime0;
    this.tvStartTime = tvStartTime;
    this.tvStartTime0 = tvStartTime0;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds a tree already inflated from this layout, using the default component.
   */
  public static ActivityAudioToWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with root supplying layout parameters, and adds the new tree to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioToWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the layout id to ViewDataBinding so the binding made for this view matches this
    // layout.
    return (ActivityAudioToWordBinding)bind(component, view, R.layout.activity_audio_to_word);
  }

  @Deprecated
  @NonNull
  public static ActivityAudioToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on DataBindingUtil producing a binding of this type for
    // activity_audio_to_word.
    return (ActivityAudioToWordBinding)inflateInternal(inflater, R.layout.activity_audio_to_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioToWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent. The caller must place getRoot into a hierarchy, for
    // example with setContentView.
    return (ActivityAudioToWordBinding)inflateInternal(inflater, R.layout.activity_audio_to_word, null, false, component);
  }
}
