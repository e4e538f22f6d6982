/*
 * Shows a list of categories. Each category row holds a heading and its own nested RecyclerView of
 * tools. onCreateViewHolder inflates item_category into a CategoryViewHolder. onBindViewHolder
 * sets the heading from the CategoryItem at that position and builds a new ToolsAdapter over that
 * item's tools. The file launcher and context given at construction are passed unchanged to every
 * ToolsAdapter, so all tool rows share one launcher.
 */
package app.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.converter.editor.jpgtopdf.maker.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import checks.KotlinIntrinsics;
import models.CategoryItem;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list of CategoryItem entries; onBindViewHolder casts each element, so any other element
     * type fails with a ClassCastException when bound.
     */
    public final List categories;

    public final Context context;

    @NotNull
    public final androidx.activity.result.ActivityResultLauncher fileLauncher;

    public CategoryAdapter(ArrayList categories, Context context, androidx.activity.result.ActivityResultLauncher pickFileResult) {
        KotlinIntrinsics.checkParameter(pickFileResult, "pickFileResult");
        this.categories = categories;
        this.context = context;
        this.fileLauncher = pickFileResult;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        CategoryItem categoryItem = (CategoryItem) this.categories.get(position);
        categoryViewHolder.heading.setText(categoryItem.title);
        // A new ToolsAdapter and layout manager are set on every bind, so a recycled row is always
        // repopulated with the current category's tools.
        ToolsAdapter toolsAdapter = new ToolsAdapter(categoryItem.tools, this.context, this.fileLauncher);
        RecyclerView recyclerView = categoryViewHolder.toolsList;
        recyclerView.getContext();
        // A span count of 1 lays the tools out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1));
        recyclerView.setAdapter(toolsAdapter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        KotlinIntrinsics.checkNotNull(inflate);
        return new CategoryViewHolder(inflate);
    }
}
