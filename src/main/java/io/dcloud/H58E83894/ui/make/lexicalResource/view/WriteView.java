/*
 * Lets the user choose one image through a host callback, shows a preview and passes its path to
 * the host on submit. Tapping the empty area asks the host to pick an image, and the host answers
 * by calling setImageView, which swaps the placeholder for the preview. Delete brings the
 * placeholder back and forgets the path.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.utils.GlideUtil;

public class WriteView extends LinearLayout implements View.OnClickListener {

    private RelativeLayout rlEmpty;
    private LinearLayout llEmptyImage;
    private ImageView ivContent;
    private ConstraintLayout clImage;
    private ImageView ivDelete;
    private TextView tvSubmit;
    /**
     * Path of the image shown; null or empty means there is nothing to submit.
     */
    private String imagePath;

    public WriteView(Context context) {
        this(context, null);
    }

    public WriteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_write, this);
        rlEmpty = view.findViewById(R.id.rl_empty);
        llEmptyImage = view.findViewById(R.id.ll_empty_image);
        clImage = view.findViewById(R.id.clImage);
        ivContent = view.findViewById(R.id.iv_content);
        ivDelete = view.findViewById(R.id.ivDelete);
        tvSubmit = view.findViewById(R.id.tv_submit);
        addClick();
    }

    private void addClick() {
        llEmptyImage.setOnClickListener(this);
        ivContent.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_empty_image:
                if (onPickImageListener != null) {
                    onPickImageListener.onPickView();
                }
                break;
            case R.id.ivDelete:
                setResetUI();
                break;
            case R.id.tv_submit:
                // Submit is ignored until a non-empty path has been set, and again after a delete.
                if (onPickImageListener != null&&!TextUtils.isEmpty(imagePath)) {
                    onPickImageListener.onUpload(imagePath);
                }
                break;
        }
    }

    public void setOnPickImageListener(OnPickImageListener onPickImageListener) {
        this.onPickImageListener = onPickImageListener;
    }

    OnPickImageListener onPickImageListener;


    public interface OnPickImageListener {
        void onPickView();

        void onUpload(String path);
    }

    /**
     * The path is stored even when empty, but the layout changes only for a non-empty one. An
     * empty path therefore leaves the current view showing and disables submit.
     */
    public void setImageView(String path) {
        imagePath = path;
        if (!TextUtils.isEmpty(path)) {
            GlideUtil.load(path, ivContent);
            rlEmpty.setVisibility(View.GONE);
            clImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Public so the host can also clear the picked image. The preview image is only hidden, not
     * cleared.
     */
    public void setResetUI(){
        imagePath=null;
        rlEmpty.setVisibility(View.VISIBLE);
        clImage.setVisibility(GONE);
    }

}
