/*
 * Groups four nullable values, a notification count and three boolean flags, none of them
 * defaulted.
 */
package com.cyritra.app.core_base.domain.model

data class HomeToolbarNotificationData(
    val notificationCount: Int?,
    val isNotificationInboxViewed: Boolean?,
    val isAppUpdateAvailable: Boolean?,
    val isAppUpdateNotificationSeen: Boolean?
)
