/*
 * Describes the tracking event that reports product page preview cover info on the business lane.
 * Its keys cover entry path, product and page type, whether and how the cover differed or changed,
 * and the index and image URLs involved.
 */
package app.ui;

public final class PreviewCoverInfoEvent extends TrackEvent3 {
    public PreviewCoverInfoEvent() {
        super("rd_tiktokec_pdp_preview_cover_info", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParamList buildParams() {
        return new EventParamList(new EventParam5("previous_page"), new EventParam5("source_previous_page"), new EventParam5("source_page_type"), new EventParam5("entrance_form"), new EventParam5("enter_from_info"), new EventParam5("entrance_info"), new EventParam5("product_id"), new EventParam5("ttf_page_type"), new EventParam5("is_diff"), new EventParam5("is_diff_scale"), new EventParam5("has_changed"), new EventParam5("index"), new EventParam5("url"), new EventParam5("img_url"));
    }
}
