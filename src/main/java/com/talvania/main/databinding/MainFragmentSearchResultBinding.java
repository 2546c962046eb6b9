/*
 * Binds the main_fragment_search_result layout: a FrameLayout that holds the result page and two
 * tab text views, kept in final fields set by the protected constructor. SearchResultFragment
 * inflates it through DataBindingUtil and uses these views to switch tabs. The inflate and bind
 * overloads without a component take DataBindingUtil's default component and forward to the ones
 * that pass R.layout.main_fragment_search_result to ViewDataBinding.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvania.main.R;

public abstract class MainFragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final TextView tvTabDoctor;

  @NonNull
  public final TextView tvTabHospital;

  protected MainFragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flResult, TextView tvTabDoctor, TextView tvTabHospital) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flResult = flResult;
    this.tvTabDoctor = tvTabDoctor;
    this.tvTabHospital = tvTabHospital;
  }

  @NonNull
  public static MainFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root as well as returning its binding.
    return ViewDataBinding.<MainFragmentSearchResultBinding>inflateInternal(inflater, R.layout.main_fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element are not applied at
    // inflation.
    return ViewDataBinding.<MainFragmentSearchResultBinding>inflateInternal(inflater, R.layout.main_fragment_search_result, null, false, component);
  }

  public static MainFragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentSearchResultBinding)bind(component, view, R.layout.main_fragment_search_result);
  }
}
