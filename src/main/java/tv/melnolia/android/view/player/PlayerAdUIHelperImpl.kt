/*
 * Drives a player's on-screen ad controls. It fills the countdown text and the skip button from
 * values the parent listener reports, fades the top and bottom ad bars in and out, and can
 * schedule an automatic hide with an RxJava timer. The parent supplies both the view binding and
 * all ad state. tick() refreshes the cached block and the texts, while the show and hide methods
 * handle visibility. The pending timer lives in delayedHider, which is replaced on each new
 * schedule and released by dispose().
 */
package tv.melnolia.android.view.player

import android.view.View

import androidx.core.content.ContextCompat

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import tv.melnolia.android.R
import tv.melnolia.android.databinding.PlayerControlsBinding
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.StreamAdBlock
import tv.melnolia.common.util.animation
import tv.melnolia.common.util.subscribeSafe

class PlayerAdUIHelperImpl(private val parent: PlayerAdUIListener) : PlayerAdUIHelperInterface {
    /**
     * Cleared by reset() and refreshed from the parent on each tick().
     */
    private var currentAdBlock: StreamAdBlock? = null
    /**
     * Handle of the pending auto-hide timer. At most one timer stays active, because each new
     * schedule disposes the previous one.
     */
    private var delayedHider: Disposable? = null

    val view: PlayerControlsBinding
        get() = this.parent.view

    init {
        this.view.btnAdSkip.setOnClickListener {
            // The button can be visible with a countdown, but clicks do nothing until the parent
            // reports that the block can be skipped.
            if (this.parent.canNowSkipCurrentBlock()) {
                this.parent.onAdSkipClicked()
                // This hides the bars only when the parent's shouldHideAdOsd() also allows it.
                hideAdController()
            }
        }
        this.view.internalExoCloseAd.setOnClickListener { this.parent.onCloseClicked() }
    }

    override fun reset() {
        this.currentAdBlock = null
        hideAdController()
    }

    override fun setAdMode(adMode: Boolean) {
        // Passing false does nothing here, so the bars stay until something calls
        // hideAdController().
        if (adMode) {
            this.showAdControllerAndHideAfterDelay()
        }
    }
    override fun isAdControllerVisible() = this.view.internalExoTopAd.visibility == View.VISIBLE

    override fun showAdControllerAndHideAfterDelay() {
        this.showAdController()
        if (this.parent.shouldHideAdOsd()) {
            this.hideAdControllerDelayed()
        }
    }

    override fun hideAdControllerDelayed() {
        // Disposing first restarts the countdown. For example, with a 5-second delay, showing
        // again at 3 seconds hides at 8 seconds rather than 5.
        this.delayedHider?.dispose()

        val delaySeconds = this.parent.adOsdHideDelayInSeconds
        // A null, zero or negative delay schedules nothing, so the controls stay visible until
        // they are hidden explicitly.
        if (delaySeconds != null && delaySeconds > 0) {
            this.delayedHider = Observable.timer(delaySeconds.toLong(), TimeUnit.SECONDS)
                .subscribeSafe { this.hideAdController() }
        }
    }

    override fun showAdController() {
        // The texts are updated before the fade-in, so the bars never appear showing values from
        // an earlier block.
        checkAndSetAdUIValues()

        this.view.internalExoBottomAd.animateViewAlphaAndSetVisibility(true)
        this.view.internalExoTopAd.animateViewAlphaAndSetVisibility(true)
    }

    override fun hideAdController() {
        if (this.parent.shouldHideAdOsd()) {
            this.view.internalExoBottomAd.animateViewAlphaAndSetVisibility(false)
            this.view.internalExoTopAd.animateViewAlphaAndSetVisibility(false)
        }
    }

