/*
 * Renders a fallback chat message cell by hosting Jetpack Compose content in a lazily created
 * ComposeView. Each bind replaces the view's whole composition with a new content lambda built
 * from the bound item. The recycle, update and unbind hooks do nothing, so no per-bind state is
 * kept beyond what the composition holds.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.protocols;

import app.ui.AIChatEditorUnknownPowerItem;
import app.ui.AssemBindable;
import app.ui.ComposeContentLambda;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.UnknownComposeInit;
import app.ui.UnknownContent;
import app.ui.UnknownExtraInit;
import app.ui.ViewHolder2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class AIChatEditorUnknownAssem extends ReusedUISlotAssem<AIChatEditorUnknownAssem> implements AssemBindable<AIChatEditorUnknownPowerItem> {
    public final LazyValue extraLazy = LazyFactory.lazy(new UnknownExtraInit(this));
    public final LazyValue composeView = LazyFactory.lazy(new UnknownComposeInit(this));

    /**
     * Payloads are ignored, so every partial update falls through to the same full rebind in
     * onBind.
     */
    public final void bindWithPayloads(ViewHolder2 item, List payloads) {
        onBind(item);
    }

    public final void onBind(Object data) {
        AIChatEditorUnknownPowerItem item = (AIChatEditorUnknownPowerItem) data;
        ((ComposeView) this.composeView.getValue()).setContent((Function2) new ComposeContentLambda(true, -175180593, new UnknownContent(this, item)));
    }

    public final void onRecycle() {
    }

    public final void onViewCreated(View view) {
    }

    public final void onUpdate(Object item) {
    }

    /**
     * Any item is accepted without being inspected.
     */
    public final boolean accepts(Object item) {
        return true;
    }

    public final int getLayoutId() {
        return 2063925263;
    }

    public final void unBind() {
    }
}
