package io.dcloud.H58E83894.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import io.dcloud.H58E83894.utils.Utils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base dialog: reads its arguments in onCreate (getArgs), then builds the getContentViewLayId
 * layout in onCreateView and binds it with ButterKnife. It has no title bar and a clear
 * background, so only the layout itself shows.
 */
public abstract class BaseDialog extends BaseDialogFragment {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        getArgs();
    }

    /**
     * Hook where a subclass reads its getArguments().
     */
    protected void getArgs() {
    }

    protected abstract int getContentViewLayId();

    /**
     * Gives the dialog its texts as arguments, in pairs of key and value, for getArgs to read.
     */
    protected static <T extends BaseDialog> T withStrings(T dialog, String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The text argument under the key, or null when there is none.
     */
    protected String getStringArg(String key) {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.getString(key);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.dispose();
    }

    /**
     * Keeps a subscription that is disposed when the dialog is destroyed.
     */
    protected void addToCompositeDis(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    protected String getEditTxt(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Whether a server reply code means success.
     */
    protected boolean getHttpCodeSucc(int code) {
        return Utils.getHttpMsgSu(code);
    }

    protected void toastShort(String msg) {
        Utils.toastShort(getContext(), msg);
    }

    protected void toastShort(int resId) {
        if (getContext() != null) {
            Utils.toastShort(getContext(), getString(resId));
        }
    }
}
