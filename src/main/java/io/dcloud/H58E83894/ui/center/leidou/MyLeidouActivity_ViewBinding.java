/*
 * Connects six views of the activity's layout to its fields by id and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root. findRequiredViewAsType throws if an id is absent or has another view type, naming
 * the field in its message. unbind may run only once; a second call throws because target is
 * already null.
 */
package io.dcloud.H58E83894.ui.center.leidou;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class MyLeidouActivity_ViewBinding implements Unbinder {
  private MyLeidouActivity target;

  public MyLeidouActivity_ViewBinding(MyLeidouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLeidouActivity_ViewBinding(MyLeidouActivity target, View source) {
    this.target = target;

    // Fields are assigned directly, so each must be non-private in MyLeidouActivity.
    target.lyToolbar = Utils.findRequiredViewAsType(source, R.id.ly_toolbar, "field 'lyToolbar'", RelativeLayout.class);
    target.leiNum = Utils.findRequiredViewAsType(source, R.id.leidouNum, "field 'leiNum'", TextView.class);
    target.leiRecycler = Utils.findRequiredViewAsType(source, R.id.leidouRecycler, "field 'leiRecycler'", RecyclerView.class);
    target.leiExplain = Utils.findRequiredViewAsType(source, R.id.leidou_explain, "field 'leiExplain'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'more'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLeidouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled, so the activity no longer holds these views after unbinding.
    target.lyToolbar = null;
    target.leiNum = null;
    target.leiRecycler = null;
    target.leiExplain = null;
    target.more = null;
    target.pay = null;
  }
}
