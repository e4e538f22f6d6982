package app.tools

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityOutOfDocsBinding

/** Shown by ToolsAdapter when a free user has no conversion left for the tool named in the extra "conversion". */
class OutOfDocsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityOutOfDocsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textToolbarHeading.text = intent.getStringExtra("conversion")
        binding.textDetails.setText(R.string.your_free_conversion_limit_has_reacehed_convert_unlimited_files_with_pro)
        binding.backButton.setOnClickListener { finish() }
    }
}
