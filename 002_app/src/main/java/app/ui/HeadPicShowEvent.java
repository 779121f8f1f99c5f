/*
 * Describes the tracking event sent when the product page head picture is shown, naming its
 * business lane and the parameter keys the event carries.
 */
package app.ui;

public final class HeadPicShowEvent extends TrackEvent3 {
    public HeadPicShowEvent() {
        super("tiktokec_pdp_head_pic_show", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParamList buildParams() {
        return new EventParamList(new EventParam5("EVENT_ORIGIN_FEATURE"), new EventParam5("page_name"), new EventParam5("module_name"), new EventParam5("video_position"), new EventParam5("head_pic_content_id"), new EventParam5("product_id"), new EventParam5("loading_latency"), new EventParam5("render_type"));
    }
}
