/*
 * Concrete binding that finds the layout's views once, at construction, and hands them to the
 * abstract parent. A static table gives each view id a slot in the array that mapBindings fills,
 * with slot 0 holding the root, and the private constructor casts each slot to its field. The
 * layout has no variables, so the binding pass binds nothing and only keeps a single dirty-flag
 * word.
 */
package com.elvelio.recording.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.R;
import com.elvelio.recording.widget.wave2.WaveLineView;

public class ActivityAudioTransBindingImpl extends ActivityAudioTransBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230907, 1);
        sViewsWithIds.put(2131231076, 2);
        sViewsWithIds.put(2131231480, 3);
        sViewsWithIds.put(2131231511, 4);
        sViewsWithIds.put(2131231303, 5);
        sViewsWithIds.put(2131231139, 6);
        // This entry takes its id from the imported R class instead of a literal.
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(2131230979, 8);
        sViewsWithIds.put(2131231598, 9);
        sViewsWithIds.put(2131230901, 10);
        sViewsWithIds.put(2131231133, 11);
        sViewsWithIds.put(2131231477, 12);
        sViewsWithIds.put(2131231136, 13);
        sViewsWithIds.put(2131231508, 14);
        sViewsWithIds.put(2131231134, 15);
        sViewsWithIds.put(2131231137, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAudioTransBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so every view is already resolved when
        // the fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAudioTransBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given in sViewsWithIds; for example, clFromAndTo
        // reads slot 10. A mismatch either throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (NestedScrollView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (WaveLineView) bindings[9]
            );
        // Clearing the root's tag removes the marker that mapBindings used; setRootTag then stores
        // this binding on the root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to track separately; any nonzero
                // value counts as pending. The field starts with all bits set.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
