/*
 * On creation, stores itself in a process-wide instance, installs a Timber debug tree and builds
 * the Dagger component from an AppModule holding this application; component and instance stay
 * unset until onCreate runs.
 */
package tv.melnolia.android

import android.app.Application
import timber.log.Timber
import tv.melnolia.android.di.AppComponent
import tv.melnolia.android.di.AppModule
import tv.melnolia.android.di.DaggerAppComponent

class App : Application() {

    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        component = DaggerAppComponent.builder().appModule(AppModule(this)).build()
    }

    companion object {
        lateinit var instance: App
    }
}
