/*
 * Concrete binding for main_fragment_offer. A static table maps thirteen view ids (TextViews,
 * seven CheckBoxes and an EditText) to slots 1 to 13. mapBindings fills a fourteen-slot array, and
 * the private constructor casts each slot into the typed fields of MainFragmentOfferBinding. A
 * dirty-flag long guarded by synchronized(this) tracks pending rebinds: invalidateAll sets 0x1 and
 * requests a rebind, and executeBindings resets the flags.
 */
package com.talvania.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvania.main.R;

public class MainFragmentOfferBindingImpl extends MainFragmentOfferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is kept for the root, and the ids take slots 1 to 13 in this order; for example,
        // R.id.edtDesc is slot 11.
        sViewsWithIds.put(R.id.tvStyle, 1);
        sViewsWithIds.put(R.id.tvCity, 2);
        sViewsWithIds.put(R.id.tvProject, 3);
        sViewsWithIds.put(R.id.cbPrice, 4);
        sViewsWithIds.put(R.id.cbExample, 5);
        sViewsWithIds.put(R.id.cbDiscount, 6);
        sViewsWithIds.put(R.id.cbPopularity, 7);
        sViewsWithIds.put(R.id.cbEnvironment, 8);
        sViewsWithIds.put(R.id.cbAttitude, 9);
        sViewsWithIds.put(R.id.cbResources, 10);
        sViewsWithIds.put(R.id.edtDesc, 11);
        sViewsWithIds.put(R.id.tvSubmit, 12);
        sViewsWithIds.put(R.id.tvHint, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainFragmentOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: thirteen mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainFragmentOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not the slot order. For
        // example, the first view is bindings[9], which the table assigns to R.id.cbAttitude, and
        // bindings[4], R.id.cbPrice, comes sixth.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root, so the layout's root element must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x1, so
                // hasPendingBindings returns true until executeBindings runs.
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
        // No observable fields are registered (0 was passed to super), so every call returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this consistent with invalidateAll and
            // hasPendingBindings, which lock on the same object.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
