/*
 * Dispatches one click to one of four actions chosen by an integer code, so a single listener type
 * serves the camera screen, the result screen, the other-apps list and the file list. The
 * constructor stores the receiver, code and argument, and onClick casts receiver and argument to
 * the types its branch expects, so a wrong pairing fails with a ClassCastException only when the
 * view is clicked. Code 0 flips the torch, 1 opens the converted result, 2 opens an external link,
 * and every other code opens a listed file. Opening a file goes to the in-app PDF viewer for a pdf
 * extension and otherwise to a system VIEW intent whose MIME type comes from the extension.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import bb.Intrinsics;

import com.pelveno.converter.editor.jpgtopdf.maker.R;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.CameraActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.PDFViewerActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.activities.ResultActivity;
import com.pelveno.converter.editor.jpgtopdf.maker.imageConverters.ConverterUtil;
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.InterstitialAdClass;

import com.pelveno.converter.editor.jpgtopdf.maker.utils.ToolUtils;

import java.io.File;

import app.tools.FileListAdapter;
import app.tools.OtherAppsAdapter;
import models.FileItem;
import models.OtherAppItem;
import androidx.camera.core.Camera;

/**
 * Click handler shared by several screens. The action picks the branch and fixes the types of
 * receiver and argument: 0 takes a CameraActivity with a k_2, 1 a ResultActivity with a File, 2 an
 * OtherAppsAdapter with an OtherAppItem, and any other value a FileListAdapter with a FileItem.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; only 0, 1 and 2 have their own case, so any other
     * value, negative ones included, takes the file-list branch.
     */
    public final int action;
    /**
     * Held as Object and cast inside onClick, so nothing checks at construction that its type
     * matches the action.
     */
    public final Object receiver;
    /**
     * Read only by the branch it belongs to: a Camera, a File, an OtherAppItem or a FileItem;
     * branch 1 uses its File only for the pdf name test.
     */
    public final Object argument;

    /**
     * Parameter order is receiver, action, argument, unlike the field order; swapping receiver and
     * argument still compiles and only fails at the cast.
     */
    public ActionClickListener(Object receiver, int action, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (action) {
            case 0: {
                // Toggles the camera torch
                CameraActivity cameraActivity = (CameraActivity) receiver;
                Camera cameraControl = (Camera) argument;
                boolean flashOff;
                // Torch state lives only in the activity's isFlashOff: when it is true the torch
                // is enabled, otherwise disabled, and the opposite value is stored so the next tap
                // reverses the change.
                if (cameraActivity.isFlashOff) {
                    cameraControl.getCameraControl().enableTorch(true);
                    flashOff = false;
                } else {
                    cameraControl.getCameraControl().enableTorch(false);
                    flashOff = true;
                }
                cameraActivity.isFlashOff = flashOff;
                return;
            }
            case 1: {
                ResultActivity resultActivity = (ResultActivity) receiver;
                File file = (File) argument;
                // If ToolUtils.isTool returns true for the lock_pdf string against ConverterUtil's
                // tool names, nothing is opened and only a short toast appears (0 is
                // Toast.LENGTH_SHORT).
                if (ToolUtils.isTool(resultActivity, R.string.lock_pdf, ConverterUtil.INSTANCE.getToolsName())) {
                    Toast.makeText(resultActivity, "File is Encrypted(Locked)", 0).show();
                } else {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // The pdf test uses the clicked File's name, while both paths below work on
                    // resultActivity.selectedImages, passed as the viewer extra or turned into the
                    // VIEW URI.
                    if (Intrinsics.areEqual(ResultActivity.getFileExtension(name), "pdf")) {
                        // A pdf opens in PDFViewerActivity, which receives the path string under
                        // the SelectedImages extra rather than as intent data.
                        Intent intent = new Intent(resultActivity.getApplicationContext(), PDFViewerActivity.class);
                        intent.putExtra("SelectedImages", resultActivity.selectedImages);
                        InterstitialAdClass interstitialAdClass = resultActivity.interstitialAdClass;
                        // If interstitialAdClass is null,
                        // throwUninitializedPropertyAccessException is called and the explicit
                        // return keeps the null from being dereferenced.
                        if (interstitialAdClass == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("interstitialAdClass");
                            return;
                        }
                        // startActivity is not called here; launching the viewer is left to
                        // showInterstitialWithGo.
                        interstitialAdClass.showInterstitialWithGo(intent);
                    } else {
                        String selectedImages = resultActivity.selectedImages;
                        String fileName = new File(selectedImages).getName();
                        Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                        String extension = ResultActivity.getFileExtension(fileName);
                        // Maps the file extension to the MIME type used for the viewer intent
                        String mimeType;
                        // Matching is exact and case-sensitive on the string from
                        // getFileExtension: "jpg" and "jpeg" both give image/jpeg, while an
                        // unlisted value such as "JPG" or "mp4" falls to application/octet-stream.
                        switch (extension) {
                            case "bmp":
                                mimeType = "image/bmp";
                                break;
                            case "csv":
                                mimeType = "text/csv";
                                break;
                            case "doc":
                                mimeType = "application/msword";
                                break;
                            case "gif":
                                mimeType = "image/gif";
                                break;
                            case "jpg":
                                mimeType = "image/jpeg";
                                break;
                            case "odt":
                                mimeType = "application/vnd.oasis.opendocument.text";
                                break;
                            case "pdf":
                                mimeType = "application/pdf";
                                break;
                            case "png":
                                mimeType = "image/png";
                                break;
                            case "rtf":
                                mimeType = "application/rtf";
                                break;
                            case "svg":
                                mimeType = "image/svg+xml";
                                break;
                            case "txt":
                                mimeType = "text/plain";
                                break;
                            case "xls":
                                mimeType = "application/vnd.ms-excel";
                                break;
                            case "zip":
                                mimeType = "application/zip";
                                break;
                            case "docx":
                                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                                break;
                            case "html":
                                mimeType = "text/html";
                                break;
                            case "jpeg":
                                mimeType = "image/jpeg";
                                break;
                            case "tiff":
                                mimeType = "image/tiff";
                                break;
                            case "webp":
                                mimeType = "image/webp";
                                break;
                            case "xlsx":
                                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                                break;
                            default:
                                mimeType = "application/octet-stream";
                                break;
                        }
                        // A server conversion's result is a plain path, which goes out as the provider's content URI.
                        Uri uri = selectedImages.startsWith("/") ? FileProvider.getUriForFile(resultActivity, resultActivity.getPackageName() + ".provider", new File(selectedImages)) : Uri.parse(selectedImages);
                        // FileProvider builds the URI under the authority packageName +
                        // ".provider", which must match a provider the app declares, and it runs
                        // before the try below; any string not starting with "/", such as a
                        // content: URI, is parsed unchanged.
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, mimeType);
                        // setFlags(1) replaces all flags with FLAG_GRANT_READ_URI_PERMISSION
                        // alone, so the receiving app may read the URI.
                        intent.setFlags(1);
                        // An exception thrown while showInterstitialWithGo runs is caught and
                        // shown as the no_viewer_application_found toast instead of ending the
                        // app.
                        try {
                            InterstitialAdClass interstitialAdClass = resultActivity.interstitialAdClass;
                            if (interstitialAdClass == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("interstitialAdClass");
                                return;
                            }
                            interstitialAdClass.showInterstitialWithGo(intent);
                        } catch (Exception e) {
                            Toast.makeText(resultActivity,
                                    resultActivity.getResources().getString(R.string.no_viewer_application_found), 0)
                                    .show();
                        }
                    }
                }
                return;
            }
            case 2: {
                // Opens the item's link in an external app
                OtherAppsAdapter otherAppsAdapter = (OtherAppsAdapter) receiver;
                OtherAppItem item = (OtherAppItem) argument;
                // startActivity below is outside any try, so if no app handles the link, the
                // ActivityNotFoundException reaches the click dispatch.
                Uri uri = Uri.parse(item.url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets startActivity run from a
                // non-Activity context such as an adapter's.
                intent.setFlags(268435456);
                otherAppsAdapter.context.startActivity(intent);
                return;
            }
            default: {
                // Unlike branch 1, this branch starts activities straight from the adapter's
                // context, with no interstitial step.
                FileListAdapter fileListAdapter = (FileListAdapter) receiver;
                FileItem fileItem = (FileItem) argument;
                String filePath = fileItem.filePath;
                String name = new File(filePath).getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                boolean isPdf = Intrinsics.areEqual(FileListAdapter.fileExtension(name), "pdf");
                Context context = fileListAdapter.context;
                if (isPdf) {
                    Intent intent = new Intent(context, PDFViewerActivity.class);
                    // The viewer gets the item's raw filePath under SelectedImages, the same extra
                    // key the result screen uses.
                    intent.putExtra("SelectedImages", filePath);
                    context.startActivity(intent);
                } else {
                    String fileName = new File(filePath).getName();
                    Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                    String extension = FileListAdapter.fileExtension(fileName);
                    // Maps the file extension to the MIME type used for the viewer intent
                    String mimeType;
                    // Same table as the result screen; fileExtension has lowercased the extension.
                    switch (extension) {
                        case "bmp":
                            mimeType = "image/bmp";
                            break;
                        case "csv":
                            mimeType = "text/csv";
                            break;
                        case "doc":
                            mimeType = "application/msword";
                            break;
                        case "gif":
                            mimeType = "image/gif";
                            break;
                        case "jpg":
                            mimeType = "image/jpeg";
                            break;
                        case "odt":
                            mimeType = "application/vnd.oasis.opendocument.text";
                            break;
                        case "pdf":
                            mimeType = "application/pdf";
                            break;
                        case "png":
                            mimeType = "image/png";
                            break;
                        case "rtf":
                            mimeType = "application/rtf";
                            break;
                        case "svg":
                            mimeType = "image/svg+xml";
                            break;
                        case "txt":
                            mimeType = "text/plain";
                            break;
                        case "xls":
                            mimeType = "application/vnd.ms-excel";
                            break;
                        case "zip":
                            mimeType = "application/zip";
                            break;
                        case "docx":
                            mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                            break;
                        case "html":
                            mimeType = "text/html";
                            break;
                        case "jpeg":
                            mimeType = "image/jpeg";
                            break;
                        case "tiff":
                            mimeType = "image/tiff";
                            break;
                        case "webp":
                            mimeType = "image/webp";
                            break;
                        case "xlsx":
                            mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                            break;
                        default:
                            mimeType = "application/octet-stream";
                            break;
                    }
                    // Unlike the result screen, filePath is parsed with no FileProvider step:
                    // "/storage/a.docx" gives a URI with no scheme, while a content: string passes
                    // through unchanged.
                    Uri uri = Uri.parse(filePath);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, mimeType);
                    // Only read permission is granted; setFlags drops any other flag already on
                    // the intent.
                    intent.setFlags(1);
                    // A missing viewer app surfaces here as an exception from startActivity and
                    // becomes the short no-viewer toast.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, context.getResources().getString(R.string.no_viewer_application_found), 0)
                                .show();
                    }
                }
                return;
            }
        }
    }
}
