/*
 * Lookup table from PayResult ordinal to case numbers 1 to 11, built once in the static
 * initializer; a switch indexes it by ordinal() and branches on the number. It includes
 * IS_DEEPLINK and numbers the results in a different order from CommuteTypeAndPayResultMap, for
 * example ERROR is 5 here but 7 there, so the two tables cannot stand in for each other.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult;

// Switch table mapping PayResult ordinals to case indices.
public final class PayResultStatusMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$payment$dto$PayResult;

    static {
        // Slots for constants not assigned below stay 0, matching none of the numbered cases.
        int[] table = new int[PayResult.values().length];
        try {
            table[PayResult.DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.REDIRECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.NEED_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.IS_DEEPLINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.PENDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.NEED_VERIFY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.NEED_PIPO_VERIFICATION_SDK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.SUCCESS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.TRADE_SUCCESS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.PIX_VIA_GOOGLE_PAY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$payment$dto$PayResult = table;
    }
}
