/*
 * Button action for a HowToPlayEditDialog. It hides the keyboard, then closes the dialog for
 * action 2 or saves for action 1; other values do nothing further. A save is refused with a toast
 * while the dialog is already saving. Otherwise the bullet rows are read, trimmed and filtered,
 * then combined with the selected type and the dialog's headline and extra info into a
 * HowToPlayConfig. That config is passed to onSave and the dialog closes.
 */
package app.ui;

import android.text.Editable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.HowToPlayEditDialog;
import com.bytedance.android.livesdk.model.HowToPlayConfig;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

public final class HowToPlaySaveAction<T> implements LocationConsumer {
    public final HowToPlayEditDialog dialog;
    public final int action;

    public HowToPlaySaveAction(HowToPlayEditDialog dialog, int action) {
        super();
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        String text;
        PlaybookEditorUtils.hideKeyboard(dialog.getView());
        int i = this.action;
        if (i != 1) {
            if (i == 2) {
                this.dialog.close(1);
                return;
            }
            return;
        }
        HowToPlayEditDialog dialog = this.dialog;
        if (dialog.saving) {
            ToastUtils.showRes(2131855370);
            return;
        }
        Function1<HowToPlayConfig, Unit> onSave = dialog.onSave;
        ArrayList<String> bullets = new ArrayList<>();
        int childCount = ((ViewGroup) dialog.bulletContainer.getValue()).getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            Editable editable = EditTextUtils.getText((EditText) ((ViewGroup) dialog.bulletContainer.getValue()).getChildAt(i2).findViewById(R.id.hsl), new PrivacyCert("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYEJJ97iNZknTVMu//6lsVPlMF/xh3yMjXB9EX+N5cT+2VtFZpmdg6UUTXIC64GRAvPEceM8Zqav/OjVTxvA2lWJ2oUO2WlbSpi7O/BS8D7lPmCXtI+3RNFMhFEhB4/mO10pkEtNuVJcIevZR/OzeFwAf6XIcaHoaEUNWzdcta1enx3KbXg6EaHX4X3NGjMTRuTW1rFNV2", null));
            String str;
            // Null text becomes empty and empty results are dropped, so the rows "  Dance ", ""
            // and "Sing" yield the bullets Dance and Sing.
            if (editable == null || (text = editable.toString()) == null || (str = StringsKt.trim(text).toString()) == null) {
                str = "";
            }
            if (str.length() > 0) {
                bullets.add(str);
            }
        }
        // The type is 1 only when the R.id.tte button is checked; any other choice, including
        // nothing checked, gives 2.
        onSave.invoke(new HowToPlayConfig(((RadioGroup) dialog.typeGroup.getValue()).getCheckedRadioButtonId() == R.id.tte ? 1 : 2, bullets, dialog.headline, dialog.extraInfo));
        dialog.close(1);
    }
}
