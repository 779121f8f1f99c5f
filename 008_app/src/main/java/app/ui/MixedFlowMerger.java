/*
 * Takes a list of local icon directories and a list of official media items and returns a single
 * list. If there are no official items, the local list is returned as given. If there are no local
 * directories, one "ALL" entry holding the official items is built. Otherwise the official items
 * are put at the front of every local directory. The IconItem objects passed in are changed in
 * place.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.album.local.IconListLocalWithForceInsertOfficialRepository$request$mixedFlow$1", f = "IconListLocalWithForceInsertOfficialRepository.kt", l = {}, m = "invokeSuspend")
public final class MixedFlowMerger extends SuspendLambda
        implements TriFunction<List<? extends IconItem>, List<? extends MediaItem>, Continuation<? super List<? extends IconItem>>, Object> {
    // L$0 and L$1 carry the two input lists from invoke into invokeSuspend. Each invoke builds a
    // fresh instance to hold them.
    public Object L$0;
    public Object L$1;
    public final Context $context;

    public MixedFlowMerger(Context context, Continuation<? super MixedFlowMerger> continuation) {
        super(3, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    public final Object invoke(List<? extends IconItem> localList, List<? extends MediaItem> officialList, Continuation<? super List<? extends IconItem>> continuation) {
        Continuation continuationRaw = (Continuation) continuation;
        MixedFlowMerger merger = new MixedFlowMerger(this.$context, continuationRaw);
        merger.L$0 = localList;
        merger.L$1 = officialList;
        return merger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("IconListLocalWithForceInsertOfficialRepository@5713.request$mixedFlow$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        List<IconItem> localList = (List<IconItem>) this.L$0;
        List<MediaItem> officialList = (List<MediaItem>) this.L$1;
        // This check comes first, so two empty inputs return the empty local list.
        if (officialList.isEmpty()) {
            TraceLogger.exit("IconListLocalWithForceInsertOfficialRepository@5713.request$mixedFlow$1");
            return localList;
        }
        if (localList.isEmpty()) {
            IconItem iconItem = new IconItem(null);
            Context context = this.$context;
            String title;
            // A null context, or a null string from it, falls back to an empty title.
            if (context == null || (title = context.getString(R.string.common_all_photos)) == null) {
                title = "";
            }
            iconItem.key = "ALL";
            iconItem.title = title;
            // Inserting at index 0 keeps the official items in their given order, ahead of
            // anything already in items.
            iconItem.items.addAll(0, officialList);
            List merged = ListUtils.of(new IconItem[]{iconItem});
            TraceLogger.exit("IconListLocalWithForceInsertOfficialRepository@5713.request$mixedFlow$1");
            return merged;
        }
        // Official items go in front of every local directory
        for (IconItem iconItem : localList) {
            // Each call adds the official list again. Passing the same directories through twice
            // puts the official items in front two times.
            iconItem.items.addAll(0, officialList);
        }
        TraceLogger.exit("IconListLocalWithForceInsertOfficialRepository@5713.request$mixedFlow$1");
        return localList;
    }
}
