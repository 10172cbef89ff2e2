/*
 * Runs login: it watches whether the API host can be reached over a socket, sends the entered user
 * name and password to LoginRepository, and either shows the error text or opens home.
 */
package tv.melnolia.android.ui.login

import android.net.Uri
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.SocketInternetObservingStrategy
import javax.inject.Inject
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.common.data.network.serverMessage
import tv.melnolia.common.data.repository.LoginRepository
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.subscribeSafe

/**
 * Monitors the host taken from apiUrl. Uri gives -1 as the port when the URL has none, so such a
 * URL is checked on port 80, while an explicit port such as 8443 is used as it is.
 */
fun Config.connectivitySettings(): InternetObservingSettings {
    val server = Uri.parse(apiUrl)
    return InternetObservingSettings.builder()
        .host(server.host)
        .port(if (server.port > 0) server.port else 80)
        .strategy(SocketInternetObservingStrategy())
        .build()
}

class LoginPresenter : BasePresenter<LoginActivity, Any, LoginPresenter.ViewModel>() {

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var loginRepository: LoginRepository

    override fun onCreateViewModel(): ViewModel = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        attach(
            ReactiveNetwork.observeInternetConnectivity(config.connectivitySettings()).subscribeSafe {
                viewModel.isInternetConnected.set(it)
            }
        )
    }

    override fun loadTitle() {}

    fun onLoginClick() {
        viewModel.setLoading()
        // Any earlier error is cleared before the new attempt starts.
        withView { showError(null) }
        attach(
            loginRepository.login(viewModel.userName.get().orEmpty(), viewModel.password.get().orEmpty())
                .subscribeSafe({ error ->
                    viewModel.setLoadingFailed()
                    // Shows the message from the server when the error carries one, and a generic
                    // login failure text otherwise.
                    withView { showError(error.serverMessage() ?: context.getString(R.string.login_error_unknown)) }
                }) {
                    viewModel.setLoaded()
                    withView { openHome() }
                }
        )
    }

    class ViewModel : LoadingViewModel() {
        val userName = ObservableField("")
        val password = ObservableField("")
        /**
         * Starts as true, so the form does not report a missing connection before the first check
         * has answered.
         */
        val isInternetConnected = ObservableBoolean(true)
    }
}
