/*
 * Stand-in for RxPermissions 0.x (com.tbruyelle.rxpermissions2, not served by any registry): the
 * headless fragment that makes the system permission request and hands back the answer.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = 42;

    Observable<Boolean> ask(String[] permissions) {
        PublishSubject<Boolean> answer = PublishSubject.create();
        // Each call gets its own request code, wrapping within 0 to 255. The library itself uses
        // the single code 42 and keeps one subject per permission name.
        int requestCode = nextRequestCode++ & 0xFF;
        pending.put(requestCode, answer);
        requestPermissions(permissions, requestCode);
        return answer;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PublishSubject<Boolean> answer = pending.remove(requestCode);
        if (answer == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer.onNext(granted);
        answer.onComplete();
    }
}
