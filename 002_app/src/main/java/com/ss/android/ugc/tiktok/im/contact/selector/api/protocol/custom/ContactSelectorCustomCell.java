/*
 * Abstract power-list cell that pairs a custom cell assem with its SelectorItem type I, and adds
 * no members.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom;

import app.ui.SelectorItem;

import com.bytedance.ext_power_list.AssemPowerCell;

public abstract class ContactSelectorCustomCell<ASSEM extends ContactSelectorCustomCellAssem<
        I>, I extends SelectorItem> extends AssemPowerCell<ASSEM, I> {
}
