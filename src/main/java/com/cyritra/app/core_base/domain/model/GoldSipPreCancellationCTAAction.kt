/*
 * Five action constants, and the semicolon after RESUME_SAVINGS closes the list, leaving an empty
 * body.
 */
package com.cyritra.app.core_base.domain.model

enum class GoldSipPreCancellationCTAAction {

    UPDATE_SAVINGS_CARD,

    UPDATE_SAVINGS,

    CANCEL_SAVINGS,

    CONTINUE_SAVINGS,

    RESUME_SAVINGS;
}
