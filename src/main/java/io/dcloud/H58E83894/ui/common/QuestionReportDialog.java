/*
 * Dialog for reporting a problem with a question. The question id arrives through fragment
 * arguments, the user types a description, and commit sends both through HttpUtil.questionReport.
 * getArgs reads the arguments, the views are filled by field binding, and the request is added to
 * the base dialog's composite so it is disposed along with the dialog. The dialog closes only when
 * the server code counts as success.
 */
package io.dcloud.H58E83894.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.privetix.http.data.BaseResult;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.Utils;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class QuestionReportDialog extends BaseDialog {

    /**
     * Question id read from the "ID" argument; it stays null when no arguments were set.
     */
    private String id;

    @BindView(R.id.close_dialog_iv)
    TextView close;
    @BindView(R.id.commit_feed_back)
    TextView commit;
    @BindView(R.id.simple_et)
    EditText et;

    /**
     * Stores the id in a Bundle rather than a constructor argument, so the id survives fragment
     * recreation.
     */
    public static QuestionReportDialog getInstance(String id){
        QuestionReportDialog dialog=new QuestionReportDialog();
        Bundle bundle=new Bundle();
        bundle.putString("ID",id);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        Bundle arguments=getArguments();
        // Without arguments the id stays null, and commit still sends it.
        if (arguments==null){
            return;
        }
        id=arguments.getString("ID");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Checks the text, posts it, and shows the server's message whatever the result code is.
     */
    private void commit() {
        String content=getEditTxt(et);
        // Empty input shows a prompt toast and sends nothing; TextUtils.isEmpty also treats null
        // as empty.
        if (TextUtils.isEmpty(content)){
            toastShort(R.string.str_post_remark_enter_content);
            return;
        }

        addToCompositeDis(HttpUtil.questionReport(id,content)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult result) throws Exception {
                // The message is shown for success and failure codes alike. Only a success code
                // dismisses, so on failure the typed text stays for another try.
                toastShort(result.getMessage());
                if (getHttpCodeSucc(result.getCode())){
                    dismiss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network or parsing errors are turned into toast text by Utils.onError, and the
                // dialog stays open.
                toastShort(Utils.onError(throwable));
            }
        }));
    }

    @Override
    protected int getContentViewLayId() {
        return R.layout.dialog_question_report_layout;
    }
}
