package io.dcloud.H58E83894.ui.common.update;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.JsonObject;

import io.dcloud.H58E83894.http.HttpUtil;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 检查新版本，有新版本时弹出 UpdateApkDialog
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
            // 检查失败时不提示，下次启动再查
        }));
    }

    /**
     * 服务器最新版本号高于当前安装版本时提示更新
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
     * 按 "." 分段比较版本号，如 "3.2.10" > "3.2.9"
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
