/*
 * Lets a vertical drag on the home container be taken over from its children and streamed to a
 * listener, for example to shrink the player. onInterceptTouchEvent watches each gesture from its
 * down event and claims it once the drag is clearly vertical and the listener allows it.
 * onTouchEvent then reports per-event Y deltas and signals the end of the gesture. startX, startY
 * and lastY are shared between the two methods.
 */
package tv.melnolia.android.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class HomeContainerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface HomeContainerFLListener {
        fun onMoveFinish()
        fun onMoveEvent(diffY: Float)
        fun canMakePlayerSmaller(): Boolean
    }

    private var listener: HomeContainerFLListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var lastY = 0f

    fun setListener(l: HomeContainerFLListener) {
        listener = l
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = abs(ev.y - startY)
                // A move is claimed only when the vertical distance from the down point passes the
                // touch slop, is larger than the horizontal distance, and the listener agrees;
                // resetting lastY here makes the first delta start from the claim point, not the
                // down point.
                if (dy > touchSlop && dy > abs(ev.x - startX) && listener?.canMakePlayerSmaller() == true) {
                    lastY = ev.y
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no listener, or when the listener refuses, events go to the normal FrameLayout
        // handling.
        if (listener?.canMakePlayerSmaller() != true) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // The delta is measured from the previous event, not from the start, so the
                // listener gets small steps that add up to the whole drag.
                listener?.onMoveEvent(event.y - lastY)
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onMoveFinish()
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }
}
