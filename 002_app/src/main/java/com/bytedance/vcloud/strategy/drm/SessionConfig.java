/*
 * Turns network config JSON into a priority-ordered list of DRM session configs, one per distinct
 * PSSH. parseAll settles the stream name, then orders the gear names with sortGearNames and
 * compareGears by their distance in QUALITY_RANK. It feeds each gear's main source, and afterwards
 * each gear's backup source, to addFromGearSource. That method skips configs that fail isValid and
 * keys a LinkedHashMap by PSSH, so the first config for each PSSH is kept and the list order
 * equals the priority order.
 */
package com.bytedance.vcloud.strategy.drm;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.PatternProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 从 network config JSON 中解析出的单个 DRM Session 配置，按 PSSH 去重
 *
 * @see SessionEntry
 * @see SessionMetrics
 * @see RequestMetrics
 */
public final class SessionConfig {
    public final String streamName;
    public final String source;
    public final String gear;
    public final String pssh;
    public final String minSecurityLevel;
    public final String licenseUrl;

    public static final Pattern STREAM_NAME_PATTERN = PatternProtector.compile("stream-\\d+");

    /** 画质档位优先级（值越大画质越高） */
    public static final Map<String, Integer> QUALITY_RANK;

    static {
        // Ranks run from 0 to 6 without gaps, and compareGears measures distances on these
        // numbers, so adding or renumbering a gear reorders the others.
        Map<String, Integer> map = new HashMap<>();
        map.put("ld", 0);
        map.put("sd", 1);
        map.put("hd", 2);
        map.put("hd_60", 3);
        map.put("uhd", 4);
        map.put("uhd_60", 5);
        map.put("origin", 6);
        QUALITY_RANK = Collections.unmodifiableMap(map);
    }

    public SessionConfig(String streamName, String source, String gear,
                  String licenseUrl, String pssh, String minSecurityLevel) {
        this.streamName = streamName;
        this.source = source;
        this.gear = gear;
        this.licenseUrl = licenseUrl;
        this.pssh = pssh;
        this.minSecurityLevel = minSecurityLevel;
    }

    public boolean isStrictRequired() {
        return "strict".equalsIgnoreCase(this.minSecurityLevel);
    }

    /**
     * An empty string counts as missing here, just as null does; source and gear are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(this.streamName)
            && !TextUtils.isEmpty(this.licenseUrl)
            && !TextUtils.isEmpty(this.pssh)
            && !TextUtils.isEmpty(this.minSecurityLevel);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SessionConfig{");
        builder.append("streamName=").append(this.streamName);
        builder.append(", source=").append(this.source);
        builder.append(", gear=").append(this.gear);
        builder.append(", pssh=").append(this.pssh);
        builder.append(", minSecurityLevel=").append(this.minSecurityLevel);
        builder.append(", licenseUrl=").append(this.licenseUrl);
        builder.append(", isValid=").append(this.isValid());
        builder.append("}");
        return builder.toString();
    }


    /**
     * 解析所有质量档位，同 PSSH 去重。
     * 去重策略：按 gear 距 default_gear 的画质排名由近及远排序，
     * 所有 gear 的 main 优先于 backup，同 PSSH 只保留第一条。
     */
    public static List<SessionConfig> parseAll(String networkConfigJson) {
        if (TextUtils.isEmpty(networkConfigJson)) {
            return Collections.emptyList();
        }
        JSONObject json;
        try {
            // Malformed JSON gives an empty list rather than an exception, as do empty input and a
            // missing or empty gears object.
            json = new JSONObject(networkConfigJson);
        } catch (Exception e) {
            return Collections.emptyList();
        }
        JSONObject gears = json.optJSONObject("gears");
        if (gears == null || gears.length() == 0) {
            return Collections.emptyList();
        }
        // stream_name 缺失时从 cmaf URL 提取
        String streamName = json.optString("stream_name", null);
        // Without a stream name no config could pass isValid, so parsing ends early when both
        // stream_name and the cmaf fallback fail.
        if (TextUtils.isEmpty(streamName)) {
            streamName = streamNameFromGearsCmaf(gears);
            if (TextUtils.isEmpty(streamName)) {
                return Collections.emptyList();
            }
        }
        // default_gear 可用时以其为中心按画质距离排序，否则以 hd（排名 2）为中心
        String defaultGear = json.optString("default_gear", null);
        // A default_gear that has no entry in gears is ignored, so the ordering centers on hd
        // instead.
        boolean hasDefaultGear = (!TextUtils.isEmpty(defaultGear) && gears.has(defaultGear));
        List<String> sortedGearNames = sortGearNames(gears, hasDefaultGear ? defaultGear : null);
        LinkedHashMap<String, SessionConfig> map = new LinkedHashMap<>();
        // Two passes over one order put all main sources first, so a backup source survives only
        // if no main source has its PSSH.
        for (String gearName : sortedGearNames) {
            addFromGearSource(map, streamName, gears.optJSONObject(gearName), gearName, "main");
        }
        for (String gearName : sortedGearNames) {
            addFromGearSource(map, streamName, gears.optJSONObject(gearName), gearName, "backup");
        }
        // The early returns give an immutable empty list, while this path gives a new mutable one.
        return new ArrayList<>(map.values());
    }


