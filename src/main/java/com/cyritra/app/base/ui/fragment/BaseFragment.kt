/*
 * Provides a base for screen fragments backed by a view binding, and records lifecycle timestamps
 * in milliseconds as `Double` to an optional `MetricsManager`. `onCreate` adds a `FragmentMetrics`
 * entry, and later callbacks send updates that carry only their own timestamp under the same
 * simple class name. `onViewCreated(View, Bundle?)` creates `uiScope`, posts a metrics event,
 * calls the subclass's `onViewCreated(Bundle?)`, then sets the status bar and installs an insets
 * listener on the root. `onDestroyView` cancels the scope and registered animators and drops the
 * binding. Every metrics call is skipped while `metricsManager` is null.
 */
package com.cyritra.app.base.ui.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.cyritra.app.base.data.event.MetricsEvent
import com.cyritra.app.base.BuildConfig
import com.cyritra.app.base.data.model.DefaultEventModel
import com.cyritra.app.base.ui.CustomStringProvider
import com.cyritra.app.base.ui.activity.BaseActivity
import com.cyritra.app.core_base.domain.model.FragmentMetrics
import com.cyritra.app.core_base.shared.R
import com.cyritra.app.core_base.util.metricsManagerUtil.MetricsManager
import dev.icerock.moko.resources.StringResource
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

abstract class BaseFragment<VB : ViewBinding> : JarBaseFragment(), CustomStringProvider {

    private var _binding: VB? = null

    lateinit var uiScope: CoroutineScope
    private var job: CompletableJob? = null

    /**
     * Each timestamp stays null until its callback has run.
     */
    var createdAt: Double? = null
    var inflatedAt: Double? = null
    var viewCreatedAt: Double? = null
    var resumedAt: Double? = null
    var destroyViewAt: Double? = null
    /**
     * Gates only the resume and destroy-view reports; create, inflate and view-created reports go
     * out whenever `metricsManager` is set.
     */
    var metricsEnabled: Boolean = false
    var metricsManager: MetricsManager? = null

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB
    abstract fun onViewCreated(savedInstanceState: Bundle?)

    /**
     * When true, the content is laid out edge to edge.
     */
    protected var edgeToEdge: Boolean = true

    /**
     * Whether the status bar uses the light appearance.
     */
    protected var lightStatusBar: Boolean = false

    /**
     * Subclasses add animators here so `onDestroyView` can cancel them along with the view.
     */
    protected val animators = mutableListOf<ObjectAnimator>()

    val binding: VB
        // Throws IllegalArgumentException when read outside onCreateView..onDestroyView.
        get() = requireNotNull(_binding)

