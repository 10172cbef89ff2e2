/*
 * Binds the recording screen for the Sw700dp layout variant, which exposes none of its views.
 * Every view slot of the base is filled with null, and no observable fields are tracked. The
 * presenter and view model are only stored and never read here, so setting them triggers no rebind
 * and there is never pending work.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tv.melnolia.android.ui.recording.RecordingPresenter;

public class FragmentRecordingBindingSw700dpImpl extends FragmentRecordingBinding {

    public FragmentRecordingBindingSw700dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            );
        // The root's own tag is cleared before setRootTag attaches this binding to it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 17 or 29 returns false, telling the caller that this binding has no
        // such variable and nothing was stored.
        if (17 == variableId) {
            setPresenter((RecordingPresenter) variable);
        }
        else if (29 == variableId) {
            setViewModel((RecordingPresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable RecordingPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Override
    public void setViewModel(@Nullable RecordingPresenter.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
