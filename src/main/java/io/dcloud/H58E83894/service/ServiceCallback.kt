/*
 * Callback methods for play status, progress, finishing, notification cancel and errors.
 */
package io.dcloud.H58E83894.service

interface ServiceCallback {
    fun setPlayStatus()
    fun setPlayStatusWithUser()
    fun readFinid()
    fun setProgress(pos: Int)
    fun onNoticationCancel()
    fun onError()
}
