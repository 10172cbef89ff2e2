/*
 * Inflates the search bar layout into itself and exposes its binding, so adapters and presenters
 * reach the inner views directly.
 */
package tv.melnolia.android.view.base.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tv.melnolia.android.databinding.ViewSearchBinding

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: ViewSearchBinding = ViewSearchBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPresenter(p: SearchViewPresenterInterface) {
        binding.presenter = p
        // Applies the presenter to the layout now rather than at the next frame.
        binding.executePendingBindings()
    }
}
