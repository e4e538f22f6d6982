/*
 * Adapts a list of font file names for a Spinner, rendering the same sample string in each font
 * loaded from the assets "fonts" folder. The closed view and the dropdown rows are both built by
 * createItemView.
 */
package app.tools

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.pelveno.converter.editor.jpgtopdf.maker.R

class FontSpinnerAdapter(context: Context, private val fontList: List<String>) : ArrayAdapter<String>(context, R.layout.custom_spinner_item, fontList) {

    private fun createItemView(position: Int, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_spinner_item, parent, false)
        val textView = view.findViewById<TextView>(R.id.spinnerItemText)

        val fontPath = "fonts/${fontList[position]}"
        val typeface = Typeface.createFromAsset(context.assets, fontPath)
        textView.typeface = typeface
        // Every row shows the same sample text, so only the typeface tells the entries apart.
        textView.text = context.resources.getString(R.string.font_sample)

        return view
    }

    /**
     * convertView is ignored, so each call inflates a new view and loads the typeface from assets
     * again.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, parent)
    }


}
