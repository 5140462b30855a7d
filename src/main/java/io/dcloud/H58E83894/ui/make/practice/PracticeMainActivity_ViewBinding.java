/*
 * Assigns the practice hub's title, tip text, list and dark-mode button to the activity's fields
 * and clears them in unbind. No click listeners are attached here, because the activity sets its
 * own. Each lookup throws if its view is missing, and unbind throws on a second call.
 */
package io.dcloud.H58E83894.ui.make.practice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privetix.http.R;

public class PracticeMainActivity_ViewBinding implements Unbinder {
  private PracticeMainActivity target;

  public PracticeMainActivity_ViewBinding(PracticeMainActivity target) {
    // The decor view is the search root, so binding must come after setContentView, which is the
    // order the activity follows in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * tv_title resolves through the com.privetix.http R class imported here; the other ids use the app's
   * own R.
   */
  public PracticeMainActivity_ViewBinding(PracticeMainActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPracticeSuggest = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.tv_practice_suggest, "field 'tvPracticeSuggest'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.btnDarkModel = Utils.findRequiredViewAsType(source, io.dcloud.H58E83894.R.id.btn_switch_night_model, "field 'btnDarkModel'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPracticeSuggest = null;
    target.recycler = null;
    target.btnDarkModel = null;
  }
}
