/*
 * A one-shot coroutine block that maps the panel's text stickers to their text strings and returns
 * the list as its result, typed List<String> in the Function2 signature. The stickers are read
 * when the block runs, so the list reflects the panel at that moment. Order follows the panel's
 * list, with one string per sticker. An empty panel yields an empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sticker.ugc.photo2sticker.topbar.Photo2StickerTopBarComponent$onNext$textList$1", f = "Photo2StickerTopBarComponent.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerTextListCollector extends SuspendBlock implements Function2<TaskScope, CoroutineContinuation<? super List<? extends String>>, Object> {
    public final TextStickerPanel4 $panel;

    public Photo2StickerTextListCollector(TextStickerPanel4 textStickerPanel4, CoroutineContinuation<? super Photo2StickerTextListCollector> continuation) {
        super(2, continuation);
        this.$panel = textStickerPanel4;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return new Photo2StickerTextListCollector(this.$panel, (CoroutineContinuation<? super Photo2StickerTextListCollector>) continuation);
    }

    @Override
    public final Object invoke(TaskScope coroutineScope, CoroutineContinuation<? super List<? extends String>> continuation) {
        return ((Photo2StickerTextListCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Photo2StickerTopBarComponent@8f03.onNext$textList$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        List<TextStickerModel> list = this.$panel.getStickers();
        // The capacity is taken from the source list's size, with 10 as the fallback, so three
        // stickers give a list of capacity 3.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (TextStickerModel model : list) {
            // getTextStr() values are added as returned, including nulls or duplicates.
            arrayList.add(model.getTextStr());
        }
        TraceLogger.end("Photo2StickerTopBarComponent@8f03.onNext$textList$1");
        // The ArrayList itself is the coroutine's return value, in place of the Unit returned by
        // the other blocks.
        return arrayList;
    }
}
