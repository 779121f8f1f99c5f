/*
 * Declares the full surface of an analytics logging client as bare signatures. It covers
 * configuration setters and flags, lifecycle calls such as init, start, stop, resume and onPause,
 * several ways to record events, and getters for identifiers and helpers like the session manager,
 * net client, event engine and pipeline. No behaviour, call order or threading rule is fixed here;
 * each implementing class decides them. An event can be passed as a bare name, a name with a
 * JSONObject, a name with a Bundle, or a category, tag and label with two long values.
 */
package app.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bytedance.applog.IBDAccountCallback;

import java.net.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface AppLogApi {
    /**
     * Returns extra string key/value pairs in the same Map<String, String> shape that setAllParams
     * and startWithParams accept.
     */
    Map<String, String> getExtraParams();

    void setAccount(Account account);

    void init();

    boolean isInitialized();

    AppLogConfig getConfig();

    boolean isDebug();

    void setContext(Context context);

    void setChannel(String channel);

    void setCustomParam(String key, String value);

    void setUserAgent(String userAgent);

    void setDebugEnabled(boolean enabled);

    void setIntParam(String key, int value);

    void setProxy(Proxy proxy);

    void setExtraHeader(JSONObject header);

    boolean hasParam(String key);

    void setSessionTimeout(long timeout);

    String getSessionKey();

    /**
     * Paired with setSessionInfo, which accepts the same SessionInfo type.
     */
    SessionInfo getSessionInfo();

    IBDAccountCallback getAccountCallback();

    void putParam(String key, String value);

    /**
     * Takes a context, a string parameter map, a flag and a ParamsOptions; buildUrl and buildKey
     * accept the same ParamsOptions type.
     */
    void startWithParams(Context context, Map<String, String> params, boolean flag, ParamsOptions options);

    void setCallback(AppLogCallback callback);

    void setEncrypted(boolean encrypted);

    void clearCache();

    void setAutoTrack(boolean autoTrack);

    void putObject(String key, Object value);

    /**
     * Takes an event name, JSON parameters and three trailing strings; logBundle uses the same
     * three string slots with a Bundle in place of the JSONObject.
     */
    void reportEvent(String event, JSONObject params, String first, String second, String third);

    void setSyncEnabled(boolean enabled);

    void setListener(SessionListener listener);

    AppLogStorage getStorage();

    void setTag(String tag);

    void setRegion(String region);

    void setRangersEnabled(boolean enabled);

    /**
     * Takes start and end long values followed by four string values.
     */
    void reportSession(long start, long end, String first, String second, String third, String fourth);

    void setDebugMode(boolean debugMode);

    boolean isSyncing();

    void trackViewEvent(View view, String first, String second, JSONObject params);

    void setEnabledFlag(boolean enabled);

    boolean isStarted();

    void setVersionCode(int versionCode);

    void setPlugin(AppLogPlugin plugin);

    void stopTracking();

    void resume();

    void setReporter(EventReporter reporter);

    /**
     * Has the same five leading parameters as logEvent, plus a JSONObject for extra data.
     */
    void logEventWithExtra(String category, String tag, String label, long value, long extValue, JSONObject extra);

    SessionManager getSessionManager();

    /**
     * addListener takes the same EventListener type; ListenerBroadcaster is an EventListener that
     * forwards each call to many listeners.
     */
    void addEventListener(EventListener eventListener);

    void setAppContext(Context context);

    void setLogEnabled(boolean enabled);

    void clearUser();

    void setNetworkEnabled(boolean enabled);

    NetConfig getNetConfig();

    void setCrashEnabled(boolean enabled);

    EventEngine getEventEngine();

    void onPause();

    DeviceInfo getDeviceInfo();

    void setDeviceKey(String deviceKey);

    boolean isRunning();

    void setBackground(boolean background);

    /**
     * Takes a delay and then a task; scheduleDelayed puts a leading boolean before the same pair.
     */
    void scheduleTask(long delay, ScheduledTask task);

    void setBatch(boolean batch);

    String getClientId();

    void setFilter(EventFilter filter);

    void setCompress(boolean compress);

    void setRetry(boolean retry);

    void setEndpoint(String endpoint);

    void setPersistent(boolean persistent);

    void setCache(boolean cache);

    boolean isCacheEnabled();

    void scheduleDelayed(boolean flag, long delay, ScheduledTask task);

    void setTransport(EventTransport transport);

    EventPipeline getPipeline();

    void setSilent(boolean silent);

    void setForeground(boolean foreground);

    void setStrict(boolean strict);

    boolean isLoggedIn();

    void setMaxRetries(int maxRetries);

    void setDebugTag(boolean enabled, String tag);

    void setNamedInt(String name, int value);

    void setWhitelist(List<String> whitelist, boolean flag);

    void setProfiling(boolean profiling);

    /**
     * Receives the URL in a StringBuilder and returns a String, so callers read the result from
     * the return value; whether the builder is also edited is left to the implementation.
     */
    String buildUrl(Context context, StringBuilder url, boolean flag, ParamsOptions options);

    void applyConfig(Context context, AppLogConfig config);

    void setHeaderProvider(HeaderProvider headerProvider);

    void setSessionListener(SessionListener listener);

    void setTrackingEnabled(boolean enabled);

    void setLocalOnly(boolean localOnly);

    void setHost(String host);

    void sendPayload(JSONObject payload, String target, boolean flag);

    boolean isPaused();

    /**
     * setReceiver accepts the same DataObserver type, and setSenderAt takes one together with an
     * index.
     */
    void setSender(DataObserver sender);

    void setSessionInfo(SessionInfo sessionInfo);

    void setTimeout(long timeout);

    void setReceiver(DataObserver receiver);

    void setBatchSize(int batchSize);

    void reset();

    void resetIds();

    void setAnonymous(boolean anonymous);

    void setIdProvider(IdProvider idProvider);

    void setReady(boolean ready);

    void setLegacy(boolean legacy);

    HeaderProvider getHeaderProvider();

    void setSkipNetwork(boolean skipNetwork);

    void setUpload(boolean upload);

    String buildKey(Context context, String key, boolean flag, ParamsOptions options);

    void setTestMode(boolean testMode);

    boolean isReady();

    void setVerbose(boolean verbose);

    /**
     * Returns a boxed Integer, so the declared type admits null and callers that unbox it should
     * check first.
     */
    Integer getVersion();

    void putIntParam(String group, String key, int value);

    boolean isUploading();

    void logEvent(String category, String tag, String label, long value, long extValue);

    void logJson(String event, JSONObject params);

    void logBundle(String event, Bundle bundle, String first, String second, String third);

    boolean hasEvent(String event, JSONObject params);

    boolean isNewSession();

    void flushEvents();

    void setFlushOnExit(boolean flushOnExit);

    void logError(String message, Throwable throwable);

    IdProvider getIdProvider2();

    void setSettings(AppLogSettings settings);

    void setAllParams(Map<String, String> params);

    void setDelay(long delay);

    int getStatus();

    void setPriority(int priority);

    void setMode(int mode);

    void setParam(String key, String value);

    void setDebug2(boolean debug);

    String getDeviceTag();

    void setDeviceListener(DeviceListener deviceListener);

    void setCommonParams(CommonParamsProvider provider);

    void setOffline(boolean offline);

    void setPair(String key, String value);

    void refresh();

    boolean isFlushing();

    void forceFlush();

    /**
     * Takes a concrete HashSet of keys plus two int values.
     */
    void setAllowedKeys(HashSet<String> keys, int first, int second);

    void setStrictMode2(boolean strict);

    void setStoreLocal(boolean storeLocal);

    void setAccountCallback(IBDAccountCallback accountCallback);

    void setWorker(AppLogWorker worker);

    void clearPending();

    void addListener(EventListener eventListener);

    void setSenderAt(int index, DataObserver sender);

    void setRegionCode(String regionCode);

    void setFilter2(EventFilter filter);

    void setBundle(String key, Bundle bundle);

    void setInitialized(boolean initialized);

    boolean isReporting();

    void setReporting(boolean reporting);

    void resetPersistence();

    void setSwitch(boolean on);

    void setProvider(AppLogProvider provider);

    void setSettingsLoader(AppLogSettings settings);

    void setCount(int count);

    <T> T getConfigValue(String key, T defaultValue, Class<T> type);

    void setSettingsAt(int index, AppLogSettings settings);

    void setConfigMap(HashMap<String, Object> map);

    void removeKey(String key);

    RequestInfo getRequest();

    boolean hasPendingEvents();

    void clearAll();

    /**
     * Declared alongside flushEvents and forceFlush, which are separate methods on this interface.
     */
    void flush();

    String getAbSdkVersion();

    String getAid();

    String getAppId();

    CommonParams getCommonParams();

    Context getContext();

    String getDid();

    JSONObject getHeader();

    String getIid();

    NetClient getNetClient();

    String getOpenUdid();

    String getSessionId();

    String getUserID();

    boolean isNewUser();

    void onActivityResumed(Activity activity);

    /**
     * Overloaded with a two-argument category and tag form; EventListener has matching onEvent and
     * onEventV3 callbacks that add a long time.
     */
    void onEvent(String event);

    void onEvent(String category, String tag);

    /**
     * One overload takes only the event name, the other adds a JSONObject of parameters.
     */
    void onEventV3(String event);

    void onEventV3(String event, JSONObject params);

    void start();

    void stop();
}
