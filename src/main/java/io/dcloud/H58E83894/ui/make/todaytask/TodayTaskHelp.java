package io.dcloud.H58E83894.ui.make.todaytask;

import android.text.TextUtils;

import com.privetix.http.api.HeadUrlUtil;

import io.dcloud.H58E83894.data.make.core.CoreAnswerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the today-task screens share: resource paths and the options of a choice question.
 */
public final class TodayTaskHelp {

    private TodayTaskHelp() {
    }

    /**
     * Audio and image paths from the server may be relative to the resource host.
     */
    public static String resolve(String path) {
        return path.startsWith("http") ? path : HeadUrlUtil.TOEFLURL_RESOURCE + path;
    }

    /**
     * A question's options for CoreAdapter, none marked yet.
     */
    public static List<CoreAnswerBean> options(List<String> texts) {
        List<CoreAnswerBean> options = new ArrayList<>();
        if (texts != null) {
            for (String text : texts) {
                CoreAnswerBean bean = new CoreAnswerBean();
                bean.setContent(text);
                options.add(bean);
            }
        }
        return options;
    }

    /**
     * Marks the right option 1 (green) and a wrong choice 2 (red); true when the choice is right.
     */
    public static boolean mark(List<CoreAnswerBean> options, String answer, int chosen) {
        boolean right = false;
        for (int i = 0; i < options.size(); i++) {
            CoreAnswerBean bean = options.get(i);
            if (TextUtils.equals(bean.getContent(), answer)) {
                bean.setStatus(1);
                right = i == chosen;
            } else if (i == chosen) {
                bean.setStatus(2);
            }
        }
        return right;
    }
}
