/*
 * Sends the user on to login or home, depending on whether a token is stored. Started plainly, it
 * forwards at once. Started through start() with a message, it first shows the message and waits
 * for the continue button.
 */
package tv.melnolia.android.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import tv.melnolia.android.App
import tv.melnolia.android.R
import tv.melnolia.android.databinding.ActivitySplashBinding
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.login.LoginActivity
import tv.melnolia.common.util.Config

class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var config: Config

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before proceed(), which reads config.
        App.instance.component.inject(this)
        val binding: ActivitySplashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        val message = intent.getStringExtra(EXTRA_MESSAGE).orEmpty()
        // Without a message the activity forwards immediately and the message views are never
        // shown.
        if (message.isEmpty()) return proceed()
        binding.tvSplashMessage.text = message
        binding.tvSplashMessage.isVisible = true
        binding.btnSplashContinue.isVisible = true
        binding.btnSplashContinue.setOnClickListener { proceed() }
    }

    private fun proceed() {
        // An empty token sends the user to login.
        val next = if (config.token.isEmpty()) LoginActivity::class.java else HomeActivity::class.java
        startActivity(Intent(this, next))
        // Finishing removes the splash, so back from the next screen doesn't return here.
        finish()
    }

    companion object {
        private const val EXTRA_MESSAGE = "message"

        /**
         * NEW_TASK lets a non-activity context start the splash, and CLEAR_TASK removes every
         * activity already in the task, so the splash becomes the only screen left.
         */
        fun start(context: Context, message: String) {
            context.startActivity(
                Intent(context, SplashActivity::class.java)
                    .putExtra(EXTRA_MESSAGE, message)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
