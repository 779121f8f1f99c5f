/*
 * Fetches AGame script resources for a ScriptKey through a Forest client built from the Gecko
 * runtime's global configuration. The constructor reads app id, device id, region, host and
 * network from that configuration, substituting zero, empty strings or null when it is absent,
 * then builds an offline config and the Forest instance and records whether the configuration
 * existed. fetch checks that flag first. It then asks Gecko for the activated package version of
 * the key's channel and issues an asynchronous Forest request only when that version is positive.
 * Every other outcome is reported to the callback as a FetchFailure. LoadTask uses the scheduler
 * created here to time out fetches.
 */
package app.ui;

import android.app.Application;
import android.os.SystemClock;

import com.bytedance.forest.Forest;
import com.bytedance.forest.model.RequestParams;
import com.bytedance.geckox.GeckoGlobalConfig;

import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AGameScriptFetcher {
    public final Application application;
    public final String accessKey;
    public final Forest forest;
    public final ScheduledExecutorService scheduler;
    /**
     * True only when the Gecko global config was non-null at construction; fetch fails at once
     * with GECKO_NOT_INITIALIZED otherwise.
     */
    public final boolean initialized;

    public AGameScriptFetcher(final Application application, final String accessKey) {
        this.application = application;
        this.accessKey = accessKey;
        this.scheduler = ExecutorFactory.newScheduledExecutor(new AGameScriptTimeoutThreadFactory());
        final GeckoRuntime runtime = GeckoHolder.RUNTIME;
        // Runs before globalConfig is read; a config that is still null afterwards leaves the
        // whole fetcher uninitialized.
        runtime.ensureInitialized();
        final GeckoGlobalConfig config = runtime.globalConfig;
        final boolean geckoInitialized = config != null;
        this.initialized = geckoInitialized;
        // Without a config the app id is 0, and device id and region below become empty strings.
        final Long appId = config != null ? config.getAppId() : 0L;
        String deviceId;
        if (config != null) {
            deviceId = config.getDeviceId();
        }
        else {
            deviceId = null;
        }
        if (deviceId == null) {
            deviceId = "";
        }
        String region;
        if (config == null || (region = config.getRegion()) == null) {
            region = "";
        }
        // The offline directory "offlineX" and version "0.2.3" are repeated in the log line below,
        // so change both together.
        final GeckoOfflineConfig offlineConfig =
                new GeckoOfflineConfig(accessKey, "offlineX", appId, "0.2.3", deviceId, region, true, 128);
        offlineConfig.network = config != null ? config.getNetWork() : null;
        offlineConfig.businessVersion = "0.2.3";
        String host;
        if (config == null || (host = config.getHost()) == null) {
            host = "";
        }
        this.forest = new Forest(application, new ForestSetup(host, offlineConfig, 4));
        final StringBuilder builder = StringBuilderPool.acquire().append("Fetcher init geckoInitialized=")
                .append(geckoInitialized).append(" host=");
        String hostText = "";
        if (config != null) {
            final String configHost = config.getHost();
            if (configHost != null) {
                hostText = configHost;
            }
        }
        StringBuilderPool.release(builder.append(hostText).append(" offlineDir=offlineX appId=")
                .append(config != null ? Long.valueOf(config.getAppId()) : null).append(" env=")
                .append(config != null ? config.getEnv() : null).append(" businessVersion=0.2.3"));
    }

    /**
     * On the failure paths below the callback is invoked synchronously on the caller's thread,
     * exactly once; on the request path it is handed to ForestFetchCallback instead.
     */
    public final void fetch(final ScriptKey scriptKey, final Function1<? super ScriptFetchResult, Unit> callback) {
        if (!this.initialized) {
            callback.invoke(new FetchFailure(new ScriptError("GECKO_NOT_INITIALIZED", "The host must initialize Gecko before fetching AGame scripts", null)));
            return;
        }
        Object lookup;
        try {
            // The application is attached before the lookup; any throwable from either call is
            // caught and turned into a failure value.
            GeckoContext.attach(this.application);
            lookup = GeckoPackages.getActivatedVersion(this.accessKey, scriptKey.getChannel());
            ResultBox.constructor_impl(lookup);
        }
        catch (Throwable exception) {
            lookup = new ResultFailure(exception);
            ResultBox.constructor_impl(lookup);
        }
        // A failed lookup is treated like a missing version. For example, an exception or a
        // version of 0 both fall through to GECKO_MISS.
        final Long n = (Long) (ResultBox.isFailure_impl(lookup) ? null : lookup);
        if (n != null && n > 0L) {
            // The flags turn off CDN, Gecko update and builtin sources for this request and ask
            // for the resource to be loaded into memory.
            final RequestParams requestParams = new RequestParams(null, 1, null);
            requestParams.accessKey = this.accessKey;
            requestParams.channel = scriptKey.getChannel();
            requestParams.bundle = scriptKey.getBundle();
            requestParams.loadToMemory = true;
            requestParams.disableCdn = true;
            requestParams.disableGeckoUpdate = true;
            requestParams.disableBuiltin = true;
            // The start time is taken just before the request and passed to ForestFetchCallback
            // for elapsed-time reporting.
            final long n2 = SystemClock.elapsedRealtime();
            try {
                this.forest.fetchResourceAsync("", requestParams, new ForestFetchCallback(this, scriptKey, n2, callback));
                return;
            }
            catch (Throwable exception) {
                String message;
                // Exceptions without a message still get readable error text.
                if ((message = exception.getMessage()) == null) {
                    message = "Forest request threw an exception";
                }
                callback.invoke(new FetchFailure(new ScriptError("FOREST_REQUEST_EXCEPTION", message, exception)));
                return;
            }
        }
        // Reached when the lookup threw, returned null, or returned a version of zero or less.
        callback.invoke(new FetchFailure(new ScriptError("GECKO_MISS", "No activated gecko package for channel=" + scriptKey.getChannel(), null)));
    }
}
