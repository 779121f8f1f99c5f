/*
 * Packs six no-argument callbacks that each read three object slots and the string s0, all set by
 * one of six constructors. The constructor must match the index, because each body casts the slots
 * to its own types. Body 0 returns a text of labelled ids, body 1 opens a schema and binds a
 * click, and bodies 2 and 3 report bill info. Body 4 turns a list of bill modules into page-state
 * counts for a preloader, and body 5 binds a show callback to a layout.
 */
package kotlin.jvm.internal;

import app.ui.AddressEditType;
import app.ui.Address2;
import app.ui.BannerExposureReporter;
import app.ui.BannerInfo2;
import app.ui.BillGroup;
import app.ui.BillInfo;
import app.ui.BillRow;
import app.ui.BinderFactory;
import app.ui.BizTypeMapper;
import app.ui.BillPageStateFactory;
import app.ui.EntranceResolver;
import app.LambdaBase;
import app.ui.ListItem2;
import app.ui.ModuleDispatcher;
import app.ObjectRef;
import app.ui.OrderSubmitPresenter;
import app.ui.PreloadHelper;
import app.ui.SchemaTracker2;
import app.ui.SchemaType;
import app.StringBuilderUtils;
import app.ui.ViewBinder6;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomArea;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.v3.SeaProductSelectUserRightVOV3;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.v3.SeaUserRightViewHolderV3;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS62S1300000_16_I1 extends LambdaBase implements Function0 {
    public final int $t;
    public Object l1;
    public Object l2;
    public Object l3;
    public String s0;

    /**
     * Used by bodies 2 and 3; bizType may be null and is passed on unchanged.
     */
    public AwS62S1300000_16_I1(OrderSubmitPresenter presenter, BillInfoData billInfo, Integer bizType, String token,
            int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l1 = presenter;
        this.l2 = billInfo;
        this.l3 = bizType;
        this.s0 = token;
    }

    /**
     * Leaves l3 null, so reportBillInfo gets a null integer.
     */
    public AwS62S1300000_16_I1(OrderSubmitPresenter presenter, BillInfoData billInfo, String token, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l1 = presenter;
        this.l2 = billInfo;
        this.l3 = null;
        this.s0 = token;
    }

    /**
     * Used by body 4; the list may be null or empty, and then nothing is preloaded.
     */
    public AwS62S1300000_16_I1(OrderSubmitPresenter presenter, List list, Integer bizType, String token,
            int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l1 = presenter;
        this.l2 = list;
        this.l3 = bizType;
        this.s0 = token;
    }

    /**
     * Used by body 5 to capture the layout, map and bill item.
     */
    public AwS62S1300000_16_I1(LinearLayout layout, Map map, BillItem billItem, String token, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l1 = layout;
        this.l2 = map;
        this.l3 = billItem;
        this.s0 = token;
    }

    /**
     * Used by body 1; the slots are filled in a different order from the parameters: the holder
     * goes in l1, the user-right object in l2 and the finder in l3.
     */
    public AwS62S1300000_16_I1(PageFinder finder, SeaProductSelectUserRightVOV3 rightVo3,
            SeaUserRightViewHolderV3 holderV3, String token, int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l1 = holderV3;
        this.l2 = rightVo3;
        this.s0 = token;
        this.l3 = finder;
    }

    /**
     * Used by body 0; the sku item in l3 may be null.
     */
    public AwS62S1300000_16_I1(PdpViewModel viewModel, ObjectRef ref, String token, SkuItem skuItem,
            int dispatchIndex) {
        super(0);
        this.$t = dispatchIndex;
        this.l1 = viewModel;
        this.l2 = ref;
        this.s0 = token;
        this.l3 = skuItem;
    }

    /**
     * Returns a String, not Unit: label and value pairs for the selected sku id, the id held in
     * the ObjectRef, s0, the sku item's bottom area id and the product pack's default area id.
     */
    public static final Object invoke$0(AwS62S1300000_16_I1 self) {
        StringBuilder builder = StringBuilderUtils.create().append("skuSelectedInfo?.skuId ")
                .append(((PdpViewModel) self.l1).getSelectedSkuId())
                .append(" curId ").append((String) ((ObjectRef) self.l2).element).append(" id ")
                .append(self.s0).append(" skuItem?.bottomAreaId ");
        SkuItem skuItem = (SkuItem) self.l3;
        // Stays null when the product pack or its bottom area is missing, and is then appended as
        // the text null, just like a missing sku item.
        String defaultAreaId = null;
        StringBuilder areaBuilder = builder.append(skuItem != null ? skuItem.bottomAreaId : null)
                .append(" productInfoPack?.bottomArea?.defaultAreaId ");
        ProductPackStruct productPack = ((PdpViewModel) self.l1).productPack;
        if (productPack != null) {
            PdpBottomArea bottomArea = productPack.bottomArea;
            if (bottomArea != null) {
                defaultAreaId = bottomArea.defaultAreaId;
            }
        }
        return StringBuilderUtils.build(areaBuilder.append(defaultAreaId));
    }

    public static final Object invoke$1(AwS62S1300000_16_I1 self) {
        SchemaTracker2 tracker = SchemaTracker2.INSTANCE;
        Context context = ((SeaUserRightViewHolderV3) self.l1).itemView.getContext();
        SeaPdpViewModel value = (SeaPdpViewModel) ((SeaUserRightViewHolderV3) self.l1).viewModel.getValue();
        SeaProductSelectUserRightVOV3 vov = (SeaProductSelectUserRightVOV3) self.l2;
        String schema = vov.schema;
        Integer schemaType = vov.schemaType;
        // A missing schema type falls back to the COUPON value.
        int type = schemaType != null ? schemaType.intValue() : SchemaType.COUPON.getValue();
        Map<String, String> trackParamsForSchema = ((SeaProductSelectUserRightVOV3) self.l2).trackParamsForSchema;
        String token = self.s0;
        View view = ((SeaUserRightViewHolderV3) self.l1).itemView;
        tracker.getClass();
        // The schema is opened before the click binding is set, and both calls use the holder's
        // itemView.
        SchemaTracker2.openSchema(context, value, schema, type, trackParamsForSchema, token, view);
        // The click binding gets s0, the finder from l3 and a new AwS550S0100000_16_I1 over the
        // same user-right object.
        ViewBinder6.bindClick(((SeaUserRightViewHolderV3) self.l1).itemView, new BannerExposureReporter(), self.s0,
                (PageFinder) self.l3,
                new AwS550S0100000_16_I1((SeaProductSelectUserRightVOV3) self.l2, 520));
        return Unit.INSTANCE;
    }

    /**
     * Passes the bill info, the optional integer and s0 to the static reportBillInfo.
     */
    public static final Object invoke$2(AwS62S1300000_16_I1 self) {
        OrderSubmitPresenter presenter = (OrderSubmitPresenter) self.l1;
        BillInfoData payload = (BillInfoData) self.l2;
        Integer extra = (Integer) self.l3;
        String token = self.s0;
        presenter.getClass();
        OrderSubmitPresenter.reportBillInfo(payload, extra, token);
        return Unit.INSTANCE;
    }

    /**
     * Same as body 2.
     */
    public static final Object invoke$3(AwS62S1300000_16_I1 self) {
        OrderSubmitPresenter presenter = (OrderSubmitPresenter) self.l1;
        BillInfoData payload = (BillInfoData) self.l2;
        Integer extra = (Integer) self.l3;
        String token = self.s0;
        presenter.getClass();
        OrderSubmitPresenter.reportBillInfo(payload, extra, token);
        return Unit.INSTANCE;
    }

    // Counts the layouts each bill module needs and hands them to the preloader.
    public static final Object invoke$4(AwS62S1300000_16_I1 self) {
        OrderSubmitPresenter presenter = (OrderSubmitPresenter) self.l1;
        List items = (List) self.l2;
        Integer extra = (Integer) self.l3;
        String token = self.s0;
        presenter.getClass();
        PreloadHelper.instance.getClass();
        // A null or empty list skips preloading.
        if (items != null && !items.isEmpty()) {
            // Resolves the template for this biz type on the order_submit page; if it equals the
            // US_OSP_V1 template, nothing is preloaded.
            int entranceType = EntranceResolver.resolveTemplate(EntranceResolver.INSTANCE, BizTypeMapper.toBizType(extra),
                    "order_submit", null, null, 12);
            if (entranceType != AddressEditType.US_OSP_V1.getTemplate()) {
                ArrayList cells = new ArrayList();
                // Each item adds page states made of a layout and a count. An address adds one
                // state with count 1, a bill group one with its item count, and a banner one with
                // count 1. Bill info adds three states: count 1, the row count, and the total bill
                // items. Items of any other type add nothing.
                for (ListItem2 u : (List<ListItem2>) items) {
                    if (u instanceof Address2) {
                        cells.add(BillPageStateFactory.createPageState(online.lihon.tiktok.R.layout.b4z, 1));
                    } else if (u instanceof BillGroup) {
                        cells.add(BillPageStateFactory.createPageState(online.lihon.tiktok.R.layout.b5_,
                                ((BillGroup) u).items.size()));
                    } else if (u instanceof BannerInfo2) {
                        cells.add(BillPageStateFactory.createPageState(online.lihon.tiktok.R.layout.apr, 1));
                    } else if (u instanceof BillInfo) {
                        cells.add(BillPageStateFactory.createPageState(online.lihon.tiktok.R.layout.b5d, 1));
                        BillInfo billInfo = (BillInfo) u;
                        cells.add(BillPageStateFactory.createPageState(online.lihon.tiktok.R.layout.b51,
                                billInfo.rows.size()));
                        // Bill items are summed over every row, and a null item list counts as
                        // zero; rows with 2, null and 3 items give 5.
                        int count = 0;
                        for (BillRow row : billInfo.rows) {
                            List<BillItem> billItems = row.billItems;
                            count += billItems != null ? billItems.size() : 0;
                        }
                        cells.add(BillPageStateFactory.createPageState(online.lihon.tiktok.R.layout.b5e, count));
                    }
                }
                // The cell list and the preload items built for the template and s0 go through
                // diffPreloadCounts. Its result is sent to the dispatcher's preload for the
                // current scene.
                List counts = PreloadHelper.diffPreloadCounts(cells,
                        PreloadHelper.buildPreloadItems(entranceType, token));
                ((ModuleDispatcher) PreloadHelper.dispatcher.getValue()).preload(PreloadHelper.getScene(), counts);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS62S1300000_16_I1 self) {
        // The show callback captures the map, the bill item and s0.
        ViewBinder6.bindShow((LinearLayout) self.l1, new BinderFactory(),
                new AwS81S1200000_16_I1((Map) self.l2, (BillItem) self.l3, self.s0, 44));
        return Unit.INSTANCE;
    }

    // $t selects which lambda body this instance runs.
    @Override
    public final Object invoke() {
        switch ($t) {
            case 0: return invoke$0(this);
            case 1: return invoke$1(this);
            case 2: return invoke$2(this);
            case 3: return invoke$3(this);
            case 4: return invoke$4(this);
            case 5: return invoke$5(this);
            // Indexes outside 0 to 5 return null.
            default: return null;
        }
    }
}
