package com.cyritra.app.base.ui.fragment

import androidx.fragment.app.Fragment

/** Parent of the app's fragments (BaseFragment). */
abstract class JarBaseFragment : Fragment()
