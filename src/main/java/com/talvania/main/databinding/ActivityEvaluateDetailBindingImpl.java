/*
 * Fills the evaluate detail layout from a CommentBean: the user's nick name and the comment
 * content go into two TextViews that have no ids. A bit mask of dirty flags records what changed.
 * setCommentBean and invalidateAll set bits and request a rebind. executeBindings takes and clears
 * the mask under the object's lock before it reads the bean. The constructor maps the inflated
 * views into a seven-slot array by index.
 */
package com.talvania.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvania.main.BR;
import com.talvania.main.R;

public class ActivityEvaluateDetailBindingImpl extends ActivityEvaluateDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.ivHead, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityEvaluateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover the highest index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEvaluateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to track. rv comes
        // from slot 6 and tvTime from slot 5, as sViewsWithIds maps them.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Forces a first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 0x2 alone falls inside the 0x3 mask that
                // executeBindings checks, so both texts are rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only commentBean is recognised. Any other id returns false and changes nothing, while a
        // null bean still returns true.
        if (BR.commentBean == variableId) {
            setCommentBean((com.talvania.common.bean.comment.CommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentBean(@Nullable com.talvania.common.bean.comment.CommentBean CommentBean) {
        this.mCommentBean = CommentBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. The rebind is scheduled here, not run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commentBean);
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
            // Because the mask is cleared inside the lock, a setter running during this pass sets
            // fresh bits and requests another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.talvania.common.bean.comment.CommentBean commentBean = mCommentBean;
        java.lang.String commentBeanContent = null;
        com.talvania.common.bean.UserBean commentBeanUser = null;
        java.lang.String commentBeanUserNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both texts null.
                if (commentBean != null) {
                    // read commentBean.content
                    commentBeanContent = commentBean.getContent();
                    // read commentBean.user
                    commentBeanUser = commentBean.getUser();
                }


                // A bean without a user still shows its content. Only the nick name stays null.
                if (commentBeanUser != null) {
                    // read commentBean.user.nickName
                    commentBeanUserNickName = commentBeanUser.getNickName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, commentBeanUserNickName);
            // Both TextViews are written on every pass where 0x1 or 0x2 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, commentBeanContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentBean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
