/*
 * Coroutine body that scans a list of room JSON strings and collects the host part of each room's
 * main stream URL into a JSONArray, then logs how many hosts it found. For each entry it reads
 * options.default_quality.sdk_key and uses that key to pick the quality entry under
 * stream_data.data. From that entry's main object it takes the URL named by
 * sdk_params.SuggestFormat, falling back to flv. A JSONException in one entry drops only that
 * entry, and the count is logged only when at least one host was found.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DebugInfo(c = "com.bytedance.android.livesdk.live.listprovider.DrawRoomListProvider$preCheckDNSStatus$1", f = "DrawRoomListProvider.kt", l = {}, m = "invokeSuspend")
public final class PreCheckDnsStatusTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Each element is the JSON text of one room.
    public final ArrayList<String> urls;

    public PreCheckDnsStatusTask(final ArrayList<String> urls, Continuation<? super PreCheckDnsStatusTask> continuation) {
        super(2, continuation);
        this.urls = urls;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreCheckDnsStatusTask(this.urls, (Continuation<? super PreCheckDnsStatusTask>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PreCheckDnsStatusTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        JSONObject options;
        JSONObject defaultQuality;
        TraceLogger.begin("DrawRoomListProvider@3742.preCheckDNSStatus$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        JSONArray hosts = new JSONArray();
        for (String item : this.urls) {
            // This is break, not continue, so entries after the first null or empty one are never
            // read. For example, the list [a, "", b] checks only a.
            if (TextUtils.isEmpty(item)) {
                break;
            }
            // A parse or lookup failure inside this block discards only the current entry, and the
            // loop moves on to the next one.
            try {
                JSONObject room = new JSONObject(item);
                String sdkKey;
                // All three levels must exist, or sdkKey stays null and the entry adds nothing.
                // The assignments inside the condition run left to right, so options is set before
                // default_quality is read from it.
                if (room.has("options") && (options = JSONObjectProtectorUtils.getJSONObject(room, "options")).has("default_quality") && (defaultQuality = JSONObjectProtectorUtils.getJSONObject(options, "default_quality")).has("sdk_key")) {
                    sdkKey = defaultQuality.optString("sdk_key");
                } else {
                    sdkKey = null;
                }
                // stream_data holds JSON as a string, so it is parsed again instead of being read
                // as an object.
                if (!TextUtils.isEmpty(sdkKey) && room.has("stream_data")) {
                    JSONObject streamData = new JSONObject(room.optString("stream_data"));
                    if (streamData.has("data")) {
                        JSONObject data = JSONObjectProtectorUtils.getJSONObject(streamData, "data");
                        if (data.has(sdkKey)) {
                            // The quality entry is looked up by the sdk_key value itself, so an
                            // sdk_key of "hd" reads data.hd.main.
                            JSONObject qualityData = JSONObjectProtectorUtils.getJSONObject(data, sdkKey);
                            if (qualityData.has("main")) {
                                JSONObject main = JSONObjectProtectorUtils.getJSONObject(qualityData, "main");
                                if (main.has("sdk_params")) {
                                    // sdk_params is also nested JSON text and gets its own parse,
                                    // so malformed text throws and drops the entry.
                                    JSONObject sdkParams = new JSONObject(main.optString("sdk_params"));
                                    // url holds the chosen URL and stays null when main has
                                    // neither the suggested format key nor flv.
                                    ObjectRef url = new ObjectRef<>();
                                    String suggestFormat = sdkParams.optString("SuggestFormat");
                                    // Without a SuggestFormat the entry adds no host, even if main
                                    // has an flv URL.
                                    if (!TextUtils.isEmpty(suggestFormat)) {
                                        // The suggested format's URL wins, and flv is used only
                                        // when main lacks that key. For example, SuggestFormat
                                        // "hls" with only flv present picks the flv URL.
                                        if (main.has(suggestFormat)) {
                                            url.element = main.optString(suggestFormat);
                                        } else if (main.has("flv")) {
                                            url.element = main.optString("flv");
                                        }
                                        Object element = url.element;
                                        if (element != null && !TextUtils.isEmpty((CharSequence) element)) {
                                            // "scheme://host/..." split by "/" puts the host at index 2
                                            List parts = b0.LJJLIIIJL((CharSequence) url.element, new String[]{"/"}, 0, 6);
                                            // A URL that splits into fewer than three parts, such
                                            // as "a/b", adds no host.
                                            if (parts.size() > 2) {
                                                hosts.put(ListProtector.get(parts, 2));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        // Nothing is logged when no host was found. Otherwise the message carries only the count,
        // so two rooms with hosts log cnt=2.
        if (hosts.length() > 0) {
            try {
                // never runs; only keeps the JSONException handler valid
                if (false) {
                    throw (JSONException) null;
                }
                Logger13.info("DrawRoomListProvider", StringBuilderUtils.release(StringBuilderUtils.obtain().append("dns check cnt=").append(hosts.length())));
            } catch (JSONException e) {
                Logger13.error("DrawRoomListProvider", StringBuilderUtils.release(StringBuilderUtils.obtain().append("check dns status error: ").append(e)));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DrawRoomListProvider@3742.preCheckDNSStatus$1");
        return unit;
    }
}
