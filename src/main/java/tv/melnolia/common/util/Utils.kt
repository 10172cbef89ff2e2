/*
 * General helpers used across the app. dayStart and dayEnd give local-time day bounds in
 * milliseconds, which EpgRepository converts to seconds. getLngPriority supplies the language list
 * for the EC2 requests.
 */
package tv.melnolia.common.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import java.util.Calendar
import tv.melnolia.common.adapter.Binder

fun <T : Observable> T.addOnPropertyChangedCallback(callback: (T) -> Unit): Observable.OnPropertyChangedCallback {
    val observable = this
    return object : Observable.OnPropertyChangedCallback() {
        /**
         * The callback receives the typed receiver instead of the untyped sender. Keep the
         * returned callback if it must be removed later.
         */
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = callback(observable)
    }.also { addOnPropertyChangedCallback(it) }
}

infix fun <T> T?.or(fallback: () -> T): T = this ?: fallback()

@JvmName("orValue")
fun <T> or(value: T?, fallback: () -> T): T = value ?: fallback()

fun <P : Any> P.binder(): Binder = Binder(this)

fun Context.getLngPriority(): List<String> {
    val locales = resources.configuration.locales
    // Example: locales de and en-GB give [de, en]. en is always appended, and distinct drops the
    // repeat.
    return (0 until locales.size()).map { locales[it].language }.plus("en").distinct()
}

fun <T : View> T.editLayoutParams(block: T.() -> Unit) {
    block()
    requestLayout()
}

fun Context.isPipAvailable(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

fun <T> List<T>.getBounds(): IntRange = indices

/**
 * For an empty list, indices is 0..-1, and the result is 0 instead of the exception coerceIn
 * throws for an empty range.
 */
fun Int.boundTo(bounds: IntRange): Int = if (bounds.isEmpty()) bounds.first else coerceIn(bounds)

fun Fragment.hideKeyboard() {
    val view = view ?: return
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Number.toPixels(resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), resources.displayMetrics)

val View.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun View.animation(block: ViewPropertyAnimator.() -> Unit) {
    animate().apply(block).start()
}

fun dayStart(millis: Long): Long = Calendar.getInstance().apply {
    timeInMillis = millis
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

fun dayEnd(millis: Long): Long = Calendar.getInstance().apply {
    timeInMillis = dayStart(millis)
    // Adding a calendar day rather than 24 hours keeps daylight-saving days correct. Subtracting 1
    // gives 23:59:59.999 of the same day.
    add(Calendar.DAY_OF_MONTH, 1)
}.timeInMillis - 1
