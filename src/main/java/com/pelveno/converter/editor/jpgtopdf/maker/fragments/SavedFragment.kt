/*
 * Lists the files saved under a PDFConverter folder in the public Documents directory and can show
 * a five-star rating dialog. When the view is created, it reads the reviewed flag from preferences
 * and walks the folder recursively. Each file becomes a FileItem carrying its size, its modified
 * time and a FileProvider content URI, and FileListAdapter displays these items. The companion
 * updateTrigger works as a reload signal: whenever its value changes, the observer rescans the
 * folder, refills the shared files list and pushes new items to the adapter. The chip listeners
 * are handed that same files list.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.tools.FileListAdapter
import app.dispatch.CallbackAdapter
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.FragmentSavedBinding
import androidx.appcompat.app.AlertDialog
import app.ui.listeners.RatingStarsClickListener
import models.FileItem
import selection.ChipSelectionListener
import androidx.lifecycle.Observer
import java.io.File
import kotlin.properties.Delegates

class SavedFragment : Fragment() {
    private lateinit var binding: FragmentSavedBinding
    /**
     * This is set in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filesAdapter: FileListAdapter
    lateinit var sharedPreferences: SharedPrefUtils
    /**
     * Delegates.notNull has no default, so reading this before onCreateView assigns it throws
     * IllegalStateException.
     */
    var isReviewed: Boolean by Delegates.notNull()

    fun showRatingDialog() {
        // The view is inflated with a null parent because setView gives the dialog its container,
        // so the XML root's layout params are not applied.
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_custom_rating, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        // This blocks only outside touches; setCancelable is left at its default, so the back
        // button still cancels the dialog.
        dialog.setCanceledOnTouchOutside(false)

        // Reference to the stars and other views
        val star1 = dialogView.findViewById<ImageView>(R.id.star_1)
        val star2 = dialogView.findViewById<ImageView>(R.id.star_2)
        val star3 = dialogView.findViewById<ImageView>(R.id.star_3)
        val star4 = dialogView.findViewById<ImageView>(R.id.star_4)
        val star5 = dialogView.findViewById<ImageView>(R.id.star_5)
        val closeBox = dialogView.findViewById<ImageView>(R.id.close_box)
        val textview_one = dialogView.findViewById<TextView>(R.id.textview_one)
        val textview_two = dialogView.findViewById<TextView>(R.id.textview_two)

        val give_button = dialogView.findViewById<TextView>(R.id.give_button)
        // Here the button only closes the dialog, and it is also handed to every star listener
        // below.
        give_button.setOnClickListener {
            dialog.dismiss()
        }
        closeBox.setOnClickListener {
            dialog.dismiss()
        }
        // Each star gets the other stars: the ones before it first, then the ones after it
        star1.setOnClickListener(RatingStarsClickListener(star1,this,star5,star4,star3,star2,textview_one,textview_two,give_button, 0))
        star2.setOnClickListener(RatingStarsClickListener(star2,this,star1,star5,star4,star3,textview_one,textview_two,give_button, 1))
        star3.setOnClickListener(RatingStarsClickListener(star3,this,star2,star1,star5,star4,textview_one,textview_two,give_button, 2))
        star4.setOnClickListener(RatingStarsClickListener(star4,this,star3,star2,star1,star5,textview_one,textview_two,give_button, 3))
        star5.setOnClickListener(RatingStarsClickListener(star5,this,star4,star3,star2,star1,textview_one,textview_two,give_button, 4))
        dialog.show()
    }

    @SuppressLint("ClickableViewAccessibility", "UseOfNonLambdaOffsetFunctionCall", "SuspiciousIndentation")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without the container and left unattached, because the fragment
        // manager attaches the returned root.
        binding = FragmentSavedBinding.inflate(layoutInflater)

        binding.fileRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Initialize SharedPrefUtils
        sharedPreferences = SharedPrefUtils(requireContext())

        // Retrieve "isReviewed" value
        isReviewed = sharedPreferences.getBoolean(StringsUtils.IS_REVIEWED, false)

        // If this folder is missing, listFilesRecursively returns an empty list and the adapter
        // starts empty.
        val defaultPath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDFConverter")

        // The chip listeners filter this list; each reload below refills it in place.
        val files = listFilesRecursively(defaultPath)

        // Map files to FileItem with populated fileSize and dateModified
        val fileData = files.map {
            // The authority is the package name plus ".provider", and getUriForFile throws
            // IllegalArgumentException for a file outside that provider's configured paths.
            val fileUri = FileProvider.getUriForFile(
                requireContext(), requireContext().packageName + ".provider",
                it
            ) // Use FileProvider to generate content URI
            FileItem(
                file = it,
                fileName = it.name,
                fileSize = it.length().toString(), // File size in bytes as string
                dateModified = it.lastModified()
                    .toString(), // Last modified timestamp as string
                uri = fileUri.toString(), // Generate URI using FileProvider
            )
        }.toMutableList()

        filesAdapter = FileListAdapter(fileData, requireContext(), requireActivity())
        binding.fileRecyclerView.adapter = filesAdapter

        binding.chipSelectionGroup.setOnCheckedChangeListener(ChipSelectionListener(binding.chipSelectionGroup, files, this, 9))

        // Reload the file list whenever the trigger changes
        updateTrigger.observe(viewLifecycleOwner, Observer {
            val handledFiles = listFilesRecursively(defaultPath)
            files.clear()
            files.addAll(handledFiles)
            // The items keep the order that File.listFiles returned, which Java does not define.
            val sortedHandledFile = handledFiles.map { file ->
                FileItem(
                    file = file,
                    fileName = file.name,
                    fileSize = "${file.length()}",
                    dateModified = "${file.lastModified()}",
                    uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
                        .toString() // Generate URI using FileProvider
                )
            }.toMutableList()
            // The third argument is true exactly when the rescan found no files.
            filesAdapter.updateData(sortedHandledFile, requireContext(), sortedHandledFile.isEmpty(), "This board Is Empty")
        })
        // Listen for chip selection changes
        binding.chipSelectionGroup.setOnCheckedChangeListener(CallbackAdapter(this, 13, files))

        return binding.root
    }

    companion object {
        /**
         * Code posts any new value here to make an observing fragment rescan; the observer never
         * reads the value. JvmField exposes it to Java as a static field.
         */
        @JvmField val updateTrigger = MutableLiveData(1)

        // Collects all regular files below the directory, descending into subdirectories
        fun listFilesRecursively(directory: File): ArrayList<File> {
            val result = ArrayList<File>()

            if (directory.isDirectory) {
                // listFiles returns null on an I/O error, and the safe call then adds nothing.
                directory.listFiles()?.forEach { file ->
                    if (file.isDirectory) {
                        result.addAll(listFilesRecursively(file))
                    } else {
                        result.add(file)
                    }
                }
            }

            return result
        }
    }

}
