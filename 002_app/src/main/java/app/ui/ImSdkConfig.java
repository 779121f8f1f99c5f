/*
 * Immutable bundle of IM SDK settings whose one constructor takes a value for every field plus two
 * int masks. For each field, a set bit in mask or mask2 discards the passed value and stores a
 * built-in default instead. mask covers timeoutConfig through enableGroupSync, and mask2 covers
 * maxPushRetries through enableMediaRefresh. So a caller can pass placeholders such as null or
 * false and let the masks choose. Nested configs are either the caller's objects, kept by
 * reference, or fresh defaults built here per instance.
 */
package app.ui;

import com.bytedance.im.core.client.configs.IMSDKCrossRegionPushSupportConfig;
import com.bytedance.im.core.client.configs.IMSDKDbEncryptionConfig;
import com.bytedance.im.core.client.configs.IMSDKDbEncryptionConfigV2;
import com.bytedance.im.core.client.configs.IMSDKInvalidTokenStatusCodeFixV2Config;
import com.bytedance.im.core.client.configs.IMSDKOutOfOrderPushConfig;
import com.bytedance.im.core.client.configs.IMSDKReceiveMsgPerfConfig;
import com.bytedance.im.core.client.configs.IMSDKRefreshMediaProactiveConfig;
import com.bytedance.im.core.client.configs.IMSDKStatusMessageCompletenessConfig;
import com.bytedance.im.core.client.configs.IMSDKStrangerMessageRequestOptConfig;

import kotlin.jvm.functions.Function0;

public final class ImSdkConfig {
    public final TimeoutConfig timeoutConfig;
    public final FeatureFlags featureFlags;
    public final ConnectionConfig connectionConfig;
    public final long pollIntervalMs;
    public final boolean enableCache;
    public final boolean enableSearch;
    public final IMSDKInvalidTokenStatusCodeFixV2Config invalidTokenStatusCodeFixConfig;
    public final boolean enableAutoSave;
    public final boolean enableLegacyDb;
    public final IMSDKOutOfOrderPushConfig outOfOrderPushConfig;
    public final boolean enableStatusSync;
    public final boolean enableDraftSync;
    public final IMSDKStatusMessageCompletenessConfig statusMessageCompletenessConfig;
    public final IMSDKDbEncryptionConfigV2 dbEncryptionConfigV2;
    public final boolean enableReactions;
    public final IMSDKReceiveMsgPerfConfig receiveMsgPerfConfig;
    public final boolean enableEdit;
    public final boolean enableWarmup;
    public final IMSDKRefreshMediaProactiveConfig refreshMediaProactiveConfig;
    public final boolean enableFastPath;
    public final boolean enableSticker;
    public final boolean enableRetryPush;
    public final IMSDKStrangerMessageRequestOptConfig strangerMessageRequestOptConfig;
    public final float scoreThreshold;
    public final boolean enableRecall;
    public final DraftRetentionConfig limitConfig;
    /**
     * Stores a function rather than a config, so the encryption config is produced only when a
     * caller invokes it.
     */
    public final Function0<IMSDKDbEncryptionConfig> dbEncryptionConfigProvider;
    public final boolean enableMentions;
    public final boolean enableGroupSync;
    public final int maxPushRetries;
    public final IMSDKCrossRegionPushSupportConfig crossRegionPushSupportConfig;
    public final boolean enableImage;
    public final boolean enableTypingIndicator;
    public final boolean enableVideo;
    public final ImSdkExtraConfig extraConfig;
    public final boolean enableForward;
    public final boolean enableDbEncrypt;
    public final boolean enableReadReceipt;
    public final boolean enableContact;
    public final boolean enableTranslate;
    public final boolean enableSessionSync;
    public final boolean enableReadState;
    public final boolean enableFile;
    public final boolean enableBadgeSync;
    public final boolean enableLocation;
    public final boolean enableVoice;
    public final boolean enablePinned;
    public final boolean enableStranger;
    public final boolean enableRecallNotify;
    public final boolean enableCrossRegion;
    public final boolean enableMediaRefresh;

