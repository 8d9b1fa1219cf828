package com.inmobi.media

enum class RequestPriority {
    HIGHEST
}
