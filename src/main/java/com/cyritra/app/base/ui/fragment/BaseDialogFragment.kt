/*
 * Provides a base for plain dialog fragments backed by a view binding. `onCreateView` inflates the
 * subclass's binding. `onViewCreated` creates a main-thread `uiScope`, applies the cancel settings
 * from `config` and then calls `setupViews`. `onStart` clears the window background and optionally
 * stretches the dialog to full width. `onDestroyView` cancels the scope and releases the binding.
 */
package com.cyritra.app.base.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.cyritra.app.base.ui.BaseNavigationContract
import com.cyritra.app.base.ui.CustomStringProvider
import com.cyritra.app.base.ui.activity.BaseActivity
import dev.icerock.moko.resources.StringResource
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(), BaseNavigationContract,
    CustomStringProvider {

    companion object {
        val DEFAULT_CONFIG = DialogConfig()

        fun resetActivityState(fragment: BaseDialogFragment<*>) {
            (fragment.requireActivity() as BaseActivity<*>).hideProgressHud()
        }
    }

    private var binding: VB? = null

    /**
     * Rebuilt in each `onViewCreated` and cancelled in `onDestroyView`; reading it before the
     * first view throws.
     */
    lateinit var uiScope: CoroutineScope
    protected abstract val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    protected abstract fun setupViews()
    protected abstract val config: DialogConfig
    private var job: CompletableJob? = null


    @Suppress("UNCHECKED_CAST")
    protected fun getBinding(): VB {
        return binding as VB
    }

    /**
     * Final, so subclasses can change inflation only through `viewBindingInflater`.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = viewBindingInflater.invoke(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        job?.cancel()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the binding root's own background is what shows instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (config.fullWidth) {
            // With `fullWidth`, the width fills the screen while the height still wraps the
            // content.
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        job = SupervisorJob()
        uiScope = CoroutineScope(Dispatchers.Main.immediate + job!!)
        // Both back press and outside taps follow the single `config.cancelable` flag.
        dialog?.setCancelable(config.cancelable)
        dialog?.setCanceledOnTouchOutside(config.cancelable)
        setupViews()
    }

    final override fun getCustomString(context: Context, resource: StringResource): String {
        return context.getCustomString(resource = resource)
    }

    final override fun getCustomStringFormatted(context: Context, resource: StringResource, vararg args: Any?): String {
        return context.getCustomStringFormatted(resource = resource, args = args)
    }

    /**
     * Requires a `BaseActivity` host; any other host throws `ClassCastException`.
     */
    fun hideLoader() {
        (requireActivity() as BaseActivity<*>).hideProgressHud()
    }
}
