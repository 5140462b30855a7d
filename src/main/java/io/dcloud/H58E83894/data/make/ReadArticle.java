/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package io.dcloud.H58E83894.data.make;

public class ReadArticle {
}
