/*
 * Zero-argument callbacks with two unrelated jobs chosen by case index. Case 0 turns a payment
 * method group into a PIPOPaymentMethod. It gathers the group's sort items into a list of
 * sub-methods and picks a tips text, group type, card bind type and optional auto-fill data, then
 * either drops the group by returning null or attaches the context's payment options. Case 1
 * schedules a meme song download at most once per download state object. The four Object fields
 * hold different types per case, set by the matching constructor.
 */
package kotlin.jvm.internal;

import app.ui.AppRuntimeException;
import app.ui.CashierLogger;
import app.ui.CcdcBindType;
import app.ui.DownloadState;
import app.ui.FetchScheduler;
import app.ui.GroupType;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.MemeSongViewModel;
import app.ui.PaymentContext;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.StringBuilderUtils;

import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CustomizedInfo;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.GroupInfo;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.PaymentMethodTips;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.SortItem;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.POFormAutoFillInfo;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

public class PaymentMethodBuilder extends LambdaBase implements Function0 {
    public final int caseIndex;
    public Object context;
    public Object host;
    public Object item;
    public String prompt;

    /**
     * Reads item as GroupInfo, context as PaymentContext, host as GroupType and prompt as a
     * string, so it needs the first constructor; the result is a PIPOPaymentMethod or null.
     */
    public static final Object buildPaymentMethod(PaymentMethodBuilder paymentMethodBuilder) {
        ArrayList<PIPOPaymentMethod> arrayList = new ArrayList<>();
        GroupInfo groupInfo = (GroupInfo) paymentMethodBuilder.item;
        List<SortItem> list = groupInfo.sortList;
        // A null sort list leaves the sub-method list empty rather than failing.
        if (list != null) {
            PaymentContext paymentContext = (PaymentContext) paymentMethodBuilder.context;
            GroupType sortGroupType = (GroupType) paymentMethodBuilder.host;
            String prompt = paymentMethodBuilder.prompt;
            for (SortItem sortItem : list) {
                // Each sort item goes through collectSortItem with the group code and type; the
                // callback is given arrayList, the same list later passed as the method's
                // sub-methods.
                paymentContext.collectSortItem(sortItem, sortGroupType, prompt, groupInfo.paymentMethodGroupCode, groupInfo.paymentMethodGroupType, new PaymentMethodBuilder$paymentMethodList$1$1$1(arrayList, 229));
            }
        }
        GroupInfo currentGroup = (GroupInfo) paymentMethodBuilder.item;
        String groupCode = currentGroup.paymentMethodGroupCode;
        String groupTypeName = currentGroup.paymentMethodGroupType;
        String displayText = currentGroup.displayRawText;
        String iconUrl = currentGroup.iconUrl;
        String darkModeIconUrl = currentGroup.darkModeIconUrl;
        boolean available = currentGroup.available;
        String str;
        try {
            List<PaymentMethodTips> tipsList = currentGroup.paymentMethodTips;
            // Tips are used over the unavailable text only when the tips list is non-empty; a null
            // or empty list uses unavailableRawText.
            if (tipsList != null && !tipsList.isEmpty()) {
                List<PaymentMethodTips> list2 = currentGroup.paymentMethodTips;
                ArrayList<String> tipTexts = new ArrayList<>();
                for (PaymentMethodTips paymentMethodTips : list2) {
                    String tips = paymentMethodTips.tips;
                    // Entries whose tips is null, or for which b0.LJJJJIZL returns true, are left
                    // out.
                    if (tips != null && !b0.LJJJJIZL(tips)) {
                        tipTexts.add(tips);
                    }
                }
                // Kept tips are joined with newlines, so tips "A", null and "B" give "A\nB".
                str = ListUtils3.joinToString(tipTexts, "\n", null, null, 0, null, null, 62);
            } else {
                str = currentGroup.unavailableRawText;
            }
        } catch (Throwable th) {
            // Falls back to the unavailable text when the tips cannot be joined
            ResultFailure failure = new ResultFailure(th);
            Result2.constructor_impl(failure);
            // The fallback runs only when exceptionOrNull_impl reports an exception for the
            // wrapped failure; otherwise an AppRuntimeException is thrown.
            if (Result2.exceptionOrNull_impl(failure) == null) {
                throw new AppRuntimeException();
            }
            str = currentGroup.unavailableRawText;
        }
        // Only the group code "pm_pi_ccdc_all" gives CCDC_GROUP; any other code, including null,
        // gives NORMAL_GROUP.
        GroupType groupType = Intrinsics.areEqual(((GroupInfo) paymentMethodBuilder.item).paymentMethodGroupCode, "pm_pi_ccdc_all") ? GroupType.CCDC_GROUP : GroupType.NORMAL_GROUP;
        CustomizedInfo customizedInfo = ((PaymentContext) paymentMethodBuilder.context).customizedInfo;
        CcdcBindType ccdcBindType;
        // Only a bind type of 1 maps to REAL; everything else is FAKE
        if (customizedInfo != null) {
            // For example, a null customizedInfo, a null bindType and a value of 2 all end as
            // FAKE.
            Integer bindType = customizedInfo.ccdcBindType;
            if (bindType != null) {
                if (bindType.intValue() == 0) {
                    ccdcBindType = CcdcBindType.FAKE;
                } else if (bindType.intValue() == 1) {
                    ccdcBindType = CcdcBindType.REAL;
                } else {
                    ccdcBindType = CcdcBindType.FAKE;
                }
            } else {
                ccdcBindType = CcdcBindType.FAKE;
            }
        } else {
            ccdcBindType = CcdcBindType.FAKE;
        }
        // Auto-fill data uses the same code test, so every group other than "pm_pi_ccdc_all"
        // carries null here.
        POFormAutoFillInfo pOFormAutoFillInfo = Intrinsics.areEqual(((GroupInfo) paymentMethodBuilder.item).paymentMethodGroupCode, "pm_pi_ccdc_all") ? ((PaymentContext) paymentMethodBuilder.context).autoFillInfo : null;
        // prompt fills the first argument, str the tips text and arrayList the sub-method list;
        // the other slots get null or Boolean.FALSE.
        PIPOPaymentMethod pIPOPaymentMethod = new PIPOPaymentMethod(paymentMethodBuilder.prompt, null, null, null, groupCode, groupTypeName, displayText, iconUrl, darkModeIconUrl, null, null, null, null, false, null, available, Boolean.FALSE, null, null, null, null, null, null, null, null, str, null, Boolean.FALSE, null, null, groupType, arrayList, null, null, null, null, null, ccdcBindType, null, pOFormAutoFillInfo);
        // An available group that shouldKeep rejects is logged and dropped by returning null; an
        // unavailable group skips this test and is always returned.
        if (pIPOPaymentMethod.available && !pIPOPaymentMethod.shouldKeep()) {
            GroupInfo loggedGroup = (GroupInfo) paymentMethodBuilder.item;
            CashierLogger.get("Cashier").log(4, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("group not keep: ").append(loggedGroup.available)));
            return null;
        }
        PaymentContext paymentContext2 = (PaymentContext) paymentMethodBuilder.context;
        List<PaymentOption> paymentOptions = paymentContext2.paymentOptions;
        // The result comes from withPaymentOptions with the context's base info and payment
        // options, not the bare object built above.
        return pIPOPaymentMethod.withPaymentOptions(paymentContext2.baseInfo, paymentOptions);
    }

    /**
     * Reads item as DownloadState, context as FetchScheduler and host as MemeSongViewModel, so it
     * needs the second constructor.
     */
    public static final Object triggerMemeSongDownload(PaymentMethodBuilder paymentMethodBuilder) {
        // Any prompt other than "DownloadMemeSong" makes this a no-op that still returns Unit.
        if (Intrinsics.areEqual(paymentMethodBuilder.prompt, "DownloadMemeSong")) {
            DownloadState downloadState = (DownloadState) paymentMethodBuilder.item;
            if (!downloadState.started) {
                // The flag is set before scheduling, so a second call on the same DownloadState
                // schedules nothing.
                downloadState.started = true;
                ((FetchScheduler) paymentMethodBuilder.context).schedule(60, 99, 5000L, new PaymentMethodBuilder$paymentMethodList$1$1$1((MemeSongViewModel) paymentMethodBuilder.host, 379));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return buildPaymentMethod(this);
            case 1:
                return triggerMemeSongDownload(this);
            default:
                return null;
        }
    }

    /**
     * Constructor for case 0: item is the group, context the payment context and host the group
     * type passed to collectSortItem.
     */
    public PaymentMethodBuilder(GroupInfo groupInfo, PaymentContext paymentContext, String str, GroupType groupType, int i) {
        super(0);
        this.caseIndex = i;
        this.item = groupInfo;
        this.context = paymentContext;
        this.prompt = str;
        this.host = groupType;
    }

    /**
     * Constructor for case 1, storing the same four fields with different meanings: item is the
     * download state, context the scheduler and host the view model.
     */
    public PaymentMethodBuilder(String str, DownloadState downloadState, FetchScheduler fetchScheduler, MemeSongViewModel memeSongViewModel, int i) {
        super(0);
        this.caseIndex = i;
        this.prompt = str;
        this.item = downloadState;
        this.context = fetchScheduler;
        this.host = memeSongViewModel;
    }
}
