/*
 * Binds the main_activity_index layout: a content container of type IndexFrameLayout, an indicator
 * row, a RelativeLayout, and five ItemTabView tabs. It also carries one bindable variable, an
 * IndexTabViewModel named tabVm. Only the subclass can write that variable, through setTabVm;
 * getTabVm reads it back. The inflate and bind factories resolve R.layout.main_activity_index
 * through ViewDataBinding and fall back to DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.basic.widget.IndexFrameLayout;
import com.talvania.commonui.weiget.ItemTabView;
import com.talvania.main.R;
import com.talvania.main.index.vm.IndexTabViewModel;

public abstract class MainActivityIndexBinding extends ViewDataBinding {
  @NonNull
  public final IndexFrameLayout mainFlContent;

  @NonNull
  public final LinearLayout mainMagicIndicator;

  @NonNull
  public final RelativeLayout rlHomeSelected;

  @NonNull
  public final ItemTabView tabHome;

  @NonNull
  public final ItemTabView tabMine;

  @NonNull
  public final ItemTabView tabOffer;

  @NonNull
  public final ItemTabView tabSearch;

  @NonNull
  public final ItemTabView tabService;

  /**
   * This is the storage behind getTabVm. It is null until setTabVm, or setVariable with BR.tabVm,
   * stores a model.
   */
  @Bindable
  protected IndexTabViewModel mTabVm;

  /**
   * The subclass passes the views in the same order as these parameters, which it takes from its
   * own id-to-index table.
   */
  protected MainActivityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexFrameLayout mainFlContent, LinearLayout mainMagicIndicator,
      RelativeLayout rlHomeSelected, ItemTabView tabHome, ItemTabView tabMine,
      ItemTabView tabOffer, ItemTabView tabSearch, ItemTabView tabService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFlContent = mainFlContent;
    this.mainMagicIndicator = mainMagicIndicator;
    this.rlHomeSelected = rlHomeSelected;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabOffer = tabOffer;
    this.tabSearch = tabSearch;
    this.tabService = tabService;
  }

  /**
   * Abstract so that the implementing class decides what storing a new model does beyond filling
   * mTabVm.
   */
  public abstract void setTabVm(@Nullable IndexTabViewModel tabVm);

  /**
   * Returns null if no model has been set yet.
   */
  @Nullable
  public IndexTabViewModel getTabVm() {
    return mTabVm;
  }

  @NonNull
  public static MainActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the no-parent variant below, and both use
    // R.layout.main_activity_index.
    return ViewDataBinding.<MainActivityIndexBinding>inflateInternal(inflater, R.layout.main_activity_index, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the activity decides where the root view
    // goes.
    return ViewDataBinding.<MainActivityIndexBinding>inflateInternal(inflater, R.layout.main_activity_index, null, false, component);
  }

  public static MainActivityIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from main_activity_index instead of creating new
    // views.
    return (MainActivityIndexBinding)bind(component, view, R.layout.main_activity_index);
  }
}
