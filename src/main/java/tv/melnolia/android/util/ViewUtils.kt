package tv.melnolia.android.util

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun Configuration.isPortrait(): Boolean = orientation != Configuration.ORIENTATION_LANDSCAPE

@JvmName("isPortraitConfiguration")
fun isPortrait(configuration: Configuration): Boolean = configuration.isPortrait()

val Fragment.isPortrait: Boolean
    get() = resources.configuration.isPortrait()

fun RecyclerView.findFirstVisibleChildPosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
