/*
 * Holds the views of one item_organization_evaluate entry together with its bindable CommentBean.
 * The view fields are a head image, two LinearLayouts and five text views, and the Data Binding
 * library sets each once in the protected constructor, reached through the static inflate and bind
 * methods. setCommentBean is abstract, and getCommentBean returns whatever is currently held in
 * mCommentBean.
 */
package com.talvania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvania.common.bean.comment.CommentBean;
import com.talvania.main.R;

public abstract class ItemOrganizationEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvAllReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReply1;

  @NonNull
  public final TextView tvReply2;

  @NonNull
  public final TextView tvTimeTop;

  /**
   * Bindable ties this property to a BR id used in change notifications; the field is null until
   * something assigns it.
   */
  @Bindable
  protected CommentBean mCommentBean;

  /**
   * Several parameters share a type (two LinearLayouts and five TextViews), so a wrong argument
   * order would still compile but point fields at the wrong views.
   */
  protected ItemOrganizationEvaluateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, LinearLayout llBottomBar, LinearLayout llReply,
      TextView tvAllReply, TextView tvContent, TextView tvReply1, TextView tvReply2,
      TextView tvTimeTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llBottomBar = llBottomBar;
    this.llReply = llReply;
    this.tvAllReply = tvAllReply;
    this.tvContent = tvContent;
    this.tvReply1 = tvReply1;
    this.tvReply2 = tvReply2;
    this.tvTimeTop = tvTimeTop;
  }

  /**
   * Implemented by the concrete binding, and accepts null.
   */
  public abstract void setCommentBean(@Nullable CommentBean commentBean);

  @Nullable
  public CommentBean getCommentBean() {
    return mCommentBean;
  }

  @NonNull
  public static ItemOrganizationEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrganizationEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrganizationEvaluateBinding>inflateInternal(inflater, R.layout.item_organization_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrganizationEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrganizationEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root itself.
    return ViewDataBinding.<ItemOrganizationEvaluateBinding>inflateInternal(inflater, R.layout.item_organization_evaluate, null, false, component);
  }

  public static ItemOrganizationEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrganizationEvaluateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from item_organization_evaluate.
    return (ItemOrganizationEvaluateBinding)bind(component, view, R.layout.item_organization_evaluate);
  }
}
