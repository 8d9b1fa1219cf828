package com.renvelia.devicefingerprint

import android.os.Debug
import com.renvelia.devicefingerprint.datacollectors.DebuggerFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.renvelia.devicefingerprint.PastRealTimeFlags as b
import com.renvelia.devicefingerprint.RealTimeListener as c0

internal class DebuggerMonitor(private val apiRef: c0) {
    /**
     * Reports the debugger state twice: once at start and again after the wait returns. Each
     * positive result also passes the context and "isPastDebuggerData" to b.o.
     */
    fun start() {
        val isDebuggerOnStart =
            FallbackCall.t(DebuggerFlags.checkBeforeWait, false) as Boolean
        val apiss = apiRef.b as BureauAPI
        apiss.realTimeDataHolder?.setDebuggerStatus_(isDebuggerOnStart)
        if (isDebuggerOnStart) {
            b.o(apiss.context, "isPastDebuggerData")
        }
        // The notification is posted to Main and not awaited, so the blocking wait below starts
        // right away.
        CoroutineScope(Dispatchers.Main).launch { DebuggerStatusNotifier(apiss, isDebuggerOnStart).dispatch() }

        // Blocks the calling thread until a debugger connects.
        Debug.waitForDebugger()

        val isDebuggerOnConnect =
            FallbackCall.t(DebuggerFlags.checkAfterWait, false) as Boolean
        apiss.realTimeDataHolder?.setDebuggerStatus_(isDebuggerOnConnect)
        if (isDebuggerOnConnect) {
            b.o(apiss.context, "isPastDebuggerData")
        }
        CoroutineScope(Dispatchers.Main).launch { DebuggerStatusNotifier(apiss, isDebuggerOnConnect).dispatch() }
    }
}
