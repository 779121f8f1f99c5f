/*
 * Obtains the player position store for the captured post-video assem's host. The host is resolved
 * with AssemHostUtils and handed to PlayerPositionStoreFactory on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostVideoAssem;
import com.ss.android.ugc.aweme.nows.player.util.PlayerPositionStore;

import kotlin.jvm.functions.Function0;

public final class PostVideoPositionStoreProvider extends LambdaBase implements Function0<PlayerPositionStore> {
    public final NowPostVideoAssem assem;

    @Override
    public final PlayerPositionStore invoke() {
        return PlayerPositionStoreFactory.obtain(AssemHostUtils.getHost(this.assem));
    }

    public PostVideoPositionStoreProvider(NowPostVideoAssem assem) {
        super(0);
        this.assem = assem;
    }
}
