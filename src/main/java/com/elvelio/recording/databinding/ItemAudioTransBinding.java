/*
 * Keeps final references to the eight views of item_audio_trans that have ids: two LinearLayout
 * containers, two ImageViews and four TextViews, where the fields ending in 1 repeat the types of
 * the unsuffixed ones. Static factories inflate the layout or wrap its root and all go through
 * ViewDataBinding with R.layout.item_audio_trans, returning the concrete subclass under this type;
 * those without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.R;

/**
 * Data-binding base for item_audio_trans, one translated utterance. item1 holds a line spoken on
 * the left side, item2 one spoken on the right side.
 */
public abstract class ItemAudioTransBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEdit1;

  @NonNull
  public final TextView tvFromMsg;

  @NonNull
  public final TextView tvFromMsg1;

  @NonNull
  public final TextView tvToMsg;

  @NonNull
  public final TextView tvToMsg1;

  /**
   * Views arrive cast and in alphabetical field order, so item1 and item2 come first though they
   * sit apart in the layout.
   */
  public ItemAudioTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item1,
      LinearLayout item2,
      ImageView ivEdit,
      ImageView ivEdit1,
      TextView tvFromMsg,
      TextView tvFromMsg1,
      TextView tvToMsg,
      TextView tvToMsg1) {
    // ItemAudioTransBindingImpl passes 0 here, so the parent tracks no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.ivEdit = ivEdit;
    this.ivEdit1 = ivEdit1;
    this.tvFromMsg = tvFromMsg;
    this.tvFromMsg1 = tvFromMsg1;
    this.tvToMsg = tvToMsg;
    this.tvToMsg1 = tvToMsg1;
  }

  /**
   * root supplies layout parameters; attachToRoot true also adds the inflated item to it.
   */
  @NonNull
  public static ItemAudioTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioTransBinding>inflateInternal(inflater, R.layout.item_audio_trans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioTransBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored by LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioTransBinding>inflateInternal(inflater, R.layout.item_audio_trans, null, false, component);
  }

  /**
   * Expects the root view of an item_audio_trans layout.
   */
  public static ItemAudioTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioTransBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioTransBinding)bind(component, view, R.layout.item_audio_trans);
  }
}
