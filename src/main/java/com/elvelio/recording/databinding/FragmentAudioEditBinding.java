/*
 * Holds the four views of fragment_audio_edit under its ConstraintLayout root: btnCommit,
 * etSearch, rvItem and tvCheck. A binding is made either by inflate, which inflates the layout and
 * hands its root to bind, or by calling bind on a view already inflated. bind looks up each view
 * by id and fails fast, naming the first one that is absent, so every field is non-null once
 * construction succeeds.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

/**
 * Views of fragment_audio_edit: search field, audio list, the selection count and the merge button.
 */
public final class FragmentAudioEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvCheck;

  private FragmentAudioEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCommit, @NonNull EditText etSearch, @NonNull RecyclerView rvItem, @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etSearch = etSearch;
    this.rvItem = rvItem;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by hand below, and that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found.
    missingId: {
      id = R.id.btnCommit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentAudioEditBinding((ConstraintLayout) rootView, btnCommit, etSearch, rvItem, tvCheck);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
