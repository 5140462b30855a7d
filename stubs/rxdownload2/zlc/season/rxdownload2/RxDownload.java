/*
 * Stand-in for RxDownload 2.x (zlc.season.rxdownload2, not served by any registry): downloads
 * files over OkHttp into the save path (a ".download" file renamed when complete), retrying a
 * failed download up to the retry count. Each url has a record (flag, folder, name, sizes) in a
 * SQLite table and a stream of events: 9992 while queued or downloading, with the progress, then
 * 9995 when complete or 9990 when failed. A url with no complete file on disk reports 9990.
 * "Service" downloads run in the background on a pool of maxThread threads; download() runs the
 * download as its own Observable of progress.
 */
package zlc.season.rxdownload2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.db.DataBaseHelper;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;
import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class RxDownload {
    private static final long PROGRESS_PERIOD_MS = 200;
    @SuppressLint("StaticFieldLeak")
    private static volatile RxDownload instance;

    private final Context context;
    private final DataBaseHelper dataBase;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final ThreadPoolExecutor servicePool =
            new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private final Map<String, Subject<DownloadEvent>> events = new ConcurrentHashMap<>();
    /** The urls being downloaded now, each with its "cancelled" mark. */
    private final Map<String, AtomicBoolean> active = new ConcurrentHashMap<>();
    private volatile String defaultSavePath;
    private volatile int maxRetryCount = 3;

    private RxDownload(Context context) {
        this.context = context.getApplicationContext();
        this.dataBase = new DataBaseHelper(this.context);
        servicePool.allowCoreThreadTimeOut(true);
    }

    public static RxDownload getInstance(Context context) {
        if (instance == null) {
            synchronized (RxDownload.class) {
                if (instance == null) {
                    instance = new RxDownload(context);
                }
            }
        }
        return instance;
    }

    /** The folder downloads go to. */
    public RxDownload defaultSavePath(String savePath) {
        this.defaultSavePath = savePath;
        return this;
    }

    /** How many more times a failed download is tried. */
    public RxDownload maxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
        return this;
    }

    /** How many service downloads run at the same time. */
    public RxDownload maxThread(int maxThread) {
        int size = Math.max(1, maxThread);
        if (size > servicePool.getMaximumPoolSize()) {
            servicePool.setMaximumPoolSize(size);
            servicePool.setCorePoolSize(size);
        } else {
            servicePool.setCorePoolSize(size);
            servicePool.setMaximumPoolSize(size);
        }
        return this;
    }

    /**
     * Downloads the bean's url when subscribed, emitting the progress; the last status has the
     * download size equal to the total size. The bean's save path and name are filled in.
     */
    public Observable<DownloadStatus> download(final DownloadBean bean) {
        return Observable.create((ObservableEmitter<DownloadStatus> emitter) -> {
            if (bean.getSavePath() == null) {
                bean.setSavePath(savePath());
            }
            if (bean.getSaveName() == null) {
                bean.setSaveName(saveName(bean.getUrl()));
            }
            AtomicBoolean cancelled = new AtomicBoolean();
            active.put(bean.getUrl(), cancelled);
            try {
                run(bean.getUrl(), bean.getSavePath(), bean.getSaveName(), null, bean.getExtra1(), cancelled, emitter::onNext);
                emitter.onComplete();
            } catch (IOException e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Queues the urls for download in the background when subscribed; urls already complete on
     * disk or already downloading are not fetched again. Progress comes from receiveDownloadStatus.
     */
    public Observable<?> serviceMultiDownload(final String missionId, final List<String> urls) {
        return Observable.fromCallable(() -> {
            final String savePath = savePath();
            for (final String url : urls) {
                DownloadRecord record = dataBase.read(url);
                if (record != null && record.getFlag() == DownloadFlag.COMPLETED && fileOf(record).exists()
                        && !active.containsKey(url)) {
                    subject(url).onNext(new DownloadEvent(DownloadFlag.COMPLETED, record.getStatus()));
                    continue;
                }
                final AtomicBoolean cancelled = new AtomicBoolean();
                if (active.putIfAbsent(url, cancelled) != null) {
                    continue;
                }
                subject(url).onNext(new DownloadEvent(DownloadFlag.STARTED, new DownloadStatus(0, 0)));
                servicePool.execute(() -> {
                    try {
                        run(url, savePath, saveName(url), missionId, null, cancelled, null);
                    } catch (IOException ignored) {
                        // reported as a 9990 event
                    }
                });
            }
            return missionId;
        });
    }

    /** The events of a url: first its present state, then each change. Delivered on the main thread. */
    public Observable<DownloadEvent> receiveDownloadStatus(String url) {
        return subject(url).observeOn(AndroidSchedulers.mainThread());
    }

    /** The record of a url; a url never downloaded gives a record with no file and flag 9990. */
    public Observable<DownloadRecord> getDownloadRecord(final String url) {
        return Observable.fromCallable(() -> {
            DownloadRecord record = dataBase.read(url);
            return record != null ? record
                    : new DownloadRecord(url, null, null, DownloadFlag.FAILED, new DownloadStatus(0, 0));
        });
    }

    public Observable<List<DownloadRecord>> getTotalDownloadRecords() {
        return Observable.fromCallable(dataBase::readAll);
    }

    /**
     * Stops the url's download if it runs, forgets its record and, with deleteFile, deletes its
     * file. This takes effect at once (the app calls it without subscribing); the returned
     * Observable emits the url.
     */
    public Observable<?> deleteServiceDownload(String url, boolean deleteFile) {
        AtomicBoolean cancelled = active.get(url);
        if (cancelled != null) {
            cancelled.set(true);
        }
        DownloadRecord record = dataBase.read(url);
        if (record != null && deleteFile) {
            fileOf(record).delete();
            partOf(fileOf(record)).delete();
        }
        dataBase.delete(url);
        subject(url).onNext(new DownloadEvent(DownloadFlag.FAILED, new DownloadStatus(0, 0)));
        return Observable.just(url);
    }

    private interface ProgressSink {
        void onProgress(DownloadStatus status);
    }

    /**
     * Downloads a url with its retries, keeping its record and events up to date; the url is in
     * the active map with its cancel mark until this returns.
     */
    private void run(String url, String savePath, String saveName, String missionId, String extra1,
                     AtomicBoolean cancelled, ProgressSink sink) throws IOException {
        if (cancelled.get()) {
            active.remove(url, cancelled);
            throw new IOException("download of " + url + " cancelled");
        }
        dataBase.insertOrReplace(url, saveName, savePath, DownloadFlag.STARTED, missionId, extra1);
        Subject<DownloadEvent> subject = subject(url);
        DownloadStatus start = new DownloadStatus(0, 0);
        subject.onNext(new DownloadEvent(DownloadFlag.STARTED, start));
        if (sink != null) {
            sink.onProgress(start);
        }
        File target = new File(savePath, saveName);
        IOException failure = null;
        try {
            for (int attempt = 0; attempt <= maxRetryCount && !cancelled.get(); attempt++) {
                try {
                    DownloadStatus done = fetch(url, target, cancelled, status -> {
                        subject.onNext(new DownloadEvent(DownloadFlag.STARTED, status));
                        if (sink != null) {
                            sink.onProgress(status);
                        }
                    });
                    dataBase.update(url, DownloadFlag.COMPLETED, done);
                    if (sink != null) {
                        sink.onProgress(done);
                    }
                    subject.onNext(new DownloadEvent(DownloadFlag.COMPLETED, done));
                    return;
                } catch (IOException e) {
                    failure = e;
                }
            }
        } finally {
            active.remove(url, cancelled);
        }
        if (failure == null) {
            failure = new IOException("download of " + url + " cancelled");
        }
        if (!cancelled.get()) {
            dataBase.update(url, DownloadFlag.FAILED, new DownloadStatus(0, 0));
            subject.onNext(new DownloadEvent(DownloadFlag.FAILED, new DownloadStatus(0, 0)));
        }
        throw failure;
    }

    /** One try: streams the body into target's part file, then renames it to target. */
    private DownloadStatus fetch(String url, File target, AtomicBoolean cancelled, ProgressSink progress) throws IOException {
        File part = partOf(target);
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("not an http(s) url: " + url);
        }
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
                    if (cancelled.get()) {
                        throw new IOException("download of " + url + " cancelled");
                    }
                    out.write(buffer, 0, n);
                    received += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_PERIOD_MS) {
                        lastReport = now;
                        progress.onProgress(new DownloadStatus(received, total));
                    }
                }
            } catch (IOException e) {
                part.delete();
                throw e;
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            return new DownloadStatus(received, total > 0 ? total : received);
        }
    }

    private Subject<DownloadEvent> subject(String url) {
        Subject<DownloadEvent> subject = events.get(url);
        if (subject == null) {
            Subject<DownloadEvent> created = BehaviorSubject.createDefault(presentState(url)).toSerialized();
            subject = events.putIfAbsent(url, created);
            if (subject == null) {
                subject = created;
            }
        }
        return subject;
    }

    /** The state of a url from its record and its file. */
    private DownloadEvent presentState(String url) {
        DownloadRecord record = dataBase.read(url);
        if (active.containsKey(url)) {
            return new DownloadEvent(DownloadFlag.STARTED, record != null ? record.getStatus() : new DownloadStatus(0, 0));
        }
        if (record != null && record.getFlag() == DownloadFlag.COMPLETED && fileOf(record).exists()) {
            return new DownloadEvent(DownloadFlag.COMPLETED, record.getStatus());
        }
        return new DownloadEvent(DownloadFlag.FAILED, record != null ? record.getStatus() : new DownloadStatus(0, 0));
    }

    private String savePath() {
        if (defaultSavePath != null) {
            return defaultSavePath;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return (dir != null ? dir : new File(context.getFilesDir(), "Download")).getPath();
    }

    /** The last part of the url's path, or a name made from the url when it has none. */
    private static String saveName(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download_" + Integer.toHexString(url.hashCode()) : name;
    }

    private static File fileOf(DownloadRecord record) {
        return new File(record.getSavePath(), record.getSaveName());
    }

    private static File partOf(File target) {
        return new File(target.getPath() + ".download");
    }
}
