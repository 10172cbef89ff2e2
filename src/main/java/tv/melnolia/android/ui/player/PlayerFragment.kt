/*
 * Runs the video player screen. It binds the controls and hands the player view to the player
 * manager, together with a delegate wired to the presenter, then forwards playback requests to
 * that presenter. Lifecycle callbacks stop and rebuild the player on pause and resume when
 * picture-in-picture is unavailable, and on stop and start when it is available, so a player shown
 * in a small window keeps running while paused. A rebuild happens only once the manager reports
 * the player released, and it reruns initialize. Layout methods stretch the player over the
 * screen, square in portrait.
 */
package tv.melnolia.android.ui.player

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import nucleus5.factory.RequiresPresenter
import timber.log.Timber
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentPlayerBinding
import tv.melnolia.android.databinding.PlayerControlsBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.view.base.PercentageLinearLayoutManager
import tv.melnolia.android.view.dashboard.DashboardSmallItemDecoration
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.editLayoutParams
import tv.melnolia.common.util.isPipAvailable

@RequiresPresenter(PlayerPresenter::class)
class PlayerFragment : BaseFragment<PlayerPresenter, FragmentPlayerBinding>() {

    /**
     * Stays null here; the setter is private, so only this class could change it.
     */
    override var FIREBASE_SCREEN_NAME: String? = null
        private set
    /**
     * Assigned in initialize from the sliding_layout view; reading it before initialize has run
     * throws.
     */
    lateinit var controlsBinding: PlayerControlsBinding



    override fun onCreateLayout(): Int {
        return R.layout.fragment_player
    }

    private val isLandscape: Boolean
        get() = !isPortrait

    override fun FragmentPlayerBinding.initialize() {
        // Flushes pending data-binding work before the controls view is looked up and bound.
        executePendingBindings()
        // The !! turns a null result from bind into an immediate exception rather than a later
        // failure.
        controlsBinding =
            DataBindingUtil.bind(binding.root.findViewById(R.id.sliding_layout))!!

        // The presenter serves both as the delegate's player interface and as the source of its
        // event bus, so control events flow back to the presenter.
        presenter.playerManager.attachToPlayer(player,
            ExoMobileDelegate(
                playerView = player,
                controlsBinding = controlsBinding,
                playerInterface = this@PlayerFragment.presenter,
                rxBus = presenter.rxBus
            ))
        setTabletLayoutManager()
    }

    companion object {
        /**
         * Picks how navigateToPlayer starts playback; NONE starts nothing.
         */
        enum class PlayFromType {
            LIVE,
            BEGINNING,
            ARCHIVE,
            NONE
        }
    }
    var overrideFullscreen = false

    private fun setTabletLayoutManager() {
        // Does nothing while the fragment has no context.
        context?.let {
            controlsBinding.rvBottomPanel.layoutManager = PercentageLinearLayoutManager(context)
            // initialize() runs again when a released player is rebuilt; the panel keeps one spacing.
            if (controlsBinding.rvBottomPanel.itemDecorationCount == 0) controlsBinding.rvBottomPanel.addItemDecoration(
                DashboardSmallItemDecoration(
                    controlsBinding.rvBottomPanel.context.resources.getDimensionPixelSize(
                        R.dimen.small_dashboard_item_space
                    )
                )
            )
        }
    }

