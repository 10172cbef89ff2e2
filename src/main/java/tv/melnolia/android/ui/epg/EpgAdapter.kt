/*
 * Feeds an EPG grid view from a map of channels to their programs, with each Epg cell placed by
 * its start and end millis inside a window spanning the current day. Channel rows, program cells,
 * time headers and the now-line head all come from data-bound layouts, and each one is given the
 * shared presenter.
 */
package tv.melnolia.android.ui.epg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil

import com.sgerges.epgview.core.EPGAdapter

import tv.melnolia.android.R
import tv.melnolia.android.databinding.ItemEpgChannelBinding
import tv.melnolia.android.databinding.ItemEpgEpgBinding
import tv.melnolia.android.databinding.ItemEpgHeadBinding
import tv.melnolia.android.databinding.ItemEpgTimeBinding
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.DateEPG
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.dayEnd
import tv.melnolia.common.util.dayStart
import tv.melnolia.common.util.or

class EpgAdapter (val presenter : EpgPresenter) : EPGAdapter<Channel, Epg>() {

    /**
     * Setting this keeps the map as given and hands the library a LinkedHashMap copy, which keeps
     * the same iteration order, through updateDataWith.
     */
    var data = emptyMap<Channel, List<Epg>>()
        set(value) {
            field = value
            updateDataWith(LinkedHashMap(value))
        }

    /**
     * Forwards the library callback to the non-null overload below, so a null time or parent
     * throws a NullPointerException.
     */
    override fun getViewForTimeCell(time: Long?, view: View?, parent: ViewGroup?): View {
        return getViewForTimeCell(time!!, view, parent!!)
    }

    override fun getViewForChannel(channel: Channel, view: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        // Passes the binding already attached to a recycled view, or null when there is none, to
        // or together with a lambda that inflates a fresh item without attaching it to parent.
        val binding = or<ItemEpgChannelBinding>(view?.let { DataBindingUtil.getBinding(it) }) {
            DataBindingUtil.inflate(inflater, Layouts.channelView, parent, false)
        }
        binding.item = channel
        binding.presenter = presenter
        return binding.root
    }

    override fun getViewForProgram(program: Epg, view: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val binding = or<ItemEpgEpgBinding>(view?.let { DataBindingUtil.getBinding(it) }) {
            DataBindingUtil.inflate(inflater, Layouts.epgView, parent, false)
        }
        binding.item = program
        binding.presenter = presenter
        return binding.root
    }

    protected fun getViewForTimeCell(time: Long, view: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val binding = or<ItemEpgTimeBinding>(view?.let { DataBindingUtil.getBinding(it) }) {
            DataBindingUtil.inflate(inflater, Layouts.timeView, parent, false)
        }
        // The raw millisecond value is wrapped in DateEPG, the same type the now-line head binds.
        binding.item = DateEPG(time)
        binding.presenter = presenter
        return binding.root
    }

    override fun getViewForNowLineHead(view: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val binding = or<ItemEpgHeadBinding>(view?.let { DataBindingUtil.getBinding(it) }) {
            DataBindingUtil.inflate(inflater, Layouts.headView, parent, false)
        }
        // The head is stamped with the clock when it is bound, so it shows the time of its last
        // rebind.
        binding.item = DateEPG(System.currentTimeMillis())
        binding.presenter = presenter
        return binding.root
    }

    override fun getStartTimeForProgramAt(section: Int, position: Int): Long {
        return getProgramAt(section, position).startMillis
    }

    override fun getEndTimeForProgramAt(section: Int, position: Int): Long {
        return getProgramAt(section, position).endMillis
    }

    /**
     * Both bounds are recomputed from the clock on every call, so the window follows today rather
     * than the loaded data.
     */
    override fun getViewStartTime(): Long {
        return dayStart(System.currentTimeMillis())
    }

    override fun getViewEndTime(): Long {
        return dayEnd(System.currentTimeMillis())
    }
    object Layouts {
        const val headView = R.layout.item_epg_head
        @LayoutRes const val epgView    : Int = R.layout.item_epg_epg
        @LayoutRes const val channelView: Int = R.layout.item_epg_channel
        @LayoutRes const val timeView   : Int = R.layout.item_epg_time
    }
}
