package com.inmobi.media

/**@suppress */
class Base64Feature(b64feature: String) : EncodedFeature(b64feature)
