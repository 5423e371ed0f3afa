package com.welvavik.pressure.bp.ui.common;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A generic RecyclerView adapter that uses Data Binding & DiffUtil.
 *
 * @param <T> Type of the items in the list
 * @param <V> The type of the ViewDataBinding
 */
public abstract class DataBoundListAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter<DataBoundViewHolder<V>> {

    @Nullable
    protected List<T> items;
    private int version = 0;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public final DataBoundViewHolder<V> onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        V binding = createBinding(parent);
        return new DataBoundViewHolder<>(binding);
    }

    public T getItem(int position){
        if (items != null && items.size() > position && position>=0) {
            return items.get(position);
        }
        return null;
    }

    public int findPosition(T t){
        if (items != null) {
          return items.indexOf(t);
        }
        return -1;
    }

    @Override
    public final void onBindViewHolder(DataBoundViewHolder<V> holder,
                                 int position) {
        bindItem(holder.binding, items.get(position));
        holder.binding.executePendingBindings();
    }

    /**
     * Binds the views of a row to the item at that position in the list.
     *
     * @param binding The ViewDataBinding of the item view.
     * @param item    The item from the list that should be displayed by this View.
     */
    protected abstract void bindItem(V binding, T item);

    /**
     * This is used to create the ViewDataBinding object for the RecyclerView's ViewHolders.
     * Use it to inflate your layout and return a binding for it.
     *
     * @param parent The RecyclerView that we'll add this ViewDataBinding's root to
     * @return A new ViewDataBinding for an item view.
     */
    @NonNull
    protected abstract V createBinding(ViewGroup parent);

    /**
     * Called when DiffUtil wants to check whether two items represent the same object.
     *
     * @param oldItem The old version of the item
     * @param newItem The new version of the item
     * @return True if the two items represent the same object or false if they are different.
     */
    protected abstract boolean isItemSame(T oldItem, T newItem);

    /**
     * Called by DiffUtil to decide whether two objects represent the same data or not.
     *
     * @param oldItem The old version of the item
     * @param newItem The new version of the item
     * @return True if the contents of the items are the same or false if they are different. This
     * determines how DiffUtil will animate the item.
     */
    protected abstract boolean isContentSame(T oldItem, T newItem);

    /**
     * Set the updated list to the adapter
     *
     * @param update The updated list that will be diffed and presented by the adapter.
     */
    @SuppressLint("StaticFieldLeak")
    @MainThread
    public void submitList(final List<T> update) {
        final int runGeneration = ++version;
        final List<T> oldItems = items;
        if (oldItems == null) {
            if (update == null) {
                return;
            }
            // fast case
            items = update;
            notifyDataSetChanged();
            return;
        } else if (update == null) {
            final int itemCount = oldItems.size();
            items = null;
            notifyItemRangeRemoved(0, itemCount);
            return;
        }
        new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
            @Override
            protected DiffUtil.DiffResult doInBackground(Void... voids) {
                return DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        return oldItems.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return update.size();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition,
                                                   int newItemPosition) {

                        T oldItem = oldItems.get(oldItemPosition);
                        T newItem = update.get(newItemPosition);
                        return DataBoundListAdapter.this.isItemSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition,
                                                      int newItemPosition) {
                        T oldItem = oldItems.get(oldItemPosition);
                        T newItem = update.get(newItemPosition);
                        return DataBoundListAdapter.this.isContentSame(oldItem, newItem);
                    }
                });
            }

            @Override
            protected void onPostExecute(DiffUtil.DiffResult diffResult) {
                if (runGeneration != version) {
                    // a newer update came in while we were calculating the diff.
                    return;
                }
                items = update;
                diffResult.dispatchUpdatesTo(DataBoundListAdapter.this);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void replaceList(List<T> update){
        version++;
        items = update;
        notifyDataSetChanged();
    }
}
