// View binding of res/layout/fragment_tools.xml (ToolsFragment looks the views up, calls the constructor itself and
// reads the root as a field).
package com.pelveno.converter.editor.jpgtopdf.maker.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;

public final class FragmentToolsBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final RecyclerView categoryRecycl;
  public final ChipGroup chipSelectionGroup;

  public FragmentToolsBinding(ConstraintLayout root, RecyclerView categoryRecycl, ChipGroup chipSelectionGroup) {
    this.root = root;
    this.categoryRecycl = categoryRecycl;
    this.chipSelectionGroup = chipSelectionGroup;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return root; }
}
