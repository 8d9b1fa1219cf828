package com.cyritra.app.base.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.EditText
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaseUtilTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun assertPngOf(file: File, bitmap: Bitmap) {
        val bytes = file.readBytes()
        assertEquals(listOf(0x89, 'P'.code, 'N'.code, 'G'.code), bytes.take(4).map { it.toInt() and 0xff })
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(bitmap.width to bitmap.height, decoded.width to decoded.height)
        assertEquals(bitmap.getPixel(3, 3), decoded.getPixel(3, 3))
    }

    @Test
    fun bitmapsAreSavedAsPngFilesThatDecodeBackAndAFailedWriteGivesNull() = runBlocking {
        val bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val path = File(tmp.root, "saved.png").path
        assertEquals(path, BitmapSaver().saveBitmapToPng(bitmap, path, 100))
        assertPngOf(File(path), bitmap)
        assertNull(BitmapSaver().saveBitmapToPng(bitmap, File(tmp.root, "absent/dir.png").path, 100))

        val target = File(tmp.root, "target.png")
        BitmapFileSaver(target, target, bitmap, Bitmap.CompressFormat.PNG, 100).save()
        assertPngOf(target, bitmap)
    }

    @Test
    fun editTextChangesFlowUntilCollectionStops() = runBlocking {
        val editText = EditText(RuntimeEnvironment.getApplication())
        val changes = callbackFlow { EditTextChangesCollector(editText)(this) }
        val collected = async(start = CoroutineStart.UNDISPATCHED) { changes.take(2).toList() }
        yield()
        editText.setText("a")
        editText.setText("ab")

        assertEquals(listOf("a", "ab"), collected.await())
        assertTrue(shadowOf(editText).watchers.isEmpty())
    }
}