    protected fun hasBinding(): Boolean = _binding != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.createdAt = System.currentTimeMillis().toDouble()
        // `createdAt` is the same value just stored, e.g. 1000.0 when the clock reads 1000 ms.
        metricsManager?.currentMetrics?.add(FragmentMetrics(fragmentName = this::class.java.simpleName, createdAt = createdAt))
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflation time is measured on staging builds
        _binding = if (BuildConfig.FLAVOR.equals("staging", ignoreCase = false)) {
            // The flavor match is exact and case-sensitive; the milliseconds between these two
            // clock reads are logged under a tag of "INFLATION" plus the full class name.
            val startTimeInMillis = System.currentTimeMillis()
            val inflatedBinding = getBindingInflater().invoke(inflater, container, false)
            val endTimeInMillis = System.currentTimeMillis()
            (endTimeInMillis - startTimeInMillis).logElapsedTime(tag = "INFLATION" + this::class.java.name)
            inflatedBinding
        } else {
            getBindingInflater().invoke(inflater, container, false)
        }
        // Taken after inflation on both branches, so in non-staging builds it is the only
        // inflation timing.
        inflatedAt = System.currentTimeMillis().toDouble()
        metricsManager?.updateMetrics(FragmentMetrics(fragmentName = this::class.java.simpleName, inflatedAt = inflatedAt))
        // Reading through the `binding` getter is safe here because `_binding` was just assigned.
        return binding.root
    }

    override fun onDestroyView() {
        // The timestamp is always stored, but it is reported only when `metricsEnabled` is true.
        this.destroyViewAt = System.currentTimeMillis().toDouble()
        if(metricsEnabled) metricsManager?.updateMetrics(FragmentMetrics(fragmentName = this::class.java.simpleName, destroyViewAt = destroyViewAt))
        job?.cancel()
        // Cancelling and clearing means a later view starts with an empty list and no animator
        // runs against released views.
        animators.forEach { animator -> animator.cancel() }
        animators.clear()
        // Cleared last so the cleanup above can still reach the views.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Open so subclasses can post their own event; this default runs on every view creation.
     */
    open fun postTitleEvent() {
        EventBus.getDefault().post(MetricsEvent(DefaultEventModel()))
    }

    override fun onResume() {
        super.onResume()
        resumedAt = System.currentTimeMillis().toDouble()
        // `resumedAt` is read again inside this branch, so the reported value can differ slightly
        // from the one stored above.
        if(metricsEnabled) {
            resumedAt = System.currentTimeMillis().toDouble()
            metricsManager?.updateMetrics(FragmentMetrics(fragmentName = this::class.java.simpleName, resumedAt = resumedAt))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreatedAt = System.currentTimeMillis().toDouble()
        metricsManager?.updateMetrics(FragmentMetrics(fragmentName = this::class.java.simpleName, viewCreatedAt = viewCreatedAt))
        // The scope is created before onViewCreated(Bundle?) so subclasses can launch on uiScope from there.
        job = SupervisorJob()
        uiScope = CoroutineScope(Dispatchers.Main.immediate + job!!)
        // Posted before the subclass's `onViewCreated(Bundle?)` runs.
        postTitleEvent()
        onViewCreated(savedInstanceState)
        // Both branches register an insets listener on the root after onViewCreated(Bundle?). Any listener a
        // subclass set on the root there is replaced.
        if(edgeToEdge) {
            // In edge-to-edge mode, status bar and cutout insets become padding on all four sides
            // of the root.
            requireActivity().window.setLightStatusBar(lightStatusBar)
            val transparent = ContextCompat.getColor(requireContext(), R.color.transparent_moko)
            requireActivity().window.statusBarColor = transparent
            ViewCompat.setOnApplyWindowInsetsListener(requireView()) { v, insets ->
                val innerPadding = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars()
                            or WindowInsetsCompat.Type.displayCutout()
                )
                v.updatePadding(
                    left = innerPadding.left,
                    right = innerPadding.right,
                    top = innerPadding.top,
                    bottom = innerPadding.bottom,
                )
                // Returning the insets unchanged leaves them unconsumed, so child views still
                // receive them.
                insets
            }
        } else {
            requireActivity().window.setLightStatusBar(lightStatusBar)
            val transparent = ContextCompat.getColor(requireContext(), R.color.transparent_moko)
            requireActivity().window.statusBarColor = transparent
            // Only the top margin follows the status bar and cutout inset; a root whose layout
            // params are not `MarginLayoutParams` makes the cast throw.
            ViewCompat.setOnApplyWindowInsetsListener(requireView()) { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = insets.top
                view.layoutParams = lp
                windowInsets
            }
        }
    }

    final override fun getCustomString(context: Context, resource: StringResource): String {
        return context.getCustomString(resource = resource)
    }

    final override fun getCustomStringFormatted(
        context: Context,
        resource: StringResource,
        vararg args: Any?,
    ): String {
        return context.getCustomStringFormatted(resource = resource, args = args)
    }

    fun hideLoader() {
        (requireActivity() as BaseActivity<*>).hideProgressHud()
    }

    /**
     * Delegates to the two-argument `Context` extension with the same resource and arguments.
     */
    fun getFormattedString(
        context: Context,
        resource: StringResource,
        arg1: String,
        arg2: String,
    ): String {
        return context.getFormattedString(resource = resource, arg1 = arg1, arg2 = arg2)
    }

    @OptIn(ExperimentalStdlibApi::class)
    open fun setNavigationBarColorRes(color: Int) {
        // The resolved ARGB int is written as eight hex digits and parsed back, e.g. 0xFF112233
        // becomes "#ff112233", which gives the same colour.
        requireActivity().window.navigationBarColor =
            Color.parseColor("#" + ContextCompat.getColor(requireActivity(), color).toHexString())
    }

    fun setTransparentBars(navStatusBarColor: Int) {
        // The window must draw system bar backgrounds and must not be translucent for
        // `statusBarColor` to take effect; both bars then get the same colour.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireActivity(), navStatusBarColor)
        requireActivity().window.navigationBarColor =
            ContextCompat.getColor(requireActivity(), navStatusBarColor)
    }

    /**
     * Any exception from `startActivity`, such as no matching activity, is logged under
     * `screenName`, and the caller gets no signal that it failed.
     */
    fun startActivitySafely(intent: Intent, screenName: String){
        try {
            startActivity(intent)
        } catch (exception: Exception) {
            Timber.e(exception, "$screenName startActivity exception")
        }
    }

    /** Shows the progress loader of the hosting [BaseActivity]. */
    fun updateActivityState() = Companion.updateActivityState(this)

    /**
     * `updateActivityState` passes `progress` as the HUD's `dimAmount`, defaulting to null, and
     * requires a `BaseActivity` host.
     */
    companion object {
        /**
         * Shows the progress loader of the hosting [BaseActivity].
         */
        fun updateActivityState(
            fragment: BaseFragment<*>,
            progress: Float? = null,
        ) {
            (fragment.requireActivity() as BaseActivity<*>).showProgressHud(dimAmount = progress)
        }
    }
}
