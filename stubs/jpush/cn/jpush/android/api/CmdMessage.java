/*
 * Stand-in for JPush (cn.jpush.android, not served by any registry; a push host that cannot run
 * here): the result of a command the SDK ran.
 */
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
