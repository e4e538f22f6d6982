// Stand-in for RecyclerView.Adapter under the name the code imports: onCreateViewHolder(RecyclerView, int) and the
// names ImageAdapter gives the adapter methods (itemCount, viewTypeOf, bind, createHolder) hand on to the real ones.
package scroll;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    public int itemCount() {
        return 0;
    }

    public int viewTypeOf(int position) {
        return 0;
    }

    public void bind(ItemHolder holder, int position) {
    }

    public ItemHolder createHolder(RecyclerView parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    public ItemHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return itemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeOf(position);
    }
}
