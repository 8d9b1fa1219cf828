package com.cyritra.app.feature_kyc.shared.domain.model

enum class DocType {
    DEFAULT
}
