/*
 * Binds a similar-title row: the root view forwards clicks to SimilarPresenter.onItemClicked with
 * the current DetailListItem, and an image view and two LetterCapTextView children show the item's
 * poster, title and subtitle. State changes are kept as bits in mDirtyFlags, 0x1 for a new item
 * and 0x4 for a full rebind, and executeBindings consumes them in one locked read-and-clear. The
 * click listener is attached only on full rebinds, while the image and texts are refreshed
 * whenever either bit is set.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.melnolia.android.generated.callback.OnClickListener;
import tv.melnolia.android.ui.detail.DetailListItem;
import tv.melnolia.android.ui.detail.SimilarPresenter;
import tv.melnolia.android.util.DataBindingAdaptersKt;
import tv.melnolia.common.view.LetterCapTextView;

public class ItemSearchSimilarBindingImpl extends ItemSearchSimilarBinding implements OnClickListener.Listener {

    private final AppCompatImageView mboundView1;
    private final LetterCapTextView mboundView2;
    private final LetterCapTextView mboundView3;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ItemSearchSimilarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bindings are mapped; index 0 is the root, which the private constructor uses
        // directly through root rather than keeping it in a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemSearchSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LetterCapTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LetterCapTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first pass attaches
        // the listener and binds the item views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are matched as plain numbers; 7 is the same id setItem reports through
        // notifyPropertyChanged, and any other id returns false without a cast.
        if (7 == variableId) {
            setItem((DetailListItem) variable);
        }
        else if (17 == variableId) {
            setPresenter((SimilarPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DetailListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable SimilarPresenter Presenter) {
        // No flag is set and no rebind is requested; the click handler reads mPresenter at click
        // time.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailListItem item = mItem;
        if ((dirtyFlags & 0x4L) != 0) {
            getRoot().setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When item is null, each of the three views is bound with null.
            DataBindingAdaptersKt.setGlideImage(this.mboundView1, item != null ? item.getPoster() : null);
            TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getTitle() : null);
            TextViewBindingAdapter.setText(this.mboundView3, item != null ? item.getSubtitle() : null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        SimilarPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onItemClicked(mItem);
        }
    }
}
