/*
 * Gives typed access to the views of the activity_offer_result_layout layout: a QR-code image, the
 * result container and the city, price and project texts. An instance comes either from a static
 * inflate overload, which inflates the layout, or from bind, which attaches to a view already
 * inflated from it. Both routes go through the Data Binding library, which creates the concrete
 * subclass and hands the located views to the protected constructor. Each view field is final and
 * is assigned once there.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class ActivityOfferResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProject;

  protected ActivityOfferResultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQrCode, LinearLayout llResult, TextView tvCity,
      TextView tvPrice, TextView tvProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.llResult = llResult;
    this.tvCity = tvCity;
    this.tvPrice = tvPrice;
    this.tvProject = tvProject;
  }

  @NonNull
  public static ActivityOfferResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the caller does not have to choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfferResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the returned root is not added to root, yet a non-null root still
    // provides the layout parameters for the layout's outermost element.
    return ViewDataBinding.<ActivityOfferResultLayoutBinding>inflateInternal(inflater, R.layout.activity_offer_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfferResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfferResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfferResultLayoutBinding>inflateInternal(inflater, R.layout.activity_offer_result_layout, null, false, component);
  }

  public static ActivityOfferResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfferResultLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from activity_offer_result_layout fits here, because the result is cast
    // to this class.
    return (ActivityOfferResultLayoutBinding)bind(component, view, R.layout.activity_offer_result_layout);
  }
}
