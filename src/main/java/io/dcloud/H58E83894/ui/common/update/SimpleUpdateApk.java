package io.dcloud.H58E83894.ui.common.update;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonObject;

import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Checks for a new version and shows UpdateApkDialog when there is one.
 */
public class SimpleUpdateApk {
    private FragmentActivity mActivity;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public SimpleUpdateApk(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public void checkVersionUpdate() {
        mCompositeDisposable.add(HttpUtil.getNewestVersion().subscribe(result -> {
            if (result.isSuccess()) {
                JsonObject data = result.getData().getAsJsonObject();
                showUpdateIfNewer(data.get("version").getAsString(), data.get("content").getAsString());
            }
        }, throwable -> {
            // A failed check says nothing; the next start checks again.
        }));
    }

    /**
     * Offers the update when the server's newest version is above the installed one.
     */
    void showUpdateIfNewer(String newestVersion, String content) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (compareVersion(newestVersion, AppUtils.getAppVersionName()) > 0) {
            UpdateApkDialog.getInstance(newestVersion, content).showDialog(mActivity.getSupportFragmentManager());
        }
    }

    /**
     * Compares versions part by part between the dots, so "3.2.10" > "3.2.9".
     */
    static int compareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void onDestory() {
        mCompositeDisposable.dispose();
        mActivity = null;
    }
}
