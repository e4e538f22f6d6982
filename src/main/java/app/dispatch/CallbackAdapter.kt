/*
 * Routes many unrelated callback interfaces through one object whose target and payload are cast
 * to whatever types each call site supplied, with kind choosing the branch wherever one method
 * serves several sites. attachCompleter hands a Completer to work that will resolve it later and
 * returns a descriptive tag. execute runs database work for an event repository, and onChipChecked
 * recolours a chip group and filters a saved-file list. The remaining methods forward to a consent
 * form, an animator, a keyed store or two chained provider handlers. No state exists beyond the
 * three constructor values, so a mismatched target or payload for a kind surfaces as a
 * ClassCastException when the callback fires.
 */
package app.dispatch

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.h1_2
import app.callbacks.ImageProcessorEntry
import app.camera.CameraInitializer
import app.camera.Executors2
import app.camera.SurfaceRequestHolder
import app.capture.TaskRunner
import app.chips.ChipCheckedListener
import app.components.ComponentProvider
import app.components.ProviderHandler
import app.concurrent.Completer
import app.concurrent.CompleterResolver
import app.consent.ConsentCallback
import app.content.ContextColors
import app.coroutines.Deferred
import app.coroutines.JobHandle
import app.events.EventRepository
import app.functions.InitFunction
import app.futures.ChainedFuture
import app.futures.FutureUtils
import app.handlers.CompletionHandler
import app.logging.FragmentLogger
import app.permission.ErrorCode
import app.runner.SurfaceCallback
import app.preview.TexturePreview
import app.signals.CancelListener
import app.startup.InitTask
import app.storage.EventDatabase
import app.sync.CriticalSection
import app.tasks.PendingResult
import app.tasks.ResultContinuation
import com.google.android.gms.internal.ads.fo0
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.messaging.t_2
import com.pelveno.converter.editor.jpgtopdf.maker.R
import com.pelveno.converter.editor.jpgtopdf.maker.fragments.SavedFragment
import com.pelveno.converter.editor.jpgtopdf.maker.utils.adsClasses.GoogleMobileAdsConsentManager
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Callback shared by several call sites; [kind] selects the behaviour
 * of the callbacks that serve more than one of them.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : CompleterResolver, CancelListener, CriticalSection, ProviderHandler, ResultContinuation, ChipCheckedListener, ConsentCallback {

    /**
     * Each branch stores or schedules the completer so that asynchronous work can resolve it, then
     * returns a string tag naming the operation. Kinds 0, 2, 3, 4, 5 and 6 have their own
     * branches, and every other kind, including 1, falls into the Deferred branch, whose tag is
     * the payload itself.
     */
    override fun attachCompleter(completer: Completer): Any? {
        return when (kind) {
            0 -> {
                val presenter = target as Presenter
                val cameraxReader = payload as TaskRunner
                // The capture runs on the task runner, and the completer travels inside the task
                // so it can be resolved there.
                cameraxReader.submit(SubmitTask(presenter, completer))
                "submitStillCapture"
            }
            2 -> {
                val cameraInitializer = target as CameraInitializer
                val context = payload as Context
                val executor = cameraInitializer.executor
                // The executor is both used for scheduling and passed into the task, along with
                // the elapsedRealtime reading taken at the moment of scheduling.
                executor.execute(InitTask(cameraInitializer, context, executor, completer, SystemClock.elapsedRealtime(), 1))
                "CameraX initInternal"
            }
            3 -> {
                val listener = target as SurfaceRequestHolder
                val ref = payload as AtomicReference<Any?>
                // Nothing is scheduled here: the completer is only published through the shared
                // reference, so whoever reads that reference resolves it later.
                ref.set(completer)
                "SurfaceRequest-surface-recreation(${listener.hashCode()})"
            }
            4 -> {
                val next = target as ImageProcessorEntry
                val image = payload as fo0
                // The entry's target must be an Executor, and the processing task, which carries
                // the image and the completer, runs on it.
                val executor = next.target as Executor
                executor.execute(ProcessTask(next, image, completer, 5))
                "InternalImageProcessor#process ${image.hashCode()}"
            }
            5 -> {
                val initializer = target as ProcessCameraProvider
                val provider = payload as CameraInitializer
                // The chain is built while synchronized on the provider's lock object, so no other
                // block locking that same object interleaves with this one.
                synchronized(initializer.a) {
                    val future = initializer.c
                    val future2 = ChainedFuture.from(future)
                    val fn = InitFunction(2, provider)
                    val executor2 = Executors2.directExecutor()
                    // Direct executors run the transform and the callback on whichever thread
                    // completes the previous stage, with no hop to another thread.
                    val transformFuture = FutureUtils.transformAsync(future2, fn, executor2)
                    // The callback receives the completer and is attached to the transformed
                    // future just below.
                    val callback = ImageProcessorEntry(initializer, completer, provider, 10)
                    val executor3 = Executors2.directExecutor()
                    FutureUtils.addCallback(transformFuture, callback, executor3)
                    "ProcessCameraProvider-initializeCameraX"
                }
            }
            6 -> {
                val implementation = target as TexturePreview
                val surface = payload as Surface
                FragmentLogger.debug("TextureViewImpl", "Surface set on Preview.")
                val surfaceRequest = implementation.surfaceRequest
                val executor = Executors2.directExecutor()
                val callback = SurfaceCallback(1, completer)
                // SurfaceCallback wraps the completer, so the result of the surface request
                // reaches it on the direct executor.
                surfaceRequest.provideSurface(surface, executor, callback)
                "provideSurface[request=${implementation.surfaceRequest} surface=$surface]"
            }
            else -> {
                val deferred = target as Deferred<*>
                // The handler bundles the completer with the deferred, and registering it on the
                // job means it runs when the job completes.
                val handler = CompletionHandler(completer, 1, deferred)
                val job = deferred as JobHandle
                job.invokeOnCompletion(false, true, handler)
                payload
            }
        }
    }

    /**
     * The key is removed while the store's monitor is held, and result is then passed back
     * unchanged as the continuation's value.
     */
    override fun removeAndReturn(result: PendingResult): Any? {
        val store = target as t_2
        val key = payload as String
        synchronized(store) {
            val map = store.b
            map.remove(key)
            return result
        }
    }

    /**
     * Fans one provider out to two handlers, target first and payload second; if the first throws,
     * the second is never called.
     */
    override fun acceptBoth(provider: ComponentProvider) {
        val callback = target as ProviderHandler
        val completer = payload as ProviderHandler
        callback.acceptBoth(provider)
        completer.acceptBoth(provider)
    }

    override fun onChipChecked(group: ChipGroup, checkedId: Int) {
        // highlights the checked chip and filters the saved files by its label
        val fragment = target as SavedFragment
        val fileList = payload as List<*>
        // checkedChip is null when no child has checkedId, for example -1 after a single-selection
        // group is cleared. The colour loop still runs, and label becomes the text "null".
        val checkedChip = group.findViewById<Chip>(checkedId)
        val selectedItem = ContextColors.getColor(group.context, R.color.primary_color)
        val gray = ContextColors.getColor(group.context, R.color.gray)
        var i = 0
        // Every child is cast to Chip, so the group must hold only chips. The checked chip gets
        // the primary background with white2 text, and all others get gray with black text.
        while (i < group.childCount) {
            val view = group.getChildAt(i)
            val chip = view as Chip
            when (chip.id == checkedId) {
                true -> {
                    chip.chipBackgroundColor = ColorStateList.valueOf(selectedItem)
                    chip.setTextColor(fragment.resources.getColor(R.color.white2))
                }
                else -> {
                    chip.chipBackgroundColor = ColorStateList.valueOf(gray)
                    chip.setTextColor(fragment.resources.getColor(R.color.black))
                }
            }
            ++i
        }
        val label = checkedChip?.text.toString()

        // Labels are compared with localized strings, so matching follows the current locale. A
        // null context makes each resource lookup null, so every comparison is false and the else
        // branch returns.
        when {
            label == fragment.context?.resources?.getString(R.string.all) -> {
                fragment.filesAdapter.setFiles(fileList as List<File>)
                return
            }
            label == fragment.context?.resources?.getString(R.string.power_point) -> {
                // Suffix tests use the whole file name and ignore case, so report.PPT passes this
                // filter.
                fragment.filesAdapter.setFiles((fileList as List<File>).filter { it.name.endsWith("ppt", ignoreCase = true) })
                return
            }
            label == fragment.context?.resources?.getString(R.string.text) -> {
                fragment.filesAdapter.setFiles((fileList as List<File>).filter { it.name.endsWith("txt", ignoreCase = true) })
                return
            }
            label == fragment.context?.resources?.getString(R.string.image) -> {
                val imageExtensions = listOf("jpg", "jpeg", "png", "bmp", "tiff", "gif")
                // Image and doc filters lowercase the text after the last dot, so photo.JPG
                // matches, while a name with no dot has an empty extension and is dropped.
                fragment.filesAdapter.setFiles((fileList as List<File>).filter { imageExtensions.contains(it.extension.lowercase()) })
                return
            }
            label == fragment.context?.resources?.getString(R.string.zip) -> {
                fragment.filesAdapter.setFiles((fileList as List<File>).filter { it.name.endsWith("zip", ignoreCase = true) })
                return
            }
            label == fragment.context?.resources?.getString(R.string.pdf) -> {
                val pdfFiles = (fileList as List<File>).filter { it.name.endsWith("pdf", ignoreCase = true) }

                println("sdjfhsdkjfh:::::$pdfFiles")
                fragment.filesAdapter.setFiles(pdfFiles)
                // Only the PDF and doc filters prompt for a rating, and only while isReviewed is
                // false. setFiles has already run, so the list updates whether or not the dialog
                // appears.
                val hasReviewed = fragment.isReviewed
                when (hasReviewed) {
                    true -> return
                    else -> {
                        fragment.showRatingDialog()
                        return
                    }
                }
            }
            label == fragment.context?.resources?.getString(R.string.doc) -> {
                fragment.filesAdapter.setFiles((fileList as List<File>).filter {
                    listOf("doc", "docx").contains(it.extension.lowercase())
                })
                val hasReviewed2 = fragment.isReviewed
                when (hasReviewed2) {
                    true -> return
                    else -> {
                        fragment.showRatingDialog()
                        return
                    }
                }
            }
            label == fragment.context?.resources?.getString(R.string.html) -> {
                fragment.filesAdapter.setFiles((fileList as List<File>).filter { it.name.endsWith("html", ignoreCase = true) })
                return
            }
            else -> return
        }
    }

    /**
     * Target must be an Activity and payload the completion listener. Either cast fails before the
     * form is requested if the call site passed other types.
     */
    override fun gatherConsent() {
        // gathers consent in Consent manager
        val consentManager = target
        val listener = payload
        GoogleMobileAdsConsentManager.requestConsentForm(
            consentManager as Activity,
            listener as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener
        )
    }

    /**
     * Both branches return null: kind 9 deletes events and any other kind records them.
     */
    override fun execute(): Any? {
        when (kind) {
            9 -> {
                // deletes the events with the given ids
                val dao = target as EventRepository
                val reschedulingJobQueue = payload as Iterable<*>
                val db = dao.eventStore
                val queryDb = db as EventDatabase
                // An empty id collection skips the statement entirely, so a DELETE with an empty
                // IN list is never built.
                if (reschedulingJobQueue.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in ${EventDatabase.buildIdList(reschedulingJobQueue)}"
                    queryDb.openDatabase().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                // records every entry as an invalid-payload event
                val dao = target as EventRepository
                val activeTaskQueue = payload as Map<String, Int>
                // Each map entry gets its own runInTransaction call carrying the key and its Int
                // value widened to Long, rather than one call covering the whole map.
                activeTaskQueue.forEach { (key, value) ->
                    val store = dao.metricsStore as EventDatabase
                    store.runInTransaction(EventRecord(value.toLong(), key, ErrorCode.INVALID_PAYLOD))
                }
                return null
            }
        }
    }

    override fun endAnimator() {
        // ends the animator once its operation has been canceled
        val animation = target as Animator
        val group = payload as h1_2
        // The animator is ended first. The cancellation is then logged only when verbose level (2)
        // is enabled for the FragmentManager tag.
        animation.end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation $group has been canceled."
            )
        }
    }
}
