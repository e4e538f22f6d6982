/*
 * Shows a pager of three promoted apps, each built from string resources, a store link and two
 * drawables, with a row of dot indicators under it. onCreate fills the list, hands it to
 * OtherAppsAdapter, builds one dot per adapter item, then registers a page-change callback and
 * posts a delayed carousel task on a Handler. updateIndicators is public and repaints the dots for
 * a given page position.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.activities

import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.pelveno.converter.editor.jpgtopdf.maker.R
import androidx.appcompat.app.AppCompatActivity
import app.listeners.PageChangeListener
import app.listeners.CarouselRunnable
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityOtherAppsBinding
import app.tools.OtherAppsAdapter
import models.OtherAppItem
import app.listeners.ClickDispatcher

class OtherAppsActivity : AppCompatActivity() {
    lateinit var binding: ActivityOtherAppsBinding
    /**
     * Must be assigned before setupIndicators runs, because the number of dots comes from
     * adapter.items.
     */
    lateinit var adapter: OtherAppsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtherAppsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // The order of adds fixes the page order and the dot indices 0, 1 and 2.
        val items = ArrayList<OtherAppItem>()
        items.add(
            OtherAppItem(
                getString(R.string.photos_to_pdf),
                getString(R.string.photos_to_pdf_dicrp),
                "https://play.google.com/store/apps/details?id=com.pelveno.photos.converter.image.pic",
                R.drawable.ic_image_to_pdf,
                R.drawable.banner_image_to_pdf
            )
        )
        items.add(
            OtherAppItem(
                getString(R.string.text_scanner),
                getString(R.string.text_scanner_dicrp),
                "https://play.google.com/store/apps/details?id=et.image.text.converter.doc.ocr.scanner.pdf",
                R.drawable.ic_text_scanner,
                R.drawable.banner_text_scanner
            )
        )
        items.add(
            OtherAppItem(
                getString(R.string.image_converter),
                getString(R.string.image_converter_dicrp),
                "https://play.google.com/store/apps/details?id=com.image.converter.convert.photos.jpg.png.jpeg",
                R.drawable.ic_image_converter,
                R.drawable.banner_image_converter
            )
        )


        adapter = OtherAppsAdapter(applicationContext, items)
        binding.otherAppsViewPager.setAdapter(adapter)


        // Appends dots without clearing the layout, so a second call would double them.
        setupIndicators()
        binding.otherAppsViewPager.registerOnPageChangeCallback(PageChangeListener(this, 1))
        // Start the automatic paging after a short delay
        Handler().postDelayed(CarouselRunnable(this, 0), 2000L)


        binding.backButton.setOnClickListener(ClickDispatcher(6, this))

    }

    /**
     * All dots share one params object and start inactive. The dot at INITIAL_POSITION is then
     * repainted active.
     */
    private fun setupIndicators() {
        val indicators = arrayOfNulls<ImageView>(adapter.items.size)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // These margins are raw pixels, not dp.
        params.setMargins(8, 0, 8, 0)

        for (i in indicators.indices) {
            indicators[i] = ImageView(applicationContext)
            indicators[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.indicator_inactive
                )
            )
            indicators[i]?.layoutParams = params
            binding.layoutOtherAppsIndicators.addView(indicators[i])
        }
        updateIndicators(INITIAL_POSITION)
    }

    /**
     * Repaints every child, so only one dot is active at a time. With three dots and position 1,
     * dots 0 and 2 are inactive. A position outside 0 until childCount leaves all dots inactive.
     * Any non-ImageView child would make the cast throw.
     */
    fun updateIndicators(position: Int) {
        for (i in 0 until binding.layoutOtherAppsIndicators.childCount) {
            val imageView = binding.layoutOtherAppsIndicators.getChildAt(i) as ImageView
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    if (i == position) R.drawable.indicator_active else R.drawable.indicator_inactive
                )
            )
        }
    }

    companion object {
        /**
         * This is the dot that is highlighted before any page change is reported.
         */
        const val INITIAL_POSITION: Int = 0
    }
}
