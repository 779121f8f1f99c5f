/*
 * Reads a stored order of performer ids and a stored duration from hybrid storage under "webcast",
 * and resolves the ids against the room's current co-host users. getPerformers turns the stored
 * JSON array of id strings into longs, maps each to a co-host, and returns them in stored order. A
 * read, parse or lookup failure is logged and yields an empty list. getDurationMs returns the
 * stored number or the caller's default.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.browser.IHybridStorageService;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

public final class TakeStagePerformerListStorage implements TakeStagePerformerProvider {
    public final LiveLogger3 log = DefaultMultiHostConfig.INSTANCE;
    public final LiveRoomService liveRoom;
    public final Context context;
    public final IHybridStorageService storage;

    public TakeStagePerformerListStorage(LiveRoomService liveRoom, Context context, IHybridStorageService storage) {
        this.liveRoom = liveRoom;
        this.context = context;
        this.storage = storage;
    }

    @Override
    public final List<CoHostUser> getPerformers() {
        String stringJson;
        try {
            stringJson = (String) this.storage.wD2(this.context, "tts_customized_performer_order", "webcast");
        } catch (Exception e) {
            LiveLogger3 liveLogger3 = this.log;
            String TAG = "TakeStagePerformerListFrontEndStorage";
            StringBuilder sb = StringBuilderUtils.acquire();
            sb.append("Failed to get tts_customized_performer_order. e=");
            sb.append(e);
            liveLogger3.e(TAG, StringBuilderUtils.release(sb));
            // A read failure is logged and leaves the string null before parsing.
            stringJson = null;
        }
        List idList;
        try {
            JSONArray arr = new JSONArray(stringJson);
            int length = arr.length();
            ArrayList<Long> ids = new ArrayList<>(length);
            idList = ids;
            for (int i = 0; i < length; i++) {
                // Each element is read as a string and parsed to a long, so ["101","202"] yields
                // [101, 202]. A failure on any entry replaces the whole list with an empty one.
                ids.add(Long.valueOf(CastLongProtector.parseLong(JSONArrayProtectorUtils.getString(arr, i))));
            }
        } catch (Exception e2) {
            this.log.e("TakeStagePerformerListFrontEndStorage", "Failed to parse performer uid list:" + stringJson + ". e=" + e2);
            idList = EmptyList.INSTANCE;
        }
        List<CoHostUser> coHostUsers = liveRoom.getCoHostUsers(true);
        // Sizes the id map from the user count with a floor of 16. If two users share a userId,
        // the later one is kept.
        int modeCount = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(coHostUsers, 10));
        int capacity = modeCount < 16 ? 16 : modeCount;
        LinkedHashMap<Long, CoHostUser> usersById = new LinkedHashMap<>(capacity);
        for (CoHostUser coHostUser : coHostUsers) {
            usersById.put(coHostUser.userId, coHostUser);
        }
        ArrayList<CoHostUser> performers = new ArrayList<>();
        // The result keeps the stored order, and an empty stored array returns an empty list.
        for (Number id : (List<Number>) idList) {
            CoHostUser coHostUser = usersById.get(id.longValue());
            // A single unknown id aborts the whole lookup, and the method returns an empty list
            // instead of a partial one.
            if (coHostUser == null) {
                StringBuilder sb = StringBuilderUtils.acquire();
                sb.append("User cannot be found in ");
                sb.append(usersById);
                this.log.e("TakeStagePerformerListFrontEndStorage", StringBuilderUtils.release(sb));
                return EmptyList.INSTANCE;
            }
            performers.add(coHostUser);
        }
        return performers;
    }

    @Override
    public final long getDurationMs(long defaultMs) {
        try {
            String defaultMs2 = (String) this.storage.wD2(this.context, "tts_customized_duration", "webcast");
            if (defaultMs2 == null) {
                return defaultMs;
            }
            String longString = defaultMs2;
            Long idLong = LongParser.toLongOrNull(longString);
            if (idLong != null) {
                return idLong.longValue();
            }
            return defaultMs;
        } catch (Exception e) {
            LiveLogger3 liveLogger3 = this.log;
            String TAG = "TakeStagePerformerListFrontEndStorage";
            StringBuilder sb = StringBuilderUtils.acquire();
            sb.append("Failed to get tts_customized_duration. e=");
            sb.append(e);
            liveLogger3.e(TAG, StringBuilderUtils.release(sb));
            return defaultMs;
        }
    }
}
