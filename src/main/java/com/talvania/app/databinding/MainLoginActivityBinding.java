/*
 * Data binding class for the login screen layout. It holds typed references to an agreement
 * checkbox, three text inputs and seven text views, including the verification-code, login,
 * one-key login, skip and agreement links. Its static methods either inflate the layout or bind a
 * view that already exists. The overloads that take no component use DataBindingUtil's default
 * component and forward to the ones that do. Instances exist only through these methods, because
 * the class is abstract.
 */
package com.talvania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talvania.app.R;

public abstract class MainLoginActivityBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, set only by the constructor.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText edtMsgCodeInput;

  @NonNull
  public final EditText edtPhoneInput;

  @NonNull
  public final EditText edtProjectInput;

  @NonNull
  public final TextView tvChooseCity;

  @NonNull
  public final TextView tvGetMsgCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOneKeyLogin;

  @NonNull
  public final TextView tvPersonalAgreement;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Each argument goes to the field of the same name by position. The seven TextViews share one
   * type, so passing them in a different order compiles but binds the wrong views.
   */
  protected MainLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAgreement, EditText edtMsgCodeInput, EditText edtPhoneInput, EditText edtProjectInput, TextView tvChooseCity, TextView tvGetMsgCode, TextView tvLogin, TextView tvOneKeyLogin, TextView tvPersonalAgreement, TextView tvSkip, TextView tvUserProtocol) {
    // The parent stores the component, root and field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.edtMsgCodeInput = edtMsgCodeInput;
    this.edtPhoneInput = edtPhoneInput;
    this.edtProjectInput = edtProjectInput;
    this.tvChooseCity = tvChooseCity;
    this.tvGetMsgCode = tvGetMsgCode;
    this.tvLogin = tvLogin;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvPersonalAgreement = tvPersonalAgreement;
    this.tvSkip = tvSkip;
    this.tvUserProtocol = tvUserProtocol;
  }

  @NonNull
  public static MainLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; root and attachToRoot go to the layout inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The login layout id ties this binding to one XML file; a different layout would not supply
    // these views.
    return ViewDataBinding.<MainLoginActivityBinding>inflateInternal(inflater, R.layout.main_login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is left detached, and its XML layout parameters are not resolved against any
    // parent.
    return ViewDataBinding.<MainLoginActivityBinding>inflateInternal(inflater, R.layout.main_login_activity, null, false, component);
  }

  public static MainLoginActivityBinding bind(@NonNull View view) {
    // Wraps a view that is already on screen and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the login layout id and casts it, so the view must come from that
    // layout.
    return (MainLoginActivityBinding)bind(component, view, R.layout.main_login_activity);
  }
}
