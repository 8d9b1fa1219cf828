package com.cyritra.app.feature.home.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.cyritra.app.R
import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.core_preferences.impl.PreferencesImpl
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.navigation.fragment.NavHostFragment
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private fun navController(activity: HomeActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment).navController

    @Test
    fun startsOnHomeScreenInTheSavedLanguage() {
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesImpl.PREFS_NAME, 0).edit()
            .putString(PreferencesImpl.KEY_LANGUAGE_CODE, "hi").commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.homeFragment, navController(activity).currentDestination?.id)
        assertEquals("Home", activity.findViewById<TextView>(R.id.homeTitle)?.text.toString())
        assertNull(navController(activity).previousBackStackEntry)
        assertEquals("hi", activity.resources.configuration.locales[0].language)
        assertEquals(1.0f, activity.resources.configuration.fontScale)
    }

    @Test
    fun deepLinkInTheLaunchingIntentOpensItsDestinationOnce() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("android-app://com.cyritra.app/home"))
            .setClass(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val nav = navController(activity)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertEquals(R.id.homeFragment, nav.previousBackStackEntry?.destination?.id)
        assertEquals(2, nav.currentBackStack.value.count { it.destination.id == R.id.homeFragment })
    }

    @Test
    fun postedDeepLinkEventOpensItsDestinationAndUnknownLinksAreIgnored() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        EventBus.getDefault().post(HandleDeepLinkEvent("android-app://com.cyritra.app/nowhere"))
        activity.navigateToUri(activity, navController(activity), "android-app://com.cyritra.app/nowhere")
        EventBus.getDefault().post(HandleDeepLinkEvent("android-app://com.cyritra.app/home", "Test"))
        shadowOf(Looper.getMainLooper()).idle()

        val nav = navController(activity)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertEquals(R.id.homeFragment, nav.previousBackStackEntry?.destination?.id)
    }
}
