/*
 * Data binding class for the agreement dialog layout. It holds typed references to the accept and
 * refuse buttons, the checkbox and two text views. Static methods inflate the layout or bind an
 * existing view. The overloads without a component pass DataBindingUtil's default component to the
 * ones that take it. The class is abstract, so instances come only from inflateInternal or bind,
 * which find the layout by its id.
 */
package com.talvania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.app.R;

public abstract class MainDialogAgreementBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null afterwards.
   */
  @NonNull
  public final TextView btnAgreementAccept;

  @NonNull
  public final TextView btnAgreementRefuse;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementCheck;

  /**
   * Views are assigned by parameter position. Swapping the two button TextViews would still
   * compile but would wire accept and refuse the wrong way round.
   */
  protected MainDialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgreementAccept, TextView btnAgreementRefuse, CheckBox cbAgreement,
      TextView tvAgreement, TextView tvAgreementCheck) {
    // The local field count is passed through unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgreementAccept = btnAgreementAccept;
    this.btnAgreementRefuse = btnAgreementRefuse;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.tvAgreementCheck = tvAgreementCheck;
  }

  @NonNull
  public static MainDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here fixes which XML this binding inflates; it must match the layout that
    // declares these views.
    return ViewDataBinding.<MainDialogAgreementBinding>inflateInternal(inflater, R.layout.main_dialog_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout parameters from the XML have nothing to resolve
    // against.
    return ViewDataBinding.<MainDialogAgreementBinding>inflateInternal(inflater, R.layout.main_dialog_agreement, null, false, component);
  }

  public static MainDialogAgreementBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this binding's layout.
    return (MainDialogAgreementBinding)bind(component, view, R.layout.main_dialog_agreement);
  }
}