    /** 画质档位排名，未知的 gear 兜底为 MAX_VALUE 使其排在最远处 */
    public static int rankOf(String gear) {
        Integer r = QUALITY_RANK.get(gear);
        return r != null ? r : Integer.MAX_VALUE;
    }

    /** 从 gears 中任一可用 source 的 cmaf URL 提取 streamName，未命中返回 null */
    public static String streamNameFromGearsCmaf(JSONObject gears) {
        // Gears are visited in JSONObject key order, not quality order; within a gear, main is
        // tried before backup and the first match wins.
        Iterator<String> keys = gears.keys();
        while (keys.hasNext()) {
            JSONObject gear = gears.optJSONObject(keys.next());
            if (gear == null) {
                continue;
            }
            String fromMain = streamNameFromSourceCmaf(gear.optJSONObject("main"));
            if (!TextUtils.isEmpty(fromMain)) {
                return fromMain;
            }
            String fromBackup = streamNameFromSourceCmaf(gear.optJSONObject("backup"));
            if (!TextUtils.isEmpty(fromBackup)) {
                return fromBackup;
            }
        }
        return null;
    }

    public static String streamNameFromSourceCmaf(JSONObject source) {
        if (source == null) {
            return null;
        }
        String cmafUrl = source.optString("cmaf", null);
        if (TextUtils.isEmpty(cmafUrl)) {
            return null;
        }
        // find() accepts the stream-digits token anywhere in the URL and returns the first match.
        Matcher matcher = STREAM_NAME_PATTERN.matcher(cmafUrl);
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * 按 default_gear 画质距离排序，未指定 default_gear 时以 hd 为中心。
     * DRM 配置优先级：画质越接近 default_gear 越优先（例如 default_gear=hd 时 hd > sd > hd_60）。
     */
    public static List<String> sortGearNames(JSONObject gears, String defaultGear) {
        ArrayList<String> names = new ArrayList<>(gears.length());
        Iterator<String> keys = gears.keys();
        while (keys.hasNext()) {
            names.add(keys.next());
        }
        boolean hasDefault = (!TextUtils.isEmpty(defaultGear));
        // With no default, the center is rank 2 (hd). An unknown default such as custom gets rank
        // MAX_VALUE, so custom sorts first, other unknown gears follow at distance 0, and the
        // known gears then run from origin down to ld.
        int defaultRank = hasDefault ? rankOf(defaultGear) : 2;
        Collections.sort(names, (left, right) -> compareGears(hasDefault, defaultGear, defaultRank, left, right));
        return names;
    }

    /**
     * A missing gear, source or drm_license_urls adds nothing, and the widevine value becomes
     * licenseUrl. Calls must come in priority order, since a later config never replaces an
     * earlier one with the same PSSH.
     */
    public static void addFromGearSource(Map<String, SessionConfig> map, String streamName, JSONObject gear, String gearName, String sourceName) {
        if (gear == null) {
            return;
        }
        JSONObject source = gear.optJSONObject(sourceName);
        if (source == null) {
            return;
        }
        JSONObject drmLicenseUrls = source.optJSONObject("drm_license_urls");
        if (drmLicenseUrls == null) {
            return;
        }
        String licenseUrl = drmLicenseUrls.optString("widevine", null);
        String pssh = drmLicenseUrls.optString("pssh", null);
        String minSecurityLevel = drmLicenseUrls.optString("minimum_security_level", null);
        SessionConfig config = new SessionConfig(streamName, sourceName, gearName, licenseUrl, pssh, minSecurityLevel);
        if (!config.isValid()) {
            return;
        }
        // 已存在相同 pssh：保留排序后先出现的（更高优先级），忽略后续的低优先级同 pssh
        if (!map.containsKey(config.pssh)) {
            map.put(config.pssh, config);
        }
    }

    /** 按距离 default_gear 的画质排名由近及远比较 */
    private static int compareGears(boolean hasDefault, String defaultGear, int defaultRank, String left, String right) {
        // The default gear sorts first, even against a gear at equal distance.
        if (hasDefault) {
            boolean leftMatch = left.equals(defaultGear);
            boolean rightMatch = right.equals(defaultGear);
            if (leftMatch != rightMatch) {
                return leftMatch ? -1 : 1;
            }
        }
        // Centered on hd (2), sd and hd_60 are at distance 1, ld and uhd at 2, and origin at 4.
        long leftDist = Math.abs(rankOf(left) - (long) defaultRank);
        long rightDist = Math.abs(rankOf(right) - (long) defaultRank);
        if (leftDist != rightDist) {
            return Long.compare(leftDist, rightDist);
        }
        // Equal distance favors the lower rank, so sd (1) precedes hd_60 (3); equal ranks, such as
        // two unknown gears, fall back to name order.
        int leftRank = rankOf(left);
        int rightRank = rankOf(right);
        if (leftRank != rightRank) {
            return Integer.compare(leftRank, rightRank);
        }
        return left.compareTo(right);
    }
}
