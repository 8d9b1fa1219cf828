package com.cyritra.app.feature_lending.impl.ui.realtime_flow_with_camps.pan.error_screen

/** Merged lambdas. Case 29: the page count of a carousel that goes round its cards ([PAGES] pages). */
class ErrorScreenLambdas(private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = PAGES

    private companion object {
        const val PAGES = 100
    }
}
