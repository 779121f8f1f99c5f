/*
 * Base list cell for chat editor messages that registers itself as an AIChatEditorCardAbility for
 * as long as it lives. onCreate registers the cell with AbilityLocator under the owner resolved
 * from it, and onDestroy unregisters it before the base teardown runs. Subclasses override the two
 * text methods, which default to an empty string and the simple class name.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.base;

import app.ui.AbilityLocator;
import app.ui.AbilityOwnerResolver;
import app.ui.ChatContentType;
import app.ui.ListItem;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public abstract class BaseAIChatEditorMessageCell<ASSEM extends ReusedUISlotAssem<? extends ChatContentType>, ITEM extends ListItem> extends AssemPowerCell<ASSEM, ITEM> implements AIChatEditorCardAbility {
    @Override
    public String getBlocksText() {
        return "";
    }

    @Override
    public String getItemDescription() {
        return getClass().getSimpleName();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AbilityLocator.register(AbilityOwnerResolver.resolve(this), this, AIChatEditorCardAbility.class, null, null);
    }

    @Override
    public final void onDestroy() {
        AbilityLocator.unregister(AbilityOwnerResolver.resolve(this), AIChatEditorCardAbility.class, null);
        super.onDestroy();
    }
}
