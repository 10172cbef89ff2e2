/*
 * Base binding for the search screen. It exposes only the result list as a non-null field, which
 * the constructor sets once from the view a variant passes in; there are no bindable variables.
 */
package tv.melnolia.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView searchList;

    protected FragmentSearchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RecyclerView searchList) {
        super(bindingComponent, root, localFieldCount);
        this.searchList = searchList;
    }
}
