/*
 * Handles a detail-video play-start event delivered as a map. When the BSR player monitor setting
 * is on and the panel's page-name check passes, it resets the component's per-play tracking
 * fields, advances CacheManager2's shared state and stores a fresh PlayerSessionState under the
 * video's aid. If the map also carries a PlayerManager and the crosstalk setting is 1, every
 * pooled manager other than the playing one is released and SharedPlayerPool is emptied. Every
 * path returns Unit.INSTANCE, so the caller gets no result.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.general.SearchDetailPlayComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts play tracking on a SearchDetailPlayComponent when a detail video
 * starts playing, and releases shared player managers that are not in use.
 */
public final class DetailPlayStartAction extends LambdaBase implements Function1 {
    /**
     * Component whose tracking fields this action resets; it is set once in the constructor.
     */
    public final SearchDetailPlayComponent component;



    public DetailPlayStartAction(SearchDetailPlayComponent searchDetailPlayComponent) {
        super(1);
        this.component = searchDetailPlayComponent;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null map skips all work; an argument that is not a Map fails this cast with
        // ClassCastException.
        Map map = (Map) obj;
        if (map != null) {
            SearchDetailPlayComponent searchDetailPlayComponent = this.component;
            if (BsrPlayerMonitorFlag.isEnabled()) {
                // Falls back to an empty aid when the map has no aid entry, so the session map key
                // below is never null.
                String aid = "";
                if (StringEquality.areEqual(FragmentUtils5.getPageName(searchDetailPlayComponent.getPanelContext()), "")) {
                    Object obj2 = map.get("aid");
                    if (obj2 != null) {
                        String aidText = obj2.toString();
                        if (aidText != null) {
                            aid = aidText;
                        }
                    }
                    Object obj3 = map.get("player_manager");
                    // A value of any other type counts as absent, which skips the pool handling
                    // below.
                    if (!(obj3 instanceof PlayerManager)) obj3 = null;
                    PlayerManager playerManager = (PlayerManager) obj3;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Starting a play resets the start time, play and buffer durations, buffer
                    // count and tracked flag, so metrics from the previous video do not carry
                    // over.
                    searchDetailPlayComponent.playStartTime = currentTimeMillis;
                    searchDetailPlayComponent.playAid = aid;
                    searchDetailPlayComponent.playTracked = false;
                    searchDetailPlayComponent.playDurationMs = 0L;
                    searchDetailPlayComponent.bufferDurationMs = 0L;
                    searchDetailPlayComponent.bufferCount = 0;
                    // States 1 and 2 move to 3, state 3 moves to 5.
                    int cacheState = CacheManager2.state;
                    if (cacheState == 1 || cacheState == 2) {
                        CacheManager2.state = 3;
                        // Only the move into state 3 stamps the time; the move from 3 to 5 keeps
                        // the earlier stamp.
                        CacheManager2.stateTime = System.currentTimeMillis();
                    } else if (cacheState == 3) {
                        CacheManager2.state = 5;
                    }
                    // Replaces any earlier session stored for the same aid, so replaying a video
                    // starts from a clean state.
                    searchDetailPlayComponent.sessionStates.put(aid, new PlayerSessionState());
                    if (playerManager != null) {
                        Map<PlayerManager, String> map2 = SharedPlayerPool.players;
                        if (!map2.isEmpty()) {
                            // The setting is read once and cached; a negative value marks it as
                            // not yet loaded.
                            if (CrosstalkOptFlag.value < 0) {
                                CrosstalkOptFlag.value = SettingsManager2.getInstance().getInt(31744, 0, "search_player_crosstalk_opt_v2", true);
                            }
                            if (CrosstalkOptFlag.value == 1) {
                                if (!map2.containsKey(playerManager)) {
                                    if (DebugFlags12.enabled) {
                                        StringBuilder sb = StringBuilderUtils.obtain();
                                        sb.append("search detail video play, use different playerManger. players:");
                                        sb.append(map2);
                                        StringBuilderUtils.release(sb);
                                    }
                                } else {
                                    // Removing the playing manager first keeps it out of the
                                    // release loop below. Example: with pool {A, B} and play on A,
                                    // A is dropped, B is released and the pool is then cleared.
                                    map2.remove(playerManager);
                                    if (DebugFlags12.enabled) {
                                        StringBuilder sb = StringBuilderUtils.obtain();
                                        sb.append("search detail video play, use shared playerManger. sharedPlayers size:");
                                        sb.append(map2.size());
                                        StringBuilderUtils.release(sb);
                                    }
                                }
                                // Release every remaining shared player manager.
                                if (!map2.isEmpty()) {
                                    // Releases whatever remains, which is every pooled manager
                                    // when the playing one was not in the pool.
                                    for (Map.Entry<PlayerManager, String> entry : ((LinkedHashMap<PlayerManager, String>) map2).entrySet()) {
                                        PlayerManager key = entry.getKey();
                                        entry.getValue();
                                        key.release();
                                    }
                                    ((LinkedHashMap<PlayerManager, String>) SharedPlayerPool.players).clear();
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
