/*
 * Integer result codes for a sync run, from success to connection error.
 */
package tv.melnolia.common.model.synchronization

object Synchronization {
    const val RET_SYNC_SUCCESS = 0
    const val RET_SYNC_ERROR_RESPOSNE = 1
    const val RET_SYNC_USER_LOGOUT = 2
    const val RET_SYNC_ERROR_CONNECTION = 3
}
