/*
 * Small setters applied from bound layout values: visibility, text, Glide image loading with
 * placeholder drawables, rating background colours, drawable tints, tag rows and the search hint.
 * Each takes the target view first and the bound value after it.
 */
package tv.melnolia.android.util

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import tv.melnolia.android.R
import tv.melnolia.android.ui.detail.DetailPresenter
import tv.melnolia.android.view.base.search.SearchView
import tv.melnolia.common.model.entity.Tag

fun setGone(view: View, gone: Boolean) {
    // GONE removes the view from the layout, whereas setInvisible below keeps its space.
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

fun setInvisible(view: View, invisible: Boolean) {
    view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun setText(view: TextView, text: String?) {
    view.text = text
}

fun setGlideImage(view: ImageView, url: String?) {
    // The same placeholder shows while loading and when the load fails.
    Glide.with(view).load(url).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).centerCrop().into(view)
}

fun setGlidePoster(view: ImageView, url: String?, fitCenter: Boolean, circle: Boolean) {
    val request = Glide.with(view).load(url).placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image)
    // circle wins when both flags are set; the request with the chosen transform is the one loaded
    // into the view.
    when {
        circle -> request.circleCrop()
        fitCenter -> request.fitCenter()
        else -> request.centerCrop()
    }.into(view)
}

fun setGlideImageLogo(view: ImageView, url: String?) {
    Glide.with(view).load(url).placeholder(R.drawable.placeholder_logo).error(R.drawable.placeholder_logo).fitCenter().into(view)
}

fun setRatingBackground(view: TextView, rating: Int) {
    // 70 and up takes the high colour, 40 to 69 the medium one, and anything lower the low one; 55
    // gives medium.
    val color = when {
        rating >= 70 -> R.color.colorRatingHigh
        rating >= 40 -> R.color.colorRatingMedium
        else -> R.color.colorRatingLow
    }
    view.setBackgroundColor(ContextCompat.getColor(view.context, color))
}

fun setResource(view: ImageView, drawableRes: Int) {
    view.setImageResource(drawableRes)
}

fun setDrawableTint(view: TextView, colorRes: Int) {
    // A colour resource of 0 means none was bound, and the current tint is left as it is.
    if (colorRes == 0) return
    TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes)))
}

fun setTagGroup(view: LinearLayout, tags: List<Tag>?, presenter: DetailPresenter?) {
    // Clearing first keeps a rebinding from duplicating tags; null tags leave the row empty.
    view.removeAllViews()
    tags?.forEach { tag ->
        view.addView(TextView(view.context).apply {
            text = tag.name
            setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            // Only right padding, one grid margin wide, spaces the tags apart.
            setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.margin_grid), 0)
            // Without a presenter the tags still show, but taps do nothing.
            setOnClickListener { presenter?.onTagClicked(tag) }
        })
    }
}

fun setMenu(view: SearchView, hintRes: Int) {
    // The hint goes to the inner text field of the search view's binding.
    view.binding.etSearchBar.setHint(hintRes)
}

fun setItemSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}
