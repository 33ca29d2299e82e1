/*
 * Holds typed references to a splash layout rooted at a FrameLayout, with an image view, a
 * FrameLayout container and a RelativeLayout. inflate inflates the layout detached and hands the
 * root to bind. bind looks up the three children by id and, at the first one not found, throws
 * with that resource's name.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class ActivitySplashTencentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView oneshotImage;

    @NonNull
    public final FrameLayout splashContainer;

    @NonNull
    public final RelativeLayout splashMain;

    private ActivitySplashTencentBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView oneshotImage, @NonNull FrameLayout splashContainer,
            @NonNull RelativeLayout splashMain) {
        this.rootView = rootView;
        this.oneshotImage = oneshotImage;
        this.splashContainer = splashContainer;
        this.splashMain = splashMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashTencentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashTencentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root, not parent. Attaching
        // happens next and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash_tencent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashTencentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A break leaves id on the view that was not found; all three views must be present to
        // reach the return.
        missingId: {
            id = R.id.oneshot_image;
            ImageView oneshotImage = ViewBindings.findChildViewById(rootView, id);
            if (oneshotImage == null) {
                break missingId;
            }

            id = R.id.splash_container;
            FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashContainer == null) {
                break missingId;
            }

            id = R.id.splash_main;
            RelativeLayout splashMain = ViewBindings.findChildViewById(rootView, id);
            if (splashMain == null) {
                break missingId;
            }

            return new ActivitySplashTencentBinding((FrameLayout) rootView, oneshotImage,
                    splashContainer, splashMain);
        }
        // Reached only through a break; the missing id is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