    // When picture-in-picture is available the player keeps running while paused
    // and is stopped only once the fragment is stopped.
    override fun onPause() {
        super.onPause()
        if (!requireContext().isPipAvailable()) {
            stopPlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (requireContext().isPipAvailable()) {
            stopPlayer()
        }
    }

    /**
     * Shared by onPause and onStop; picture-in-picture availability decides which one calls it, so
     * it runs once per pause-or-stop cycle. The presenter is notified before the manager stops.
     */
    private fun stopPlayer() {
        presenter.onPause()
        presenter.playerManager.stop(reset = false)
    }

    /**
     * Mirrors onPause: without picture-in-picture the player is rebuilt here, otherwise in
     * onStart, so each stop is matched by one rebuild.
     */
    override fun onResume() {
        super.onResume()
        if (!requireContext().isPipAvailable()) {
            reinitializePlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        if (requireContext().isPipAvailable()) {
            reinitializePlayer()
        }
    }

    /**
     * The player is rebuilt, if it was released, before the presenter is asked to restart
     * playback.
     */
    private fun reinitializePlayer() {
        reinitialize()
        presenter.restart()
    }

    /**
     * Presenter teardown runs before the superclass destroys the fragment.
     */
    override fun onDestroy() {
        disassemble()
        super.onDestroy()
    }

    /**
     * Only logs; the layout is not adjusted here.
     */
    fun newConfiguration(newConfig: Configuration) {
        Timber.w("Configuration has changed! PlayerFragment")
    }

    fun stop() {
        presenter.stop()
    }

    private fun disassemble() {
        presenter.disassemble()
    }

    private fun reinitialize() {
        // Only a player that has been released is rebuilt. initialize() rebinds the controls and
        // attaches a new ExoMobileDelegate.
        if (presenter.playerManager.isReleased) {
            presenter.playerManager.initialize()
            binding.initialize()
        }
    }

    fun dropContent() {
        presenter.dropContent()
    }

    fun navigateToPlayer(epg: Epg, playFromType: PlayFromType) {
        // A programme with no channel returns at once and leaves the presenter untouched.
        presenter.channel = epg.channel ?: return
        presenter.playingFromType = playFromType

        // startPlayback
        if (playFromType == PlayFromType.LIVE) {
            presenter.playLive()
        } else if (playFromType == PlayFromType.BEGINNING && epg.isNow) {
            presenter.playTimeShift(0, true)
        } else if (playFromType == PlayFromType.ARCHIVE || playFromType == PlayFromType.BEGINNING) {
            presenter.playArchive()
        }
        // Bottom items appear only when the programme records where it came from.
        epg.epgCameFrom?.let {
            presenter.showBottomItems(
                epgCameFrom = it,
                showItems = true
            )
        }
    }

    /**
     * Always starts live playback. Unlike the Epg overload, it leaves showItems at the presenter's
     * default.
     */
    fun navigateToPlayer(channel: Channel) {
        presenter.channel = channel
        presenter.playingFromType = PlayFromType.LIVE
        presenter.playLive()


        channel.currentEpg?.epgCameFrom?.let {
            presenter.showBottomItems(
                epgCameFrom = it,
            )
        }
    }

    fun updatePlayerIfPlayingLive(it: Channel) {
        // Swaps in the new channel object only when it matches the channel now playing live; any
        // other update is ignored.
        if (presenter.channel.sameAs(it) && presenter.isLive) {
            presenter.channel = it
        }
    }

    /**
     * Only requests landscape orientation, and does nothing when detached from an activity.
     */
    fun forceFullscreen() {
        activity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Keeps the cloned constraints and adds one, pinning the player's right edge to the parent's
     * right edge.
     */
    private fun makePlayerConstraintFull() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.playerConstraint)
        constraintSet.connect(R.id.player, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        constraintSet.applyTo(binding.playerConstraint)
    }


    /**
     * In portrait, the height matches the parent and a "1:1" ratio on the MATCH_CONSTRAINT width
     * makes the width equal that height, centred by the 0.5 biases. In landscape there is no ratio
     * and both dimensions fill the parent.
     */
    fun setVideoFull() {
        makePlayerConstraintFull()
        if(isPortrait) {
            binding.player.editLayoutParams {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = "1:1"
                    horizontalBias = .5f
                    verticalBias = .5f
                    width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    height = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
            }
        } else {
            binding.player.editLayoutParams {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = null
                    horizontalBias = .5f
                    verticalBias = .5f
                    width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    height = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
            }
        }
        binding.playerConstraint.editLayoutParams {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                height = ConstraintLayout.LayoutParams.MATCH_PARENT
            }
        }

        // The small play/pause button is both gone and transparent, so showing it again needs both
        // reset.
        binding.ivSmallPlayerPlayPause.visibility = View.GONE
        binding.ivSmallPlayerPlayPause.alpha = 0f

    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Entering picture-in-picture marks the view model expanded and fullscreen, then fills the
        // video; leaving it changes nothing here.
        if (isInPictureInPictureMode) {
            presenter.viewModel.isExpanded.set(true)
            presenter.viewModel.isFullscreen.set(true)
            setVideoFull()
            Log.d("pipinfo", "playerfragment - true")
        }
    }

    fun goToPipMode(){
        baseActivity.goToPipMode()
    }
}
