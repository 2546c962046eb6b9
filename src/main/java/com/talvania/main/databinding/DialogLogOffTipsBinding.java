/*
 * Gives typed access to the two text views of the dialog_log_off_tips layout, tvCancel and
 * tvCommit. The static inflate methods create the layout and its binding together, while bind
 * wraps a view already inflated from it. Both hand the work to the Data Binding library, which
 * builds the concrete subclass and passes the views to the protected constructor to be stored
 * once.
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

public abstract class DialogLogOffTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  protected DialogLogOffTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static DialogLogOffTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogOffTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogOffTipsBinding>inflateInternal(inflater, R.layout.dialog_log_off_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogOffTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLogOffTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller is responsible for adding the returned root to a
    // container.
    return ViewDataBinding.<DialogLogOffTipsBinding>inflateInternal(inflater, R.layout.dialog_log_off_tips, null, false, component);
  }

  public static DialogLogOffTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogOffTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_log_off_tips for the cast to this class to hold.
    return (DialogLogOffTipsBinding)bind(component, view, R.layout.dialog_log_off_tips);
  }
}
