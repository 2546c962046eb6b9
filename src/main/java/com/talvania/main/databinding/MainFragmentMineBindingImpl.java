/*
 * Concrete binding for main_fragment_mine. A static table maps six view ids to slots 1 to 6,
 * mapBindings fills a seven-slot array, and the constructor casts each slot into the parent's
 * typed fields. The dirty-flag long, guarded by synchronized(this), only records whether a rebind
 * is pending. invalidateAll sets 0x1 and executeBindings clears it without updating any view.
 */
package com.talvania.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvania.main.R;

public class MainFragmentMineBindingImpl extends MainFragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The avatar takes slot 1 and the name slot 2; the four setting rows take slots 3 to 6.
        sViewsWithIds.put(R.id.imageviewAvatar, 1);
        sViewsWithIds.put(R.id.textviewName, 2);
        sViewsWithIds.put(R.id.MebSettingItemViewCollection, 3);
        sViewsWithIds.put(R.id.MebSettingItemViewOnlineInquiry, 4);
        sViewsWithIds.put(R.id.MebSettingItemViewPhoneInquiry, 5);
        sViewsWithIds.put(R.id.MebSettingItemViewSetting, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The setting rows come first (slots 3 to 6), followed by the avatar in slot 1 and the
        // name in slot 2, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[3]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[4]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[5]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[6]
            , (com.talvania.commonui.weiget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout root, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value from the field initializer, leaving one pending
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings call clears the flags.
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
        // Nothing is bound to views, so clearing the flags is all that a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
