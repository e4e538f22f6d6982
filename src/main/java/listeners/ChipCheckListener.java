package listeners;

import com.google.android.material.chip.ChipGroup;
import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.fragments.ToolsFragment;

import app.tools.CategoryAdapter;
import app.tools.ToolsAdapter;

/**
 * The Tools tab's chips (index 10, the only one built). "All" shows the categories; another chip
 * shows the tools whose title contains its word.
 */
public final class ChipCheckListener implements ChipGroup.OnCheckedChangeListener {
    public final ToolsFragment fragment;
    public final CategoryAdapter categoryAdapter;
    public final ToolsAdapter toolsAdapter;

    public ChipCheckListener(ToolsFragment fragment, CategoryAdapter categoryAdapter, ToolsAdapter toolsAdapter, int index) {
        this.fragment = fragment;
        this.categoryAdapter = categoryAdapter;
        this.toolsAdapter = toolsAdapter;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        // filterTools lower-cases the titles only, so the words are lower case.
        String query = checkedId == R.id.chipPDF ? "pdf" : checkedId == R.id.chipImage ? "image"
                : checkedId == R.id.chipOCR ? "ocr" : checkedId == R.id.ChipWord ? "doc"
                : checkedId == R.id.ChipPPT ? "ppt" : checkedId == R.id.ChipHtml ? "html"
                : checkedId == R.id.ChipZip ? "zip" : null;
        if (query == null) {
            fragment.binding.categoryRecycl.setAdapter(categoryAdapter);
        } else {
            fragment.filterTools(query, toolsAdapter);
            fragment.binding.categoryRecycl.setAdapter(toolsAdapter);
        }
    }
}
