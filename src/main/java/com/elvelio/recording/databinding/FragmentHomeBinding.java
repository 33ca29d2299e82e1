/*
 * Binds fragment_home under a LinearLayout root to six views: allAudio, ivBanner, ivRecordToWord,
 * rvAllFiles, rvItem and tvAllFiles. A binding is created through inflate, which delegates to
 * bind, or through bind directly on an existing root. bind resolves the views in declaration order
 * and stops at the first missing id, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

/**
 * Views of fragment_home: the two feature cards, the feature grid, the VIP banner, the link to all
 * files and the recent-files list.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allAudio;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivRecordToWord;

  @NonNull
  public final RecyclerView rvAllFiles;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvAllFiles;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView allAudio, @NonNull ImageView ivBanner, @NonNull ImageView ivRecordToWord, @NonNull RecyclerView rvAllFiles, @NonNull RecyclerView rvItem, @NonNull TextView tvAllFiles) {
    this.rootView = rootView;
    this.allAudio = allAudio;
    this.ivBanner = ivBanner;
    this.ivRecordToWord = ivRecordToWord;
    this.rvAllFiles = rvAllFiles;
    this.rvItem = rvItem;
    this.tvAllFiles = tvAllFiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs; letting
    // the inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first matters: after a break it is the only record of which lookup failed.
      id = R.id.allAudio;
      ImageView allAudio = ViewBindings.findChildViewById(rootView, id);
      if (allAudio == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivRecordToWord;
      ImageView ivRecordToWord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordToWord == null) {
        break missingId;
      }

      id = R.id.rvAllFiles;
      RecyclerView rvAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvAllFiles == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvAllFiles;
      TextView tvAllFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFiles == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's top view must be one.
      return new FragmentHomeBinding((LinearLayout) rootView, allAudio, ivBanner, ivRecordToWord, rvAllFiles, rvItem, tvAllFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
