package com.cyritra.app.feature.home.ui.activity

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.cyritra.app.CyritraApplication
import com.cyritra.app.R
import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.base.ui.activity.BaseActivity
import com.cyritra.app.databinding.ActivityHomeBinding
import dagger.hilt.internal.GeneratedComponentManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The launcher: hosts the app's navigation and opens deep links, from the launching intent or
 * posted on EventBus as [HandleDeepLinkEvent].
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(), GeneratedComponentManager<Any> {
    lateinit var viewModel: HomeViewModel

    /** The launching intent's deep link, taken out of the intent so that only handleDeepLink opens it. */
    private var launchLink: String? = null

    override fun onPreCreate() {
        launchLink = intent?.data?.toString()
        intent?.data = null
    }

    override fun setupDependencies() {
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun initViews() {
        navController = (supportFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment).navController
        launchLink?.let { handleDeepLink(it, FROM_INTENT) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let { handleDeepLink(it.toString(), FROM_INTENT) }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onHandleDeepLinkEvent(event: HandleDeepLinkEvent) {
        handleDeepLink(event.deeplink, event.fromScreen)
    }

    /** Opens the destination whose deep link matches [link]; a link no destination matches is logged. */
    fun handleDeepLink(link: String, fromScreen: String) {
        try {
            navigateToUri(this, navController, link)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "No destination for $link from $fromScreen")
        }
    }

    override fun generatedComponent(): Any = (application as CyritraApplication).generatedComponent()

    companion object {
        const val FROM_INTENT = "LAUNCH_INTENT"
    }
}
