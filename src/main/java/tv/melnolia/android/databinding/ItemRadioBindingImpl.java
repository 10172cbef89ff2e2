/*
 * Binds one radio Channel to a list row. The channel's logo is loaded into the image, and the
 * inner layout is marked selected when the presenter's opened channel has the same id. Each link
 * of presenter.viewModel.openedChannel and the channel it holds is observed. A change anywhere
 * along that chain raises a dirty bit through onFieldChange and re-evaluates the selection.
 * Setters and field changes set bits in mDirtyFlags, and executeBindings consumes them to update
 * only the matching views. Clicking the row sends the bound channel to the presenter's
 * onChannelClicked through mCallback43.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.melnolia.android.ui.live.LivePresenter;
import tv.melnolia.android.util.RadioRVItem;
import tv.melnolia.common.model.entity.Channel;

public class ItemRadioBindingImpl extends ItemRadioBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates all three bound views from the root without a
        // lookup by id.
        sViewsWithIds = null;
    }
    // bit mask of bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback43;

    public ItemRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root layout, the clickable inner layout and the logo image, at
        // the indexes cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed slots: 0 for the view model, 1 for the opened channel value, 2 for
        // the bound channel and 3 for the openedChannel holder, as routed in onFieldChange.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. It is in both masks of executeBindings, and it is
                // the only bit that installs the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 7, 5 or 17 returns false without changing anything.
        if (7 == variableId) {
            setItem((RadioRVItem) variable);
        }
        else if (5 == variableId) {
            setInner((Channel) variable);
        }
        else if (17 == variableId) {
            setPresenter((LivePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RadioRVItem Item) {
        // The item is only stored. No dirty bit or rebind follows because no view reads it.
        this.mItem = Item;
    }
    @Override
    public void setInner(@Nullable Channel Inner) {
        // Moving the slot 2 listener to the new channel means later changes on that channel set
        // 0x4.
        updateRegistration(2, Inner);
        this.mInner = Inner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable LivePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 is in mask 0x6f but not in 0x44. A new presenter therefore re-resolves the
            // opened-channel chain and the selection, but does not reload the logo.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1, slot 1 to 0x2, slot 2 to 0x4 and slot 3 to 0x8. Each handler
        // reacts only to field 0, and false means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tv.melnolia.android.ui.live.LivePresenter.ViewModel) object, fieldId);
            case 1 :
                return onChangeOpenedChannelGet((tv.melnolia.common.model.entity.Channel) object, fieldId);
            case 2 :
                return onChangeInner((tv.melnolia.common.model.entity.Channel) object, fieldId);
            case 3 :
                return onChangeOpenedChannel((androidx.databinding.ObservableField<tv.melnolia.common.model.entity.Channel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tv.melnolia.android.ui.live.LivePresenter.ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpenedChannelGet(tv.melnolia.common.model.entity.Channel OpenedChannelGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInner(tv.melnolia.common.model.entity.Channel Inner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpenedChannel(androidx.databinding.ObservableField<tv.melnolia.common.model.entity.Channel> OpenedChannel, int fieldId) {
        // A new value in the holder arrives here as field 0. This is how switching the opened
        // channel re-runs the selection check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset under the lock, so changes during the pass
            // schedule a new one rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // inner
        tv.melnolia.common.model.entity.Channel inner = mInner;
        // presenter.viewModel.openedChannel.get()
        tv.melnolia.common.model.entity.Channel presenterViewModelOpenedChannelGet = null;
        // inner.id
        long innerId = 0;
        // presenter.viewModel.openedChannel
        androidx.databinding.ObservableField<tv.melnolia.common.model.entity.Channel> presenterViewModelOpenedChannel = null;
        // presenter
        LivePresenter presenter = mPresenter;
        // presenter.viewModel
        LivePresenter.ViewModel presenterViewModel = null;
        // presenter.viewModel.openedChannel.get().id == inner.id
        boolean presenterViewModelOpenedChannelGetIdInnerId = false;
        // inner.logo_url
        java.lang.String innerLogo_url = null;
        // presenter.viewModel.openedChannel.get().id
        long presenterViewModelOpenedChannelGetId = 0;

        // 0x6f covers every bit except 0x10. Any change to the channel, the presenter or anything
        // along presenter.viewModel.openedChannel recomputes the selection.
        if ((dirtyFlags & 0x6fL) != 0) {



                // read inner != null ? inner.id : 0
                innerId = ((inner) != (null) ? (inner.getId()) : (0));


                // read presenter != null ? presenter.viewModel : null
                presenterViewModel = (presenter != null) ? (presenter.getViewModel()) : (null);
                // Each link of the chain is registered again on every pass. When the presenter,
                // view model or holder is replaced, the listeners move to the new objects, and a
                // null link clears its slot.
                updateRegistration(0, presenterViewModel);


                // read presenter.viewModel != null ? presenter.viewModel.openedChannel : null
                presenterViewModelOpenedChannel = (presenterViewModel != null) ? (presenterViewModel.getOpenedChannel()) : (null);
                updateRegistration(3, presenterViewModelOpenedChannel);


                // read presenter.viewModel.openedChannel != null ? presenter.viewModel.openedChannel.get() : null
                presenterViewModelOpenedChannelGet = (presenterViewModelOpenedChannel != null) ? (presenterViewModelOpenedChannel.get()) : (null);
                // Observing the held channel itself catches changes inside it, not only the
                // replacement of the holder's value.
                updateRegistration(1, presenterViewModelOpenedChannelGet);


                // read presenter.viewModel.openedChannel.get() != null ? presenter.viewModel.openedChannel.get().id : 0
                presenterViewModelOpenedChannelGetId = ((presenterViewModelOpenedChannelGet) != (null) ? (presenterViewModelOpenedChannelGet.getId()) : (0));


                // read presenter.viewModel.openedChannel.get().id == inner.id
                presenterViewModelOpenedChannelGetIdInnerId = ((presenterViewModelOpenedChannelGetId) == (innerId));


            // The logo depends only on the bound channel. It is reloaded just for 0x4 or a full
            // rebind, not when the selection changes.
            if ((dirtyFlags & 0x44L) != 0) {

                    // read inner != null ? inner.logo_url : null
                    innerLogo_url = (inner != null) ? (inner.getLogoUrl()) : (null);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener goes on the inner layout rather than the root, and it is set only on a
            // full rebind.
            this.mboundView1.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x6fL) != 0) {

            // The selection result goes through setItemSelected to the same inner layout that
            // receives clicks.
            tv.melnolia.android.util.DataBindingAdaptersKt.setItemSelected(this.mboundView1, presenterViewModelOpenedChannelGetIdInnerId);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The URL is null when no channel is bound, and it is passed through as such.
            tv.melnolia.android.util.DataBindingAdaptersKt.setGlideImageLogo(this.mboundView2, innerLogo_url);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // inner
        tv.melnolia.common.model.entity.Channel inner = mInner;
        // presenter
        LivePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The click does nothing while no presenter is set. sourceId is unused because only
        // callback id 1 reaches here. The channel is forwarded as is, so it may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onChannelClicked(inner);
        }
    }
}
