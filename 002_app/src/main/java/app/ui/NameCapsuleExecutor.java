/*
 * Play executor named "name_capsule" that publishes a map from seat link mic id to capsule type
 * through its data channel. Opening resets every seat found in the playbook element configs to
 * type 1 and then applies the per-seat targets from the dispatch params; closing publishes only
 * the defaults. Both paths report success to the callback after posting, and buildDefaultSeatMap
 * is rebuilt on every call, so it reflects the configs present at that moment.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.NameCapsuleUpdateEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import alrelin.linkmic.common.PosIdentity;

import webcast.data.multi_guest_play.ExecutorDispatch;
import webcast.data.multi_guest_play.ExecutorParams;
import webcast.data.multi_guest_play.PlayNameCapsuleParams;
import webcast.data.multi_guest_play.PlayNameCapsuleTarget;

public final class NameCapsuleExecutor extends BasePlayExecutor {

    public NameCapsuleExecutor(DataChannel dataChannel) {
        super(dataChannel);
    }

    @Override
    public String getName() {
        return "name_capsule";
    }

    @Override
    public void onOpen(ExecutorDispatch executorDispatch, ExecutorCallback onFinishCallback) {
        Object defaults;
        Map positionTypeMap;
        ExecutorParams params = executorDispatch.params;
        // A null params, nameCapsule or targets falls through to the default-only branch below, so
        // a dispatch without targets still resets all seats.
        if (params != null) {
            PlayNameCapsuleParams capsuleParams = params.nameCapsule;
            if (capsuleParams != null) {
                List targets = capsuleParams.targets;
                if (targets != null) {
                    int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(targets, 10));
                    // Targets are copied into an insertion-ordered map; a repeated linkMicId keeps
                    // the capsule type of its last target, and the initial capacity is floored at
                    // 16.
                    LinkedHashMap temp = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    Iterator it = targets.iterator();
                    while (it.hasNext()) {
                        PlayNameCapsuleTarget target = (PlayNameCapsuleTarget) it.next();
                        String linkMicId = target.linkMicId;
                        Object capsuleType = target.capsuleType;
                        Object pair = new Pair(linkMicId, capsuleType);
                        Object key = ((Pair) pair).getFirst();
                        Object value = ((Pair) pair).getSecond();
                        ((LinkedHashMap) temp).put(key, value);
                    }
                    Map overrides = (Map) temp;
                    Map defaultPositionMap = buildDefaultSeatMap();
                    // Every seat starts at DEFAULT, then the targeted seats are overridden
                    Map mergedResult = new LinkedHashMap();
                    // Defaults go in before overrides so targets win: seats {A=1, B=1, C=1} with
                    // targets {B=2, X=3} give {A=1, B=2, C=1, X=3}, where X, not being a seat, is
                    // appended after the seats.
                    mergedResult.putAll(defaultPositionMap);
                    mergedResult.putAll(overrides);
                    Logger7.info("NameCapsuleExecutor", StringBuilderUtils.release((StringBuilderUtils.acquire().append("onOpen: resetting all to DEFAULT, applying ").append(overrides.size()).append(" override(s)"))));
                    // The merged map is posted under NameCapsuleUpdateEvent through
                    // dataChannel.wI0 before success is reported to the callback.
                    this.dataChannel.wI0(NameCapsuleUpdateEvent.class, mergedResult);
                    onFinishCallback.onResult(ExecutorResult.success());
                    return;
                }
            }
        }
        // Fallback with no overrides: the published map equals the default seat map and the log
        // reports 0 override(s).
        defaults = MapUtils2.emptyMap();
        positionTypeMap = new LinkedHashMap(buildDefaultSeatMap());
        ((Map) positionTypeMap).putAll((Map) defaults);
        Logger7.info("NameCapsuleExecutor", StringBuilderUtils.release((StringBuilderUtils.acquire().append("onOpen: resetting all to DEFAULT, applying ").append(((Map) defaults).size()).append(" override(s)"))));
        this.dataChannel.wI0(NameCapsuleUpdateEvent.class, positionTypeMap);
        onFinishCallback.onResult(ExecutorResult.success());
    }

    @Override
    public void onClose(ExecutorDispatch executorDispatch, ExecutorCallback callback) {
        // Closing ignores the dispatch contents and resets every configured seat to type 1,
        // logging how many seats were reset.
        Map defaultPositionMap = buildDefaultSeatMap();
        Logger7.info("NameCapsuleExecutor", StringBuilderUtils.release((StringBuilderUtils.acquire().append("onClose: resetting all ").append(defaultPositionMap.size()).append(" seat(s) to DEFAULT"))));
        this.dataChannel.wI0(NameCapsuleUpdateEvent.class, defaultPositionMap);
        callback.onResult(ExecutorResult.success());
    }

    // Maps the link mic id of every seat (position type 1) to the default capsule type 1
    public static Map buildDefaultSeatMap() {
        List<ElementConfig> configs = PlaybookManager.getInstance().getDataSource().getElementConfigs();
        ArrayList linkMicIds = new ArrayList();
        Iterator<ElementConfig> it = configs.iterator();
        while (it.hasNext()) {
            ElementConfig config = it.next();
            PosIdentity posIdentity = config.getPosIdentity();
            // Only configs with a non-null PosIdentity of type 1 and a non-null value contribute
            // an id; all others are skipped.
            if (posIdentity != null && posIdentity.type == 1) {
                String value = posIdentity.value;
                if (value != null) {
                    linkMicIds.add(value);
                }
            }
        }

        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(linkMicIds, 10));
        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap defaultMap = new LinkedHashMap(capacity);

        Iterator defaultIterator = linkMicIds.iterator();
        while (defaultIterator.hasNext()) {
            Object id = defaultIterator.next();
            // A link mic id that appears in several configs collapses to one key, keeping its
            // first-seen position.
            defaultMap.put(id, 1);
        }

        return defaultMap;
    }
}
