/*
 * Asks the system to view a local file: the MIME type comes from the lower-cased extension,
 * UriUtils.file2Uri turns the file into a Uri, and the viewer is granted read access to it.
 */
package com.privetix.tencentlive.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded class file in an app that can show it, chosen by the file's extension.
 */
public class LiveOpenFileUtil {

    public static void openFile(File file, Context context) {
        if (file == null || !file.exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Takes the text after the last dot, so "notes.PDF" gives "pdf" and a name without a dot
        // gives an empty extension.
        String extension = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "*/*";
        }
        Uri uri = UriUtils.file2Uri(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // NEW_TASK lets a Context that is not an activity start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开该文件的应用");
        }
    }
}
