/*
 * Binds the dialog_item_child_project layout to one String variable, name, instead of exposing
 * views as fields. The abstract setName is implemented by DialogItemChildProjectBindingImpl, which
 * stores the value in mName and schedules the text update; getName reads that same field back. The
 * static inflate and bind methods obtain the instance through the Data Binding library.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class DialogItemChildProjectBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setName and is null until one is set; Bindable ties this
   * property to the BR.name id used in change notifications.
   */
  @Bindable
  protected String mName;

  protected DialogItemChildProjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // This layout tracks no observable fields, which is why the implementation passes a local
    // field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static DialogItemChildProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemChildProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogItemChildProjectBinding>inflateInternal(inflater, R.layout.dialog_item_child_project, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemChildProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemChildProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogItemChildProjectBinding>inflateInternal(inflater, R.layout.dialog_item_child_project, null, false, component);
  }

  public static DialogItemChildProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogItemChildProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogItemChildProjectBinding)bind(component, view, R.layout.dialog_item_child_project);
  }
}
