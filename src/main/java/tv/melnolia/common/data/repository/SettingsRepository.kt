/*
 * Thin repositories that forward calls to ApiServices or SearchRepository; only login adds work of
 * its own. On a successful login the returned token is written into Config, and only after that is
 * SyncManager asked to sync. A failed login emits its error without touching Config and without
 * starting a sync.
 */
package tv.melnolia.common.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.android.model.sync.SyncManager
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.LoginRequest
import tv.melnolia.common.model.entity.LoginResponse
import tv.melnolia.common.util.Config

@Singleton
class SettingsRepository @Inject constructor(private val apiServices: ApiServices) {
    fun logStart(): Completable = apiServices.logStart()
}

@Singleton
class LoginRepository @Inject constructor(
    private val apiServices: ApiServices,
    private val config: Config,
    private val syncManager: SyncManager
) {
    /** Stores the issued token and pulls the account's data before home opens. */
    fun login(name: String, password: String): Single<LoginResponse> =
        apiServices.login(LoginRequest(name, password)).doOnSuccess {
            // The token is set before syncNow is called, so it is already stored when the sync
            // starts.
            config.token = it.token
            syncManager.syncNow()
        }
}

@Singleton
class TipRepository @Inject constructor(private val searchRepository: SearchRepository) {
    fun getTips(forceUpdate: Boolean = false): Single<List<Epg>> = searchRepository.getTips(forceUpdate)
}
