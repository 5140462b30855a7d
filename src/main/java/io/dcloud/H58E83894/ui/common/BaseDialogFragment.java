/*
 * A base dialog fragment whose subclasses can override two hooks, a title switch and a
 * width/height pair, to change how the dialog looks. onCreate reads the title switch to pick a
 * style. onStart reads both hooks and sizes the window once it exists. showDialog adds the
 * fragment under a fixed tag.
 */
package io.dcloud.H58E83894.ui.common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, or it has no effect on that
        // dialog.
        if (isNoTitle()) {
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        int[] wh = getWH();
        // The transparent background is applied only when a subclass gives a size and also turns
        // off the title.
        if (wh != null && isNoTitle()) {
            getDialog().getWindow().setLayout(wh[0], wh[1]);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The window is sized whenever getWH gives a pair. For example, {600, 400} means 600 wide
        // and 400 high.
        if (wh != null) {
            getDialog().getWindow().setLayout(wh[0], wh[1]);
        }
    }

    @Override
    public void dismiss() {
        // If the fragment is no longer attached to an activity, the dismiss is skipped.
        if (getActivity() == null) {
            return;
        }
        super.dismiss();
    }

    public void showDialog(FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, "dialog");
        // The commit still happens after the host's state has been saved. In that case the dialog
        // may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * By default the title is kept. Subclasses return true to drop it.
     */
    protected boolean isNoTitle() {
        return false;
    }

    /**
     * Null means the window keeps its default size. A non-null array must hold width at index 0
     * and height at index 1.
     */
    protected int[] getWH() {
        return null;
    }
}
