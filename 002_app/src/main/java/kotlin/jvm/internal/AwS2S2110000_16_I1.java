/*
 * Builds one-argument functions for tracking and checkout state, with kind choosing the body. Kind
 * 0 adds fixed and captured entries to a LaneParams builder. Kind 1 merges captured data into a
 * given map. Kind 2 finds where a named section sits in an OrderSubmitState's item list, then
 * returns a copy of the state carrying that position. The three constructors store extra as a
 * PdpTracker, a Map or an Integer, and each body casts extra to the type it expects.
 */
package kotlin.jvm.internal;

import app.ui.AggregationOrderInfo;
import app.AppContextProvider;
import app.ui.BillGroup;
import app.ui.BillInfo;
import app.ui.BonusCellItem;
import app.ui.CombinedSkuUnavailableInfo;
import app.ui.CpfVO;
import app.ui.FooterItem;
import app.ui.IneligibleMarker;
import app.ui.JsonUtils3;
import app.LambdaBase;
import app.ui.ListItem2;
import app.ui.OrderSubmitState;
import app.ui.ParamsHelper;
import app.ui.PaymentInfoListVO;
import app.ui.PdpTracker;
import app.ui.ShopOrderCell;
import app.ui.SnsData;
import app.ui.ValueHolder9;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS2S2110000_16_I1 extends LambdaBase implements Function1 {
    public final int kind;
    // Captured values; their meaning depends on kind.
    public String primaryText;
    public boolean flag;
    public String secondaryText;
    public Object extra;

    /**
     * is_video is a string flag: true gives "1" and false gives "0". ParamsHelper.appendParams
     * runs last, after the PdpTracker's params group is attached.
     */
    public static final Object invoke$0(AwS2S2110000_16_I1 i, Object obj) {
        LaneParams builder = (LaneParams) obj;
        builder.plusAssign("page_name", "picture_detail");
        builder.plusAssign("module_name", "head_pic");
        builder.plusAssign("total_rank", i.primaryText);
        builder.plusAssign("is_video", i.flag ? "1" : "0");
        builder.withParamsGroup(((PdpTracker) i.extra).paramsGroup);
        ParamsHelper.appendParams(builder, i.secondaryText);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS2S2110000_16_I1 i, Object obj) {
        Map it = (Map) obj;
        // The captured map goes in first, so entries added below replace its keys of the same
        // name.
        it.putAll((Map) i.extra);
        // When flag is set, primaryText is turned into a map by JsonUtils3.parseToMap and all its
        // entries are added. Otherwise primaryText is stored as one value under the key
        // secondaryText. A null primaryText adds nothing in either branch, and a null parse result
        // is ignored.
        if (i.flag) {
            String str2 = i.primaryText;
            if (str2 != null) {
                HashMap<String, Object> hashMap = JsonUtils3.parseToMap(str2);
                if (hashMap != null) {
                    it.putAll(hashMap);
                }
            }
        } else {
            String str3 = i.primaryText;
            if (str3 != null) {
                it.put(i.secondaryText, str3);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Locates the section named by primaryText in checkoutProcess.items. Returns a copy of the
     * state holding that position, an optional text and the Integer from extra.
     */
    public static final Object invoke$2(AwS2S2110000_16_I1 i, Object obj) {
        OrderSubmitState checkoutProcess = (OrderSubmitState) obj;
        String contentGroupType = i.primaryText;
        // Position of the section's item in the list, -1 when it is missing.
        int index = -1;
        int position = 0;
        String specialEvents = null;
        ValueHolder9 valueHolder9 = null;
        // A switch on a String throws NullPointerException when primaryText is null, so a section
        // name is required. An unknown name falls to default and leaves both valueHolder9 and
        // specialEvents null.
        switch (contentGroupType) {
            // For example, items [A, BillInfo, C] give index 1. With no BillInfo, the holder still
            // wraps -1.
            case "order_summary":
                for (Object item : checkoutProcess.items) {
                    if (item instanceof BillInfo) {
                        index = position;
                        break;
                    }
                    position++;
                }
                valueHolder9 = new ValueHolder9<>(index);
                break;
            case "payment_methods":
                for (Object item : checkoutProcess.items) {
                    // Either a PaymentInfoListVO or a FooterItem counts, whichever comes first in
                    // the list.
                    if (item instanceof PaymentInfoListVO || item instanceof FooterItem) {
                        index = position;
                        break;
                    }
                    position++;
                }
                valueHolder9 = new ValueHolder9<>(index);
                // This section gets a text only when flag is set, read from the app's string
                // resources; otherwise specialEvents stays null.
                if (i.flag) {
                    specialEvents = AppContextProvider.get().getResources().getString(2131833952);
                }
                break;
            case "pod_product_cell": {
                // Last matching product cell, searched from the end.
                List<ListItem2> list = checkoutProcess.items;
                // Starting the iterator at list.size() walks the list backwards. After previous()
                // returns a match, nextIndex() equals that match's index. For example, with four
                // items and AggregationOrderInfo at positions 1 and 2, index becomes 2.
                ListIterator<ListItem2> listIterator = list.listIterator(list.size());
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous() instanceof AggregationOrderInfo) {
                        index = listIterator.nextIndex();
                        break;
                    }
                }
                valueHolder9 = new ValueHolder9<>(index);
                break;
            }
            case "combine_ineligible_items":
                for (Object item : checkoutProcess.items) {
                    if (item instanceof CombinedSkuUnavailableInfo) {
                        // Unlike the index-based sections, a missing CombinedSkuUnavailableInfo
                        // leaves valueHolder9 null instead of wrapping -1. The bonus, shop-order
                        // and SNS sections behave the same way.
                        if (position >= 0) {
                            valueHolder9 = new ValueHolder9<>(position);
                        }
                        break;
                    }
                    position++;
                }
                // The text is set whether or not the item was found.
                specialEvents = i.secondaryText;
                break;
            case "cpf":
                for (Object item : checkoutProcess.items) {
                    if (item instanceof CpfVO) {
                        index = position;
                        break;
                    }
                    position++;
                }
                valueHolder9 = new ValueHolder9<>(index);
                break;
            case "ineligible_items":
                for (Object item : checkoutProcess.items) {
                    if (item instanceof IneligibleMarker) {
                        index = position;
                        break;
                    }
                    position++;
                }
                valueHolder9 = new ValueHolder9<>(index);
                specialEvents = i.secondaryText;
                break;
            // The bonus section sets no text, so specialEvents stays null for it.
            case "bonus_module":
                for (Object item : checkoutProcess.items) {
                    if (item instanceof BonusCellItem) {
                        if (position >= 0) {
                            valueHolder9 = new ValueHolder9<>(position);
                        }
                        break;
                    }
                    position++;
                }
                break;
            case "shop_orders_new":
                for (Object item : checkoutProcess.items) {
                    // The first BillGroup or ShopOrderCell in list order gives the position.
                    if (item instanceof BillGroup || item instanceof ShopOrderCell) {
                        if (position >= 0) {
                            valueHolder9 = new ValueHolder9<>(position);
                        }
                        break;
                    }
                    position++;
                }
                specialEvents = i.secondaryText;
                break;
            case "virtual_product_cell": {
                // Last matching product cell, searched from the end.
                List<ListItem2> list2 = checkoutProcess.items;
                // Uses the same backward search as pod_product_cell, again matching
                // AggregationOrderInfo.
                ListIterator<ListItem2> listIterator2 = list2.listIterator(list2.size());
                while (listIterator2.hasPrevious()) {
                    if (listIterator2.previous() instanceof AggregationOrderInfo) {
                        index = listIterator2.nextIndex();
                        break;
                    }
                }
                valueHolder9 = new ValueHolder9<>(index);
                break;
            }
            case "sns_module":
                for (Object item : checkoutProcess.items) {
                    if (item instanceof SnsData) {
                        if (position >= 0) {
                            valueHolder9 = new ValueHolder9<>(position);
                        }
                        break;
                    }
                    position++;
                }
                specialEvents = i.secondaryText;
                break;
            default:
                break;
        }
        // Only valueHolder9, specialEvents and the Integer from extra carry values computed here.
        // How the remaining arguments and the trailing int arguments are treated is decided by
        // OrderSubmitState.copy.
        return OrderSubmitState.copy(checkoutProcess, 0, null, null, false, null, false, null, null, null, null, null, null, null, null, 0,
                null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null, null, null,
                false, null, null, false, null, null, null, null, false, false, null, null, null, null, null, null,
                null, null, null, null, valueHolder9, specialEvents, (Integer) i.extra, null, null, false, null, null, false, null, false, 0,
                false, null, null, false, null, null, null, false, null, null, false, null, null, null, null, null,
                null, null, null, null, false, null, 0, null, null, null, null, null, null, null, null, null, null,
                null, false, null, null, false, null, null, false, null, null, null, null, null, null, null, -1,
                -234881025, -1, 8388607);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            default:
                return null;
        }
    }

    /**
     * This constructor stores an Integer in extra, the type invoke$2 passes into the copied state.
     */
    public AwS2S2110000_16_I1(Integer num, String str, String str2, boolean z, int i) {
        super(1);
        this.kind = i;
        this.primaryText = str;
        this.flag = z;
        this.secondaryText = str2;
        this.extra = num;
    }

    /**
     * This constructor stores a Map in extra, the type invoke$1 merges into its argument.
     */
    public AwS2S2110000_16_I1(String str, String str2, Map map, boolean z, int i) {
        super(1);
        this.kind = i;
        this.extra = map;
        this.flag = z;
        this.primaryText = str;
        this.secondaryText = str2;
    }

    /**
     * This constructor stores a PdpTracker in extra, the type invoke$0 takes the params group
     * from.
     */
    public AwS2S2110000_16_I1(String str, boolean z, PdpTracker pdpTracker, String str2, int i) {
        super(1);
        this.kind = i;
        this.primaryText = str;
        this.flag = z;
        this.extra = pdpTracker;
        this.secondaryText = str2;
    }
}
