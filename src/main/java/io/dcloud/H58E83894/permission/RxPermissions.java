/*
 * Wraps Android runtime permission requests in an Observable. request defers its work until
 * subscription, returns true at once when nothing is missing, and returns false when the activity
 * is not a FragmentActivity or the system is older than API 23. Otherwise it finds or adds a
 * retained fragment without a view and hands it the missing permissions. That fragment keeps one
 * subject per pending request and, when the system answers, emits the combined result to each and
 * completes it.
 */
package io.dcloud.H58E83894.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permission requests. request emits one Boolean, true when every permission is granted.
 * Permissions not yet granted are asked of the system through a fragment without a view added
 * to the screen, and the Boolean follows once the answer is in.
 */
public class RxPermissions {

    /**
     * Used as the fragment's tag, so later requests find and reuse the fragment already added.
     */
    private static final String TAG = "io.dcloud.H58E83894.permission.RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        // defer runs the checks at subscription time, so a permission granted between building and
        // subscribing counts as granted.
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            // An empty permissions argument also lands here and yields true.
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            // Below API 23 permissions cannot be asked for at run time, so anything still missing
            // is reported as false.
            if (!(activity instanceof FragmentActivity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return Observable.just(false);
            }
            PermissionsFragment fragment = getFragment((FragmentActivity) activity);
            return fragment.request(missing.toArray(new String[0]));
        });
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static PermissionsFragment getFragment(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNowAllowingStateLoss attaches the fragment at once, so its requestPermissions
            // call that follows has an attached host.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * The fragment without a view that receives the answer on the screen's behalf.
     */
    public static class PermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        private final List<PublishSubject<Boolean>> pending = new ArrayList<>();

        public PermissionsFragment() {
            // Retained across configuration changes, so the pending subjects survive a rotation
            // while the dialog is open.
            setRetainInstance(true);
        }

        /**
         * A PublishSubject only emits to subscribers present at onNext; the subject is returned
         * into the deferred chain, which subscribes to it straight away.
         */
        Observable<Boolean> request(String[] permissions) {
            PublishSubject<Boolean> subject = PublishSubject.create();
            pending.add(subject);
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty grantResults, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // Copying then clearing lets a subject added during onNext wait for the next answer;
            // every pending subject receives this same result, whatever permissions it asked for.
            List<PublishSubject<Boolean>> subjects = new ArrayList<>(pending);
            pending.clear();
            for (PublishSubject<Boolean> subject : subjects) {
                subject.onNext(granted);
                subject.onComplete();
            }
        }
    }
}
