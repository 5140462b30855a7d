/*
 * Stand-in for RxDownload 3.x (zlc.season.rxdownload3, not served by any registry; a Kotlin
 * object there, hence INSTANCE): downloads a mission's url over OkHttp into its folder and name
 * (through a ".download" file renamed when complete), emitting Downloading statuses and then
 * Succeed or Failed. Each mission's folder and name are kept in SharedPreferences under its url,
 * so file(url) finds the file later.
 */
package zlc.season.rxdownload3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

public final class RxDownload {
    public static final RxDownload INSTANCE = new RxDownload();

    private static final long PROGRESS_PERIOD_MS = 200;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private RxDownload() {
    }

    /** The file of the mission created for this url; empty when no mission has this url. */
    public Maybe<File> file(final String url) {
        return Maybe.fromCallable(() -> {
            String saved = missions().getString(url, null);
            if (saved == null) {
                return null;
            }
            JSONObject mission = new JSONObject(saved);
            return new File(mission.getString("savePath"), mission.getString("saveName"));
        });
    }

    /**
     * Keeps the mission and, with autoStart, downloads it on an io thread: Downloading statuses,
     * then Succeed or Failed, then completion. Without autoStart it emits the mission's present
     * status: Succeed when the file is there, a plain Status otherwise.
     */
    public Flowable<Status> create(final Mission mission, final boolean autoStart) {
        return Flowable.create((FlowableEmitter<Status> emitter) -> {
            remember(mission);
            File target = new File(mission.getSavePath(), mission.getSaveName());
            if (!autoStart || target.exists() && !mission.getOverwrite()) {
                emitter.onNext(target.exists() ? new Succeed(target.length(), target.length()) : new Status(0, 0));
                emitter.onComplete();
                return;
            }
            try {
                long size = fetch(mission.getUrl(), target, emitter);
                emitter.onNext(new Succeed(size, size));
            } catch (IOException e) {
                emitter.onNext(new Failed(0, 0));
            }
            emitter.onComplete();
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io());
    }

    private long fetch(String url, File target, FlowableEmitter<Status> emitter) throws IOException {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("not an http(s) url: " + url);
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = new File(target.getPath() + ".download");
        try (Response response = client.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            long total = Math.max(0, body.contentLength());
            long received = 0;
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (emitter.isCancelled()) {
                        throw new IOException("download of " + url + " cancelled");
                    }
                    out.write(buffer, 0, n);
                    received += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_PERIOD_MS) {
                        lastReport = now;
                        emitter.onNext(new Downloading(received, total));
                    }
                }
            } catch (IOException e) {
                part.delete();
                throw e;
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            return received;
        }
    }

    private void remember(Mission mission) throws JSONException, ReflectiveOperationException {
        JSONObject saved = new JSONObject();
        saved.put("savePath", mission.getSavePath());
        saved.put("saveName", mission.getSaveName());
        missions().edit().putString(mission.getUrl(), saved.toString()).apply();
    }

    private static SharedPreferences missions() throws ReflectiveOperationException {
        // The app never hands this library a Context, so the application comes from ActivityThread.
        Application app = (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        return app.getSharedPreferences("rxdownload3_missions", Context.MODE_PRIVATE);
    }
}
