/*
 * Stand-in for Android-skin-support (skin.support, not served by any registry): the skin
 * manager. The app ships no skin package, so the only skin is the app's own resources: the
 * manager keeps the inflaters and options it is given, and loadSkin() keeps the default skin,
 * leaving every view as it inflates.
 */
package skin.support;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;

public class SkinCompatManager {
    private static volatile SkinCompatManager instance;

    private final Application application;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private boolean skinStatusBarColorEnable;
    private boolean skinWindowBackgroundEnable;

    private SkinCompatManager(Application application) {
        this.application = application;
    }

    /** The manager, set up for the whole application. */
    public static SkinCompatManager withoutActivity(Application application) {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager(application);
                }
            }
        }
        return instance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        skinStatusBarColorEnable = enable;
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        skinWindowBackgroundEnable = enable;
        return this;
    }

    /**
     * Loads the skin last chosen. None can be chosen here, so the default skin (the app's own
     * resources) stays and there is nothing to load.
     */
    public void loadSkin() {
    }
}
