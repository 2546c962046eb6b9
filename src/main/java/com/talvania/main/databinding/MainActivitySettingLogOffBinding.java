/*
 * Gives typed access to the views of the main_activity_setting_log_off layout: a CheckBox, a
 * SimpleTitleBarLayout toolbar, and two TextViews. The layout has no bindable variables, so the
 * class only holds view references and the static factories. Inflation resolves
 * R.layout.main_activity_setting_log_off through ViewDataBinding.inflateInternal. Overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent().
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

import com.talvania.commonui.weiget.SimpleTitleBarLayout;
import com.talvania.main.R;

public abstract class MainActivitySettingLogOffBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final SimpleTitleBarLayout toolbar;

  @NonNull
  public final TextView tvAgreementCheck;

  @NonNull
  public final TextView tvCommit;

  /**
   * Each reference is stored once here, and all four fields are final.
   */
  protected MainActivitySettingLogOffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgreement, SimpleTitleBarLayout toolbar,
      TextView tvAgreementCheck, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.toolbar = toolbar;
    this.tvAgreementCheck = tvAgreementCheck;
    this.tvCommit = tvCommit;
  }

  /**
   * The parent supplies layout params, and attachToRoot decides whether the root is added to it
   * immediately.
   */
  @NonNull
  public static MainActivitySettingLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySettingLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a parent come here with this layout id.
    return ViewDataBinding.<MainActivitySettingLogOffBinding>inflateInternal(inflater, R.layout.main_activity_setting_log_off, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySettingLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySettingLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot return a detached root view with no parent layout
    // params.
    return ViewDataBinding.<MainActivitySettingLogOffBinding>inflateInternal(inflater, R.layout.main_activity_setting_log_off, null, false, component);
  }

  public static MainActivitySettingLogOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated main_activity_setting_log_off layout.
   */
  @Deprecated
  public static MainActivitySettingLogOffBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainActivitySettingLogOffBinding)bind(component, view, R.layout.main_activity_setting_log_off);
  }
}
