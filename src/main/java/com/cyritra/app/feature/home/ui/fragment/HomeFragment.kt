package com.cyritra.app.feature.home.ui.fragment

import androidx.fragment.app.Fragment
import com.cyritra.app.R

/** HomeActivity's first screen. */
class HomeFragment : Fragment(R.layout.fragment_home)
