package models;

import java.util.List;

/**
 * One row of the Tools tab: a category title and its tools.
 */
public final class CategoryItem {
    public final String title;
    public final List<ToolItem> tools;

    public CategoryItem(String title, List<ToolItem> tools) {
        this.title = title;
        this.tools = tools;
    }
}
