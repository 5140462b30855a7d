/*
 * Centred popup that shows a similar word's spelling, phonetic and translation and can play its US
 * pronunciation. setKeyWords must be called before the popup is shown, because init fetches the
 * word's details over HTTP using that entry's word. On success setUi fills the views and keeps the
 * result so the play button has audio to play. showPop creates the XPopup wrapper once and
 * re-shows it afterwards.
 */
package io.dcloud.H58E83894.word.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.http.data.BaseResult;
import com.privetix.http.net.BaseObserver;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupType;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.data.word.WordDetailInfo;
import io.dcloud.H58E83894.data.word.WordInfoBean;
import io.dcloud.H58E83894.data.word.WordQueryData;
import io.dcloud.H58E83894.http.HttpUtil;
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelp;

/**
 * 形似词弹窗
 *
 */
public class ShapeWordDialog extends CenterPopupView {
    private TextView name;
    private TextView phonogram;
    private TextView tvEnglish;
    private TextView tvChinese;
    private TextView word;
    private LinearLayout play;
    private ImageView cancel;
    /**
     * Set only by setUi.
     */
    private WordInfoBean data;
    private BasePopupView show;
    /**
     * Source of the word that getData looks up.
     */
    private WordDetailInfo.SimilarWords similarWords;

    public void showPop() {
        if (show != null) {
            show();
            return;
        } else {
            // Soft input is not opened automatically; unlike CommonTextTipAndClickPop, outside
            // touches keep XPopup's default behaviour.
            show = new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .popupType(PopupType.Bottom)
                    .asCustom(this)
                    .show();
        }
    }

    public void setKeyWords(WordDetailInfo.SimilarWords word) {
        similarWords = word;
    }

    public ShapeWordDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    public void initView() {
        word = findViewById(R.id.word);
        phonogram = findViewById(R.id.phonogram);
        name = findViewById(R.id.name);
        tvEnglish = findViewById(R.id.tvEnglish);
        tvChinese = findViewById(R.id.tvChinese);
        play = findViewById(R.id.play);
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // word info is loaded asynchronously and may not have arrived yet
                if (data != null) {
                    // Only the US audio path is played.
                    MediaPlayerHelp.getInstance().setPath(data.getUs_audio(), true);
                }
            }
        });

    }
    @Override
    protected void init() {
        super.init();
        getData();
    }

    private void getData() {
        // Only onSuccess is overridden, so a failed request leaves the views as laid out and data
        // stays null.
        HttpUtil.getWordInfo(similarWords.getWord())
                .subscribe(new BaseObserver<BaseResult<WordQueryData>>() {
                    @Override
                    protected void onSuccess(BaseResult<WordQueryData> data) {
                        setUi(data.getData().getWords());
                    }
                });
    }

    private void setUi(WordInfoBean words) {
        data = words;
        word.setText(words.getWord());
        // Prefers the UK phonetic and falls back to the US one when the UK value is null or empty.
        phonogram.setText(!TextUtils.isEmpty(words.getPhonetic_uk()) ? words.getPhonetic_uk() : words.getPhonetic_us());
        name.setText(words.getTranslate());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_word_detail_word_similar_pop;
    }
}
