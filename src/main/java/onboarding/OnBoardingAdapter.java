/*
 * Binds a list of OnBoardingItem to pager pages. onCreateViewHolder inflates one page and its
 * PageHolder looks up the picture and text views once; onBindViewHolder then copies the item at
 * the page's position into those views. The page count is the list's size, which
 * OnBoardingClickListener also reads to tell when the last page is showing.
 */
package onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import java.util.List;

/**
 * The pages of OnBoardingActivity's pager, one item_on_boarding per item.
 */
public final class OnBoardingAdapter extends RecyclerView.Adapter<OnBoardingAdapter.PageHolder> {
    /**
     * Public because OnBoardingClickListener reads its size through the activity's adapter to find
     * the last page.
     */
    public final List<OnBoardingItem> items;

    public OnBoardingAdapter(List<OnBoardingItem> items) {
        this.items = items;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the page itself.
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_boarding, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        OnBoardingItem item = items.get(position);
        holder.image.setImageResource(item.imageRes);
        holder.text.setText(item.text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        PageHolder(View view) {
            super(view);
            // Kept in the holder so a rebind sets the views without searching the layout again.
            image = view.findViewById(R.id.imgOnBoarding);
            text = view.findViewById(R.id.textOnBoarding);
        }
    }
}
