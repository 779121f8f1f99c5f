/*
 * A TuxCell whose accessory is a button. The button is created with its click listener already
 * set. Each inherited bind overload casts its argument to ShortcutItemConfig and forwards to one
 * binding method. That method sets the button's text, variant and icon and, for items with
 * overflow, attaches a click handler to the overflow view.
 */
package com.ss.android.ugc.aweme.cell;

import app.ui.ViewUtils;
import app.ui.ListItem2;
import app.ui.Accessory;
import app.ui.ButtonAccessory;
import app.ui.CellItemBase;
import app.ui.ShortcutItemConfig;
import app.ui.CellModel3;

import app.listener.ButtonClickListener;
import app.listener.ItemClickListener;

import android.content.Context;
import android.view.View;

public final class ButtonCell
extends TuxCell {

    @Override
    public final void onBindItemView(CellItemBase cellItemBase) {
        // The cast throws ClassCastException for any item that is not a ShortcutItemConfig; the
        // other two overloads rely on the same cast.
        this.onBindItemView((ShortcutItemConfig)cellItemBase);
    }

    @Override
    public final Accessory createAccessory(Context context) {
        ButtonAccessory buttonAcc = new ButtonAccessory(context, null);
        buttonAcc.setClickListener(new ButtonClickListener(this, 493));
        return buttonAcc;
    }

    @Override
    public final void onBindItemView(CellModel3 cellModel3) {
        this.onBindItemView((ShortcutItemConfig)cellModel3);
    }

    public final void onBindItemView(ShortcutItemConfig shortcutItemConfig) {
        super.onBindItemView(shortcutItemConfig);
        // The accessory is re-read and null-checked before each step, so a null accessory skips
        // the text, variant and icon setup without failing.
        ButtonAccessory buttonAcc = (ButtonAccessory)this.accessory;
        if (buttonAcc != null) {
            // With hideText set, the button keeps its place but shows an empty label instead of
            // the configured text.
            buttonAcc.setText(shortcutItemConfig.hideText ? "" : shortcutItemConfig.text);
        }
        ButtonAccessory variantAcc = (ButtonAccessory)this.accessory;
        if (variantAcc != null) {
            variantAcc.tuxButton.setButtonVariant(shortcutItemConfig.variant);
        }
        Accessory acc = this.accessory;
        if (acc != null) {
            acc.setIcon(shortcutItemConfig.iconRes);
        }
        // The overflow handler is attached only for items whose hasOverflow flag is true. The
        // listener receives the config and this cell, so a click can reach both.
        if (shortcutItemConfig.hasOverflow) {
            View button = this.itemView.findViewById(online.lihon.tiktok.R.id.dtl);
            ViewUtils.bindClickListener(new ItemClickListener(shortcutItemConfig, this, 21), button);
        }
    }

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        this.onBindItemView((ShortcutItemConfig)listItem2);
    }
}
