/*
 * Abstract data binding that holds final references to eleven views of one layout, among them an
 * EditText, a SlidingTabLayout and a ViewPager. The overloads that take no component supply
 * DataBindingUtil's default component and delegate to the forms that take one. Those forms pass
 * the layout's integer id to ViewDataBinding, which builds the concrete subclass that fills these
 * fields.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Abstract, so instances come only from the static inflate and bind methods.
 */
public abstract class ActivityImportAudioBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivAll;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivImport;
    @NonNull
    public final ImageView ivOther;
    @NonNull
    public final ImageView ivQQ;
    @NonNull
    public final ImageView ivWx;
    @NonNull
    public final SlidingTabLayout stLayout;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Assigns the fields from the arguments in declaration order; the subclass decides which view
     * goes to each parameter.
     */
    public ActivityImportAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTitle, EditText etSearch, ImageView ivAll, ImageView ivBack,
            ImageView ivImport, ImageView ivOther, ImageView ivQQ, ImageView ivWx,
            SlidingTabLayout stLayout, View viewLine, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.etSearch = etSearch;
        this.ivAll = ivAll;
        this.ivBack = ivBack;
        this.ivImport = ivImport;
        this.ivOther = ivOther;
        this.ivQQ = ivQQ;
        this.ivWx = ivWx;
        this.stLayout = stLayout;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityImportAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as calling the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImportAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the already inflated root view of this same layout.
     */
    public static ActivityImportAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImportAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The same integer layout id appears in all three calls; changing only one of them makes
        // inflate and bind disagree.
        return ViewDataBinding.<ActivityImportAudioBinding>inflateInternal(inflater, 2131427362, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityImportAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false returns the view unattached.
        return ViewDataBinding.<ActivityImportAudioBinding>inflateInternal(inflater, 2131427362, null, false, component);
    }

    @Deprecated
    public static ActivityImportAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapping for this layout id producing this binding type.
        return (ActivityImportAudioBinding)bind(component, view, 2131427362);
    }
}
