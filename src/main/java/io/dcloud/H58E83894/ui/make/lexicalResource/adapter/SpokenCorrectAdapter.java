/*
 * Binds a two-type list of spoken-answer records. Type 1 rows show a heading, and type 2 rows show
 * the author's avatar and name, the review status with score and teacher comment, and an audio
 * play control. While a type 2 row is bound, a player from
 * MediaPlayerHelp.getInstance(getContext()) is pointed at the answer audio so its onPrepared
 * callback can fill in the duration label and then release the player. Tapping the play container
 * goes through setMediaPlayerHelp, which moves the animated speaker icon from the last started row
 * to the tapped one. The pastView and mAnimationDrawable fields carry that row across taps.
 */
package io.dcloud.H58E83894.ui.make.lexicalResource.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuickMultiItemRecyclerAdapter;
import io.dcloud.H58E83894.data.commit.SopkenUserData;
import io.dcloud.H58E83894.utils.GlideUtil;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener;
import io.dcloud.H58E83894.weiget.ExpandTextView;

import java.util.List;

public class SpokenCorrectAdapter extends QuickMultiItemRecyclerAdapter<SopkenUserData> {
    /**
     * Player used for tapped playback; it is fetched on the first tap and reused after that.
     */
    private MediaPlayerHelp mediaPlayerHelp;
    /**
     * Icon of the row whose audio was last started, kept so its static icon can be restored when
     * another row is tapped or playback completes.
     */
    private ImageView pastView;
    /**
     * Animation running on pastView; it is null once playback completes or before any row has been
     * tapped.
     */
    private AnimationDrawable mAnimationDrawable;

    public SpokenCorrectAdapter(List<SopkenUserData> data) {
        super(data);
        // getItemType of each record picks the layout: 1 gives the title row and 2 gives the
        // comment row.
        addItemType(1, R.layout.item_spoken_comment_title);
        addItemType(2, R.layout.item_spoken_comment);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SopkenUserData item) {
        switch (item.getItemType()) {
            case 1:
                // In title rows the answer field holds the heading text, not an audio path.
                helper.setText(R.id.tvOnlineTitle, item.getAnswer());
                break;
            case 2:
                String etName = item.getAuthor();
                GlideUtil.loadCircleImage((ImageView) helper.getView(R.id.speak_answer_item_head_img),
                        HeadUrlUtil.TOEFLURL + item.getImage());
                helper.setText(R.id.speak_answer_item_name, etName);
                TextView praiseTv = helper.getView(R.id.speak_item_praise_tv);
                ExpandTextView expandTextView = helper.getView(R.id.txt_content);
                // The first bind of a recycled view stores its default text colors in a tag keyed
                // by the view's own id, so a status 1 row can restore them after a status 2 row
                // has turned the text red.
                if (praiseTv.getTag(R.id.speak_item_praise_tv) == null) {
                    praiseTv.setTag(R.id.speak_item_praise_tv, praiseTv.getTextColors());
                }
                // Made visible again because a recycled view may have been hidden by an earlier
                // row with another status.
                helper.getView(R.id.linear).setVisibility(View.VISIBLE);
                // The status string is trimmed and parsed, so " 1 " counts as 1, and parseInt
                // throws NumberFormatException on non-numeric text. Status 1 restores the default
                // color and hides the comment block.
                if (Integer.parseInt(item.getStatus().trim()) == 1) {
                    praiseTv.setText("点评中");
                    praiseTv.setTextColor((ColorStateList) praiseTv.getTag(R.id.speak_item_praise_tv));
                    helper.getView(R.id.liaere).setVisibility(View.GONE);
                } else if (Integer.parseInt(item.getStatus().trim()) == 2) {
                    // For status 2 a score of 85 shows as "85分" in red, along with the teacher
                    // label and the comment.
                    helper.getView(R.id.liaere).setVisibility(View.VISIBLE);
                    praiseTv.setText(item.getScore() + "分");
                    praiseTv.setTextColor(getContext().getResources().getColor(R.color.color_sup_red));
                    helper.setText(R.id.corret_teacher, item.getTeacher() + "老师评语：");
                    expandTextView.setText(item.getComment());
                } else {
                    // Any status other than 1 or 2 hides the whole status area.
                    helper.getView(R.id.linear).setVisibility(View.GONE);
                }

                // The listener is set again on every bind so it captures this row's item and
                // holder.
                helper.getView(R.id.play_audio_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Answers that start with "http" are used as they are, and all others get
                        // the resource base URL as a prefix.
                        if (item.getAnswer().startsWith("http")) {
                            setMediaPlayerHelp(item.getAnswer(), helper.getView(R.id.sp_iv));
                        } else {
                            setMediaPlayerHelp(HeadUrlUtil.TOEFLURL_RESOURCE + item.getAnswer(), helper.getView(R.id.sp_iv));
                        }
                    }
                });
                // Separate from the field: this player only reads the duration for the row's
                // label.
                final MediaPlayerHelp mediaPlayerHelp = MediaPlayerHelp.getInstance(getContext());
                if (item.getAnswer().startsWith("http")) {
                    // The same URL rule as the click handler, but it passes false where the tap
                    // path passes true.
                    mediaPlayerHelp.setPath(item.getAnswer(), false);
                } else {
                    mediaPlayerHelp.setPath((HeadUrlUtil.TOEFLURL_RESOURCE + item.getAnswer()), false);
                }
                mediaPlayerHelp.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
                    @Override
                    public void onPlayStart() {

                    }

