package com.cyritra.app.core_base.shared;

import dev.icerock.moko.resources.FileResource;

/**
 * Only the prod defaults get a field here, though R.raw also lists staging and prodreplica files.
 */
public abstract class RemoteConfigDefaults {
   // Raw resource holding the production remote config defaults
   public static final FileResource remoteConfigDefaultsProd = new FileResource(R.raw.remote_config_defaults_prod_json);
}
