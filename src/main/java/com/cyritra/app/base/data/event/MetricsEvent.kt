package com.cyritra.app.base.data.event

import com.cyritra.app.base.data.model.DefaultEventModel

/** Posted on EventBus by a screen when its view is created, with what it asks its host to show. */
data class MetricsEvent(val model: DefaultEventModel)
