/*
 * Declares an empty interface with no members.
 */
package tv.melnolia.android.ui.player

interface PlayerBus
