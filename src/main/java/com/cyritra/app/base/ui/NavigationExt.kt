/*
 * Wraps Navigation component calls for activities and fragments so that a failed navigation is
 * logged instead of thrown. buildNavOptions turns an animation flag, a direction and optional
 * pop-up-to settings into NavOptions. The navigate helpers use caller-supplied options when given;
 * otherwise they ask the BaseNavigationContract to build them. They then navigate either by
 * NavDirections or by a parsed URI string. Any exception inside that try block goes to both Timber
 * and UserExperior with a tag naming the action or URI, while the back-stack helpers call the
 * fragment's NavController directly.
 */
package com.cyritra.app.base.ui

import android.app.Activity
import android.content.res.Resources
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.cyritra.app.base.R
import com.paytm.pgsdk.orFalse
import com.userexperior.UserExperior
import timber.log.Timber

fun buildNavOptions(
    animated: Boolean,
    popUpTo: Int?,
    popUpToInclusive: Boolean?,
    popUpToSaveState: Boolean?,
    forward: Boolean
): NavOptions {
    // With animation on, forward uses slide-from-right entry and slide-to-left exit, and pop
    // reverses them; backward swaps the pairs, e.g. forward=false gives enter slide_from_left,
    // exit slide_to_right, popEnter slide_from_right, popExit slide_to_left. With animation off
    // every slot is -1, which NavOptions reads as no animation.
    val (enterAnim, exitAnim, popEnterAnim, popExitAnim) = if (animated) {
        if (forward) listOf(
            R.anim.slide_from_right,
            R.anim.slide_to_left,
            R.anim.slide_from_left,
            R.anim.slide_to_right
        ) else listOf(
            R.anim.slide_from_left,
            R.anim.slide_to_right,
            R.anim.slide_from_right,
            R.anim.slide_to_left
        )
    } else {
        listOf(-1, -1, -1, -1)
    }
    // Destructuring this mixed list yields Any values, hence the casts in the builder. Without
    // popUpTo the triple is (-1, false, false), so the inclusive and save-state flags are ignored;
    // with popUpTo, null flags go through orFalse.
    val (popUpToId, popUpToIncl, popUpToSave) = if (popUpTo != null) {
        listOf(popUpTo, orFalse(popUpToInclusive), orFalse(popUpToSaveState))
    } else {
        listOf(-1, false, false)
    }
    // Single-top is off, so navigating to the destination already on top pushes another copy.
    return NavOptions.Builder()
        .setLaunchSingleTop(false)
        .setRestoreState(false)
        .setPopUpTo(popUpToId as Int, popUpToIncl as Boolean, popUpToSave as Boolean)
        .setEnterAnim(enterAnim)
        .setExitAnim(exitAnim)
        .setPopEnterAnim(popEnterAnim)
        .setPopExitAnim(popExitAnim)
        .build()
}

fun Activity.navigateSafely(
    base: BaseNavigationContract,
    navController: NavController,
    navDirections: NavDirections,
    animated: Boolean,
    popUpTo: Int?,
    popUpToInclusive: Boolean?,
    popUpToSaveState: Boolean?,
    options: NavOptions?
) {
    try {
        // Explicit options take precedence; animated and the pop-up-to arguments are only used
        // when options is null.
        val navOptions = options ?: base.createNavOptions(animated, popUpTo, popUpToInclusive, popUpToSaveState)
        navController.navigate(navDirections, navOptions)
    } catch (e: Exception) {
        // Tag the error with the action's resource name when it can be resolved
        val actionName = baseContext?.let { context ->
            try {
                context.resources.getResourceEntryName(navDirections.actionId)
            } catch (notFound: Resources.NotFoundException) {
                null
            }
        }
        // The activity tag is the bare entry name, empty when baseContext is null or the action id
        // has no resource name; the fragment variant adds a navigate_ prefix.
        val tag = actionName.orEmpty()
        Timber.e(e, tag)
        UserExperior.sendException(e, tag)
    }
}

fun Activity.navigateToUriSafely(
    base: BaseNavigationContract,
    navController: NavController,
    uri: String,
    animated: Boolean,
    popUpTo: Int?,
    popUpToInclusive: Boolean?,
    popUpToSaveState: Boolean?,
    options: NavOptions?
) {
    try {
        val navOptions = options ?: base.createNavOptions(animated, popUpTo, popUpToInclusive, popUpToSaveState)
        navController.navigate(Uri.parse(uri), navOptions)
    } catch (e: Exception) {
        // The raw URI string is appended, so a failing deep link can be told apart in the logs.
        val tag = "navigate_uri_$uri"
        Timber.e(e, tag)
        UserExperior.sendException(e, tag)
    }
}

fun Fragment.navigateSafely(
    base: BaseNavigationContract,
    navDirections: NavDirections,
    animated: Boolean,
    popUpTo: Int?,
    popUpToInclusive: Boolean?,
    popUpToSaveState: Boolean?,
    options: NavOptions?
) {
    try {
        val navOptions = options ?: base.createNavOptions(animated, popUpTo, popUpToInclusive, popUpToSaveState)
        // findNavController() sits inside the try, so a fragment without a NavController is logged
        // rather than crashing.
        findNavController().navigate(navDirections, navOptions)
    } catch (e: Exception) {
        // Tag the error with the action's resource name when it can be resolved
        val actionName = context?.let { context ->
            try {
                context.resources.getResourceEntryName(navDirections.actionId)
            } catch (notFound: Resources.NotFoundException) {
                null
            }
        }
        val tag = "navigate_${actionName.orEmpty()}"
        Timber.e(e, tag)
        UserExperior.sendException(e, tag)
    }
}

fun Fragment.navigateToUriSafely(
    base: BaseNavigationContract,
    uri: String,
    animated: Boolean,
    popUpTo: Int?,
    popUpToInclusive: Boolean?,
    popUpToSaveState: Boolean?,
    options: NavOptions?
) {
    try {
        val navOptions = options ?: base.createNavOptions(animated, popUpTo, popUpToInclusive, popUpToSaveState)
        findNavController().navigate(Uri.parse(uri), navOptions)
    } catch (e: Exception) {
        val tag = "navigate_uri_$uri"
        Timber.e(e, tag)
        UserExperior.sendException(e, tag)
    }
}

fun Fragment.popBackStack() {
    // Unlike the navigate helpers these calls have no try block, so exceptions from
    // findNavController() reach the caller, and the Boolean result of popBackStack is discarded.
    findNavController().popBackStack()
}

fun Fragment.popBackStackTo(
    destinationId: Int,
    inclusive: Boolean
) {
    // Pops entries above destinationId; with inclusive true the destination itself is popped too.
    findNavController().popBackStack(destinationId, inclusive)
}
