/*
 * Base assem for custom contact selector cells. It places itself under the selector fragment scope
 * and turns binding into one onBind call typed to I. Its recycle, unbind and status hooks are
 * final no-ops that subclasses cannot override, and it accepts every status.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom;

import app.ui.AssemBindable;
import app.ui.SelectorItem;
import app.ui.SlotLifecycle;
import app.ui.ViewHolder2;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactSelectorCustomCellAssem<I extends SelectorItem> extends
        ReusedUISlotAssem<ContactSelectorCustomCellAssem<I>> implements AssemBindable, SlotLifecycle {

    @Override
    public List getParentScopes() {
        // A new list is built on each call, and it holds only the fragment scope class.
        List<Class<?>> result = new ArrayList<>();
        result.add(ContactSelectorFragmentScope.class);
        return result;
    }

    @Override
    public final void onViewRecycled() {
        // do nothing
    }

    @Override
    public final boolean acceptStatus(Object statusCallback) {
        return true;
    }

    @Override
    public final void unBind() {
        // do nothing
    }

    @Override
    public final void onStatusChanged(Object statusCallback) {
        // do nothing
    }

    @Override
    public void bindItem(ViewHolder2 viewHolder, List payloads) {
        onBind((I) viewHolder);
    }
}
