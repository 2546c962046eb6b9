/*
 * Gives typed access to the item_favorite_hospital layout: the cover image ivHospitalCover, the
 * RelativeLayout rlRoot, and the text views tvHospitalAddress, tvHospitalName, tvHospitalProject
 * and tvItemDelete. The static inflate overloads create the tree and its binding, and bind wraps a
 * tree inflated elsewhere. Both rely on the Data Binding library to build the concrete subclass
 * and pass the views, in parameter order, to the protected constructor.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class ItemFavoriteHospitalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHospitalCover;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvHospitalAddress;

  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvHospitalProject;

  @NonNull
  public final TextView tvItemDelete;

  /**
   * Four parameters share the TextView type, so passing them in another order would still compile
   * yet bind the wrong text views.
   */
  protected ItemFavoriteHospitalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHospitalCover, RelativeLayout rlRoot,
      TextView tvHospitalAddress, TextView tvHospitalName, TextView tvHospitalProject,
      TextView tvItemDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHospitalCover = ivHospitalCover;
    this.rlRoot = rlRoot;
    this.tvHospitalAddress = tvHospitalAddress;
    this.tvHospitalName = tvHospitalName;
    this.tvHospitalProject = tvHospitalProject;
    this.tvItemDelete = tvItemDelete;
  }

  @NonNull
  public static ItemFavoriteHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFavoriteHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is non-null and attachToRoot is true the tree is added to it, and
    // otherwise root only lends its layout parameters.
    return ViewDataBinding.<ItemFavoriteHospitalBinding>inflateInternal(inflater, R.layout.item_favorite_hospital, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoriteHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFavoriteHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteHospitalBinding>inflateInternal(inflater, R.layout.item_favorite_hospital, null, false, component);
  }

  public static ItemFavoriteHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteHospitalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from item_favorite_hospital.
    return (ItemFavoriteHospitalBinding)bind(component, view, R.layout.item_favorite_hospital);
  }
}
