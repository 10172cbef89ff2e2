// Stand-in for the EPGAdapter of the com.sgerges.epgview library, written from EpgAdapter's calls alone.
package com.sgerges.epgview.core

import android.view.View
import android.view.ViewGroup

abstract class EPGAdapter<C, P> {

    private var rows: List<Pair<C, List<P>>> = emptyList()
    internal var onDataChanged: () -> Unit = {}

    fun updateDataWith(channelToProgramsMap: LinkedHashMap<C, List<P>>) {
        rows = channelToProgramsMap.toList()
        onDataChanged()
    }

    protected fun getProgramAt(section: Int, position: Int): P = rows[section].second[position]

    protected abstract fun getViewForChannel(channel: C, view: View?, parent: ViewGroup): View

    protected abstract fun getViewForProgram(program: P, view: View?, parent: ViewGroup): View

    protected abstract fun getViewForTimeCell(time: Long?, view: View?, parent: ViewGroup?): View

    protected abstract fun getViewForNowLineHead(view: View?, parent: ViewGroup): View

    abstract fun getStartTimeForProgramAt(section: Int, position: Int): Long

    abstract fun getEndTimeForProgramAt(section: Int, position: Int): Long

    abstract fun getViewStartTime(): Long

    abstract fun getViewEndTime(): Long

    internal val channelCount: Int get() = rows.size

    internal fun programCount(section: Int) = rows[section].second.size

    internal fun channelView(section: Int, parent: ViewGroup) = getViewForChannel(rows[section].first, null, parent)

    internal fun programView(section: Int, position: Int, parent: ViewGroup) =
        getViewForProgram(getProgramAt(section, position), null, parent)

    internal fun timeView(time: Long, parent: ViewGroup) = getViewForTimeCell(time, null, parent)

    internal fun nowLineHead(parent: ViewGroup) = getViewForNowLineHead(null, parent)
}
