/*
 * Builds the directory cache/lgw/<name> under the app's internal data folder, creates any missing
 * directories, logs the path and returns it as a File.
 */
package io.dcloud.H58E83894.utils.audio;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class CachesUtil {
    public static final String AUDIO = "audio";

    public static File getMediaCacheFile(String name){
        String path = PathUtils.getInternalAppDataPath() + File.separator + "cache" + File.separator + "lgw" + File.separator + name;
        File f = new File(path);
        if(!f.exists()){
            f.mkdirs();
        }
        LogUtils.d("CachesUtil","getMediaCacheFile ; " + path);
        return f;
    }

}
