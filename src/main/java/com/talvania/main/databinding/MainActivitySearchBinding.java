/*
 * Gives typed access to the views of the main_activity_search layout: a search EditText, a
 * FrameLayout content container, a back ImageView, a search TextView, and a plain View named
 * viFocusable. The layout has no bindable variables. Every inflate overload goes through
 * ViewDataBinding.inflateInternal with R.layout.main_activity_search, and the bind overloads wrap
 * an existing view. When no component is supplied, DataBindingUtil.getDefaultComponent() is used.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class MainActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView navSearch;

  /**
   * Typed only as View, so the caller gets just the base View API for it.
   */
  @NonNull
  public final View viFocusable;

  /**
   * The five view references are set once here and stay final for the life of the binding.
   */
  protected MainActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout flContent, ImageView navBack, TextView navSearch,
      View viFocusable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flContent = flContent;
    this.navBack = navBack;
    this.navSearch = navSearch;
    this.viFocusable = viFocusable;
  }

  /**
   * Passing the parent applies its layout params; attachToRoot decides whether the inflater adds
   * the root to that parent right away.
   */
  @NonNull
  public static MainActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySearchBinding>inflateInternal(inflater, R.layout.main_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root, for example as
    // an activity's content view.
    return ViewDataBinding.<MainActivitySearchBinding>inflateInternal(inflater, R.layout.main_activity_search, null, false, component);
  }

  /**
   * Binds to a view already inflated from main_activity_search and reuses its existing children.
   */
  public static MainActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivitySearchBinding)bind(component, view, R.layout.main_activity_search);
  }
}
