/*
 * Shows a list of live TV shows in a vertical list and live radio in a grid, handing list items,
 * swipe handling and the search view to the presenter. Items come from the presenter's view model
 * flow and go to a GenericAdapter on the TV list. A ScrollPositionKeeper follows TV-list scrolling
 * so the position can be put back after a rotation rebuilds the layout managers. A second scroll
 * listener fades the search bar out when scrolling down and back in when scrolling up.
 */
package tv.melnolia.android.ui.live

import android.animation.Animator
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentLiveBinding
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.ui.base.ListItemDecoration
import tv.melnolia.android.util.findFirstVisibleChildPosition
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.view.base.GridItemDecoration
import tv.melnolia.common.adapter.GenericAdapter
import tv.melnolia.common.util.ScrollPositionKeeper
import tv.melnolia.common.util.binder
import tv.melnolia.common.util.boundTo
import tv.melnolia.common.util.getBounds
import tv.melnolia.common.util.hideKeyboard
import tv.melnolia.common.util.toPixels

@RequiresPresenter(LivePresenter::class)
class LiveFragment : BaseFragment<LivePresenter, FragmentLiveBinding>() {
    override val FIREBASE_SCREEN_NAME = "live"

    /**
     * Built when the fragment is constructed, so presenter.callback is read at that point;
     * initialize attaches it only to the TV list.
     */
    private val touchHelperList = ItemTouchHelper(presenter.callback)


    /**
     * Added as a scroll listener in onViewCreated and removed in onDestroyView;
     * onConfigurationChanged asks it to restore the TV list position.
     */
    internal val keeper = ScrollPositionKeeper()

    override fun FragmentLiveBinding.initialize() {
        touchHelperList.attachToRecyclerView(binding.liveList)
        // Returning false lets the touch still reach the RecyclerView, so scrolling and swiping
        // work; the listener only hides the keyboard.
        binding.liveList.setOnTouchListener { _, _ ->
            this@LiveFragment.hideKeyboard()
            false
        }
        binding.liveListRadio.setOnTouchListener { v, _ ->
            v.requestLayout()
            this@LiveFragment.hideKeyboard()
            false
        }
        // Layout managers and decorations are set before setupContent gives the TV list its
        // adapter.
        setListsLayoutManager()
        setListItemsDecoration()
        // The search view gets the presenter only when the binding has one; otherwise it is left
        // without it.
        binding.presenter?.let {
            binding.flLiveSearch.setPresenter(it)
        }
        setupContent(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding here and removing in onDestroyView keeps a recreated view from collecting
        // duplicate listeners.
        binding.liveList.addOnScrollListener(keeper)
        binding.liveList.addOnScrollListener(scrollSearchVisibilityListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.liveList.removeOnScrollListener(keeper)
        binding.liveList.removeOnScrollListener(scrollSearchVisibilityListener)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        presenter.callback.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    private fun setListItemsDecoration() {
        context?.let {
            //live tv shows
            val decoration = ListItemDecoration(
                verticalPadding = 10.toPixels(resources).toInt(),
                topPadding = resources.getDimensionPixelSize(R.dimen.toolbar_height)
            )
            binding.liveList.addItemDecoration(decoration)

            //radio
            binding.liveListRadio.addItemDecoration(
                GridItemDecoration(it, resources.getDimensionPixelSize(R.dimen.toolbar_height))
            )
        }
    }

    private fun setListsLayoutManager() {
        context?.let {
            //live tv shows
            binding.liveList.layoutManager = LinearLayoutManager(context)
            //live radio
            binding.liveListRadio.layoutManager =
                GridLayoutManager(it, if (isPortrait) 3 else 5)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter.onConfigurationChanged()
        setListsLayoutManager()
        // New layout managers lose the old scroll state, so only the TV list is restored; the
        // radio grid is not.
        keeper.restorePosition(binding.liveList)
    }

    private fun setupContent(binding: FragmentLiveBinding) {
        val binder = presenter.binder()
        val adapter = GenericAdapter(viewLifecycleOwner, binder)
        binding.liveList.adapter = adapter
        // Collection is tied to the view lifecycle, so it ends when the view is destroyed and
        // restarts with the next one.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.viewModel.items.collect { items -> adapter.submitList(items) }
        }
    }

    fun scrollToPosition(position: Int) {
        val bounds = presenter.viewModel.items.value.getBounds()
        // The position is lowered by one, then passed through boundTo with the bounds of the
        // current items; for example 5 becomes 4 before bounding.
        val boundPosition = (position - 1).boundTo(bounds)

        (binding.liveList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            boundPosition,
            0
        )
    }

    fun getFirstVisibleChild(): Int {
        return binding.liveList.findFirstVisibleChildPosition()
    }

    val scrollSearchVisibilityListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Downward scroll hides the search bar, upward scroll shows it, and dy of 0 changes
            // nothing.
            if (dy > 0) {
                with(binding) {
                    flLiveSearch.binding.etSearchBar.apply {
                        isEnabled = false
                        isFocusable = false
                    }
                    flLiveSearch.animate()?.alpha(0f)?.setListener(object : Animator.AnimatorListener {
                        // The listener stays set on the view's animator, so the later fade-in also
                        // starts here and brings the view back from GONE.
                        override fun onAnimationStart(animation: Animator) {
                            //need to always set visible because of later check in onAnimationEnd listener
                            flLiveSearch.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Alpha is checked because the same listener also runs when a fade-in
                            // ends, and only a finished fade-out should hide the view.
                            if (flLiveSearch.alpha == 0f) {
                                flLiveSearch.visibility = View.GONE
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            //ignore
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            //ignore
                        }

                    })
                }
            } else if (dy < 0) {
                with(binding) {
                    flLiveSearch.binding.etSearchBar.apply {
                        isEnabled = true
                        isFocusableInTouchMode = true
                    }
                    // The fade-in does not set visibility itself; it relies on the listener set
                    // during the fade-out.
                    flLiveSearch.animate()?.alpha(1.0f)
                }
            }
        }
    }


    override fun onCreateLayout(): Int = R.layout.fragment_live
}
