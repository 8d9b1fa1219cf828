package com.renvelia.devicefingerprint.datacollectors

import android.os.Debug

/** The debugger checks DebuggerMonitor runs before and after waiting for a debugger. */
internal object DebuggerFlags {
    val checkBeforeWait: () -> Any = { Debug.isDebuggerConnected() || Debug.waitingForDebugger() }
    val checkAfterWait: () -> Any = { Debug.isDebuggerConnected() }
}
