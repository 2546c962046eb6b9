/*
 * Binds the doctor-search fragment layout. The refresh layout and the doctor RecyclerView are
 * found by id once and handed to the superclass as fields, and the root FrameLayout is kept here.
 * The layout has no variables or observed fields, so a rebind changes no view and only clears the
 * dirty flag. invalidateAll marks the binding dirty and asks for a rebind, and hasPendingBindings
 * stays true until executeBindings has run.
 */
package com.talvania.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvania.main.R;

public class MainFragmentSearchDoctorBindingImpl extends MainFragmentSearchDoctorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 belongs to the root, so the two ids take slots 1 and 2, and mapBindings is told
        // to fill an array of 3.
        sViewsWithIds.put(R.id.slRefresh, 1);
        sViewsWithIds.put(R.id.rvDoctorList, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainFragmentSearchDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainFragmentSearchDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields this binding tracks; the casts below must match
        // the slot numbers above.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one pass from the start, so hasPendingBindings is true until the first
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
