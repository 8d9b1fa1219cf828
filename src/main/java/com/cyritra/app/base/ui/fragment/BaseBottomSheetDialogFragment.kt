/*
 * Provides a base for bottom sheet dialogs backed by a view binding, with behaviour driven by the
 * subclass's `BottomSheetConfig`. `onCreateDialog` builds the `BottomSheetDialog`, optionally
 * resizes it for the keyboard, and attaches a show listener. That listener applies full-screen
 * layout flags, dismisses the fragment once the sheet is dragged to hidden, and hides the host
 * activity's progress HUD. `onCreateView` inflates the binding, then `onViewCreated` creates
 * `uiScope`, applies the cancel settings and calls `initViews`. `onDestroyView` cancels the scope
 * and drops the binding, so both exist only while the view does.
 */
package com.cyritra.app.base.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyritra.app.base.ui.BaseNavigationContract
import com.cyritra.app.base.ui.CustomStringProvider
import com.cyritra.app.base.ui.activity.BaseActivity
import dev.icerock.moko.resources.StringResource
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Base class for all bottom sheet dialogs.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>() : BottomSheetDialogFragment(),
    BaseNavigationContract, CustomStringProvider {

    companion object {
        /**
         * Built from `BottomSheetConfig`'s default arguments and shared by every instance that
         * returns it from `config`.
         */
        val DEFAULT_CONFIG = BottomSheetConfig()

        /**
         * Casts the host to `BaseActivity`, so a different host throws `ClassCastException`, and a
         * detached fragment makes `requireActivity` throw `IllegalStateException`.
         */
        fun resetActivityState(fragment: BaseBottomSheetDialogFragment<*>) {
            (fragment.requireActivity() as BaseActivity<*>).hideProgressHud()
        }
    }

    /**
     * Replaced on every `onViewCreated`; reading it before the first one throws
     * `UninitializedPropertyAccessException`, and after `onDestroyView` its job is cancelled, so
     * anything launched there is cancelled at once.
     */
    lateinit var uiScope: CoroutineScope
    private var job: CompletableJob? = null
    /**
     * Non-null only from `onCreateView` until `onDestroyView`.
     */
    private var binding: VB? = null

    abstract val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    /**
     * Use this property to set config of the dialog.
     */
    abstract val config: BottomSheetConfig

    @Suppress("UNCHECKED_CAST")
    protected fun getBinding(): VB {
        // No null check happens here; `hasBinding` tells callers whether the view currently
        // exists.
        return binding as VB
    }

    protected fun hasBinding(): Boolean = binding != null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // `theme` is the `DialogFragment` theme, so a subclass overriding `getTheme` styles the
        // sheet.
        return BottomSheetDialog(requireContext(), theme).also {
            if (config.adjustResize) {
                // API 30 and above go through the window extension; older versions use the soft
                // input mode flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    it.window?.applyAdjustResize()
                } else {
                    it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            }
            // The listener runs on every show of this dialog, not only the first.
            it.setOnShowListener(BottomSheetShowListener(this))
        }
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // `attachToRoot` is false because the fragment manager attaches the returned root itself.
        binding = viewBindingInflater.invoke(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cancelling first stops coroutines in `uiScope` before the binding they may touch is
        // cleared.
        job?.cancel()
        binding = null
        super.onDestroyView()
    }

    /**
     * Final so subclasses hook in through `initViews`; the scope is built first so `initViews` can
     * already launch on `uiScope`.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        job = SupervisorJob()
        uiScope = CoroutineScope(Dispatchers.Main.immediate + job!!)
        // `isCancelable` governs back-press cancelling, while `setCanceledOnTouchOutside` governs
        // taps outside the sheet; both follow `config.cancelable`.
        isCancelable = config.cancelable
        dialog?.setCanceledOnTouchOutside(config.cancelable)
        initViews()
    }

    private class BottomSheetShowListener(private val baseDialogFragment: BaseBottomSheetDialogFragment<*>) :
        DialogInterface.OnShowListener {

        /**
         * The cast holds because `onCreateDialog` always returns a `BottomSheetDialog`.
         */
        override fun onShow(dialogInterface: DialogInterface) {
            (dialogInterface as BottomSheetDialog).apply {
                if (baseDialogFragment.config.fullScreen) {
                    // `decorView` throws `NullPointerException` if the dialog has no window.
                    baseDialogFragment.decorView.apply {
                        systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    }
                }
                behavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                // Dragging the sheet fully down removes the fragment instead of
                                // leaving an invisible dialog showing.
                                baseDialogFragment.dismiss()
                            }
                            else -> {
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
            // Runs after every show, clearing any progress HUD the activity displayed while the
            // sheet opened.
            resetActivityState(baseDialogFragment)
        }
    }

    final override fun getCustomString(context: Context, resource: StringResource): String =
        context.getCustomString(resource = resource)

    final override fun getCustomStringFormatted(
        context: Context,
        resource: StringResource,
        vararg args: Any?
    ) = context.getCustomStringFormatted(resource = resource, args = args)

    fun hideLoader() {
        (requireActivity() as BaseActivity<*>).hideProgressHud()
    }

    /**
     * use this property to get decorView of the dialog
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val decorView: View
        get() {
            // Throws `NullPointerException` before the dialog exists or after it is gone.
            return dialog?.window?.decorView!!
        }

    /**
     * Expands the bottom sheet.
     */
    fun expandSheet() {
        try {
            // `requireView` throws when there is no view, the cast fails when the root has no
            // parent, and `from` throws when the parent's layout params carry no
            // `BottomSheetBehavior`.
            val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        } catch (e: Exception) {
            // Any of those failures is only printed; the sheet keeps its current state.
            e.printStackTrace()
        }
    }

    /**
     * Implement this to initialize the view
     */
    abstract fun initViews()
}
