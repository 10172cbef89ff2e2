/*
 * A seek bar that acts as its own change listener and turns user drags into two callbacks:
 * onPreview while the thumb moves and onSeek once it is released. isDragging is true between the
 * start and the end of a touch, so callers can tell a drag in progress from normal playback
 * updates.
 */
package tv.melnolia.android.view.player

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

class PlayerSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs), SeekBar.OnSeekBarChangeListener {

    var onPreview: ((Int) -> Unit)? = null
    var onSeek: ((Int) -> Unit)? = null
    var isDragging = false
        private set

    init {
        // Setting another change listener would replace this one and stop all three callbacks.
        setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user changes are previewed, so setting progress in code during playback fires
        // nothing.
        if (fromUser) onPreview?.invoke(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        isDragging = true
        onPreview?.invoke(progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        isDragging = false
        // The seek is reported once, with the final position, when the touch ends.
        onSeek?.invoke(progress)
    }
}
