// Compile-only stand-in for a library internal.
package app.dispatch

import androidx.camera.lifecycle.ProcessCameraProvider

// ProcessCameraProvider's private lock and CameraX-init future, which CallbackAdapter reads.
val ProcessCameraProvider.a: Any get() = TODO()

val ProcessCameraProvider.c: Any? get() = TODO()
