/*
 * Keeps one static report dialog for the last record id. showDialog reuses the cached dialog when
 * the id matches that one, builds a new dialog otherwise, and then shows it.
 */
package io.dcloud.H58E83894.ui.helper;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H58E83894.ui.common.QuestionReportDialog;

public class FeedBackHelper {

    private FeedBackHelper(){}
    private static QuestionReportDialog dialog;
    private static String recordId;
    public static void showDialog(String recordId, FragmentManager fragmentManager){
        if (TextUtils.equals(FeedBackHelper.recordId,recordId)){
            if (dialog==null){
                dialog= QuestionReportDialog.getInstance(recordId);
            }
        } else {
            FeedBackHelper.recordId = recordId;
            dialog = QuestionReportDialog.getInstance(recordId);
        }
        dialog.showDialog(fragmentManager);
    }
    /**
     * Only the dialog is dropped and the stored id stays, so a later call with the same id builds
     * a fresh dialog.
     */
    public static void destory(){
        if (dialog!=null){
            dialog = null;
        }
    }
}
