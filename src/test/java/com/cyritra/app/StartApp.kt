package com.cyritra.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start on this machine (README):
 * `mvn -B test -Dtest=StartApp [-Dactivity=<class>] [-Dlink=<deep link>] [-Dgrant=<permission>,...]`.
 * Launches the activity (HomeActivity by default) as the launcher would, with the given permissions granted, prints the texts on screen (and in a dialog shown) and writes a
 * screenshot to target/start-<Activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(System.getProperty("activity") ?: HomeActivity::class.java.name) as Class<out Activity>
        System.getProperty("grant")?.let { shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*it.split(',').toTypedArray()) }
        val intent = Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), type)
        System.getProperty("link")?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        println("== ${type.simpleName} on screen:")
        texts(root).forEach { println("  $it") }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("== dialog ${dialog.javaClass.simpleName} on screen:")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-${type.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
