/*
 * Concrete binding for activity_picture_to_audio: it maps the layout's views into a 22-slot array,
 * stores them in the parent's fields, and keeps the included remindVip binding in step with this
 * one. remindVip is local field 0, so changes it reports arrive through onFieldChange and set
 * dirty flag 0x1. invalidateAll sets 0x2 and also invalidates remindVip. executeBindings clears
 * the flags and runs remindVip's pending bindings, since this layout has no variables of its own.
 */
package com.elvelio.recording.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elvelio.recording.BR;
import com.elvelio.recording.R;

public class ActivityPictureToAudioBindingImpl extends ActivityPictureToAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the total slot count: slot 0 is the root, slot 1 the LinearLayout holding the
        // include, slot 2 the included binding, and slots 3 to 21 the views listed in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Inside the view in slot 1, the include tagged layout_remind_vip is bound with
        // R.layout.layout_remind_vip, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_remind_vip"},
            new int[] {2},
            new int[] {R.layout.layout_remind_vip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvImportDoc, 6);
        sViewsWithIds.put(R.id.viewLine, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.etInfo, 9);
        sViewsWithIds.put(R.id.clEdit, 10);
        sViewsWithIds.put(R.id.viewLine1, 11);
        sViewsWithIds.put(R.id.viewLine3, 12);
        sViewsWithIds.put(R.id.tvSwitchAnchor, 13);
        sViewsWithIds.put(R.id.tvCopy, 14);
        sViewsWithIds.put(R.id.viewLine2, 15);
        sViewsWithIds.put(R.id.tvStartTime, 16);
        sViewsWithIds.put(R.id.sbTextSize, 17);
        sViewsWithIds.put(R.id.tvEndTime, 18);
        sViewsWithIds.put(R.id.btnTry, 19);
        sViewsWithIds.put(R.id.btnTryDone, 20);
        sViewsWithIds.put(R.id.btnSave, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPictureToAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPictureToAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, the included remindVip binding; slot 2 is cast to LayoutRemindVipBinding
        // rather than to a View.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elvelio.recording.widget.EditTextWithScrollView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.elvelio.recording.databinding.LayoutRemindVipBinding) bindings[2]
            , (android.widget.SeekBar) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of remindVip, so a rebind requested by remindVip is
        // routed through this binding.
        setContainedBinding(this.remindVip);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately for a full
        // rebind to refresh it.
        remindVip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so pending work in the include alone still
        // counts as pending.
        if (remindVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include uses the same lifecycle owner as this binding.
        remindVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemindVip((com.elvelio.recording.databinding.LayoutRemindVipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemindVip(com.elvelio.recording.databinding.LayoutRemindVipBinding RemindVip, int fieldId) {
        // Only the whole-object notification BR._all marks remindVip dirty, for example setting
        // flags from 0 to 0x1; any other field id returns false as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs remindVip's pending bindings after this binding's flags are cleared; with no
        // variables here, that is the only work.
        executeBindingsOn(remindVip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remindVip
        flag 1 (0x2L): null
    flag mapping end*/
}
