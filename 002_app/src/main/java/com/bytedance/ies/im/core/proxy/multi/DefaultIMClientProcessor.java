/*
 * Builds the IM client's full configuration and applies it at startup, and handles logout.
 * initialize reads the app info and the business config for imType, plus many remote settings,
 * each with a local default, and packs them into an ImClientConfig. It then applies that config to
 * the client holder, runs the controller's afterInit, notifies the per-type ImManager and finally
 * invokes the callback, in that order. State is shared only through static members: the INSTANCE
 * singleton, the fixed imType and clientLazy, which client() reads to reach the holder. Service is
 * a separate IMClientProcessor that forwards both calls to INSTANCE.
 */
package com.bytedance.ies.im.core.proxy.multi;

import helpers.ImBusinessType;
import helpers.LazyFactory;
import helpers.LazyValue;
import app.ui.ListFactory;
import helpers.SettingsManager2;
import app.ui.MutableEffectList;
import helpers.StringBuilderUtils;
import app.ui.IMConversationHolder;
import app.ui.ImClientConfig;
import app.ui.RetryConfig;
import app.ui.BatchSyncConfig;
import app.ui.SamplingConfig;
import app.ui.ThrottleConfig;
import app.ui.ReportSamplingConfig;
import app.ui.MessageCounterConfig;
import app.ui.ImSdkConfig;
import app.ui.TimeoutConfig2;
import app.ui.FeatureFlags21;
import app.ui.ConnectionConfig;
import app.ui.BackoffConfig;
import app.ui.DraftRetentionConfig;
import app.ui.UndoFeatureConfig;
import app.ui.DelayedSyncConfig;
import app.ui.GroupFakeWriteConfig;
import helpers.MessageInterceptor;
import app.ui.FeatureFlags23;
import app.ui.FeatureFlags24;
import app.ui.FeatureFlag3;
import app.ui.SettingsSnapshot;
import app.ui.ImUserPortraitHolder;
import helpers.ImManager;
import helpers.AppInfo;
import helpers.ImLogger;
import helpers.ClientSupplier;
import helpers.ImClientInitializer;
import helpers.Callback;
import helpers.BusinessConfig;
import helpers.AckSamplingHolder;
import helpers.SdkOptionsHolder;
import helpers.ReportTaskInfoHolder;
import helpers.PullPageHolder;
import helpers.DebugFlagHolder;
import helpers.CompletenessHolder;
import helpers.UserPortraitFlagHolder;
import helpers.PassiveFlagHolder;
import helpers.PullOptHolder;
import helpers.BitFlagHolder;
import helpers.LongHolder;
import helpers.IntHolder;
import helpers.InvalidTokenHolder;
import helpers.OutOfOrderHolder;
import helpers.StatusCheckHolder;
import helpers.DbEncryptionHolder;
import helpers.DbEncryptionV2Holder;
import helpers.StateHolder;
import helpers.ReceiveMsgPerfHolder;
import helpers.CountHolder;
import helpers.RefreshMediaHolder;
import helpers.StrangerHolder;
import helpers.FloatHolder;
import helpers.BoolHolder;
import helpers.CrossRegionHolder;
import helpers.IntHolder4;
import helpers.IntHolder5;
import helpers.BoolHolder2;
import helpers.BatchStatusHolder;
import helpers.IntHolder6;
import helpers.LocalExpHolder;
import helpers.MinPullHolder;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.im.core.api.client.IMClientProcessor;
import com.bytedance.ies.im.core.api.experiment.GroupFakeWriteExperimentData;
import com.bytedance.ies.im.core.api.experiment.IMPullMsgOptSettingModel;
import com.bytedance.ies.im.core.api.experiment.IMSDKBatchStatusMsgOptConfig;
import com.bytedance.ies.im.core.exp.IMSDKCoreMetricsReversal;
import com.bytedance.ies.im.core.exp.IMSDKEnableLocalExtDataStaleFixExp;
import com.bytedance.ies.im.core.exp.IMSDKExcludeMediaCardAutoResendExp;
import com.bytedance.ies.im.core.exp.IMSDKFakeMessageAggregateGatingExp;
import com.bytedance.ies.im.core.exp.IMSDKServerUnreadCountExp;
import com.bytedance.ies.im.core.exp.IMSDKSessionAccessNoiseReductionExp;
import com.bytedance.ies.im.core.opt.IMSdkOptions;
import com.bytedance.im.core.client.configs.BatchAckSamplingConfig;
import com.bytedance.im.core.client.configs.IMCompletenessConfiguration;
import com.bytedance.im.core.client.configs.IMSDKCrossRegionPushSupportConfig;
import com.bytedance.im.core.client.configs.IMSDKDbEncryptionConfig;
import com.bytedance.im.core.client.configs.IMSDKDbEncryptionConfigV2;
import com.bytedance.im.core.client.configs.IMSDKInvalidTokenStatusCodeFixV2Config;
import com.bytedance.im.core.client.configs.IMSDKOutOfOrderPushConfig;
import com.bytedance.im.core.client.configs.IMSDKReceiveMsgPerfConfig;
import com.bytedance.im.core.client.configs.IMSDKRefreshMediaProactiveConfig;
import com.bytedance.im.core.client.configs.IMSDKStatusMessageCompletenessConfig;
import com.bytedance.im.core.client.configs.IMSDKStrangerMessageRequestOptConfig;
import com.bytedance.im.core.client.configs.ReportTaskInfoConfig;
import com.ss.android.ugc.aweme.im.common.setting.IMUserPortraitDowngradeConfig;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.userportrait.UserPortraitFeature;

