/*
 * Stand-in for RxPicker (com.caimuhao.rxpicker, not served by any registry): picks images through
 * the system instead of a gallery screen of its own. start() hands the activity's result to a
 * headless fragment that asks the system to pick an image (ACTION_GET_CONTENT, several when
 * single is off), offering the camera too when camera is on, and emits the picked images copied
 * to files in the app's cache; a cancelled pick emits an empty list.
 */
package com.caimuhao.rxpicker;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.caimuhao.rxpicker.bean.ImageItem;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

import java.util.List;

import io.reactivex.Observable;

public class RxPicker {
    static final String TAG = "RxPicker";

    private static RxPickerImageLoader imageLoader;

    private boolean camera;
    private boolean single = true;

    private RxPicker() {
    }

    /** Keeps the loader the app draws thumbnails with. */
    public static void init(RxPickerImageLoader loader) {
        imageLoader = loader;
    }

    public static RxPicker of() {
        return new RxPicker();
    }

    /** Offer taking a photo as well as choosing one. */
    public RxPicker camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    /** Pick one image only. */
    public RxPicker single(boolean single) {
        this.single = single;
        return this;
    }

    /** The activity must be a FragmentActivity, which holds the fragment that waits for the pick. */
    public Observable<List<ImageItem>> start(final Activity activity) {
        return Observable.defer(() -> {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            PickerFragment fragment = (PickerFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PickerFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
            return fragment.pick(camera, single);
        });
    }
}
