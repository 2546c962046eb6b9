/*
 * Binding type for the sex selection dialog. It exposes the cancel and confirm TextViews and the
 * WheelView picker, and has no bindable variables. Its factories inflate
 * R.layout.dialog_sex_select_view or wrap an existing view, and DialogSexSelectViewBindingImpl
 * fills the three references from the layout's ids. Overloads without a component pass the
 * app-wide default one.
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
import com.contrarywind.view.WheelView;
import com.talvania.commonui.R;

public abstract class DialogSexSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTvCancel;

  @NonNull
  public final TextView dialogTvConfirm;

  /**
   * Nothing in this class configures the picker.
   */
  @NonNull
  public final WheelView dialogWv;

  /**
   * DialogSexSelectViewBindingImpl passes the mapped views in this order: cancel, confirm, wheel.
   */
  protected DialogSexSelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogTvCancel, TextView dialogTvConfirm, WheelView dialogWv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTvCancel = dialogTvCancel;
    this.dialogTvConfirm = dialogTvConfirm;
    this.dialogWv = dialogWv;
  }

  @NonNull
  public static DialogSexSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSexSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSexSelectViewBinding>inflateInternal(inflater, R.layout.dialog_sex_select_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSexSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSexSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSexSelectViewBinding>inflateInternal(inflater, R.layout.dialog_sex_select_view, null, false, component);
  }

  public static DialogSexSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSexSelectViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the mapper, so the view's tag must be the one for this layout.
    return (DialogSexSelectViewBinding)bind(component, view, R.layout.dialog_sex_select_view);
  }
}
