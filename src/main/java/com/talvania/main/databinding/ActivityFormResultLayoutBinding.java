/*
 * Gives typed access to the four views of activity_form_result_layout: two ImageViews, a TextView
 * and a SimpleTitleBarLayout. The constructor stores them in final fields. The static inflate and
 * bind methods build an instance from this layout id, either by inflating it or by binding an
 * existing tree, with the default or an explicit component.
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

import com.talvania.commonui.weiget.SimpleTitleBarLayout;
import com.talvania.main.R;

public abstract class ActivityFormResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final SimpleTitleBarLayout tvTitle;

  protected ActivityFormResultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQrCode, ImageView ivType, TextView tvDesc,
      SimpleTitleBarLayout tvTitle) {
    // _localFieldCount goes unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.ivType = ivType;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFormResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFormResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id under root. With attachToRoot true, the view is also added to root.
    return ViewDataBinding.<ActivityFormResultLayoutBinding>inflateInternal(inflater, R.layout.activity_form_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFormResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFormResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view unattached.
    return ViewDataBinding.<ActivityFormResultLayoutBinding>inflateInternal(inflater, R.layout.activity_form_result_layout, null, false, component);
  }

  public static ActivityFormResultLayoutBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFormResultLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing tree against this layout id and casts the result to this class.
    return (ActivityFormResultLayoutBinding)bind(component, view, R.layout.activity_form_result_layout);
  }
}
