package com.ss.android.ugc.aweme.music.app.auth.addtodsp.model

import serialization.JsonFieldName

/** Whether the DSP can add one song, as the songs check answers it. */
data class SongCheckAvailability(
    @JsonFieldName("song_id")
    val songId: String = "",
    @JsonFieldName("available")
    val available: Boolean = false
)
