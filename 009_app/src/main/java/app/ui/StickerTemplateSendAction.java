/*
 * Sends a sticker template when an ActionButton2 action fires. It switches the presenter into its
 * loading state, then launches a StickerTemplateSendJob in a scope created on the Dispatchers2.IO
 * dispatcher. The job receives the template, page id, text, view, presenter and onSend callback,
 * so all the follow-up work happens inside it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StickerTemplateSendAction extends Lambda implements Function1<ActionButton2, Unit> {
    public final StickerSheetContext $presenter;
    public final StickerTemplate $template;
    public final String $pageId;
    public final String $text;
    public final View $view;
    public final Function0<Unit> $onSend;

    public StickerTemplateSendAction(StickerSheetContext StickerSheetContext, StickerTemplate stickerTemplate, String str, String str2, View view, Function0<Unit> function0) {
        super(1);
        this.$presenter = StickerSheetContext;
        this.$template = stickerTemplate;
        this.$pageId = str;
        this.$text = str2;
        this.$view = view;
        this.$onSend = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionButton2 $this$actionButton) {
        // Loading is set before the job is launched, so it is already on while the job runs.
        this.$presenter.setLoading(true);
        // A new scope is created on every press, and invoke returns Unit right after handing the
        // job to CoroutineLauncher.launch.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, new StickerTemplateSendJob(this.$template, this.$pageId, this.$text, this.$view, this.$presenter, this.$onSend, null), 3);
        return Unit.INSTANCE;
    }
}
