/*
 * Holds two lookup tables that turn enum ordinals into small case numbers, one for CommuteType and
 * one for PayResult. The static initializer fills both once, when the class loads. A switch on
 * either enum can index the matching table by ordinal() and branch on the stored number. Constants
 * given no number keep the default 0, which matches none of the numbered cases.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult;

// Switch tables mapping CommuteType and PayResult ordinals to case indices.
public final class CommuteTypeAndPayResultMap {
    /**
     * Indexed by CommuteType.ordinal(), with APP at 1 up to SECRET_FREE_APP at 7; for example
     * WAP's slot holds 4.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$payment$dto$CommuteType;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$payment$dto$PayResult;

    static {
        int[] commuteTable = new int[CommuteType.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) leaves only that slot at 0 while the rest of the table still fills.
        try {
            commuteTable[CommuteType.APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            commuteTable[CommuteType.WAP_TO_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            commuteTable[CommuteType.APP_NO_FILTER_V2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            commuteTable[CommuteType.WAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            commuteTable[CommuteType.SECRET_FREE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            commuteTable[CommuteType.SDK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            commuteTable[CommuteType.SECRET_FREE_APP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$payment$dto$CommuteType = commuteTable;
        // Sized from PayResult.values(), so every constant has a slot; IS_DEEPLINK is not numbered
        // here and its slot stays 0.
        int[] resultTable = new int[PayResult.values().length];
        try {
            resultTable[PayResult.DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resultTable[PayResult.REDIRECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            resultTable[PayResult.NEED_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            resultTable[PayResult.NEED_VERIFY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            resultTable[PayResult.NEED_PIPO_VERIFICATION_SDK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            resultTable[PayResult.PENDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            resultTable[PayResult.ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            resultTable[PayResult.SUCCESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            resultTable[PayResult.TRADE_SUCCESS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            resultTable[PayResult.PIX_VIA_GOOGLE_PAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$payment$dto$PayResult = resultTable;
    }
}
