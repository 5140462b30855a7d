package io.dcloud.H58E83894.data.word;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All word packs.
 */
public class WordPackageData {

    /**
     * The JSON key is "package", a Java keyword, so the field takes another name and maps back to
     * the key through SerializedName.
     */
    @SerializedName("package")
    private List<WordPackCateBean> packageX;

    public List<WordPackCateBean> getPackageX() {
        return packageX;
    }
}
