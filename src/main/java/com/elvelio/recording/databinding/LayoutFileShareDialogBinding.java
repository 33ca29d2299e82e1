/*
 * Declares the typed view fields for layout_file_share_dialog on top of the data binding runtime.
 * Every inflate and bind call goes through ViewDataBinding helpers keyed by that layout id. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one, so every path ends in inflateInternal or the inherited bind. The data
 * binding runtime, not this class, chooses which concrete subclass comes back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.recording.R;

public abstract class LayoutFileShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount tells the runtime how many observable fields the subclass tracks. The
   * concrete subclass passes 0.
   */
  public LayoutFileShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItem, TextView tvCancel, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<LayoutFileShareDialogBinding>inflateInternal(inflater, R.layout.layout_file_share_dialog, null, false, component);
  }

  @NonNull
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFileShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout, optionally attaches it to root, and returns the binding
    // created for that layout id.
    return ViewDataBinding.<LayoutFileShareDialogBinding>inflateInternal(inflater, R.layout.layout_file_share_dialog, root, attachToRoot, component);
  }

  public static LayoutFileShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFileShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime mapping this layout id to a subclass of this binding type.
    return (LayoutFileShareDialogBinding)bind(component, view, R.layout.layout_file_share_dialog);
  }
}
