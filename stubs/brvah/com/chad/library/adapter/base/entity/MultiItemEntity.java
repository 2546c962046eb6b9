// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which the registry does not serve.
package com.chad.library.adapter.base.entity;

/** An item that tells which view type shows it. */
public interface MultiItemEntity {
    int getItemType();
}
