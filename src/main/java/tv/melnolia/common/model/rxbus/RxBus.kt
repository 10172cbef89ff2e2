/*
 * A process-wide event bus. post pushes any object into a serialized PublishSubject, which lets
 * several threads post, and register filters the stream by class. A subscriber sees only events
 * posted after it subscribes.
 */
package tv.melnolia.common.model.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

@Singleton
class RxBus @Inject constructor() {

    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    fun <T : Any> register(type: KClass<T>): Observable<T> = bus.ofType(type.java)

    inline fun <reified T : Any> register(): Observable<T> = register(T::class)
}
