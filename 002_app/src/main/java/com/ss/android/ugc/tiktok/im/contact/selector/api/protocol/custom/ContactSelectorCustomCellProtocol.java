/*
 * Abstract button protocol that supplies a custom selector cell: init prepares it, and
 * getCellClass names the cell class whose assem and item are both bounded by SelectorItem.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom;

import app.ui.ButtonProtocol;
import app.ui.SelectorItem;

public abstract class ContactSelectorCustomCellProtocol implements ButtonProtocol {
    public abstract void init();
    public abstract Class<? extends ContactSelectorCustomCell<? extends ContactSelectorCustomCellAssem<? extends SelectorItem>, ? extends SelectorItem>> getCellClass();
}
