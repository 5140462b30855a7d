/*
 * Shared database names, schema version and a default update timestamp string.
 */
package io.dcloud.H58E83894.db

class DBConstants {

    companion object {
        const val UPDATE_TIME_DEFAULT = "1584860040"
        const val DB_NAME = "lgwtoefl.db"
        const val LOCAL_DB_NAME = "toefl.db"
        const val DB_VISION = 1
    }
}
