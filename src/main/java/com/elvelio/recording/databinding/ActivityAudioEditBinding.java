/*
 * Gives typed, non-null references to the views of the activity_audio_edit layout: a title bar
 * with a back image, a divider view, a sliding tab strip and a view pager. Callers use these
 * fields instead of looking views up by id. Each static bind or inflate method ends in
 * ViewDataBinding's bind or inflateInternal, called with this layout's resource id, and casts the
 * result to this type. Overloads that take no component argument pass DataBindingUtil's default
 * component.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.elvelio.recording.R;

public abstract class ActivityAudioEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlidingTabLayout stLayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Runs the superclass constructor first, so the component, root and count of observed local
   * fields are recorded before the final view fields are set. Once assigned, those fields cannot
   * point to other views.
   */
  public ActivityAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, SlidingTabLayout stLayout, View viewLine,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.stLayout = stLayout;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  /**
   * Attaches a binding to a view tree already inflated from this layout. No new views are created.
   */
  public static ActivityAudioEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is typed Object here and is handed to ViewDataBinding unchanged.
    return (ActivityAudioEditBinding)bind(component, view, R.layout.activity_audio_edit);
  }

  @Deprecated
  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAudioEditBinding)inflateInternal(inflater, R.layout.activity_audio_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the new tree has no layout parameters from a
    // container until the caller places getRoot somewhere, for example with setContentView.
    return (ActivityAudioEditBinding)inflateInternal(inflater, R.layout.activity_audio_edit, null, false, component);
  }
}
