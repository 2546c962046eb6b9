/*
 * Gives typed access to the views of the main_fragment_mine layout: a CircleImageView avatar, a
 * name TextView, and four MebSettingItemView rows. There are no bindable variables. Every inflate
 * overload resolves R.layout.main_fragment_mine through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an already inflated view. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.talvania.commonui.weiget.CircleImageView;
import com.talvania.commonui.weiget.MebSettingItemView;
import com.talvania.main.R;

public abstract class MainFragmentMineBinding extends ViewDataBinding {
  /**
   * The four MebSettingItemView fields keep the capitalised names of their view ids, such as
   * R.id.MebSettingItemViewCollection.
   */
  @NonNull
  public final MebSettingItemView MebSettingItemViewCollection;

  @NonNull
  public final MebSettingItemView MebSettingItemViewOnlineInquiry;

  @NonNull
  public final MebSettingItemView MebSettingItemViewPhoneInquiry;

  @NonNull
  public final MebSettingItemView MebSettingItemViewSetting;

  @NonNull
  public final CircleImageView imageviewAvatar;

  @NonNull
  public final TextView textviewName;

  /**
   * The views arrive in this parameter order from the subclass, which maps each one from its slot
   * in the binding array.
   */
  protected MainFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MebSettingItemView MebSettingItemViewCollection,
      MebSettingItemView MebSettingItemViewOnlineInquiry,
      MebSettingItemView MebSettingItemViewPhoneInquiry,
      MebSettingItemView MebSettingItemViewSetting, CircleImageView imageviewAvatar,
      TextView textviewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MebSettingItemViewCollection = MebSettingItemViewCollection;
    this.MebSettingItemViewOnlineInquiry = MebSettingItemViewOnlineInquiry;
    this.MebSettingItemViewPhoneInquiry = MebSettingItemViewPhoneInquiry;
    this.MebSettingItemViewSetting = MebSettingItemViewSetting;
    this.imageviewAvatar = imageviewAvatar;
    this.textviewName = textviewName;
  }

  /**
   * With a fragment container as root and attachToRoot false, the view gets the container's layout
   * params but is left for the fragment system to attach.
   */
  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMineBinding>inflateInternal(inflater, R.layout.main_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<MainFragmentMineBinding>inflateInternal(inflater, R.layout.main_fragment_mine, null, false, component);
  }

  public static MainFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns for R.layout.main_fragment_mine to this type.
   */
  @Deprecated
  public static MainFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentMineBinding)bind(component, view, R.layout.main_fragment_mine);
  }
}
