/*
 * Checks the login flow through the splash and login screens. SplashActivity sends a user without
 * a stored token to LoginActivity. Correct credentials open HomeActivity and store a token in the
 * "config" preferences, so the next splash goes straight home. A wrong password or an empty name
 * shows the reason on the password field and starts nothing.
 */
package tv.melnolia.android.home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.melnolia.TestServer
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.login.LoginActivity
import tv.melnolia.android.ui.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() {
        TestServer.start()
    }

    /**
     * nextStartedActivity removes the intent it returns, so every call reads the next started
     * activity, or null if none is left.
     */
    private fun next(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * Fills both fields and clicks login on a freshly set-up LoginActivity, then returns the
     * activity for later checks.
     */
    private fun login(name: String, password: String) = Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
        binding.loginUsernameField.setText(name)
        binding.loginPasswordField.setText(password)
        binding.loginButton.performClick()
    }

    @Test
    fun rightPasswordOpensHomeAndTheNextStartGoesStraightThere() {
        // setUp does not log in, so the first splash must lead to LoginActivity.
        assertEquals(LoginActivity::class.java.name, next(Robolectric.buildActivity(SplashActivity::class.java).setup().get()))

        val login = login(TestServer.NAME, TestServer.PASSWORD)
        // peekNextStartedActivity leaves the intent in place, so next(login) can still read it
        // below.
        settle { shadowOf(login).peekNextStartedActivity() != null }

        assertEquals(HomeActivity::class.java.name, next(login))
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("config", Context.MODE_PRIVATE)
        assert(prefs.getString("token", "").orEmpty().isNotEmpty())
        // The second splash sees the stored token and goes to HomeActivity without a login.
        assertEquals(HomeActivity::class.java.name, next(Robolectric.buildActivity(SplashActivity::class.java).setup().get()))
    }

    @Test
    fun wrongPasswordAndEmptyNameAreRefusedWithTheReason() {
        val login = login(TestServer.NAME, "wrong")
        settle { login.binding.loginPasswordLayout.error != null }
        assertEquals("Wrong name or password.", login.binding.loginPasswordLayout.error?.toString())

        // Reuses the same activity: an empty name with the right password must be refused with its
        // own message, and no activity may have started.
        login.binding.loginUsernameField.setText("")
        login.binding.loginPasswordField.setText(TestServer.PASSWORD)
        login.binding.loginButton.performClick()
        settle { login.binding.loginPasswordLayout.error?.toString() == "Enter your name and password." }
        assertNull(shadowOf(login).peekNextStartedActivity())
    }
}
