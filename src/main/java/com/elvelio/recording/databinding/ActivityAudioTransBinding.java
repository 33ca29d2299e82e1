/*
 * Holds final references to sixteen views of one layout, among them a RecyclerView, a
 * NestedScrollView and a WaveLineView. The static inflate and bind overloads that take no
 * component pass DataBindingUtil's default component on to the overloads that take one. Those
 * overloads hand the layout's integer id to ViewDataBinding, which builds the concrete subclass
 * that looks up the views and passes them to the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.recording.widget.wave2.WaveLineView;

/**
 * Abstract, so only a subclass that locates the views can supply them; callers get instances
 * through the static inflate and bind methods.
 */
public abstract class ActivityAudioTransBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clFromAndTo;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final TextView etInfo;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llFrom;
    @NonNull
    public final LinearLayout llFromDone;
    @NonNull
    public final LinearLayout llTo;
    @NonNull
    public final LinearLayout llToDone;
    @NonNull
    public final LinearLayout llWavesfv;
    @NonNull
    public final RecyclerView rvItem;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvFrom;
    @NonNull
    public final TextView tvFromTitle;
    @NonNull
    public final TextView tvTo;
    @NonNull
    public final TextView tvToTitle;
    @NonNull
    public final WaveLineView wavesfv;

    /**
     * Each view is stored exactly as given, and _localFieldCount goes unchanged to the
     * ViewDataBinding constructor; the subclass decides which view goes into each parameter.
     */
    public ActivityAudioTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clFromAndTo, ConstraintLayout clTitle, TextView etInfo, ImageView ivBack,
            LinearLayout llFrom, LinearLayout llFromDone, LinearLayout llTo, LinearLayout llToDone,
            LinearLayout llWavesfv, RecyclerView rvItem, NestedScrollView scrollView, TextView tvFrom,
            TextView tvFromTitle, TextView tvTo, TextView tvToTitle, WaveLineView wavesfv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFromAndTo = clFromAndTo;
        this.clTitle = clTitle;
        this.etInfo = etInfo;
        this.ivBack = ivBack;
        this.llFrom = llFrom;
        this.llFromDone = llFromDone;
        this.llTo = llTo;
        this.llToDone = llToDone;
        this.llWavesfv = llWavesfv;
        this.rvItem = rvItem;
        this.scrollView = scrollView;
        this.tvFrom = tvFrom;
        this.tvFromTitle = tvFromTitle;
        this.tvTo = tvTo;
        this.tvToTitle = tvToTitle;
        this.wavesfv = wavesfv;
    }

    /**
     * Gives the same result as calling the four-argument overload with DataBindingUtil's default
     * component.
     */
    @NonNull
    public static ActivityAudioTransBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAudioTransBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that has already been inflated instead of inflating one; view must be the root
     * of this same layout.
     */
    public static ActivityAudioTransBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAudioTransBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The integer is the layout id that inflateInternal inflates; it must be the same in all
        // three calls so that inflate and bind agree on the layout.
        return ViewDataBinding.<ActivityAudioTransBinding>inflateInternal(inflater, 2131427359, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAudioTransBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false returns the new view unattached, with no layout params
        // taken from a parent.
        return ViewDataBinding.<ActivityAudioTransBinding>inflateInternal(inflater, 2131427359, null, false, component);
    }

    @Deprecated
    public static ActivityAudioTransBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapping for this layout id producing this binding type.
        return (ActivityAudioTransBinding)bind(component, view, 2131427359);
    }
}
