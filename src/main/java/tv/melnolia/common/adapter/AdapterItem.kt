/*
 * Contract for list items: layout to inflate, identity check and content check.
 */
package tv.melnolia.common.adapter

import androidx.annotation.LayoutRes

interface AdapterItem {
    @get:LayoutRes
    val layoutId: Int

    fun sameAs(other: Any): Boolean

    fun contentSameAs(other: Any): Boolean
}
