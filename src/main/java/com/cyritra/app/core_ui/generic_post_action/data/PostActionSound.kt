package com.cyritra.app.core_ui.generic_post_action.data

/** The sounds of the post-action screens; each is fetched as `<name in lower case>.mp3` (SoundPlayer.urlFor). */
enum class PostActionSound {
    LOOP,
}
