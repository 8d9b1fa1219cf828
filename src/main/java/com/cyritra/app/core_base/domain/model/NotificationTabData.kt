/*
 * Holds three nullable flags for inbox viewed, app update available and update notification seen.
 */
package com.cyritra.app.core_base.domain.model

data class NotificationTabData(
    val isNotificationInboxViewed: Boolean?,
    val isAppUpdateAvailable: Boolean?,
    val isAppUpdateNotificationSeen: Boolean?,
)
