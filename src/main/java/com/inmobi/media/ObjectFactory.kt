package com.inmobi.media

/**
 * Each invoke returns a new TrackerState. Only the factory instance itself is shared.
 */
class ObjectFactory : () -> TrackerState {
    companion object {
        val instance = ObjectFactory()
    }

    override fun invoke(): TrackerState {
        return TrackerState()
    }
}
