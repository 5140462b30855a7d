/*
 * Stand-in for Android-skin-support (skin.support, not served by any registry): a maker of
 * skinnable views that the skin manager is given.
 */
package skin.support.app;

public interface SkinLayoutInflater {
}
