/*
 * Builds the activity_audio_edit_deal binding by walking the inflated tree into a 25-slot array
 * and passing each slot to the matching typed field. The root layout carries an id and fills the
 * clRoot field, so no separate root field is kept. No variables or observed fields exist, so
 * executeBindings has no views to update. The dirty flags exist only so that invalidateAll,
 * requestRebind and hasPendingBindings follow the usual binding cycle.
 */
package com.elvelio.recording.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvelio.recording.R;

public class ActivityAudioEditDealBindingImpl extends ActivityAudioEditDealBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 24 in the order the views appear in this table. Slot 0 is left for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.clCut, 5);
        sViewsWithIds.put(R.id.viewStart, 6);
        sViewsWithIds.put(R.id.viewMiddle, 7);
        sViewsWithIds.put(R.id.viewEnd, 8);
        sViewsWithIds.put(R.id.viewTop, 9);
        sViewsWithIds.put(R.id.viewBottom, 10);
        sViewsWithIds.put(R.id.musicBar, 11);
        sViewsWithIds.put(R.id.sbPosition1, 12);
        sViewsWithIds.put(R.id.tvStart, 13);
        sViewsWithIds.put(R.id.tvEnd, 14);
        sViewsWithIds.put(R.id.tvStartCut, 15);
        sViewsWithIds.put(R.id.tvEndCut, 16);
        sViewsWithIds.put(R.id.btnCancel, 17);
        sViewsWithIds.put(R.id.btnCut, 18);
        sViewsWithIds.put(R.id.clPlay, 19);
        sViewsWithIds.put(R.id.tvStartTime, 20);
        sViewsWithIds.put(R.id.sbPosition, 21);
        sViewsWithIds.put(R.id.tvEndTime, 22);
        sViewsWithIds.put(R.id.ivPlay, 23);
        sViewsWithIds.put(R.id.tvSetting, 24);
    }

    public ActivityAudioEditDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 25: one slot for the root plus the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAudioEditDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field-name order, not slot order. For example, btnCancel
        // is first but comes from slot 17, and clRoot is given slot 0, which is the root itself.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (com.elvelio.recording.widget.musicspectrumbar.MusicSpectrumBar) bindings[11]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        // The root is cleared through clRoot because slot 0 is exposed as that field. Its tag was
        // read during mapping and is no longer needed.
        this.clRoot.setTag(null);
        // Ties this binding to the root view so that DataBindingUtil.getBinding on the root
        // returns it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit this layout uses. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while invalidateAll's bit is still set, that is, until executeBindings has
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing can be set on this layout. The id and value are ignored and true is returned
            // for any call.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding registers no observable fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
