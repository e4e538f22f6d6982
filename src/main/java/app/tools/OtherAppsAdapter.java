/*
 * RecyclerView adapter over a list of OtherAppItem entries. onCreateViewHolder inflates
 * item_other_apps into an OtherAppViewHolder that holds this adapter. onBindViewHolder copies the
 * item's texts and drawable resources onto the holder and gives the card an ActionClickListener.
 * The item count is the list size.
 */
package app.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import checks.KotlinIntrinsics;
import app.listeners.ActionClickListener;
import models.OtherAppItem;

/**
 * Lists OtherAppItem entries, each with a heading, description, banner, logo and click action.
 */
public final class OtherAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final Context context;
    @NotNull public final List items;

    public OtherAppsAdapter(@NotNull Context context, @NotNull ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OtherAppViewHolder otherAppViewHolder = (OtherAppViewHolder) holder;
        // The list is raw, so each element is cast here; any element that is not an OtherAppItem
        // throws a ClassCastException.
        OtherAppItem onBoardingItem = (OtherAppItem) this.items.get(position);
        KotlinIntrinsics.checkParameter(onBoardingItem, "onBoardingItem");
        otherAppViewHolder.heading.setText(onBoardingItem.heading);
        otherAppViewHolder.description.setText(onBoardingItem.description);
        // banner and logo are drawable resource ids, so they are applied with setImageResource.
        otherAppViewHolder.banner.setImageResource(onBoardingItem.banner);
        otherAppViewHolder.logo.setImageResource(onBoardingItem.logo);
        // Each bind creates a new listener from action code 2, the holder's adapter and the
        // current item, so a recycled card acts on the item now shown.
        otherAppViewHolder.cardView.setOnClickListener(new ActionClickListener(otherAppViewHolder.adapter, 2, onBoardingItem));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_apps, parent, false);
        KotlinIntrinsics.checkValue(inflate, "inflate(...)");
        return new OtherAppViewHolder(this, inflate);
    }
}
