/*
 * Supplies speaking topic pids derived from id 287 via DBQueryHelper.getTopicPidsList.
 */
package io.dcloud.H58E83894.db

private object TopicSpeakPids : Function0<String> {
    override fun invoke(): String {
        val ids = "287"
        return DBQueryHelper.getTopicPidsList(ids)
    }
}