import java.util.Collections;
import java.util.List;

/**
 * Has no instance fields, so all client state lives in the static members below, and every caller,
 * including the nested Service, works on the same static client.
 */
public final class DefaultIMClientProcessor implements IMClientProcessor {

  public static final DefaultIMClientProcessor INSTANCE = new DefaultIMClientProcessor();

  /**
   * Used for every ImManager.forType lookup in both logout and initialize, so initialization and
   * logout notify the same per-type manager.
   */
  public static final ImBusinessType imType = ImBusinessType.TIKTOK_SOCIAL_IM;

  /**
   * Built by LazyFactory over a ClientSupplier; the holder is not stored directly but read through
   * getValue on each client() call.
   */
  public static final LazyValue clientLazy = LazyFactory.create(new ClientSupplier());

  /**
   * Casts whatever clientLazy yields to IMConversationHolder; if the supplier returned any other
   * type, the first use in logout or initialize would throw ClassCastException.
   */
  public static IMConversationHolder client() {
    return (IMConversationHolder) clientLazy.getValue();
  }

  static {
    // Runs during class initialization, after INSTANCE, imType and clientLazy have been assigned
    // in textual order, so ensureInitialized has finished before outside code can call a method on
    // INSTANCE.
    ImClientInitializer.ensureInitialized();
  }

  @Override
  public final void logout() {
    // The client logs out before the per-type manager is told; if this call throws, onLogout is
    // not reached.
    client().logout();
    ImManager.forType(imType).onLogout();
  }

