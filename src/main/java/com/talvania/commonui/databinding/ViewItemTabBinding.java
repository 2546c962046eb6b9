/*
 * Binding type for the tab item layout. It holds five view references: two icon ImageViews, the
 * tab name and red point TextViews, and a red point View. It has no bindable variables. Factories
 * inflate R.layout.view_item_tab or wrap an existing view, and the ones without a component pass
 * the app-wide default. ViewItemTabBindingImpl fills the references from the layout's ids.
 */
package com.talvania.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvania.commonui.R;

public abstract class ViewItemTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final ImageView ivTabIconMax;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final View viRedPoint;

  /**
   * Parameters come in name order, not in mapped slot order, so ViewItemTabBindingImpl passes slot
   * 4 as tvRedPoint and slot 3 as tvTabName.
   */
  protected ViewItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTabIcon, ImageView ivTabIconMax, TextView tvRedPoint, TextView tvTabName, View viRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabIcon = ivTabIcon;
    this.ivTabIconMax = ivTabIconMax;
    this.tvRedPoint = tvRedPoint;
    this.tvTabName = tvTabName;
    this.viRedPoint = viRedPoint;
  }

  @NonNull
  public static ViewItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ViewItemTabBinding>inflateInternal(inflater, R.layout.view_item_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ViewItemTabBinding>inflateInternal(inflater, R.layout.view_item_tab, null, false, component);
  }

  public static ViewItemTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemTabBinding)bind(component, view, R.layout.view_item_tab);
  }
}
