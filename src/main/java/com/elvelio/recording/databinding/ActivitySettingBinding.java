/*
 * Holds typed references to the settings screen's views, rooted at a LinearLayout. inflate always
 * inflates detached and then calls bind. bind looks up each of thirteen child views by id and
 * either builds the binding or, at the first missing view, throws with that id's resource name. A
 * labeled block lets one failure path serve every lookup, with id holding the last id tried.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnOutLogin;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlVersion;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final RelativeLayout toScore;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvCancel;

    /**
     * Typed as RelativeLayout; the lookup in bind uses the same type.
     */
    @NonNull
    public final RelativeLayout tvClear;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;

    /**
     * Private, so instances come only from bind, which has already found every view.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOutLogin,
            @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlVersion, @NonNull NestedScrollView scroll,
            @NonNull RelativeLayout toScore, @NonNull TextView tvAgreement,
            @NonNull TextView tvCacheSize, @NonNull TextView tvCancel,
            @NonNull RelativeLayout tvClear, @NonNull TextView tvPrivacy,
            @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.btnOutLogin = btnOutLogin;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.rlVersion = rlVersion;
        this.scroll = scroll;
        this.toScore = toScore;
        this.tvAgreement = tvAgreement;
        this.tvCacheSize = tvCacheSize;
        this.tvCancel = tvCancel;
        this.tvClear = tvClear;
        this.tvPrivacy = tvPrivacy;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the root are not applied until the
        // view is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, using parent only to build layout params.
        // Attaching is done separately below so that bind receives this layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still set to the missing view's id.
        // The return inside is reached only when all thirteen views are found, in the order
        // listed.
        missingId: {
            id = R.id.btnOutLogin;
            // findChildViewById searches under rootView for the id and yields null when no such
            // view exists.
            TextView btnOutLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnOutLogin == null) {
                break missingId;
            }

            id = R.id.clTitle;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_version;
            RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
            if (rlVersion == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.to_score;
            RelativeLayout toScore = ViewBindings.findChildViewById(rootView, id);
            if (toScore == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_cache_size;
            TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCacheSize == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            RelativeLayout tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; several neighbours share a
            // type, so a swap would still compile.
            return new ActivitySettingBinding((LinearLayout) rootView, btnOutLogin, clTitle, ivBack,
                    rlVersion, scroll, toScore, tvAgreement, tvCacheSize, tvCancel, tvClear,
                    tvPrivacy, tvTitle, tvVersion);
        }
        // Reached only through a break. getResourceName turns id into its package:type/name form
        // and throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The required fields are non-null, so a missing view is reported by throwing rather than
        // by building a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
