/*
 * Declares typed view fields for the record-to-word layout and the static entry points that
 * inflate or bind it. Each inflate variant funnels into ViewDataBinding.inflateInternal with one
 * fixed layout resource, and bind goes through ViewDataBinding.bind with that same resource. The
 * library therefore picks the concrete subclass that fills these fields. The fields are final and
 * set once in the constructor, so a subclass must supply all twenty-two views up front.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvelio.recording.widget.EditTextWithScrollView;
import com.elvelio.recording.widget.musicspectrumbar.WaveformView;

public abstract class ActivityRecordToWordBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and never replaced, so a reference read from
     * this binding stays the same for the binding's whole life.
     */
    @NonNull
    public final Button btnSave;
    @NonNull
    public final TextView chNum;
    @NonNull
    public final ConstraintLayout clControl;
    @NonNull
    public final FrameLayout clSound;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final EditTextWithScrollView etInfo;
    @NonNull
    public final FrameLayout flCoperation;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCloseRemind;
    @NonNull
    public final ImageView ivCloseSmall;
    @NonNull
    public final ImageView ivRecor;
    @NonNull
    public final LinearLayout llSmallVoice;
    @NonNull
    public final LinearLayout llVipRemind;
    @NonNull
    public final WaveformView mWvRecording;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView stateTv;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvLanguage;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    public ActivityRecordToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          Button btnSave, TextView chNum, ConstraintLayout clControl, FrameLayout clSound,
                                          ConstraintLayout clTitle, EditTextWithScrollView etInfo, FrameLayout flCoperation,
                                          ImageView ivBack, ImageView ivCloseRemind, ImageView ivCloseSmall, ImageView ivRecor,
                                          LinearLayout llSmallVoice, LinearLayout llVipRemind, WaveformView mWvRecording,
                                          NestedScrollView scrollView, TextView stateTv, TextView tvCopy, TextView tvLanguage,
                                          TextView tvShare, TextView tvSign, TextView tvTime, TextView tvTitle) {
        // _localFieldCount sizes the library's table of observed fields;
        // ActivityRecordToWordBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Several adjacent parameters share a type, such as the four ImageViews and the seven
        // trailing TextViews. A swapped argument therefore compiles without error and silently
        // binds the wrong view.
        this.btnSave = btnSave;
        this.chNum = chNum;
        this.clControl = clControl;
        this.clSound = clSound;
        this.clTitle = clTitle;
        this.etInfo = etInfo;
        this.flCoperation = flCoperation;
        this.ivBack = ivBack;
        this.ivCloseRemind = ivCloseRemind;
        this.ivCloseSmall = ivCloseSmall;
        this.ivRecor = ivRecor;
        this.llSmallVoice = llSmallVoice;
        this.llVipRemind = llVipRemind;
        this.mWvRecording = mWvRecording;
        this.scrollView = scrollView;
        this.stateTv = stateTv;
        this.tvCopy = tvCopy;
        this.tvLanguage = tvLanguage;
        this.tvShare = tvShare;
        this.tvSign = tvSign;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set process-wide through DataBindingUtil; that value is null
        // unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the layout's root are not applied
        // until it is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource and returns the binding the library
        // maps to it. The cast holds only if that layout resolves to a subclass of this type.
        return ((ActivityRecordToWordBinding) ViewDataBinding.inflateInternal(inflater, 2131427367, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path as above, with no parent and no attaching.
        return ((ActivityRecordToWordBinding) ViewDataBinding.inflateInternal(inflater, 2131427367, null, false, component));
    }

    public static ActivityRecordToWordBinding bind(@NonNull View view) {
        // For a view tree already inflated from this layout; it uses the default component as
        // well.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordToWordBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind receives the same layout resource as inflate, so both paths yield
        // the same binding type for a given view.
        return (ActivityRecordToWordBinding) ViewDataBinding.bind(component, view, 2131427367);
    }
}
