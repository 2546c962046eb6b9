/*
 * Exposes the MagicIndicator and ViewPager of activity_city_organization_rank_list_layout.
 * CityOrganizationRankListActivity passes both together to config to build its project tabs.
 * Instances come from inflating this layout id or from binding an existing tree, with the default
 * or an explicit binding component.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.talvania.main.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCityOrganizationRankListLayoutBinding extends ViewDataBinding {
  /**
   * Passed to config together with viewPager by the rank list activity.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Receives the project fragments built by the factory that config is given.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, and both views are kept in final fields.
   */
  protected ActivityCityOrganizationRankListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCityOrganizationRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityOrganizationRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id under root. With attachToRoot true, the view is also added to root.
    return ViewDataBinding.<ActivityCityOrganizationRankListLayoutBinding>inflateInternal(inflater, R.layout.activity_city_organization_rank_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityOrganizationRankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityOrganizationRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view unattached.
    return ViewDataBinding.<ActivityCityOrganizationRankListLayoutBinding>inflateInternal(inflater, R.layout.activity_city_organization_rank_list_layout, null, false, component);
  }

  public static ActivityCityOrganizationRankListLayoutBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityOrganizationRankListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing tree against this layout id and casts the result to this class.
    return (ActivityCityOrganizationRankListLayoutBinding)bind(component, view, R.layout.activity_city_organization_rank_list_layout);
  }
}
