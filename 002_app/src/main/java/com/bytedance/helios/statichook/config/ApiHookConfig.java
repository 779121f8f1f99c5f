/*
 * Builds two static lookup tables when the class is first initialized: invoker objects keyed by
 * string, and hook configuration entries keyed by integer id, each entry naming a platform, Java
 * or library member. The static initializer fills the invoker table first and then the entry
 * table. The entry table's closing loop swaps each entry's key strings for the matching invoker
 * objects, so a later lookup by id yields an entry whose invokers are ready to use. Any Throwable
 * in either step goes to ErrorReporter2 instead of failing class initialization, which leaves the
 * tables empty or partly filled. Both tables are public static fields, and the two public methods
 * replace them wholesale rather than clearing them.
 */
package com.bytedance.helios.statichook.config;

import app.ui.ActivityResultInvoker;
import app.ui.ComponentStartInvoker;
import app.ui.DialogInvoker;
import app.ui.EditTextInvoker;
import app.ui.ErrorReporter2;
import app.ui.FragmentVisibilityInvoker;
import app.ui.HookConfigEntry;
import app.ui.HookInvoker;
import app.ui.SystemApiInvoker;
import app.ui.TelephonyInvoker;
import app.ui.TextViewInvoker;
import app.ui.ThirdPartySdkInvoker;

import com.bytedance.helios.apimonitor.PermissionPopUpActionInvoker;
import com.bytedance.helios.network.NetworkInvoker;
import com.bytedance.pumbaa.aspect.thirdpartynetwork.propagate.NetworkPropagateInvoker;
import com.ss.android.ugc.aweme.compliance.consent.PNSBackgroundActionInvoker;
import com.ss.android.ugc.aweme.compliance.consent.PNSBeforeConsentActionInvoker;
import com.ss.android.ugc.tiktok.pns.kidsmode.KShieldNetworkActionInvoker;
import com.ss.android.ugc.tiktok.pns.kidsmode.KShieldSystemApiActionInvoker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state. Everything is static and is filled by the static initializer, so the
 * first active use of the class, such as reading a field or calling a method, runs the whole
 * build. Code that reads an entry from entriesById must use the entry's invokers array. The
 * entry's invokerKeys array is cleared by the resolution loop once the invokers are set.
 */
public class ApiHookConfig {

    /**
     * Free text describing the table. Each constructor call below passes seven values in this
     * order: the numeric id, a qualified member name, a short tag, a label, an array of lowercase
     * category strings, an array of invoker keys, and an invoke type that is either "before" or
     * "around". Behaviour comes from those calls, so change the calls rather than this text.
     */
    public static String desc = "This class is used as a dictionary maintains.\n"
            + "Dictionary layout:\n"
            + "    |---- key: API ID, an integer value\n"
            + "    |---- value: {API ID, API name hash code,"
            + "                   API related resource id(may be empty),"
            + "                  API related resource name(maybe empty),"
            + "                  permissions(maybe empty),"
            + "                  permission type(anyOf/allOf, maybe empty),"
            + "                  data types,"
            + "                  monitor class hash code,"
            + "                  invoke type (before or/and around)}\n"
            + "In runtime, TikTok will monitor these sensitive API usage according to this dictionary to make sure there is no misuse. For example *getDeviceId/getSSID...etc* is not allowed in TikTok. And the ActionInvokers are used to intercept the usage of these API";

    /**
     * Invoker instances by string key. The field starts as the immutable Collections.emptyMap(),
     * whose get returns null and whose put throws UnsupportedOperationException. That is why
     * initInvokers assigns a fresh HashMap before adding anything. If initInvokers throws partway,
     * this field holds the fresh map with only the puts that had completed.
     */
    public static Map<String, HookInvoker> invokersByKey = Collections.emptyMap();
    /**
     * Hook configuration entries by integer id; the int keys are autoboxed to Integer on put and
     * on get. Like invokersByKey, the field starts empty and immutable and is replaced, not
     * cleared, by initApiConfigs. A reference captured before a rebuild therefore keeps pointing
     * at the old map. A get for an id that was never put returns null.
     */
    public static Map<Integer, HookConfigEntry> entriesById = Collections.emptyMap();

    public static final HookInvoker[] EMPTY_INVOKERS = new HookInvoker[0];

    static {
        // Catching Throwable rather than Exception also absorbs Errors, such as a failure to load
        // one of the sixteen invoker classes. The class still finishes initializing, so later
        // callers see empty or partial maps instead of an ExceptionInInitializerError followed by
        // NoClassDefFoundError on every later use.
        try {
            // Must run before initApiConfigs. The loop at the end of initApiConfigs looks up every
            // key in invokersByKey; against the initial empty map each lookup would return null,
            // leaving every entry with an array of nulls. Both calls share one try, so a throw
            // here skips initApiConfigs and entriesById stays the empty map.
            initInvokers();
            // By this point invokersByKey holds all sixteen keys. Every key string used in the
            // entries below is among them, so each slot of each resolved array gets a non-null
            // invoker.
            initApiConfigs();
        } catch (Throwable e) {
            // Initialization ends normally after this report and nothing retries it. The maps stay
            // exactly as the failing call left them for the rest of the class's lifetime, unless a
            // caller invokes the public init methods again.
            ErrorReporter2.report("ApiHookConfig init failed", "hook_failed", e);
        }
    }

