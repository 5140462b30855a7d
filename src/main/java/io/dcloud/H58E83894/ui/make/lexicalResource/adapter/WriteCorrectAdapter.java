/*
 * Binds a two-type list of written-answer records. Type 1 rows show a heading, and type 2 rows
 * show the avatar and name, the review status with score and teacher comment, and a tappable entry
 * that opens the answer as an image. When the author name is empty, the name of the user stored by
 * Account is used instead. The answer field is treated as an image path under the TOEFLURL base
 * and is opened full-screen in ImagePagerActivity, sized to the display.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuickMultiItemRecyclerAdapter;
import io.dcloud.H58E83894.data.commit.SopkenUserData;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.ui.toeflcircle.ImagePagerActivity;
import io.dcloud.H58E83894.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class WriteCorrectAdapter extends QuickMultiItemRecyclerAdapter<SopkenUserData> {

    public WriteCorrectAdapter(List<SopkenUserData> data) {
        super(data);
        addItemType(1, R.layout.item_spoken_comment_title);
        addItemType(2, R.layout.easpeak_corret_item_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SopkenUserData item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tvOnlineTitle, item.getAnswer());
                break;
            case 2:
                String etName = item.getAuthor();
                UserNewData userNewData = Account.getUser();
                // TextUtils.isEmpty covers both null and "", and in either case the stored user's
                // name is shown.
                etName = TextUtils.isEmpty(etName) ? userNewData.getUserName() : etName;
                GlideUtil.loadCircleImage((ImageView) helper.getView(R.id.speak_answer_item_head_img),
                        HeadUrlUtil.TOEFLURL + item.getImage());
                helper.setText(R.id.speak_answer_item_name, etName);
                TextView praiseTv = helper.getView(R.id.speak_item_praise_tv);
                // The first bind of a recycled view stores its default text colors under its own
                // id, so status 1 rows can undo the red applied by status 2.
                if (praiseTv.getTag(R.id.speak_item_praise_tv) == null) {
                    praiseTv.setTag(R.id.speak_item_praise_tv, praiseTv.getTextColors());
                }
                // Status 1 restores the default color and hides both the comment text and the
                // linear block.
                if (Integer.parseInt(item.getStatus().trim()) == 1) {
                    praiseTv.setText("点评中");
                    praiseTv.setTextColor((ColorStateList) praiseTv.getTag(R.id.speak_item_praise_tv));
                    helper.getView(R.id.txt_content).setVisibility(View.GONE);
                    helper.getView(R.id.linear).setVisibility(View.GONE);
                } else if (Integer.parseInt(item.getStatus().trim()) == 2) {
                    // For status 2 a score of 90 shows as "90分". The comment view gets the teacher
                    // name, "老师评语：", a newline and then the comment.
                    praiseTv.setText(item.getScore() + "分");
                    helper.getView(R.id.linear).setVisibility(View.VISIBLE);
                    helper.getView(R.id.txt_content).setVisibility(View.VISIBLE);
                    praiseTv.setTextColor(getContext().getResources().getColor(R.color.color_sup_red));
                    helper.setText(R.id.txt_content, item.getTeacher() + "老师评语：\n" + item.getComment());
                } else {
                    // Only the linear block is hidden here, so txt_content keeps the visibility
                    // left by the previous binding of this view.
                    helper.getView(R.id.linear).setVisibility(View.GONE);
                }
                // Built once per bind and captured by the click listener below.
                final String url = HeadUrlUtil.TOEFLURL + item.getAnswer();
                helper.getView(R.id.speaks_answer_item_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A one-image list is opened at index 0, with the display's full width and
                        // height as the target size.
                        List<String> imgList = new ArrayList<>();
                        imgList.add(url);
                        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                        int screenWidth = windowManager.getDefaultDisplay().getWidth();
                        int screenHeight = windowManager.getDefaultDisplay().getHeight();
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(screenWidth, screenHeight);
                        ImagePagerActivity.startImagePagerActivity(getContext(), imgList, 0, imageSize);
                    }
                });
                break;
        }
    }
}
