/*
 * Binds the item_vip_list layout, whose root is a FrameLayout, to a ConstraintLayout item
 * container and three text views. inflate builds the tree from the layout resource and passes its
 * root to bind. bind checks the children in the order clItem, tv_des, tv_name, tvSubDes, then
 * casts the root and creates the holder. The fields are final and set once, so a binding stays
 * tied to the views it was first bound to. If any child is absent, binding fails with a
 * NullPointerException that names its resource.
 */
package com.elvelio.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvelio.recording.R;

public final class ItemVipListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubDes;

  private ItemVipListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull TextView tvDes, @NonNull TextView tvName, @NonNull TextView tvSubDes) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvSubDes = tvSubDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching afterwards keeps the root passed to
    // bind as the layout's own FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      // The fields tvDes and tvName map to the ids tv_des and tv_name, while clItem and tvSubDes
      // keep the same spelling as their ids.
      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubDes;
      TextView tvSubDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDes == null) {
        break missingId;
      }

      return new ItemVipListBinding((FrameLayout) rootView, clItem, tvDes, tvName, tvSubDes);
    }
    // Reached only through a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
