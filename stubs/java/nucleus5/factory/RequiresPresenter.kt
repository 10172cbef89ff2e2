// Stand-in for nucleus5's @RequiresPresenter (the library is not available): names a view's presenter class.
package nucleus5.factory

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RequiresPresenter(val value: KClass<*>)
