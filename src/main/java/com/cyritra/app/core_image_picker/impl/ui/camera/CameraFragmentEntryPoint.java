/*
 * Hilt entry point installed in the fragment component for CameraFragment; Hilt_CameraFragment
 * casts the generated component to it before reading the providers for injection.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = CameraFragment.class
)
@GeneratedEntryPoint
public interface CameraFragmentEntryPoint {
}
