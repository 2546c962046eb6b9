/*
 * Binding type for the province item layout. It holds only two view references, a sign view and
 * the province name TextView, and has no bindable variables. Its factories either inflate
 * R.layout.dialog_item_province_view or wrap an existing view of that layout, and the overloads
 * without a component pass the app-wide default one.
 */
package com.talvania.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvania.commonui.R;

public abstract class DialogItemProvinceViewBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, not as an image view.
   */
  @NonNull
  public final View ivProvinceSign;

  @NonNull
  public final TextView tvProvinceName;

  /**
   * Both references are final and are set only here.
   */
  protected DialogItemProvinceViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View ivProvinceSign, TextView tvProvinceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProvinceSign = ivProvinceSign;
    this.tvProvinceName = tvProvinceName;
  }

  @NonNull
  public static DialogItemProvinceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemProvinceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<DialogItemProvinceViewBinding>inflateInternal(inflater, R.layout.dialog_item_province_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemProvinceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemProvinceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogItemProvinceViewBinding>inflateInternal(inflater, R.layout.dialog_item_province_view, null, false, component);
  }

  public static DialogItemProvinceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogItemProvinceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the registered mapper, which checks the view's tag for this layout before it
    // builds the binding.
    return (DialogItemProvinceViewBinding)bind(component, view, R.layout.dialog_item_province_view);
  }
}
