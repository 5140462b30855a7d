/*
 * Binds MyLessonActivity's titleTxt field to the view with id deal_title, and clears it on unbind.
 * The one-argument constructor searches the activity's decor view. A second unbind throws
 * IllegalStateException, because this.target is nulled on the first call.
 */
package io.dcloud.H58E83894.ui.center.lesson;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class MyLessonActivity_ViewBinding implements Unbinder {
    private MyLessonActivity target;

    public MyLessonActivity_ViewBinding(MyLessonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyLessonActivity_ViewBinding(MyLessonActivity target, View source) {
        this.target = target;

        // Throws if deal_title is absent or is not a TextView.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.deal_title, "field 'titleTxt'", TextView.class);

    }

    @Override
    public void unbind() {
        MyLessonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTxt = null;

    }
}
