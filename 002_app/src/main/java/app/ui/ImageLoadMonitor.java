/*
 * Image callback bound to a SinglePhotoView. When onImageLoaded is called with false, it queues an
 * ImageLoadSuccessEvent carrying the aweme id on the provider's scheduler. reportImageLoad reads
 * source, format, decoding and duration fields from the image JSON. When debug flags allow, it
 * shows them in the view's debug text. It then sends a mob event that also includes the photo
 * index, total count and group id. The aweme and photoInfo are read from the view at call time,
 * not captured.
 */
package app.ui;

import Y.MonitorLogConsumer;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class ImageLoadMonitor implements ImageInfoCallback {
    public final SinglePhotoView state;

    public ImageLoadMonitor(SinglePhotoView singlePhotoView) {
        this.state = singlePhotoView;
    }

    @Override
    public final void onImageLoaded(boolean z, String str, JSONObject jSONObject) {
        // Nothing is reported when z is true. The aweme id is null when the view has no aweme.
        if (!z) {
            SinglePhotoView singlePhotoView = this.state;
            Aweme aweme = singlePhotoView.aweme;
            Observable3.fromCallable(new ImageLoadSuccessEvent(aweme != null ? aweme.getAid() : null, jSONObject)).subscribeOn(SchedulerProvider.getScheduler()).withHandler(new MonitorLogConsumer(4)).subscribe();
        }
    }

    @Override
    public final void reportImageLoad(JSONObject jSONObject) {
        // optInt returns 0 for a missing key, so a JSON without from still counts as coming from
        // the network.
        boolean z = jSONObject != null && jSONObject.optInt("from") == 0;
        String str = null;
        // This image_type text is what later goes out as is_heic and is_heic_format_support.
        // optString gives an empty string when the key is absent.
        String optString = jSONObject == null ? null : jSONObject.optString("image_type");
        boolean z2 = jSONObject != null && jSONObject.optInt("heic_sys_first") == 1;
        // Source label: 0 gives network, 2 gives disk, 1 gives memory, and anything else gives
        // unknown. A missing key reads as 0, so network; a null JSON gives null.
        String str2 = jSONObject == null ? null : jSONObject.optInt("from") == 0 ? "network" : jSONObject.optInt("from") == 2 ? "disk" : jSONObject.optInt("from") == 1 ? "memory" : "unknown";
        if (jSONObject != null) {
            str = jSONObject.optString("duration");
        }
        // Debug only. Writes duration, source and image type into the view's map, then refreshes
        // the debug text from that map. A null source shows as from_unknown.
        if (DebugFlags25.isEnabled()) {
            this.state.getMap().put("duration", String.valueOf(str));
            this.state.getMap().put("source", str2 == null ? "from_unknown" : str2);
            this.state.getMap().put("is_heic", String.valueOf(optString));
            this.state.getDebugTextView().setText(this.state.getOutputText());
        }
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("imageMonitorData: ").append(jSONObject));
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("from: ").append(str2).append(", duration: ").append(str).append("isImageFromNetwork: ").append(z).append(", isHeicFormatSupport: ").append(optString).append(", isHeicHardDecoded: ").append(z2));
        PhotoLoadInfo photoInfo = this.state.photoInfo;
        // The index falls back to 0 without photoInfo, and total_count falls back to 0 without an
        // aweme.
        int index = photoInfo != null ? photoInfo.index : 0;
        Aweme aweme = this.state.aweme;
        int totalCount = aweme != null ? AwemeCountChecker.getCount(aweme) : 0;
        Aweme currentAweme = this.state.aweme;
        String groupId;
        // Uses an empty group id when there is no aweme or its id is null.
        if (currentAweme == null || (groupId = currentAweme.getAid()) == null) {
            groupId = "";
        }
        EventParamMap params = new EventParamMap();
        // String fields go through String.valueOf, so a null source or duration is sent as the
        // text null. Booleans and ints are boxed. is_from_retry takes the view's loading flag.
        Pair[] pairs = new Pair[] {
                new Pair("from", String.valueOf(str2)),
                new Pair("is_heic_format_support", String.valueOf(optString)),
                new Pair("is_heic_hard_decoded", Boolean.valueOf(z2)),
                new Pair("duration", String.valueOf(str)),
                new Pair("is_image_from_network", Boolean.valueOf(z)),
                new Pair("group_id", groupId),
                new Pair("image_index", Integer.valueOf(index)),
                new Pair("total_count", Integer.valueOf(totalCount)),
                new Pair("is_from_retry", Boolean.valueOf(this.state.loading))
        };
        params.putAll(MapUtils2.mapOf(pairs));
        Map map = MapUtils.toMap(params);
        // The parameter map is converted by MapUtils.toMap before being sent under the fixed event
        // name.
        MobLogUtil.reportMob("ttsocial_friends_v3_image_load_success_tech", map);
    }
}
