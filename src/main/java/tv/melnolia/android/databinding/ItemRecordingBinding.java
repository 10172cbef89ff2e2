/*
 * Abstract binding for a recording row that holds a RecordingRVItem, the Recorded value named
 * inner, and a RecordingPresenter. Subclasses implement the setters and choose which of them
 * trigger a rebind, while the getters return what was last stored.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.melnolia.android.ui.recording.RecordingPresenter;
import tv.melnolia.android.util.RecordingRVItem;
import tv.melnolia.common.model.entity.Recorded;

public abstract class ItemRecordingBinding extends ViewDataBinding {
    @Bindable
    protected RecordingRVItem mItem;
    @Bindable
    protected Recorded mInner;
    @Bindable
    protected RecordingPresenter mPresenter;

    protected ItemRecordingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable RecordingRVItem item);

    @Nullable
    public RecordingRVItem getItem() {
        return mItem;
    }

    public abstract void setInner(@Nullable Recorded inner);

    @Nullable
    public Recorded getInner() {
        return mInner;
    }

    public abstract void setPresenter(@Nullable RecordingPresenter presenter);

    @Nullable
    public RecordingPresenter getPresenter() {
        return mPresenter;
    }
}