  @Override
  public final void initialize(Callback callback) {
    // The holder is fetched once here but receives nothing until applyConfig near the end, after
    // every setting below has been read.
    IMConversationHolder holder = client();
    ImBusinessType businessType = imType;
    ImClientConfig clientConfig = new ImClientConfig();
    AppInfo appInfo = ImManager.getAppInfo();
    boolean isDebug;
    // isDebug is true when the app is a debug build or a local test, e.g. debug=false with
    // localTest=true gives true; it later drives debug, release, enableFirstMsgCmdOpt and
    // debugDisableAutoResend.
    if (!appInfo.isDebug() && !appInfo.isLocalTest())
      isDebug = false;
    else
      isDebug = true;
    clientConfig.deviceId = appInfo.getDeviceId();
    clientConfig.versionCode = appInfo.getVersionCode();
    clientConfig.channel = appInfo.getChannel();
    clientConfig.debug = isDebug;
    clientConfig.appId = appInfo.getAppId();
    clientConfig.clientType = 1;
    clientConfig.autoPullEnabled = true;
    // release is always the negation of debug, so a build counts as exactly one of the two.
    clientConfig.release = !isDebug;
    // Host, socket, inbox, push and token settings, the connection pool values and the message
    // interceptors all come from this one business config for imType.
    BusinessConfig businessConfig = ImManager.forType(businessType).getBusinessConfig();
    clientConfig.businessId = businessConfig.businessId;
    clientConfig.hostConfig = businessConfig.hostConfig;
    clientConfig.wsConfig = businessConfig.wsConfig;
    clientConfig.inboxConfig = businessConfig.inboxConfig;
    clientConfig.pushConfig = businessConfig.pushConfig;
    clientConfig.wsConnectEnabled = true;
    clientConfig.dbOptEnabled = true;
    clientConfig.tokenConfig = businessConfig.tokenConfig;
    // AckSamplingHolder.get() is called once per field, and the four values go into
    // BatchAckSamplingConfig in the order divisor, normal types, cmd types, common cmd types.
    int divisor = AckSamplingHolder.get().divisor;
    List<Integer> normalMessageTypes = AckSamplingHolder.get().normalMessageTypes;
    List<Integer> cmdMessageTypes = AckSamplingHolder.get().cmdMessageTypes;
    List<Integer> commonCmdTypes = AckSamplingHolder.get().commonCmdTypes;
    clientConfig.batchAckSamplingConfig = new BatchAckSamplingConfig(divisor, normalMessageTypes, cmdMessageTypes, commonCmdTypes);
    IMSdkOptions options = SdkOptionsHolder.options;
    ImLogger logger = ImManager.getLogger();
    StringBuilderUtils.build(StringBuilderUtils.obtain().append("options.autoReportUnreadCount = ").append(false));
    logger.d("SdkOptionsExperiment");
    // The resolved config is logged right after under the SdkOptionsExperiment tag, so the
    // effective value appears in the logs.
    clientConfig.reportTaskInfoConfig = (ReportTaskInfoConfig) ReportTaskInfoHolder.lazyConfig.getValue();
    ImManager.getLogger()
        .i("SdkOptionsExperiment",
            StringBuilderUtils.build(StringBuilderUtils.obtain().append("options.reportTaskInfoConfig=").append(clientConfig.reportTaskInfoConfig)));
    clientConfig.reportDbMetricByTea = true;
    ImManager.getLogger()
        .i("SdkOptionsExperiment",
            StringBuilderUtils.build(StringBuilderUtils.obtain().append("options.reportDBMetricByTea=").append(clientConfig.reportDbMetricByTea)));
    clientConfig.reportSampleMode = 0;
    clientConfig.reportEnabled = true;
    clientConfig.metricsEnabled = true;
    // Retry values are constants here and not read from any setting, so changing them needs a code
    // change.
    clientConfig.retryConfig = new RetryConfig(120, 3, 300);
    boolean enableDirectPushReadFromContent = PullPageHolder.get().enableDirectPushReadFromContent;
    // The page config starts with the direct-push flag and a constant 6. The two page sizes are
    // overridden only when enableBatchRequestPaging is true; otherwise SamplingConfig keeps
    // whatever sizes its constructor set.
    SamplingConfig pullPageConfig = new SamplingConfig(enableDirectPushReadFromContent, 6);
    if (PullPageHolder.get().enableBatchRequestPaging) {
      pullPageConfig.firstPageSize = PullPageHolder.get().batchRequestFirstPageSize;
      pullPageConfig.commonPageSize = PullPageHolder.get().batRequestCommonPageSize;
    }
    clientConfig.pullPageConfig = pullPageConfig;
    clientConfig.batchPullEnabled = true;
    clientConfig.batchAckEnabled = true;
    clientConfig.debugFlag = (Boolean) DebugFlagHolder.lazyValue.getValue();
    SettingsManager.getInstance().getClass();
    // Read with default false, so a missing setting leaves the user debug snapshot off.
    clientConfig.userDebugSnapshot = SettingsManager.getBoolean("tt_im_user_debug_snapshot", false);
    CompletenessHolder.INSTANCE.getClass();
    SettingsManager2 settings = SettingsManager2.getInstance();
    Class<IMCompletenessConfiguration> completenessClass = IMCompletenessConfiguration.class;
    IMCompletenessConfiguration configuration = CompletenessHolder.defaultConfig;
    // The remote completeness config is requested with the holder default as fallback, and a null
    // result falls back to that same default on the next line, so completenessConfiguration is not
    // set from a null return.
    IMCompletenessConfiguration remoteConfiguration = (IMCompletenessConfiguration) settings.getConfig(completenessClass,
        configuration,
        "tt_im_completeness_configuration",
        true);
    clientConfig.completenessConfiguration = remoteConfiguration != null ? remoteConfiguration : configuration;
    clientConfig.checkMessageType = SettingsManager2.getInstance().getBoolean(31744, "im_sdk_message_check_message_type", true, false);
    List list = Collections.singletonList(5);
    // Batch sync uses a one-element list holding 5 plus the constants true and 6, none of them
    // read from settings.
    clientConfig.batchSyncConfig = new BatchSyncConfig(true, list, 6);
    // Feature-flag contribution to the pull interval: the MinPullHolder value only when bit 0 of
    // FeatureFlags23 is set, otherwise 0.
    int pullIntervalFlags = (FeatureFlags23.getFlags() & 1) != 0 ? MinPullHolder.get().minPullMsgInterval : 0;
    LazyValue userPortraitFlags = UserPortraitFlagHolder.lazyFlags;
    UserPortraitFeature feature;
    int minPullMsgInterval;
    // The portrait-downgrade contribution needs all three: bit 0 of the portrait flags, a non-null
    // UserPortraitFeature and downgrade enabled. The short-circuit order keeps isDowngradeEnabled
    // from being called on null.
    if ((((Number) userPortraitFlags.getValue()).intValue() & 1) != 0 && (feature = UserPortraitFeature.Companion.get()) != null && feature.isDowngradeEnabled()) {
      minPullMsgInterval = ((IMUserPortraitDowngradeConfig) ImUserPortraitHolder.lazyDowngradeConfig.getValue()).minPullMsgInterval;
    } else {
      minPullMsgInterval = 0;
    }
    // The pull interval is the larger of the two contributions, with a floor of 5000. For example,
    // a flag value of 3000 and a downgrade value of 8000 give 8000, while both at 0 give 5000.
    int pullInterval = Math.max(5000, Math.max(pullIntervalFlags, minPullMsgInterval));
    // The success interval repeats the same two-source logic using the success-specific fields of
    // the same holders.
    int successIntervalFlags = (FeatureFlags23.getFlags() & 1) != 0 ? MinPullHolder.get().minPullMsgSuccessInterval : 0;
    UserPortraitFeature successFeature;
    int minPullMsgSuccessInterval;
    if ((((Number) userPortraitFlags.getValue()).intValue() & 1) != 0 && (successFeature = UserPortraitFeature.Companion.get()) != null && successFeature.isDowngradeEnabled()) {
      minPullMsgSuccessInterval = ((IMUserPortraitDowngradeConfig) ImUserPortraitHolder.lazyDowngradeConfig.getValue()).minPullMsgSuccessInterval;
    } else {
      minPullMsgSuccessInterval = 0;
    }
    // Floor of 10000 here: a flag value of 12000 and a downgrade value of 0 give 12000, and both
    // at 0 give 10000.
    int pullSuccessInterval = Math.max(10000, Math.max(successIntervalFlags, minPullMsgSuccessInterval));
    boolean passiveFlag = PassiveFlagHolder.isEnabled();
    LazyValue pullOptLazy = PullOptHolder.lazySettings;
    // Both passive pull values come from the same lazy settings model, which is read twice through
    // getValue.
    int defaultPassivePullInterval = ((IMPullMsgOptSettingModel) pullOptLazy.getValue()).defaultPassivePullInterval;
    boolean respectForcePullFlag = ((IMPullMsgOptSettingModel) pullOptLazy.getValue()).respectForcePullFlag;
    // Positional order is pull interval, success interval, constant 5000, passive interval,
    // passive flag, force-pull flag; swapping two of the int arguments would still compile but
    // change the timing.
    TimeoutConfig2 pullConfig = new TimeoutConfig2(
      pullInterval,
      pullSuccessInterval,
      5000,
      defaultPassivePullInterval,
      passiveFlag,
      respectForcePullFlag
    );
    // Each of the low four bits of BitFlagHolder maps to one boolean, and noBitsSet is true only
    // for 0. For example, flags 5 make the first and third true and the second, fourth and
    // noBitsSet false. getFlags is called five times, so the booleans agree only if the value
    // stays the same between calls.
    boolean firstBitSet = (BitFlagHolder.getFlags() & 1) != 0;
    boolean secondBitSet = (BitFlagHolder.getFlags() & 2) != 0;
    boolean thirdBitSet = (BitFlagHolder.getFlags() & 4) != 0;
    boolean fourthBitSet = (BitFlagHolder.getFlags() & 8) != 0;
    boolean noBitsSet = BitFlagHolder.getFlags() == 0;
    FeatureFlags21 bitFlags = new FeatureFlags21(firstBitSet, secondBitSet, thirdBitSet, fourthBitSet, noBitsSet);
    int maxConnections = businessConfig.maxConnections;
    boolean enableConnectionRetry = businessConfig.connectionRetryEnabled;
    BackoffConfig backoffConfig = businessConfig.backoffConfig;
    boolean connectionFlag = businessConfig.connectionFlag;
    ConnectionConfig connectionConfig = new ConnectionConfig(maxConnections, enableConnectionRetry, backoffConfig, connectionFlag);
    // The size limit is the lazy long plus the constant 917504, so a lazy value of 0 yields
    // 917504.
    long sizeLimit = ((Number) LongHolder.lazyValue.getValue()).longValue() + 917504L;
    boolean flags24Enabled = FeatureFlags24.isEnabled();
    boolean enableColdStorageReset = SettingsManager2.getInstance().getBoolean(31744, "imsdk_enable_coldstorage_reset", true, false);
    // True only when the lazy int equals 2; any other value, including 1, gives false.
    boolean intHolderIsTwo = ((Number) IntHolder.lazyValue.getValue()).intValue() == 2;
    // Compared with > 0 and default 0, so a negative setting counts as off. This differs from the
    // != 0 reads below, such as disableMsgAutoResend, where any nonzero value counts as on.
    boolean fixReactionMessageNotFound = SettingsManager2.getInstance().getInt(31744, 0, "imsdk_fix_im_reaction_message_not_found", true) > 0;
    SettingsManager2 invalidTokenSettings = SettingsManager2.getInstance();
    Class<IMSDKInvalidTokenStatusCodeFixV2Config> invalidTokenClass = IMSDKInvalidTokenStatusCodeFixV2Config.class;
    IMSDKInvalidTokenStatusCodeFixV2Config invalidTokenConfig = InvalidTokenHolder.defaultConfig;
    // A null result keeps the holder default instead of replacing it.
    IMSDKInvalidTokenStatusCodeFixV2Config remoteInvalidTokenConfig = (IMSDKInvalidTokenStatusCodeFixV2Config) invalidTokenSettings.getConfig(invalidTokenClass, invalidTokenConfig, "imsdk_fix_im_invalid_token_status_code_v2", true);
    if (remoteInvalidTokenConfig != null) {
      invalidTokenConfig = remoteInvalidTokenConfig;
    }
    SettingsManager.getInstance().getClass();
    // Forced on in debug or local-test builds, whatever the remote value is.
    boolean enableFirstMsgCmdOpt = SettingsManager.getBoolean("imsdk_enable_first_msg_cmd_opt", false) || isDebug;
    SettingsManager2 outOfOrderSettings = SettingsManager2.getInstance();
    Class<IMSDKOutOfOrderPushConfig> outOfOrderClass = IMSDKOutOfOrderPushConfig.class;
    IMSDKOutOfOrderPushConfig outOfOrderConfig = OutOfOrderHolder.defaultConfig;
    IMSDKOutOfOrderPushConfig remoteOutOfOrderConfig = (IMSDKOutOfOrderPushConfig) outOfOrderSettings.getConfig(outOfOrderClass, outOfOrderConfig, "imsdk_handle_out_of_order_push", true);
    if (remoteOutOfOrderConfig != null) {
      outOfOrderConfig = remoteOutOfOrderConfig;
    }
    boolean enablePriorityChain = SettingsManager2.getInstance().getBoolean(31744, "imsdk_enable_priority_chain", true, false);
    SettingsManager2 statusSettings = SettingsManager2.getInstance();
    Class<IMSDKStatusMessageCompletenessConfig> statusClass = IMSDKStatusMessageCompletenessConfig.class;
    IMSDKStatusMessageCompletenessConfig statusConfig = StatusCheckHolder.defaultConfig;
    IMSDKStatusMessageCompletenessConfig remoteStatusConfig = (IMSDKStatusMessageCompletenessConfig) statusSettings.getConfig(statusClass, statusConfig, "imsdk_status_msg_check_config", true);
    if (remoteStatusConfig != null) {
      statusConfig = remoteStatusConfig;
    }
    SettingsManager2 dbEncryptionSettings = SettingsManager2.getInstance();
    boolean defaultEnabled = true;
    Class<IMSDKDbEncryptionConfig> dbEncryptionClass = IMSDKDbEncryptionConfig.class;
    IMSDKDbEncryptionConfig dbEncryptionConfig = DbEncryptionHolder.defaultConfig;
    // Read through getConfigWithMode instead of getConfig, with the shared defaultEnabled and 2 as
    // the last argument; a null result keeps the holder default.
    IMSDKDbEncryptionConfig remoteDbEncryptionConfig = dbEncryptionSettings.getConfigWithMode(defaultEnabled, "imsdk_enable_db_encryption", 31744, dbEncryptionClass, dbEncryptionConfig, 2);
    if (remoteDbEncryptionConfig != null) {
      dbEncryptionConfig = remoteDbEncryptionConfig;
    }
    SettingsManager2 dbEncryptionV2Settings = SettingsManager2.getInstance();
    Class<IMSDKDbEncryptionConfigV2> dbEncryptionV2Class = IMSDKDbEncryptionConfigV2.class;
    IMSDKDbEncryptionConfigV2 defaultDbEncryptionV2Config = DbEncryptionV2Holder.defaultConfig;
    IMSDKDbEncryptionConfigV2 dbEncryptionV2Config = dbEncryptionV2Settings.getConfigWithMode(defaultEnabled, "imsdk_enable_db_encryption_v2", 31744, dbEncryptionV2Class, defaultDbEncryptionV2Config, 2);
    // The merge that follows uses v2 as its base, so any fields not passed to copy come from v2.
    // For example, v1 enable=true with v2 enable=false gives true, and a rollback request in
    // either config gives true.
    if (dbEncryptionV2Config == null) {
      dbEncryptionV2Config = defaultDbEncryptionV2Config;
    }
    // Encryption is on if either config enables it; rollback is forced if either requests it
    IMSDKDbEncryptionConfigV2 mergedDbEncryptionConfig = dbEncryptionV2Config.copy(
      !dbEncryptionConfig.enableEncryption && !dbEncryptionV2Config.enableEncryption ? false : defaultEnabled,
      dbEncryptionConfig.forceRollBackEncryption || dbEncryptionV2Config.forceRollBackEncryption,
      dbEncryptionV2Config.maxKeystoreFailureCount
    );
    // Default 1 and compared with != 0, so auto resend is disabled unless the setting is exactly
    // 0. The same key is read again for debugDisableAutoResend further down.
    boolean disableMsgAutoResend = SettingsManager2.getInstance().getInt(31744, 1, "imsdk_disable_msg_auto_resend", true) != 0;
    int stateValue = StateHolder.value;
    IMSDKReceiveMsgPerfConfig initialReceiveMsgPerfConfig = ReceiveMsgPerfHolder.defaultConfig;
    SettingsManager2 receiveMsgPerfSettings = SettingsManager2.getInstance();
    Class<IMSDKReceiveMsgPerfConfig> receiveMsgPerfClass = IMSDKReceiveMsgPerfConfig.class;
    IMSDKReceiveMsgPerfConfig defaultReceiveMsgPerfConfig = ReceiveMsgPerfHolder.defaultConfig;
    IMSDKReceiveMsgPerfConfig remoteReceiveMsgPerfConfig = (IMSDKReceiveMsgPerfConfig) receiveMsgPerfSettings.getConfig(receiveMsgPerfClass, defaultReceiveMsgPerfConfig, "imsdk_receive_msg_perf_config", true);
    IMSDKReceiveMsgPerfConfig receiveMsgPerfConfig = remoteReceiveMsgPerfConfig != null ? remoteReceiveMsgPerfConfig : defaultReceiveMsgPerfConfig;
    // True only for a positive lazy count; 0 or a negative value gives false.
    boolean hasCount = ((Number) CountHolder.lazyValue.getValue()).intValue() > 0;
    // Compared with == 1 and default 1, so only the value 1 enables it, and both 0 and 2 turn it
    // off.
    boolean doNotResetHasMore = SettingsManager2.getInstance().getInt(31744, 1, "imsdk_do_not_reset_has_more", true) == 1;
    SettingsManager2 refreshMediaSettings = SettingsManager2.getInstance();
    Class<IMSDKRefreshMediaProactiveConfig> refreshMediaClass = IMSDKRefreshMediaProactiveConfig.class;
    IMSDKRefreshMediaProactiveConfig defaultRefreshMediaConfig = RefreshMediaHolder.defaultConfig;
    IMSDKRefreshMediaProactiveConfig remoteRefreshMediaConfig = (IMSDKRefreshMediaProactiveConfig) refreshMediaSettings.getConfig(refreshMediaClass, defaultRefreshMediaConfig, "imsdk_refresh_media_proactively", true);
    IMSDKRefreshMediaProactiveConfig refreshMediaConfig = remoteRefreshMediaConfig != null ? remoteRefreshMediaConfig : defaultRefreshMediaConfig;
    boolean flag3Enabled = FeatureFlag3.isEnabled();
    boolean fixLargeMessageLz4Decompression = SettingsManager2.getInstance().getInt(31744, 0, "imsdk_fix_large_message_lz4_decompression", true) > 0;
    LazyValue fakeWriteLazy = GroupFakeWriteConfig.lazyData;
    boolean enableFakeWrite = ((GroupFakeWriteExperimentData) fakeWriteLazy.getValue()).enableFakeWrite;
    SettingsManager2 strangerSettings = SettingsManager2.getInstance();
    Class<IMSDKStrangerMessageRequestOptConfig> strangerClass = IMSDKStrangerMessageRequestOptConfig.class;
    IMSDKStrangerMessageRequestOptConfig defaultStrangerConfig = StrangerHolder.defaultConfig;
    // Uses getConfigWithMode with a literal true where the db encryption reads pass
    // defaultEnabled; a null result falls back to the holder default.
    IMSDKStrangerMessageRequestOptConfig remoteStrangerConfig = strangerSettings.getConfigWithMode(true, "imsdk_stranger_message_request_extra_opt", 31744, strangerClass, defaultStrangerConfig, 2);
    IMSDKStrangerMessageRequestOptConfig strangerConfig = remoteStrangerConfig != null ? remoteStrangerConfig : defaultStrangerConfig;
    float floatValue = FloatHolder.value;
    boolean markReadAutoRetry = SettingsManager2.getInstance().getInt(31744, 0, "imsdk_mark_read_auto_retry", true) != 0;
    // Draft retention is 7 when fake write is enabled and 6 otherwise. enableFakeWrite is read
    // again from the lazy data rather than taken from the local above.
    DraftRetentionConfig draftRetentionConfig = ((GroupFakeWriteExperimentData) fakeWriteLazy.getValue()).enableFakeWrite ? new DraftRetentionConfig(7) : new DraftRetentionConfig(6);
    boolean boolValue = BoolHolder.value;
    // The batch size defaults to 20 and has no range check here, so 0 or a negative setting
    // reaches ImSdkConfig as is.
    int saveMessageBatchSize = SettingsManager2.getInstance().getInt(31744, 20, "imsdk_save_message_batch_settings", true);
    IMSDKCrossRegionPushSupportConfig remoteCrossRegionConfig = (IMSDKCrossRegionPushSupportConfig) SettingsManager2.getInstance()
        .getConfig(IMSDKCrossRegionPushSupportConfig.class, CrossRegionHolder.defaultConfig,
            "imsdk_cross_region_push_support", true);
    // On null the fallback is a newly built config (0.0F, false, 100, 100), not
    // CrossRegionHolder.defaultConfig, which is only the default handed to getConfig.
    IMSDKCrossRegionPushSupportConfig crossRegionConfig = remoteCrossRegionConfig == null ? new IMSDKCrossRegionPushSupportConfig(0.0F, false, 100, 100) : remoteCrossRegionConfig;
    boolean fixHttpPullingStops = SettingsManager2.getInstance().getInt(31744, 0, "imsdk_fix_http_pulling_stops", true) > 0;
    boolean intHolder4IsOne = ((Number) IntHolder4.lazyValue.getValue()).intValue() == 1;
    boolean intHolder5IsOne = ((Number) IntHolder5.lazyValue.getValue()).intValue() == 1;
    boolean enableLocalMediaReadability = SettingsManager2.getInstance().getInt(31744, 0, "imsdk_enable_local_media_readability_on_send", true) > 0;
    SettingsManager2.getInstance().getInt(31744, 0, "imsdk_dm_video_fast_send_video_attachment_validation", true);
    SettingsManager2.getInstance().getBoolean(31744, "imsdk_enable_dynamic_network_request_config_adr", true, false);
    boolean boolHolder2Enabled = BoolHolder2.isEnabled();
    // The undo config gets the BoolHolder2 flag together with the constant 14.
    UndoFeatureConfig undoFeatureConfig = new UndoFeatureConfig(boolHolder2Enabled, 14);
    boolean reconcileMessageReadStatus = SettingsManager2.
        getInstance().getInt(31744, 0, "imsdk_init_reconcile_message_read_status", true) != 0;
    SettingsManager2 batchStatusSettings = SettingsManager2.getInstance();
    Class<IMSDKBatchStatusMsgOptConfig> batchStatusClass = IMSDKBatchStatusMsgOptConfig.class;
    IMSDKBatchStatusMsgOptConfig defaultBatchStatusConfig = BatchStatusHolder.defaultConfig;
    IMSDKBatchStatusMsgOptConfig remoteBatchStatusConfig = (IMSDKBatchStatusMsgOptConfig) batchStatusSettings.getConfig(batchStatusClass, defaultBatchStatusConfig, "imsdk_batch_status_msg_optimisation", true);
    // Each batch status field is taken from the remote config or, when that is null, from the
    // holder default.
    boolean enableBatchSettingsResponseUpdate = (remoteBatchStatusConfig == null ? defaultBatchStatusConfig : remoteBatchStatusConfig).enableBatchSettingsResponseUpdate;
    IMSDKBatchStatusMsgOptConfig transactionBatchStatusConfig = (IMSDKBatchStatusMsgOptConfig) SettingsManager2.getInstance()
        .getConfig(IMSDKBatchStatusMsgOptConfig.class, defaultBatchStatusConfig, "imsdk_batch_status_msg_optimisation", true);
    boolean enableBatchConvInfoTransaction = (transactionBatchStatusConfig != null ? transactionBatchStatusConfig : defaultBatchStatusConfig).enableBatchConvInfoTransaction;
    boolean localExtDataStaleFixEnabled = IMSDKEnableLocalExtDataStaleFixExp.INSTANCE.isEnabled();
    boolean intHolder6IsOne = ((Number) IntHolder6.lazyValue.getValue()).intValue() == 1;
    boolean enableSetMediaVodRegion = SettingsManager2.getInstance().getInt(31744, 0, "imsdk_enable_set_media_vod_region", true) > 0;
    boolean fakeMessageAggregateEnabled = IMSDKFakeMessageAggregateGatingExp.INSTANCE.isEnabled();
    SettingsManager.getInstance().getClass();
    boolean suppressEmptyResolveMsgGapWipe = SettingsManager.getBoolean("tt_im_suppress_empty_resolve_msg_gap_wipe", false);
    // Default 1 with != 0, so repair starts off the main thread unless the setting is 0.
    boolean startRepairOffMainThread = SettingsManager2.getInstance().getInt(31744, 1, "imsdk_start_repair_off_main_thread", true) != 0;
    boolean scopedIoDispatch = SettingsManager2.getInstance().getInt(31744, 0, "imsdk_scopedio_dispatch", true) > 0;
    boolean delayDbLoginAccess = SettingsManager2.getInstance().getInt(31744, 0, "imsdk_delay_db_login_access", true) > 0;
    boolean refreshMessageVersionGuard = SettingsManager2.getInstance().getBoolean(31744, "imsdk_enable_refresh_message_version_guard", true, true);
    boolean sessionAccessNoiseReductionEnabled = IMSDKSessionAccessNoiseReductionExp.INSTANCE.isEnabled();
    boolean unsupportedCmdCursorAdvance = SettingsManager2.
        getInstance().getBoolean(31744, "imsdk_unsupported_cmd_cursor_advance", true, true);
    boolean messageVisibilityOnIngestion = SettingsManager2.getInstance().getBoolean(31744, "imsdk_message_visibility_on_ingestion", true, true);
    // A new SettingsSnapshot is created on every initialize call and passed into ImSdkConfig.
    SettingsSnapshot settingsSnapshot = new SettingsSnapshot();
    // ImSdkConfig takes a long positional list, so every local must stay in its slot; many
    // neighbouring slots share the boolean type, and a swap would compile without warning. The
    // last two int constants are passed unchanged.
    clientConfig.sdkConfig = new ImSdkConfig(
      pullConfig,
      bitFlags,
      connectionConfig,
      sizeLimit,
      enableColdStorageReset,
      flags24Enabled,
      invalidTokenConfig, intHolderIsTwo,
      fixReactionMessageNotFound, outOfOrderConfig, enableFirstMsgCmdOpt, enablePriorityChain, statusConfig, mergedDbEncryptionConfig, disableMsgAutoResend, receiveMsgPerfConfig, hasCount, doNotResetHasMore, refreshMediaConfig, fixLargeMessageLz4Decompression, flag3Enabled, enableFakeWrite, strangerConfig, floatValue, markReadAutoRetry, draftRetentionConfig, settingsSnapshot, boolValue, saveMessageBatchSize, crossRegionConfig, fixHttpPullingStops, intHolder4IsOne, enableLocalMediaReadability, undoFeatureConfig, reconcileMessageReadStatus, enableBatchSettingsResponseUpdate, enableBatchConvInfoTransaction, localExtDataStaleFixEnabled, intHolder6IsOne, enableSetMediaVodRegion, fakeMessageAggregateEnabled, suppressEmptyResolveMsgGapWipe, startRepairOffMainThread, scopedIoDispatch, delayDbLoginAccess, refreshMessageVersionGuard, sessionAccessNoiseReductionEnabled, unsupportedCmdCursorAdvance, intHolder5IsOne, messageVisibilityOnIngestion, 1082130688, 65536);
    SettingsManager.getInstance().getClass();
    // The debug delay setting is multiplied by 1000, e.g. 3 becomes 3000, and the default 0 stays
    // 0.
    long debugDelayAfterSendMsg = SettingsManager.getLong("im_debug_delay_after_send_msg", 0L) * 1000L;
    // True only in debug or local-test builds whose auto-resend setting is exactly 2. Because 2 is
    // also nonzero, disableMsgAutoResend is true in that case too.
    boolean debugDisableAutoResend = isDebug && SettingsManager2.getInstance().getInt(31744, 1, "imsdk_disable_msg_auto_resend", true) == 2;
    clientConfig.delayedSyncConfig = new DelayedSyncConfig(debugDelayAfterSendMsg, debugDisableAutoResend, 4);
    clientConfig.syncMode = 2;
    // The builder collects the auto-resend exclusions: first the remote or default msgTypes, then
    // possibly one extra type, before ListFactory.build turns them into the final list.
    MutableEffectList excludedMsgTypes = ListFactory.createListBuilder();
    IMSDKExcludeMediaCardAutoResendExp.
        INSTANCE.getClass();
    SettingsManager2 excludeSettings = SettingsManager2.getInstance();
    Class<IMSDKExcludeMediaCardAutoResendExp.ExcludeMediaCardAutoResendConfig> excludeClass = IMSDKExcludeMediaCardAutoResendExp.ExcludeMediaCardAutoResendConfig.class;
    IMSDKExcludeMediaCardAutoResendExp.ExcludeMediaCardAutoResendConfig defaultExcludeConfig = IMSDKExcludeMediaCardAutoResendExp.defaultConfig;
    IMSDKExcludeMediaCardAutoResendExp.ExcludeMediaCardAutoResendConfig remoteExcludeConfig = (IMSDKExcludeMediaCardAutoResendExp.ExcludeMediaCardAutoResendConfig) excludeSettings.getConfig(excludeClass, defaultExcludeConfig, "imsdk_exclude_media_card_auto_resend", true);
    excludedMsgTypes.addAll((remoteExcludeConfig != null ? remoteExcludeConfig : defaultExcludeConfig).msgTypes);
    IMCrossAppFeatureDiffApi api = IMCrossAppFeatureDiffApi.Companion.get();
    // The null check comes first, so an absent API skips the extra type instead of throwing.
    if(api !=null && api.isCrossAppEnabled()) {
      excludedMsgTypes.add(Integer.valueOf(1819));
    }
    clientConfig.excludedAutoResendMsgTypes = ListFactory.build(excludedMsgTypes);
    clientConfig.fullDataResetEnabled = SettingsManager2.getInstance().getBoolean(31744, "imsdk_enable_full_data_reset", true, true);
    clientConfig.localCacheEnabled = true;
    SettingsManager2 metricSettings = SettingsManager2.getInstance();
    Class<IMSDKCoreMetricsReversal.IMSDKCoreMetricReversalConfig> metricClass = IMSDKCoreMetricsReversal.IMSDKCoreMetricReversalConfig.class;
    IMSDKCoreMetricsReversal.IMSDKCoreMetricReversalConfig metricReversalConfig = IMSDKCoreMetricsReversal.defaultConfig;
    // A null remote metric config keeps the default, and its eight delay and drop fields are
    // copied one by one into MessageCounterConfig in the same order.
    IMSDKCoreMetricsReversal.IMSDKCoreMetricReversalConfig remoteMetricReversalConfig = (IMSDKCoreMetricsReversal.IMSDKCoreMetricReversalConfig) metricSettings.getConfig(metricClass, metricReversalConfig, "imsdk_core_metric_reversal", true);
    if (remoteMetricReversalConfig != null) {
      metricReversalConfig = remoteMetricReversalConfig;
    }
    int loadMsgListDelay = metricReversalConfig.loadMsgListDelay;
    int loadMsgListDrop = metricReversalConfig.loadMsgListDrop;
    int loadConvListDelay = metricReversalConfig.loadConvListDelay;
    int loadConvListDrop = metricReversalConfig.loadConvListDrop;
    int sendMsgDisplayDelay = metricReversalConfig.sendMsgDisplayDelay;
    int sendMsgDisplayDrop = metricReversalConfig.sendMsgDisplayDrop;
    int coldLaunchSyncDelay = metricReversalConfig.coldLaunchSyncDelay;
    int coldLaunchSyncDrop = metricReversalConfig.coldLaunchSyncDrop;
    clientConfig.metricReversalConfig = new MessageCounterConfig(
      loadMsgListDelay,
      loadMsgListDrop,
      loadConvListDelay,
      loadConvListDrop,
      sendMsgDisplayDelay,
      sendMsgDisplayDrop,
      coldLaunchSyncDelay,
      coldLaunchSyncDrop
    );
    clientConfig.interceptorsEnabled = true;
    // The cast to a typed list is unchecked, so the element type is not verified here; a wrong
    // element would only fail where the interceptors are used.
    clientConfig.messageInterceptors = (List<MessageInterceptor>) businessConfig.interceptors;
    // LocalExpHolder.get() is called once per field, and the four values go into ThrottleConfig in
    // the order they are read.
    boolean localExpEnabled = LocalExpHolder.get().isEnabled();
    int recoveryVersionAndroid = LocalExpHolder.get().recoveryVersionAndroid;
    long globalMessageMinIndex = LocalExpHolder.get().globalMessageMinIndex;
    int resolveMaxPageCount = LocalExpHolder.get().resolveMaxPageCount;
    clientConfig.throttleConfig = new ThrottleConfig(
      localExpEnabled,
      recoveryVersionAndroid,
      globalMessageMinIndex,
      resolveMaxPageCount
    );
    // IMSDKServerUnreadCountExp.getConfig() is likewise called once per field, and the four values
    // make up the server unread config.
    boolean serverUnreadEnabled = IMSDKServerUnreadCountExp.getConfig().isEnabled();
    int serverUnreadRecoveryVersion = IMSDKServerUnreadCountExp.getConfig().recoveryVersionAndroid;
    List<Integer> unreadVerificationInbox = IMSDKServerUnreadCountExp.getConfig().unreadVerificationInbox;
    List<Integer> serverUnreadInbox = IMSDKServerUnreadCountExp.getConfig().serverUnreadInbox;
    clientConfig.serverUnreadConfig = new ReportSamplingConfig(
      serverUnreadEnabled, serverUnreadRecoveryVersion, unreadVerificationInbox,
      serverUnreadInbox
    );
    clientConfig.repairEnabled = true;
    // The config is applied first, then the controller's afterInit runs, then the per-type manager
    // is notified, and only then is the callback invoked, so the callback runs after the config is
    // in place. If any of these steps throws, the callback is not invoked. The controller is
    // reached through client() again rather than through the local holder.
    holder.applyConfig(clientConfig);
    client().imClient.getController().afterInit();
    ImManager.forType(businessType).onInitialized();
    callback.invoke();
  }

  /**
   * Separate IMClientProcessor that forwards both methods to the shared INSTANCE, so every Service
   * object drives the same static client.
   */
  public static final class Service implements IMClientProcessor {
    public final DefaultIMClientProcessor processor = DefaultIMClientProcessor.INSTANCE;

    @Override
    public final void initialize(Callback callback) {
      this.processor.initialize(callback);
    }

    @Override
    public final void logout() {
      processor.logout();
    }
  }
}
