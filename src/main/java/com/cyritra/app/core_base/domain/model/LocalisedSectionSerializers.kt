package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.KSerializer

/** LocalisedBody's own serializer, under the name LocalisedStringsRespSerializer uses. */
object LocalisedStringsBodySerializer : KSerializer<LocalisedBody> by LocalisedBody.serializer()

/** LocalisedFooter's own serializer, under the name LocalisedStringsRespSerializer uses. */
object LocalisedFooterSerializer : KSerializer<LocalisedFooter> by LocalisedFooter.serializer()
