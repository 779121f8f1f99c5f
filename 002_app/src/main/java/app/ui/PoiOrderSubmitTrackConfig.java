/*
 * Supplies the fixed tracking key poi_order_submit and the tracking name
 * local_service_experience_track_osp through the shared INSTANCE. Both getters return constants.
 */
package app.ui;

/**
 * POI订单提交页面埋点配置类
 * <p>
 * 提供追踪键与追踪名称。
 */
public final class PoiOrderSubmitTrackConfig extends Analytics2 {

    /** 追踪键常量 */
    public static final String TRACK_KEY = "poi_order_submit";

    /** 单例实例 */
    public static final PoiOrderSubmitTrackConfig INSTANCE = new PoiOrderSubmitTrackConfig();

    /**
     * 获取追踪键
     *
     * @return 追踪键字符串
     */
    @Override
    public final String getTrackKey() {
        return TRACK_KEY;
    }

    /**
     * 获取追踪名称
     *
     * @return 追踪名称
     */
    @Override
    public final String getTrackName() {
        return "local_service_experience_track_osp";
    }
}
