/*
 * Two-way binds the search text to the presenter's query, an ObservableField<String>, and sends
 * clear-button clicks to presenter.onClearClick. The query is observed as local field 0: when it
 * fires, onFieldChange marks bit 0x1, and executeBindings writes the value into the edit text. In
 * the other direction, a text watcher reads the edit text on each change and sets it into the
 * query. Bit 0x2 marks a new presenter and 0x4 a full rebind; the watcher and the click listener
 * are installed only on 0x4.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import tv.melnolia.android.BR;

public class ViewSearchBindingImpl extends ViewSearchBinding implements tv.melnolia.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Runs on each text change once executeBindings installs it; if the presenter or its query is
     * null the typed text is dropped. Setting the query notifies its observers, which marks 0x1
     * and binds the same string back, and TextViewBindingAdapter.setText skips text equal to what
     * is shown, which keeps the cursor in place.
     */
    private InverseBindingListener etSearchBarandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchBar);
            tv.melnolia.android.view.base.search.SearchViewPresenterInterface presenter = mPresenter;
            androidx.databinding.ObservableField<java.lang.String> presenterQuery = null;
            if ((presenter) != (null)) {
                presenterQuery = presenter.getQuery();
                if ((presenterQuery) != (null)) {
                    presenterQuery.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ViewSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bindings are mapped: the root, the edit text and the clear button at indices 0, 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, used for the query registration.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.etSearchBar.setTag(null);
        this.ivSearchClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new tv.melnolia.android.generated.callback.OnClickListener(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((tv.melnolia.android.view.base.search.SearchViewPresenterInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable tv.melnolia.android.view.base.search.SearchViewPresenterInterface Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Unlike a full rebind, 0x2 refreshes only the text and the query registration, not
            // the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterQuery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterQuery(androidx.databinding.ObservableField<java.lang.String> PresenterQuery, int fieldId) {
        // ObservableField.set reports BR._all, so every value change passes this check; other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.melnolia.android.view.base.search.SearchViewPresenterInterface presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> presenterQuery = null;
        java.lang.String presenterQueryGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (presenter != null) {
                    presenterQuery = presenter.getQuery();
                }
                // Registers the current query as field 0, moving the observer off any earlier
                // query; with a null presenter or query the registration is dropped and the text
                // is set to null.
                updateRegistration(0, presenterQuery);
                if (presenterQuery != null) {
                    presenterQueryGet = presenterQuery.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchBar, presenterQueryGet);
        }
        // Example: setPresenter gives 0x2; 0x2 & 0x7 is nonzero so the text updates, while 0x2 &
        // 0x4 is zero so the watcher is not installed again.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchBar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchBarandroidTextAttrChanged);
            this.ivSearchClear.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.melnolia.android.view.base.search.SearchViewPresenterInterface presenter = mPresenter;
            if ((presenter) != (null)) {
                presenter.onClearClick();
            }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
