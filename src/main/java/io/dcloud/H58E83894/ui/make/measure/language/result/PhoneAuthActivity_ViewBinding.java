/*
 * Connects a PhoneAuthActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields and attaches click listeners that forward to onViewClicked. unbind
 * reverses all of that, and it can succeed only once per binding object.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class PhoneAuthActivity_ViewBinding implements Unbinder {
  private PhoneAuthActivity target;

  /**
   * The clickable view is kept here as well, so unbind can still detach its listener after the
   * activity's field has been nulled.
   */
  private View viewRetrieveAuthCode;

  private View viewRetrieveSure;

  public PhoneAuthActivity_ViewBinding(PhoneAuthActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAuthActivity_ViewBinding(final PhoneAuthActivity target, View source) {
    this.target = target;

    View view;
    target.retrieveLeftBack = Utils.findRequiredViewAsType(source, R.id.retrieve_left_back, "field 'retrieveLeftBack'", ImageView.class);
    target.retrieveInputAccount = Utils.findRequiredViewAsType(source, R.id.retrieve_input_account, "field 'retrieveInputAccount'", EditText.class);
    target.retrieveInputAuthCode = Utils.findRequiredViewAsType(source, R.id.retrieve_input_auth_code, "field 'retrieveInputAuthCode'", EditText.class);
    // The lookup and the cast are separate steps so the same view can get both the field and the
    // listener. A missing id throws, and the message includes this text.
    view = Utils.findRequiredView(source, R.id.retrieve_auth_code, "field 'retrieveAuthCode' and method 'onViewClicked'");
    target.retrieveAuthCode = Utils.castView(view, R.id.retrieve_auth_code, "field 'retrieveAuthCode'", TextView.class);
    viewRetrieveAuthCode = view;
    // The debouncing listener drops extra taps that arrive before the first tap has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.retrieve_sure, "field 'retrieveSure' and method 'onViewClicked'");
    target.retrieveSure = Utils.castView(view, R.id.retrieve_sure, "field 'retrieveSure'", TextView.class);
    viewRetrieveSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAuthActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retrieveLeftBack = null;
    target.retrieveInputAccount = null;
    target.retrieveInputAuthCode = null;
    target.retrieveAuthCode = null;
    target.retrieveSure = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewRetrieveAuthCode.setOnClickListener(null);
    viewRetrieveAuthCode = null;
    viewRetrieveSure.setOnClickListener(null);
    viewRetrieveSure = null;
  }
}
