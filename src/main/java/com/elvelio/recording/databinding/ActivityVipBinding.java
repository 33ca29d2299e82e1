/*
 * Holds typed references to a layout rooted at a ConstraintLayout: a button, a nested
 * ConstraintLayout, a RecyclerView, a NestedScrollView, a TextView and a FrameLayout. inflate
 * inflates the layout resource detached and passes the root to bind. bind finds the six children
 * by id in a fixed order and throws at the first missing one, naming its resource.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chad.library.R;

public final class ActivityVipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btPayVip;

    @NonNull
    public final ConstraintLayout clSelectVip;

    @NonNull
    public final RecyclerView rvItemVip;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvXy;

    @NonNull
    public final FrameLayout vipbg;

    private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btPayVip,
            @NonNull ConstraintLayout clSelectVip, @NonNull RecyclerView rvItemVip,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvXy,
            @NonNull FrameLayout vipbg) {
        this.rootView = rootView;
        this.btPayVip = btPayVip;
        this.clSelectVip = clSelectVip;
        this.rvItemVip = rvItemVip;
        this.scrollView = scrollView;
        this.tvXy = tvXy;
        this.vipbg = vipbg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is given by its numeric resource id. attachToRoot false keeps the returned
        // view as the layout's root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131427370, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so after a break it names exactly the view that
        // failed.
        missingId: {
            // These numeric ids must equal the ids in the inflated layout, or the lookup returns
            // null and bind throws.
            id = 2131230843;
            Button btPayVip = ViewBindings.findChildViewById(rootView, id);
            if (btPayVip == null) {
                break missingId;
            }

            id = 2131230905;
            ConstraintLayout clSelectVip = ViewBindings.findChildViewById(rootView, id);
            if (clSelectVip == null) {
                break missingId;
            }

            id = 2131231305;
            RecyclerView rvItemVip = ViewBindings.findChildViewById(rootView, id);
            if (rvItemVip == null) {
                break missingId;
            }

            // This id comes from the imported R class rather than a numeric literal; the view
            // found must still be a NestedScrollView.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131231515;
            TextView tvXy = ViewBindings.findChildViewById(rootView, id);
            if (tvXy == null) {
                break missingId;
            }

            id = 2131231595;
            FrameLayout vipbg = ViewBindings.findChildViewById(rootView, id);
            if (vipbg == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and the root cast requires a
            // ConstraintLayout.
            return new ActivityVipBinding((ConstraintLayout) rootView, btPayVip, clSelectVip,
                    rvItemVip, scrollView, tvXy, vipbg);
        }
        // getResourceName gives the package:type/name of the missing id for the message; it throws
        // if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
