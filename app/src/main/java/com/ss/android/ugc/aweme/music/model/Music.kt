package com.ss.android.ugc.aweme.music.model

/** A song as the music server sends it; matchedSongInfo is the full song that a DSP can add. */
class Music {
    var id: Long = 0
    var idStr: String? = null
    var title: String? = null
    var matchedSongInfo: MatchedSongInfo? = null
}

class MatchedSongInfo {
    var id: String? = null
}
