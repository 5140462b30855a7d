/*
 * An attached popup for word-study settings: auto play, US or UK voice, showing translations and
 * keyboard sound, plus a row that opens the font-size screen. init loads the switch states from
 * SharedPref. Each switch change goes straight to the listener. All four values are written back
 * to SharedPref only when the popup dismisses. The voice is stored as an int: checked means
 * VOICE_US (1), unchecked means VOICE_UK (2). showPop builds the XPopup wrapper once, anchored to
 * the view it is given, and reuses it on later calls.
 */
package io.dcloud.H58E83894.word.pop;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ui.center.setting.FontSizeSettingActivity;
import io.dcloud.H58E83894.utils.SharedPref;

/**
 * 单词页面更多设置弹框
 */
public class WordSettingPop extends AttachPopupView {

    /**
     * Set on the first showPop. While it is non-null, later calls just show this popup again, with
     * the first anchor view.
     */
    private BasePopupView basePopupView;
    private TextView tvVoiceType;
    private SwitchCompat scAutoPlay,scVoice,scTranslate,scKeybordVoice;
    private LinearLayout llMoreSwitch;
    private OnWordSettingListener onWordSettingListener;
    /**
     * Voice codes shared with SharedPref and with the listener's onVoice.
     */
    public static final int VOICE_US=1;
    public static final int VOICE_UK=2;
    private boolean isHideMark=false;

    public WordSettingPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvVoiceType = (TextView) findViewById(R.id.tvVoiceType);
        scAutoPlay = (SwitchCompat) findViewById(R.id.scAutoPlay);
        scVoice = (SwitchCompat) findViewById(R.id.scVoice);
        scTranslate = (SwitchCompat) findViewById(R.id.scTranslate);
        scKeybordVoice = (SwitchCompat) findViewById(R.id.scKeybordVoice);
        llMoreSwitch = (LinearLayout) findViewById(R.id.llMoreSwitch);

        // Listeners are attached here, before init calls setChecked. A setChecked call that
        // changes a switch's value therefore also fires its listener.
        scAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onWordSettingListener!=null){
                    onWordSettingListener.onAutoPlay(isChecked);
                }
            }
        });
        scVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onWordSettingListener!=null){
                    // scVoice.isChecked() equals isChecked here, so checked sends 1 (US) and
                    // unchecked sends 2 (UK).
                    onWordSettingListener.onVoice(scVoice.isChecked()?VOICE_US:VOICE_UK);
                }
                // The label is refreshed after the listener runs, so it always matches the switch.
                setVoiceText();
            }
        });
        scTranslate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onWordSettingListener!=null){
                    onWordSettingListener.onTranslate(isChecked);
                }
            }
        });
        scKeybordVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(onWordSettingListener!=null){
                    onWordSettingListener.onWordKeyboardVoice(isChecked);
                }
            }
        });
        llMoreSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the font-size settings screen using the popup's context.
                getContext().startActivity(new Intent(getContext(), FontSizeSettingActivity.class));
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        // Switches are reloaded from preferences on each init, reading the views found in
        // onCreate.
        scAutoPlay.setChecked(SharedPref.getWordIsAutoPlay());
        scKeybordVoice.setChecked(SharedPref.getWordKeybordVoice());
        // Any stored value other than VOICE_US leaves the switch unchecked. For example, a stored
        // 0 shows UK and is saved back as 2 on dismiss.
        scVoice.setChecked(SharedPref.getWordVoice()==VOICE_US);
        scTranslate.setChecked(SharedPref.getWordIsShowTranlate());
        setVoiceText();
    }

    private void setVoiceText(){
        // Checked shows the US label and unchecked shows the UK label, matching the codes sent in
        // onVoice.
        tvVoiceType.setText(scVoice.isChecked()?"（美音）":"（英音）");
    }

    /**
     * 弹出单词设置弹框
     */
    public void showPop(View view){
        if (basePopupView!=null){
            // The view argument is ignored on this path, so the popup stays attached where it was
            // first anchored.
            show();
        }else {
            basePopupView=new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .dismissOnTouchOutside(true)
                    .popupType(PopupType.AttachView)
                    .atView(view)
                    .hasShadowBg(false)
                    .asCustom(WordSettingPop.this)
                    .show();
        }
    }

    public void setOnWordSettingListener(OnWordSettingListener onWordSettingListener) {
        this.onWordSettingListener = onWordSettingListener;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("点击","消失");
        // Saved on every dismiss, whether or not anything changed. The listener has already seen
        // each change as it happened.
        SharedPref.setWordIsAutoPlay(scAutoPlay.isChecked());
        SharedPref.setWordVoiceType(scVoice.isChecked()?VOICE_US:VOICE_UK);
        SharedPref.setWordKeybordVoice(scKeybordVoice.isChecked());
        SharedPref.setWordIsShowTranlate(scTranslate.isChecked());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_word_more;
    }

    /**
     * Callbacks fired live from the switches. Persisting the values is done by this popup itself
     * on dismiss.
     */
    public interface OnWordSettingListener{
        /**
         * 自动发音
         * @param isPlay
         */
        void onAutoPlay(boolean isPlay);

        /**
         * 键盘是否有声音
         */
        void onWordKeyboardVoice(boolean isVoice);

        /**
         * 默认语音设置 美音还是英音
         * @param voiceType
         */
        void onVoice(int voiceType);

        /**
         * 默认释义是否显示
         * @param isShow
         */
        void onTranslate(boolean isShow);

        /**
         * 标记
         */
        void onMark();

    }
}
