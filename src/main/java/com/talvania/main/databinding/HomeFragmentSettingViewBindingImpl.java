/*
 * Concrete binding for the main settings screen. mapBindings fills an eleven-slot array: the
 * LinearLayout root at 0, the title bar at 1 and the nine rows at 2 through 10. The private
 * constructor reorders those views into the parent's parameter order. The layout binds no
 * variables, so the remaining overrides only maintain the dirty flag reported by
 * hasPendingBindings.
 */
package com.talvania.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvania.main.R;

public class HomeFragmentSettingViewBindingImpl extends HomeFragmentSettingViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes run from 1 to 10, so mapBindings needs size 11 to include the root slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mvInfo, 2);
        sViewsWithIds.put(R.id.mvRate, 3);
        sViewsWithIds.put(R.id.mvCache, 4);
        sViewsWithIds.put(R.id.mvPrivacy, 5);
        sViewsWithIds.put(R.id.mvPersonal, 6);
        sViewsWithIds.put(R.id.mvVersion, 7);
        sViewsWithIds.put(R.id.mvRecord, 8);
        sViewsWithIds.put(R.id.mvLogOff, 9);
        sViewsWithIds.put(R.id.mvLogout, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeFragmentSettingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeFragmentSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's order, not the index order. For example, cache was mapped to 4 and
        // info to 2, so bindings[4] is passed first and bindings[2] second.
        super(bindingComponent, root, 0
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[4]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[2]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[9]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[10]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[6]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[5]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[3]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[8]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[7]
            , (com.talvania.commonui.weiget.SimpleTitleBarLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root-marking tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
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
        // Reports success for any id while storing nothing.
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
            // Clearing to 0 ends the pending state that started with the all-ones initial value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
