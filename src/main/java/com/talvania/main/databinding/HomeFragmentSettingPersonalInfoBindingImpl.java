/*
 * Concrete binding for the personal-info settings screen. mapBindings fills a nine-slot array: the
 * LinearLayout root at 0, the title bar at 1 and the seven setting rows at 2 through 8. The
 * private constructor passes them to the parent in its parameter order. setVariable routes the
 * user and headUri variable ids to their setters, which only store the value. executeBindings
 * reads neither variable and only clears the dirty flag.
 */
package com.talvania.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvania.main.BR;
import com.talvania.main.R;

public class HomeFragmentSettingPersonalInfoBindingImpl extends HomeFragmentSettingPersonalInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes 1 to 8 here, plus the root at 0, give the nine slots passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.MebSettingITemView_AVATAR, 2);
        sViewsWithIds.put(R.id.MebSettingITemView_NICKNAME, 3);
        sViewsWithIds.put(R.id.MebSettingITemView_IDEAL_PROJECTION, 4);
        sViewsWithIds.put(R.id.MebSettingITemView_PHONE_NUM, 5);
        sViewsWithIds.put(R.id.MebSettingITemView_REGION, 6);
        sViewsWithIds.put(R.id.MebSettingITemView_BIRTHDAY, 7);
        sViewsWithIds.put(R.id.MebSettingITemView_GENDER, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeFragmentSettingPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeFragmentSettingPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the parent's order, not the index order. For example, the birthday row
        // was mapped to 7 and gender to 8, so the second and third arguments are bindings[7] and
        // bindings[8].
        super(bindingComponent, root, 0
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[2]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[7]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[8]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[4]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[3]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[5]
            , (com.talvania.commonui.weiget.MebSettingItemView) bindings[6]
            , (com.talvania.commonui.weiget.SimpleTitleBarLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping before setRootTag attaches this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x4 rather than 0x1; only being nonzero matters to hasPendingBindings, and
                // executeBindings resets it to 0.
                mDirtyFlags = 0x4L;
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
        // Checks BR.user first and then BR.headUri. A match casts the object to that variable's
        // type, so null passes but a wrong type throws ClassCastException.
        if (BR.user == variableId) {
            setUser((com.talvania.common.bean.UserBean) variable);
        }
        else if (BR.headUri == variableId) {
            setHeadUri((java.lang.String) variable);
        }
        else {
            // Any other id is refused, and the caller gets false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.talvania.common.bean.UserBean User) {
        // Stores the reference without touching mDirtyFlags.
        this.mUser = User;
    }
    @Override
    public void setHeadUri(@Nullable java.lang.String HeadUri) {
        this.mHeadUri = HeadUri;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The user and head URI are not read here; the rebind only marks the binding as up to
            // date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