                    @Override
                    public void onPlayPause() {

                    }

                    @Override
                    public void onPlayResume() {

                    }

                    @Override
                    public void onPlayComplete() {

                    }

                    @Override
                    public void onPlayStop() {

                    }

                    @Override
                    public void onPrepared(int second) {
                        // The value is formatted as milliseconds with the pattern mm''ss", where
                        // '' is a literal quote, so 65000 shows as 01'05".
                        helper.setText(R.id.tv_second, TimeUtils.millis2String(second, "mm''ss\""));
                        // Released as soon as the duration is known.
                        mediaPlayerHelp.destory();
                    }

                    @Override
                    public void onPlayError(String errMsg) {

                    }
                });
                break;
        }
    }

    /**
     * 开始播放音频
     *
     * @param path 音频地址
     */
    private void setMediaPlayerHelp(String path, ImageView imageView) {
        // Stops the previous row's animation and restores its static icon before the new row takes
        // over.
        if (pastView != null && mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            pastView.setImageResource(R.drawable.icon_audio_thr);
            mAnimationDrawable = null;
        }
        // Setting the animation-list resource and reading the drawable back gives the
        // AnimationDrawable to drive.
        imageView.setImageResource(R.drawable.audio_animlist);
        mAnimationDrawable = (AnimationDrawable) imageView.getDrawable();
        pastView = imageView;
        if (mediaPlayerHelp == null) {
            mediaPlayerHelp = MediaPlayerHelp.getInstance();
        }
        // true here, unlike the false passed when only the duration is probed.
        mediaPlayerHelp.setPath(path, true);
        mediaPlayerHelp.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPlayStart() {
                // The icon animates only once playback has actually started.
                mAnimationDrawable.start();
            }

            @Override
            public void onPlayPause() {

            }

            @Override
            public void onPlayResume() {

            }

            @Override
            public void onPlayComplete() {
                // Frame 0 is selected before stopping so the icon rests on its first frame. Then
                // the field is cleared and the static icon is restored.
                mAnimationDrawable.selectDrawable(0);
                mAnimationDrawable.stop();
                mAnimationDrawable = null;
                pastView.setImageResource(R.drawable.icon_audio_thr);
            }

            @Override
            public void onPlayStop() {

            }

            @Override
            public void onPrepared(int second) {

            }

            @Override
            public void onPlayError(String errMsg) {

            }
        });
    }
}
