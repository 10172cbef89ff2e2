/*
 * Shows a program collection as a grid whose items come from the presenter's view model. Setup
 * binds the layout, adds item spacing and starts collecting itemsGrid for the view's lifetime.
 * Calls to update and configuration changes are forwarded to the presenter, and the column count
 * is reset after each configuration change.
 */
package tv.melnolia.android.ui.grid

import android.content.res.Configuration
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import nucleus5.factory.RequiresPresenter

import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentGridBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.view.base.GridItemDecoration
import tv.melnolia.common.adapter.GenericAdapter
import tv.melnolia.common.model.entity.DashboardCarousel
import tv.melnolia.common.util.binder

@RequiresPresenter(GridPresenter::class)
class GridFragment : BaseFragment<GridPresenter, FragmentGridBinding>() {
    companion object {
        private const val TAG_ID                = "tag_id"
        private const val DASHBOARD_CAROUSEL    = "dashboard_carousel"
        private const val GRID_TYPE             = "grid_type"
        /**
         * Grid kinds passed as type to update and from there to the presenter.
         */
        const val TYPE_TAG              = 1
        const val TYPE_RECENTLY_WATCHED = 2
        const val TYPE_BEST_RATED       = 3
        const val TYPE_TIPS             = 4
        const val TYPE_RECORDED         = 5
        const val TYPE_CUSTOM           = 6
        const val TYPE_PERIODIC_RECORDED         = 7
        const val TYPE_FAVORITES        = 8
    }

    override val FIREBASE_SCREEN_NAME = "program_collection"

    override fun onCreateLayout(): Int {
        return R.layout.fragment_grid
    }
    override fun FragmentGridBinding.initialize() {
        executePendingBindings()
        gridList.addItemDecoration(GridItemDecoration(context))

        collectGrid()
    }

    private fun collectGrid() {
        val bind = presenter.binder()
        val adapter = GenericAdapter(viewLifecycleOwner, bind)
        binding.gridList.adapter = adapter
        updateGridlayoutManager()
        // Collection is tied to the view lifecycle, so it ends when the view is destroyed. Each
        // emitted list replaces the adapter contents, and an empty list hides the grid.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.viewModel.itemsGrid.collect {
                adapter.submitList(it)
                binding.gridList.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun updateGridlayoutManager() {
        // A new GridLayoutManager is created on each call: 3 columns in portrait and 5 otherwise,
        // so rotating to landscape changes 3 columns to 5.
        binding.gridList.layoutManager = GridLayoutManager(context, if (resources.configuration.isPortrait()) 3 else 5)
        binding.gridList.requestLayout()
    }

    /**
     * genreId defaults to -1 and dashboardCarousel to null, and all three values go unchanged to
     * presenter.setValue.
     */
    fun update(
        type: Int,
        genreId: Long = -1,
        dashboardCarousel: DashboardCarousel? = null
    ) {
        presenter.setValue(type, genreId, dashboardCarousel)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter.onConfigurationChanged()

        // Rebuilding the layout manager here keeps the column count in step with the new
        // orientation.
        updateGridlayoutManager()
    }
}
