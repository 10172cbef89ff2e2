/*
 * Test helper that starts a StubServer on a port chosen by the system and stores its URLs in the
 * preferences Config reads. It can then log in and wait for background work. Call start before
 * login, since login reaches the server through those stored URLs.
 */
package tv.melnolia

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import tv.melnolia.android.App
import tv.melnolia.stub.StubServer

/** The stand-in server in-process on a free port, with the app's Config pointed at it. */
object TestServer {
    const val NAME = "demo"
    const val PASSWORD = "demo123"

    var server: StubServer? = null
        private set

    fun start(): StubServer {
        // Any earlier server is stopped first, so repeated starts leave no old server running.
        server?.stop()
        return StubServer(0).start().also {
            server = it
            // commit rather than apply stores the URLs before start returns. The keys match
            // Config's property names.
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("apiUrl", it.base + "api/")
                .putString("supervisorUrl", it.base + "supervisor/")
                .putString("advertdUrl", it.base + "advertd/")
                .commit()
        }
    }

    /** Logs in through the app's LoginRepository: the token lands in Config and the first sync runs. */
    fun login(name: String = NAME, password: String = PASSWORD) {
        io { App.instance.component.loginRepository().login(name, password).blockingGet() }
        // Runs whatever was posted to the main looper during the login.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs [block] on an io thread (Room refuses the main thread) and returns its result. */
    fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /** Idles the main looper while background threads work, until [condition] holds. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMillis ms" }
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is tested before each check, so it is evaluated at least once even
            // with a zero timeout.
            Thread.sleep(10)
        }
    }
}
