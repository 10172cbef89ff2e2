/*
 * Shows the login form. It puts login errors on the password field and hands over to HomeActivity
 * once login succeeds.
 */
package tv.melnolia.android.ui.login

import android.content.Intent
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.ActivityLoginBinding
import tv.melnolia.android.ui.base.BaseActivity
import tv.melnolia.android.ui.home.HomeActivity

@RequiresPresenter(LoginPresenter::class)
class LoginActivity : BaseActivity<LoginPresenter, ActivityLoginBinding>() {

    override fun onCreateLayout(): Int = R.layout.activity_login

    override fun ActivityLoginBinding.initialize() {}

    fun showError(message: String?) {
        // Passing null removes the error shown under the password field.
        binding.loginPasswordLayout.error = message
    }

    fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Finishing removes the login screen from the task, so Back from home does not return to
        // it.
        finish()
    }
}
