/*
 * Groups user-level data: a required numeric id, plus nullable referral text and earnings,
 * notification count, popup type, several card-visibility flags and nested NotificationTabData.
 */
package com.cyritra.app.core_base.domain.model

data class UserMetaData(
    val id: Long,
    val referAndEarnDescription: String?,
    val referralEarnings: Double?,
    val notificationCount: Long?,
    val popupType: String?,
    val pendingGoldGift: Boolean?,
    val creditCardShow: Boolean?,
    val shouldShowLoanCard: Boolean?,
    val showVasooliCard: Boolean?,
    val showDuoCard: Boolean?,
    val notificationTabData: NotificationTabData?
)
