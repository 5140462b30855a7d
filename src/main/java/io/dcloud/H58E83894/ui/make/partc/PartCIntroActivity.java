package io.dcloud.H58E83894.ui.make.partc;

import io.dcloud.H58E83894.ui.make.listen.BaseListenIntroActivity;

/**
 * About page of the old TOEFL's Part C extensive listening column.
 */
public class PartCIntroActivity extends BaseListenIntroActivity {

    @Override
    protected String getIntro() {
        return "Part C 是老托福听力的第三部分，由较长的对话和学术讲座组成，每篇两到三分钟。\n\n"
                + "它的题材和节奏与新托福听力的讲座十分接近，是练习长篇听力的好材料："
                + "先不看原文听完整篇，记下主旨和关键细节，再对照原文逐句精听，找出没听懂的地方。\n\n"
                + "点击任意一篇即可进入精听。";
    }
}
