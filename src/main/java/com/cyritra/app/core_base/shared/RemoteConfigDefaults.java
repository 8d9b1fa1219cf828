package com.cyritra.app.core_base.shared;

import androidx.compose.animation.core.m2;

/**
 * Only the prod defaults get a field here, though R.raw also lists staging and prodreplica files.
 */
public abstract class RemoteConfigDefaults {
   // Raw resource holding the production remote config defaults
   public static final m2 remoteConfigDefaultsProd = new m2(R.raw.remote_config_defaults_prod_json);
}
