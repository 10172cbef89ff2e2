/*
 * Dagger component scoped @Singleton that builds its graph from AppModule and DataModule. Each
 * inject overload fills the @Inject members of one presenter type or of SplashActivity, and has to
 * be called with the instance before those members are used. The remaining methods hand out graph
 * objects to code that is not injected. Bindings marked @Singleton in the modules, such as the
 * database and ApiServices, are shared by every caller of the same component instance.
 */
package tv.melnolia.android.di

import dagger.Component
import javax.inject.Singleton
import tv.melnolia.common.data.database.AppDatabase
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.data.repository.LoginRepository
import tv.melnolia.common.data.repository.PeriodicRecordRepository
import tv.melnolia.common.data.repository.SearchRepository
import tv.melnolia.common.model.rxbus.RxBus
import tv.melnolia.android.ui.dashboard.DashboardPresenter
import tv.melnolia.android.ui.detail.DetailPresenter
import tv.melnolia.android.ui.detail.EpisodesPresenter
import tv.melnolia.android.ui.detail.SimilarPresenter
import tv.melnolia.android.ui.epg.EpgPresenter
import tv.melnolia.android.ui.grid.GridPresenter
import tv.melnolia.android.ui.home.HomePresenter
import tv.melnolia.android.ui.live.LivePresenter
import tv.melnolia.android.ui.login.LoginPresenter
import tv.melnolia.android.ui.player.PlayerPresenter
import tv.melnolia.android.ui.recording.RecordingPresenter
import tv.melnolia.android.ui.recording.tablet.RecordingTabletPresenter
import tv.melnolia.android.ui.search.SearchPresenter
import tv.melnolia.android.ui.splash.SplashActivity

@Singleton
@Component(modules = [AppModule::class, DataModule::class])
interface AppComponent {
    fun inject(presenter: DashboardPresenter)
    fun inject(presenter: GridPresenter)
    fun inject(presenter: DetailPresenter)
    fun inject(presenter: EpisodesPresenter)
    fun inject(presenter: SimilarPresenter)
    fun inject(presenter: HomePresenter)
    fun inject(presenter: LoginPresenter)
    fun inject(presenter: PlayerPresenter)
    fun inject(presenter: SearchPresenter)
    fun inject(presenter: LivePresenter)
    fun inject(presenter: EpgPresenter)
    fun inject(presenter: RecordingPresenter)
    fun inject(presenter: RecordingTabletPresenter)
    fun inject(activity: SplashActivity)
    fun database(): AppDatabase
    fun apiServices(): ApiServices
    fun rxBus(): RxBus
    fun loginRepository(): LoginRepository
    fun searchRepository(): SearchRepository
    fun periodicRecordRepository(): PeriodicRecordRepository
}
