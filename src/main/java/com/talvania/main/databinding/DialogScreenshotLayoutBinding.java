/*
 * Abstract binding type for the screenshot dialog layout, holding its cancel and screenshot
 * TextViews as final fields set by the constructor. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_screenshot_layout. bind wraps a view that
 * is already inflated. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class DialogScreenshotLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvScreenShot;

  /**
   * The subclass supplies the two views in this order, cancel first, regardless of the order they
   * were mapped in.
   */
  protected DialogScreenshotLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvScreenShot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvScreenShot = tvScreenShot;
  }

  /**
   * When attachToRoot is false, the parent only provides layout params and the returned root is
   * not added to it.
   */
  @NonNull
  public static DialogScreenshotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScreenshotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScreenshotLayoutBinding>inflateInternal(inflater, R.layout.dialog_screenshot_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScreenshotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view.
   */
  @Deprecated
  @NonNull
  public static DialogScreenshotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScreenshotLayoutBinding>inflateInternal(inflater, R.layout.dialog_screenshot_layout, null, false, component);
  }

  public static DialogScreenshotLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which resolves the binding class from the layout id,
   * so the view must come from dialog_screenshot_layout.
   */
  @Deprecated
  public static DialogScreenshotLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogScreenshotLayoutBinding)bind(component, view, R.layout.dialog_screenshot_layout);
  }
}
