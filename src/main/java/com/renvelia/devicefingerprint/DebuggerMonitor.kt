package com.renvelia.devicefingerprint

import android.os.Debug
import com.renvelia.devicefingerprint.datacollectors.DebuggerFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DebuggerMonitor(private val listener: RealTimeListener) {
    /**
     * Reports the debugger state twice: once at start and again after the wait returns. Each
     * positive result also passes the context and "isPastDebuggerData" to
     * PastRealTimeFlags.markSeen.
     */
    fun start() {
        val isDebuggerOnStart =
            FallbackCall.call(DebuggerFlags.checkBeforeWait, false) as Boolean
        val api = listener.api
        api.realTimeDataHolder?.setDebuggerStatus_(isDebuggerOnStart)
        if (isDebuggerOnStart) {
            PastRealTimeFlags.markSeen(api.context, "isPastDebuggerData")
        }
        // The notification is posted to Main and not awaited, so the blocking wait below starts
        // right away.
        CoroutineScope(Dispatchers.Main).launch { DebuggerStatusNotifier(api, isDebuggerOnStart).dispatch() }

        // Blocks the calling thread until a debugger connects.
        Debug.waitForDebugger()

        val isDebuggerOnConnect =
            FallbackCall.call(DebuggerFlags.checkAfterWait, false) as Boolean
        api.realTimeDataHolder?.setDebuggerStatus_(isDebuggerOnConnect)
        if (isDebuggerOnConnect) {
            PastRealTimeFlags.markSeen(api.context, "isPastDebuggerData")
        }
        CoroutineScope(Dispatchers.Main).launch { DebuggerStatusNotifier(api, isDebuggerOnConnect).dispatch() }
    }
}
