// Stand-in for Material's ChipGroup.OnCheckedChangeListener under the name the code imports: a check is handed on
// to onChipChecked.
package app.chips;

import com.google.android.material.chip.ChipGroup;

public interface ChipCheckedListener extends ChipGroup.OnCheckedChangeListener {
    void onChipChecked(ChipGroup group, int checkedId);

    @Override
    default void onCheckedChanged(ChipGroup group, int checkedId) {
        onChipChecked(group, checkedId);
    }
}
