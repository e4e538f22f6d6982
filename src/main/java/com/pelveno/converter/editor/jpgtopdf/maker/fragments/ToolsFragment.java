/*
 * Builds the tools screen: a vertical list of four tool categories, plus a chip group whose
 * changes go to a ChipCheckListener that is given both a category adapter and a tool adapter. Both
 * activity-result launchers are registered in the constructor. The file launcher is handed to the
 * adapters, and the permission launcher is used when onCreateView finds a required permission
 * missing. onCreateView records the permission state in the shared StringsUtils flag and observes
 * StringsUtils' permissions LiveData for the view's lifetime. filterTools clears and refills
 * filteredToolsList in place, the same list object passed to ToolsAdapter, and then notifies the
 * adapter it receives.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActivityResultHandler;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.SharedPrefUtils;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.StringsUtils;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.ToolsListProvider;

import androidx.viewbinding.ViewBindings;

import listeners.ChipCheckListener;

import observers.ResultObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.tools.CategoryAdapter;
import app.tools.ToolsAdapter;

import com.pelveno.converter.editor.jpgtopdf.maker.databinding.FragmentToolsBinding;

import models.CategoryItem;
import models.ToolItem;

import kotlin.text.StringsKt;

import app.lambdas.ActionLambda;

import java.util.Arrays;

public final class ToolsFragment extends Fragment {

    public FragmentToolsBinding binding;
    /**
     * Permission set used on API 33 and above, where READ_MEDIA_IMAGES exists.
     */
    public static final String[] mediaPermissions = {android.Manifest.permission.CAMERA,android.Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Permission set used below API 33.
     */
    public static final String[] legacyPermissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
    /**
     * Read from shared preferences in onCreateView, defaulting to 3 when no value is stored.
     */
    public int remainingConversions;
    public SharedPrefUtils sharedPrefUtils;
    public boolean permissionGranted;
    public List<ToolItem> allToolsList;
    public final ActivityResultLauncher fileLauncher;

    public final ActivityResultLauncher<String[]> requestMultiplePermissions;
    public ArrayList<ToolItem> filteredToolsList;


    /**
     * registerForActivityResult must be called before the fragment is created, which is why it
     * runs here. The two handlers share a class and are told apart by codes 0 and 1.
     */
    public ToolsFragment() {
        ActivityResultContracts.StartActivityForResult onFileSelected = new ActivityResultContracts.StartActivityForResult();
        fileLauncher = registerForActivityResult(onFileSelected, new ActivityResultHandler(this, 0));
        ActivityResultContracts.RequestMultiplePermissions permissionsContract = new ActivityResultContracts.RequestMultiplePermissions();
        this.requestMultiplePermissions = registerForActivityResult(permissionsContract, new ActivityResultHandler(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        FragmentToolsBinding inflated = null;
        // Most of these views are only checked for presence. The binding keeps just the root, the
        // category RecyclerView and the chip group.
        int missingId = R.id.ChipHtml;
        if ((Chip) ViewBindings.findChildViewById(view, R.id.ChipHtml) != null) {
            missingId = R.id.ChipPPT;
            if ((Chip) ViewBindings.findChildViewById(view, R.id.ChipPPT) != null) {
                missingId = R.id.ChipWord;
                if ((Chip) ViewBindings.findChildViewById(view, R.id.ChipWord) != null) {
                    missingId = R.id.ChipZip;
                    if ((Chip) ViewBindings.findChildViewById(view, R.id.ChipZip) != null) {
                        missingId = R.id.categoryRecycl;
                        RecyclerView categoryRecycl = (RecyclerView) ViewBindings.findChildViewById(view, R.id.categoryRecycl);
                        if (categoryRecycl != null) {
                            missingId = R.id.chipAll;
                            if ((Chip) ViewBindings.findChildViewById(view, R.id.chipAll) != null) {
                                missingId = R.id.chipImage;
                                if ((Chip) ViewBindings.findChildViewById(view, R.id.chipImage) != null) {
                                    missingId = R.id.chipOCR;
                                    if ((Chip) ViewBindings.findChildViewById(view, R.id.chipOCR) != null) {
                                        missingId = R.id.chipPDF;
                                        if ((Chip) ViewBindings.findChildViewById(view, R.id.chipPDF) != null) {
                                            missingId = R.id.chipSelectionGroup;
                                            ChipGroup chipSelectionGroup = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chipSelectionGroup);
                                            if (chipSelectionGroup != null) {
                                                missingId = R.id.chipsScrollView;
                                                if ((HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.chipsScrollView) != null) {
                                                    inflated = new FragmentToolsBinding((ConstraintLayout) view, categoryRecycl, chipSelectionGroup);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fails fast with the resource name of the first missing view, rather than crashing later
        // on a null view.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = inflated;
        sharedPrefUtils = new SharedPrefUtils(requireContext());

        ChipGroup chipGroup = this.binding.chipSelectionGroup;
        CategoryItem[] categories;
        String popularTitle = getResources().getString(R.string.popular_tools);
        ToolsListProvider provider = ToolsListProvider.INSTANCE;
        Resources popularResources = getResources();


        List<ToolItem> popularTools = provider.getPopularToolsList(popularResources);
        // The array is filled by index, so the category list order is popular, convert to PDF,
        // convert from PDF, other.
        categories = new CategoryItem[]{new CategoryItem(popularTitle, popularTools), null, null, null};

        String toPdfTitle = getResources().getString(R.string.convert_to_pdf);
        Resources toPdfResources = getResources();

        List toPdfPopular = provider.getConvertToPDFList(toPdfResources);
        categories[1] = new CategoryItem(toPdfTitle, toPdfPopular);
        String fromPdfTitle = getResources().getString(R.string.convert_from_pdf);
        Resources fromPdfResources = getResources();
        List pdfPopular = provider.getConvertFromPDFList(fromPdfResources);
        categories[2] = new CategoryItem(fromPdfTitle, pdfPopular);


        String otherTitle = getResources().getString(R.string.other_conversions);
        Resources otherResources = getResources();

        List toolItems = provider.getOtherConvertersList(otherResources);
        categories[3] = new CategoryItem(otherTitle, toolItems);
        List<CategoryItem> categoryCollection = Arrays.asList(categories);
        // Arrays.asList returns a fixed-size view, so it is copied into a resizable ArrayList
        // before going to the adapter.
        ArrayList category = new ArrayList(categoryCollection);
        this.remainingConversions = sharedPrefUtils.getInt("remaining_conversions", 3);
        String remainingConversion ="remainingConversion:::: "+remainingConversions;
        System.out.println(remainingConversion);

        Resources resources = getResources();
        this.allToolsList = provider.getAllTools(resources);

        // A separate copy of all tools, so clearing it in filterTools leaves allToolsList intact.
        this.filteredToolsList = new ArrayList<>(this.allToolsList);


        // Every required permission must already be granted; otherwise ask for them all.
        boolean allGranted = true;
        if (Build.VERSION.SDK_INT >= 33) {
            for (String permission : mediaPermissions) {
                // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as not
                // granted. The loop stops at the first missing permission.
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != 0) {
                    allGranted = false;
                    break;
                }
            }
        } else {
            for (String permission : legacyPermissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != 0) {
                    allGranted = false;
                    break;
                }
            }
        }

        if (allGranted) {
            // The shared flag is set immediately. The outcome of a launched request arrives later
            // through ActivityResultHandler code 1.
            StringsUtils.INSTANCE.setPermissionBol(true);
        } else {
            StringsUtils.INSTANCE.setPermissionBol(false);
            String[] toRequest = Build.VERSION.SDK_INT >= 33 ? mediaPermissions : legacyPermissions;
            // The whole set is requested again, including permissions already granted.
            this.requestMultiplePermissions.launch(toRequest);
        }


        // Bound to the view lifecycle owner, so observation ends with the view rather than with
        // the fragment.
        StringsUtils.INSTANCE.getPermissions().observe(getViewLifecycleOwner(), new ResultObserver(4, new ActionLambda(7, this)));

        Context context = getContext();

        ActivityResultLauncher launcher = this.fileLauncher;

        CategoryAdapter categoryAdapter = new CategoryAdapter(category, context, launcher);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.binding.categoryRecycl.setLayoutManager(layoutManager);

        this.binding.categoryRecycl.setAdapter(categoryAdapter);

        ToolsAdapter toolsAdapter = null;
        // filteredToolsList was just assigned a new list, so the tool adapter is always created
        // here.
        if (filteredToolsList != null) {
            toolsAdapter = new ToolsAdapter(this.filteredToolsList, getContext(), launcher);
        }

        // Both adapters go to the chip listener, which receives the tool adapter that filterTools
        // can refresh.
        chipGroup.setOnCheckedChangeListener(new ChipCheckListener(this, categoryAdapter, toolsAdapter, 10));

        return this.binding.root;
    }


    /**
     * query is matched against titles as given, with no trimming. A null adapter still updates the
     * list but triggers no refresh.
     */
    public final void filterTools(String query, ToolsAdapter adapter) {
        ArrayList<ToolItem> filtered = this.filteredToolsList;
        if (filtered != null) {
            // Clearing in place keeps the list object that ToolsAdapter was given.
            filtered.clear();

        }

        // An empty query is contained in every title, so every tool is added back.
        for (ToolItem item : this.allToolsList) {
            String title = item.title;
            Locale locale = Locale.getDefault();


            // Only the title is lowercased, with the default locale, and the comparison below uses
            // ignoreCase false. For example, "Word to PDF" becomes "word to pdf", which matches
            // "pdf" but not "PDF".
            String lowerCase = title.toLowerCase(locale);

            if (StringsKt.contains(lowerCase, query, false)) {
                String data ="Data:::"+item;
                System.out.println(data);
                filtered = this.filteredToolsList;

                if (filtered != null) {
                    filtered.add(item);
                }
            }
        }



        if (adapter != null) {
            // notifyDataSetChanged rebinds every row, since the list may have changed anywhere.
            adapter.notifyDataSetChanged();
        }

    }
}
