/*
 * Wraps the content_item_evaluate_detail_header layout, whose only referenced view is the replyNum
 * text view. The static inflate overloads create the view tree together with its binding, and bind
 * attaches to a tree already inflated from that layout. Either way, the Data Binding library
 * creates the concrete subclass and passes the view to the protected constructor.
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

import com.talvania.main.R;

public abstract class ContentItemEvaluateDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView replyNum;

  /**
   * Stores the single located view after ViewDataBinding has recorded the component, root and
   * local field count.
   */
  protected ContentItemEvaluateDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView replyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyNum = replyNum;
  }

  @NonNull
  public static ContentItemEvaluateDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentItemEvaluateDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated tree is added to root at once; with
    // false, root only lends its layout parameters.
    return ViewDataBinding.<ContentItemEvaluateDetailHeaderBinding>inflateInternal(inflater, R.layout.content_item_evaluate_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ContentItemEvaluateDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentItemEvaluateDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentItemEvaluateDetailHeaderBinding>inflateInternal(inflater, R.layout.content_item_evaluate_detail_header, null, false, component);
  }

  public static ContentItemEvaluateDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentItemEvaluateDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view belongs to content_item_evaluate_detail_header.
    return (ContentItemEvaluateDetailHeaderBinding)bind(component, view, R.layout.content_item_evaluate_detail_header);
  }
}
