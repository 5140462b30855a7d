/*
 * Binds multiple-choice options whose selection toggles on tap and, in review mode, marks the
 * correct options and the user's wrong picks. The host passes the tapped row to a
 * setSelectPosition overload, which updates answerStr, the list of picked option labels, and then
 * rebinds. convert paints each row from answerStr, selectPosition and the review fields. The
 * three-argument overload caps how many labels can be picked, and setSelectString,
 * setMyAnswerString and setGreen switch the rows to review display.
 */
package io.dcloud.H58E83894.ui.make.measure.language.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;
import io.dcloud.H58E83894.utils.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

public class MutilSelectAdapter extends QuikRecyclerAdapter<AnswerItem> {

    private int selectPosition = -1;
    /**
     * Picked option labels (item sort values) in the order added; getSelectString returns this
     * same list, not a copy.
     */
    private List<String> answerStr = new ArrayList<>();
    //是否必须等于2
    private boolean isOnlySelect2 = false;
    /**
     * Labels of the correct options; a label counts when this string contains it, e.g. "AC" marks
     * A and C.
     */
    private String reviewStr;
    /**
     * Set when the number of picks equals the cap given to the three-argument overload.
     */
    private boolean noSelect = false;
    private String myAnswer;
    private boolean isSetGreen = false;

    public MutilSelectAdapter() {
        super(R.layout.answer_item_layout_0_1);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnswerItem data) {
        TextView answer_option_tv = baseViewHolder.getView(R.id.answer_option_tv);
        TextView answer_content_tv = baseViewHolder.getView(R.id.answer_content_tv);
        baseViewHolder.setText(R.id.answer_option_tv, data.getSort().trim());
        // Strips HTML tags and the escaped apostrophe, then drops a leading letter-and-dot prefix,
        // e.g. "B.apple" becomes "apple", so the text does not repeat the label shown beside it.
        String s = HtmlUtil.delHtmlTag(data.getContent()).replace("&#39;", "'").trim();
        baseViewHolder.setText(R.id.answer_content_tv, RegexUtils.getReplaceFirst(s, "^[A-Z][\\.]", ""));
        if (isSetGreen) {
            answer_option_tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.mutil_select_right_shape));
            answer_content_tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_question_opition_green));

        }
        if (selectPosition == -1) {
            answer_option_tv.setSelected(false);
            answer_content_tv.setSelected(false);
            answer_content_tv.setSelected(false);
        }
        // myAnswer is read here without a null check, so setMyAnswerString must be called before a
        // non-empty review string is shown.
        if (!TextUtils.isEmpty(reviewStr)) {
            if (reviewStr.contains(data.getSort())) {
                answer_option_tv.setSelected(true);
                answer_content_tv.setSelected(true);
                answer_content_tv.setSelected(true);
            } else {
                answer_option_tv.setSelected(false);
                answer_content_tv.setSelected(false);
                answer_content_tv.setSelected(false);
            }
            // A pick of the user's that is not among the correct options gets the red error look.
            if (myAnswer.contains(data.getSort()) && !answer_option_tv.isSelected()) {
                answer_option_tv.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.mutil_select_err_shape));
                answer_option_tv.setSelected(true);
                answer_content_tv.setBackgroundResource(R.drawable.question__wrong_red);
                answer_content_tv.setSelected(true);
            }
        }
        if (baseViewHolder.getAdapterPosition() == selectPosition) {
            // Here the state is rebuilt from answerStr, not toggled. The row ends selected only if
            // the tap just added its label, which is then the last entry. It stays unselected when
            // the tap removed the label or the cap refused it.
            if (isOnlySelect2) {
                if (answerStr.size() > 0) {
                    for (String s1 : answerStr) {
                        if (data.getSort().equals(s1)) {
                            answer_option_tv.setSelected(true);
                            answer_content_tv.setSelected(true);
                            answer_content_tv.setSelected(true);
                        } else {
                            answer_option_tv.setSelected(false);
                            answer_content_tv.setSelected(false);
                            answer_content_tv.setSelected(false);
                        }
                    }
                } else {
                    answer_option_tv.setSelected(false);
                    answer_content_tv.setSelected(false);
                    answer_content_tv.setSelected(false);
                }

            } else {
                // Otherwise the tapped row flips whatever state its views already hold.
                if (answer_option_tv.isSelected()) {
                    answer_option_tv.setSelected(false);
                } else {
                    answer_option_tv.setSelected(true);
                }
                if (answer_content_tv.isSelected()) {
                    answer_content_tv.setSelected(false);
                    answer_content_tv.setSelected(false);
                } else {
                    answer_content_tv.setSelected(true);
                    answer_content_tv.setSelected(true);
                }
            }
        }
        if (noSelect) {
            if (!answer_content_tv.isSelected()) {
                answer_content_tv.setSelected(false);
            }
        } else {
            if (!answer_content_tv.isSelected()) {
                answer_content_tv.setSelected(false);
            }
        }
    }

    /**
     * Toggles the tapped label: a label already present is removed and any other is appended; -1
     * changes only selectPosition.
     */
    public void setSelectPosition(int selectPosition) {
        boolean b = true;
        if (selectPosition != -1 && answerStr.size() > 0) {
            for (int i = answerStr.size() - 1; i >= 0; i--) {
                if (answerStr.get(i).equals(getData().get(selectPosition).getSort())) {
                    b = false;
                    answerStr.remove(i);
                    break;
                }
            }
        }
        if (b) {
            if (selectPosition != -1) {
                answerStr.add(getData().get(selectPosition).getSort());
            }
        }
        this.selectPosition = selectPosition;
    }

    public void setSelectPosition(int selectPosition, boolean isOnlySelect2, int i) {
        boolean b = true;
        this.isOnlySelect2 = isOnlySelect2;
        if (selectPosition != -1 && answerStr.size() > 0) {
            for (int j = answerStr.size() - 1; j >= 0; j--) {
                if (answerStr.get(j).equals(getData().get(selectPosition).getSort())) {
                    Log.i("teeeet", "有数据");
                    b = false;
                    answerStr.remove(j);
                    break;
                }
            }
            // Cap check: with i = 2 and answerStr [A, B], a tap on C adds nothing, while a tap on
            // A removes it; an empty list skips this check and always accepts the tap.
            if (answerStr.size() >= i) {
                b = false;
            }
        }
        if (b) {
            if (selectPosition != -1) {
                answerStr.add(getData().get(selectPosition).getSort());
            }
        }
        // Computed after the toggle, so it reflects the count the next bind will see.
        if (answerStr.size() == i) {
            noSelect = true;
        } else {
            noSelect = false;
        }

        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public List<String> getSelectString() {
        return answerStr;
    }

    /**
     * Keeps selectPosition and the review fields; only the picked labels and the cap flag are
     * reset.
     */
    public void resetAnswer() {
        if (answerStr != null) {
            answerStr.clear();
            noSelect = false;
        }
    }

    public void setSelectString(String s) {
        reviewStr = s;
    }

    public void setMyAnswerString(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setGreen(boolean isGreen) {
        this.isSetGreen = isGreen;

    }
}
