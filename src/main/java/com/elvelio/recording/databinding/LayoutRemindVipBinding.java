/*
 * Declares the typed fields of layout_remind_vip for the data-binding library: two ImageViews and
 * a TextView. Every bind and inflate overload is routed to ViewDataBinding with that layout id.
 * Overloads without a component argument pass DataBindingUtil's default component, and each result
 * is cast to this type.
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

public abstract class LayoutRemindVipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnVip;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tvDes;

    /**
     * The root and the three views already found are passed in by a subclass; _localFieldCount is
     * the number of observed fields the base class tracks for this binding.
     */
    public LayoutRemindVipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnVip, ImageView iv, TextView tvDes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVip = btnVip;
        this.iv = iv;
        this.tvDes = tvDes;
    }

    public static LayoutRemindVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRemindVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRemindVipBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutRemindVipBinding)ViewDataBinding.bind(component, view, R.layout.layout_remind_vip);
    }

    @Deprecated
    @NonNull
    public static LayoutRemindVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflate overloads that take a component end here or at the parentless overload
        // below; both pass the layout id so the library inflates and binds in a single step.
        return (LayoutRemindVipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_remind_vip, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutRemindVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRemindVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutRemindVipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_remind_vip, null, false, component);
    }
}
