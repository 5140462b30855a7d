/*
 * Stand-in for Android-skin-support (skin.support, not served by any registry): the inflater
 * registered for skinnable ConstraintLayout. No skin is ever applied here (see
 * SkinCompatManager), so the views inflate as they are.
 */
package skin.support.constraint.app;

import skin.support.app.SkinLayoutInflater;

public class SkinConstraintViewInflater implements SkinLayoutInflater {
}
