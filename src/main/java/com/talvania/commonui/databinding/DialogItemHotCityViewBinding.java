/*
 * Binding type for the hot-city item layout. It exposes the name TextView and a bindable
 * AreaEntity, with factories that inflate the layout or wrap an existing view.
 * DialogItemHotCityViewBindingImpl implements setAreaEntry and writes the entity's name into the
 * text. Overloads without a component pass the app-wide default one, and all of them resolve
 * through R.layout.dialog_item_hot_city_view.
 */
package com.talvania.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvania.common.bean.area.AreaEntity;
import com.talvania.commonui.R;

public abstract class DialogItemHotCityViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Stored by setAreaEntry in the subclass and returned unchanged by getAreaEntry; it stays null
   * until set.
   */
  @Bindable
  protected AreaEntity mAreaEntry;

  protected DialogItemHotCityViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Any object passed through setVariable under BR.areaEntry ends up here after a cast.
   */
  public abstract void setAreaEntry(@Nullable AreaEntity areaEntry);

  @Nullable
  public AreaEntity getAreaEntry() {
    return mAreaEntry;
  }

  @NonNull
  public static DialogItemHotCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemHotCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<DialogItemHotCityViewBinding>inflateInternal(inflater, R.layout.dialog_item_hot_city_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemHotCityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemHotCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogItemHotCityViewBinding>inflateInternal(inflater, R.layout.dialog_item_hot_city_view, null, false, component);
  }

  public static DialogItemHotCityViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogItemHotCityViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds DialogItemHotCityViewBindingImpl for this layout's
    // tag and throws for any other tag.
    return (DialogItemHotCityViewBinding)bind(component, view, R.layout.dialog_item_hot_city_view);
  }
}
