/*
 * Supplies the fixed reading TPO pid list as a comma-separated string.
 */
package io.dcloud.H58E83894.db

/**
 * 功能描述： 阅读tpoPID
 */

private object TopicReadPids : Function0<String> {
    override fun invoke(): String {
        return "467,468,469,470"
    }
}
