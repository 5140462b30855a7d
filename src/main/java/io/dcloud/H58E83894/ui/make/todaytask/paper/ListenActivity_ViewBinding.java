/*
 * Binds a ListenActivity to its layout: the constructor looks up five views by ID into the
 * activity's fields and sends clicks on the image view and the start button to the activity's one
 * onClick method. unbind undoes this once, clearing the fields and listeners.
 */
package io.dcloud.H58E83894.ui.make.todaytask.paper;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class ListenActivity_ViewBinding implements Unbinder {
    private ListenActivity target;
    private View imageViewView;
    private View startBtnView;

    public ListenActivity_ViewBinding(ListenActivity target) {
        // With no explicit root, lookups search the whole window decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ListenActivity_ViewBinding(final ListenActivity target, View source) {
        this.target = target;

        target.desTxt = Utils.findRequiredViewAsType(source, R.id.listen_des_tv, "field 'desTxt'", TextView.class);
        target.listenTime = Utils.findRequiredViewAsType(source, R.id.listen_time_tv, "field 'listenTime'", TextView.class);
        target.circlePlayView = Utils.findRequiredViewAsType(source, R.id.circle_play_view, "field 'circlePlayView'", SeekBar.class);
        View view;
        // This view both fills a field and takes a click handler, so it is found once as a plain
        // View and then cast, keeping the raw View for unbind.
        view = Utils.findRequiredView(source, R.id.imageView, "field 'mImageView' and method 'onClick'");
        target.mImageView = Utils.castView(view, R.id.imageView, "field 'mImageView'", ImageView.class);
        imageViewView = view;
        // The debouncing listener drops rapid repeat taps; both handlers call the same onClick,
        // which must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.listenTimeStart = Utils.findRequiredViewAsType(source, R.id.listen_time_start, "field 'listenTimeStart'", TextView.class);
        // The start button has no field on the activity; it is held only here so its listener can
        // be removed in unbind.
        view = Utils.findRequiredView(source, R.id.listen_start_btn, "method 'onClick'");
        startBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ListenActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.desTxt = null;
        target.listenTime = null;
        target.circlePlayView = null;
        target.mImageView = null;
        target.listenTimeStart = null;

        imageViewView.setOnClickListener(null);
        imageViewView = null;
        startBtnView.setOnClickListener(null);
        startBtnView = null;
    }
}
