/*
 * Delegate for the "battle_pair_remind" view type, pairing a fixed layout with a
 * PkPairingViewHolder built from the inflated view alone.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class BattlePairRemindProvider extends ExtendedDelegateBase {
    @Override
    public final int getLayoutId() {
        return R.layout.gyb;
    }

    @Override
    public final String getViewTypeName() {
        return "battle_pair_remind";
    }

    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new PkPairingViewHolder(view);
    }
}
