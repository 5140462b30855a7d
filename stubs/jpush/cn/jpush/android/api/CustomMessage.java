/*
 * Stand-in for JPush (cn.jpush.android, not served by any registry; a push host that cannot run
 * here): a custom (in-app, not shown) message.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    /** Extra fields, as JSON. */
    public String extra;
    public String contentType;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "', contentType='" + contentType + "'}";
    }
}
