package com.cyritra.app.feature_lending_common.shared.domain.usecase.impl

import com.android.commonsdk.activity.BaseActivity

/** The login request names the same builder HeaderFactory. */
typealias HeaderFactory = HeaderBuilder

/**
 * Builds the headers of the account-aggregator calls made before a session exists (login, sign-up):
 * the app's client id, client secret and organisation id, and the package of the calling app.
 * Values that are missing are left out.
 */
object HeaderBuilder {
    fun createHeaders(clientId: String?, clientSecret: String?, organisationId: String?, activity: BaseActivity?) =
        listOfNotNull(
            clientId?.let { "client_id" to it },
            clientSecret?.let { "client_secret" to it },
            organisationId?.let { "organisationId" to it },
            activity?.let { "appIdentifier" to it.packageName }
        ).toTypedArray()

    fun buildHeaders(clientId: String?, clientSecret: String?, organisationId: String?, activity: BaseActivity?): Map<String, String> =
        linkedMapOf(*createHeaders(clientId, clientSecret, organisationId, activity))
}
