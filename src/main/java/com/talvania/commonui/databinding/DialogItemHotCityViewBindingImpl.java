/*
 * Binds an AreaEntity to the hot-city item. setAreaEntry stores the entity, raises dirty bit 0x1
 * and schedules a rebind, and executeBindings later copies the entity's name into tvName.
 * invalidateAll raises bit 0x2 instead, which triggers the same text write. Dirty bits are read
 * and changed only under the instance lock.
 */
package com.talvania.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvania.commonui.BR;
import com.talvania.commonui.R;

public class DialogItemHotCityViewBindingImpl extends DialogItemHotCityViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogItemHotCityViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots, 0 for the root FrameLayout and 1 for the name TextView; no
        // id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogItemHotCityViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags used to find these views during mapping are cleared once the references are
        // held.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them. 0x2 still passes the 0x3 test in
                // executeBindings, so the name is rewritten even when no entity has been set.
                mDirtyFlags = 0x2L;
        }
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
        boolean variableSet = true;
        // For example, setVariable(BR.areaEntry, entity) returns true, while any other id stores
        // nothing and returns false.
        if (BR.areaEntry == variableId) {
            setAreaEntry((com.talvania.common.bean.area.AreaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAreaEntry(@Nullable com.talvania.common.bean.area.AreaEntity AreaEntry) {
        this.mAreaEntry = AreaEntry;
        synchronized(this) {
            // The OR keeps other pending bits, such as a full invalidate, until the next pass
            // clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.areaEntry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during binding
            // leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvania.common.bean.area.AreaEntity areaEntry = mAreaEntry;
        java.lang.String areaEntryName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves the name null, so the text view is emptied.
                if (areaEntry != null) {
                    // read areaEntry.name
                    areaEntryName = areaEntry.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, areaEntryName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): areaEntry
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
