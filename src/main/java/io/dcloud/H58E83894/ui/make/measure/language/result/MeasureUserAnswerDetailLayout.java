/*
 * Shows a word's two pronunciation lines, each with a text view and a play icon, and turns a tap
 * on either row into an audio URL handed to the caller. setText splits the description at closing
 * brackets into the two lines and then registers this view as the click handler for all four
 * views. onClick takes the text before the first opening bracket, removes its whitespace, formats
 * it into the URL template and starts a wave animation on that row's icon. Playback itself is left
 * to the OnPlayListener set through setListenWordListener, which receives the URL and the running
 * animation.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H58E83894.R;

public class MeasureUserAnswerDetailLayout extends LinearLayout implements View.OnClickListener {

    private View view;
    private TextView tvDes;
    private TextView tvDes2;
    private ImageView ivPlay1;
    private ImageView ivPlay2;
    private OnPlayListener listener;
    /**
     * The %s slot is filled with the word in onClick through String.format.
     */
    private String listenWordUrlBase = "http://dict.youdao.com/dictvoice?audio=%s";
    /**
     * Holds the URL built by the most recent tap.
     */
    private String listenWordUrl;
    /**
     * One animation per play icon, created on that row's first tap and reused afterwards.
     */
    private AnimationDrawable mAnimationDrawable;
    private AnimationDrawable mAnimationDrawable2;

    public MeasureUserAnswerDetailLayout(Context context) {
        this(context, null);
    }

    public MeasureUserAnswerDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureUserAnswerDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated into this layout itself, so the four child views are looked up directly on it.
        view = LayoutInflater.from(context).inflate(R.layout.activity_measure_user_answer_detail_listen_word, this, true);
        tvDes = view.findViewById(R.id.tv_des);
        tvDes2 = view.findViewById(R.id.tv_des_2);
        ivPlay1 = view.findViewById(R.id.iv_play_1);
        ivPlay2 = view.findViewById(R.id.iv_play_2);
    }

    public void setText(String des) {

        //一般为这种格式【wendy [w?ndi] n. 温迪（女子名）】
        //【Elm Elm Elm [elm]] n. [植]榆树
        Log.d("测试车", des);
        // For ab [x] cd [y] the pieces are ab [x and  cd [y; each gets ] back and all whitespace
        // is removed, giving ab[x] and cd[y]. Text with no ] or only one piece leaves both lines
        // unchanged.
        if (des.contains("]")) {
            String[] temp = des.split("]");
            if (temp.length > 1) {
                String one = temp[0] + "]";
                String two = temp[1] + "]";
                tvDes.setText(one.trim().replaceAll("\\s*", ""));
                tvDes2.setText(two.trim().replaceAll("\\s*", ""));
                Log.d("测试车A", one);
                Log.d("测试车B", two);
            }
        }
        // Click handlers are attached here rather than in the constructor, so taps do nothing
        // until setText has run; they are attached whether or not the text was split.
        tvDes.setOnClickListener(this);
        tvDes2.setOnClickListener(this);
        ivPlay1.setOnClickListener(this);
        ivPlay2.setOnClickListener(this);
    }


    public void setListenWordListener(OnPlayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_des:
            case R.id.iv_play_1: {
                Log.d("测试车A", tvDes.getText().toString());
                // The word is the text before the first [, so ab[x] gives ab.
                String[] temp = tvDes.getText().toString().split("\\[");
                if (temp.length > 0) {
                    // All whitespace is removed from the word before it fills the %s slot.
                    listenWordUrl = String.format(listenWordUrlBase, temp[0].replaceAll("\\s*", ""));
                    Log.d("测试车APlay", listenWordUrl);
                    // The wave drawable is set on the icon only once; later taps restart the same
                    // AnimationDrawable.
                    if (mAnimationDrawable == null) {
                        ivPlay1.setImageResource(R.drawable.audio_animlist_wave_skill);
                        mAnimationDrawable = (AnimationDrawable) ivPlay1.getDrawable();
                    }
                    mAnimationDrawable.start();

                    // Without a listener the animation still starts but no audio is requested.
                    if (listener != null) {
                        listener.onPlay(listenWordUrl, mAnimationDrawable);
                    }
                }
                break;
            }
            // Mirrors the first row, using tvDes2, ivPlay2 and the second animation.
            case R.id.tv_des_2:
            case R.id.iv_play_2: {
                Log.d("测试车B", tvDes2.getText().toString());
                String[] temp = tvDes2.getText().toString().split("\\[");
                if (temp.length > 0) {
                    listenWordUrl = String.format(listenWordUrlBase, temp[0].replaceAll("\\s*", ""));
                    Log.d("测试车APlay", listenWordUrl);
                    if (mAnimationDrawable2 == null) {
                        ivPlay2.setImageResource(R.drawable.audio_animlist_wave_skill);
                        mAnimationDrawable2 = (AnimationDrawable) ivPlay2.getDrawable();
                    }
                    mAnimationDrawable2.start();

                    if (listener != null) {
                        listener.onPlay(listenWordUrl, mAnimationDrawable2);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Receives the formatted audio URL and the animation already started on the tapped row's icon.
     */
    public interface OnPlayListener {
        void onPlay(String listenWord, AnimationDrawable animationDrawable);
    }
}