    // Set bits of mask and mask2 make the matching argument fall back to its default.
    public ImSdkConfig(TimeoutConfig timeoutConfig, FeatureFlags featureFlags, ConnectionConfig connectionConfig,
            long pollIntervalMs, boolean enableCache, boolean enableSearch,
            IMSDKInvalidTokenStatusCodeFixV2Config invalidTokenStatusCodeFixConfig, boolean enableAutoSave,
            boolean enableLegacyDb, IMSDKOutOfOrderPushConfig outOfOrderPushConfig, boolean enableStatusSync,
            boolean enableDraftSync, IMSDKStatusMessageCompletenessConfig statusMessageCompletenessConfig,
            IMSDKDbEncryptionConfigV2 dbEncryptionConfigV2, boolean enableReactions,
            IMSDKReceiveMsgPerfConfig receiveMsgPerfConfig, boolean enableEdit, boolean enableWarmup,
            IMSDKRefreshMediaProactiveConfig refreshMediaProactiveConfig, boolean enableFastPath, boolean enableSticker,
            boolean enableRetryPush, IMSDKStrangerMessageRequestOptConfig strangerMessageRequestOptConfig,
            float scoreThreshold, boolean enableRecall, DraftRetentionConfig limitConfig,
            DbEncryptionConfigProvider dbEncryptionConfigProvider, boolean enableGroupSync, int maxPushRetries,
            IMSDKCrossRegionPushSupportConfig crossRegionPushSupportConfig, boolean enableImage,
            boolean enableTypingIndicator, boolean enableVideo, ImSdkExtraConfig extraConfig, boolean enableForward,
            boolean enableDbEncrypt, boolean enableReadReceipt, boolean enableContact, boolean enableTranslate,
            boolean enableSessionSync, boolean enableReadState, boolean enableFile, boolean enableBadgeSync,
            boolean enableLocation, boolean enableVoice, boolean enablePinned, boolean enableStranger,
            boolean enableRecallNotify, boolean enableCrossRegion, boolean enableMediaRefresh, int mask, int mask2) {

        // With bit 0x1 set, the stored timeouts are connect 5000, read 10000 and write 30000, with
        // both flags false. With the bit clear, the argument is kept as is, even null, because
        // nothing here checks it. The same holds for every field below.
        this.timeoutConfig = (mask & 1) != 0 ? new TimeoutConfig(5000, 10000, 5000, 30000, false, false) : timeoutConfig;
        // The default leaves read, write, delete and notify off and only enableSync on.
        this.featureFlags = (mask & 2) != 0 ? new FeatureFlags(false, false, false, false, true) : featureFlags;
        // The default uses one connection, no keep-alive and no fallback route, plus
        // BackoffConfig's no-argument values: base 2, max 10, min 1, factor 2, 5 attempts, step 1
        // and initial -1.
        this.connectionConfig = (mask & 4) != 0 ? new ConnectionConfig(1, false, new BackoffConfig(), false) : connectionConfig;
        // With bit 0x8 set, the poll interval becomes 0.
        this.pollIntervalMs = (mask & 8) != 0 ? 0L : pollIntervalMs;
        this.enableCache = (mask & 0x10) != 0 ? false : enableCache;
        this.enableSearch = (mask & 0x20) != 0 ? false : enableSearch;
        // The default switches every flag off and sets both long values to 0.
        this.invalidTokenStatusCodeFixConfig = (mask & 0x40) != 0
                ? new IMSDKInvalidTokenStatusCodeFixV2Config(false, false, false, 0L, 0L, false) : invalidTokenStatusCodeFixConfig;
        this.enableAutoSave = (mask & 0x80) != 0 ? false : enableAutoSave;
        this.enableLegacyDb = (mask & 0x200) != 0 ? false : enableLegacyDb;
        this.outOfOrderPushConfig = (mask & 0x400) != 0
                ? new IMSDKOutOfOrderPushConfig(false, 0L, 0, false, false) : outOfOrderPushConfig;
        this.enableStatusSync = (mask & 0x800) != 0 ? false : enableStatusSync;
        this.enableDraftSync = (mask & 0x1000) != 0 ? false : enableDraftSync;
        this.statusMessageCompletenessConfig = (mask & 0x2000) != 0
                ? new IMSDKStatusMessageCompletenessConfig(false, null, 0L, 0, 15, null) : statusMessageCompletenessConfig;
        // The default turns both flags off and passes 5 as its third argument.
        this.dbEncryptionConfigV2 = (mask & 0x4000) != 0 ? new IMSDKDbEncryptionConfigV2(false, false, 5) : dbEncryptionConfigV2;
        this.enableReactions = (mask & 0x8000) != 0 ? false : enableReactions;
        // The default is made of false, nulls, zeros and 0.0f, with 2047 as the trailing int.
        this.receiveMsgPerfConfig = (mask & 0x20000) != 0
                ? new IMSDKReceiveMsgPerfConfig(false, null, null, 0L, 0L, 0L, 0, 0L, 0L, null, 0.0f, 2047, null)
                : receiveMsgPerfConfig;
        this.enableEdit = (mask & 0x40000) != 0 ? false : enableEdit;
        this.enableWarmup = (mask & 0x80000) != 0 ? false : enableWarmup;
        // The default holds an empty map from MapUtils and both flags false.
        this.refreshMediaProactiveConfig = (mask & 0x100000) != 0
                ? new IMSDKRefreshMediaProactiveConfig(false, MapUtils.emptyMap(), false) : refreshMediaProactiveConfig;
        this.enableFastPath = (mask & 0x200000) != 0 ? false : enableFastPath;
        this.enableSticker = (mask & 0x400000) != 0 ? false : enableSticker;
        this.enableRetryPush = (mask & 0x1000000) != 0 ? false : enableRetryPush;
        // The default passes 1.0f twice, false and -1L.
        this.strangerMessageRequestOptConfig = (mask & 0x2000000) != 0
                ? new IMSDKStrangerMessageRequestOptConfig(1.0f, 1.0f, false, -1L) : strangerMessageRequestOptConfig;
        // With bit 0x4000000 set, the score threshold becomes 0.0f.
        this.scoreThreshold = (mask & 0x4000000) != 0 ? 0.0f : scoreThreshold;
        this.enableRecall = (mask & 0x8000000) != 0 ? false : enableRecall;
        // The default retention config is built with the single value 6.
        this.limitConfig = (mask & 0x10000000) != 0 ? new DraftRetentionConfig(6) : limitConfig;
        // Kept in a local variable typed as Function0 so that either the default provider or the
        // caller's provider can be assigned to the field.
        Function0 provider = (mask & 0x20000000) != 0 ? new DefaultDbEncryptionConfigProvider() : dbEncryptionConfigProvider;
        this.dbEncryptionConfigProvider = provider;
        this.enableMentions = false;
        // 0x80000000 is the int Integer.MIN_VALUE, so this tests the sign bit. Any negative mask,
        // such as the -1 that ImClientConfig passes, sets it.
        this.enableGroupSync = (mask & 0x80000000) != 0 ? false : enableGroupSync;
        // mask2 starts again at bit 0x1. ImClientConfig passes 0x1FFFFFF, which sets every bit
        // from 0x1 through 0x1000000, so every mask2 field takes its default and maxPushRetries
        // becomes 20.
        this.maxPushRetries = (mask2 & 1) != 0 ? 20 : maxPushRetries;
        // The default cross-region config is built from 0.0f, false, 100 and 100.
        this.crossRegionPushSupportConfig = (mask2 & 2) != 0
                ? new IMSDKCrossRegionPushSupportConfig(0.0f, false, 100, 100) : crossRegionPushSupportConfig;
        this.enableImage = (mask2 & 4) != 0 ? false : enableImage;
        this.enableTypingIndicator = (mask2 & 8) != 0 ? false : enableTypingIndicator;
        this.enableVideo = (mask2 & 0x10) != 0 ? false : enableVideo;
        // The default extra config is built from false and 15.
        this.extraConfig = (mask2 & 0x80) != 0 ? new ImSdkExtraConfig(false, 15) : extraConfig;
        this.enableForward = (mask2 & 0x100) != 0 ? false : enableForward;
        this.enableDbEncrypt = (mask2 & 0x200) != 0 ? false : enableDbEncrypt;
        this.enableReadReceipt = (mask2 & 0x400) != 0 ? false : enableReadReceipt;
        this.enableContact = (mask2 & 0x800) != 0 ? false : enableContact;
        // Unlike most flags, this one defaults to true, as do enableReadState, enableBadgeSync,
        // enablePinned and enableStranger, so a set bit turns these features on.
        this.enableTranslate = (mask2 & 0x1000) != 0 ? true : enableTranslate;
        this.enableSessionSync = (mask2 & 0x2000) != 0 ? false : enableSessionSync;
        this.enableReadState = (mask2 & 0x4000) != 0 ? true : enableReadState;
        this.enableFile = (mask2 & 0x8000) != 0 ? false : enableFile;
        this.enableBadgeSync = (mask2 & 0x20000) != 0 ? true : enableBadgeSync;
        this.enableLocation = (mask2 & 0x40000) != 0 ? false : enableLocation;
        this.enableVoice = (mask2 & 0x80000) != 0 ? false : enableVoice;
        this.enablePinned = (mask2 & 0x100000) != 0 ? true : enablePinned;
        this.enableStranger = (mask2 & 0x200000) != 0 ? true : enableStranger;
        this.enableRecallNotify = (mask2 & 0x400000) != 0 ? false : enableRecallNotify;
        this.enableCrossRegion = (mask2 & 0x800000) != 0 ? false : enableCrossRegion;
        // The last tested bit is 0x1000000, the top bit of the 0x1FFFFFF mask that ImClientConfig
        // passes.
        this.enableMediaRefresh = (mask2 & 0x1000000) != 0 ? false : enableMediaRefresh;
    }

}
