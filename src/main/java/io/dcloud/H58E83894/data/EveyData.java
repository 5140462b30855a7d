/*
 * Empty class with no fields or methods.
 */
package io.dcloud.H58E83894.data;

public class EveyData{
}
