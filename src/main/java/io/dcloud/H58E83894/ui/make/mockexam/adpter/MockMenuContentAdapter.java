/*
 * Renders mock exam menu entries in one of two row layouts, chosen by each item's type. Type 0
 * rows show progress and up to two action buttons, and type 1 rows show a status tag, progress and
 * an average rate. In both layouts, the item's complete value selects one of three states (0 not
 * started, 1 interrupted, 2 finished) that sets text, visibility and colours. Any other complete
 * value changes none of these views, so a recycled row keeps what the previously bound item set.
 */
package io.dcloud.H58E83894.ui.make.mockexam.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuickMultiItemRecyclerAdapter;
import io.dcloud.H58E83894.data.MockMenuChildData;

import java.util.List;

public class MockMenuContentAdapter extends QuickMultiItemRecyclerAdapter<MockMenuChildData> {

    public MockMenuContentAdapter(List<MockMenuChildData> data) {
        super(data);
        // These two type ids are the same values convert switches on: 1 gets the plain content row
        // and 0 gets the all-content row.
        addItemType(1, R.layout.item_mock_menu_content_layout);
        addItemType(0, R.layout.item_mock_menu_all_content_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockMenuChildData item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 0:
                helper.setText(R.id.itemTitle, item.getName());
                // Progress reads as done over total. For example, doValue 3 and num 10 give
                // "已做3/10".
                helper.setText(R.id.questionInfoTv,  "已做" + item.getDoValue() + "/" + item.getNum());
                TextView contentBtn = helper.getView(R.id.tv_begin_or_restart);
                TextView onContinueMore = helper.getView(R.id.tv_continue_or_show_more);
                switch (item.getComplete()) {
                    // Not started: only the begin button is shown, labelled to start the exam, and
                    // the second button is hidden.
                    case 0:
                        contentBtn.setVisibility(View.VISIBLE);
                        contentBtn.setText("开始模考");
                        onContinueMore.setVisibility(View.GONE);
                        break;
                    // Interrupted: the begin button is hidden, and the second button offers to
                    // continue, with red text and a red outline.
                    case 1:
                        contentBtn.setVisibility(View.GONE);
                        onContinueMore.setVisibility(View.VISIBLE);
                        onContinueMore.setText("继续模考");
                        onContinueMore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_sup_red));
                        onContinueMore.setBackgroundResource(R.drawable.shape_bg_tra_corner2_stork1px_red);
                        break;
                    // Finished: both buttons show, one to retake the exam and one, in green, to
                    // view the explanations.
                    case 2:
                        contentBtn.setVisibility(View.VISIBLE);
                        contentBtn.setText("重新模考");
                        onContinueMore.setVisibility(View.VISIBLE);
                        onContinueMore.setText("查看详解");
                        onContinueMore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_sup_green));
                        onContinueMore.setBackgroundResource(R.drawable.shape_bg_tra_corner2_stork1px_green);
                        break;
                }
                break;
            case 1:
                helper.setText(R.id.itemTitle, item.getName());
                TextView itemStatus = helper.getView(R.id.itemStatus);
                // The tag is hidden for 0, shown red as interrupted for 1, and shown green as
                // finished for 2.
                switch (item.getComplete()) {
                    case 0:
                        itemStatus.setVisibility(View.GONE);
                        break;
                    case 1:
                        itemStatus.setVisibility(View.VISIBLE);
                        itemStatus.setText("中断");
                        itemStatus.setBackgroundResource(R.drawable.shape_tv_red_lefttop_right_coner);
                        break;
                    case 2:
                        itemStatus.setVisibility(View.VISIBLE);
                        itemStatus.setText("完成");
                        itemStatus.setBackgroundResource(R.drawable.shape_tv_green_lefttop_right_coner);
                        break;
                }

                // The rate is printed as given, followed by a space and a percent sign. For
                // example, doValue 4, num 20 and rate 75 give "已做4/20  |  平均正确率: 75 %".
                helper.setText(R.id.questionInfoTv, "已做" + item.getDoValue() + "/" + item.getNum() + "  |  平均正确率: " + item.getRate() + " %");
                break;
        }
    }
}
