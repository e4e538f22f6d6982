/*
 * Sets up the capture screen. onCreate wires the capture button, then either starts the camera or
 * asks for the camera permission, and a grant comes back through onRequestPermissionsResult to the
 * same startCamera. startCamera hands the ProcessCameraProvider future to TaskRunner 15 on the
 * main executor. takePhoto does nothing until imageCapture has been set, then writes each shot to
 * its own file in app storage.
 */
package com.pelveno.converter.editor.jpgtopdf.maker.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.listeners.CameraErrorLogger
import app.runner.TaskRunner
import com.pelveno.converter.editor.jpgtopdf.maker.databinding.CameraBinding
import java.io.File

/**
 * Takes a photo for an image tool (the "ToolName" extra) with a CameraX preview, a torch button
 * and tap to focus (both wired by TaskRunner 15). The saved photo goes on to ImagePreviewActivity
 * through CameraErrorLogger.
 */
class CameraActivity : AppCompatActivity() {
    lateinit var binding: CameraBinding
    /**
     * Stays unset until the camera is bound. takePhoto checks isInitialized first, because reading
     * it earlier would throw.
     */
    lateinit var imageCapture: ImageCapture
    @JvmField var isFlashOff = true
    // True selects the front camera.
    @JvmField var isPreviewEnabled = false
    @JvmField val logTag = "CameraActivity"

    companion object {
        // The camera permission request.
        const val REQUEST_CODE = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.captureButton.setOnClickListener { takePhoto() }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull covers the empty grantResults of a cancelled request, and a denial leaves
        // the camera unstarted.
        if (requestCode == REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startCamera()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread once the provider is ready, with the future and
        // this activity in hand.
        cameraProviderFuture.addListener(TaskRunner(cameraProviderFuture, 15, this), ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        if (!::imageCapture.isInitialized) return
        // Each shot gets a fresh name from the current milliseconds, e.g. Camera-123456.jpg in
        // filesDir, so photos never overwrite each other.
        val file = File(filesDir, "Camera-${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        // CameraErrorLogger receives the target file so the saved photo can be passed on; its
        // callbacks run on the main thread.
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(this), CameraErrorLogger(this, file))
    }
}
