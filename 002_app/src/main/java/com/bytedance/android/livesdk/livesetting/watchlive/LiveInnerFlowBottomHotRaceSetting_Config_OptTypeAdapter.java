/*
 * Converts LiveInnerFlowBottomHotRaceSetting.Config to and from JSON with the same scheme as the
 * inner-feed adapter: read builds a Config from constructor arguments, then applies each
 * recognized key whose value is not null, and write emits all eleven keys for a non-null Config.
 * Booleans go through the Gson instance's Boolean.TYPE adapter, channel_whitelist through
 * CollectionAdapters with String elements, and the other keys through direct reader and writer
 * calls. Keys are matched by name, so input order is free, while write fixes the output order.
 */
package com.bytedance.android.livesdk.livesetting.watchlive;

import X._02tT;
import X._02th;
import X._03TF;
import common.CollectionAdapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public final class LiveInnerFlowBottomHotRaceSetting_Config_OptTypeAdapter extends TypeAdapter {
    public final Gson gson;

    public LiveInnerFlowBottomHotRaceSetting_Config_OptTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Object read(_02tT reader) {
        // A leading value equal to _02th.NULL returns null and reads no object.
        if (reader.LJJLI() == _02th.NULL) {
            return null;
        }
        // Every field gets its starting value from this constructor call, with the arguments taken
        // as they stand; any key absent from the input, or present as null, leaves that starting
        // value in place.
        LiveInnerFlowBottomHotRaceSetting.Config config = new LiveInnerFlowBottomHotRaceSetting.Config(false, null, null, 0, 0, 0, 0, false, false, null, 0, 2047, null);
        reader.LIZIZ();
        // One pass per name; every matched case continues after consuming its value, so only null
        // or unmatched names reach the call after the switch.
        while (reader.LJIJI()) {
            String nextName = reader.LJJJI();
            if (nextName != null) {
                switch (nextName) {
                    case "channel_whitelist":
                        if (reader.LJJLI() != _02th.NULL) {
                            // The list is read by CollectionAdapters with the shared Gson and
                            // String as element type, not through a TypeAdapter from
                            // gson.getAdapter.
                            config.setChannelWhitelist(CollectionAdapters.read(this.gson, reader, String.class));
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "cache_max_alive_ms":
                        if (reader.LJJLI() != _02th.NULL) {
                            // cache_max_alive_ms, freq_interval_ms, backup_cache_alive_ms and
                            // timeout_ms all use LJJJ() here and writer.LJJJ() in write, so
                            // changing the call for one of these keys means changing its write
                            // side to match.
                            config.setCacheMaxAliveMs(reader.LJJJ());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "enable":
                        if (reader.LJJLI() != _02th.NULL) {
                            config.setEnable(((Boolean) this.gson.getAdapter(Boolean.TYPE).read(reader)).booleanValue());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "freq_interval_ms":
                        if (reader.LJJLI() != _02th.NULL) {
                            config.setFreqIntervalMs(reader.LJJJ());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "skip_strategy_direct_fire":
                        if (reader.LJJLI() != _02th.NULL) {
                            config.setSkipStrategyDirectFire(((Boolean) this.gson.getAdapter(Boolean.TYPE).read(reader)).booleanValue());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "decide_emit_skip_ptf":
                        if (reader.LJJLI() != _02th.NULL) {
                            config.setDecideEmitSkipPtf(((Boolean) this.gson.getAdapter(Boolean.TYPE).read(reader)).booleanValue());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "req_from":
                        if (reader.LJJLI() != _02th.NULL) {
                            // req_from and decision_rule_name are read with LJJJJLL() and written
                            // with LJJIJIL(); a JSON null for either leaves the constructor value.
                            config.setReqFrom(reader.LJJJJLL());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "backup_cache_alive_ms":
                        if (reader.LJJLI() != _02th.NULL) {
                            config.setBackupCacheAliveMs(reader.LJJJ());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "fire_ahead_offset":
                        if (reader.LJJLI() != _02th.NULL) {
                            // fire_ahead_offset is the only key read with LJJIJLIJ() and written
                            // with LJJJIL(), so it does not share the calls used by the ms keys.
                            config.setFireAheadOffset(reader.LJJIJLIJ());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "timeout_ms":
                        if (reader.LJJLI() != _02th.NULL) {
                            config.setTimeoutMs(reader.LJJJ());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    case "decision_rule_name":
                        if (reader.LJJLI() != _02th.NULL) {
                            config.setDecisionRuleName(reader.LJJJJLL());
                            continue;
                        }
                        reader.LJJJJI();
                        continue;
                    default:
                        break;
                }
            }
            // Unknown field
            reader.LJL();
        }
        reader.LJII();
        return config;
    }

    @Override
    public final void write(_03TF writer, Object value) {
        LiveInnerFlowBottomHotRaceSetting.Config config = (LiveInnerFlowBottomHotRaceSetting.Config) value;
        if (config == null) {
            // A null Config is written through LJIJJ() with no object wrapper.
            writer.LJIJJ();
            return;
        }
        writer.LIZLLL();
        // Every key is written, including ones still at their starting values, so the output
        // object always has eleven entries.
        writer.LJIJ("enable");
        writer.LJJJJI(config.getEnable());
        writer.LJIJ("req_from");
        writer.LJJIJIL(config.getReqFrom());
        writer.LJIJ("decision_rule_name");
        writer.LJJIJIL(config.getDecisionRuleName());
        writer.LJIJ("timeout_ms");
        writer.LJJJ(config.getTimeoutMs());
        writer.LJIJ("fire_ahead_offset");
        writer.LJJJIL(config.getFireAheadOffset());
        writer.LJIJ("freq_interval_ms");
        writer.LJJJ(config.getFreqIntervalMs());
        writer.LJIJ("cache_max_alive_ms");
        writer.LJJJ(config.getCacheMaxAliveMs());
        writer.LJIJ("skip_strategy_direct_fire");
        writer.LJJJJI(config.getSkipStrategyDirectFire());
        writer.LJIJ("decide_emit_skip_ptf");
        writer.LJJJJI(config.getDecideEmitSkipPtf());
        writer.LJIJ("channel_whitelist");
        // Uses CollectionAdapters.write with String elements, mirroring how read handles this key.
        CollectionAdapters.write(this.gson, writer, config.getChannelWhitelist(), String.class);
        writer.LJIJ("backup_cache_alive_ms");
        writer.LJJJ(config.getBackupCacheAliveMs());
        writer.LJII();
    }
}
