/*
 * Concrete binding for main_activity_index. A static table maps eight view ids to slots in the
 * array that mapBindings fills, and the private constructor casts each slot into the typed fields
 * of the parent class. A single long of dirty flags, guarded by synchronized(this), tracks whether
 * a rebind is pending. invalidateAll sets a flag and requestRebind schedules executeBindings,
 * which clears the flags again. Only the tabVm variable is accepted by setVariable.
 */
package com.talvania.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvania.main.BR;
import com.talvania.main.R;

public class MainActivityIndexBindingImpl extends MainActivityIndexBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is left for the root, so the ids use slots 1 to 8; for example, R.id.tabHome maps
        // to slot 3.
        sViewsWithIds.put(R.id.mainFlContent, 1);
        sViewsWithIds.put(R.id.mainMagicIndicator, 2);
        sViewsWithIds.put(R.id.tabHome, 3);
        sViewsWithIds.put(R.id.rlHomeSelected, 4);
        sViewsWithIds.put(R.id.tabOffer, 5);
        sViewsWithIds.put(R.id.tabService, 6);
        sViewsWithIds.put(R.id.tabSearch, 7);
        sViewsWithIds.put(R.id.tabMine, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivityIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: eight mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActivityIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers. For example,
        // rlHomeSelected is slot 4 but comes before tabHome, which is slot 3. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (com.talvania.basic.widget.IndexFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.talvania.commonui.weiget.ItemTabView) bindings[3]
            , (com.talvania.commonui.weiget.ItemTabView) bindings[8]
            , (com.talvania.commonui.weiget.ItemTabView) bindings[5]
            , (com.talvania.commonui.weiget.ItemTabView) bindings[7]
            , (com.talvania.commonui.weiget.ItemTabView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag after mapBindings has used it to locate views.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later lookup from that view returns this instance.
        setRootTag(root);
        // Runs after the field initializer has filled mDirtyFlags with all ones, and narrows it to
        // the single bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set and bit 0x1 stays clear; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as invalidateAll and executeBindings means a flag set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.tabVm makes this return false.
        if (BR.tabVm == variableId) {
            setTabVm((com.talvania.main.index.vm.IndexTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabVm(@Nullable com.talvania.main.index.vm.IndexTabViewModel TabVm) {
        // Stores the model into the field that getTabVm reads.
        this.mTabVm = TabVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags marks the binding as up to date, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
