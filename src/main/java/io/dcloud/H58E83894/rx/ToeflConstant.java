package io.dcloud.H58E83894.rx;

import com.privetix.http.app.CommonApplication;

import java.io.File;

public class ToeflConstant {

    /**
     * 下载的题库更新包写到这个文件，再从这里读出来解析
     */
    public static final String UPDATE_SUBJECT = CommonApplication.getInstance().getFilesDir().getAbsolutePath()
            + File.separator + "update" + File.separator + "update_subject.json";
}
