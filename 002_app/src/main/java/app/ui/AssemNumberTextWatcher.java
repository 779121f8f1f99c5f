/*
 * NumberTextWatcher that also keeps the RechargeAssem; its constructor takes the CurrencyFormat
 * before the EditText and hands them to the superclass in the other order.
 */
package app.ui;

import android.widget.EditText;

import com.bytedance.pipo.ttpay.recharge.RechargeAssem;
import com.bytedance.pipo.ttpay.recharge.widget.NumberTextWatcher;

import unnamed.CurrencyFormat;

public final class AssemNumberTextWatcher extends NumberTextWatcher {
    public final RechargeAssem assem;

    public AssemNumberTextWatcher(RechargeAssem rechargeAssem, CurrencyFormat currencyFormat, EditText editText, int i) {
        super(rechargeAssem, editText, currencyFormat, i);
        this.assem = rechargeAssem;
    }
}
