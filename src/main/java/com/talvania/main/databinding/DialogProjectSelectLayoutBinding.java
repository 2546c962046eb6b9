/*
 * Abstract binding type for the project-selection dialog layout. It exposes the close ImageView
 * and two RecyclerViews as final fields, each set once by the constructor. Callers obtain an
 * instance through the static inflate methods, which all end in ViewDataBinding.inflateInternal
 * with R.layout.dialog_project_select_layout, or through bind for a view that is already inflated.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass decides which mapped view lands in each field.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvania.main.R;

public abstract class DialogProjectSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogIvClose;

  @NonNull
  public final RecyclerView dialogRvChildProject;

  @NonNull
  public final RecyclerView dialogRvParentProject;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass shown passes
   * 0.
   */
  protected DialogProjectSelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dialogIvClose, RecyclerView dialogRvChildProject,
      RecyclerView dialogRvParentProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogIvClose = dialogIvClose;
    this.dialogRvChildProject = dialogRvChildProject;
    this.dialogRvParentProject = dialogRvParentProject;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params, and the caller must add the
   * binding's root view itself.
   */
  @NonNull
  public static DialogProjectSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProjectSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProjectSelectLayoutBinding>inflateInternal(inflater, R.layout.dialog_project_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProjectSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false, so no layout params
   * are applied from a parent.
   */
  @Deprecated
  @NonNull
  public static DialogProjectSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProjectSelectLayoutBinding>inflateInternal(inflater, R.layout.dialog_project_select_layout, null, false, component);
  }

  public static DialogProjectSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind picks the binding class by the layout id, and the cast succeeds only if
   * the view's tree was inflated from dialog_project_select_layout.
   */
  @Deprecated
  public static DialogProjectSelectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogProjectSelectLayoutBinding)bind(component, view, R.layout.dialog_project_select_layout);
  }
}
