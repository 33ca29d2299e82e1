/*
 * Keeps final references to the four id-bearing TextViews of item_audio_item and creates them
 * through static factories that inflate the layout or wrap its existing root. Every path reaches
 * ViewDataBinding with R.layout.item_audio_item, which returns the concrete subclass typed as this
 * class; the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.R;

/**
 * Data-binding base for item_audio_item, one audio file of the import screen. btnTrans starts the
 * transcription of the row.
 */
public abstract class ItemAudioItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTrans;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four views come already cast, in alphabetical field order rather than layout order.
   */
  public ItemAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTrans,
      TextView duration,
      TextView tvTime,
      TextView tvTitle) {
    // _localFieldCount sizes the parent's table of observed fields; ItemAudioItemBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrans = btnTrans;
    this.duration = duration;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the row.
   */
  @NonNull
  public static ItemAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioItemBinding>inflateInternal(inflater, R.layout.item_audio_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root element's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioItemBinding>inflateInternal(inflater, R.layout.item_audio_item, null, false, component);
  }

  /**
   * Only the root view of an item_audio_item layout can be bound here.
   */
  public static ItemAudioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioItemBinding)bind(component, view, R.layout.item_audio_item);
  }
}
