/*
 * Provides typed access to the activity_verity_form_layout layout, whose views are eight check
 * boxes (cbAttitude, cbDiscount, cbEnvironment, cbExample, cbOther, cbPopularity, cbPrice,
 * cbResources) and four text views (tvCity, tvHint, tvProject, tvSubmit). Instances are created by
 * the static inflate overloads or by bind on an existing view, and both defer to the Data Binding
 * library. The library builds the concrete subclass and passes the found views to the protected
 * constructor, where each final field is set once.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class ActivityVerityFormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAttitude;

  @NonNull
  public final CheckBox cbDiscount;

  @NonNull
  public final CheckBox cbEnvironment;

  @NonNull
  public final CheckBox cbExample;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbPopularity;

  @NonNull
  public final CheckBox cbPrice;

  @NonNull
  public final CheckBox cbResources;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Eight parameters share the CheckBox type and four share TextView, so arguments passed in the
   * wrong order still compile but leave fields pointing at the wrong views; the caller's order
   * must match this declaration exactly.
   */
  protected ActivityVerityFormLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAttitude, CheckBox cbDiscount, CheckBox cbEnvironment,
      CheckBox cbExample, CheckBox cbOther, CheckBox cbPopularity, CheckBox cbPrice,
      CheckBox cbResources, TextView tvCity, TextView tvHint, TextView tvProject,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAttitude = cbAttitude;
    this.cbDiscount = cbDiscount;
    this.cbEnvironment = cbEnvironment;
    this.cbExample = cbExample;
    this.cbOther = cbOther;
    this.cbPopularity = cbPopularity;
    this.cbPrice = cbPrice;
    this.cbResources = cbResources;
    this.tvCity = tvCity;
    this.tvHint = tvHint;
    this.tvProject = tvProject;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityVerityFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then follows the same path as the
    // explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerityFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerityFormLayoutBinding>inflateInternal(inflater, R.layout.activity_verity_form_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerityFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerityFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the layout parameters of the layout's root element are not
    // resolved against any container.
    return ViewDataBinding.<ActivityVerityFormLayoutBinding>inflateInternal(inflater, R.layout.activity_verity_form_layout, null, false, component);
  }

  public static ActivityVerityFormLayoutBinding bind(@NonNull View view) {
    // Same binding path as the overload below, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerityFormLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVerityFormLayoutBinding)bind(component, view, R.layout.activity_verity_form_layout);
  }
}
