/*
 * Each method here passes its arguments unchanged to the ICreativeForwardService that
 * ServiceManager returns, and returns that delegate's result. Callers share a single INSTANCE. The
 * delegate is looked up once, when INSTANCE is built during class initialisation, and is kept in a
 * final field. Behaviour, threading and null handling all belong to the delegate; the proxy adds
 * no state and no checks of its own.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.story.forward.ICreativeForwardService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CreativeForwardProxy implements ICreativeForwardService {
    /**
     * Built during class initialisation, so the service lookup in the field below runs the first
     * time this class is used.
     */
    public static final CreativeForwardProxy INSTANCE = new CreativeForwardProxy();
    /**
     * No method checks this field, so if the lookup yields null, every call below throws
     * NullPointerException.
     */
    public final ICreativeForwardService service = ServiceManager.get().getService(ICreativeForwardService.class);

    /**
     * Returns the delegate's boolean as is; nothing is cached here.
     */
    @Override
    public final boolean clearOnThisDayRecallCache() {
        return this.service.clearOnThisDayRecallCache();
    }

    /**
     * Each of the three forwardOnThisDay overloads maps to the delegate overload with the same
     * parameter types, so argument order must stay exactly as declared.
     */
    @Override
    public final void forwardOnThisDay(Context context, ForwardMedia forwardMedia, ForwardCallback forwardCallback, Function0<Unit> onFinish) {
        this.service.forwardOnThisDay(context, forwardMedia, forwardCallback, onFinish);
    }

    @Override
    public final void forwardOnThisDay(Context context, String firstText, ForwardCallback forwardCallback, int intValue, String secondText, String thirdText, String fourthText, String fifthText, String sixthText) {
        this.service.forwardOnThisDay(context, firstText, forwardCallback, intValue, secondText, thirdText, fourthText, fifthText, sixthText);
    }

    @Override
    public final void forwardOnThisDay(Context context, List<ForwardMedia> medias, ForwardCallback forwardCallback, int intValue, String firstText, String secondText, boolean flag, String thirdText, String fourthText, Function0<Unit> onFinish) {
        this.service.forwardOnThisDay(context, medias, forwardCallback, intValue, firstText, secondText, flag, thirdText, fourthText, onFinish);
    }

    /**
     * The Object return type and the Continuation parameter are how a Kotlin suspending function
     * looks from Java. The delegate's return value, either the bitmap or a suspension marker, is
     * handed back unchanged.
     */
    @Override
    public final Object generateCommentNoticePreviewCover(Context context, Comment comment, ForwardMedia forwardMedia, boolean flag, Continuation<? super Bitmap> continuation) {
        return this.service.generateCommentNoticePreviewCover(context, comment, forwardMedia, flag, continuation);
    }

    @Override
    public final int getAlbumSkylightMinDisplayIntervalDays() {
        return this.service.getAlbumSkylightMinDisplayIntervalDays();
    }

    @Override
    public final List<MediaModel> getOnThisDayLocalMedias(boolean flag, String mediaOpSource) {
        return this.service.getOnThisDayLocalMedias(flag, mediaOpSource);
    }

    @Override
    public final boolean isOnThisDayPublishedToday() {
        return this.service.isOnThisDayPublishedToday();
    }

    /**
     * The bitmap is delivered through callback, not as a return value, and the proxy does not wrap
     * that callback.
     */
    @Override
    public final void loadThumbnail(ImageView imageView, MediaModel mediaModel, Size thumbnailSize, Function1<? super Bitmap, Unit> callback) {
        this.service.loadThumbnail(imageView, mediaModel, thumbnailSize, callback);
    }

    @Override
    public final boolean needJumpToOnThisDayPreviewPage() {
        return this.service.needJumpToOnThisDayPreviewPage();
    }

    @Override
    public final boolean onThisDayCanScanAlbum() {
        return this.service.onThisDayCanScanAlbum();
    }

    @Override
    public final boolean onThisDaySupportLowActivity() {
        return this.service.onThisDaySupportLowActivity();
    }

    @Override
    public final boolean onThisDaySupportNonLowActivity() {
        return this.service.onThisDaySupportNonLowActivity();
    }

    @Override
    public final boolean onThisDaySupportRecallLocalMedias() {
        return this.service.onThisDaySupportRecallLocalMedias();
    }

    @Override
    public final boolean onThisDaySupportRecallMultiPost() {
        return this.service.onThisDaySupportRecallMultiPost();
    }

    @Override
    public final boolean onThisDaySupportRecallMultiStory() {
        return this.service.onThisDaySupportRecallMultiStory();
    }

    @Override
    public final void preDownloadOnThisDayFontList() {
        this.service.preDownloadOnThisDayFontList();
    }

    @Override
    public final boolean shouldAddOnThisDayLocalMediaEntry() {
        return this.service.shouldAddOnThisDayLocalMediaEntry();
    }

    /**
     * Both the returned ForwardResult and the calls to callback come straight from the delegate.
     */
    @Override
    public final ForwardResult startForward(Context context, ForwardMedia forwardMedia, ForwardCallback forwardCallback, Function1<? super ForwardResult, Unit> callback) {
        return this.service.startForward(context, forwardMedia, forwardCallback, callback);
    }
}
