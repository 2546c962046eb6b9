/*
 * Exposes the views of one item_city_organization_rank_view row as final fields: three images, a
 * RatingBar and seven text views. Instances come from the static inflate overloads or from bind,
 * both of which go through the Data Binding library. The concrete
 * ItemCityOrganizationRankViewBindingImpl locates the views by id and passes them to the protected
 * constructor, which stores each view in its field once.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class ItemCityOrganizationRankViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHospitalPic;

  @NonNull
  public final ImageView ivOrganizationTag;

  @NonNull
  public final ImageView ivRankTag;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApplauseRate;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvHospitalTag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSearchHot;

  /**
   * Parameters follow the alphabetical order of the field names.
   * ItemCityOrganizationRankViewBindingImpl relies on this order when it passes array slots, so
   * any change to this signature has to be mirrored there.
   */
  protected ItemCityOrganizationRankViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHospitalPic, ImageView ivOrganizationTag,
      ImageView ivRankTag, RatingBar ratingBar, TextView tvAddress, TextView tvApplauseRate,
      TextView tvHospitalName, TextView tvHospitalTag, TextView tvPrice, TextView tvRating,
      TextView tvSearchHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHospitalPic = ivHospitalPic;
    this.ivOrganizationTag = ivOrganizationTag;
    this.ivRankTag = ivRankTag;
    this.ratingBar = ratingBar;
    this.tvAddress = tvAddress;
    this.tvApplauseRate = tvApplauseRate;
    this.tvHospitalName = tvHospitalName;
    this.tvHospitalTag = tvHospitalTag;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvSearchHot = tvSearchHot;
  }

  @NonNull
  public static ItemCityOrganizationRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the explicit-component
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityOrganizationRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCityOrganizationRankViewBinding>inflateInternal(inflater, R.layout.item_city_organization_rank_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityOrganizationRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCityOrganizationRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout parameters declared on the layout's root element are not resolved,
    // so the overload taking root is needed when they matter.
    return ViewDataBinding.<ItemCityOrganizationRankViewBinding>inflateInternal(inflater, R.layout.item_city_organization_rank_view, null, false, component);
  }

  public static ItemCityOrganizationRankViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityOrganizationRankViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from item_city_organization_rank_view, because the cast relies on
    // that layout id.
    return (ItemCityOrganizationRankViewBinding)bind(component, view, R.layout.item_city_organization_rank_view);
  }
}
