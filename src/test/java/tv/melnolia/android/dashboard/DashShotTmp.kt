package tv.melnolia.android.dashboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.melnolia.TestServer
import tv.melnolia.android.R
import tv.melnolia.android.ui.dashboard.DashboardFragment
import tv.melnolia.android.ui.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DashShotTmp {
    private fun idle(ms: Long) { repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) } }
    private fun shot(home: HomeActivity, name: String) {
        val root = home.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("/tmp/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test
    fun shots() {
        TestServer.start(); TestServer.login()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(100)
        shot(home, "dash0")
        idle(4000)
        shot(home, "dash1")
        val p = (home.supportFragmentManager.findFragmentById(R.id.home_content) as DashboardFragment).presenter
        p.navigate(p.viewModel.dashboardCarousels.value[1].carousel)
        idle(3000)
        shot(home, "grid")
        home.presenter.navigateToTag(1)
        idle(3000)
        shot(home, "genre")
    }
}
