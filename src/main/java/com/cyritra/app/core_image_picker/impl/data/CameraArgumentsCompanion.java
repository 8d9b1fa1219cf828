/*
 * Returns the single CameraArgumentsSerializer instance so callers can encode and decode camera
 * arguments.
 */
package com.cyritra.app.core_image_picker.impl.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CameraArgumentsCompanion {

   @NotNull
   public final KSerializer serializer() {
      return CameraArgumentsSerializer.INSTANCE;
   }
}
