/*
 * Gives typed access to fragment_files: checkbox, the clDeal bar, the rvItem list and the tvDeal
 * and tvNumb texts, all under a ConstraintLayout root. inflate builds the view tree and passes its
 * root to bind; bind may also be called on a root inflated elsewhere. The lookups run in field
 * order, and the first one that finds nothing ends them with an exception naming that id.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

/**
 * Views of fragment_files. clDeal is the manage-mode bar (select all, delete), hidden until manage
 * mode is entered.
 */
public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout clDeal;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvNumb;

  private FragmentFilesBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox, @NonNull ConstraintLayout clDeal, @NonNull RecyclerView rvItem, @NonNull TextView tvDeal, @NonNull TextView tvNumb) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clDeal = clDeal;
    this.rvItem = rvItem;
    this.tvDeal = tvDeal;
    this.tvNumb = tvNumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    // inflate was told not to attach, so the view is added only once, here; parent must not be
    // null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.clDeal;
      ConstraintLayout clDeal = ViewBindings.findChildViewById(rootView, id);
      if (clDeal == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvDeal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tvNumb;
      TextView tvNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvNumb == null) {
        break missingId;
      }

      return new FragmentFilesBinding((ConstraintLayout) rootView, checkbox, clDeal, rvItem, tvDeal, tvNumb);
    }
    // Reached only through a break; e.g. if clDeal is absent, id is still R.id.clDeal and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
