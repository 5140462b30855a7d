/*
 * Supplies listening topic pids by passing fixed ids to DBQueryHelper.getTopicPidsList.
 */
package io.dcloud.H58E83894.db

private object TopicListenPids : Function0<String> {
    override fun invoke(): String {
        val ids = "515 ,516,517"
        return DBQueryHelper.getTopicPidsList(ids)
    }
}
