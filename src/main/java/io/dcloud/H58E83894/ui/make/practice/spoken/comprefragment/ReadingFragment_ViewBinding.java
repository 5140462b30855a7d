/*
 * Binds the reading web view of ReadingFragment by id and clears it in unbind. A second unbind
 * throws.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.weiget.web.CommonWebView;

public class ReadingFragment_ViewBinding implements Unbinder {
  private ReadingFragment target;

  public ReadingFragment_ViewBinding(ReadingFragment target, View source) {
    this.target = target;

    target.readingContent = Utils.findRequiredViewAsType(source, R.id.readingContent, "field 'readingContent'", CommonWebView.class);
  }

  @Override
  public void unbind() {
    ReadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readingContent = null;
  }
}
