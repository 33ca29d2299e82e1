/*
 * Binds layout_save_remind to typed fields: two Buttons, two divider Views and two TextViews
 * inside a ConstraintLayout root. Both inflate overloads inflate that resource and pass the tree
 * to bind, which looks up the six children by id and constructs an instance whose fields stay
 * fixed. If any child is absent, bind throws a NullPointerException carrying its resource name
 * instead of returning, so a returned binding never holds a null view.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class LayoutSaveRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final View hLine;

  @NonNull
  public final TextView tvRemindContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private LayoutSaveRemindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnGo, @NonNull View hLine, @NonNull TextView tvRemindContent,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGo = btnGo;
    this.hLine = hLine;
    this.tvRemindContent = tvRemindContent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; a parent only lends layout parameters, and the
    // addView call below attaches it, which throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_save_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveRemindBinding bind(@NonNull View rootView) {
    // The order is btnCancel, btnGo, hLine, tvRemindContent, tvTitle, vLine, and id is set before
    // each lookup so the code after the labeled block reports the first missing view. For example,
    // a layout without tvTitle or vLine reports only tvTitle.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGo;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.tvRemindContent;
      TextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The unchecked cast means a root other than a ConstraintLayout throws ClassCastException
      // here, after all six lookups have already succeeded.
      return new LayoutSaveRemindBinding((ConstraintLayout) rootView, btnCancel, btnGo, hLine,
          tvRemindContent, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
