/*
 * Connects the programme guide view to its presenter: the EpgAdapter gets the presenter for clicks
 * and time labels, and it receives every new channel-to-broadcasts map the view model emits.
 */
package tv.melnolia.android.ui.epg

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.ViewEpgBinding
import tv.melnolia.android.ui.base.BaseFragment

@RequiresPresenter(EpgPresenter::class)
class EpgFragment : BaseFragment<EpgPresenter, ViewEpgBinding>() {
    override val FIREBASE_SCREEN_NAME = "epg"

    override fun ViewEpgBinding.initialize() {
        val adapter = EpgAdapter(presenter)
        epgView.adapter = adapter
        // The collection runs in the view lifecycle scope, so it stops when the view is destroyed,
        // and because a StateFlow replays its current value, a new view gets the last map at once.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.viewModel.data.collect { adapter.data = it }
        }
    }

    override fun onCreateLayout(): Int = R.layout.view_epg
}
