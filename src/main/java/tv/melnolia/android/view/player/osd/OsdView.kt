/*
 * A FrameLayout with the standard view constructors and no behaviour of its own.
 */
package tv.melnolia.android.view.player.osd

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class OsdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
