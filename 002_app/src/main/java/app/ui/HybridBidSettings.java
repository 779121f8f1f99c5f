/*
 * Settings source whose bid containers are created lazily. Each getter builds its map, BidInfo or
 * set on the first call and returns that same object afterwards, so callers share and mutate one
 * instance. It supplies no pending tasks, returns a null init config, and does nothing on reset.
 */
package app.ui;

import com.bytedance.android.monitorV2.hybridSetting.entity.BidInfo;
import com.bytedance.android.monitorV2.hybridSetting.entity.HybridSettingInitConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HybridBidSettings implements HybridSettingsSource {

    /**
     * Static volatile slot for a shared instance; this class never assigns it.
     */
    public static volatile HybridBidSettings instance;

    public Map<String, Integer> bidCounts;
    public BidInfo bidInfo;
    public Set<String> bidSet;

    @Override
    public List<PendingTask> getPendingTasks() {
        // Returns a new empty list on every call, so anything a caller adds to it is not kept.
        return new ArrayList<>();
    }

    @Override
    public Map<String, Integer> getBidCounts() {
        if (bidCounts == null) {
            bidCounts = new HashMap<>();
        }
        return bidCounts;
    }

    @Override
    public BidInfo getBidInfo() {
        if (bidInfo == null) {
            bidInfo = new BidInfo();
        }
        return bidInfo;
    }

    @Override
    public Set<String> getBidSet() {
        if (bidSet == null) {
            bidSet = new HashSet<>();
        }
        return bidSet;
    }

    @Override
    public HybridSettingInitConfig getInitConfig() {
        return null;
    }

    @Override
    public void onReset() {

    }
}
