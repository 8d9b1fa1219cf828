/*
 * Provides a base activity that inflates a view binding, owns a main-thread coroutine scope tied
 * to its lifetime, shows a reusable progress HUD, and applies a stored language with a fixed font
 * scale. onCreate runs a fixed sequence of hooks for subclasses. onDestroy tears down the toast,
 * HUD, job and binding in turn. The navigation contract is met by forwarding each call to the
 * NavigationExt helpers with this activity as the options builder. As a result, navigation started
 * through it gets buildNavOptions defaults and exception logging.
 */
package com.cyritra.app.base.ui.activity

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.viewbinding.ViewBinding
import com.cyritra.app.base.R
import com.cyritra.app.base.di.PreferencesEntryPoint
import com.cyritra.app.base.ui.BaseNavigationContract
import com.cyritra.app.base.ui.CustomStringProvider
import com.cyritra.app.base.ui.buildNavOptions
import com.cyritra.app.base.ui.navigateSafely
import com.cyritra.app.base.ui.navigateToUriSafely
import com.cyritra.app.feature.home.ui.activity.BindingInflater
import com.cyritra.app.base.ui.fragment.getCustomString
import com.cyritra.app.base.ui.fragment.getCustomStringFormatted
import com.paytm.pgsdk.orFalse
import dagger.hilt.android.EntryPointAccessors
import dev.icerock.moko.resources.StringResource
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), BaseNavigationContract, CustomStringProvider {
    private var _binding: VB? = null
    /**
     * requireNotNull throws IllegalArgumentException if binding is read before onCreate inflates
     * it or after onDestroy clears it.
     */
    protected val binding: VB
        get() = requireNotNull(_binding)

    /**
     * Not assigned in this class; reading it before a subclass sets it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var navController: NavController

    protected var job: CompletableJob? = null
    /**
     * Runs on Dispatchers.Main.immediate under job, so cancelling job in onDestroy cancels every
     * coroutine launched in this scope.
     */
    protected lateinit var uiScope: CoroutineScope

    private var toast: Toast? = null
    private var progressHud: KProgressHUD? = null
    private var timestamp = INITIAL_VALUE.toLong()
    protected open fun onPreCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onPreCreate runs after super.onCreate but before the scope, dependencies and binding
        // exist, so it must not touch binding or uiScope.
        onPreCreate()

        val newJob = Job()
        job = newJob
        uiScope = CoroutineScope(Dispatchers.Main.immediate + newJob)

        // setupDependencies precedes inflation and initViews runs last, so initViews can rely on
        // the binding, the dependencies and uiScope.
        setupDependencies()
        _binding = BindingInflater.invoke(layoutInflater) as VB
        setContentView(binding.root)
        initViews()
    }

    protected abstract fun setupDependencies()
    protected abstract fun initViews()

    override fun onDestroy() {
        super.onDestroy()
        // Teardown runs toast, HUD, coroutines, then binding; since binding is cleared here, any
        // later read of binding throws.
        toast?.cancel()
        hideProgressHud()
        job?.cancel()
        _binding = null
    }

    fun showProgressHud(
        message: String? = null,
        dimAmount: Float? = null,
    ) {
        // Lazily create a non-cancellable spinner HUD
        if (progressHud == null) {
            // The HUD is created once and reused; being non-cancellable, it stays until
            // hideProgressHud or onDestroy dismisses it.
            val hud = KProgressHUD.create(this)
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            hud.setAnimationSpeed(2)
            hud.setCancellable(false)
            progressHud = hud
        }
        // Each call resets the label and dim amount, defaulting to the please_wait string and 0.5,
        // so a null argument does not keep a previous call's value.
        if (message != null)
            progressHud?.setLabel(message)
        else
            progressHud?.setLabel(getString(R.string.please_wait))

        if (dimAmount != null) progressHud?.setDimAmount(dimAmount)
        else progressHud?.setDimAmount(0.5f)

        // Only shown when not already visible, so repeated calls just update the label and dim.
        if (progressHud?.isShowing() == false) progressHud?.show()
    }

    fun hideProgressHud() {
        // No-op when the HUD was never created or is already hidden.
        if (orFalse(progressHud?.isShowing())) progressHud?.dismiss()
    }

    final override fun getCustomString(context: Context, resource: StringResource): String =
        context.getCustomString(resource)

    final override fun getCustomStringFormatted(context: Context, resource: StringResource, vararg args: Any?): String =
        context.getCustomStringFormatted(resource, args)

    final override fun navigateToUri(
        activity: Activity,
        navController: NavController,
        uri: String,
        animated: Boolean,
        popUpTo: Int?,
        popUpToInclusive: Boolean?,
        popUpToSaveState: Boolean?,
        options: NavOptions?
    ) = activity.navigateToUriSafely(
        base = this,
        navController = navController,
        uri = uri,
        animated = animated,
        popUpTo = popUpTo,
        popUpToInclusive = popUpToInclusive,
        popUpToSaveState = popUpToSaveState,
        options = options
    )

    /**
     * Used by the NavigationExt helpers when no explicit options are passed; forward picks the
     * slide direction.
     */
    final override fun createNavOptions(
        animated: Boolean,
        popUpTo: Int?,
        popUpToInclusive: Boolean?,
        popUpToSaveState: Boolean?,
        forward: Boolean
    ) = buildNavOptions(
        animated = animated,
        popUpTo = popUpTo,
        popUpToInclusive = popUpToInclusive,
        forward = forward,
        popUpToSaveState = popUpToSaveState
    )

    /**
     * Each navigation override is final and passes this as base, so default options come from
     * createNavOptions above.
     */
    final override fun navigateFragment(
        fragment: Fragment,
        navDirections: NavDirections,
        animated: Boolean,
        popUpTo: Int?,
        popUpToInclusive: Boolean?,
        popUpToSaveState: Boolean?,
        options: NavOptions?
    ) = fragment.navigateSafely(
        base = this,
        navDirections = navDirections,
        animated = animated,
        popUpTo = popUpTo,
        popUpToInclusive = popUpToInclusive,
        popUpToSaveState = popUpToSaveState,
        options = options
    )

    final override fun navigateActivity(
        activity: Activity,
        navController: NavController,
        navDirections: NavDirections,
        animated: Boolean,
        popUpTo: Int?,
        popUpToInclusive: Boolean?,
        popUpToSaveState: Boolean?,
        options: NavOptions?
    ) = activity.navigateSafely(
        base = this,
        navController = navController,
        navDirections = navDirections,
        animated = animated,
        popUpTo = popUpTo,
        popUpToInclusive = popUpToInclusive,
        popUpToSaveState = popUpToSaveState,
        options = options
    )

    final override fun navigateFragmentToUri(
        fragment: Fragment,
        uri: String,
        animated: Boolean,
        popUpTo: Int?,
        popUpToInclusive: Boolean?,
        popUpToSaveState: Boolean?,
        options: NavOptions?
    ) = fragment.navigateToUriSafely(
        base = this,
        uri = uri,
        animated = animated,
        popUpTo = popUpTo,
        popUpToInclusive = popUpToInclusive,
        popUpToSaveState = popUpToSaveState,
        options = options
    )

    /**
     * Runs before onCreate, so the language code is read through a Hilt entry point on the
     * application context.
     */
    final override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val lang = EntryPointAccessors.fromApplication(newBase, PreferencesEntryPoint::class.java)
                .appPreferences()
                .getCurrentLanguageCode()
            // Copies the incoming configuration and forces fontScale to 1.0, so the system
            // font-size setting does not scale text.
            val config = Configuration(newBase.resources.configuration)
            val localeListCompat = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            // The fallback uses the first device locale's language, or en when the list is empty;
            // only the language is kept, so fr-FR becomes Locale("fr").
            val sysLocale: Locale? = localeListCompat[0]
            val sysLang: String = sysLocale?.language ?: "en"
            config.fontScale = 1.0f
            // A non-blank stored code wins, e.g. lang "hi" gives Locale("hi") whatever the device
            // locale; otherwise the system language is used.
            if (lang.isNotBlank()) {
                config.setLocale(Locale(lang))
            } else {
                config.setLocale(Locale(sysLang))
            }
            super.attachBaseContext(newBase.createConfigurationContext(config))
        } else {
            // A null base context is passed through unchanged.
            super.attachBaseContext(newBase)
        }
    }

    companion object {
        /**
         * Pops non-inclusively to destinationId on the given controller; the Activity receiver is
         * not used.
         */
        fun Activity.popBackStackTo(navController: NavController, destinationId: Int) {
            navController.popBackStack(destinationId, false)
        }

        const val INITIAL_VALUE = 0
    }
}
