/*
 * Binds CenterMockRecordActivity's two view fields by id and clears them again. The one-argument
 * constructor searches the activity's decor view, the other any given root, and each lookup fails
 * if the id is missing or has another view type. unbind may run only once per binding.
 */
package io.dcloud.H58E83894.ui.center.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetix.http.R;

public class CenterMockRecordActivity_ViewBinding implements Unbinder {
  private CenterMockRecordActivity target;

  public CenterMockRecordActivity_ViewBinding(CenterMockRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CenterMockRecordActivity_ViewBinding(CenterMockRecordActivity target, View source) {
    this.target = target;

    target.knowTypeTitle = Utils.findRequiredViewAsType(source, R.id.knowTypeTitle, "field 'knowTypeTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CenterMockRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second call hits the check above and throws.
    this.target = null;

    target.knowTypeTitle = null;
    target.recyclerView = null;
  }
}
