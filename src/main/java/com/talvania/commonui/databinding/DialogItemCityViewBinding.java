/*
 * Binding type for the city item layout. It holds the name TextView and a bindable name string,
 * and offers factories that either inflate the layout or wrap an existing view. Every factory ends
 * in inflateInternal or bind with R.layout.dialog_item_city_view, so the mapper decides which
 * concrete class is built. The setter is left to the subclass, and the getter only reads the
 * stored field.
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
import com.talvania.commonui.R;
import java.lang.String;

public abstract class DialogItemCityViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Read back unchanged by getName.
   */
  @Bindable
  protected String mName;

  protected DialogItemCityViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static DialogItemCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, as do the other overloads that take no component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogItemCityViewBinding>inflateInternal(inflater, R.layout.dialog_item_city_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static DialogItemCityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogItemCityViewBinding>inflateInternal(inflater, R.layout.dialog_item_city_view, null, false, component);
  }

  public static DialogItemCityViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogItemCityViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the registered mapper, which in this module rejects a root whose tag is not the
    // one for this layout.
    return (DialogItemCityViewBinding)bind(component, view, R.layout.dialog_item_city_view);
  }
}
