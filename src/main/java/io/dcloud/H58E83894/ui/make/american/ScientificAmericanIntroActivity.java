/*
 * Supplies the fixed Chinese text that BaseListenIntroActivity shows on this listening column's
 * introduction page.
 */
package io.dcloud.H58E83894.ui.make.american;

import io.dcloud.H58E83894.ui.make.listen.BaseListenIntroActivity;

/**
 * About page of the Scientific American extensive listening column.
 */
public class ScientificAmericanIntroActivity extends BaseListenIntroActivity {

    @Override
    protected String getIntro() {
        // The double newlines leave a blank line between paragraphs, because the whole string goes
        // into one TextView.
        return "科学美国人（Scientific American）60秒科学节目，每期一分钟左右，内容涵盖科学、自然和技术。\n\n"
                + "托福听力的讲座大量取材于自然科学与社会科学，这些短小的科普音频语速自然、用词地道，"
                + "适合作为日常泛听材料：先完整听一遍把握主旨，再结合原文逐句精听，积累学科词汇和常见表达。\n\n"
                + "栏目按“科学”“自然”“技术”分类，点击任意一篇即可进入精听。";
    }
}
