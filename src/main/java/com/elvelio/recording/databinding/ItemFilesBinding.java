/*
 * Keeps final references to the five id-bearing views of item_files, a CheckBox, an ImageView and
 * three TextViews, and supplies static factories to inflate the layout or wrap an existing root.
 * Each factory calls ViewDataBinding with R.layout.item_files and gets back the concrete subclass
 * typed as this class; the ones without a component parameter use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.R;

/**
 * Data-binding base for item_files, one saved record of the Files tab. checkbox shows in manage
 * mode; ivSetting opens the share / rename / delete list.
 */
public abstract class ItemFilesBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are passed cast and in alphabetical order, checkbox first and tvTitle last.
   */
  public ItemFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      ImageView ivSetting,
      TextView tvSize,
      TextView tvTime,
      TextView tvTitle) {
    // ItemFilesBindingImpl gives 0 local fields, so the parent observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivSetting = ivSetting;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * root provides layout parameters; only attachToRoot true adds the row to it.
   */
  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilesBinding>inflateInternal(inflater, R.layout.item_files, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root element's layout_ attributes have nothing to apply to and are
    // dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilesBinding>inflateInternal(inflater, R.layout.item_files, null, false, component);
  }

  /**
   * view must be the root of an item_files layout.
   */
  public static ItemFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilesBinding)bind(component, view, R.layout.item_files);
  }
}
