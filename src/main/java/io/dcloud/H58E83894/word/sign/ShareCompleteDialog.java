/*
 * A centred popup that shows a share reward as "+ num雷豆". setNum can be called before the views
 * are bound: it stores num and writes the text only if the view already exists, and init writes it
 * again when num is nonzero. showPop creates the XPopup wrapper on the first call and shows that
 * same wrapper on later calls.
 */
package io.dcloud.H58E83894.word.sign;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.dcloud.H58E83894.R;

/**
 * 分享获取雷豆
 */
public class ShareCompleteDialog extends CenterPopupView {

    private int num;
    /**
     * Cached wrapper from the first showPop, so repeated calls reuse one popup.
     */
    private BasePopupView show;
    TextView tv_stroke_reward;
    public ShareCompleteDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_stroke_reward = (TextView)findViewById(R.id.tv_stroke_reward);
    }
    public void setNum(int num) {
        this.num=num;
        // The view is null until initPopupContent runs; in that case only the field is kept and
        // init applies it later.
        if (tv_stroke_reward!=null){
            tv_stroke_reward.setText("+ "+num+"雷豆");
        }
    }

    @Override
    protected void init() {
        super.init();
        // With num 0, the text defined in the layout is left as it is.
        if (num!=0){
            tv_stroke_reward.setText("+ "+num+"雷豆");
        }
    }

    public void showPop(){
        if (show==null){
            show = new XPopup.Builder(getContext())
                    .asCustom(this)
                    .show();
        }else {
            show.show();
        }
    }


    /**
     * 返回自定义弹窗的布局
     *
     * @return
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_complete;
    }
}
