package com.cyritra.app.base.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigation entry points shared by activities, fragments and dialogs. Every call goes through the
 * NavigationExt helpers; callers may leave out the animation and pop-up arguments.
 */
interface BaseNavigationContract {
    fun navigateToUri(
        activity: Activity,
        navController: NavController,
        uri: String,
        animated: Boolean = true,
        popUpTo: Int? = null,
        popUpToInclusive: Boolean? = null,
        popUpToSaveState: Boolean? = null,
        options: NavOptions? = null
    ) = activity.navigateToUriSafely(this, navController, uri, animated, popUpTo, popUpToInclusive, popUpToSaveState, options)

    fun createNavOptions(
        animated: Boolean = true,
        popUpTo: Int? = null,
        popUpToInclusive: Boolean? = null,
        popUpToSaveState: Boolean? = null,
        forward: Boolean = true
    ): NavOptions = buildNavOptions(animated, popUpTo, popUpToInclusive, popUpToSaveState, forward)

    fun navigateFragment(
        fragment: Fragment,
        navDirections: NavDirections,
        animated: Boolean = true,
        popUpTo: Int? = null,
        popUpToInclusive: Boolean? = null,
        popUpToSaveState: Boolean? = null,
        options: NavOptions? = null
    ) = fragment.navigateSafely(this, navDirections, animated, popUpTo, popUpToInclusive, popUpToSaveState, options)

    fun navigateActivity(
        activity: Activity,
        navController: NavController,
        navDirections: NavDirections,
        animated: Boolean = true,
        popUpTo: Int? = null,
        popUpToInclusive: Boolean? = null,
        popUpToSaveState: Boolean? = null,
        options: NavOptions? = null
    ) = activity.navigateSafely(this, navController, navDirections, animated, popUpTo, popUpToInclusive, popUpToSaveState, options)

    fun navigateFragmentToUri(
        fragment: Fragment,
        uri: String,
        animated: Boolean = true,
        popUpTo: Int? = null,
        popUpToInclusive: Boolean? = null,
        popUpToSaveState: Boolean? = null,
        options: NavOptions? = null
    ) = fragment.navigateToUriSafely(this, uri, animated, popUpTo, popUpToInclusive, popUpToSaveState, options)

    /** Opens the destination whose deep link matches [uri] from this fragment. */
    fun Fragment.navigateTo(uri: String) = navigateFragmentToUri(this, uri)
}
