/*
 * Declares typed view fields for the activity_record layout, including the app's WaveformView,
 * together with static entry points that create a binding for it. Each inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_record.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass picked by the data binding library supplies the views to the constructor, which only
 * stores them.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.R;
import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReRecord;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final FrameLayout clSound;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecor;

  @NonNull
  public final WaveformView mWvRecording;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the concrete subclass
   * tracks; here it is simply forwarded.
   */
  public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReRecord, Button btnSave, ConstraintLayout clControl, FrameLayout clSound,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivRecor, WaveformView mWvRecording,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReRecord = btnReRecord;
    this.btnSave = btnSave;
    this.clControl = clControl;
    this.clSound = clSound;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivRecor = ivRecor;
    this.mWvRecording = mWvRecording;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place getRoot(), for instance
    // with setContentView.
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, component);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true and root is non-null, the
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
  }

  public static ActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class, and the cast assumes that class
    // extends ActivityRecordBinding. view is expected to be the root of an inflated
    // activity_record layout.
    return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
  }
}
