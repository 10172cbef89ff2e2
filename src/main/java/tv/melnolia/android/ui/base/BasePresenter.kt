/*
 * Base for presenters that outlive their views. createFor builds one reflectively from the host's
 * @RequiresPresenter, and create injects it through the matching AppComponent.inject before
 * calling onCreate. Work for the view goes through withView, which runs it at once or queues it
 * until takeView. Subscriptions added with attach are held until destroy.
 */
package tv.melnolia.android.ui.base

import android.content.Context
import android.os.Bundle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.melnolia.android.App
import tv.melnolia.android.di.AppComponent
import tv.melnolia.common.model.rxbus.RxBus

abstract class BasePresenter<V, P, VM : LoadingViewModel> {

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var context: Context

    lateinit var viewModel: VM
        private set

    var parent: P? = null
        private set

    private var view: V? = null
    /**
     * Queued view actions, run in order on the next takeView.
     */
    private val pending = mutableListOf<V.() -> Unit>()
    private val disposables = CompositeDisposable()

    abstract fun onCreateViewModel(): VM

    protected abstract fun loadTitle()

    protected open fun onCreate(savedState: Bundle?) {
        viewModel = onCreateViewModel()
    }

    open fun onParentSet(parent: P) {}

    open fun onResume() {}

    fun create(savedState: Bundle?) {
        val component = App.instance.component
        // Finds the inject overload whose single parameter is exactly this presenter's class. Each
        // subclass therefore needs its own inject method, because an overload for a superclass
        // does not match and creation fails with an error.
        val inject = AppComponent::class.java.methods.firstOrNull {
            it.name == "inject" && it.parameterTypes.singleOrNull() == javaClass
        } ?: error("AppComponent has no inject(${javaClass.simpleName})")
        inject.invoke(component, this)
        onCreate(savedState)
    }

    @Suppress("UNCHECKED_CAST")
    fun setParentPresenter(parent: Any?) {
        // Null and the parent already set are ignored, so onParentSet runs once per new parent.
        if (parent == null || parent === this.parent) return
        this.parent = parent as P
        onParentSet(parent)
    }

    @Suppress("UNCHECKED_CAST")
    fun takeView(view: Any) {
        val v = view as V
        this.view = v
        // Walks a copy, so a block that queues work (for example after dropView) does not change
        // the list being iterated.
        val blocks = pending.toList()
        pending.clear()
        blocks.forEach { v.it() }
        loadTitle()
    }

    fun dropView() {
        view = null
    }

    fun withView(block: V.() -> Unit) {
        // Runs the block at once while a view is attached; otherwise it is queued for takeView.
        view?.block() ?: pending.add(block)
    }

    fun attach(d: Disposable) {
        disposables.add(d)
    }

    fun destroy() {
        // Cancels all attached subscriptions, drops queued actions and detaches the view.
        disposables.clear()
        pending.clear()
        view = null
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <P> createFor(host: Class<*>, savedState: Bundle?): P {
            // The host class must carry @RequiresPresenter, and the presenter type needs a
            // no-argument constructor because it is created reflectively.
            val type = host.getAnnotation(nucleus5.factory.RequiresPresenter::class.java)?.value
                ?: error("${host.simpleName} has no @RequiresPresenter")
            return (type.java.getDeclaredConstructor().newInstance() as BasePresenter<*, *, *>)
                .also { it.create(savedState) } as P
        }
    }
}
