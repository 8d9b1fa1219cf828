package com.cyritra.app.base.ui

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves this fragment: pops its navigation back stack, or its fragment manager's outside a NavHost. */
fun Fragment.popBackStackFragment() {
    try {
        findNavController().popBackStack()
    } catch (e: IllegalStateException) {
        parentFragmentManager.popBackStack()
    }
}
