/*
 * Abstract binding type for the personal-info settings screen. It exposes seven MebSettingItemView
 * rows and a SimpleTitleBarLayout title bar as final fields, plus two bindable variables: a
 * UserBean and a head-image URI string. Subclasses implement the abstract setters, and the getters
 * here read the stored fields back. Instances come from the static inflate methods, which all call
 * ViewDataBinding.inflateInternal with R.layout.home_fragment_setting_personal_info, or from bind
 * on a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.common.bean.UserBean;
import com.talvania.commonui.weiget.MebSettingItemView;
import com.talvania.commonui.weiget.SimpleTitleBarLayout;
import com.talvania.main.R;

public abstract class HomeFragmentSettingPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final MebSettingItemView MebSettingITemViewAVATAR;

  @NonNull
  public final MebSettingItemView MebSettingITemViewBIRTHDAY;

  @NonNull
  public final MebSettingItemView MebSettingITemViewGENDER;

  @NonNull
  public final MebSettingItemView MebSettingITemViewIDEALPROJECTION;

  @NonNull
  public final MebSettingItemView MebSettingITemViewNICKNAME;

  @NonNull
  public final MebSettingItemView MebSettingITemViewPHONENUM;

  @NonNull
  public final MebSettingItemView MebSettingITemViewREGION;

  @NonNull
  public final SimpleTitleBarLayout toolbar;

  /**
   * Holds whatever setUser last stored; it is null until a user is set.
   */
  @Bindable
  protected UserBean mUser;

  /**
   * Holds the value given to setHeadUri; it is null until one is set.
   */
  @Bindable
  protected String mHeadUri;

  /**
   * The eight views arrive in this fixed parameter order, and the subclass maps them from its
   * bindings array to match. _localFieldCount counts the tracked observable fields.
   */
  protected HomeFragmentSettingPersonalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MebSettingItemView MebSettingITemViewAVATAR,
      MebSettingItemView MebSettingITemViewBIRTHDAY, MebSettingItemView MebSettingITemViewGENDER,
      MebSettingItemView MebSettingITemViewIDEALPROJECTION,
      MebSettingItemView MebSettingITemViewNICKNAME,
      MebSettingItemView MebSettingITemViewPHONENUM, MebSettingItemView MebSettingITemViewREGION,
      SimpleTitleBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MebSettingITemViewAVATAR = MebSettingITemViewAVATAR;
    this.MebSettingITemViewBIRTHDAY = MebSettingITemViewBIRTHDAY;
    this.MebSettingITemViewGENDER = MebSettingITemViewGENDER;
    this.MebSettingITemViewIDEALPROJECTION = MebSettingITemViewIDEALPROJECTION;
    this.MebSettingITemViewNICKNAME = MebSettingITemViewNICKNAME;
    this.MebSettingITemViewPHONENUM = MebSettingITemViewPHONENUM;
    this.MebSettingITemViewREGION = MebSettingITemViewREGION;
    this.toolbar = toolbar;
  }

  /**
   * Each subclass decides how storing a user affects the binding; setVariable also reaches this
   * method for the user variable id.
   */
  public abstract void setUser(@Nullable UserBean user);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }

  /**
   * Also reached through setVariable for the headUri variable id.
   */
  public abstract void setHeadUri(@Nullable String headUri);

  @Nullable
  public String getHeadUri() {
    return mHeadUri;
  }

  /**
   * attachToRoot false makes the parent supply only layout params, so the caller adds the root
   * view.
   */
  @NonNull
  public static HomeFragmentSettingPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentSettingPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSettingPersonalInfoBinding>inflateInternal(inflater, R.layout.home_fragment_setting_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentSettingPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, so no parent layout params are applied.
   */
  @Deprecated
  @NonNull
  public static HomeFragmentSettingPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSettingPersonalInfoBinding>inflateInternal(inflater, R.layout.home_fragment_setting_personal_info, null, false, component);
  }

  public static HomeFragmentSettingPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view tree came from home_fragment_setting_personal_info, because
   * ViewDataBinding.bind chooses the binding class by layout id.
   */
  @Deprecated
  public static HomeFragmentSettingPersonalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeFragmentSettingPersonalInfoBinding)bind(component, view, R.layout.home_fragment_setting_personal_info);
  }
}
