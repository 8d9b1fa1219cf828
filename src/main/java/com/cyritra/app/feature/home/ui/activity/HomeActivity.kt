package com.cyritra.app.feature.home.ui.activity

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.cyritra.app.AppComponent
import com.cyritra.app.CyritraApplication
import com.cyritra.app.R
import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.base.ui.activity.BaseActivity
import com.cyritra.app.core_base.domain.model.card_library.LibraryCardData
import com.cyritra.app.core_ui.extension.setDebounceClickListener
import com.cyritra.app.core_ui.extension.setHtmlText
import com.cyritra.app.databinding.ActivityHomeBinding
import dagger.hilt.internal.GeneratedComponentManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The launcher: hosts the app's navigation and opens deep links, from the launching intent or
 * posted on EventBus as [HandleDeepLinkEvent]; checks Play for an in-app update each time it resumes.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(), GeneratedComponentManager<Any> {
    lateinit var viewModel: HomeViewModel

    /** The launching intent's deep link, taken out of the intent so that only handleDeepLink opens it. */
    private var launchLink: String? = null

    private val appUpdateManager by lazy { (generatedComponent() as AppComponent).appModule.appUpdateManager }

    override fun onPreCreate() {
        launchLink = intent?.data?.toString()
        intent?.data = null
    }

    override fun setupDependencies() {
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun initViews() {
        navController = (supportFragmentManager.findFragmentById(R.id.homeNavHost) as NavHostFragment).navController
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id != R.id.homeFragment) binding.knowMorePanel.isVisible = false
        }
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

    /** An update in progress is resumed; an available immediate update goes to the view model. */
    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo.addOnSuccessListener(SwitchLambda(14, appUpdateManager, this)::invoke)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onHandleDeepLinkEvent(event: HandleDeepLinkEvent) {
        handleDeepLink(event.deeplink, event.fromScreen)
    }

    /**
     * Opens the destination whose deep link matches [link] from the screen named [fromScreen];
     * navigateToUri logs a link no destination matches.
     */
    fun handleDeepLink(link: String, @Suppress("UNUSED_PARAMETER") fromScreen: String) {
        navigateToUri(this, navController, link)
    }

    /** Shows [card]'s description over the home screen, with a know-more CTA that opens the card's deep link. */
    fun showKnowMore(card: LibraryCardData) {
        binding.knowMoreText.setHtmlText(card.description ?: card.title)
        binding.knowMoreCta.setDebounceClickListener(onClick = SwitchLambda(13, card, this)::invoke)
        binding.knowMorePanel.isVisible = true
    }

    override fun generatedComponent(): Any = (application as CyritraApplication).generatedComponent()

    companion object {
        const val FROM_INTENT = "LAUNCH_INTENT"
    }
}
