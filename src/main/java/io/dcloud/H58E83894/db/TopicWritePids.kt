/*
 * Supplies writing topic pids derived from id 589 via DBQueryHelper.getTopicPidsList.
 */
package io.dcloud.H58E83894.db

private object TopicWritePids : Function0<String> {
    override fun invoke(): String {
        val ids = "589"
        return DBQueryHelper.getTopicPidsList(ids)
    }
}
