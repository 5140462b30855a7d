/*
 * Binds the address form's views to AddAddressActivity's fields, sends taps on the save button and
 * the address row to onViewClicked, and releases all of it in unbind. Binding must run before any
 * bound field is used, and unbind may be called only once.
 */
package io.dcloud.H58E83894.ui.make.triancamp.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View viewTvSave;

  private View viewLyAddress;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // With no source view given, views are looked up under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ly_address, "field 'lyAddress' and method 'onViewClicked'");
    target.lyAddress = Utils.castView(view, R.id.ly_address, "field 'lyAddress'", ConstraintLayout.class);
    viewLyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.etName = null;
    target.etPhone = null;
    target.lyAddress = null;
    target.etDetailedAddress = null;
    target.tvAddress = null;

    // Listeners are removed through the kept view references so the views stop referring back to
    // the activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLyAddress.setOnClickListener(null);
    viewLyAddress = null;
  }
}
