/*
 * Describes the tracking event sent when a product detail page photo is closed. It names the
 * business lane and lists the parameter keys, which cover page, action, product, entry path,
 * position rank against total, video flag and module.
 */
package app.ui;

public final class PhotoCloseEvent extends TrackEvent3 {
    public PhotoCloseEvent() {
        super("tiktokec_product_detail_page_photo_close", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParamList buildParams() {
        return new EventParamList(new EventParam5("EVENT_ORIGIN_FEATURE"), new EventParam5("page_name"), new EventParam5("action_type"), new EventParam5("product_id"), new EventParam5("enter_from"), new EventParam5("source_page_type"), new EventParam5("entrance_info"), new EventParam5("previous_page"), new EventParam5("position_rank"), new EventParam5("total_rank"), new EventParam5("is_video"), new EventParam5("module_name"));
    }
}
