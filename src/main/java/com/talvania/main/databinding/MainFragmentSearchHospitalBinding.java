/*
 * Holds the views of main_fragment_search_hospital, its hospital RecyclerView and
 * SmartRefreshLayout, as final fields that the protected constructor sets once. It has no bindable
 * variables, so it only gives typed access to views. inflate builds a new view tree from the
 * layout, and bind wraps an existing one. The overloads without a component add DataBindingUtil's
 * default component and forward, so only the component overloads name the layout.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvania.main.R;

public abstract class MainFragmentSearchHospitalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHospitalList;

  @NonNull
  public final SmartRefreshLayout slRefresh;

  protected MainFragmentSearchHospitalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvHospitalList, SmartRefreshLayout slRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHospitalList = rvHospitalList;
    this.slRefresh = slRefresh;
  }

  @NonNull
  public static MainFragmentSearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot then has nothing to attach to, and the tree is returned on
    // its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentSearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSearchHospitalBinding>inflateInternal(inflater, R.layout.main_fragment_search_hospital, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSearchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentSearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSearchHospitalBinding>inflateInternal(inflater, R.layout.main_fragment_search_hospital, null, false, component);
  }

  public static MainFragmentSearchHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSearchHospitalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view from any other layout does not give this binding, so the cast expects the root of
    // main_fragment_search_hospital.
    return (MainFragmentSearchHospitalBinding)bind(component, view, R.layout.main_fragment_search_hospital);
  }
}
