/*
 * Dialog capability for an Ability2 host: show, dismiss, toggle visibility and attach a listener.
 */
package com.bytedance.android.livesdk.comp.api.pcs.data.ability;

import app.ui.Ability2;
import app.ui.DialogListener;

public interface PcsDialogAbility extends Ability2 {
    void showDialog();

    void dismissDialog();

    void setDialogVisible(boolean visible);

    void setDialogListener(DialogListener listener);

}
