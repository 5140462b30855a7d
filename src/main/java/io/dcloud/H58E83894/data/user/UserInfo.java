/*
 * Declares an empty class; it holds no fields and defines no behaviour.
 */
package io.dcloud.H58E83894.data.user;

public class UserInfo {
}
