/*
 * Supplies the App passed to the constructor as the graph's single Context.
 */
package tv.melnolia.android.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tv.melnolia.android.App

@Module
class AppModule(private val app: App) {

    @Provides
    @Singleton
    fun provideContext(): Context = app
}
