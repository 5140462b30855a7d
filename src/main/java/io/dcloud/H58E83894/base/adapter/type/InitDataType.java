/*
 * Integer constants for refresh and load-more outcomes, plus a marker annotation for fields or
 * parameters that carry one of them.
 */
package io.dcloud.H58E83894.base.adapter.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InitDataType {
    public static final int TYPE_REFRESH_SUCCESS = 1;
    public static final int TYPE_REFRESH_FAIL = 2;
    public static final int TYPE_LOAD_MORE_SUCCESS = 3;
    public static final int TYPE_LOAD_MORE_FAIL = 4;

    /**
     * SOURCE retention means the compiler discards this annotation, so it cannot be seen in class
     * files or at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InitDataTypeChecker {
    }

}
