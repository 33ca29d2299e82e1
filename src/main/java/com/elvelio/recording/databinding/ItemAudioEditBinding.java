/*
 * Keeps final references to the ten views of item_audio_edit that carry ids, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * ends in ViewDataBinding, which builds the concrete subclass for R.layout.item_audio_edit, so
 * callers hold that subclass under this abstract type. The forms taking a component are
 * deprecated; the others pass DataBindingUtil.getDefaultComponent().
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.R;

/**
 * Data-binding base for item_audio_edit, one audio of the merge list. checkBox selects the row, iv
 * plays it, btnCut opens the cut screen; tvStartTime, sbPosition and tvEndTime show the playback of
 * the playing row.
 */
public abstract class ItemAudioEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCut;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SeekBar sbPosition;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Receives each view already cast; callers pass them in field order, which is alphabetical and
   * not the order of the layout.
   */
  public ItemAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCut,
      CheckBox checkBox,
      ImageView iv,
      SeekBar sbPosition,
      TextView tvDuration,
      TextView tvEndTime,
      TextView tvStartTime,
      TextView tvTime,
      TextView tvTitle,
      View viewLine) {
    // The parent stores the root and the component and sizes its table of observed fields from
    // _localFieldCount, which ItemAudioEditBindingImpl passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCut = btnCut;
    this.checkBox = checkBox;
    this.iv = iv;
    this.sbPosition = sbPosition;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * A non-null root gives the row layout parameters for that parent; attachToRoot true also adds
   * the row to it.
   */
  @NonNull
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioEditBinding>inflateInternal(inflater, R.layout.item_audio_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the layout_ attributes of the root element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioEditBinding>inflateInternal(inflater, R.layout.item_audio_edit, null, false, component);
  }

  /**
   * The view must be the root of an item_audio_edit layout, because the lookup is keyed by
   * R.layout.item_audio_edit.
   */
  public static ItemAudioEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioEditBinding)bind(component, view, R.layout.item_audio_edit);
  }
}
