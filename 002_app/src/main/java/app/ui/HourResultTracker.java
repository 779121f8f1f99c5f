/*
 * Four-argument function that may log a weak_network_portrait_hour_result event for one hourly
 * result. It reads the sample rate and version from the portrait config and gets a per-version
 * bucket, first from the in-memory cache, then from Keva storage, otherwise a fresh random draw
 * that is stored. It logs only when the bucket is below the rate. The event carries the status,
 * the interval's bucket and start in seconds, the runtime's business and dataset names, the rate
 * and the version, plus the score for a successful result.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.ml.ab.WeakNetworkPortraitConfig;

import kotlin.Unit;

import org.json.JSONObject;

public final class HourResultTracker extends FunctionReferenceBase implements FourArgFunction {
    public HourResultTracker(PortraitSampling portraitSampling) {
        super(4, portraitSampling, PortraitSampling.class, "trackHourResult", "trackHourResult(Lcom/ss/android/ugc/aweme/ml/impl/weaknetwork/WeakNetworkHourResult;Lcom/ss/android/ugc/aweme/ml/impl/weaknetwork/WeakNetworkHourInterval;Lcom/ss/android/ugc/aweme/ml/impl/weaknetwork/WeakNetworkRuntimeConfig;Ljava/lang/Double;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        HourResultStatus status = (HourResultStatus) obj;
        HourInterval interval = (HourInterval) obj2;
        RuntimeConfig2 runtimeConfig = (RuntimeConfig2) obj3;
        Double score = (Double) obj4;
        float gateSample;
        PortraitConfigProvider.INSTANCE.getClass();
        WeakNetworkPortraitConfig portraitConfig = PortraitConfigProvider.getConfig();
        if (portraitConfig != null) {
            gateSample = portraitConfig.getHourResultTrackingSampleRate();
        } else {
            // Without a config every device is sampled, since any valid bucket is below 1.0.
            gateSample = 1.0f;
        }
        boolean finite = Float.isFinite(gateSample);
        // NaN or infinite rates fall back to 1.0, and finite ones are clamped: 1.7 becomes 1.0 and
        // -0.2 becomes 0.0.
        float sampleRate = finite ? MathUtils2.coerceIn(gateSample, 0.0f, 1.0f) : 1.0f;
        Integer sampleVersion;
        int versionValue;
        // Zero or negative versions fall back to version 1.
        if (portraitConfig != null && (sampleVersion = portraitConfig.getHourResultTrackingSampleVersion()).intValue() > 0) {
            versionValue = sampleVersion;
        } else {
            versionValue = 1;
        }
        // Each device keeps a stable random bucket per sample version; it reports only when the bucket falls below the rate.
        float bucket = 0.0f;
        // The fast path reads the volatile cache without locking. The check is repeated inside the
        // lock so that only one thread loads or draws the bucket.
        if (PortraitSampling.cachedBucketVersion == versionValue && PortraitSampling.isValidSampleRate(PortraitSampling.cachedBucketValue)) {
            bucket = PortraitSampling.cachedBucketValue;
        } else {
            synchronized (PortraitSampling.lock) {
                if (PortraitSampling.cachedBucketVersion == versionValue && PortraitSampling.isValidSampleRate(PortraitSampling.cachedBucketValue)) {
                    bucket = PortraitSampling.cachedBucketValue;
                } else {
                    StringBuilder append = StringBuilderUtils.acquire().append(
                            "weak_network_portrait_tracking_bucket_v");
                    String sb = StringBuilderUtils.release(append.append(versionValue));
                    Keva keva = KevaRepo.getKeva();
                    // -1.0 is the default for a missing key and fails isValidSampleRate, which
                    // forces a fresh draw.
                    float f2 = keva != null ? keva.getFloat(sb, -1.0f) : -1.0f;
                    if (PortraitSampling.isValidSampleRate(f2)) {
                        bucket = f2;
                    } else {
                        RandomSource random = RandomSource.Default;
                        float nextFloat = random.nextFloat();
                        Keva keva2 = KevaRepo.getKeva();
                        if (keva2 != null) {
                            keva2.storeFloat(sb, nextFloat);
                        }
                        Keva keva3 = KevaRepo.getKeva();
                        // The value is read back after storing. If storage is unavailable the
                        // bucket stays 0.0, which is below any positive rate.
                        float f3 = keva3 != null ? keva3.getFloat(sb, -1.0f) : -1.0f;
                        if (PortraitSampling.isValidSampleRate(f3)) {
                            bucket = f3;
                        }
                    }
                    // The version and bucket are cached even when the bucket stayed 0.0, so later
                    // calls skip storage.
                    PortraitSampling.cachedBucketVersion = versionValue;
                    PortraitSampling.cachedBucketValue = bucket;
                }
            }
        }
        // Logs when bucket < sampleRate. With a rate of 0.3, a bucket of 0.25 logs and 0.4 does
        // not, and a rate of 0.0 never logs.
        if (!(bucket >= sampleRate)) {
            Object result;
            try {
                // The interval start is converted from milliseconds to seconds, so 3600000 becomes
                // 3600.0.
                JSONObject put = new JSONObject().put("event_version", 1).put("result", status.getValue()).put("bucket_id", interval.bucketId).put("interval_start_ts", ((double) interval.startTs) / 1000.0d).put("business_name", runtimeConfig.source.businessName).put("feature_data_set_name", runtimeConfig.source.featureDataSetName).put("sample_rate", Float.valueOf(sampleRate)).put("sample_version", versionValue);
                if (status == HourResultStatus.SUCCESS && score != null) {
                    put.put("score", score.doubleValue());
                }
                EventTracker2.logEvent("weak_network_portrait_hour_result", put);
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // A failure while building or logging the event is swallowed: the exception is fetched
            // but not rethrown.
            Result2.exceptionOrNull_impl(result);
        }
        return Unit.INSTANCE;
    }
}
