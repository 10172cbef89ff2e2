/*
 * A text view that upper-cases the first character of any text it is given.
 */
package tv.melnolia.common.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView.BufferType
import androidx.appcompat.widget.AppCompatTextView

class LetterCapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Only a leading lowercase letter is changed. SpannableStringBuilder keeps the rest of the
        // text, including its spans.
        val capped = if (!text.isNullOrEmpty() && text[0].isLowerCase()) {
            SpannableStringBuilder(text).replace(0, 1, text[0].uppercase())
        } else {
            text
        }
        super.setText(capped, type)
    }
}
