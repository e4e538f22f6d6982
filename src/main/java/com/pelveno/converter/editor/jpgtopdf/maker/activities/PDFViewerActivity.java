/*
 * Shows a PDF that was either opened from another app through a VIEW intent or handed over as a
 * URI string in the "SelectedImages" extra. onCreate binds the layout by hand and resolves the URI
 * to a file path. It then probes that path with PdfReader, so encrypted or unreadable files are
 * reported by a toast before any rendering starts. After that it configures a PdfRenderer, with
 * this activity as its listener, and passes it to a PdfLoader that draws into the root frame. Page
 * changes and load errors come back through onPageChanged and onLoadError.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.listeners.BackPressedCallback;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.FileUtils;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import app.listeners.PdfViewerClickListener;

import java.io.File;

import com.pelveno.converter.editor.jpgtopdf.maker.databinding.ActivityPdfviewerBinding;

import callbacks.PageCallback;
import callbacks.RenderCallback;

import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineDispatcher;

import pdfrender.PdfRenderer;
import pdfquality.PdfQuality;
import pdfload.PdfLoader;

/**
 * Implements PageCallback and RenderCallback so the activity can be assigned as the renderer's
 * listener.
 */
public final class PDFViewerActivity extends AppCompatActivity implements PageCallback, RenderCallback {
    public ActivityPdfviewerBinding binding;

    /**
     * Mode 0 means the file came from the "SelectedImages" extra. onCreate uses DEFAULT_MODE + 1
     * for a file that arrived through a VIEW intent.
     */
    public static final int DEFAULT_MODE = 0;
    public FileUtils fileUtils;
    public Uri selectedUri;
    public String filePath = "";
    public String selectedImages = "";
    /**
     * The initial 2 never survives onCreate, which always overwrites it with 0 or 1 before it is
     * read.
     */
    public int sourceMode = 2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_pdfviewer, null, false);
        ActivityPdfviewerBinding inflated = null;
        // missingId always holds the id being looked up, so if a lookup fails the exception names
        // the first absent view.
        int missingId = R.id.backButton;
        LinearLayout backButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.imgShare;
            ImageView imgShare = (ImageView) ViewBindings.findChildViewById(view, R.id.imgShare);
            if (imgShare != null) {
                missingId = R.id.layoutToolbar;
                ConstraintLayout layoutToolbar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutToolbar);
                if (layoutToolbar != null) {
                    missingId = R.id.rootView;
                    FrameLayout rootView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.rootView);
                    if (rootView != null) {
                        missingId = R.id.textToolbarHeading;
                        TextView textToolbarHeading = (TextView) ViewBindings.findChildViewById(view, R.id.textToolbarHeading);
                        if (textToolbarHeading != null) {
                            missingId = R.id.tvCounter;
                            TextView tvCounter = (TextView) ViewBindings.findChildViewById(view, R.id.tvCounter);
                            if (tvCounter != null) {
                                // The binding is only built when all six views were found;
                                // otherwise inflated stays null.
                                inflated = new ActivityPdfviewerBinding((ConstraintLayout) view, backButton, imgShare,
                                        layoutToolbar, rootView, textToolbarHeading, tvCounter);
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        // String.valueOf turns a missing bundle or extra into the text "null" rather than a null
        // reference, so the Uri.parse call below always gets a string.
        selectedImages = String.valueOf(bundle != null ? bundle.getString("SelectedImages") : null);

        fileUtils = new FileUtils(this);
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri fileUri = intent.getData();

        // A VIEW intent that carries data takes precedence over the extra.
        if (Intent.ACTION_VIEW.equals(action) && fileUri != null) {
            this.selectedUri = fileUri;
            sourceMode = DEFAULT_MODE + 1;
        } else {
            Uri uri = Uri.parse(selectedImages);
            this.selectedUri = uri;
            sourceMode = DEFAULT_MODE;
        }

        System.out.println("intentback::::" + sourceMode);
        // A null path from getPath likewise becomes the text "null", and the PdfReader open below
        // is attempted with it.
        filePath = String.valueOf(fileUtils.getPath(selectedUri));
        try {
            // The reader is opened and closed only as a probe. An encrypted file raises
            // BadPasswordException, which gets its own message, and any other failure skips
            // rendering entirely.
            PdfReader reader = new PdfReader(filePath);
            reader.close();
            FrameLayout rootView = binding.rootView;
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(PDFViewerActivity.this);
            Context context = rootView.getContext();
            PdfRenderer renderer = new PdfRenderer(context, lifecycleScope);
            PdfQuality quality = PdfQuality.QUALITY_1440;
            PDFViewerActivity activity = PDFViewerActivity.this;
            // The IO dispatcher is assigned to the renderer below.
            CoroutineDispatcher dispatcher2 = Dispatchers.getIO();
            PdfLoader loader = new PdfLoader(renderer, rootView, lifecycleScope, activity);
            // Quality, scale, listener and dispatcher are all set on the renderer before
            // loader.load, so the load starts with these settings.
            renderer.quality = quality;
            renderer.setEnabled(true);
            renderer.setScale(3.0f);
            renderer.listener = PDFViewerActivity.this;
            renderer.dispatcher = dispatcher2;
            loader.load(selectedUri);
        } catch (BadPasswordException ex) {
            Toast.makeText(this, "File is Encrypted(Locked)", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.cant_open_file), Toast.LENGTH_LONG).show();
        }

        // The share icon and the back button get the same listener type, distinguished by mode 0
        // versus 1.
        binding.imgShare.setOnClickListener(new PdfViewerClickListener(this,DEFAULT_MODE));

        // Only files from the extra get a toolbar title. The title is the last path segment of the
        // extra string, for example "/x/docs/report.pdf" gives "report.pdf".
        if (sourceMode == DEFAULT_MODE) {
            String name = new File(selectedImages).getName();
            binding.textToolbarHeading.setText(name);
        }

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        BackPressedCallback backPressedCallback = new BackPressedCallback(this,5);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        binding.backButton.setOnClickListener(new PdfViewerClickListener(this,1));
    }

    /** Shows "page / count" in the counter. */
    @Override
    public final void onPageChanged(int page, int total) {
        // For example, page 3 of 10 shows "3 / 10".
        binding.tvCounter.setText(page + " / " + total);
    }

    /** The file could not be rendered (e.g. a password-protected or damaged PDF): says so. */
    @Override
    public final void onLoadError(Exception error) {
        Toast.makeText(this, getResources().getString(R.string.cant_open_file), Toast.LENGTH_LONG).show();
    }
}
