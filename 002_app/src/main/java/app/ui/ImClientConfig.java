/*
 * Holds the whole client configuration in one object whose mostly public, mutable fields are all
 * set up by a single no-argument constructor. The constructor builds each nested config itself.
 * Several of those constructors take a trailing int mask that replaces the passed arguments with
 * built-in defaults, so many of the null and false values written here are never stored. The class
 * has no methods: callers read and overwrite the non-final fields directly after construction. The
 * final fields keep their constructor values for the object's whole life.
 */
package app.ui;

import com.bytedance.im.core.client.configs.BatchAckSamplingConfig;
import com.bytedance.im.core.client.configs.IMCompletenessConfiguration;
import com.bytedance.im.core.client.configs.ReportTaskInfoConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImClientConfig {
    /**
     * The constructor never sets sessionKey through enableStats, so they start at Java defaults:
     * null strings and arrays, false flags and zero numbers.
     */
    public String sessionKey;
    public boolean enableCleanup;
    public boolean enableFlush;
    public long startTimeMs;
    public String tag;
    public int batchSize;
    public int[] retryCodes;
    public int maxRetry;
    public boolean paused;
    public boolean enableAutoClean;
    public boolean enableDedup;
    public boolean enableStats;
    /**
     * Final fields such as this one get their only value in the constructor and cannot be
     * reassigned by callers.
     */
    public final boolean enableSync;
    public String serverUrl;
    public final int maxBufferBytes;
    public final int chunkSize;
    public int[] defaultCodes;
    public boolean enableLog;
    public int priority;
    public final int minVersion;
    public final int maxLimit;
    public CacheCleanPolicy cachePolicy;
    public final boolean serialEnabled;
    public RetryConfig retryPolicy;
    public int counter;
    public final int intervalSec;
    public boolean enableHeartbeat;
    public boolean enableRateLimit;
    public boolean enableRetry;
    public ReportTaskInfoConfig reportTaskConfig;
    public boolean enablePing;
    public int threadCount;
    public final int pollLimit;
    public final int queueSize;
    public long windowMs;
    public final RequestManagerThreadConfig threadConfig;
    public final boolean enableOrderCheck;
    public boolean enableVerify;
    public final float scale;
    public boolean enableTrace;
    public BatchSyncConfig syncConfig;
    public boolean enableBatch;
    public ConversationState sessionState;
    public final long ttlMs;
    public boolean enableLegacyCache;
    public SamplingConfig samplingConfig;
    public boolean enableMsgPack;
    public BatchAckSamplingConfig batchAckSampling;
    public boolean enableCompleteness;
    public IMCompletenessConfiguration completenessConfig;
    public List<ConversationSummary> conversations;
    public ThrottleConfig throttleConfig;
    public ReportSamplingConfig reportSampling;
    public int loopCount;
    public List<Integer> codeList;
    public MessageCounterConfig counterConfig;
    public boolean enableMetrics;
    public boolean enableMerge;
    public boolean enableEncryption;
    public final EmptyConfigHolder placeholder;
    public ImSdkConfig imSdkConfig;
    public DelayedSyncConfig flushConfig;

    public ImClientConfig() {
        this.enableSync = true;
        this.serverUrl = "";
        this.maxBufferBytes = 6144;
        this.chunkSize = 1024;
        this.defaultCodes = new int[]{0};
        this.enableLog = true;
        this.priority = 1;
        this.minVersion = 1;
        this.maxLimit = -1;
        // With the no-op policy, cleanup reports itself disabled and the cache limit as -1 until a
        // caller assigns another policy.
        this.cachePolicy = new NoOpCacheCleanPolicy();
        this.serialEnabled = true;
        // These are the same values RetryConfig's no-argument constructor uses, so the result is
        // 120, 3 and 300.
        this.retryPolicy = new RetryConfig(120, 3, 300);
        this.counter = 0;
        this.intervalSec = 30;
        this.enableHeartbeat = false;
        this.enableRateLimit = true;
        this.enableRetry = false;
        this.reportTaskConfig = new ReportTaskInfoConfig();
        this.enablePing = false;
        this.threadCount = 1;
        this.pollLimit = 50;
        this.queueSize = 1;
        this.windowMs = 2000L;
        // This is the shared static instance. Its coreCmdSet is a mutable HashSet, so adding to it
        // here changes it for every other holder of DEFAULT.
        this.threadConfig = RequestManagerThreadConfig.DEFAULT;
        this.enableOrderCheck = true;
        this.enableVerify = false;
        this.scale = 1.0f;
        this.enableTrace = false;
        // A mask of 15 sets bits 1, 2, 4 and 8. The stored config is disabled, has intervalSec 60
        // and maxWaitSec 300, and the null list is replaced by EmptyList.INSTANCE.
        this.syncConfig = new BatchSyncConfig(false, null, 15);
        this.enableBatch = false;
        this.sessionState = null;
        this.ttlMs = 20L;
        this.enableLegacyCache = false;
        // A mask of 7 gives enabled false, count 0 and limit 100, because bits 1 and 4 are set.
        this.samplingConfig = new SamplingConfig(false, 7);
        this.enableMsgPack = true;
        this.batchAckSampling = new BatchAckSamplingConfig();
        this.enableCompleteness = false;
        this.completenessConfig = new IMCompletenessConfiguration();
        // Each instance gets its own new list, so conversations are never shared between configs.
        this.conversations = new ArrayList<ConversationSummary>();
        this.throttleConfig = new ThrottleConfig(false, 0, 0L, 4);
        // Both code lists are stored as given, the first holding 0 and 1 and the second holding
        // only 4.
        this.reportSampling = new ReportSamplingConfig(false, 0, ListFactory.listOf(new Integer[]{0, 1}), Collections.singletonList(4));
        this.loopCount = 1;
        this.codeList = new ArrayList<Integer>();
        this.counterConfig = new MessageCounterConfig(0, 0, 0, 0, 0, 0, 0, 0);
        this.enableMetrics = false;
        this.enableMerge = false;
        this.enableEncryption = false;
        this.placeholder = new EmptyConfigHolder();
        // mask -1 sets every bit and mask2 33554431 (0x1FFFFFF) sets bits 0x1 through 0x1000000,
        // so every field that ImSdkConfig tests falls back to its default. None of the nulls and
        // falses passed here reach the stored object.
        this.imSdkConfig = new ImSdkConfig(null, null, null, 0L, false, false, null, false, false, null, false, false, null, null,
                false, null, false, false, null, false, false, false, null, 0.0f, false, null, null, false, 0, null,
                false, false, false, null, false, false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, -1, 33554431);
        this.flushConfig = new DelayedSyncConfig(0L, false, 7);
    }
}
