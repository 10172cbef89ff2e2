/*
 * Starts the launcher activity under Robolectric and follows each activity it starts until no new
 * one appears for a while. It then saves the last screen as a PNG and prints its visible texts.
 * When the system property server.url is set, the api, supervisor and advertd URLs are pointed
 * there first.
 */
package tv.melnolia.android

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tv.melnolia.android.ui.splash.SplashActivity

// Run by tools/start.sh (not by the test suite): the launcher activity against the stand-in server, up to its first screen.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Without the property, the stored URLs or Config's resource defaults apply.
        System.getProperty("server.url")?.let { url ->
            app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("apiUrl", "${url}api/")
                .putString("supervisorUrl", "${url}supervisor/")
                .putString("advertdUrl", "${url}advertd/")
                .commit()
        }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var quiet = 0
        // quiet counts rounds in a row with no new activity. Each round advances the looper clock
        // 100 ms and sleeps 100 ms, and any new activity resets the count.
        while (quiet < 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            val next = shadowOf(activity).nextStartedActivity
            if (next == null) quiet++ else {
                quiet = 0
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                // The started intent is passed on, so the next activity receives its extras. The
                // previous activity is not finished.
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
        }
        val root = activity.window.decorView
        // The bitmap matches the laid-out decor view, which the qualifiers fix at 720 by 1280 px
        // (360 by 640 dp at xhdpi).
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The file goes under target/start in the working directory, named after the activity
        // class.
        val file = File("target/start/${activity.javaClass.simpleName}.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen ${activity.javaClass.name}, saved as $file")
        texts(root).forEach { println("start: text: $it") }
    }

    private fun texts(view: View): Sequence<String> = sequence {
        // Hidden views are skipped together with all their children.
        if (!view.isShown) return@sequence
        // Empty text falls back to the hint, and blank results are skipped.
        if (view is TextView) view.text.ifEmpty { view.hint ?: "" }.toString().takeIf { it.isNotBlank() }?.let { yield(it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(texts(view.getChildAt(i)))
    }
}