    /**
     * Rebuilds the whole entry table from scratch and resolves its keys against whatever
     * invokersByKey holds at call time. Calling it after initInvokers picks up the fresh invoker
     * instances; calling it alone reuses the current ones. Every call builds new HookConfigEntry
     * objects, so the key-clearing step at the end never meets the same entry twice.
     */
    public static void initApiConfigs() {
        // The capacity argument equals the 464 put calls below. HashMap rounds 464 up to a
        // 512-slot table, and at the default load factor of 0.75 that table resizes once it holds
        // more than 384 entries, so it still doubles once, to 1024, while filling. The map is
        // assigned to the field before any put. If a constructor throws partway, the field keeps
        // the entries added so far, and none of them has been resolved.
        entriesById = new HashMap<>(464);

        // Each put uses the id both as the map key and as the first constructor argument, so keep
        // the two equal when adding an entry. Put order has no meaning because HashMap keeps no
        // insertion order, but a repeated id would silently replace the earlier entry. Here the
        // two keys resolve, in array order, to a NetworkInvoker and a KShieldNetworkActionInvoker,
        // and the invoke type is "before".
        entriesById.put(400000, new HookConfigEntry(400000, "java.net.URL.openConnection", "uc",
                "UrlConnection", new String[]{"url_connection"}, new String[]{"6399108190750172076", "3045288484119911579"}, "before"));
        // The builder and call entries that follow share the tag "oh", the label "OkHttp", the
        // category "ok_http" and the same two keys as the URL connection entry. They therefore
        // resolve to the very same NetworkInvoker and KShieldNetworkActionInvoker objects: one
        // instance per key is shared by all entries, not copied per entry.
        entriesById.put(400100, new HookConfigEntry(400100, "okhttp3.OkHttpClient$Builder.build", "oh",
                "OkHttp", new String[]{"ok_http"}, new String[]{"6399108190750172076", "3045288484119911579"}, "before"));
        entriesById.put(400102, new HookConfigEntry(400102, "okhttp3.Call.execute", "oh",
                "OkHttp", new String[]{"ok_http"}, new String[]{"6399108190750172076", "3045288484119911579"}, "before"));
        entriesById.put(400103, new HookConfigEntry(400103, "okhttp3.Call.enqueue", "oh",
                "OkHttp", new String[]{"ok_http"}, new String[]{"6399108190750172076", "3045288484119911579"}, "before"));
        // Entries with the tag "ttn" follow. The next two write their class inside square brackets
        // before the member name. Member names are stored exactly as given, so changing that form
        // changes the value the entry holds.
        entriesById.put(400200, new HookConfigEntry(400200, "com.bytedance.retrofit2.Retrofit$Builder.build", "ttn",
                "TTNet", new String[]{"tt_net"}, new String[]{"6399108190750172076", "3045288484119911579"}, "before"));
        entriesById.put(400201, new HookConfigEntry(400201, "[com.bytedance.frameworks.baselib.network.http.NetworkParams$MonitorProcessHook].monitorApiOk", "ttn",
                "TTNet", new String[]{"tt_net"}, new String[]{"6399108190750172076", "3045288484119911579"}, "before"));
        entriesById.put(400202, new HookConfigEntry(400202, "[com.bytedance.frameworks.baselib.network.http.NetworkParams$MonitorProcessHook].monitorApiError", "ttn",
                "TTNet", new String[]{"tt_net"}, new String[]{"6399108190750172076", "3045288484119911579"}, "before"));
        // This entry and the next carry a third key. It resolves to a NetworkPropagateInvoker, so
        // the resolved array is [NetworkInvoker, KShieldNetworkActionInvoker,
        // NetworkPropagateInvoker], in that order.
        entriesById.put(400204, new HookConfigEntry(400204, "com.bytedance.retrofit2.SsHttpCall.execute", "ttn",
                "TTNet", new String[]{"tt_net"}, new String[]{"6399108190750172076", "3045288484119911579", "5104064429945101381"}, "before"));
        entriesById.put(400205, new HookConfigEntry(400205, "com.bytedance.retrofit2.SsHttpCall.enqueue", "ttn",
                "TTNet", new String[]{"tt_net"}, new String[]{"6399108190750172076", "3045288484119911579", "5104064429945101381"}, "before"));
        // Ids 400600 and 400601 appear between 400205 and 400206. The map is keyed by id and is
        // unordered, so this placement has no effect on lookups; only the id values matter.
        entriesById.put(400600, new HookConfigEntry(400600, "com.facebook.imagepipeline.request.ImageRequestBuilder.build", "fresco",
                "Fresco", new String[]{"fresco"}, new String[]{"6399108190750172076", "3045288484119911579"}, "before"));
        entriesById.put(400601, new HookConfigEntry(400601, "com.ss.android.socialbase.downloader.service.IDownloadProcessDispatcherService.getDownloadId", "downloader",
                "Downloader", new String[]{"downloader"}, new String[]{"6399108190750172076", "3045288484119911579"}, "before"));
        // This entry and the remaining ones up to newSsCall carry only the NetworkPropagateInvoker
        // key, so each resolved array has exactly one element.
        entriesById.put(400206, new HookConfigEntry(400206, "com.bytedance.retrofit2.RequestBuilder.build", "ttn",
                "TTNet", new String[]{"tt_net"}, new String[]{"5104064429945101381"}, "before"));
        // These entries use the tag "okhttp" and the category "okhttp", which differ from the "oh"
        // and "ok_http" strings of the earlier OkHttp entries. The strings are stored as written,
        // so a new entry for the same library takes whichever spelling is chosen for it.
        entriesById.put(400207, new HookConfigEntry(400207, "okhttp3.internal.http.CallServerInterceptor.intercept", "okhttp",
                "OkHttp", new String[]{"okhttp"}, new String[]{"5104064429945101381"}, "before"));
        entriesById.put(400208, new HookConfigEntry(400208, "okhttp3.Request$Builder.build", "okhttp",
                "OkHttp", new String[]{"okhttp"}, new String[]{"5104064429945101381"}, "before"));
        entriesById.put(400209, new HookConfigEntry(400209, "okhttp3.RealCall.execute", "okhttp",
                "OkHttp", new String[]{"okhttp"}, new String[]{"5104064429945101381"}, "before"));
        entriesById.put(400210, new HookConfigEntry(400210, "okhttp3.RealCall.enqueue", "okhttp",
                "OkHttp", new String[]{"okhttp"}, new String[]{"5104064429945101381"}, "before"));
        // Last of the network entries. Its tag returns to "ttn" while its keys stay the single
        // propagate key used by the OkHttp entries just above, which shows that tags and keys vary
        // independently per entry.
        entriesById.put(400212, new HookConfigEntry(400212, "com.bytedance.frameworks.baselib.network.http.cronet.impl.SsCronetHttpClient.newSsCall", "ttn",
                "TTNet", new String[]{"tt_net"}, new String[]{"5104064429945101381"}, "before"));
        // The two text getters resolve to an EditTextInvoker and a TextViewInvoker and use
        // "around". Their tag and label are empty strings and their category array is empty, the
        // pattern most later entries follow. None of those empty values is looked up anywhere in
        // this class.
        entriesById.put(998, new HookConfigEntry(998, "android.widget.EditText.getText", "",
                "", new String[]{}, new String[]{"8776799120278443433", "7439605704018119864"}, "around"));
        entriesById.put(999, new HookConfigEntry(999, "android.widget.TextView.getEditableText", "",
                "", new String[]{}, new String[]{"8776799120278443433", "7439605704018119864"}, "around"));
        // System API entries start here. The clipboard read carries four keys, resolving to
        // KShieldSystemApiActionInvoker, PNSBackgroundActionInvoker, SystemApiInvoker and
        // ActivityResultInvoker. Resolution keeps this order, so those four objects sit at indices
        // 0 to 3 of the resolved array.
        entriesById.put(10075, new HookConfigEntry(10075, "android.content.ClipboardManager.getPrimaryClip", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // Member names may denote fields as well as methods: dns1, dns2, gateway, ipAddress and
        // serverAddress are DhcpInfo fields. These and the address getters that follow carry three
        // keys, resolving to KShieldSystemApiActionInvoker, SystemApiInvoker and
        // ActivityResultInvoker.
        entriesById.put(10975, new HookConfigEntry(10975, "android.net.DhcpInfo.dns1", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10976, new HookConfigEntry(10976, "android.net.DhcpInfo.dns2", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10977, new HookConfigEntry(10977, "android.net.DhcpInfo.gateway", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10978, new HookConfigEntry(10978, "android.net.DhcpInfo.ipAddress", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10979, new HookConfigEntry(10979, "android.net.DhcpInfo.serverAddress", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10224, new HookConfigEntry(10224, "android.net.wifi.WifiInfo.getIpAddress", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The Inet4Address and Inet6Address getters have their own ids, separate from the
        // InetAddress entries further down. A lookup by one id never returns another class's
        // entry, even when the method names match.
        entriesById.put(10391, new HookConfigEntry(10391, "java.net.Inet4Address.getHostAddress", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10906, new HookConfigEntry(10906, "java.net.Inet6Address.getAddress", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10392, new HookConfigEntry(10392, "java.net.Inet6Address.getHostAddress", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // getLocalHost carries a single key. Its resolved array is just
        // [KShieldSystemApiActionInvoker], without the SystemApiInvoker and ActivityResultInvoker
        // that its neighbours carry.
        entriesById.put(10206, new HookConfigEntry(10206, "java.net.InetAddress.getLocalHost", "",
                "", new String[]{}, new String[]{"-2500605437669296322"}, "around"));
        // Both Bluetooth address getters add the PNSBackgroundActionInvoker key to the three-key
        // set, which gives four invokers per entry.
        entriesById.put(10062, new HookConfigEntry(10062, "android.bluetooth.BluetoothAdapter.getAddress", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10063, new HookConfigEntry(10063, "android.bluetooth.BluetoothDevice.getAddress", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // Both WifiInfo MAC getters use the three-key set without PNSBackgroundActionInvoker, even
        // though the neighbouring Bluetooth address getters include it.
        entriesById.put(10226, new HookConfigEntry(10226, "android.net.wifi.WifiInfo.getApMldMacAddress", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10225, new HookConfigEntry(10225, "android.net.wifi.WifiInfo.getMacAddress", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // This is the first system API entry with a non-empty category array, ["device_info"], and
        // the first with the TelephonyInvoker key. That key sits second, so the resolved array is
        // [KShieldSystemApiActionInvoker, TelephonyInvoker, SystemApiInvoker,
        // ActivityResultInvoker].
        entriesById.put(10393, new HookConfigEntry(10393, "java.net.NetworkInterface.getHardwareAddress", "",
                "", new String[]{"device_info"}, new String[]{"-2500605437669296322", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // ScanResult.SSID and WifiConfiguration.SSID are fields. Both use the four-key set that
        // includes PNSBackgroundActionInvoker.
        entriesById.put(10233, new HookConfigEntry(10233, "android.net.wifi.ScanResult.SSID", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10221, new HookConfigEntry(10221, "android.net.wifi.WifiConfiguration.SSID", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // getSSID carries three categories, "location", "wifi" and "device_info", and five keys.
        // They resolve to KShieldSystemApiActionInvoker, PNSBackgroundActionInvoker,
        // TelephonyInvoker, SystemApiInvoker and ActivityResultInvoker, in that order.
        entriesById.put(10227, new HookConfigEntry(10227, "android.net.wifi.WifiInfo.getSSID", "",
                "", new String[]{"location", "wifi", "device_info"}, new String[]{"-2500605437669296322", "-8336338605103744317", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The network suggestion add and remove calls use the three-key set, while
        // getConfiguredNetworks between them adds PNSBackgroundActionInvoker. Each entry lists its
        // own keys, so neighbouring entries need not match.
        entriesById.put(10985, new HookConfigEntry(10985, "android.net.wifi.WifiManager.addNetworkSuggestions", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10219, new HookConfigEntry(10219, "android.net.wifi.WifiManager.getConfiguredNetworks", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // getConnectionInfo lists its categories as "wifi" then "location", the reverse of
        // getSSID's first two, and it omits "device_info". It has the same five keys as getSSID.
        entriesById.put(10222, new HookConfigEntry(10222, "android.net.wifi.WifiManager.getConnectionInfo", "",
                "", new String[]{"wifi", "location"}, new String[]{"-2500605437669296322", "-8336338605103744317", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10986, new HookConfigEntry(10986, "android.net.wifi.WifiManager.removeNetworkSuggestions", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The three BSSID members, two fields and one getter, share the four-key set used for the
        // SSID fields.
        entriesById.put(10232, new HookConfigEntry(10232, "android.net.wifi.ScanResult.BSSID", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10220, new HookConfigEntry(10220, "android.net.wifi.WifiConfiguration.BSSID", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10223, new HookConfigEntry(10223, "android.net.wifi.WifiInfo.getBSSID", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The device identifier getters carry the categories "network" and "device_info" and four
        // keys, with TelephonyInvoker in second place, matching the hardware address entry.
        entriesById.put(10329, new HookConfigEntry(10329, "android.telephony.TelephonyManager.getDeviceId", "",
                "", new String[]{"network", "device_info"}, new String[]{"-2500605437669296322", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // Unlike its neighbours, this entry uses "before" and a single
        // KShieldSystemApiActionInvoker key, so it resolves to a one-element array.
        entriesById.put(10330, new HookConfigEntry(10330, "android.telephony.TelephonyManager.getDeviceSoftwareVersion", "",
                "", new String[]{}, new String[]{"-2500605437669296322"}, "before"));
        entriesById.put(10332, new HookConfigEntry(10332, "android.telephony.TelephonyManager.getImei", "",
                "", new String[]{"network", "device_info"}, new String[]{"-2500605437669296322", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10334, new HookConfigEntry(10334, "android.telephony.TelephonyManager.getMeid", "",
                "", new String[]{"network", "device_info"}, new String[]{"-2500605437669296322", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // Settings$Secure and Settings$System write their nested classes with a dollar sign. Their
        // category is ["device_info"], and their keys match those of
        // NetworkInterface.getHardwareAddress.
        entriesById.put(10245, new HookConfigEntry(10245, "android.provider.Settings$Secure.getString", "",
                "", new String[]{"device_info"}, new String[]{"-2500605437669296322", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10247, new HookConfigEntry(10247, "android.provider.Settings$System.getString", "",
                "", new String[]{"device_info"}, new String[]{"-2500605437669296322", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The four advertising-id entries, drawn from two client libraries, have an empty category
        // array but five keys, including both PNSBackgroundActionInvoker and TelephonyInvoker.
        entriesById.put(10370, new HookConfigEntry(10370, "androidx.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10371, new HookConfigEntry(10371, "androidx.ads.identifier.provider.IAdvertisingIdService.getId", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10771, new HookConfigEntry(10771, "com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10757, new HookConfigEntry(10757, "com.google.android.gms.ads.identifier.AdvertisingIdClient$Info.getId", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The ICC id, the SIM serial and both forms of the Build serial, the method and the field,
        // use the device identifier key set. The two Build serial entries have only "device_info"
        // as their category.
        entriesById.put(10308, new HookConfigEntry(10308, "android.telephony.SubscriptionInfo.getIccId", "",
                "", new String[]{"network", "device_info"}, new String[]{"-2500605437669296322", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10345, new HookConfigEntry(10345, "android.telephony.TelephonyManager.getSimSerialNumber", "",
                "", new String[]{"network", "device_info"}, new String[]{"-2500605437669296322", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10236, new HookConfigEntry(10236, "android.os.Build.getSerial", "",
                "", new String[]{"device_info"}, new String[]{"-2500605437669296322", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10237, new HookConfigEntry(10237, "android.os.Build.SERIAL", "",
                "", new String[]{"device_info"}, new String[]{"-2500605437669296322", "1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The cell info callbacks and requests use the three-key set. listen, a few entries down,
        // is the exception with five keys.
        entriesById.put(10302, new HookConfigEntry(10302, "android.telephony.PhoneStateListener.onCellInfoChanged", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10326, new HookConfigEntry(10326, "android.telephony.TelephonyManager.getAllCellInfo", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10335, new HookConfigEntry(10335, "android.telephony.TelephonyManager.getNeighboringCellInfo", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // listen is the first entry with the PNSBeforeConsentActionInvoker key, which sits second.
        // Its resolved array is [KShieldSystemApiActionInvoker, PNSBeforeConsentActionInvoker,
        // PNSBackgroundActionInvoker, SystemApiInvoker, ActivityResultInvoker].
        entriesById.put(10348, new HookConfigEntry(10348, "android.telephony.TelephonyManager.listen", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10354, new HookConfigEntry(10354, "android.telephony.TelephonyManager.requestCellInfoUpdate", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10925, new HookConfigEntry(10925, "android.telephony.TelephonyManager.requestNetworkScan", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The cell identity and service-state id getters, up to getCdmaSystemId, share the
        // four-key set with PNSBackgroundActionInvoker.
        entriesById.put(10278, new HookConfigEntry(10278, "android.telephony.CellIdentityCdma.getBaseStationId", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10281, new HookConfigEntry(10281, "android.telephony.CellIdentityCdma.getNetworkId", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10282, new HookConfigEntry(10282, "android.telephony.CellIdentityCdma.getSystemId", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10277, new HookConfigEntry(10277, "android.telephony.CellIdentityGsm.getPsc", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10285, new HookConfigEntry(10285, "android.telephony.CellIdentityNr.getNci", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10286, new HookConfigEntry(10286, "android.telephony.CellIdentityNr.getPci", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10288, new HookConfigEntry(10288, "android.telephony.CellIdentityTdscdma.getCid", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10289, new HookConfigEntry(10289, "android.telephony.CellIdentityTdscdma.getCpid", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10294, new HookConfigEntry(10294, "android.telephony.CellIdentityWcdma.getCid", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10301, new HookConfigEntry(10301, "android.telephony.CellIdentityWcdma.getPsc", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10920, new HookConfigEntry(10920, "android.telephony.ServiceState.getCdmaNetworkId", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10921, new HookConfigEntry(10921, "android.telephony.ServiceState.getCdmaSystemId", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The installed application and package queries use the three-key set. The same method
        // name appears under both ApplicationPackageManager and PackageManager, and each declaring
        // class gets its own id.
        entriesById.put(10047, new HookConfigEntry(10047, "android.app.ApplicationPackageManager.getInstalledApplicationsAsUser", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10051, new HookConfigEntry(10051, "android.app.ApplicationPackageManager.getInstalledPackages", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10046, new HookConfigEntry(10046, "android.content.pm.PackageManager.getInstalledApplications", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10048, new HookConfigEntry(10048, "android.content.pm.PackageManager.getInstalledApplicationsAsUser", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10877, new HookConfigEntry(10877, "android.content.pm.PackageManager.getInstalledModules", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10052, new HookConfigEntry(10052, "android.content.pm.PackageManager.getInstalledPackages", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10053, new HookConfigEntry(10053, "android.content.pm.PackageManager.getInstalledPackagesAsUser", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // Recent tasks and the running tasks, processes and services queries use the same three
        // keys as the package queries.
        entriesById.put(10031, new HookConfigEntry(10031, "android.app.ActivityManager.getRecentTasks", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10032, new HookConfigEntry(10032, "android.app.ActivityManager.getRunningAppProcesses", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10033, new HookConfigEntry(10033, "android.app.ActivityManager.getRunningServices", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10034, new HookConfigEntry(10034, "android.app.ActivityManager.getRunningTasks", "",
                "", new String[]{}, new String[]{"-2500605437669296322", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // applyBatch is the first system API entry without KShieldSystemApiActionInvoker. It pairs
        // PNSBeforeConsentActionInvoker with ComponentStartInvoker, followed by SystemApiInvoker
        // and ActivityResultInvoker.
        entriesById.put(10087, new HookConfigEntry(10087, "android.content.ContentResolver.applyBatch", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-6267612998153757685", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // From here through the screenshot entry, most entries lead with
        // PNSBeforeConsentActionInvoker, followed by PNSBackgroundActionInvoker, SystemApiInvoker
        // and ActivityResultInvoker.
        entriesById.put(10148, new HookConfigEntry(10148, "android.location.LocationManager.addNmeaListener", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10156, new HookConfigEntry(10156, "android.location.LocationManager.addProximityAlert", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10162, new HookConfigEntry(10162, "android.location.LocationManager.registerGnssMeasurementsCallback", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10163, new HookConfigEntry(10163, "android.location.LocationManager.registerGnssNavigationMessageCallback", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The Location getters name members on an existing Location object. Altitude, latitude and
        // longitude keep all four keys.
        entriesById.put(10149, new HookConfigEntry(10149, "android.location.Location.getAltitude", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10150, new HookConfigEntry(10150, "android.location.Location.getMslAltitudeMeters", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // Speed and bearing carry only the PNSBeforeConsentActionInvoker and
        // PNSBackgroundActionInvoker keys, so their resolved arrays have two elements.
        entriesById.put(10151, new HookConfigEntry(10151, "android.location.Location.getSpeed", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317"}, "around"));
        entriesById.put(10152, new HookConfigEntry(10152, "android.location.Location.getBearing", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317"}, "around"));
        entriesById.put(10154, new HookConfigEntry(10154, "android.location.Location.getLatitude", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10155, new HookConfigEntry(10155, "android.location.Location.getLongitude", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // Address latitude and longitude are separate ids from the Location getters but carry the
        // same four keys.
        entriesById.put(10893, new HookConfigEntry(10893, "android.location.Address.getLatitude", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10894, new HookConfigEntry(10894, "android.location.Address.getLongitude", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // Camera open, release and preview, for both the older Camera class and camera2, share the
        // four-key set. Each start and stop call has its own id.
        entriesById.put(10164, new HookConfigEntry(10164, "android.hardware.Camera.open", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10165, new HookConfigEntry(10165, "android.hardware.Camera.release", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10166, new HookConfigEntry(10166, "android.hardware.Camera.startPreview", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10167, new HookConfigEntry(10167, "android.hardware.Camera.stopPreview", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10168, new HookConfigEntry(10168, "android.hardware.camera2.CameraDevice$StateCallback.onOpened", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10169, new HookConfigEntry(10169, "android.hardware.camera2.CameraDevice.close", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10170, new HookConfigEntry(10170, "android.hardware.camera2.CameraManager.openCamera", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The AudioRecord and MediaRecorder lifecycle calls, including read, use the same four
        // keys.
        entriesById.put(10171, new HookConfigEntry(10171, "android.media.AudioRecord.release", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10172, new HookConfigEntry(10172, "android.media.AudioRecord.startRecording", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10173, new HookConfigEntry(10173, "android.media.AudioRecord.stop", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10892, new HookConfigEntry(10892, "android.media.AudioRecord.read", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10174, new HookConfigEntry(10174, "android.media.MediaRecorder.prepare", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10175, new HookConfigEntry(10175, "android.media.MediaRecorder.release", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10176, new HookConfigEntry(10176, "android.media.MediaRecorder.start", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10177, new HookConfigEntry(10177, "android.media.MediaRecorder.stop", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The platform ExifInterface getters use four keys, except getAttributeBytes and
        // getAttributeRange, which carry only the two PNS invoker keys.
        entriesById.put(10178, new HookConfigEntry(10178, "android.media.ExifInterface.getAltitude", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10179, new HookConfigEntry(10179, "android.media.ExifInterface.getLatLong", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10180, new HookConfigEntry(10180, "android.media.ExifInterface.getAttribute", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10184, new HookConfigEntry(10184, "android.media.ExifInterface.getAttributeDouble", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10188, new HookConfigEntry(10188, "android.media.ExifInterface.getAttributeInt", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10897, new HookConfigEntry(10897, "android.media.ExifInterface.getAttributeBytes", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317"}, "around"));
        entriesById.put(10898, new HookConfigEntry(10898, "android.media.ExifInterface.getAttributeRange", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317"}, "around"));
        // Among the androidx Exif entries, getAttributeDouble has two keys, while getLatLong and
        // getExifAttribute have four. Id 346 lies outside the 10xxx range used around it; the map
        // accepts any Integer, so only uniqueness matters.
        entriesById.put(346, new HookConfigEntry(346, "androidx.exifinterface.media.ExifInterface.getAttributeDouble", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317"}, "around"));
        entriesById.put(10874, new HookConfigEntry(10874, "androidx.exifinterface.media.ExifInterface.getLatLong", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10875, new HookConfigEntry(10875, "androidx.exifinterface.media.ExifInterface.getExifAttribute", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The metadata extraction and media projection entries use the four-key set.
        entriesById.put(10192, new HookConfigEntry(10192, "android.media.MediaMetadataRetriever.extractMetadata", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // scanFile omits the PNSBackgroundActionInvoker key and resolves to three invokers:
        // PNSBeforeConsentActionInvoker, SystemApiInvoker and ActivityResultInvoker.
        entriesById.put(10195, new HookConfigEntry(10195, "android.media.MediaScannerConnection.scanFile", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10196, new HookConfigEntry(10196, "android.media.projection.MediaProjection.createVirtualDisplay", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10197, new HookConfigEntry(10197, "android.media.projection.MediaProjection.stop", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10198, new HookConfigEntry(10198, "android.media.projection.MediaProjectionManager.createScreenCaptureIntent", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The base station coordinates and area codes from the cell location and cell identity
        // classes use the same four keys. So do the two PhoneStateListener callbacks and
        // getCellLocation.
        entriesById.put(10253, new HookConfigEntry(10253, "android.telephony.cdma.CdmaCellLocation.getBaseStationLatitude", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10254, new HookConfigEntry(10254, "android.telephony.cdma.CdmaCellLocation.getBaseStationLongitude", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10258, new HookConfigEntry(10258, "android.telephony.gsm.GsmCellLocation.getLac", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10260, new HookConfigEntry(10260, "android.telephony.CellIdentityLte.getTac", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10271, new HookConfigEntry(10271, "android.telephony.CellIdentityGsm.getLac", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10279, new HookConfigEntry(10279, "android.telephony.CellIdentityCdma.getLatitude", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10280, new HookConfigEntry(10280, "android.telephony.CellIdentityCdma.getLongitude", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10287, new HookConfigEntry(10287, "android.telephony.CellIdentityNr.getTac", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10290, new HookConfigEntry(10290, "android.telephony.CellIdentityTdscdma.getLac", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10295, new HookConfigEntry(10295, "android.telephony.CellIdentityWcdma.getLac", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10304, new HookConfigEntry(10304, "android.telephony.PhoneStateListener.onCellLocationChanged", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10328, new HookConfigEntry(10328, "android.telephony.TelephonyManager.getCellLocation", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10351, new HookConfigEntry(10351, "android.telephony.TelephonyManager.registerTelephonyCallback", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // PixelCopy.request and UiAutomation.takeScreenshot close the run of entries that start
        // with the PNSBeforeConsentActionInvoker key.
        entriesById.put(10357, new HookConfigEntry(10357, "android.view.PixelCopy.request", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10984, new HookConfigEntry(10984, "android.app.UiAutomation.takeScreenshot", "",
                "", new String[]{}, new String[]{"-794356015723542660", "-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The LocationManager fix and update-request calls, and the onLocationChanged callback,
        // drop PNSBeforeConsentActionInvoker. They resolve to PNSBackgroundActionInvoker,
        // SystemApiInvoker and ActivityResultInvoker.
        entriesById.put(10157, new HookConfigEntry(10157, "android.location.LocationManager.getCurrentLocation", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10158, new HookConfigEntry(10158, "android.location.LocationManager.getLastKnownLocation", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10159, new HookConfigEntry(10159, "android.location.LocationManager.getLastLocation", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10160, new HookConfigEntry(10160, "android.location.LocationManager.requestLocationUpdates", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10161, new HookConfigEntry(10161, "android.location.LocationManager.requestSingleUpdate", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10914, new HookConfigEntry(10914, "android.location.LocationListener.onLocationChanged", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The cell location ids and the LTE and GSM identity getters here use those three keys.
        // The CDMA identity id getters listed earlier also carry KShieldSystemApiActionInvoker.
        entriesById.put(10252, new HookConfigEntry(10252, "android.telephony.cdma.CdmaCellLocation.getBaseStationId", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10255, new HookConfigEntry(10255, "android.telephony.cdma.CdmaCellLocation.getNetworkId", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10256, new HookConfigEntry(10256, "android.telephony.cdma.CdmaCellLocation.getSystemId", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10257, new HookConfigEntry(10257, "android.telephony.gsm.GsmCellLocation.getCid", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10259, new HookConfigEntry(10259, "android.telephony.gsm.GsmCellLocation.getPsc", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10262, new HookConfigEntry(10262, "android.telephony.CellIdentityLte.getCi", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10268, new HookConfigEntry(10268, "android.telephony.CellIdentityLte.getPci", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10269, new HookConfigEntry(10269, "android.telephony.CellIdentityGsm.getBsic", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10270, new HookConfigEntry(10270, "android.telephony.CellIdentityGsm.getCid", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10199, new HookConfigEntry(10199, "android.media.projection.MediaProjectionManager.getMediaProjection", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // Clipboard text reads through both ClipboardManager classes and through ClipData use
        // these three keys. The getPrimaryClip entry at the start of the system block carries
        // four.
        entriesById.put(10076, new HookConfigEntry(10076, "android.text.ClipboardManager.getText", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10077, new HookConfigEntry(10077, "android.content.ClipData$Item.getText", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10078, new HookConfigEntry(10078, "android.content.ClipboardManager.getText", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10835, new HookConfigEntry(10835, "android.content.ClipData.getItemAt", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // Wi-Fi scan results and the preSharedKey field, then the contacts, browser history and
        // sensor listener calls, keep the same three keys.
        entriesById.put(10231, new HookConfigEntry(10231, "android.net.wifi.WifiManager.getScanResults", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10929, new HookConfigEntry(10929, "android.net.wifi.WifiConfiguration.preSharedKey", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10968, new HookConfigEntry(10968, "android.provider.ContactsContract$Contacts.lookupContact", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10969, new HookConfigEntry(10969, "android.provider.ContactsContract$Contacts.openContactPhotoInputStream", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10249, new HookConfigEntry(10249, "android.provider.Browser.getAllBookmarks", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10250, new HookConfigEntry(10250, "android.provider.Browser.getAllVisitedUrls", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10111, new HookConfigEntry(10111, "android.hardware.SensorManager.registerListener", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10147, new HookConfigEntry(10147, "android.hardware.SensorManager.unregisterListener", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10980, new HookConfigEntry(10980, "android.hardware.SensorManager.requestTriggerSensor", "",
                "", new String[]{}, new String[]{"-8336338605103744317", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The two Fragment visibility callbacks resolve to a single FragmentVisibilityInvoker and
        // use "before".
        entriesById.put(10501, new HookConfigEntry(10501, "androidx.fragment.app.Fragment.onHiddenChanged", "",
                "", new String[]{}, new String[]{"6874342944401051481"}, "before"));
        entriesById.put(10502, new HookConfigEntry(10502, "androidx.fragment.app.Fragment.setUserVisibleHint", "",
                "", new String[]{}, new String[]{"6874342944401051481"}, "before"));
        // The activity start entries use ComponentStartInvoker, DialogInvoker and
        // ActivityResultInvoker, covering Activity, Context and both Fragment classes.
        entriesById.put(11098, new HookConfigEntry(11098, "android.app.Activity.startActivity", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696", "-2308188677860475076"}, "around"));
        entriesById.put(11097, new HookConfigEntry(11097, "android.app.Activity.startActivityIfNeeded", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696", "-2308188677860475076"}, "around"));
        entriesById.put(11094, new HookConfigEntry(11094, "android.app.Activity.startActivityForResult", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696", "-2308188677860475076"}, "around"));
        // startActivities carries only two keys, so its resolved array is [ComponentStartInvoker,
        // DialogInvoker]. The Context variant below has the same two.
        entriesById.put(11093, new HookConfigEntry(11093, "android.app.Activity.startActivities", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696"}, "around"));
        entriesById.put(11092, new HookConfigEntry(11092, "android.app.Activity.startActivityFromChild", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696", "-2308188677860475076"}, "around"));
        entriesById.put(11091, new HookConfigEntry(11091, "android.app.Activity.startActivityFromFragment", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696", "-2308188677860475076"}, "around"));
        entriesById.put(11090, new HookConfigEntry(11090, "android.content.Context.startActivity", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696", "-2308188677860475076"}, "around"));
        entriesById.put(11089, new HookConfigEntry(11089, "android.content.Context.startActivities", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696"}, "around"));
        entriesById.put(11088, new HookConfigEntry(11088, "androidx.fragment.app.Fragment.startActivity", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696", "-2308188677860475076"}, "around"));
        entriesById.put(11087, new HookConfigEntry(11087, "androidx.fragment.app.Fragment.startActivityForResult", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696", "-2308188677860475076"}, "around"));
        entriesById.put(11086, new HookConfigEntry(11086, "android.app.Fragment.startActivity", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696", "-2308188677860475076"}, "around"));
        entriesById.put(11085, new HookConfigEntry(11085, "android.app.Fragment.startActivityForResult", "",
                "", new String[]{}, new String[]{"-6267612998153757685", "-7429938309886356696", "-2308188677860475076"}, "around"));
        // The service start and bind calls and each broadcast send variant listed here carry the
        // single ComponentStartInvoker key with "around".
        entriesById.put(11084, new HookConfigEntry(11084, "android.content.Context.startService", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11083, new HookConfigEntry(11083, "android.content.Context.startForegroundService", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11063, new HookConfigEntry(11063, "android.content.Context.bindService", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11082, new HookConfigEntry(11082, "android.content.Context.bindIsolatedService", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11081, new HookConfigEntry(11081, "android.content.Context.bindServiceAsUser", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11080, new HookConfigEntry(11080, "android.content.Context.sendBroadcast", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11079, new HookConfigEntry(11079, "android.content.Context.sendBroadcastAsUser", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11078, new HookConfigEntry(11078, "android.content.Context.sendBroadcastWithMultiplePermissions", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11077, new HookConfigEntry(11077, "android.content.Context.sendOrderedBroadcast", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11076, new HookConfigEntry(11076, "android.content.Context.sendOrderedBroadcastAsUser", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11099, new HookConfigEntry(11099, "android.content.Context.sendStickyBroadcast", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11075, new HookConfigEntry(11075, "android.content.Context.sendStickyBroadcastAsUser", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11074, new HookConfigEntry(11074, "android.content.Context.sendStickyOrderedBroadcast", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11095, new HookConfigEntry(11095, "android.content.Context.sendStickyOrderedBroadcastAsUser", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        // The ContentResolver writes and call, Activity.setResult and the BroadcastReceiver result
        // setters also carry just ComponentStartInvoker. ContentResolver.query, further down, uses
        // a different key set.
        entriesById.put(10972, new HookConfigEntry(10972, "android.content.ContentResolver.insert", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11073, new HookConfigEntry(11073, "android.content.ContentResolver.bulkInsert", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(10971, new HookConfigEntry(10971, "android.content.ContentResolver.update", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11072, new HookConfigEntry(11072, "android.content.ContentResolver.call", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11071, new HookConfigEntry(11071, "android.app.Activity.setResult", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11070, new HookConfigEntry(11070, "android.content.BroadcastReceiver.setResultExtras", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        entriesById.put(11069, new HookConfigEntry(11069, "android.content.BroadcastReceiver.setResult", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "around"));
        // The provider-side and service-side callbacks switch to "before" while keeping the single
        // ComponentStartInvoker key.
        entriesById.put(11068, new HookConfigEntry(11068, "android.content.ContentProvider.query", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "before"));
        entriesById.put(11067, new HookConfigEntry(11067, "android.content.ContentProvider.call", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "before"));
        entriesById.put(11066, new HookConfigEntry(11066, "android.content.ContentProvider.applyBatch", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "before"));
        entriesById.put(11065, new HookConfigEntry(11065, "android.app.Service.onBind", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "before"));
        entriesById.put(11064, new HookConfigEntry(11064, "android.content.ServiceConnection.onServiceConnected", "",
                "", new String[]{}, new String[]{"-6267612998153757685"}, "before"));
        // The subscriber, line and voicemail number getters carry the categories "network" and
        // "device_info". They resolve to TelephonyInvoker, SystemApiInvoker and
        // ActivityResultInvoker, without KShieldSystemApiActionInvoker.
        entriesById.put(10346, new HookConfigEntry(10346, "android.telephony.TelephonyManager.getSubscriberId", "",
                "", new String[]{"network", "device_info"}, new String[]{"1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10333, new HookConfigEntry(10333, "android.telephony.TelephonyManager.getLine1Number", "",
                "", new String[]{"network", "device_info"}, new String[]{"1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10347, new HookConfigEntry(10347, "android.telephony.TelephonyManager.getVoiceMailNumber", "",
                "", new String[]{"network", "device_info"}, new String[]{"1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10251, new HookConfigEntry(10251, "android.telecom.TelecomManager.getLine1Number", "",
                "", new String[]{"network", "device_info"}, new String[]{"1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // getNetworkType has only the "network" category and the same three keys.
        entriesById.put(10339, new HookConfigEntry(10339, "android.telephony.TelephonyManager.getNetworkType", "",
                "", new String[]{"network"}, new String[]{"1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // The two sensor list getters carry the "motion" category with the TelephonyInvoker key
        // set.
        entriesById.put(10073, new HookConfigEntry(10073, "android.hardware.SensorManager.getSensorList", "",
                "", new String[]{"motion"}, new String[]{"1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10071, new HookConfigEntry(10071, "android.hardware.SensorManager.getDefaultSensor", "",
                "", new String[]{"motion"}, new String[]{"1341532595983268394", "-1089009759877283926", "-2308188677860475076"}, "around"));
        // Ids 300000 to 300004 have the tag "hb", the label "Hybrid", a single DialogInvoker key
        // and "before".
        entriesById.put(300000, new HookConfigEntry(300000, "android.app.Dialog.show", "hb",
                "Hybrid", new String[]{}, new String[]{"-7429938309886356696"}, "before"));
        entriesById.put(300001, new HookConfigEntry(300001, ".", "hb",
                "Hybrid", new String[]{}, new String[]{"-7429938309886356696"}, "before"));
        entriesById.put(300002, new HookConfigEntry(300002, ".", "hb",
                "Hybrid", new String[]{}, new String[]{"-7429938309886356696"}, "before"));
        entriesById.put(300003, new HookConfigEntry(300003, "com.lynx.jsbridge.CallbackImpl.invoke", "hb",
                "Hybrid", new String[]{}, new String[]{"-7429938309886356696"}, "before"));
        entriesById.put(300004, new HookConfigEntry(300004, "com.lynx.tasm.LynxTemplateRender.dispatchOnPageStart", "hb",
                "Hybrid", new String[]{}, new String[]{"-7429938309886356696"}, "before"));
        // The permission requests resolve to PermissionPopUpActionInvoker, SystemApiInvoker and
        // ActivityResultInvoker with "around". The matching result callbacks carry only
        // PermissionPopUpActionInvoker, with "before".
        entriesById.put(10018, new HookConfigEntry(10018, "android.app.Activity.requestPermissions", "",
                "", new String[]{}, new String[]{"-1516358764934429257", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(11051, new HookConfigEntry(11051, "android.app.Activity.onRequestPermissionsResult", "",
                "", new String[]{}, new String[]{"-1516358764934429257"}, "before"));
        entriesById.put(10060, new HookConfigEntry(10060, "android.app.Fragment.requestPermissions", "",
                "", new String[]{}, new String[]{"-1516358764934429257", "-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(11052, new HookConfigEntry(11052, "android.app.Fragment.onRequestPermissionsResult", "",
                "", new String[]{}, new String[]{"-1516358764934429257"}, "before"));
        // From here to the SMS retriever entries, each entry carries exactly the SystemApiInvoker
        // and ActivityResultInvoker keys, with "around" and an empty tag, label and category
        // array. So each resolves to the same two shared objects.
        entriesById.put(11025, new HookConfigEntry(11025, "android.webkit.CookieManager.setCookie", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // Memory, package-info and intent-query calls follow. These PackageManager members have
        // two keys, while the installed-package queries near the top of the system block have
        // three.
        entriesById.put(10024, new HookConfigEntry(10024, "android.app.ActivityManager.getMemoryInfo", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10045, new HookConfigEntry(10045, "android.content.pm.PackageManager.getApplicationInfo", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10058, new HookConfigEntry(10058, "android.content.pm.PackageManager.queryIntentActivityOptions", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10056, new HookConfigEntry(10056, "android.content.pm.PackageManager.getPackagesHoldingPermissions", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10059, new HookConfigEntry(10059, "android.content.pm.PackageManager.resolveActivityAsUser", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The StatFs getters are spread across this run. The int and long variants of the block
        // counts and sizes each get their own id.
        entriesById.put(10242, new HookConfigEntry(10242, "android.os.StatFs.getBlockSizeLong", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10240, new HookConfigEntry(10240, "android.os.StatFs.getBlockCountLong", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10369, new HookConfigEntry(10369, "com.android.webview.chromium.a.setCookie", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10368, new HookConfigEntry(10368, "com.android.webview.chromium.a.getCookie", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // Thread.getAllStackTraces is a plain Java member. The entry only names it, and nothing in
        // this class inspects the name string.
        entriesById.put(10387, new HookConfigEntry(10387, "java.lang.Thread.getAllStackTraces", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10361, new HookConfigEntry(10361, "android.view.WindowManager.getDefaultDisplay", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The Health Connect client calls are interleaved with telephony entries in no numeric
        // order. Lookup is by id, so the interleaving has no effect.
        entriesById.put(10379, new HookConfigEntry(10379, "androidx.health.connect.client.HealthConnectClient.getChanges", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10376, new HookConfigEntry(10376, "androidx.health.connect.client.HealthConnectClient.aggregateGroupByDuration", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10057, new HookConfigEntry(10057, "android.content.pm.PackageManager.queryIntentActivities", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10378, new HookConfigEntry(10378, "androidx.health.connect.client.HealthConnectClient.deleteRecords", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The SIM carrier, operator and country getters here have no categories and no
        // TelephonyInvoker key, unlike the subscriber and line number getters.
        entriesById.put(10340, new HookConfigEntry(10340, "android.telephony.TelephonyManager.getSimCarrierId", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10344, new HookConfigEntry(10344, "android.telephony.TelephonyManager.getSimOperatorName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10380, new HookConfigEntry(10380, "androidx.health.connect.client.HealthConnectClient.insertRecords", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10313, new HookConfigEntry(10313, "android.telephony.SubscriptionInfo.getNumber", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10341, new HookConfigEntry(10341, "android.telephony.TelephonyManager.getSimCarrierIdName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10375, new HookConfigEntry(10375, "androidx.health.connect.client.HealthConnectClient.aggregate", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10377, new HookConfigEntry(10377, "androidx.health.connect.client.HealthConnectClient.aggregateGroupByPeriod", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10381, new HookConfigEntry(10381, "androidx.health.connect.client.HealthConnectClient.readRecord", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10318, new HookConfigEntry(10318, "android.telephony.SubscriptionManager.getAccessibleSubscriptionInfoList", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10382, new HookConfigEntry(10382, "androidx.health.connect.client.HealthConnectClient.updateRecords", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10327, new HookConfigEntry(10327, "android.telephony.TelephonyManager.getCarrierIdFromSimMccMnc", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10360, new HookConfigEntry(10360, "android.view.WindowManager.getCurrentWindowMetrics", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // Reflection through Method.invoke is listed like any other member, with the same two
        // keys.
        entriesById.put(10385, new HookConfigEntry(10385, "java.lang.reflect.Method.invoke", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10084, new HookConfigEntry(10084, "android.content.ClipboardManager.setPrimaryClip", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The androidx Fragment and ActivityCompat permission requests use only these two keys.
        // The android.app Activity and Fragment requests also carry PermissionPopUpActionInvoker;
        // each id keeps its own list.
        entriesById.put(10374, new HookConfigEntry(10374, "androidx.fragment.app.Fragment.requestPermissions", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10356, new HookConfigEntry(10356, "android.view.accessibility.AccessibilityManager.getInstalledAccessibilityServiceList", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10342, new HookConfigEntry(10342, "android.telephony.TelephonyManager.getSimCountryIso", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10239, new HookConfigEntry(10239, "android.os.StatFs.getBlockCount", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10355, new HookConfigEntry(10355, "android.view.accessibility.AccessibilityManager.getEnabledAccessibilityServiceList", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10238, new HookConfigEntry(10238, "android.os.StatFs.getAvailableBlocks", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10388, new HookConfigEntry(10388, "java.util.Locale.getCountry", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10241, new HookConfigEntry(10241, "android.os.StatFs.getBlockSize", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10372, new HookConfigEntry(10372, "androidx.core.app.ActivityCompat.requestPermissions", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The WebView permission and geolocation prompts, and the grant, deny and callback calls,
        // are each listed separately with the two keys.
        entriesById.put(10367, new HookConfigEntry(10367, "android.webkit.WebChromeClient.onPermissionRequest", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10365, new HookConfigEntry(10365, "android.webkit.PermissionRequest.grant", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10364, new HookConfigEntry(10364, "android.webkit.PermissionRequest.deny", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10359, new HookConfigEntry(10359, "android.view.View.getDrawingCache", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10331, new HookConfigEntry(10331, "android.telephony.TelephonyManager.getEsn", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10362, new HookConfigEntry(10362, "android.webkit.CookieManager.getCookie", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // ContentResolver.query carries these two keys, not the ComponentStartInvoker key used by
        // the ContentResolver write entries.
        entriesById.put(10099, new HookConfigEntry(10099, "android.content.ContentResolver.query", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10338, new HookConfigEntry(10338, "android.telephony.TelephonyManager.getNetworkOperatorName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10336, new HookConfigEntry(10336, "android.telephony.TelephonyManager.getNetworkCountryIso", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10337, new HookConfigEntry(10337, "android.telephony.TelephonyManager.getNetworkOperator", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10343, new HookConfigEntry(10343, "android.telephony.TelephonyManager.getSimOperator", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10055, new HookConfigEntry(10055, "android.content.pm.PackageManager.getPackagesForUid", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10366, new HookConfigEntry(10366, "android.webkit.WebChromeClient.onGeolocationPermissionsShowPrompt", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10363, new HookConfigEntry(10363, "android.webkit.GeolocationPermissions$Callback.invoke", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // Clipboard writes and clears use the two-key set, while the clipboard reads carry
        // PNSBackgroundActionInvoker as well.
        entriesById.put(10086, new HookConfigEntry(10086, "android.text.ClipboardManager.setText", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10083, new HookConfigEntry(10083, "android.content.ClipboardManager.clearPrimaryClip", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10085, new HookConfigEntry(10085, "android.content.ClipboardManager.setText", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10311, new HookConfigEntry(10311, "android.telephony.SubscriptionInfo.getMnc", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10309, new HookConfigEntry(10309, "android.telephony.SubscriptionInfo.getMcc", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10325, new HookConfigEntry(10325, "android.telephony.SubscriptionManager.getPhoneNumber", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // UserManager checks and the SubscriptionManager list and lookup queries follow with the
        // same two keys.
        entriesById.put(10244, new HookConfigEntry(10244, "android.os.UserManager.isUserUnlocked", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10323, new HookConfigEntry(10323, "android.telephony.SubscriptionManager.getOpportunisticSubscriptions", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10324, new HookConfigEntry(10324, "android.telephony.SubscriptionManager.getSubscriptionsInGroup", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10321, new HookConfigEntry(10321, "android.telephony.SubscriptionManager.getActiveSubscriptionInfoList", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10320, new HookConfigEntry(10320, "android.telephony.SubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10322, new HookConfigEntry(10322, "android.telephony.SubscriptionManager.getCompleteActiveSubscriptionInfoList", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10319, new HookConfigEntry(10319, "android.telephony.SubscriptionManager.getActiveSubscriptionInfo", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The AccountManager queries, user data, token and password calls are spread over several
        // places in this run, each with its own id.
        entriesById.put(10006, new HookConfigEntry(10006, "android.accounts.AccountManager.getAccounts", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10008, new HookConfigEntry(10008, "android.accounts.AccountManager.getAccountsByType", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10009, new HookConfigEntry(10009, "android.accounts.AccountManager.getAccountsByTypeAndFeatures", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The ConnectivityManager, LinkProperties and InetAddress lookups use the two-key set. The
        // Inet4Address and Inet6Address getters near the top carry three keys instead.
        entriesById.put(10207, new HookConfigEntry(10207, "android.net.ConnectivityManager.getLinkProperties", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10208, new HookConfigEntry(10208, "android.net.ConnectivityManager.getNetworkCapabilities", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10212, new HookConfigEntry(10212, "android.net.ConnectivityManager.getActiveNetworkInfo", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10213, new HookConfigEntry(10213, "android.net.ConnectivityManager.getNetworkInfo", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10011, new HookConfigEntry(10011, "android.accounts.AccountManager.getUserData", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10015, new HookConfigEntry(10015, "android.accounts.AccountManager.getPassword", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10243, new HookConfigEntry(10243, "android.os.UserManager.getUserName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10202, new HookConfigEntry(10202, "android.net.LinkProperties.getLinkAddresses", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10205, new HookConfigEntry(10205, "java.net.InetAddress.getHostAddress", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10204, new HookConfigEntry(10204, "java.net.InetAddress.getAllByName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10201, new HookConfigEntry(10201, "android.net.LinkProperties.getDnsServers", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10200, new HookConfigEntry(10200, "android.net.LinkProperties.getDhcpServerAddress", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10010, new HookConfigEntry(10010, "android.accounts.AccountManager.getAccountsByTypeForPackage", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10007, new HookConfigEntry(10007, "android.accounts.AccountManager.getAccountsAsUser", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10017, new HookConfigEntry(10017, "android.accounts.AccountManager.getAuthTokenByFeatures", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10016, new HookConfigEntry(10016, "android.accounts.AccountManager.getAuthToken", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10316, new HookConfigEntry(10316, "android.telephony.SubscriptionInfo.getCountryIso", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The three SmsManager send methods have separate ids. The non-persisting variant and the
        // visual voicemail SMS sends appear further down.
        entriesById.put(10307, new HookConfigEntry(10307, "android.telephony.SmsManager.sendTextMessage", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10306, new HookConfigEntry(10306, "android.telephony.SmsManager.sendMultipartTextMessage", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10305, new HookConfigEntry(10305, "android.telephony.SmsManager.sendDataMessage", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // Signal strength, bandwidth, frequency and RSSI getters follow, then the NetworkInfo and
        // NetworkCapabilities getters, each with the two keys.
        entriesById.put(10303, new HookConfigEntry(10303, "android.telephony.CellInfo.getCellSignalStrength", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10261, new HookConfigEntry(10261, "android.telephony.CellIdentityLte.getBandwidth", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10229, new HookConfigEntry(10229, "android.net.wifi.WifiInfo.getFrequency", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10228, new HookConfigEntry(10228, "android.net.wifi.WifiInfo.getRssi", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10218, new HookConfigEntry(10218, "android.net.NetworkInfo.getExtraInfo", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10217, new HookConfigEntry(10217, "android.net.NetworkInfo.getTypeName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10216, new HookConfigEntry(10216, "android.net.NetworkInfo.getType", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10215, new HookConfigEntry(10215, "android.net.NetworkInfo.getSubtypeName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10214, new HookConfigEntry(10214, "android.net.NetworkInfo.getSubtype", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10211, new HookConfigEntry(10211, "android.net.NetworkCapabilities.getSignalStrength", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10210, new HookConfigEntry(10210, "android.net.NetworkCapabilities.getLinkUpstreamBandwidthKbps", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10209, new HookConfigEntry(10209, "android.net.NetworkCapabilities.getLinkDownstreamBandwidthKbps", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10203, new HookConfigEntry(10203, "java.net.InetAddress.getAddress", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // Sensor enumeration and the Sensor attribute getters carry no category. getSensorList and
        // getDefaultSensor carry "motion" and the TelephonyInvoker key.
        entriesById.put(10074, new HookConfigEntry(10074, "android.hardware.SensorManager.getSensors", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10072, new HookConfigEntry(10072, "android.hardware.SensorManager.getDynamicSensorList", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10070, new HookConfigEntry(10070, "android.hardware.Sensor.getType", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10069, new HookConfigEntry(10069, "android.hardware.Sensor.getStringType", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10068, new HookConfigEntry(10068, "android.hardware.Sensor.getPower", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10067, new HookConfigEntry(10067, "android.hardware.Sensor.getName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10054, new HookConfigEntry(10054, "android.content.pm.PackageManager.getPackageInfo", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The ComponentName accessors and the AccountManager password and account-adding calls,
        // all with the two keys.
        entriesById.put(10026, new HookConfigEntry(10026, "android.content.ComponentName.getPackageName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10025, new HookConfigEntry(10025, "android.content.ComponentName.getClassName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10014, new HookConfigEntry(10014, "android.accounts.AccountManager.setPassword", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10013, new HookConfigEntry(10013, "android.accounts.AccountManager.clearPassword", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10005, new HookConfigEntry(10005, "android.accounts.AccountManager.addAccountExplicitly", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10004, new HookConfigEntry(10004, "android.accounts.AccountManager.addAccount", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // Account.name and Account.type are fields of Account and are listed the same way as
        // methods.
        entriesById.put(10002, new HookConfigEntry(10002, "android.accounts.Account.name", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10003, new HookConfigEntry(10003, "android.accounts.Account.type", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10928, new HookConfigEntry(10928, "android.accounts.AccountManager.getAccountsForPackage", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10879, new HookConfigEntry(10879, "android.accounts.AccountManager.getPackagesAndVisibilityForAccount", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The MemoryInfo, RunningAppProcessInfo and RunningServiceInfo entries write the nested
        // class after a dot, whereas entries such as Settings$Secure use a dollar sign. Each
        // string is stored exactly as written.
        entriesById.put(10019, new HookConfigEntry(10019, "android.app.ActivityManager.MemoryInfo.advertisedMem", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10020, new HookConfigEntry(10020, "android.app.ActivityManager.MemoryInfo.availMem", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10021, new HookConfigEntry(10021, "android.app.ActivityManager.MemoryInfo.lowMemory", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10022, new HookConfigEntry(10022, "android.app.ActivityManager.MemoryInfo.threshold", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10023, new HookConfigEntry(10023, "android.app.ActivityManager.MemoryInfo.totalMem", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10027, new HookConfigEntry(10027, "android.app.ActivityManager.RunningAppProcessInfo.pkgList", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10028, new HookConfigEntry(10028, "android.app.ActivityManager.RunningServiceInfo.clientPackage", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // StorageStatsManager queries follow, then the clipboard and ClipData writes, all with the
        // two keys.
        entriesById.put(10913, new HookConfigEntry(10913, "android.app.usage.StorageStatsManager.queryExternalStatsForUser", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10910, new HookConfigEntry(10910, "android.app.usage.StorageStatsManager.queryStatsForPackage", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10911, new HookConfigEntry(10911, "android.app.usage.StorageStatsManager.queryStatsForUid", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10912, new HookConfigEntry(10912, "android.app.usage.StorageStatsManager.queryStatsForUser", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10824, new HookConfigEntry(10824, "android.content.ClipboardManager.setPrimaryClipAsPackage", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10834, new HookConfigEntry(10834, "android.content.ClipData.addItem", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10836, new HookConfigEntry(10836, "android.content.ClipData.setItemAt", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The ApplicationInfo directory and library fields, then packageName on PackageInfo and
        // PackageItemInfo, are field entries with the two keys.
        entriesById.put(10035, new HookConfigEntry(10035, "android.content.pm.ApplicationInfo.dataDir", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10036, new HookConfigEntry(10036, "android.content.pm.ApplicationInfo.deviceProtectedDataDir", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10041, new HookConfigEntry(10041, "android.content.pm.ApplicationInfo.nativeLibraryDir", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10037, new HookConfigEntry(10037, "android.content.pm.ApplicationInfo.publicSourceDir", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10042, new HookConfigEntry(10042, "android.content.pm.ApplicationInfo.sharedLibraryFiles", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10038, new HookConfigEntry(10038, "android.content.pm.ApplicationInfo.sourceDir", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10039, new HookConfigEntry(10039, "android.content.pm.ApplicationInfo.splitPublicSourceDirs", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10040, new HookConfigEntry(10040, "android.content.pm.ApplicationInfo.splitSourceDirs", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10049, new HookConfigEntry(10049, "android.content.pm.PackageInfo.packageName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10044, new HookConfigEntry(10044, "android.content.pm.PackageItemInfo.packageName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The Address country and phone getters use two keys, while Address latitude and longitude
        // carry four.
        entriesById.put(10895, new HookConfigEntry(10895, "android.location.Address.getCountryCode", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10896, new HookConfigEntry(10896, "android.location.Address.getCountryName", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10878, new HookConfigEntry(10878, "android.location.Address.getPhone", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10234, new HookConfigEntry(10234, "android.net.wifi.ScanResult.channelWidth", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10235, new HookConfigEntry(10235, "android.net.wifi.ScanResult.frequency", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // getDhcpInfo itself has two keys, while the DhcpInfo field entries near the top have
        // three.
        entriesById.put(10974, new HookConfigEntry(10974, "android.net.wifi.WifiManager.getDhcpInfo", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10883, new HookConfigEntry(10883, "android.os.BatteryManager.getIntProperty", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10884, new HookConfigEntry(10884, "android.os.BatteryManager.getLongProperty", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The Build and Build$VERSION constants are field entries with the two keys. Build.SERIAL,
        // earlier, carries four keys and a category.
        entriesById.put(10954, new HookConfigEntry(10954, "android.os.Build.BOARD", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10955, new HookConfigEntry(10955, "android.os.Build.BRAND", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10956, new HookConfigEntry(10956, "android.os.Build.CPU_ABI", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10958, new HookConfigEntry(10958, "android.os.Build.FIRST_SDK_INT", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10959, new HookConfigEntry(10959, "android.os.Build.MODEL", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10960, new HookConfigEntry(10960, "android.os.Build.SUPPORTED_ABIS", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10964, new HookConfigEntry(10964, "android.os.Build$VERSION.BASE_OS", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10961, new HookConfigEntry(10961, "android.os.Build$VERSION.RELEASE", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10962, new HookConfigEntry(10962, "android.os.Build$VERSION.SDK", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10963, new HookConfigEntry(10963, "android.os.Build$VERSION.SDK_INT", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The remaining StatFs size getters, in the long and byte forms.
        entriesById.put(10888, new HookConfigEntry(10888, "android.os.StatFs.getAvailableBlocksLong", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10889, new HookConfigEntry(10889, "android.os.StatFs.getAvailableBytes", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10886, new HookConfigEntry(10886, "android.os.StatFs.getFreeBlocks", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10887, new HookConfigEntry(10887, "android.os.StatFs.getFreeBlocksLong", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10885, new HookConfigEntry(10885, "android.os.StatFs.getFreeBytes", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10890, new HookConfigEntry(10890, "android.os.StatFs.getTotalBytes", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // Settings$Global.getString has only the two keys, while Settings$Secure and
        // Settings$System carry four keys and a "device_info" category.
        entriesById.put(10982, new HookConfigEntry(10982, "android.provider.Settings$Global.getString", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The telecom address and voicemail getters, the ServiceState getters, then the
        // TelephonyManager type and config getters.
        entriesById.put(10923, new HookConfigEntry(10923, "android.telecom.PhoneAccount.getAddress", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10927, new HookConfigEntry(10927, "android.telecom.PhoneAccount.getSubscriptionAddress", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10926, new HookConfigEntry(10926, "android.telecom.TelecomManager.getVoiceMailNumber", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10922, new HookConfigEntry(10922, "android.telephony.ServiceState.getCellBandwidths", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10919, new HookConfigEntry(10919, "android.telephony.ServiceState.getNetworkType", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The text and visual voicemail SMS sends, including a member of an internal telephony
        // class.
        entriesById.put(10891, new HookConfigEntry(10891, "android.telephony.SmsManager.sendTextMessageWithoutPersisting", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10983, new HookConfigEntry(10983, "android.telephony.TelephonyManager.getCarrierConfig", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10908, new HookConfigEntry(10908, "android.telephony.TelephonyManager.getDataNetworkType", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10924, new HookConfigEntry(10924, "android.telephony.TelephonyManager.getMsisdn", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10907, new HookConfigEntry(10907, "android.telephony.TelephonyManager.getPhoneType", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10909, new HookConfigEntry(10909, "android.telephony.TelephonyManager.getVoiceNetworkType", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10965, new HookConfigEntry(10965, "android.telephony.TelephonyManager.sendVisualVoicemailSms", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10966, new HookConfigEntry(10966, "android.telephony.TelephonyManager.sendVisualVoicemailSmsForSubscriber", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10967, new HookConfigEntry(10967, "com.android.internal.telephony.IccSmsInterfaceManager.sendText", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The two SMS retriever client calls end the two-key run.
        entriesById.put(10817, new HookConfigEntry(10817, "com.google.android.gms.auth.api.phone.SmsRetrieverClient.startSmsRetriever", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        entriesById.put(10818, new HookConfigEntry(10818, "com.google.android.gms.auth.api.phone.SmsRetrieverClient.startSmsUserConsent", "",
                "", new String[]{}, new String[]{"-1089009759877283926", "-2308188677860475076"}, "around"));
        // The third-party SDK entries carry the single ThirdPartySdkInvoker key with "around".
        // Each resolves to a one-element array holding the shared ThirdPartySdkInvoker.
        entriesById.put(11028, new HookConfigEntry(11028, "com.facebook.FacebookSdk.setDataProcessingOptions", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11035, new HookConfigEntry(11035, "com.google.firebase.analytics.FirebaseAnalytics.setUserId", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11037, new HookConfigEntry(11037, "com.google.firebase.analytics.FirebaseAnalytics.setUserProperty", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        // Analytics and attribution setters and event logging from two SDKs are listed one id
        // each, interleaved out of numeric order.
        entriesById.put(11031, new HookConfigEntry(11031, "com.appsflyer.AppsFlyerLib.setCollectOaid", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11030, new HookConfigEntry(11030, "com.appsflyer.AppsFlyerLib.setCollectIMEI", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11029, new HookConfigEntry(11029, "com.appsflyer.AppsFlyerLib.logEvent", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11036, new HookConfigEntry(11036, "com.google.firebase.analytics.FirebaseAnalytics.setAnalyticsCollectionEnabled", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11034, new HookConfigEntry(11034, "com.google.firebase.analytics.FirebaseAnalytics.logEvent", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11038, new HookConfigEntry(11038, "com.google.firebase.messaging.FirebaseMessaging.setDeliveryMetricsExportToBigQuery", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11032, new HookConfigEntry(11032, "com.appsflyer.AppsFlyerLib.setConsentData", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11033, new HookConfigEntry(11033, "com.appsflyer.AppsFlyerLib.setAdditionalData", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        // The map calls, ad-measurement events and consent setters use the same single key. The
        // ids from 11510 to 11528 skip values, and the map does not need them to be contiguous.
        entriesById.put(11055, new HookConfigEntry(11055, "com.google.android.gms.maps.GoogleMap.addCircle", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11056, new HookConfigEntry(11056, "com.iab.omid.library.bytedance1.adsession.media.MediaEvents.start", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11057, new HookConfigEntry(11057, "com.iab.omid.library.bytedance1.adsession.AdEvents.loaded", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11060, new HookConfigEntry(11060, "com.google.firebase.analytics.FirebaseAnalytics.setConsent", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11419, new HookConfigEntry(11419, "com.appsflyer.AppsFlyerConsent$Companion.forGDPRUser", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11510, new HookConfigEntry(11510, "com.appsflyer.AppsFlyerLib.setCollectAndroidID", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11512, new HookConfigEntry(11512, "com.google.android.gms.maps.model.Marker.setPosition", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11516, new HookConfigEntry(11516, "com.google.android.gms.maps.GoogleMap.moveCamera", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11518, new HookConfigEntry(11518, "com.google.android.gms.maps.GoogleMap.animateCamera", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11520, new HookConfigEntry(11520, "com.google.android.gms.maps.model.MarkerOptions.position", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11521, new HookConfigEntry(11521, "com.google.android.gms.maps.Projection.toScreenLocation", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11522, new HookConfigEntry(11522, "com.google.android.gms.maps.model.LatLngBounds.contains", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11523, new HookConfigEntry(11523, "com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11525, new HookConfigEntry(11525, "com.google.android.gms.maps.SupportMapFragment.newInstance", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11526, new HookConfigEntry(11526, "com.google.android.gms.maps.model.CircleOptions.center", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11527, new HookConfigEntry(11527, "com.google.android.gms.maps.model.LatLngBounds$Builder.include", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        entriesById.put(11528, new HookConfigEntry(11528, "com.google.android.gms.maps.GoogleMap.addMarker", "",
                "", new String[]{}, new String[]{"5769144783956059643"}, "around"));
        // The last run carries only the ActivityResultInvoker key: location settings resolution,
        // companion device association, biometric prompts, credential managers, VPN preparation,
        // in-app review and update flows, and sign-in intents.
        entriesById.put(11544, new HookConfigEntry(11544, "com.google.android.gms.location.SettingsClient.checkLocationSettings", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11545, new HookConfigEntry(11545, "com.google.android.gms.common.api.ResolvableApiException.startResolutionForResult", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11546, new HookConfigEntry(11546, "com.google.android.gms.common.api.Status.startResolutionForResult", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11547, new HookConfigEntry(11547, "com.google.android.gms.common.ConnectionResult.startResolutionForResult", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        // The android and androidx variants of BiometricPrompt and CredentialManager have separate
        // ids. So do the sync and async CredentialManager methods.
        entriesById.put(11548, new HookConfigEntry(11548, "android.companion.CompanionDeviceManager.associate", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11549, new HookConfigEntry(11549, "androidx.biometric.BiometricPrompt.authenticate", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11550, new HookConfigEntry(11550, "android.hardware.biometrics.BiometricPrompt.authenticate", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11551, new HookConfigEntry(11551, "androidx.credentials.CredentialManager.getCredential", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11552, new HookConfigEntry(11552, "androidx.credentials.CredentialManager.getCredentialAsync", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11553, new HookConfigEntry(11553, "androidx.credentials.CredentialManager.createCredential", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11554, new HookConfigEntry(11554, "androidx.credentials.CredentialManager.createCredentialAsync", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11555, new HookConfigEntry(11555, "android.credentials.CredentialManager.getCredential", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11556, new HookConfigEntry(11556, "android.credentials.CredentialManager.createCredential", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11557, new HookConfigEntry(11557, "android.net.VpnService.prepare", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        // The review, update and sign-in entries close the table with consecutive ids from 11558
        // to 11564.
        entriesById.put(11558, new HookConfigEntry(11558, "com.google.android.play.core.review.ReviewManager.launchReviewFlow", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11559, new HookConfigEntry(11559, "com.google.android.play.core.appupdate.AppUpdateManager.startUpdateFlow", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11560, new HookConfigEntry(11560, "com.google.android.play.core.appupdate.AppUpdateManager.startUpdateFlowForResult", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11561, new HookConfigEntry(11561, "com.google.android.gms.auth.api.signin.GoogleSignInClient.getSignInIntent", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11562, new HookConfigEntry(11562, "com.google.android.gms.auth.api.signin.GoogleSignInApi.getSignInIntent", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        entriesById.put(11563, new HookConfigEntry(11563, "com.google.android.gms.auth.api.identity.SignInClient.beginSignIn", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));
        // Last entry. The map holds 464 entries if every id is distinct, since a repeated id would
        // overwrite an entry rather than add one.
        entriesById.put(11564, new HookConfigEntry(11564, "com.google.android.gms.auth.api.identity.SignInClient.getSignInIntent", "",
                "", new String[]{}, new String[]{"-2308188677860475076"}, "around"));

        // Resolve each entry's invoker keys to the registered invoker instances
        for (HookConfigEntry entry : entriesById.values()) {
            // invokerKeys is read here before it is cleared below. The loop relies on each entry
            // arriving with its key array set, which holds because every entry was built by this
            // call.
            String[] invokerKeys = entry.invokerKeys;
            // One slot per key. None of the entries above has an empty key array; the shortest has
            // one key, giving a one-element array.
            HookInvoker[] invokers = new HookInvoker[invokerKeys.length];
            // Keys resolve in array order, so invokers[i] corresponds to invokerKeys[i]. For
            // example, entry 998 lists the EditTextInvoker key and then the TextViewInvoker key,
            // so it resolves to [EditTextInvoker, TextViewInvoker].
            for (int i = 0, n = invokerKeys.length; i < n; i++) {
                // A key missing from invokersByKey yields null in that slot instead of an
                // exception. Each of the sixteen key strings used above is registered in
                // initInvokers, so after a completed initInvokers no slot is null.
                invokers[i] = invokersByKey.get(invokerKeys[i]);
            }
            // Installs the resolved array on the entry. HookInvoker objects are shared, so one
            // instance appears in every entry that lists its key.
            entry.invokers = invokers;
            // Once cleared, the key strings are no longer reachable through the entry, and code
            // must read invokers instead. A second pass of this loop over the same entries would
            // throw a NullPointerException on invokerKeys.length.
            entry.invokerKeys = null;
        }
    }

    /**
     * Creates one instance of each of the sixteen invoker classes, registers each under its key,
     * and replaces the whole map. Calling it again creates new instances, but already-resolved
     * entries keep the old ones until initApiConfigs runs again, so the two must be called in that
     * order.
     */
    public static void initInvokers() {
        // HashMap rounds a capacity of 16 to a 16-slot table with a resize threshold of 12 at the
        // default load factor. The sixteen puts below therefore trigger one resize, to 32 slots.
        invokersByKey = new HashMap<>(16);
        // The first three keys serve the network entries. This key and the next appear in the
        // 400000-range entries, and the third appears in the propagate entries.
        invokersByKey.put("6399108190750172076", new NetworkInvoker());
        invokersByKey.put("3045288484119911579", new KShieldNetworkActionInvoker());
        invokersByKey.put("5104064429945101381", new NetworkPropagateInvoker());
        // Keys for the two text getter entries, 998 and 999, in the order those entries list them.
        invokersByKey.put("8776799120278443433", new EditTextInvoker());
        invokersByKey.put("7439605704018119864", new TextViewInvoker());
        // The KShieldSystemApiActionInvoker, PNSBeforeConsentActionInvoker and
        // PNSBackgroundActionInvoker keys, which lead most system API entries above in varying
        // combinations.
        invokersByKey.put("-2500605437669296322", new KShieldSystemApiActionInvoker());
        invokersByKey.put("-794356015723542660", new PNSBeforeConsentActionInvoker());
        invokersByKey.put("-8336338605103744317", new PNSBackgroundActionInvoker());
        // Registered for the two Fragment visibility entries only.
        invokersByKey.put("6874342944401051481", new FragmentVisibilityInvoker());
        // Used by the activity start, service, broadcast, ContentResolver write and provider
        // callback entries, and by ContentResolver.applyBatch.
        invokersByKey.put("-6267612998153757685", new ComponentStartInvoker());
        // The TelephonyInvoker key, found in the device identifier, Wi-Fi, advertising id,
        // subscriber number and sensor list entries.
        invokersByKey.put("1341532595983268394", new TelephonyInvoker());
        // The DialogInvoker key, shared by the activity start entries and the 300000-range
        // entries.
        invokersByKey.put("-7429938309886356696", new DialogInvoker());
        // Appears only in the four permission request and result entries for android.app.Activity
        // and android.app.Fragment.
        invokersByKey.put("-1516358764934429257", new PermissionPopUpActionInvoker());
        // The SystemApiInvoker key, together with the ActivityResultInvoker key below, is the most
        // widely listed. ActivityResultInvoker also stands alone in the final run of entries.
        invokersByKey.put("-1089009759877283926", new SystemApiInvoker());
        // The ThirdPartySdkInvoker key, used only by the SDK entries that come just before the
        // final ActivityResultInvoker-only run.
        invokersByKey.put("5769144783956059643", new ThirdPartySdkInvoker());
        invokersByKey.put("-2308188677860475076", new ActivityResultInvoker());
    }
}
