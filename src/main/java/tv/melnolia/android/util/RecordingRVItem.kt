/*
 * Adapter row for a single recording. Identity and content checks defer to the recording entity,
 * and binding passes the wrapper, the entity as inner and the recording presenter.
 */
package tv.melnolia.android.util

import me.tatarka.bindingcollectionadapter2.ItemBinding
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.recording.RecordingPresenter
import tv.melnolia.common.adapter.AdapterItem
import tv.melnolia.common.model.entity.Recorded

class RecordingRVItem(val item: Recorded) : AdapterItem {

    override val layoutId: Int get() = R.layout.item_recording

    /**
     * Both checks need the other object to be a RecordingRVItem, so rows of other kinds never
     * match.
     */
    override fun sameAs(other: Any) = other is RecordingRVItem && other.item.sameAs(item)

    override fun contentSameAs(other: Any) = other is RecordingRVItem && other.item.contentSameAs(item)

    fun bindWithPresenter(itemBinding: ItemBinding<*>, presenter: RecordingPresenter) {
        itemBinding.set(BR.item, layoutId).bindExtra(BR.inner, item).bindExtra(BR.presenter, presenter)
    }
}
