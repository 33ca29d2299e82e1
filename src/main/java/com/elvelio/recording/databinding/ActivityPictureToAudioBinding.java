/*
 * Declares typed view fields for the activity_picture_to_audio layout plus static entry points
 * that create a binding for it. The layout includes layout_remind_vip, whose own binding is
 * exposed as the remindVip field instead of a plain view, so its views are reached through that
 * binding. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_picture_to_audio. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views to
 * the constructor, which only stores them.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.R;
import com.elvelio.recording.widget.EditTextWithScrollView;

public abstract class ActivityPictureToAudioBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTry;

  @NonNull
  public final Button btnTryDone;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final ImageView ivBack;

  /**
   * Binding of the included layout_remind_vip layout. The concrete subclass registers it as a
   * contained binding and forwards invalidation, pending-binding checks and the lifecycle owner to
   * it.
   */
  @NonNull
  public final LayoutRemindVipBinding remindVip;

  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvImportDoc;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSwitchAnchor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the concrete class passes 1 here, for
   * remindVip.
   */
  public ActivityPictureToAudioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, Button btnTry, Button btnTryDone,
      ConstraintLayout clEdit, ConstraintLayout clTitle, EditTextWithScrollView etInfo,
      ImageView ivBack, LayoutRemindVipBinding remindVip, SeekBar sbTextSize,
      NestedScrollView scrollView, TextView tvCopy, TextView tvEndTime, TextView tvImportDoc,
      TextView tvStartTime, TextView tvSwitchAnchor, TextView tvTitle, View viewLine, View viewLine1,
      View viewLine2, View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnTry = btnTry;
    this.btnTryDone = btnTryDone;
    this.clEdit = clEdit;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.ivBack = ivBack;
    this.remindVip = remindVip;
    this.sbTextSize = sbTextSize;
    this.scrollView = scrollView;
    this.tvCopy = tvCopy;
    this.tvEndTime = tvEndTime;
    this.tvImportDoc = tvImportDoc;
    this.tvStartTime = tvStartTime;
    this.tvSwitchAnchor = tvSwitchAnchor;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @NonNull
  public static ActivityPictureToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, if one has been set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned binding's root stays detached until the
    // caller adds it.
    return ViewDataBinding.<ActivityPictureToAudioBinding>inflateInternal(inflater, R.layout.activity_picture_to_audio, null, false, component);
  }

  @NonNull
  public static ActivityPictureToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true and root is non-null, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureToAudioBinding>inflateInternal(inflater, R.layout.activity_picture_to_audio, root, attachToRoot, component);
  }

  public static ActivityPictureToAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting a binding class that extends this one.
    return (ActivityPictureToAudioBinding)bind(component, view, R.layout.activity_picture_to_audio);
  }
}
