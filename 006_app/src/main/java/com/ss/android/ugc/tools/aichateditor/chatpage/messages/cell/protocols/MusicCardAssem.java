/*
 * Draws a music card message with Compose. The lazily created ComposeView gets new content built
 * from the bound music item on every bind. No state outlives a bind here, because recycle, update
 * and unbind are empty.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.protocols;

import app.ui.AssemBindable;
import app.ui.ComposeContentLambda;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.MusicCardComposeInit;
import app.ui.MusicCardContent;
import app.ui.MusicCardItem;
import app.ui.ViewHolder2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class MusicCardAssem extends ReusedUISlotAssem<MusicCardAssem> implements AssemBindable<MusicCardItem> {
    public final LazyValue composeView = LazyFactory.lazy(new MusicCardComposeInit(this));

    /**
     * Payloads are ignored, so partial updates redo the full bind.
     */
    public final void bindWithPayloads(ViewHolder2 item, List payloads) {
        onBind(item);
    }

    /**
     * Casts the data to MusicCardItem, then replaces the view's whole composition rather than
     * updating parts of it.
     */
    public final void onBind(Object data) {
        MusicCardItem item = (MusicCardItem) data;
        ((ComposeView) this.composeView.getValue()).setContent((Function2) new ComposeContentLambda(true, -2121600602, new MusicCardContent(item)));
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
        return 2063925259;
    }
}
