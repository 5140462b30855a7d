/*
 * Binds answer options for a multiple-choice question and keeps the chosen sort letters in
 * answerList. A click handler calls setSelectPosition, which flags a pending toggle and rebinds
 * that one row. convert then flips the row's selected state, adds or removes its letter and
 * reports the change through OnSelectAnswerListener. It refuses new picks once shouldSelectNum
 * letters are held. reviewStr, set by setSelectString, highlights the matching rows on every bind.
 */
package io.dcloud.H58E83894.weiget.measurelayout.questionview;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;
import io.dcloud.H58E83894.utils.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

public class MulitOpitionAdapter extends QuikRecyclerAdapter<AnswerItem> {
    /**
     * Stays -1 until the first click, and while it does every bound row is drawn and marked
     * unselected.
     */
    private int selectPosition = -1;
    private boolean togglePending;
    private String reviewStr;
    private List<String> answerList = new ArrayList<>();
    private OnSelectAnswerListener selectAnswerListener;
    private String myAnswer;
    /**
     * Upper bound on the size of answerList; it is one until setShouldSelectNum is called.
     */
    private int shouldSelectNum = 1;

    public MulitOpitionAdapter() {
        super(R.layout.answer_item_layout_multi);
    }

    public void setShouldSelectNum(int shouldSelectNum) {
        this.shouldSelectNum = shouldSelectNum;

    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerItem item) {
        TextView answer_option_tv = helper.getView(R.id.answer_option_tv);
        TextView answer_content_tv = helper.getView(R.id.answer_content_tv);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        helper.setText(R.id.answer_option_tv, item.getSort().trim());
        String content = item.getContent();
        String htmlcontent = HtmlUtil.delHtmlTag(content);
        String trim = htmlcontent.trim();
        // Drops a leading capital letter and dot from the trimmed text, e.g. "<p>B.cat</p>"
        // becomes "cat" once HtmlUtil.delHtmlTag has removed the tags.
        String replaceFirst = RegexUtils.getReplaceFirst(trim, "^[A-Z][\\.]", "");
        helper.setText(R.id.answer_content_tv, replaceFirst);
        if (selectPosition == -1) {
            answer_option_tv.setSelected(false);
            answer_content_tv.setSelected(false);
            ll_item.setSelected(false);
            item.setSelected(false);
        }
        // Letters are matched by substring, so reviewStr "AC" highlights options A and C.
        if (!TextUtils.isEmpty(reviewStr)) {
            if (reviewStr.contains(item.getSort())) {
                answer_option_tv.setSelected(true);
                answer_content_tv.setSelected(true);
                ll_item.setSelected(true);
                item.setSelected(false);
            }

        }
        // The toggle runs during binding, once per click; later rebinds of the selected position do not flip it.
        // Only the notifyItemChanged in setSelectPosition should trigger it.
        if (togglePending && helper.getAdapterPosition() == selectPosition) {
            togglePending = false;
            if (item.isSelected()) {

                answer_option_tv.setSelected(false);
                answer_content_tv.setSelected(false);
                ll_item.setSelected(false);
                item.setSelected(false);
                // The letter is removed before the listener runs, so a listener reading
                // getSelectString already sees the updated list.
                removieSelect(item.getSort());
                selectAnswerListener.onSelected(false, item.getSort());
            } else {
                // With shouldSelectNum 2 and A and C held, tapping B only shows a toast that at
                // most two answers may be chosen; nothing is selected or reported.
                if( answerList.size()>=shouldSelectNum){
                    ToastUtils.showShort("最多只能选择"+shouldSelectNum+"个答案哦");
                }else {
                    answer_option_tv.setSelected(true);
                    answer_content_tv.setSelected(true);
                    ll_item.setSelected(true);
                    item.setSelected(true);
                    answerList.add(item.getSort());
                    selectAnswerListener.onSelected(true, item.getSort());
                }

            }
        }

    }

    private void removieSelect(String sort) {
        // Walks backwards so removing an entry does not shift the ones still to be checked; every
        // copy of the letter is removed.
        for (int i=answerList.size()-1;i>=0;i--){
            if(TextUtils.equals(answerList.get(i),sort)){
                answerList.remove(i);
            }
        }
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        this.togglePending = true;
        notifyItemChanged(position);
    }

    public List<String> getSelectString() {
        // Returns the live list, so callers see later picks, and resetAnswer empties what they
        // hold.
        return answerList;
    }

    public void resetAnswer() {
        if (answerList != null) {
            answerList.clear();
        }
    }

    public void setSelectString(String answer) {
        this.reviewStr = answer;
    }

    public void setMyAnswerString(String myAnswer) {
        this.myAnswer = myAnswer;
    }

   public void setSelectAnswerListener(OnSelectAnswerListener selectAnswerListener) {
        this.selectAnswerListener = selectAnswerListener;
    }

    interface OnSelectAnswerListener {
        void onSelected(boolean selected, String sort);
    }

}
