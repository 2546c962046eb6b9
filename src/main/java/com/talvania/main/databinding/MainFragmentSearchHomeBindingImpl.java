/*
 * Concrete binding for main_fragment_search_home that turns the showHistory variable into the
 * visibility of the second LinearLayout, which has no id. The constructor collects the views, and
 * invalidateAll then marks them dirty and schedules a rebind. setShowHistory and setVariable store
 * the value, set a dirty bit and schedule a rebind as well. executeBindings later takes and clears
 * mDirtyFlags under the object's lock and, when bit 0x1 or 0x2 is set, shows or hides that layout.
 */
package com.talvania.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvania.main.BR;
import com.talvania.main.R;

public class MainFragmentSearchHomeBindingImpl extends MainFragmentSearchHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots of the bindings array; slots 0 and 1 are left for the two LinearLayouts
        // read in the private constructor.
        sViewsWithIds.put(R.id.btnDel, 2);
        sViewsWithIds.put(R.id.flowHistory, 3);
        sViewsWithIds.put(R.id.flowHot, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public MainFragmentSearchHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainFragmentSearchHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.talvania.commonui.weiget.flowlayout.FlowLayout) bindings[3]
            , (com.talvania.commonui.weiget.flowlayout.FlowLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass applies showHistory's default false and hides
        // mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so this replaces any earlier bits; 0x2 alone is enough
                // because executeBindings tests the mask 0x3.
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
        // The cast unboxes the value, so passing null for showHistory throws a
        // NullPointerException; any other id returns false and changes nothing.
        if (BR.showHistory == variableId) {
            setShowHistory((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowHistory(boolean ShowHistory) {
        this.mShowHistory = ShowHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showHistory);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setShowHistory that arrives during this pass sets a
            // fresh bit and gets a pass of its own.
            mDirtyFlags = 0;
        }
        boolean showHistory = mShowHistory;
        // 0 is also the value of View.VISIBLE, but it is only applied after being reassigned in
        // the branch below. Example: setShowHistory(true) sets bit 0x1, 0x1 & 0x3 is nonzero, and
        // mboundView1 becomes VISIBLE; false gives GONE.
        int showHistoryViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(showHistory) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read showHistory ? View.VISIBLE : View.GONE
                showHistoryViewVISIBLEViewGONE = ((showHistory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(showHistoryViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showHistory
        flag 1 (0x2L): null
        flag 2 (0x4L): showHistory ? View.VISIBLE : View.GONE
        flag 3 (0x8L): showHistory ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
