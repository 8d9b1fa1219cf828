/*
 * A closed set of two cases, WITH_INPUT and WITHOUT_INPUT.
 */
package com.cyritra.app.core_base.domain.model

enum class FlowInputType{
    WITH_INPUT,
    WITHOUT_INPUT
}
