/*
 * Exposes the check boxes and text views of the activity_public_praise_form_layout layout as
 * public final fields: cbExample and cbPrice, plus tvCity, tvHint, tvProject and tvSubmit. The
 * static inflate methods create the view tree and its binding in one step, while bind wraps a tree
 * that was inflated elsewhere. In both cases the Data Binding library locates the views and calls
 * the protected constructor, which stores each of them once.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.main.R;

public abstract class ActivityPublicPraiseFormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbExample;

  @NonNull
  public final CheckBox cbPrice;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvSubmit;

  protected ActivityPublicPraiseFormLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbExample, CheckBox cbPrice, TextView tvCity,
      TextView tvHint, TextView tvProject, TextView tvSubmit) {
    // The binding component, root and local field count are handed to ViewDataBinding before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbExample = cbExample;
    this.cbPrice = cbPrice;
    this.tvCity = tvCity;
    this.tvHint = tvHint;
    this.tvProject = tvProject;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityPublicPraiseFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublicPraiseFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublicPraiseFormLayoutBinding>inflateInternal(inflater, R.layout.activity_public_praise_form_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublicPraiseFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublicPraiseFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityPublicPraiseFormLayoutBinding>inflateInternal(inflater, R.layout.activity_public_praise_form_layout, null, false, component);
  }

  public static ActivityPublicPraiseFormLayoutBinding bind(@NonNull View view) {
    // Looks up the binding through the default component; the view must have been inflated from
    // activity_public_praise_form_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublicPraiseFormLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPublicPraiseFormLayoutBinding)bind(component, view, R.layout.activity_public_praise_form_layout);
  }
}
