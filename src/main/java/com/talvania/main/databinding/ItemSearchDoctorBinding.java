/*
 * Gives typed access to the views of the item_search_doctor layout: one cover image and three text
 * views. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_search_doctor. Each bind overload wraps a view that was already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class ItemSearchDoctorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDoctorCover;

  @NonNull
  public final TextView tvDoctorHospital;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorProject;

  /**
   * Each view reference is assigned once here and is final, so callers can read the fields
   * directly as soon as inflate or bind returns.
   */
  protected ItemSearchDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDoctorCover, TextView tvDoctorHospital, TextView tvDoctorName,
      TextView tvDoctorProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDoctorCover = ivDoctorCover;
    this.tvDoctorHospital = tvDoctorHospital;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorProject = tvDoctorProject;
  }

  /**
   * Passing the parent lets the root take that parent's layout params; with attachToRoot false,
   * the caller adds the returned root view itself.
   */
  @NonNull
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchDoctorBinding>inflateInternal(inflater, R.layout.item_search_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root is created detached and has no
    // layout params from any parent.
    return ViewDataBinding.<ItemSearchDoctorBinding>inflateInternal(inflater, R.layout.item_search_doctor, null, false, component);
  }

  /**
   * Reuses an existing row view instead of inflating a new one; the view must come from
   * item_search_doctor.
   */
  public static ItemSearchDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchDoctorBinding)bind(component, view, R.layout.item_search_doctor);
  }
}
