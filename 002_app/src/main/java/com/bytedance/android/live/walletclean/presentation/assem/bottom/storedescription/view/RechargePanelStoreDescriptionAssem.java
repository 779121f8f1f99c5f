/*
 * Shows store description text in the recharge panel's bottom fixed slot under the
 * STORE_DESCRIPTION slot type. It must sit under a WalletRechargePanelScope and supplies its own
 * layout. bindViews finds the description view, and bindState casts the state to
 * StoreDescriptionData and sets its text, so bindViews has to run first for the field to be set.
 */
package com.bytedance.android.live.walletclean.presentation.assem.bottom.storedescription.view;

import app.ui.ScopeChecker;
import app.ui.AssetData;
import app.ui.SlotComponentType;
import helpers.StoreDescriptionData;
import helpers.StyledTextView;

import android.view.View;

import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope;
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.BaseWalletBottomFixedSlotAssem;

import java.util.ArrayList;
import java.util.List;

public final class RechargePanelStoreDescriptionAssem extends BaseWalletBottomFixedSlotAssem {
    public StyledTextView descriptionView;

    @Override
    public void checkParentScope() {
        ScopeChecker.checkScope(this, new Class[]{WalletRechargePanelScope.class});
    }

    @Override
    public List getParentScopes() {
        // Copies the inherited scopes before adding the panel scope, leaving the superclass list
        // untouched.
        ArrayList scopes = new ArrayList<>(super.getParentScopes());
        scopes.add(WalletRechargePanelScope.class);
        return scopes;
    }

    @Override
    public SlotComponentType getSlotType() {
        return SlotComponentType.STORE_DESCRIPTION;
    }

    @Override
    public void bindViews(View view) {
        this.descriptionView = view.findViewById(online.lihon.tiktok.R.id.xcx);
    }

    @Override
    public int getLayoutId() {
        return online.lihon.tiktok.R.layout.i70;
    }

    @Override
    public void bindState(AssetData intent) {
        // The cast throws ClassCastException when the state is of any other type.
        StoreDescriptionData data = (StoreDescriptionData) intent;
        StyledTextView view = this.descriptionView;
        if (view == null) {
            view = null;
        }
        view.setText(data.text);
    }
}