    // Fades the view in or out and updates its visibility to match.
    private fun View.animateViewAlphaAndSetVisibility(isVisible: Boolean) {
        val target = this
        animation {
            if (isVisible) {
                // The view is made visible at the start so the fade-in can be seen.
                withStartAction { target.visibility = View.VISIBLE }
                alpha(1f)
            } else {
                alpha(0f)
                // GONE is set only after the fade-out ends, so the animation can finish playing.
                withEndAction { target.visibility = View.GONE }
            }
        }
    }

    override fun tick() {
        this.currentAdBlock = this.parent.getCurrentAdBlock()
        this.checkAndSetAdUIValues()
    }

    override fun onChannelChanged(channel: Channel?) {
    }

    override fun onSizeChanged(xNew: Int, yNew: Int) {
    }

    private fun checkAndSetAdUIValues() {
        if (this.parent.isAdMode()) {
            // Both values come from the parent. The first is the number of active blocks left, and
            // the second is the current block's index.
            val (activeBlocksLeftCount, currentBlockIndex) = this.parent.getActiveAdBlockCountAndCurrent()
            // With no remaining time known, the method returns early and leaves the text and skip
            // button as they were.
            val remainingTimeSeconds = this.parent.getCurrentAdBlockRemainingTimeInSeconds() ?: return
            val remainingTimeText = remainingTimeText(remainingTimeSeconds) ?: return

            // A single remaining block gets the plain countdown. Two or more blocks add the "index
            // of count" prefix.
            if (activeBlocksLeftCount < 2) {
                this.view.tvAdText.text = this.view.root.context.getString(
                    R.string.player_ad_block_time_remaining,
                    remainingTimeText
                )
            } else {
                this.view.tvAdText.text = this.view.root.context.getString(
                    R.string.player_ad_block_multiple_time_remaining,
                    currentBlockIndex.toString(),
                    activeBlocksLeftCount.toString(),
                    remainingTimeText
                )
            }

            if (!this.parent.isCurrentAdBlockSkippable()) {
                this.view.btnAdSkip.visibility = View.GONE
            } else {
                // A null skip time returns early, so the button keeps its previous text,
                // background and visibility.
                val skipRemainingTimeSeconds =
                    this.parent.getCurrentAdBlockRemainingTimeToSkipInSeconds()
                        ?: return
                // A positive value shows the countdown on the inactive background. Zero or less
                // switches to the skip label on the active background.
                if (skipRemainingTimeSeconds > 0) {
                    this.view.btnAdSkip.text = remainingTimeText(skipRemainingTimeSeconds)
                    this.view.btnAdSkip.background = ContextCompat.getDrawable(
                        this.view.root.context,
                        R.drawable.bg_skip_button
                    )
                } else {
                    this.view.btnAdSkip.text =
                        this.view.root.context.getString(R.string.player_skip_ad_block)
                    this.view.btnAdSkip.background = ContextCompat.getDrawable(
                        this.view.root.context,
                        R.drawable.bg_skip_button_active
                    )
                }

                this.view.btnAdSkip.visibility = View.VISIBLE
            }
        } else if (this.parent.isFreeSeekMode) {
            this.view.tvAdFreeSeek.visibility = View.VISIBLE
            this.view.tvAdFreeSeek.text = this.view.root.context.getString(
                R.string.player_ad_free_seek_time,
                this.parent.freeSeekRemainingSeconds
            )
        } else {
            this.view.tvAdFreeSeek.visibility = View.GONE
        }
    }

    private fun remainingTimeText(remainingSeconds: Int): String {
        // For example, 60 uses the seconds-only format, while 125 uses the minutes-and-seconds
        // format with 2 and 5.
        return if (remainingSeconds <= 60) {
            this.view.root.context.getString(
                R.string.player_ad_remaining_seconds,
                remainingSeconds
            )
        } else {
            this.view.root.context.getString(
                R.string.player_ad_remaining_minutes_seconds,
                remainingSeconds / 60,
                remainingSeconds % 60
            )
        }
    }

    /**
     * Only the auto-hide timer is released here, and the click listeners stay attached.
     */
    override fun dispose() {
        this.delayedHider?.dispose()
    }
}
