/*
 * Reusable UI slot that renders the learn-more message with Compose. Its ComposeView is created on
 * first access by LearnMoreComposeViewFactory. onBind wraps a LearnMoreContent built from this
 * assem in a ComposeLambdaHolder and binds it to that view in Auto mode. canBind accepts any
 * object, and a payload bind just repeats the full bind. The detach, reuse, view-created and
 * unbind hooks do nothing.
 */
package com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.learnmore;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.ui.AssemBindable;
import app.ui.ComposeBindMode;
import app.ui.ComposeBinder;
import app.ui.ComposeLambdaHolder;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.LearnMoreComposeViewFactory;
import app.ui.LearnMoreContent;
import app.ui.LearnMoreItem;
import app.ui.PowerItemHolder;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.List;

public final class AIChatEditorLearnMoreAssem extends ReusedUISlotAssem<AIChatEditorLearnMoreAssem> implements AssemBindable<LearnMoreItem> {
    public final LazyValue composeView = LazyFactory.lazy(new LearnMoreComposeViewFactory(this));

    @Override
    public final boolean canBind(Object obj) {
        return true;
    }

    @Override
    public final int getLayoutResId() {
        return 2063925260;
    }

    @Override
    public final void onBind(Object obj) {
        // The bound object is ignored; the content is built only from this assem.
        ComposeView view = (ComposeView) this.composeView.getValue();
        LearnMoreContent content = new LearnMoreContent(this);
        ComposeLambdaHolder lambda = new ComposeLambdaHolder(true, -1839085852, content);
        ComposeBinder.bind(view, ComposeBindMode.Auto, lambda);
    }

    @Override
    public final void onBindWithPayloads(PowerItemHolder powerItemHolder, List list) {
        // Payloads are ignored, and the holder goes through the same full bind.
        onBind(powerItemHolder);
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onReuse(Object obj) {
    }

    @Override
    public final void onViewCreated(View view) {
    }

    @Override
    public final void unBind() {
    }
}
