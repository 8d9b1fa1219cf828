/*
 * Nests six enums of lowercase constants inside a stateless object, so callers reach them as
 * JarAppRating.Action.shown and similar. Because the constants are written in lowercase, each
 * name() returns exactly that lowercase text.
 */
package com.cyritra.app.core_analytics

object JarAppRating {

    enum class Action{
        shown,
        clicked
    }

    enum class BSVariant{
        initial,
        feedback,
        thankyou
    }

    enum class CardTitle{
        low_rating,
        playstore_NA,
        playstore_BS
    }

    enum class ClickType{
        close,
        submit,
        options,
        text_area,
        /**
         * Kotlin allows the trailing comma after star, and it adds no constant.
         */
        star,
    }

    enum class State {
        highrating,
        lowrating,
        noplaystore
    }

    enum class Variant{
        positive_review,
        negative_review,
        review,
        thanks_note
    }
}
