/*
 * Stand-in for JPush (cn.jpush.android, not served by any registry; a push host that cannot run
 * here): the result of a tag, alias or mobile number operation.
 */
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final String alias;
    private final Set<String> tags;
    private final int errorCode;
    private final int sequence;

    public JPushMessage(String alias, Set<String> tags, int errorCode, int sequence) {
        this.alias = alias;
        this.tags = tags;
        this.errorCode = errorCode;
        this.sequence = sequence;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    /** 0 for success. */
    public int getErrorCode() {
        return errorCode;
    }

    /** The number the app gave the operation. */
    public int getSequence() {
        return sequence;
    }
}
