// Stand-in for the EPG view of the com.sgerges.epgview library: lays an EPGAdapter out as channel rows on a time axis.
package com.sgerges.epgview.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class EPGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    var adapter: EPGAdapter<*, *>? = null
        set(value) {
            field = value
            value?.onDataChanged = ::rebuild
            rebuild()
        }

    private val density = resources.displayMetrics.density
    private val rowHeight = (64 * density).toInt()
    private val headerHeight = (32 * density).toInt()
    private val channelWidth = (88 * density).toInt()
    private val headWidth = (48 * density).toInt()
    private val pxPerMinute = 4 * density
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private val nowLine = Paint().apply {
        color = Color.RED
        strokeWidth = 2 * density
    }

    private val frames = HashMap<View, Rect>()
    private val pinnedLeft = mutableListOf<View>()
    private val pinnedTop = mutableListOf<View>()
    private var start = 0L
    private var contentWidth = 0
    private var contentHeight = 0
    private var scrollToNow = false
    private var lastX = 0f
    private var lastY = 0f

    private fun x(time: Long) = channelWidth + ((time - start) * pxPerMinute / TimeUnit.MINUTES.toMillis(1)).toInt()

    private fun place(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        frames[view] = Rect(left, top, right, bottom)
        addView(view)
    }

    private fun rebuild() {
        removeAllViews()
        frames.clear()
        pinnedLeft.clear()
        pinnedTop.clear()
        val adapter = adapter ?: return
        start = adapter.getViewStartTime()
        val end = adapter.getViewEndTime()
        val rows = adapter.channelCount
        for (section in 0 until rows) {
            val top = headerHeight + section * rowHeight
            for (position in 0 until adapter.programCount(section)) {
                val from = x(maxOf(start, adapter.getStartTimeForProgramAt(section, position)))
                val to = x(minOf(end, adapter.getEndTimeForProgramAt(section, position)))
                if (to > from) place(adapter.programView(section, position, this), from, top, to, top + rowHeight)
            }
        }
        val step = TimeUnit.MINUTES.toMillis(30)
        for (time in start until end step step) {
            place(adapter.timeView(time, this).also { pinnedTop += it }, x(time), 0, x(time + step), headerHeight)
        }
        for (section in 0 until rows) {
            val top = headerHeight + section * rowHeight
            place(adapter.channelView(section, this).also { pinnedLeft += it }, 0, top, channelWidth, top + rowHeight)
        }
        val now = x(System.currentTimeMillis())
        place(adapter.nowLineHead(this).also { pinnedTop += it }, now - headWidth / 2, 0, now + headWidth / 2, headerHeight)
        contentWidth = x(end)
        contentHeight = headerHeight + rows * rowHeight
        scrollToNow = true
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(contentWidth, widthMeasureSpec),
            resolveSize(contentHeight, heightMeasureSpec)
        )
        frames.forEach { (view, frame) ->
            view.measure(
                MeasureSpec.makeMeasureSpec(frame.width(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(frame.height(), MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        frames.forEach { (view, frame) -> view.layout(frame.left, frame.top, frame.right, frame.bottom) }
        if (scrollToNow && width > 0) {
            scrollToNow = false
            scrollTo(x(System.currentTimeMillis()) - (width + channelWidth) / 2, scrollY)
        }
        pin()
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(
            x.coerceIn(0, maxOf(0, contentWidth - width)),
            y.coerceIn(0, maxOf(0, contentHeight - height))
        )
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        pin()
    }

    /** Channel cells stay at the left edge and the time axis at the top while the grid scrolls. */
    private fun pin() {
        pinnedLeft.forEach { it.translationX = scrollX.toFloat() }
        pinnedTop.forEach { it.translationY = scrollY.toFloat() }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (adapter == null) return
        val now = x(System.currentTimeMillis()).toFloat()
        canvas.drawLine(now, (scrollY + headerHeight).toFloat(), now, (scrollY + height).toFloat(), nowLine)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            lastX = event.x
            lastY = event.y
        }
        return event.actionMasked == MotionEvent.ACTION_MOVE &&
            (abs(event.x - lastX) > slop || abs(event.y - lastY) > slop)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            scrollBy((lastX - event.x).toInt(), (lastY - event.y).toInt())
        }
        lastX = event.x
        lastY = event.y
        return true
    }
}
