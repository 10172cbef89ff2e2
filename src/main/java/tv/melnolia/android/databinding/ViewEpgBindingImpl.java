/*
 * Binding that only locates the EPGView: mapBindings finds it by its id and hands it to the
 * superclass, after which nothing is ever rebound.
 */
package tv.melnolia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tv.melnolia.android.R;

public class ViewEpgBindingImpl extends ViewEpgBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.epg_view is mapped to slot 1, so mapBindings places the EPGView in bindings[1];
        // slot 0 holds the root, hence an array size of 2.
        sViewsWithIds.put(R.id.epg_view, 1);
    }

    public ViewEpgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ViewEpgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes the public epgView field of ViewEpgBinding.
        super(bindingComponent, root, 0
            , (com.sgerges.epgview.core.EPGView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
