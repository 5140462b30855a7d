/*
 * Stand-in for Android-skin-support (skin.support, not served by any registry): the inflater
 * registered for skinnable CardView. No skin is ever applied here (see SkinCompatManager), so
 * the views inflate as they are.
 */
package skin.support.app;

public class SkinCardViewInflater implements SkinLayoutInflater {
}
