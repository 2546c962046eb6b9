/*
 * Abstract binding type for the main settings screen. It holds nine MebSettingItemView rows and a
 * SimpleTitleBarLayout title bar as final fields, all assigned once in the constructor. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.home_fragment_setting_view. bind wraps a view that is already inflated and casts the
 * ViewDataBinding result. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.commonui.weiget.MebSettingItemView;
import com.talvania.commonui.weiget.SimpleTitleBarLayout;
import com.talvania.main.R;

public abstract class HomeFragmentSettingViewBinding extends ViewDataBinding {
  @NonNull
  public final MebSettingItemView mvCache;

  @NonNull
  public final MebSettingItemView mvInfo;

  @NonNull
  public final MebSettingItemView mvLogOff;

  @NonNull
  public final MebSettingItemView mvLogout;

  @NonNull
  public final MebSettingItemView mvPersonal;

  @NonNull
  public final MebSettingItemView mvPrivacy;

  @NonNull
  public final MebSettingItemView mvRate;

  @NonNull
  public final MebSettingItemView mvRecord;

  @NonNull
  public final MebSettingItemView mvVersion;

  @NonNull
  public final SimpleTitleBarLayout toolbar;

  /**
   * Parameter order is cache, info, log-off, logout, personal, privacy, rate, record, version,
   * then toolbar. The subclass must pass its mapped views in exactly this sequence, since all nine
   * rows share one type and a mix-up would still compile.
   */
  protected HomeFragmentSettingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MebSettingItemView mvCache, MebSettingItemView mvInfo,
      MebSettingItemView mvLogOff, MebSettingItemView mvLogout, MebSettingItemView mvPersonal,
      MebSettingItemView mvPrivacy, MebSettingItemView mvRate, MebSettingItemView mvRecord,
      MebSettingItemView mvVersion, SimpleTitleBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mvCache = mvCache;
    this.mvInfo = mvInfo;
    this.mvLogOff = mvLogOff;
    this.mvLogout = mvLogout;
    this.mvPersonal = mvPersonal;
    this.mvPrivacy = mvPrivacy;
    this.mvRate = mvRate;
    this.mvRecord = mvRecord;
    this.mvVersion = mvVersion;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, the parent supplies only layout params and the caller must add the
   * root.
   */
  @NonNull
  public static HomeFragmentSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSettingViewBinding>inflateInternal(inflater, R.layout.home_fragment_setting_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attach, so no parent layout params are used.
   */
  @Deprecated
  @NonNull
  public static HomeFragmentSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSettingViewBinding>inflateInternal(inflater, R.layout.home_fragment_setting_view, null, false, component);
  }

  public static HomeFragmentSettingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind finds the binding class through the layout id, so the view must come from
   * home_fragment_setting_view for the cast to succeed.
   */
  @Deprecated
  public static HomeFragmentSettingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentSettingViewBinding)bind(component, view, R.layout.home_fragment_setting_view);
  }
}
