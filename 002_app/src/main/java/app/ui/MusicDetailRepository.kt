/*
 * Serves music details as a result stream built from a MusicDetailQuery with a cache in front.
 */
package app.ui

import com.ss.android.ugc.aweme.music.dsp.dm.repo.Dsp2ttDmRepoOperator
import com.ss.android.ugc.aweme.music.model.MusicDetail

class MusicDetailRepository : Dsp2ttDmRepoOperator {

    /**
     * The cache adapter keys entries by the query's music id and wraps each cached MusicDetail in
     * a MusicInfoWrapper.
     */
    override fun getMusicDetail(mcId: String): ResultStream<DetailStateHolder<MusicInfoWrapper>> {
        val builder = ResultSourceHub.get().createFlow(MusicDetailQuery(mcId))
        builder.addPlugin(
            CachePlugin(
                CacheAdapter(
                    MusicDetailProvider.musicDetailCache.value,
                    { query: MusicDetailQuery -> query.musicId },
                    { detail: MusicDetail -> MusicInfoWrapper(detail) },
                    MusicInfoWrapper::class.java,
                    MusicDetail::class.java
                )
            )
        )
        // NetWhenCacheMiss goes to the network only when the cache has no entry for the id.
        ResultFlows.setCachePolicy(builder, CachePolicy.NetWhenCacheMiss)
        return builder.build()
    }
}
