package io.dcloud.H58E83894.data.word;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 全部单词包
 */
public class WordPackageData {

    @SerializedName("package")
    private List<WordPackCateBean> packageX;

    public List<WordPackCateBean> getPackageX() {
        return packageX;
    }
}
