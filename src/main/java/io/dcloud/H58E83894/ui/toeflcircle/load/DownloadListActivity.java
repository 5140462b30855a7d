/*
 * Downloads one file from a URL passed in the intent and reports progress in a text view.
 * DownloadUtil runs the download with RxDownload and RxPermissions and calls back with status
 * updates, a failure message or completion. Completion sets isComplete and reveals the open
 * button, which then opens the local copy named after the URL's last segment.
 */
package io.dcloud.H58E83894.ui.toeflcircle.load;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.ToeflApplication;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.http.callback.RequestImp;
import io.dcloud.H58E83894.permission.RxPermissions;
import io.dcloud.H58E83894.utils.DownloadUtil;
import io.dcloud.H58E83894.utils.FileUtil;
import io.dcloud.H58E83894.utils.OpenFileUtil;

import java.io.File;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Downloads a post's attachment and shows the progress; once done, the file can be opened.
 */
public class DownloadListActivity extends BaseActivity {
    private String url;
    private TextView progressTv;
    private TextView openTv;
    /**
     * Set only in requestComplete; the open button checks it, so a tap before completion does
     * nothing.
     */
    private boolean isComplete;

    public static void startDownloadAct(Context context, String url, String title) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list);
        url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.tv_file_name)).setText(getIntent().getStringExtra("title"));
        progressTv = findViewById(R.id.tv_progress);
        openTv = findViewById(R.id.tv_open);
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        openTv.setOnClickListener(v -> {
            if (isComplete) {
                OpenFileUtil.openFile(getLocalFile(), this);
            }
        });
        // Stays hidden until requestComplete shows it.
        openTv.setVisibility(View.GONE);
        startDownload();
    }

    private File getLocalFile() {
        // The file name is the URL's last path segment, for example ".../docs/a.pdf" becomes
        // "a.pdf". A URL without '/' gives index -1 + 1 = 0, so the whole URL is used.
        return new File(FileUtil.getDownloadPath(ToeflApplication.getInstance()), url.substring(url.lastIndexOf('/') + 1));
    }

    private void startDownload() {
        RxDownload rxDownload = RxDownload.getInstance(this);
        // This is the same folder that getLocalFile uses when the open button is tapped.
        rxDownload.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()));
        progressTv.setText("准备下载");
        DownloadUtil.download(url, rxDownload, new RxPermissions(this), new RequestImp<DownloadStatus>() {
            @Override
            public void requestSuccess(DownloadStatus status) {
                progressTv.setText("下载中 " + status.getPercent());
            }

            @Override
            public void requestFail(String failInfo) {
                progressTv.setText("下载失败");
                toastShort(failInfo);
            }

            @Override
            public void requestComplete() {
                isComplete = true;
                progressTv.setText("下载完成");
                openTv.setVisibility(View.VISIBLE);
            }
        });
    }
}
