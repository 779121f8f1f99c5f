/*
 * Starts a shared native live-streaming I/O engine behind a singleton and forwards calls to
 * LiveIOManager. Start-up builds a JSON settings string in setLiveIOSettings, loads the required
 * native libraries, then runs initNative, which hands that string to the manager and clears it, so
 * the settings step must come first. After start, most methods pass through only while mIsRunning
 * is set, and return a fallback (-1, null, an empty list or a fresh object) otherwise. Helpers
 * build loopback proxy URLs, load optional native libraries for P2P and rtmglobal, read an IPv6
 * address, and find the files directory, falling back to reflection over ActivityThread.
 */
package com.ss.videoarch.liveio;

import app.ui.AppContextHolder7;
import app.ui.EditTextUtils;
import app.EncodedText;
import app.ui.FilesDirCache;
import app.InstanceHolder;
import app.LibraryLoader;
import app.LiveIOCallback;
import app.LiveIOConfig;
import app.LiveIOListener;
import app.ViewUtils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.ss.mediakit.net.BwaResult;
import com.ss.mediakit.net.MIONetworkInfo;
import com.ss.mediakit.net.NetworkState;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveIOWrapper {
    /**
     * JSON text written by setLiveIOSettings and read once by initNative, which sets it back to
     * null whether or not the engine starts.
     */
    public String mLiveIOSettings;
    /**
     * Gate checked by the forwarding methods; set after a successful start and cleared by close.
     * It is read without a lock.
     */
    public boolean mIsRunning;
    /**
     * -1 means the P2P library load has not been attempted or threw; 0 and 1 are states
     * getP2PCheckStatus returns without reloading; other values are a failed loader result that
     * causes a retry.
     */
    public int mIsP2PInit = -1;
    public boolean mIsRtmInit;
    public HandlerThread mLiveIOThread;
    public Handler mLiveIOHandler;
    public long mLoadInterval = 5000;
    public long mGetIpv6AddressInterval = 1500;
    public long mGetSysInfoInterval;
    public int mLoadMaxCount = 10;
    public int mCurrentNetworkType = -1;

    public int mCurrentLoadCount;
    public boolean mIsInit;
    /**
     * Guards mIsLowLatencyReady, which ensureLowLatencyReady reads.
     */
    public final Object mLowLatencyReadyLock = new Object();
    public boolean mIsLowLatencyReady = false;

    /**
     * Static so the static getFilesDirCompat path and every caller share one context; set by the
     * start methods before the settings are built.
     */
    public static Context mContext;

    public static Context getApplicationContext() {
        return mContext;
    }

    public static LiveIOWrapper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The whole sequence runs under the lock on this, so concurrent callers are serialized. Once
     * mIsInit is set, later calls return true without reading the new config. The && chain
     * short-circuits: if settings fail, no library is loaded and initNative does not run.
     */
    public boolean startLiveIOSync(final Context context, LiveIOCallback liveIOCallback, LiveIOConfig liveIOConfig) throws Throwable {
        if (context == null) {
            return false;
        }
        synchronized (this) {
            if (this.mIsInit) {
                    return true;
            } else {
                // Must be set before setLiveIOSettings, because that method resolves the files
                // directory from mContext.
                mContext = context;
                boolean settings = setLiveIOSettings(liveIOConfig);
                // Only the settings result is reported; library or native failures leave the wrapper stopped.
                if (settings && loadLibra(liveIOConfig) && initNative(liveIOConfig)) {
                    this.mIsInit = true;
                    this.mIsRunning = true;
                }
                return settings;
            }
        }

    }

    /**
     * Holds the lock only for the init check and for the final flag update, so two threads can
     * both pass the check and run setup. A repeated initNative returns true early once the manager
     * reports it is running. Libraries load here before the context and settings are touched.
     */
    public boolean startLiveIOSyncV2(final Context context, LiveIOCallback liveIOCallback, LiveIOConfig liveIOConfig) throws Throwable {
        if (context == null) {
            return false;
        }
        synchronized (this) {
            if (this.mIsInit) {
                return true;
            }
        }

        if (!loadLibra(liveIOConfig)) {
            return false;
        }

        // Set before the settings step for the same reason as in startLiveIOSync.
        mContext = context;
        if (!setLiveIOSettings(liveIOConfig)) {
            return false;
        }

        if (!initNative(liveIOConfig)) {
            return false;
        }

        synchronized (this) {
            this.mIsInit = true;
            this.mIsRunning = true;
            return false;
        }
    }

    /**
     * This and the other gated pass-throughs below silently do nothing while the wrapper is
     * stopped.
     */
    public void play(String playInfo) {
        if (isRunning()) {
            LiveIOManager.getInstance().play(playInfo);
        }
    }

    public void prepare(String playInfo,String cid) {
        if (isRunning()) {
            LiveIOManager.getInstance().prepare(playInfo,cid);
        }
    }

    public void notifyFinish(String playInfo,String cid) {
        if (isRunning()) {
            LiveIOManager.getInstance().notifyFinish(playInfo,cid);
        }
    }

    /**
     * -1L is the stopped value, so a caller cannot tell it apart from a stored -1.
     */
    public long getLongValue(int key) {
        if (isRunning()) {
            return LiveIOManager.getInstance().getLongValue(key);
        }
        return -1L;
    }

    public String getStringValue(int key) {
        if (isRunning()) {
            return LiveIOManager.getInstance().getStringValue(key);
        }
        return null;
    }

    public String getStringValueByStr(String updateUrl, int index) {
        if (isRunning()) {
            return LiveIOManager.getInstance().getStringValueByStr(updateUrl, index);
        }
        return null;
    }

    public long getLongValueByStr(String key, int flag) {
        if (isRunning()) {
            return LiveIOManager.getInstance().getLongValueByStr(key, flag);
        }
        return -1L;
    }

    public void setStringValue(int key, String playId) {
        if (isRunning()) {
            LiveIOManager.getInstance().setStringValue(key, playId);
        }
    }

    public void setStringValueByStrKey(int flag, String key, String value) {
        if (isRunning()) {
            LiveIOManager.getInstance().setStringValueByStrKey(flag, key, value);
        }
    }
    public void setInt64ValueByStrKey(int flag, String key, long value) {
        if (isRunning()) {
            LiveIOManager.getInstance().setInt64ValueByStrKey(flag, key, value);
        }
    }

    public void setLongValue(int flag, long addresses) {
        if (isRunning()) {
            LiveIOManager.getInstance().setLongValue(flag, addresses);
        }
    }

    public void setIntValue(int flag, int addresses) {
        if (isRunning()) {
            LiveIOManager.getInstance().setIntValue(flag, addresses);
        }
    }

    /**
     * Not gated by isRunning, so it reaches the manager even before start or after close.
     */
    public void setIntValueForce(int flag, int addresses) {
        LiveIOManager.getInstance().setIntValueForce(flag, addresses);
    }

    public void setIFunctionCalledByStrategyEngine() {
    }

    /**
     * mIsInit is never cleared in this class, so after close this returns false while the start
     * methods still return true without restarting.
     */
    public boolean isRunning() {
        return this.mIsRunning;
    }

    /**
     * A new empty NetworkState when stopped keeps this path from returning null.
     */
    public NetworkState getNetworkState(int timeout) {
        if (isRunning()) {
            return LiveIOManager.getInstance().getNetworkState(timeout);
        }
        return new NetworkState();
    }

    /**
     * Both the stopped case and a null manager result map to Collections.emptyList(), which is
     * immutable; callers must not add to it.
     */
    public List<MIONetworkInfo> getNetworkInfoListByCid(String cid, long startTime) {
        if (isRunning()) {
            List<MIONetworkInfo> result = LiveIOManager.getInstance().getNetworkInfoListByCid(cid, startTime);
            if (result == null) {
                return Collections.emptyList();
            }
            return result;
        }
        return Collections.emptyList();
    }

    /**
     * As with the list, a null result becomes a new default MIONetworkInfo.
     */
    public MIONetworkInfo getNetworkInfoByCid(String cid) {
        if (isRunning()) {
            MIONetworkInfo result = LiveIOManager.getInstance().getNetworkInfoByCid(cid);
            if (result == null) {
                return new MIONetworkInfo();
            }
            return result;
        }
        return new MIONetworkInfo();
    }

    public void addNetworkStateCallback(NetworkState.NetworkStateCallback callback, String mid) {
        if (isRunning()) {
            LiveIOManager.getInstance().addNetworkStateCallback(callback, mid);
        }
    }

    public void addBwaResultCallback(BwaResult.BwaResultCallback callback, String mid) {
        if (isRunning()) {
            LiveIOManager.getInstance().addBwaResultCallback(callback, mid);
        }
    }

    public BwaResult getBwaResult(String mid) {
        if (isRunning()) {
            BwaResult result = LiveIOManager.getInstance().getBwaResult(mid);
            if (result == null) {
                return new BwaResult();
            }
            return result;
        }
        return new BwaResult();
    }

    public void removeBwaResultCallback(String mid) {
        if (isRunning()) {
            LiveIOManager.getInstance().removeBwaResultCallback(mid);
        }
    }

    public void removeLiveEngineCallback(String mid) {
        if (isRunning()) {
            LiveIOManager.getInstance().removeLiveEngineCallback(mid);
        }
    }

    public void removeNetworkStateCallback(String mid) {
        if (isRunning()) {
            LiveIOManager.getInstance().removeNetworkStateCallback(mid);
        }
    }

    /**
     * Not gated, so callbacks can be registered or removed before start.
     */
    public void setLiveEngineCallback(IMIOLivePlayTaskCallback callback, String mid, boolean removeCallback) {
        LiveIOManager.getInstance().setLiveEngineCallback(callback, mid, removeCallback);
    }

    /**
     * Only reports the flag under its lock; it triggers no setup. A null mContext, meaning no
     * start method has set it, gives false.
     */
    public boolean ensureLowLatencyReady() {
        if (mContext == null) {
            return false;
        }
        synchronized (this.mLowLatencyReadyLock) {
            if (this.mIsLowLatencyReady) {
                return true;
            } else {
                return false;
            }
        }
    }

    public int getLivePcdnRtsMinisdpPort() {
        // Same port that getLivePcdnRtsProxyURL puts into the proxy URL.
        int port = 49666;
        return port;
    }

    public String getLivePcdnRtsProxyURL(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str.replace("http://", "http://127.0.0.1:49666/");
    }

    public String getLiveURL(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String encoded = null;
        try {
            encoded = URLEncoder.encode(str, "UTF-8");
        } catch (Throwable unused) {
        }
        return "live://" + ("127.0.0.1" + "?" + "u0" + "=" + encoded);
    }

    /**
     * A return code of 0 means loaded. If loadLibrary throws, mIsRtmInit stays false and the next
     * call tries again; the final read is outside the lock.
     */
    public boolean loadRtmGlobal() {
        boolean z = true;
        synchronized (this) {
            if (this.mIsRtmInit) {
                return true;
            }

            LibraryLoader libraryLoader = new LibraryLoader();
            try {
                int rc = libraryLoader.loadLibrary("rtmglobal");
                if (rc != 0) {
                    z = false;
                }
                this.mIsRtmInit = z;
            } catch (Exception e) {
            }
        }
        return this.mIsRtmInit;
    }

    /**
     * The three loads run in order; an exception skips the rest, which keep -1 and fail the check.
     * A ttquic failure is tolerated when quicDisabled is set, e.g. codes 0, 1, 0 with quicDisabled
     * true give true. config must be non-null.
     */
    public boolean loadLibra(LiveIOConfig config) {
        LibraryLoader libraryLoader = new LibraryLoader();
        int vcbase_rc = -1;
        int ttquic_rc = -1;
        int avmdlbase_rc = -1;
        try {
            vcbase_rc = libraryLoader.loadLibrary("vcbasekit");
            ttquic_rc = libraryLoader.loadLibrary("ttquic");
            avmdlbase_rc =
                    libraryLoader.loadLibrary("avmdlbase");
        } catch (Exception e) {
        }
        boolean z2 = config.quicDisabled;
        return vcbase_rc == 0 && (z2 || ttquic_rc == 0) && avmdlbase_rc == 0;
    }

    /**
     * -1 when stopped, same as stopPreIO.
     */
    public int startPreIO(String id) {
        if (isRunning()) {
            return LiveIOManager.getInstance().startPreIO(id);
        }
        return -1;
    }

    public int stopPreIO(String id) {
        if (isRunning()) {
            return LiveIOManager.getInstance().stopPreIO(id);
        }
        return -1;
    }

    /**
     * The manager is closed only once per run; later calls return early because mIsRunning is
     * already false.
     */
    public void close() {
        if (!this.mIsRunning) {
            return;
        }
        LiveIOManager.getInstance().close();
        this.mIsRunning = false;
    }

    public void setListener(LiveIOListener liveIOListener) {
    }

    /**
     * If the manager already runs, it returns true and leaves mLiveIOSettings in place. Otherwise
     * the settings are consumed even if start fails, so a retry has to rebuild them first. With
     * applyNetType, the context is passed and the current network type is written under key 1005.
     */
    public boolean initNative(LiveIOConfig liveCloseConfig) {
        if (LiveIOManager.getInstance().isRunning()) {
            return true;
        }
        LiveIOManager.getInstance().setConfig(1000, this.mLiveIOSettings);
        int start = LiveIOManager.getInstance().start();
        this.mLiveIOSettings = null;
        if (start != 0) {
            return false;
        }
        if (liveCloseConfig.applyNetType) {
            LiveIOManager.getInstance().setApplicationContext(mContext);
            int netType = LiveIOManager.getInstance().getCurrentNetworkType();
            LiveIOManager.getInstance().setIntValue(1005, netType);
        }
        return true;
    }

    /**
     * Only JSONException maps to false; a Throwable from getFilesDirCompat propagates to the
     * caller. Every field except cache_dir reads liveIOConfig directly.
     */
    public boolean setLiveIOSettings(LiveIOConfig liveIOConfig) throws Throwable {
        try {
            JSONObject jSONObject = new JSONObject();
            if (liveIOConfig != null) {
                jSONObject.put("cache_dir", liveIOConfig.cacheDir);
            }
            String absolutePath = getFilesDirCompat(mContext).getAbsolutePath();
            // E.g. a files directory of "/x/files" gives "/x/files/liveio.scfg".
            jSONObject.put("SCFGPath", absolutePath + "/liveio.scfg");
            jSONObject.put("loadQuicASyn", liveIOConfig.loadQuicASync);
            jSONObject.put("EnableConfigCenterOpenDL", liveIOConfig.enableConfigOpenDl);
            // The key-log directory comes from ViewUtils.getFileOrNull, falling back to the files
            // directory; the key is written only for a non-empty path.
            if (liveIOConfig.enableSslKeyLog) {
                File sslKeyLogDir = ViewUtils.getFileOrNull(mContext, null);
                String sslKeyLogPath = null;
                if (sslKeyLogDir == null) {
                    sslKeyLogDir = getFilesDirCompat(mContext);
                }
                if (sslKeyLogDir != null) {
                    sslKeyLogPath = sslKeyLogDir.getAbsolutePath();
                }
                if (sslKeyLogPath != null && !TextUtils.isEmpty(sslKeyLogPath)) {
                    jSONObject.put("SslKeyLogPath", sslKeyLogPath);
                }
            }
            jSONObject.put("liveio_params_config", liveIOConfig.paramsConfig);
            this.mLiveIOSettings = ViewUtils.toJsonString(jSONObject);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The permission check runs first on every call, so -2 overrides any cached state. State 1
     * re-checks device info each time and returns 0 once it is set, without storing 0.
     */
    public int getP2PCheckStatus() {
        if (!LiveIOManager.getInstance().GetCheckPermissionToGetNetwork()) {
            return -2;
        }

        if (this.mIsP2PInit == 0) {
            return this.mIsP2PInit;
        }

        if (this.mIsP2PInit == 1) {
            if (!LiveIOManager.getInstance().GetHasSetDeviceInfo()) {
                return 1;
            }

            return 0;
        }

        // If loadLibrary throws, mIsP2PInit keeps its value, so a call that started at -1 returns
        // -1 and the next call retries.
        try {
            LibraryLoader libraryLoader = new LibraryLoader();
            int result = libraryLoader.loadLibrary("p2plivevdp");
            synchronized (this) {
                // Keeps a 0 that another thread stored; otherwise records the loader result, then
                // downgrades 0 to 1 while device info is missing.
                if (this.mIsP2PInit != 0) {
                    this.mIsP2PInit = result;
                }

                if (this.mIsP2PInit == 0 && !LiveIOManager.getInstance().GetHasSetDeviceInfo()) {
                    this.mIsP2PInit = 1;
                }
            }
        } catch (Exception e) {

        }
        return this.mIsP2PInit;
    }


    @SuppressWarnings("unchecked")
    public String getCurrentIPv6Address() {
        // "::" is returned when the lookup throws or no address qualifies.
        String result = "::";
        try {
            ConnectivityManager connMgr = (ConnectivityManager) ViewUtils.getSystemService(mContext, "connectivity");
            // The reflective helper result is cast to a list of LinkAddress; a null list fails in
            // the loop and is caught, giving "::".
            List<LinkAddress> links = (List<LinkAddress>) EditTextUtils.invokeMethod(
                    EditTextUtils.invokeNetworkMethod(connMgr, connMgr.getActiveNetwork(),
                            new EncodedText("dzBzEhEpEdzVUVIuRACHbhhZGc9USiyLiEeJh9I1xnAuCtWXkNJUArSNPSYNp+ksF36RnEZ/QZ0jjQtS879EiOIXt11uP4EW4uKKAdGZLic=", null)),
                    new EncodedText("dzBzEhEpEdzVUVIuRACHbhhZGc9USiyLiEeJh9I1xnAuCtWXkNJUArSNPSYNp+ksF36RnEZ/QZ0jjQtS879EiOIXt11uP4EW4uKKAdGZLic=", null));
            // Returns the first IPv6 address that is neither loopback nor link-local.
            // InetAddress.toString gives "hostname/literal", so an unresolved address looks like
            // "/2001:db8::1".
            for (LinkAddress link : links) {
                if (link.getAddress() instanceof Inet6Address) {
                    if (!link.getAddress().isLoopbackAddress() && !link.getAddress().isLinkLocalAddress()) {
                        return link.getAddress().toString();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    // Falls back to the initial Application from ActivityThread when the given context cannot supply its files dir.
    public static File getFilesDirCompat(Context context) throws Throwable {
        // The cache is used only when FilesDirCache.cacheValid is true; this method stores
        // directories but never sets that flag.
        if (FilesDirCache.cachedFilesDir != null && FilesDirCache.cacheValid) {
            return FilesDirCache.cachedFilesDir;
        }
        Context appContext = null;

        try {
            // A null context or a failing getFilesDir is caught as Throwable and takes the
            // reflection path below.
            File filesDir = context.getFilesDir();
            FilesDirCache.cachedFilesDir = filesDir;
        } catch (Throwable error) {
            Throwable originalError = error;

            try {
                // Reads the current ActivityThread and its private mInitialApplication field to
                // get an application context.
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
                Object activityThread = currentActivityThread.invoke(null);
                Field initialApplicationField = activityThreadClass.getDeclaredField("mInitialApplication");
                initialApplicationField.setAccessible(true);
                Object initialApplication = initialApplicationField.get(activityThread);

                if (initialApplication instanceof Application) {
                    Application application = (Application) initialApplication;
                    appContext = application.getApplicationContext();
                    System.out.println("Application context obtained through ActivityThread: " + appContext);
                } else {
                    System.out.println("Error: mInitialApplication is not an instance of Application");
                }
            } catch (Exception reflectionError) {
                Exception lookupError = reflectionError;
                System.out.println("Error: " + lookupError.getMessage());
            }

            // Without an application context, it throws with the first error's message and the
            // caller name from AppContextHolder7.
            if (appContext == null) {
                throw new Throwable(originalError.getMessage() + ":" + AppContextHolder7.getCallerName() + " applicationContext is null");
            }

            File fallbackFilesDir = appContext.getFilesDir();
            FilesDirCache.cachedFilesDir = fallbackFilesDir;
            // Stores the recovered context through AppContextHolder7 for other callers.
            AppContextHolder7.cacheContext(appContext);
        }

        File filesDir = FilesDirCache.cachedFilesDir;
        return filesDir;
    }
}
