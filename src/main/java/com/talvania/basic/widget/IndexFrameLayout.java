/*
 * Shows one fragment at a time inside this view, creating each from the adapter on first use and
 * hiding the rest. setAdapter and setFragmentManager must both be called before the first
 * setCurrItem. Fragments are cached by index and tagged with a prefix built from the view id,
 * which also lets them be found again after the FragmentManager restores them.
 */
package com.talvania.basic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 功能描述：首页 Fragment 容器。adapter 按下标给出 Fragment，currItem 切到哪个下标就只显示哪个 Fragment，
 * 其余的隐藏（不销毁，保留状态）。Java 写成，Kotlin 里既可用 currItem 属性也可调 setCurrItem()。
 */
public class IndexFrameLayout extends FrameLayout {

    public interface Adapter {
        Fragment getItem(int index);
    }

    private Adapter mAdapter;
    private FragmentManager mFragmentManager;
    private final SparseArray<Fragment> mFragments = new SparseArray<>();
    /**
     * -1 until the first switch, so any first index starts a transaction.
     */
    private int currItem = -1;

    public IndexFrameLayout(Context context) {
        super(context);
    }

    public IndexFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public int getCurrItem() {
        return currItem;
    }

    public void setCurrItem(int index) {
        if (index == currItem) return;
        // The view id keeps two containers on one FragmentManager from hiding each other's
        // fragments; index 2 in a view with id 5 gets tag IndexFrameLayout:5:2.
        String prefix = "IndexFrameLayout:" + getId() + ":";
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment fragment = mFragments.get(index);
        if (fragment == null) {
            // 重建后的 Activity 里 FragmentManager 已恢复了这个 Fragment
            fragment = mFragmentManager.findFragmentByTag(prefix + index);
            if (fragment == null) {
                fragment = mAdapter.getItem(index);
                transaction.add(getId(), fragment, prefix + index);
            }
            mFragments.put(index, fragment);
        }
        for (Fragment other : mFragmentManager.getFragments()) {
            // Only fragments with this container's prefix are hidden; other fragments in the same
            // manager are left alone.
            if (other != fragment && other.getTag() != null && other.getTag().startsWith(prefix)) {
                transaction.hide(other);
            }
        }
        transaction.show(fragment);
        // Runs the transaction at once and does not throw after state is saved, though such a
        // change may then be lost on restore.
        transaction.commitNowAllowingStateLoss();
        currItem = index;
    }
}
