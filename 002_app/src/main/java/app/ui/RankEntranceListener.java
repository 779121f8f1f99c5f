/*
 * Receives rank entrance groups and rank update messages, plus create and destroy lifecycle
 * callbacks.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.RankUpdateMessage;
import com.bytedance.android.livesdk.rank.model.RankEntranceV3Response;

import java.util.List;

public interface RankEntranceListener {
    void onEntranceGroups(List<RankEntranceV3Response.EntranceGroup> list);

    void onRankUpdate(RankUpdateMessage rankUpdateMessage);

    void onCreate();

    void onDestroy();
}
