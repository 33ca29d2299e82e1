/*
 * Declares the typed views of the activity_word_to_audio layout, which the data binding library
 * creates for this screen. The screen has a title bar with back and save buttons, a waveform with
 * start and end time labels, a scrolling text input, two lists, speed and intonation seek bars
 * with their labels, a segment tab bar and a synthesis button. It also holds remindVip, the
 * binding of an included layout rather than a plain view. As with other data bindings, every
 * inflate and bind overload ends in ViewDataBinding, which builds the concrete subclass and passes
 * the found views to the constructor.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.elvelio.recording.R;
import com.elvelio.recording.widget.EditTextWithScrollView;
import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

public abstract class ActivityWordToAudioBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button butSynthesis;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final RelativeLayout flWv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WaveformView mWvRecording;

  /**
   * Holds the whole binding of the included layout_remind_vip, so its own views are reached
   * through this field, for example remindVip.getRoot().
   */
  @NonNull
  public final LayoutRemindVipBinding remindVip;

  /**
   * rvItem and rvItem1 have the same type, so only their ids in the layout tell them apart.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvItem1;

  /**
   * Both seek bars are plain android.widget.SeekBar. Their label text views, such as tvLow and
   * tvHigh, are separate fields.
   */
  @NonNull
  public final SeekBar sbIntonationSize;

  @NonNull
  public final SeekBar sbSpeechSize;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SegmentTabLayout stFN;

  @NonNull
  public final TextView tvBgmusic;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDefault0;

  @NonNull
  public final TextView tvEndTime;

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
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View because the layout gives it no more specific class that is known here.
   */
  @NonNull
  public final View viewLine2;

  /**
   * The parameters follow the field order. Many have the same type, so passing two of them in the
   * wrong order, such as tvFast and tvSlow, would still compile but bind the wrong views.
   */
  public ActivityWordToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button butSynthesis, ConstraintLayout clTitle, EditTextWithScrollView etInfo,
      RelativeLayout flWv, ImageView ivBack, WaveformView mWvRecording,
      LayoutRemindVipBinding remindVip, RecyclerView rvItem, RecyclerView rvItem1,
      SeekBar sbIntonationSize, SeekBar sbSpeechSize, NestedScrollView scrollView,
      SegmentTabLayout stFN, TextView tvBgmusic, TextView tvDefault, TextView tvDefault0,
      TextView tvEndTime, TextView tvFast, TextView tvHigh, TextView tvIntonation, TextView tvLow,
      TextView tvSlow, TextView tvSpeech, TextView tvStartTime, TextView tvSub, TextView tvTitle,
      View viewLine2) {
    // _localFieldCount lets the base class set aside listener slots for the observables the
    // subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.butSynthesis = butSynthesis;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.flWv = flWv;
    this.ivBack = ivBack;
    this.mWvRecording = mWvRecording;
    this.remindVip = remindVip;
    this.rvItem = rvItem;
    this.rvItem1 = rvItem1;
    this.sbIntonationSize = sbIntonationSize;
    this.sbSpeechSize = sbSpeechSize;
    this.scrollView = scrollView;
    this.stFN = stFN;
    this.tvBgmusic = tvBgmusic;
    this.tvDefault = tvDefault;
    this.tvDefault0 = tvDefault0;
    this.tvEndTime = tvEndTime;
    this.tvFast = tvFast;
    this.tvHigh = tvHigh;
    this.tvIntonation = tvIntonation;
    this.tvLow = tvLow;
    this.tvSlow = tvSlow;
    this.tvSpeech = tvSpeech;
    this.tvStartTime = tvStartTime;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.viewLine2 = viewLine2;
  }

  @NonNull
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's current default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot values keep the meaning they have in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_word_to_audio and returns the binding that the library creates
    // for the new view tree.
    return ViewDataBinding.<ActivityWordToAudioBinding>inflateInternal(inflater, R.layout.activity_word_to_audio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityWordToAudioBinding>inflateInternal(inflater, R.layout.activity_word_to_audio, null, false, component);
  }

  public static ActivityWordToAudioBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_word_to_audio.
    return (ActivityWordToAudioBinding)bind(component, view, R.layout.activity_word_to_audio);
  }
}
