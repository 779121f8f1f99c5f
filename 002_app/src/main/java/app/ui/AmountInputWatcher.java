/*
 * Text watcher on the amount input that logs one input-click analytics event, on the first text
 * change only, with the assem's tracking parameters merged into the event.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.bytedance.pipo.ttpay.recharge.RechargeAssem;

import java.util.Map;

import kotlin.Pair;

import X._02oX;

public final class AmountInputWatcher implements TextWatcher {
    public final RechargeAssem assem;
    /**
     * Starts true and is cleared on the first onTextChanged and never set again, so one instance
     * logs at most once.
     */
    public boolean firstInput;

    public AmountInputWatcher(RechargeAssem rechargeAssem) {
        this.assem = rechargeAssem;
        this.firstInput = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.firstInput) {
            this.firstInput = false;
            Map params = _02oX.LJIILIIL(new Pair("event_type", "click"), new Pair("input_box_id", "input_amount"));
            // The tracking parameters go in after the two fixed pairs, so a matching key from
            // trackParams replaces event_type or input_box_id.
            params.putAll(this.assem.trackParams());
            Analytics3 analytics = Analytics3.INSTANCE;
            analytics.getClass();
            Analytics3.logEvent("pipo_input_click", params);
        }
    }
}
