/*
 * Binds the promotion screen's image, download button and back image to the activity's fields, and
 * sends clicks on the last two to onViewClicked. Each lookup throws when a required view is
 * missing or has the wrong type. unbind drops the activity reference first, so a second call
 * fails; it then clears the three fields and removes both click listeners.
 */
package io.dcloud.H58E83894.ui.make.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class OtherAppActivity_ViewBinding implements Unbinder {
  private OtherAppActivity target;

  private View viewDownNow;

  private View viewBackIv;

  public OtherAppActivity_ViewBinding(OtherAppActivity target) {
    // Binding against the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public OtherAppActivity_ViewBinding(final OtherAppActivity target, View source) {
    this.target = target;

    View view;
    target.largeimageview = Utils.findRequiredViewAsType(source, R.id.largeimageview, "field 'largeimageview'", ImageView.class);
    // A view that is both a field and a click target is fetched once and then cast. The raw View
    // is kept so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.downNow, "field 'downNow' and method 'onViewClicked'");
    target.downNow = Utils.castView(view, R.id.downNow, "field 'downNow'", TextView.class);
    viewDownNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the same numeric id that the activity uses for its backIv binding and its click
    // case.
    view = Utils.findRequiredView(source, 2131296385, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, 2131296385, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OtherAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.largeimageview = null;
    target.downNow = null;
    target.backIv = null;

    viewDownNow.setOnClickListener(null);
    viewDownNow = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
