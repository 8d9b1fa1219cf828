package com.cyritra.app.base.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.cyritra.app.base.data.event.MetricsEvent
import com.cyritra.app.base.data.model.DefaultEventModel
import com.cyritra.app.core_base.util.metricsManagerUtil.MetricsManager
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Small views as the bases' bindings. */
fun frameBinding(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
    { inflater, _, _ -> FrameLayout(inflater.context).let { root -> ViewBinding { root } } }

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {
    class ProbeFragment : BaseFragment<ViewBinding>() {
        var scopeActiveWhenReady = false
        override fun getBindingInflater() = frameBinding()
        override fun onViewCreated(savedInstanceState: Bundle?) {
            scopeActiveWhenReady = uiScope.isActive
        }
    }

    class Events {
        val posted = mutableListOf<MetricsEvent>()
        @Subscribe fun onMetricsEvent(event: MetricsEvent) { posted += event }
    }

    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val fragment = ProbeFragment()

    private fun attach() {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bindingScopeTimesAndEventFollowTheViewLifecycle() {
        val events = Events().also { EventBus.getDefault().register(it) }
        val manager = MetricsManager()
        fragment.metricsManager = manager
        fragment.metricsEnabled = true
        attach()
        EventBus.getDefault().unregister(events)

        assertSame(fragment.requireView(), fragment.binding.root)
        assertTrue(fragment.scopeActiveWhenReady)
        assertEquals(listOf(MetricsEvent(DefaultEventModel())), events.posted)
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 40, 0, 0)).build()
        ViewCompat.dispatchApplyWindowInsets(fragment.requireView(), insets)
        assertEquals(40, fragment.requireView().paddingTop)
        val metrics = manager.currentMetrics.single()
        assertEquals("ProbeFragment", metrics.fragmentName)
        val times = listOf(metrics.createdAt, metrics.inflatedAt, metrics.viewCreatedAt, metrics.resumedAt)
        assertEquals(times.map { it!! }.sorted(), times)

        val scope = fragment.uiScope
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertFalse(scope.isActive)
        assertTrue(metrics.destroyViewAt!! >= metrics.resumedAt!!)
        assertThrows(IllegalArgumentException::class.java) { fragment.binding }
    }

    @Test
    fun barColoursLoaderAndAnUnhandledIntentGoThroughTheHost() {
        attach()
        val red = activity.getColor(android.R.color.holo_red_dark)
        fragment.setTransparentBars(android.R.color.holo_red_dark)
        assertEquals(red to red, activity.window.statusBarColor to activity.window.navigationBarColor)
        fragment.setNavigationBarColorRes(android.R.color.holo_blue_dark)
        assertEquals(activity.getColor(android.R.color.holo_blue_dark), activity.window.navigationBarColor)

        fragment.updateActivityState()
        val hud = ShadowDialog.getLatestDialog()
        assertTrue(hud.isShowing)
        fragment.hideLoader()
        assertFalse(hud.isShowing)

        shadowOf(activity.application).checkActivities(true)
        fragment.startActivitySafely(Intent("com.cyritra.app.action.NOWHERE"), "Probe")
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
