/*
 * Abstract binding for the EPG layout that exposes its EPGView as a public final field, received
 * from the implementing subclass at construction.
 */
package tv.melnolia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sgerges.epgview.core.EPGView;

public abstract class ViewEpgBinding extends ViewDataBinding {
    @NonNull
    public final EPGView epgView;

    protected ViewEpgBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, EPGView epgView) {
        super(bindingComponent, root, localFieldCount);
        this.epgView = epgView;
    }
}
