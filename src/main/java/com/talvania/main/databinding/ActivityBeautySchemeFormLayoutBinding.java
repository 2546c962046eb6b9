/*
 * Gives typed access to the thirteen views of activity_beauty_scheme_form_layout: seven
 * CheckBoxes, one EditText and five TextViews. The views are handed to the constructor and kept in
 * final fields. The static inflate and bind methods build an instance from this layout id, either
 * by inflating it or by binding an existing view tree, with the default or an explicit component.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class ActivityBeautySchemeFormLayoutBinding extends ViewDataBinding {
  /**
   * The seven CheckBoxes come before the text views, both in the fields and in the constructor
   * parameters.
   */
  @NonNull
  public final CheckBox cbAttitude;

  @NonNull
  public final CheckBox cbDiscount;

  @NonNull
  public final CheckBox cbEnvironment;

  @NonNull
  public final CheckBox cbExample;

  @NonNull
  public final CheckBox cbPopularity;

  @NonNull
  public final CheckBox cbPrice;

  @NonNull
  public final CheckBox cbResources;

  /**
   * The only EditText among the bound views.
   */
  @NonNull
  public final EditText editDesc;

  /**
   * The five TextViews follow the EditText in alphabetical order of name.
   */
  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters arrive in alphabetical order of view name, which is also the field order. Because
   * the CheckBoxes share one type, swapping two adjacent arguments would compile yet store the
   * wrong view in each field.
   */
  protected ActivityBeautySchemeFormLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAttitude, CheckBox cbDiscount, CheckBox cbEnvironment,
      CheckBox cbExample, CheckBox cbPopularity, CheckBox cbPrice, CheckBox cbResources,
      EditText editDesc, TextView tvCity, TextView tvHint, TextView tvProject, TextView tvStyle,
      TextView tvSubmit) {
    // _localFieldCount goes unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAttitude = cbAttitude;
    this.cbDiscount = cbDiscount;
    this.cbEnvironment = cbEnvironment;
    this.cbExample = cbExample;
    this.cbPopularity = cbPopularity;
    this.cbPrice = cbPrice;
    this.cbResources = cbResources;
    this.editDesc = editDesc;
    this.tvCity = tvCity;
    this.tvHint = tvHint;
    this.tvProject = tvProject;
    this.tvStyle = tvStyle;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityBeautySchemeFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument form called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeautySchemeFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id under root. attachToRoot true also adds the new view to root.
    return ViewDataBinding.<ActivityBeautySchemeFormLayoutBinding>inflateInternal(inflater, R.layout.activity_beauty_scheme_form_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeautySchemeFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeautySchemeFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view unattached.
    return ViewDataBinding.<ActivityBeautySchemeFormLayoutBinding>inflateInternal(inflater, R.layout.activity_beauty_scheme_form_layout, null, false, component);
  }

  public static ActivityBeautySchemeFormLayoutBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeautySchemeFormLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view against this layout id and casts the result to this class.
    return (ActivityBeautySchemeFormLayoutBinding)bind(component, view, R.layout.activity_beauty_scheme_form_layout);
  }
}
