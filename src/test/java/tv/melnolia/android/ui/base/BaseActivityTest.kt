/*
 * Launches the login screen under Robolectric and checks two things: that its presenter gets the
 * app component's shared objects, and that its data binding is tied to that presenter and redraws
 * when the view model changes.
 */
package tv.melnolia.android.ui.base

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.melnolia.android.App
import tv.melnolia.android.R
import tv.melnolia.android.databinding.ActivityLoginBindingImpl
import tv.melnolia.android.ui.login.LoginActivity

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Test
    fun launchedActivityHasInjectedPresenterAndItsBindingFollowsTheViewModel() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val presenter = activity.presenter

        assertSame(App.instance.component.rxBus(), presenter.rxBus)
        assertSame(App.instance, presenter.context)
        // Only the prefix is checked, so any port on the loopback address passes.
        assertTrue(presenter.config.apiUrl.startsWith("http://127.0.0.1"))
        assertTrue(activity.binding is ActivityLoginBindingImpl)
        assertSame(presenter, activity.binding.presenter)

        presenter.viewModel.setLoading()
        // Binding updates are posted to the main looper, which Robolectric runs only when it is
        // idled; without this the asserts below would still see the button as it was before
        // setLoading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(activity.getString(R.string.login_in_progress), activity.binding.loginButton.text.toString())
        assertFalse(activity.binding.loginButton.isEnabled)
    }
}
