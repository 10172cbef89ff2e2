/*
 * Hosts the recordings screen: it inflates fragment_recording, pairs it with RecordingPresenter,
 * and hands that presenter to the search view when the binding initializes.
 */
package tv.melnolia.android.ui.recording

import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentRecordingBinding
import tv.melnolia.android.ui.base.BaseFragment

@RequiresPresenter(RecordingPresenter::class)
class RecordingFragment : BaseFragment<RecordingPresenter, FragmentRecordingBinding>() {
    override val FIREBASE_SCREEN_NAME = "recordings"

    override fun FragmentRecordingBinding.initialize() {
        flLiveSearch?.setPresenter(this@RecordingFragment.presenter)
    }

    override fun onCreateLayout(): Int = R.layout.fragment_recording
}
