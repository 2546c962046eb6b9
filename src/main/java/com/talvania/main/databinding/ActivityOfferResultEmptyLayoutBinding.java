/*
 * Gives typed access to the single ImageView of activity_offer_result_empty_layout. The view is
 * handed to the constructor and kept in a final field. The static inflate and bind methods build
 * an instance from this layout id, with the default or an explicit binding component.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class ActivityOfferResultEmptyLayoutBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes.
   */
  @NonNull
  public final ImageView ivEmptyQrCode;

  protected ActivityOfferResultEmptyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmptyQrCode) {
    // _localFieldCount goes unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyQrCode = ivEmptyQrCode;
  }

  @NonNull
  public static ActivityOfferResultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfferResultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id under root. With attachToRoot true, the view is also added to root.
    return ViewDataBinding.<ActivityOfferResultEmptyLayoutBinding>inflateInternal(inflater, R.layout.activity_offer_result_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfferResultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfferResultEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view unattached.
    return ViewDataBinding.<ActivityOfferResultEmptyLayoutBinding>inflateInternal(inflater, R.layout.activity_offer_result_empty_layout, null, false, component);
  }

  public static ActivityOfferResultEmptyLayoutBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfferResultEmptyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing tree against this layout id and casts the result to this class.
    return (ActivityOfferResultEmptyLayoutBinding)bind(component, view, R.layout.activity_offer_result_empty_layout);
  }
}
