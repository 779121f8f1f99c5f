/*
 * Keeps a lazily built empty music detail result whose detail and throwable are both null.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicDetail

object MusicDetailHolder{
    val detailLazy = lazy<MusicDetailResult<MusicDetail>> {
        object : MusicDetailResult<MusicDetail> {
            override fun getMusicDetail(): MusicDetail? =null
            override val throwable: Throwable?
                get() = null
        }
    }
}
