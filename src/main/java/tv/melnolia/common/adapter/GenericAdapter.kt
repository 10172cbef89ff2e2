/*
 * A single RecyclerView adapter for any AdapterItem list, driven by data binding. Each item's
 * layout id is its view type. onCreateViewHolder inflates that layout, and Binder fills the item
 * and presenter variables. The Diff callback uses the layout id together with the item's own
 * sameAs and contentSameAs, so that ListAdapter can animate changes.
 */
package tv.melnolia.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tv.melnolia.android.BR

class Binder(private val presenter: Any) {
    fun bind(binding: ViewDataBinding, item: AdapterItem) {
        // Layouts must declare variables named item and presenter; setVariable ignores a name the
        // layout lacks.
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.presenter, presenter)
    }
}

class GenericAdapter(private val owner: LifecycleOwner, private val binder: Binder) :
    ListAdapter<AdapterItem, GenericAdapter.Holder>(Diff) {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Using the layout resource id as the view type lets onCreateViewHolder inflate it straight
     * from viewType.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        // The owner lets LiveData bound in the layout update the row while the owner is active.
        binding.lifecycleOwner = owner
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        binder.bind(holder.binding, getItem(position))
        // Applies the bindings now, so a recycled row does not show its previous item for a frame.
        holder.binding.executePendingBindings()
    }

    private object Diff : DiffUtil.ItemCallback<AdapterItem>() {
        /**
         * Layout ids are compared first, so items with different layouts are never treated as the
         * same.
         */
        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem) =
            oldItem.layoutId == newItem.layoutId && oldItem.sameAs(newItem)

        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = oldItem.contentSameAs(newItem)
    }
}
