/*
 * Typed access to the main_fragment_search_home layout: a delete button, two flow layouts and one
 * bindable boolean, showHistory, that layout expressions can read. The boolean is stored in
 * mShowHistory, but only a subclass writes it, through the abstract setShowHistory, so that the
 * subclass can also schedule the views to update. The inflate and bind overloads forward to the
 * ones taking a component, filling in DataBindingUtil's default component.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.commonui.weiget.flowlayout.FlowLayout;
import com.talvania.main.R;

public abstract class MainFragmentSearchHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final FlowLayout flowHistory;

  @NonNull
  public final FlowLayout flowHot;

  /**
   * Starts false as a Java field default, so until setShowHistory is called the layout sees
   * history as not shown.
   */
  @Bindable
  protected boolean mShowHistory;

  protected MainFragmentSearchHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnDel, FlowLayout flowHistory, FlowLayout flowHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDel = btnDel;
    this.flowHistory = flowHistory;
    this.flowHot = flowHot;
  }

  public abstract void setShowHistory(boolean showHistory);

  /**
   * Returns the last value passed to setShowHistory, not the visibility now applied to any view,
   * which only changes after the pending rebind runs.
   */
  public boolean getShowHistory() {
    return mShowHistory;
  }

  @NonNull
  public static MainFragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSearchHomeBinding>inflateInternal(inflater, R.layout.main_fragment_search_home, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSearchHomeBinding>inflateInternal(inflater, R.layout.main_fragment_search_home, null, false, component);
  }

  public static MainFragmentSearchHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSearchHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose binding comes from main_fragment_search_home.
    return (MainFragmentSearchHomeBinding)bind(component, view, R.layout.main_fragment_search_home);
  }
}
