package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEProjectDraftData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PreviewEffectClickHandler - Records the preview click source and dispatches the preview event.
 */
public final class PreviewEffectClickHandler extends Lambda implements Function1<AIGEProjectDraftData, Unit> {
    public final ChatStateHolder2 store;
    public final Function1<CreateIntent, Unit> onEvent;
    public PreviewEffectClickHandler(ChatStateHolder2 store, Function1<? super CreateIntent, Unit> onEvent) {
        super(1);
        this.store = store;
        this.onEvent = (Function1<CreateIntent, Unit>) onEvent;
    }

    @Override
    public final Object invoke(Object o) {
        AIGEProjectDraftData effect = (AIGEProjectDraftData) o;
        // The shared tracking params are changed in place before dispatch, so anything reading
        // them while handling the event sees this source.
        EventTrackParams params = store.host.trackParams;
        // The primary click source is overwritten unconditionally, unlike the secondary one below.
        params.clickSource = "click_preview_effect";
        // the secondary source is only replaced while it is set and not overridden
        if (params.secondaryClickSource != null && params.secondaryClickSourceOverride == null) {
            params.secondaryClickSource = "click_preview_effect";
        }
        onEvent.invoke(new PreviewTabEvent(effect));
        return Unit.INSTANCE;
    }


}
