/*
 * Holds the views of a password-change screen: one checkbox, one button, three text fields and an
 * included navi title binding. It offers inflate and bind factories that resolve to the
 * activity_modify_password layout. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.obdeno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obdeno.R;

public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final Button login;

  /**
   * This is the only nullable view field, so callers must check it before use.
   */
  @Nullable
  public final NaviBinding modifyTitle;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final EditText pwd0;

  @NonNull
  public final EditText pwd1;

  /**
   * The subclass passes in the views already mapped from the layout, and this constructor only
   * stores them.
   */
  protected ActivityModifyPasswordBinding(@Nullable DataBindingComponent bindingComponent,
      @Nullable View root, int localFieldCount, CheckBox checkBox1, Button login,
      NaviBinding modifyTitle, EditText pwd, EditText pwd0, EditText pwd1) {
    super(bindingComponent, root, localFieldCount);
    this.checkBox1 = checkBox1;
    this.login = login;
    this.modifyTitle = modifyTitle;
    // Registers the included title binding with this one, so that binding is tied to this one as
    // its container.
    setContainedBinding(this.modifyTitle);
    this.pwd = pwd;
    this.pwd0 = pwd0;
    this.pwd1 = pwd1;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    // Binds to an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityModifyPasswordBinding>inflate(inflater, R.layout.activity_modify_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the inflated tree detached, and the caller
    // must add it to a parent.
    return DataBindingUtil.<ActivityModifyPasswordBinding>inflate(inflater, R.layout.activity_modify_password, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_modify_password, since the layout id is
    // fixed here.
    return (ActivityModifyPasswordBinding)bind(bindingComponent, view, R.layout.activity_modify_password);
  }
}
