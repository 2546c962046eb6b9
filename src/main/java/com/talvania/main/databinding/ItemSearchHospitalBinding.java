/*
 * Gives typed access to the views of the item_search_hospital layout: a cover image plus text
 * views for address, name and project. All inflate overloads pass R.layout.item_search_hospital to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated view. Where the
 * caller supplies no component, DataBindingUtil.getDefaultComponent() is used.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class ItemSearchHospitalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHospitalCover;

  @NonNull
  public final TextView tvHospitalAddress;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvHospitalProject;

  /**
   * The constructor stores the four view references in their final fields; this is the only place
   * they are set.
   */
  protected ItemSearchHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHospitalCover, TextView tvHospitalAddress, TextView tvHospitalName,
      TextView tvHospitalProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHospitalCover = ivHospitalCover;
    this.tvHospitalAddress = tvHospitalAddress;
    this.tvHospitalName = tvHospitalName;
    this.tvHospitalProject = tvHospitalProject;
  }

  /**
   * Give the parent so the root gets its layout params, and keep attachToRoot false when something
   * else attaches the row.
   */
  @NonNull
  public static ItemSearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHospitalBinding>inflateInternal(inflater, R.layout.item_search_hospital, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so no parent layout params are
    // applied.
    return ViewDataBinding.<ItemSearchHospitalBinding>inflateInternal(inflater, R.layout.item_search_hospital, null, false, component);
  }

  /**
   * For a view already inflated from item_search_hospital, this returns a binding over it without
   * inflating again.
   */
  public static ItemSearchHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHospitalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is an ItemSearchHospitalBinding.
    return (ItemSearchHospitalBinding)bind(component, view, R.layout.item_search_hospital);
  }
}
