package io.dcloud.H58E83894.rx;

import com.privetix.http.app.CommonApplication;

import java.io.File;

public class ToeflConstant {

    /**
     * A downloaded question bank update package is written to this file, then read back from it
     * and parsed.
     */
    public static final String UPDATE_SUBJECT = CommonApplication.getInstance().getFilesDir().getAbsolutePath()
            + File.separator + "update" + File.separator + "update_subject.json";
}
