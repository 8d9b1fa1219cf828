package com.inmobi.media

/** The state of an ad's trackers; [ObjectFactory] makes a new one for each ad. */
class TrackerState
