/*
 * Calls the songs check API with three ids and expects the region plus per-song availability in
 * request order, ids returned as strings.
 */
package com.ss.android.ugc.aweme.music.mymusic

import app.ui.MusicApi
import org.junit.Assert.assertEquals
import org.junit.Test

class SongsCheckTest {
    @Test
    fun theServerSaysWhichSongsAMusicAppCanAdd() {
        val response = MusicApi.checkSongs(listOf(7001, 7003, 99))
        assertEquals("US", response.region)
        assertEquals(listOf("7001" to true, "7003" to false, "99" to false), response.songAvailabilityResult.map { it.songId to it.available })
    }
}
