/*
 * Extensions that subscribe on the io scheduler and deliver on the main thread. Errors are logged
 * through Timber unless an onError is given.
 */
package tv.melnolia.common.util

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

private val logError: (Throwable) -> Unit = { Timber.e(it) }

fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Parameter order differs by type: onError comes first for Observable, and onComplete comes first
 * for Maybe. Pass lambdas by name so they are not mixed up.
 */
fun <T> Observable<T>.subscribeSafe(
    onError: (Throwable) -> Unit = logError,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = applySchedulers().subscribe(onNext, onError, onComplete)

fun <T> Single<T>.subscribeSafe(
    onError: (Throwable) -> Unit = logError,
    onNext: (T) -> Unit = {}
): Disposable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError)

/**
 * A Maybe that completes empty calls onComplete instead of onNext.
 */
fun <T> Maybe<T>.subscribeSafe(
    onComplete: () -> Unit = {},
    onError: (Throwable) -> Unit = logError,
    onNext: (T) -> Unit = {}
): Disposable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError, onComplete)

fun Completable.subscribeSafe(
    onError: (Throwable) -> Unit = logError,
    onComplete: () -> Unit = {}
): Disposable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onComplete, onError)
