/*
 * A coroutine body that prepares the selected album media and posts them as one publish event.
 * Each type 1 item not already marked synthesised is compressed into a fresh per-item output path,
 * or copied there when compression leaves it unchanged. The item is then replaced by a copy of its
 * model that points at that path and carries the new size; all other items pass through as they
 * are. The prepared list, conversationId, both maps, quote mode, header and attachment data go
 * into a DMAlbumMediaPublishEvent. After that, the fragment caches ids from the original media
 * list. create copies every captured value for the given continuation, and invoke runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment;
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.dm.DMPath;
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.album.IMCameraAlbumFragment$sendMedia$1", f = "IMCameraAlbumFragment.kt", l = {}, m = "invokeSuspend")
public final class SendAlbumMediaTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Input list in the caller's order; the publish list keeps the same order and length, one
    // entry per input item.
    public final List<MediaModel> mediaList;
    // Passed straight into the publish event as its first argument.
    public final String conversationId;
    public final Map<String, String> extraMap;
    public final Map<String, String> extraMap2;
    public final QuoteMode quoteMode;
    public final BaseHeaderComponent headerComponent;
    public final FeatureAttachmentData attachmentData;
    public final IMCameraAlbumFragment fragment;

    public SendAlbumMediaTask(List<? extends MediaModel> list, String text, Map<String, String> map, Map<String, String> map2, QuoteMode mode, BaseHeaderComponent component, FeatureAttachmentData data, IMCameraAlbumFragment fragment, Continuation<? super SendAlbumMediaTask> continuation) {
        mediaList = (List<MediaModel>) list;
        conversationId = text;
        extraMap = map;
        extraMap2 = map2;
        quoteMode = mode;
        headerComponent = component;
        attachmentData = data;
        this.fragment = fragment;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new SendAlbumMediaTask(mediaList, conversationId, extraMap, extraMap2, quoteMode, headerComponent, attachmentData, fragment, (Continuation<? super SendAlbumMediaTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendAlbumMediaTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMCameraAlbumFragment@88a3.sendMedia$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        List<MediaModel> mediaList = this.mediaList;
        // The size here is only a starting capacity; the list grows as items are added.
        ArrayList publishList = new ArrayList(CollectionUtils.collectionSizeOrDefault(mediaList, 10));
        for (MediaModel model : mediaList) {
            // Images that are not yet synthesised are written to a fresh output path before publishing
            if (model.type == 1 && (!(model instanceof TikTokMediaModel) || ((TikTokMediaModel) model) == null || !((TikTokMediaModel) model).isSynthesised)) {
                // Reached only for type 1 items that are not a TikTokMediaModel with isSynthesised
                // set. A random UUID gives each image in one send its own output path.
                String uuid = UUID.randomUUID().toString();
                String imageSynthesiseOutputPath = new DMPath(uuid).getImageSynthesiseOutputPath();
                // Writes the compressed source into the output path. The kind of result returned
                // decides which branch below runs.
                CompressResult compressResult = MediaCompressor.compress(imageSynthesiseOutputPath, model.getFilePath());
                if ((Object) compressResult instanceof CompressedImageResult) {
                    // Path and size are set on model.copy(), not on the input entry. The input
                    // list is what cacheMediaIdsForSession receives below.
                    model = model.copy();
                    model.setFilePath(imageSynthesiseOutputPath);
                    CompressedImageResult compressedImage = (CompressedImageResult) (Object) compressResult;
                    model.width = compressedImage.width;
                    model.height = compressedImage.height;
                } else if ((Object) compressResult instanceof UnchangedImageResult) {
                    // When compression leaves the image unchanged, the source file is copied to
                    // the output path instead. If copyFile returns false, the original model is
                    // published with its old path and size.
                    if (ImServiceHolder.INSTANCE.getFileService().copyFile(model.getFilePath(), imageSynthesiseOutputPath)) {
                        model = model.copy();
                        model.setFilePath(imageSynthesiseOutputPath);
                        UnchangedImageResult unchangedImage = (UnchangedImageResult) (Object) compressResult;
                        model.width = unchangedImage.width;
                        model.height = unchangedImage.height;
                    }
                } else if ((Object) compressResult instanceof CompressError) {
                    // On a compression error the item is only logged. It is still added to the
                    // publish list with its original path and size, so one failed image does not
                    // stop the send.
                    ImLogger.error("IMCameraAlbumFragment", StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("photo compile failed: ").append(((CompressError) (Object) compressResult).reason)));
                } else {
                    // Any other result kind ends the whole task before the event is posted, so no
                    // item of this send is published.
                    throw new UnknownStateException();
                }
            }
            publishList.add(model);
        }
        // Posted once, after the loop has handled every item.
        EventPoster.post(new IMMediaPublishEvent.DMAlbumMediaPublishEvent(conversationId, publishList, extraMap, extraMap2, quoteMode, headerComponent, attachmentData, null, null));
        // Receives mediaList, the original input, not publishList, so the cached ids come from the
        // unmodified models.
        fragment.cacheMediaIdsForSession(mediaList);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMCameraAlbumFragment@88a3.sendMedia$1");
        return unit;
    }
}
