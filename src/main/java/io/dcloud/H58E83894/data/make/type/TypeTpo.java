/*
 * Contract for objects that report an int type code through getType().
 */
package io.dcloud.H58E83894.data.make.type;

public interface TypeTpo {
    public int getType();
}
