/*
 * Builds the addresses used during playback by filling named placeholders in configured URL
 * templates with the device token, channel, time and offset values. The stream session and
 * ad-block methods call ApiServices and return Maybe results. The thumbnail method makes no
 * network call and only returns a URL string.
 */
package tv.melnolia.common.data.repository

import io.reactivex.Maybe

import javax.inject.Inject
import javax.inject.Singleton

import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.model.entity.AllStreamAdBlocks
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Stream
import tv.melnolia.common.util.Config

@Singleton
class PlaybackRepository @Inject constructor(
    private val config: Config,
    private val apiServices: ApiServices) {

    fun getStreamUrl(channelId: Long, start: Long, end: Long, broadcastOffset: Long): Maybe<Stream> {
        // Only config.supervisorUrlSuffix goes through the replace calls, because the dot binds
        // tighter than the plus, so any placeholders in supervisorUrl itself stay as they are.
        // Matching is case-sensitive.
        return apiServices.getStreamSession(config.supervisorUrl + config.supervisorUrlSuffix
            .replace("{device_token}", config.token, false)
            .replace("{channel_id}", channelId.toString(), false)
            .replace("{start}", start.toString(), false)
            .replace("{end}", end.toString(), false)
            .replace("{broadcast_offset}", broadcastOffset.toString(), false))
    }

    fun getAllStreamAdBlocks(adSessionId: String): Maybe<AllStreamAdBlocks> {
        return apiServices.getAllStreamAdBlocks(
            config.advertdUrl + "allStreamAdBlocks/",
            config.token,
            adSessionId)
            .map {
                // The session id used for the request is written onto the result as adId before
                // the result is emitted.
                it.adId = adSessionId
                it
            }
    }

    fun getThumbnail(channel: Channel, position: Long, overlapPre: Long, overlapPost: Long): String {
        val epg: Epg = channel.currentEpg ?: return ""
        // For a broadcast of 1000..4600 with overlapPre 60 and overlapPost 30, this gives start
        // 940 and end 4630.
        val start: Long = epg.timestamp_start - overlapPre
        val end: Long = epg.timestamp_end + overlapPost

        // Here the whole concatenation is in brackets, so placeholders in both parts are replaced.
        // The template comes from the static Config values, not the injected instance, and live
        // playback and reply are always set to false.
        return (Config.streamThumbnailerUrl + Config.streamThumbnailerUrlNearestSuffix)
            .replace("{channel_id}", channel.id.toString(), false)
            .replace("{broadcast_start}", start.toString(), false)
            .replace("{broadcast_end}", end.toString(), false)
            .replace("{offset}", position.toString(), false)
            .replace("{live_playback}", "false", false)
            .replace("{reply}", "false", false)
    }
}
