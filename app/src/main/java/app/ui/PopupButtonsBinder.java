/*
 * Adds the two buttons of a bottom sheet from popup data. Index 0 shows the primary text and
 * focuses the amount via StartRepaymentClickHandler; index 1 shows the secondary text and
 * continues via ContinueClickHandler.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentAssem;
import com.ss.android.ugc.aweme.biz.bnpl.biz.marketing.TuxCommonPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupButtonsBinder extends LambdaBase implements Function1<BottomSheetBuilder, Unit> {
    public final TuxCommonPopup popupData;
    public final RepaymentAssem assem;
    public final ActivityHost host;

    public PopupButtonsBinder(TuxCommonPopup popupData, RepaymentAssem assem, ActivityHost host) {
        super(1);
        this.popupData = popupData;
        this.assem = assem;
        this.host = host;
    }

    @Override
    public final Unit invoke(BottomSheetBuilder alert) {
        // String.valueOf turns a null button text into the string "null" instead of failing.
        alert.addButton(
            0,
            String.valueOf(popupData.primaryButtonText),
            new StartRepaymentClickHandler(assem)
        );
        alert.addButton(
            1,
            String.valueOf(popupData.secondaryButtonText),
            new ContinueClickHandler(assem, host)
        );

        return Unit.INSTANCE;
    }
}
