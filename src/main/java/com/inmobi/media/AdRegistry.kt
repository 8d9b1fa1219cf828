package com.inmobi.media

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/** The ads of this process, held weakly; each ad adds itself when it is made. */
object AdRegistry {
    val adReferences = CopyOnWriteArrayList<WeakReference<Any>>()
}
