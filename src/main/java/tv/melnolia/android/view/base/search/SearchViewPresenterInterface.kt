/*
 * What the search bar binds to: a text field and a clear action.
 */
package tv.melnolia.android.view.base.search

import androidx.databinding.ObservableField

interface SearchViewPresenterInterface {
    val query: ObservableField<String>
    fun onClearClick()
}
