package com.inmobi.media

/** The log data of a session, handed to a [FinishCallback]. */
class LogData
