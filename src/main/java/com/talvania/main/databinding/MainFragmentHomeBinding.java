/*
 * Gives typed access to the views of the main_fragment_home layout: a ScrollView, a LinearLayout
 * of entries, and four TextViews. There are no bindable variables, so the class only stores final
 * view references and offers static factories. Those factories pass R.layout.main_fragment_home to
 * ViewDataBinding.inflateInternal, or wrap an existing view through bind. When no component is
 * supplied, DataBindingUtil.getDefaultComponent() is used.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvania.main.R;

public abstract class MainFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEntries;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvBeautyScheme;

  @NonNull
  public final TextView tvCityRank;

  @NonNull
  public final TextView tvPublicPraise;

  @NonNull
  public final TextView tvVerity;

  /**
   * All six view references are assigned once here and are final afterwards.
   */
  protected MainFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEntries, ScrollView svContent, TextView tvBeautyScheme, TextView tvCityRank, TextView tvPublicPraise, TextView tvVerity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEntries = llEntries;
    this.svContent = svContent;
    this.tvBeautyScheme = tvBeautyScheme;
    this.tvCityRank = tvCityRank;
    this.tvPublicPraise = tvPublicPraise;
    this.tvVerity = tvVerity;
  }

  /**
   * For fragment use, pass the container as root with attachToRoot false, and let the fragment
   * manager attach the returned view.
   */
  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it, so no container layout params are applied
    // to the root.
    return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from main_fragment_home, such as a fragment's existing
   * root view.
   */
  public static MainFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentHomeBinding)bind(component, view, R.layout.main_fragment_home);
  }
}
