/*
 * Binds layout_out_remind to typed fields: two Buttons, two divider Views and two TextViews under
 * a ConstraintLayout root. inflate turns the layout resource into a view tree and passes it to
 * bind, which resolves the six children by id and returns an instance whose fields never change
 * afterwards. A missing child aborts with a NullPointerException naming its resource, so every
 * public field of a returned instance is non-null.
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

public final class LayoutOutRemindBinding implements ViewBinding {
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

  private LayoutOutRemindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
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
  public static LayoutOutRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent, when given, only supplies layout parameters,
    // and addView below attaches it, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_out_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutRemindBinding bind(@NonNull View rootView) {
    // Children are checked in order btnCancel, btnGo, hLine, tvRemindContent, tvTitle, vLine, and
    // each assignment to id precedes its lookup. The exception after the block therefore names the
    // first child absent: if both hLine and vLine were missing, only hLine would be reported.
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

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException here even when all six children were found.
      return new LayoutOutRemindBinding((ConstraintLayout) rootView, btnCancel, btnGo, hLine,
          tvRemindContent, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
