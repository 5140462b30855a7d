/*
 * Stand-in for JPush (cn.jpush.android, not served by any registry; a push host that cannot run
 * here): the result of a tag, alias or mobile number operation. A type only: the app's hooks take
 * it, and this stand-in runs no such operation that would make one.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
