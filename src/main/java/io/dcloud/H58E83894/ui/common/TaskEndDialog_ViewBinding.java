/*
 * Looks up the one TextView a TaskEndDialog needs by its id under the given source view, stores it
 * in the dialog's field, and clears that field again on unbind; unbind works once per binding.
 */
package io.dcloud.H58E83894.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;

public class TaskEndDialog_ViewBinding implements Unbinder {
  private TaskEndDialog target;

  public TaskEndDialog_ViewBinding(TaskEndDialog target, View source) {
    this.target = target;

    target.taskEndBtn = Utils.findRequiredViewAsType(source, R.id.task_end_btn, "field 'taskEndBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskEndDialog target = this.target;
    // A second unbind lands here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskEndBtn = null;
  }
}
