/*
 * Shows a fixed Compose demo in a message slot. Each bind sets the same singleton content on a
 * lazily created ComposeView and ignores the bound item entirely. Lifecycle hooks other than bind
 * are empty.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.protocols;

import app.ui.AssemBindable;
import app.ui.DemoComposeContent;
import app.ui.DemoComposeInit;
import app.ui.DemoComposeItem;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ViewHolder2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class DemoComposeAssem extends ReusedUISlotAssem<DemoComposeAssem> implements AssemBindable<DemoComposeItem> {
    public final LazyValue composeView = LazyFactory.lazy(new DemoComposeInit(this));

    /**
     * Payloads are not inspected, so any update triggers a full rebind.
     */
    public final void bindWithPayloads(ViewHolder2 item, List payloads) {
        onBind(item);
    }

    /**
     * The item argument is unused, so every row of this type shows identical content.
     */
    public final void onBind(Object item) {
        ((ComposeView) this.composeView.getValue()).setContent((Function2) DemoComposeContent.INSTANCE);
    }

    public final void onRecycle() {
    }

    public final void onViewCreated(View view) {
    }

    public final void onUpdate(Object item) {
    }

    public final void unBind() {
    }

    public final boolean accepts(Object item) {
        return true;
    }

    public final int getLayoutId() {
        return 2063925256;
    }
}
