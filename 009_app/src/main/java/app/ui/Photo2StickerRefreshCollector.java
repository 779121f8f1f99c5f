/*
 * On each emission, clears the view model's three inline-trigger message ids and then emits a
 * forced refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.photo2sticker.Photo2StickerViewModelImpl;

import kotlin.Unit;

public final class Photo2StickerRefreshCollector<T> implements FlowCollector {
    public final Photo2StickerViewModelImpl impl;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        this.impl.get_msgIdTriggerInlineUnderUGC().setValue(null);
        this.impl.get_msgIdTriggerInlineUnderPhoto().setValue(null);
        this.impl.get_msgIdTriggerInlineUnderLocalVideo().setValue(null);
        // Because the ids are cleared first, the refresh sees null triggers. If the emit suspends,
        // the suspension marker is returned so the collector resumes later.
        Object emit = this.impl._forceRefresh.emit(Unit.INSTANCE, continuation);
        return emit == CoroutineSingletons.getCoroutineSuspended() ? emit : Unit.INSTANCE;
    }

    public Photo2StickerRefreshCollector(Photo2StickerViewModelImpl photo2StickerViewModelImpl) {
        this.impl = photo2StickerViewModelImpl;
    }
}
