package com.cyritra.app.core_image_picker

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cyritra.app.R
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** HomeActivity started as the launcher does, its navigation, and the steps of a pick. */
internal class PickerHost(grantCamera: Boolean = true, link: String? = null) {
    init {
        if (grantCamera) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    val activity: HomeActivity = Robolectric.buildActivity(
        HomeActivity::class.java,
        link?.let { android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(it)) }
    ).setup().get()
    val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment).navController

    val fragment get() = (activity.supportFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /** Runs the main looper (and its delayed work) until [condition] holds, while work on other threads finishes. */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("Timed out waiting for $what")
    }

    fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Answers the system picker this app just opened with [uri] (null: left without a pick). */
    fun answerPicker(uri: Uri?) {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, if (uri == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, android.content.Intent().setData(uri))
    }

    /** A gallery image the system picker hands over: a [width]x[height] JPEG behind a content Uri. */
    fun galleryImage(width: Int, height: Int): Uri {
        val bytes = ByteArrayOutputStream().also {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/${width}x$height")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        return uri
    }

    companion object {
        fun cameraLink(json: String) = "android-app://com.cyritra.app/imagePicker/camera/" + Uri.encode(Uri.encode(json))

        /** The size of the image in [path]; fails when it is no image. */
        fun imageSize(path: String?): Pair<Int, Int> {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(requireNotNull(path) { "no path" }, options)
            if (options.outWidth <= 0) fail("$path is no image (exists: ${File(path).exists()})")
            return options.outWidth to options.outHeight
        }
    }
}
