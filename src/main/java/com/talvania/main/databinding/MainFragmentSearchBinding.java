/*
 * Gives typed access to the views of the main_fragment_search layout: a hospital list, a
 * pull-to-refresh container and two text views, held in final fields that the protected
 * constructor fills once. The static inflate overloads create the layout, and the bind overloads
 * wrap a view that already holds it. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to the overload that takes one. Every path
 * therefore ends in ViewDataBinding with R.layout.main_fragment_search.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvania.main.R;

public abstract class MainFragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHospitalList;

  @NonNull
  public final SmartRefreshLayout slRefresh;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvToSearch;

  protected MainFragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHospitalList, SmartRefreshLayout slRefresh, TextView tvArea,
      TextView tvToSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHospitalList = rvHospitalList;
    this.slRefresh = slRefresh;
    this.tvArea = tvArea;
    this.tvToSearch = tvToSearch;
  }

  @NonNull
  public static MainFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSearchBinding>inflateInternal(inflater, R.layout.main_fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSearchBinding>inflateInternal(inflater, R.layout.main_fragment_search, null, false, component);
  }

  public static MainFragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated main_fragment_search layout, because the lookup goes by
    // that layout id before the cast.
    return (MainFragmentSearchBinding)bind(component, view, R.layout.main_fragment_search);
  }
}
