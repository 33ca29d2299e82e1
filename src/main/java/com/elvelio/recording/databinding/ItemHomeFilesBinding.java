/*
 * Keeps final references to the four id-bearing views of item_home_files, an ImageView and three
 * TextViews, with static factories to inflate the layout or wrap its existing root. All of them
 * reach ViewDataBinding with R.layout.item_home_files, which yields the concrete subclass typed as
 * this class; the component-free overloads use DataBindingUtil.getDefaultComponent().
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.R;

/**
 * Data-binding base for item_home_files, one record of the recent list on the home tab. ivSetting
 * opens the share / rename / delete list.
 */
public abstract class ItemHomeFilesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come cast and in alphabetical order, ivSetting first.
   */
  public ItemHomeFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSetting,
      TextView tvSize,
      TextView tvTime,
      TextView tvTitle) {
    // The local field count sizes the parent's observer table; ItemHomeFilesBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetting = ivSetting;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only shapes the row's layout parameters.
   */
  @NonNull
  public static ItemHomeFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFilesBinding>inflateInternal(inflater, R.layout.item_home_files, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout_ attributes are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFilesBinding>inflateInternal(inflater, R.layout.item_home_files, null, false, component);
  }

  /**
   * Binds only a root view inflated from item_home_files.
   */
  public static ItemHomeFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeFilesBinding)bind(component, view, R.layout.item_home_files);
  }
}
