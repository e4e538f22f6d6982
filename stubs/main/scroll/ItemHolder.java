// Stand-in for RecyclerView.ViewHolder under the name the code imports (app.scroll.RecyclerHolder names it too).
package scroll;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
