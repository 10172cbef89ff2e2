/*
 * Detail screen fragment that forwards what to show to DetailPresenter and offers the view actions
 * the presenter calls through withView: scrolling to the about section, opening a URL and showing
 * a long toast. BaseFragment binds the layout, so initialize adds nothing.
 */
package tv.melnolia.android.ui.detail

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentDetailBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded

@RequiresPresenter(DetailPresenter::class)
class DetailFragment : BaseFragment<DetailPresenter, FragmentDetailBinding>() {

    override val FIREBASE_SCREEN_NAME = "detail"

    override fun onCreateLayout() = R.layout.fragment_detail

    override fun FragmentDetailBinding.initialize() {}

    fun showEpg(epg: Epg, isGeneral: Boolean) = presenter.showEpg(epg, isGeneral)

    fun showRecorded(recorded: Recorded) = presenter.showRecorded(recorded)

    fun showBroadcast(broadcastId: Long, isGeneral: Boolean) = presenter.showBroadcast(broadcastId, isGeneral)

    fun showShow(showId: Long) = presenter.showShow(showId)

    fun scrollToAbout() {
        // Scrolls to the top offset of the bottom divider inside the nested scroll view.
        binding.detailNestedScrollView.smoothScrollTo(0, binding.vDetailBottomDivider.top)
    }

    fun openUrl(url: String) {
        // If no activity can handle the URL, startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
