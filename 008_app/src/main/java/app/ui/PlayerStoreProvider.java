/*
 * Finds the fragment hosting an assem and returns the player session kept in that fragment's
 * NowPlayerStore view model, creating the session on first use.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.nows.player.util.NowPlayerStore;

import kotlin.jvm.functions.Function0;

public final class PlayerStoreProvider extends LambdaBase implements Function0<MuteStateHolder> {
    public final AssemHost host;
    
    @Override
    public final Object invoke() {
        Fragment findFragment = FragmentFinder.findFragment(host);
        // No fragment, or a destroyed one, yields null, and no store is looked up.
        if (findFragment == null || findFragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return null;
        }
        NowPlayerStore nowPlayerStore = (NowPlayerStore) ViewModelProviders.of(findFragment).get(NowPlayerStore.class);
        if (nowPlayerStore.session == null) {
            PlayerSession5 session = new PlayerSession5();
            // The key joins the fragment's simple class name and hash code; for example,
            // MyFragment with hash 12345 gives MyFragment12345. Later calls reuse this session.
            session.sessionKey = StringBuilderHelper.build(StringBuilderHelper.obtain().append(findFragment.getClass().getSimpleName()).append(findFragment.hashCode()));
            nowPlayerStore.session = session;
        }
        return nowPlayerStore.session;
    }
    
    public PlayerStoreProvider(AssemHost assemHost) {
        super(0);
        host = assemHost;
    }
}
