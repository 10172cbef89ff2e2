package tv.melnolia.android.ui.detail

import io.reactivex.Single
import tv.melnolia.android.presentation.model.broadcastInfo
import tv.melnolia.common.adapter.AdapterItem
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.model.entity.Epg

class DetailListItem(val epg: Epg, override val layoutId: Int) : AdapterItem {
    val title: String = epg.title
    val subtitle: String = epg.broadcastInfo()
    val poster: String? = epg.poster

    override fun sameAs(other: Any) = other is DetailListItem && other.epg.id == epg.id

    override fun contentSameAs(other: Any) = other is DetailListItem && other.epg == epg
}

fun Single<List<Epg>>.withChannels(channelRepository: ChannelRepository): Single<List<Epg>> =
    zipWith(channelRepository.getAllChannels()) { epgs, channels ->
        val byId = channels.associateBy { it.id }
        epgs.onEach { epg -> byId[epg.channelId]?.let { epg.pairWithChannel(it) } }
    }
