/*
 * Wraps the main_fragment_search_doctor layout, exposing its doctor RecyclerView and
 * SmartRefreshLayout as final fields set once in the protected constructor. Callers either inflate
 * a fresh copy of the layout or bind to a view already inflated from it. The overloads without a
 * component fill in DataBindingUtil's default component and call the deprecated overloads, which
 * are the only ones that pass the layout id to ViewDataBinding.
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

public abstract class MainFragmentSearchDoctorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDoctorList;

  @NonNull
  public final SmartRefreshLayout slRefresh;

  protected MainFragmentSearchDoctorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvDoctorList, SmartRefreshLayout slRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDoctorList = rvDoctorList;
    this.slRefresh = slRefresh;
  }

  @NonNull
  public static MainFragmentSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentSearchDoctorBinding>inflateInternal(inflater, R.layout.main_fragment_search_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false leaves the root without parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<MainFragmentSearchDoctorBinding>inflateInternal(inflater, R.layout.main_fragment_search_doctor, null, false, component);
  }

  public static MainFragmentSearchDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSearchDoctorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from main_fragment_search_doctor gives a binding of this type, since
    // the layout id selects which binding is built.
    return (MainFragmentSearchDoctorBinding)bind(component, view, R.layout.main_fragment_search_doctor);
  }
}
