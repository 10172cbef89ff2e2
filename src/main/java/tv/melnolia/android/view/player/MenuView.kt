/*
 * Shows the player's on-screen settings menu as a vertical list of inflated rows and reacts to
 * taps on them. createMainMenu builds top-level rows for sleep, quality, sound and subtitles, and
 * tapping one of them makes createMenu replace every row with that submenu. setTracksAndSelection
 * has to run with the player's current tracks to fill the three track lists and the selected
 * positions that appear as main-menu subtitles. Choices go to the listener given by setParent,
 * which is also asked to close the player when a sleep timer from setSelectedSleepValue fires;
 * dispose cancels that timer.
 */
package tv.melnolia.android.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import tv.melnolia.android.R
import tv.melnolia.common.util.inflater
import tv.melnolia.common.util.subscribeSafe

class MenuView : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set only for the end-of-content sleep choice, which starts no timer; every call to
     * setSelectedSleepValue clears it first.
     */
    var hasPendingSleep = false
    /**
     * The running sleep countdown, if any; only one may be alive, so it is disposed before a new
     * one is stored.
     */
    private var delayedSleeper: Disposable? = null
    /**
     * Receiver of all menu actions; until setParent is called, every parent?. call does nothing
     * and the casting check counts as not casting.
     */
    private var parent: MenuViewListener? = null
    // MENU
    private val TYPE_SLEEP = 1
    /**
     * Sleep choice codes come from integer resources and double as the row TYPE of sleep entries.
     * They must differ from 1 to 4 and from 21, 31 and 41, or the click dispatch in createMenu
     * takes whichever branch matches first.
     */
    internal val TYPE_SLEEP_NEVER = context.resources.getInteger(R.integer.minute_never)
    internal val TYPE_SLEEP_15 = context.resources.getInteger(R.integer.minute_15)
    internal val TYPE_SLEEP_30 = context.resources.getInteger(R.integer.minute_30)
    internal val TYPE_SLEEP_60 = context.resources.getInteger(R.integer.minute_60)
    internal val TYPE_SLEEP_END = context.resources.getInteger(R.integer.minute_end)
    /**
     * Types 1 to 4 mark main-menu rows that open a submenu; 21, 31 and 41 mark the rows inside the
     * video, audio and subtitle submenus.
     */
    private val TYPE_VIDEO = 2
    private val TYPE_VIDEO_VALUE = 21
    private val TYPE_AUDIO = 3
    private val TYPE_AUDIO_VALUE = 31
    private val TYPE_SUBTITLE = 4
    private val TYPE_SUBTITLE_VALUE = 41
    // VALUE INT
    private var selectedVideoIndex = -1
    /**
     * Positions in videoValues, audioValues and subtitleValues, with -1 meaning none known;
     * createMainMenu reads them to show the current choice.
     */
    private var selectedAudioIndex = -1
    private var selectedSubtitleIndex = -1
    // VALUE LISTS
    private var videoValues: List<OsdMenuItem> = emptyList()
    private var audioValues: List<OsdMenuItem> = emptyList()
    private var subtitleValues: List<OsdMenuItem> = emptyList()
    // VALUE STRUCT INT
    private var selectedSleepValue = TYPE_SLEEP_NEVER
    // MENUS
    private val SLEEP_MENU by lazy {
        // Built once on first access, so the labels are resolved then. createMenu rewrites the
        // isSelected flags of these same item objects each time the sleep submenu opens.
        arrayListOf(
                OsdMenuItem(TYPE_SLEEP_NEVER, getStringForSleepValue(TYPE_SLEEP_NEVER) ?: "", "", true, false),
                OsdMenuItem(TYPE_SLEEP_15, getStringForSleepValue(TYPE_SLEEP_15) ?: "", "", true, false),
                OsdMenuItem(TYPE_SLEEP_30, getStringForSleepValue(TYPE_SLEEP_30) ?: "", "", true, false),
                OsdMenuItem(TYPE_SLEEP_60, getStringForSleepValue(TYPE_SLEEP_60) ?: "", "", true, false),
                OsdMenuItem(TYPE_SLEEP_END, getStringForSleepValue(TYPE_SLEEP_END) ?: "", "", true, false)
        )
    }
    /**
     * Rebuilt on each access, so the sleep subtitle reflects the current choice. Quality is always
     * listed, but sound and subtitles only when their list has at least two entries.
     */
    private val MAIN_MENU: List<OsdMenuItem>
        get() {
            val sleepTitle = context?.resources?.getString(R.string.osd_sleep) ?: ""

            var sleepValue = getStringForSleepValue(selectedSleepValue)

            if (sleepValue.isNullOrEmpty()) {
                sleepValue = ""
            }

            val returnValue = arrayListOf(
                    OsdMenuItem(
                            TYPE_SLEEP,
                            sleepTitle,
                            sleepValue,
                            false,
                            false
                    )
            )
            returnValue.add(
                    OsdMenuItem(
                            TYPE_VIDEO,
                            context?.resources?.getString(R.string.osd_stream_quality) ?: "",
                            "",
                            false,
                            false
                    )
            )
            // One audio track gives a one-entry list, so there is nothing to switch and the row is
            // left out.
            if (audioValues.size > 1) {
                returnValue.add(
                        OsdMenuItem(
                                TYPE_AUDIO,
                                context?.resources?.getString(R.string.osd_sound) ?: "",
                                "",
                                false,
                                false
                        )
                )
            }
            // The subtitle list always starts with the Off entry, so one real track already makes
            // two entries and shows this row.
            if (subtitleValues.size > 1) {
                returnValue.add(
                        OsdMenuItem(
                                TYPE_SUBTITLE,
                                context?.resources?.getString(R.string.osd_subtitles) ?: "",
                                "",
                                false,
                                false
                        )
                )
            }
            return returnValue
        }
    // SETUP
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Starts each inflated menu with no sleep timer and disposes any leftover one;
        // bringToFront then raises the view above its siblings.
        setSelectedSleepValue(TYPE_SLEEP_NEVER)
        bringToFront()
    }

    /**
     * Applies a sleep choice. The timer lengths here are fixed at 15, 30 and 60 minutes and do not
     * depend on the resource values of the codes. For the never choice or an unknown code, no
     * timer runs and hasPendingSleep stays false.
     */
    private fun setSelectedSleepValue(value: Int) {
        selectedSleepValue = value
        hasPendingSleep = false
        // Cancel any running timer before applying the new value
        delayedSleeper?.dispose()
        when {
            value == TYPE_SLEEP_END -> hasPendingSleep = true
            value == TYPE_SLEEP_15 -> {
                delayedSleeper = Observable.timer(15, TimeUnit.MINUTES).subscribeSafe(onNext = { requestSleepNow() })
            }
            value == TYPE_SLEEP_30 -> {
                delayedSleeper = Observable.timer(30, TimeUnit.MINUTES).subscribeSafe(onNext = { requestSleepNow() })
            }
            value == TYPE_SLEEP_60 -> {
                delayedSleeper = Observable.timer(60, TimeUnit.MINUTES).subscribeSafe(onNext = { requestSleepNow() })
            }
        }
    }

    /**
     * Maps a sleep code to its label; unknown codes give an empty string, and null is possible
     * only if context or resources are null.
     */
    internal fun getStringForSleepValue(value: Int): String? {
        return when (value) {
            TYPE_SLEEP_NEVER -> {
                context?.resources?.getString(R.string.sleep_never)
            }
            TYPE_SLEEP_15 -> {
                context?.resources?.getString(R.string.sleep_15_minutes)
            }
            TYPE_SLEEP_30 -> {
                context?.resources?.getString(R.string.sleep_30_minutes)
            }
            TYPE_SLEEP_60 -> {
                context?.resources?.getString(R.string.sleep_60_minutes)
            }
            TYPE_SLEEP_END -> {
                context?.resources?.getString(R.string.sleep_after_end)
            }
            else -> {
                ""
            }
        }
    }
    /**
     * Rebuilds the whole list from items. A selectedItemType above -1 rewrites every item's
     * isSelected to match it; otherwise the flags already in the items are kept, which track lists
     * rely on.
     */
    fun createMenu(items: List<OsdMenuItem>, selectedItemType: Int = -1) {
        removeAllViews()
        // fix selection
        if (selectedItemType > -1){
            items.forEach {
                it.isSelected = it.TYPE == selectedItemType
            }
        }
        items.forEach { menuItem ->
            if (parent?.isPlayerCasting != true || menuItem.TYPE == TYPE_SLEEP) {
                // Inflating with a null root drops the layout params of the row's root in XML, so
                // addView gives the row LinearLayout's default params.
                inflater.inflate(R.layout.item_osd_menu, null).also { view ->
                    addView(view)
                    val tvTitle = view.findViewById<TextView>(R.id.tv_osd_menu_title)
                    val tvSubtitle = view.findViewById<TextView>(R.id.tv_osd_menu_subtitle)
                    val imageView = view.findViewById<AppCompatImageView>(R.id.iv_selected_osd_menu)
                    tvTitle.text = menuItem.title
                    tvSubtitle.text = menuItem.subtitle
                    view.isClickable = true
                    // INVISIBLE keeps the check mark's space for unselected but selectable rows,
                    // while GONE removes it for rows that cannot be selected.
                    imageView.visibility = if (menuItem.isSelectable) {
                        if (menuItem.isSelected) View.VISIBLE else View.INVISIBLE
                    } else {
                        View.GONE
                    }
                    view.setOnClickListener {
                        with(menuItem.TYPE) {
                            when (this) {
                                TYPE_SLEEP -> createMenu(SLEEP_MENU, selectedSleepValue)
                                TYPE_SLEEP_NEVER,
                                TYPE_SLEEP_15,
                                TYPE_SLEEP_30,
                                TYPE_SLEEP_60,
                                TYPE_SLEEP_END -> {
                                    // onSleepClicked already applies the value; the second call
                                    // disposes the timer just started and starts a fresh one, so
                                    // one timer remains.
                                    onSleepClicked(menuItem.TYPE)
                                    setSelectedSleepValue(menuItem.TYPE)
                                }
                                TYPE_VIDEO -> {
                                    // An empty list means setTracksAndSelection found no video
                                    // tracks, so tapping quality leaves the current menu in place.
                                    if (videoValues.isNotEmpty()) {
                                        createMenu(videoValues)
                                    }
                                }
                                TYPE_VIDEO_VALUE -> onTrackValueClicked(menuItem)
                                TYPE_AUDIO -> {
                                    if (audioValues.isNotEmpty()) {
                                        createMenu(audioValues)
                                    }
                                }
                                TYPE_AUDIO_VALUE -> onTrackValueClicked(menuItem)
                                TYPE_SUBTITLE -> {
                                    if (subtitleValues.isNotEmpty()) {
                                        createMenu(subtitleValues)
                                    }
                                }
                                TYPE_SUBTITLE_VALUE -> onTrackValueClicked(menuItem)

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Three cases: no track index with no group is the subtitle Off entry, so the listener
     * disables that track type; no index with a group is the Auto entry, so adaptive selection is
     * enabled; anything else selects one track. If group, index or type is null in the last case,
     * the method returns before hiding the settings.
     */
    private fun onTrackValueClicked(osdMenuItem: OsdMenuItem) {
        if(osdMenuItem.trackIndex == null && SUPPORTED_TRACK_TYPES.contains(osdMenuItem.trackType)){
            if(osdMenuItem.mediaTrackGroup == null){
                parent?.setDisabledTrack(osdMenuItem.trackType ?: return )
            }else{
                parent?.enableAdaptiveTrack(osdMenuItem.mediaTrackGroup)
            }
        }else{
            parent?.setTrackSelected(
                    osdMenuItem.mediaTrackGroup ?: return,
                    osdMenuItem.trackIndex ?: return,
                    osdMenuItem.trackType ?: return
            )
        }
        hideSettings()
    }

    fun setParent(parent: MenuViewListener) {
        this.parent = parent
    }

    /**
     * Resets the choice to never, which disposes the timer, before asking the listener to close
     * the player.
     */
    fun requestSleepNow() {
        setSelectedSleepValue(TYPE_SLEEP_NEVER)
        parent?.closePlayer()
    }

    private fun onSleepClicked(value: Int) {
        setSelectedSleepValue(value)
        hideSettings()
    }

    private fun hideSettings() {
        parent?.hideSettings()
    }

    /**
     * Fills each main-menu row's subtitle with the label of the current choice. A selected index
     * of -1 leaves the subtitle empty, and an index past the end of its list gives an empty string
     * through getOrNull.
     */
    fun createMainMenu() {
        val mainMenu = MAIN_MENU
        mainMenu.forEach {
            when {
                it.TYPE == TYPE_SLEEP -> {
                    val sleepStr = getStringForSleepValue(selectedSleepValue)
                    it.subtitle = if(sleepStr == null) "" else sleepStr
                }
                it.TYPE == TYPE_VIDEO -> {
                    if (selectedVideoIndex > -1) {
                        it.subtitle = videoValues.getOrNull(selectedVideoIndex)?.title ?: ""
                    }
                }
                it.TYPE == TYPE_AUDIO -> {
                    if (selectedAudioIndex > -1) {
                        it.subtitle = audioValues.getOrNull(selectedAudioIndex)?.title ?: ""
                    }
                }
                it.TYPE == TYPE_SUBTITLE -> {
                    if (selectedSubtitleIndex > -1) {
                        it.subtitle = subtitleValues.getOrNull(selectedSubtitleIndex)?.title ?: ""
                    }
                }
            }
        }
        createMenu(mainMenu)
    }

    /**
     * Cancels a pending sleep countdown so it cannot close the player after this view is done; the
     * owner must call it.
     */
    fun dispose() {
        delayedSleeper?.dispose()
    }
    /**
     * Track types that get a submenu, in the order setTracksAndSelection builds their lists.
     */
    private val SUPPORTED_TRACK_TYPES = listOf(
            C.TRACK_TYPE_VIDEO,
            C.TRACK_TYPE_AUDIO,
            C.TRACK_TYPE_TEXT
    )
    /**
     * Rebuilds the three value lists from the player's track groups, marking what is selected. For
     * video with adaptive support, Auto is first, and if no override exists for the first group,
     * Auto is selected and no single track is: [Auto, 480p, 720p] gives index 0. With an override
     * selecting the second track, autoSelected is false and the index is 2. Subtitles start with
     * Off, so a selected first track gives index 1, and no selected track falls back to 0.
     */
    fun setTracksAndSelection(tracks: Tracks, selectionParameters: TrackSelectionParameters) {
        // Only the subtitle index is reset here. Video and audio indices change only when a
        // selected track is found or Auto applies. The lists start empty, so a type that the new
        // media lacks offers nothing.
        selectedSubtitleIndex = -1
        videoValues = emptyList()
        audioValues = emptyList()
        subtitleValues = emptyList()
        SUPPORTED_TRACK_TYPES.forEach trackTypes@{ trackType: Int ->
            val menuGroupValue = getMenuGroupValueType(trackType) ?: return
            // Filtering by type keeps the groups' order, so a group's list positions follow the
            // order of tracks.groups.
            val supportedTracksforType = tracks.groups.filter {
                it.type == trackType
            }
            if(supportedTracksforType.isNotEmpty()) {
                val listOfTrackGroups = LinkedList<OsdMenuItem>()

                //ADD "off" for subtitles
                if(menuGroupValue == TYPE_SUBTITLE_VALUE){
                    listOfTrackGroups.addFirst(
                            OsdMenuItem(
                                    menuGroupValue,
                                    context.getString(R.string.osd_subtitles_off),
                                    "",
                                    true,
                                    selectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT),
                                    null,
                                    null,
                                    C.TRACK_TYPE_TEXT
                            )
                    )
                }

                //Auto addition
                var autoSelected = false
                if(menuGroupValue == TYPE_VIDEO_VALUE && supportedTracksforType[0].isAdaptiveSupported()){
                    val firstMediaTrackGroup = supportedTracksforType[0].mediaTrackGroup
                    // Only the first video group is checked for an override; the Auto entry
                    // carries that group so enableAdaptiveTrack knows which one to free.
                    autoSelected = !selectionParameters.overrides.contains(firstMediaTrackGroup)
                    listOfTrackGroups.addFirst(
                            OsdMenuItem(
                                    menuGroupValue,
                                    context.getString(R.string.value_auto),
                                    "",
                                    true,
                                    autoSelected,
                                    firstMediaTrackGroup,
                                    null,
                                    C.TRACK_TYPE_VIDEO
                            )
                    )
                }


                supportedTracksforType.forEach { currentTrack ->
                    for (index in 0 until currentTrack.length) {
                        // Each row stores its group and index within that group, so
                        // onTrackValueClicked can select it directly.
                        val trackInfo = TrackInfo(currentTrack, index)
                        // Skip the muxed subtitle group
                        if(menuGroupValue != TYPE_SUBTITLE_VALUE || (trackInfo.trackGroup?.mediaTrackGroup?.id != "main:muxed:2")){
                            // When Auto is chosen, no single video track is marked, even if the
                            // player reports one as playing.
                            val isSelected = currentTrack.isTrackSelected(index) && !autoSelected
                            val trackName = getTrackName(trackInfo.format, trackType) ?: ""
                            listOfTrackGroups.add(
                                    OsdMenuItem(
                                            menuGroupValue,
                                            trackName,
                                            "",
                                            true,
                                            isSelected,
                                            currentTrack.mediaTrackGroup,
                                            index,
                                            trackType
                                    )
                            )
                            if(isSelected){
                                // Taken after adding, so it counts the Auto or Off entry already
                                // at the front.
                                val selectedIndex = listOfTrackGroups.size - 1
                                when(menuGroupValue){
                                    TYPE_VIDEO_VALUE -> selectedVideoIndex = selectedIndex
                                    TYPE_AUDIO_VALUE -> selectedAudioIndex = selectedIndex
                                    TYPE_SUBTITLE_VALUE -> selectedSubtitleIndex = selectedIndex
                                }
                            }
                        }
                    }
                }

                if(menuGroupValue == TYPE_SUBTITLE_VALUE && selectedSubtitleIndex == -1){
                    selectedSubtitleIndex = 0
                }

                if(menuGroupValue == TYPE_VIDEO_VALUE && autoSelected){
                    selectedVideoIndex = 0
                }

                when (menuGroupValue) {
                    TYPE_VIDEO_VALUE -> videoValues = listOfTrackGroups
                    TYPE_AUDIO_VALUE -> audioValues = listOfTrackGroups
                    TYPE_SUBTITLE_VALUE -> subtitleValues = listOfTrackGroups
                }

            }
        }


    }

    private fun getTrackName(format: Format, trackType: Int): String? {
        return when(trackType) {
            // A video track without a label is named by its height, so height 720 gives "720p".
            C.TRACK_TYPE_VIDEO -> if (format.label.isNullOrBlank()) {
                String.format("%dp", format.height)
            } else {
                format.label
            }
            C.TRACK_TYPE_TEXT,
            C.TRACK_TYPE_AUDIO -> if (format.label.isNullOrBlank()) {
                // Audio and text fall back from label to language code, and to "Default" when both
                // are missing.
                format.language ?: "Default"
            } else {
                format.label
            }
            else -> null
        }
    }

    /**
     * Converts a player track type to the row TYPE used for its submenu entries; null for types
     * without a submenu.
     */
    private fun getMenuGroupValueType(trackType: Int): Int? {
        return when(trackType) {
            C.TRACK_TYPE_TEXT -> TYPE_SUBTITLE_VALUE
            C.TRACK_TYPE_VIDEO -> TYPE_VIDEO_VALUE
            C.TRACK_TYPE_AUDIO -> TYPE_AUDIO_VALUE
            else -> null
        }
    }

}
