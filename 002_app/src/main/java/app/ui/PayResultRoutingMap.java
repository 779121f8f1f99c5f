/*
 * Lookup table from PayResult ordinal to a case number, filled once when the class loads. Only
 * DONE, SUCCESS, TRADE_SUCCESS and REDIRECT are numbered, 1 to 4, and every other result reads 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult;

// Switch table mapping PayResult ordinals to case indices.
public final class PayResultRoutingMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$payment$dto$PayResult;

    static {
        int[] table = new int[PayResult.values().length];
        try {
            // Each try covers one constant, so one missing at run time leaves only its own slot at
            // 0.
            table[PayResult.DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.TRADE_SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[PayResult.REDIRECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$payment$dto$PayResult = table;
    }
}
