package app.ui;

import com.ss.android.ugc.aweme.poi.osp.repo.model.BuySkuItem;

import java.util.List;
import java.util.Map;

/**
 * POI订单提交请求数据类
 * 封装提交订单所需的请求参数
 */
public final class PoiOrderSubmitRequest {

    /** POI ID */
    public final String poiId;

    /** 商品SKU列表 */
    public final List<BuySkuItem> skuItems;

    /** 数据来源标识 */
    public final String sourceFrom;

    /** 附加参数 */
    public final Map<String, Object> extraParams;

    /** 联系电话 */
    public final String phone;

    /** 用户备注 */
    public final String remark;

    /** 地址信息 */
    public final PoiAddressInfo addressInfo;

    /** 令牌 */
    public final String token;

    /**
     * 构造函数
     *
     * @param poiId POI ID
     * @param skuItems 商品SKU列表
     * @param sourceFrom 数据来源标识
     * @param extraParams 附加参数
     * @param phone 联系电话
     * @param remark 用户备注
     * @param addressInfo 地址信息
     * @param token 令牌
     */
    @SuppressWarnings("unchecked")
    public PoiOrderSubmitRequest(String poiId, List<BuySkuItem> skuItems, String sourceFrom,
                                 Map<String, ? extends Object> extraParams, String phone, String remark,
                                 PoiAddressInfo addressInfo, String token) {
        // Stores every argument as given, without null checks.
        this.poiId = poiId;
        this.skuItems = skuItems;
        this.sourceFrom = sourceFrom;
        // The cast copies nothing: the field refers to the caller's map, so later changes by the
        // caller show through.
        this.extraParams = (Map<String, Object>) extraParams;
        this.phone = phone;
        this.remark = remark;
        this.addressInfo = addressInfo;
        this.token = token;
    }
}
