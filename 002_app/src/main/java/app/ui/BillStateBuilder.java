/*
 * Builds the bill part of the order submit screen as a state reducer. invoke takes the current
 * OrderSubmitState and returns a copy carrying a new bill module, bill description, notice list,
 * banners, announcements, total quantity and item list. All inputs are captured once in the
 * constructor, so the function can be applied later to whichever state is current then. Payment
 * extra parameters are the exception: they are read from the view model when invoke runs, not when
 * the builder is made.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BottomCashbackBanner;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OspButtonBannerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A Function1 over OrderSubmitState whose return value is the next state; the incoming state is
 * only read, through copy.
 */
public final class BillStateBuilder extends LambdaBase implements Function1 {
    /**
     * Source of the description, notices, summary, announcements and banners; invoke dereferences
     * it directly, so it must not be null.
     */
    public final BillInfoData billInfo;
    public final String tag;
    public final boolean flag;
    public final List<String> tagList;
    public final String source;
    /**
     * Read during invoke for its paymentInfo, so the payment parameters match the model at that
     * moment.
     */
    public final OrderSubmitAssemViewModel assemModel;
    /**
     * Forwarded unchanged as the item list of the copied state.
     */
    public final List<ListItem2> items;
    /**
     * Separate from tag: this value goes into the copy right after billDesc, while tag feeds the
     * description and the bill module.
     */
    public final String label;

    public BillStateBuilder(BillInfoData billInfoData, String tag, boolean flag, List<String> tagList, String source, OrderSubmitAssemViewModel orderSubmitAssemViewModel, List<? extends ListItem2> items, String label) {
        super(1);
        this.billInfo = billInfoData;
        this.tag = tag;
        this.flag = flag;
        this.tagList = tagList;
        this.source = source;
        this.assemModel = orderSubmitAssemViewModel;
        // Unchecked cast from the wildcard list; elements read back are ListItem2, and the list is
        // only forwarded, never added to here.
        this.items = (List<ListItem2>) items;
        this.label = label;
    }

    /**
     * Derives every new bill field from billInfo first, then makes one copy call, so a single new
     * state replaces the old one.
     */
    @Override
    public Object invoke(Object p) {
        OrderSubmitState state = (OrderSubmitState) p;
        // Uses the same four captured values as the bill module, reordered to this method's
        // parameter order.
        String billDesc = this.billInfo.buildBillDesc(this.tag, this.source, this.tagList, this.flag);
        NoticeList noticeList = new NoticeList(this.billInfo.getNoticeItems());
        Summary summary = this.billInfo.summary;
        // A null summary gives a null quantity instead of an exception.
        Integer totalQuantity = summary == null ? null : summary.skuTotalQuantity;
        // This local holds tag and shadows the label field; the field is what copy receives after
        // billDesc.
        String label = this.tag;
        boolean isDefault = this.flag;
        List<String> skuTypeList = this.tagList;
        // Stays null when paymentInfo or its extraParams is null, so createBillModule then gets
        // null rather than a map.
        Map stringParamMap = null;
        PaymentInfo param = this.assemModel.paymentInfo;
        if (!(param == null || param.extraParams == null)) {
            stringParamMap = MapUtils2.copyMap(param.extraParams);
        }
        ModuleData buildBillModule = BillBuilder.createBillModule(billInfo, label, isDefault, 0, skuTypeList, stringParamMap, source, 4);
        List<Announcement> announcementList = this.billInfo.announcement;
        BottomCashbackBanner bottomCashbackBanner = this.billInfo.bottomCashbackBanner;
        // These two billInfo fields, the cashback banner and the announcement list go into copy as
        // read. copy is positional, so moving any value by one slot would store it in a different
        // state field.
        OspButtonBannerInfo ospButtonBannerInfo = this.billInfo.ospButtonBannerInfo;
        // The trailing ints are the bit masks of the arguments left at their defaults
        return OrderSubmitState.copy(
                state,
                0,
                items,
                buildBillModule,
                false,
                null,
                false,
                null,
                null,
                null,
                billDesc,
                this.label,
                bottomCashbackBanner,
                noticeList,
                totalQuantity,
                0,
                null,
                null,
                0,
                null,
                null,
                false,
                0L,
                false,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                announcementList,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                false,
                0,
                false,
                null,
                null,
                false,
                null,
                ospButtonBannerInfo,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                -15879,
                -2097153,
                -2049,
                8388607
        );
    }
}
