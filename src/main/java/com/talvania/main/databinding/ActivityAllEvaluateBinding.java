/*
 * Gives typed access to the RecyclerView in activity_all_evaluate. The inflate overloads without a
 * component use the default binding component and all end in inflateInternal with this layout id.
 * bind wraps a view tree that is already inflated.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvania.main.R;

public abstract class ActivityAllEvaluateBinding extends ViewDataBinding {
  /**
   * Kept in a final field, so it refers to the same view for the binding's whole life.
   */
  @NonNull
  public final RecyclerView rv;

  protected ActivityAllEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    // _localFieldCount goes unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityAllEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params. With attachToRoot true, the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads marked @Deprecated take an explicit component. A null component is passed
    // through as given.
    return ViewDataBinding.<ActivityAllEvaluateBinding>inflateInternal(inflater, R.layout.activity_all_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back unattached.
    return ViewDataBinding.<ActivityAllEvaluateBinding>inflateInternal(inflater, R.layout.activity_all_evaluate, null, false, component);
  }

  public static ActivityAllEvaluateBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against the activity_all_evaluate layout id and casts the result to this
    // class.
    return (ActivityAllEvaluateBinding)bind(component, view, R.layout.activity_all_evaluate);
  }
}
