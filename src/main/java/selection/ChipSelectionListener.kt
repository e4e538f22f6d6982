package selection

import app.dispatch.CallbackAdapter
import com.google.android.material.chip.ChipGroup
import com.pelveno.converter.editor.jpgtopdf.maker.fragments.SavedFragment
import java.io.File

/** The Saved tab's chip filter (kind 9, the only one built): CallbackAdapter kind 13 does the work. */
class ChipSelectionListener(group: ChipGroup, files: ArrayList<File>, fragment: SavedFragment, val kind: Int) :
    ChipGroup.OnCheckedChangeListener by CallbackAdapter(fragment, 13, files)
