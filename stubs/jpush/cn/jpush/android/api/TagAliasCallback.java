/*
 * Stand-in for JPush (cn.jpush.android, not served by any registry; a push host that cannot run
 * here): told the result of setting an alias: code 0 for success, with the alias and tags.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
