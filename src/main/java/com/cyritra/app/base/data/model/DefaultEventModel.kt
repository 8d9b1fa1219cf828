package com.cyritra.app.base.data.model

/** What a screen asks its host to show when it appears (a MetricsEvent's model). */
data class DefaultEventModel(val toolbar: ToolbarModel = ToolbarNone)

/** The toolbar a screen asks for. */
sealed interface ToolbarModel

/** No toolbar. */
data object ToolbarNone : ToolbarModel

/** The host's toolbar with [title], transparent or not, animated in or not. */
data class ToolbarDefault(val title: String, val isTransparent: Boolean, val shouldAnimate: Boolean) : ToolbarModel
