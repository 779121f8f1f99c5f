/*
 * Packs four zero-argument callbacks, each of which captures four objects in the model, source,
 * context and holder fields; invoke picks one by lambdaId. The handlers do four jobs: set an
 * avatar's cover bitmap and save the cover, launch a GIF send on the IO dispatcher, create an
 * option view into an ObjectRef, and log a reuse-content toggle before opening the privacy dialog.
 * What each field holds depends on the constructor, so the selector must match it. For example,
 * the ChatMessage2 constructor pairs with selector 1, whose handler reads model as ChatMessage2.
 */
package kotlin.jvm.internal;

import app.ui.AvatarImageView;
import app.ChatMessage2;
import app.CoroutineDispatcher;
import app.CoroutineLauncher;
import app.CoverSaver;
import app.ui.Dispatchers2;
import app.ui.EventParams3;
import app.EventTracker2;
import app.GifSendBlock;
import app.HostActivity;
import app.LambdaBase;
import app.ObjectRef;
import app.PipController;
import app.ui.ResourceBitmapDrawable;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.im.message.content.GifContent;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.DefaultGifClickHandler;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.privacy.PrivacyHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PublishCoverTask extends LambdaBase implements Function0 {
    public final int lambdaId;
    public Object model;
    public Object source;
    public Object context;
    public Object holder;

    public PublishCoverTask(Bitmap bitmap, HostActivity hostActivity, AvatarImageView avatarImageView, VideoPublishEditModel videoPublishEditModel, int i) {
        super(0);
        this.lambdaId = i;
        this.model = videoPublishEditModel;
        this.source = bitmap;
        this.context = hostActivity;
        this.holder = avatarImageView;
    }

    public PublishCoverTask(HostActivity hostActivity, Fragment fragment, VideoPublishEditModel videoPublishEditModel, CellSetupLambda cellSetupLambda, int i) {
        super(0);
        this.lambdaId = i;
        this.model = videoPublishEditModel;
        this.source = hostActivity;
        this.context = fragment;
        this.holder = cellSetupLambda;
    }

    public PublishCoverTask(ChatMessage2 bag, DefaultGifClickHandler defaultGifClickHandler, GifContent gifContent, View view, int i) {
        super(0);
        this.lambdaId = i;
        this.model = bag;
        this.source = defaultGifClickHandler;
        this.context = gifContent;
        this.holder = view;
    }

    public PublishCoverTask(ObjectRef objectRef, PipController pipController, Context context, ViewGroup viewGroup, int i) {
        super(0);
        this.lambdaId = i;
        this.model = objectRef;
        this.source = pipController;
        this.context = context;
        this.holder = viewGroup;
    }

    /**
     * Chooses the bitmap to show. If the publish model has a cover model with an effect-text
     * model, the text is merged into source, and source is used instead when merging returns null.
     * In every other case source is used directly. A null source raises IllegalArgumentException
     * only on the merge path.
     */
    public static final Object applyCover(PublishCoverTask self) {
        CoverPublishModel coverPublishModel = ((VideoPublishEditModel) self.model).getCoverPublishModel();
        Bitmap mergedCover;
        if (coverPublishModel != null) {
            EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
            if (effectTextModel != null) {
                Bitmap bitmap = (Bitmap) self.source;
                if (bitmap == null) {
                    "Required value was null.".toString();
                    throw new IllegalArgumentException("Required value was null.");
                }
                mergedCover = effectTextModel.mergeCoverText(bitmap);
                if (mergedCover == null) {
                    mergedCover = (Bitmap) self.source;
                }
            } else {
                mergedCover = (Bitmap) self.source;
            }
        } else {
            mergedCover = (Bitmap) self.source;
        }
        HostActivity hostActivity = (HostActivity) self.context;
        // With no host activity, nothing is drawn or saved. The drawable is always set on the
        // avatar view, but the cover is saved only when that view has a parent.
        if (hostActivity != null) {
            AvatarImageView avatarImageView = (AvatarImageView) self.holder;
            VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) self.model;
            Resources resources = hostActivity.getResources();
            avatarImageView.setImageDrawable(new ResourceBitmapDrawable(resources, mergedCover));
            if (avatarImageView.getParent() != null) {
                CoverSaver.saveCover(videoPublishEditModel);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * A null message makes this a no-op. Otherwise a GifSendBlock is built from the view, the
     * message, the GIF content and the handler. It is launched in the lifecycle scope of the
     * handler's lifecycleOwner, on Dispatchers2.io.
     */
    public static final Object sendGif(PublishCoverTask self) {
        ChatMessage2 bag = (ChatMessage2) self.model;
        if (bag != null) {
            DefaultGifClickHandler handler = (DefaultGifClickHandler) self.source;
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(handler.lifecycleOwner);
            CoroutineDispatcher ioDispatcher = Dispatchers2.io;
            GifContent gifContent = (GifContent) self.context;
            View view = (View) self.holder;
            GifSendBlock block = new GifSendBlock(view, bag, gifContent, handler, null);
            CoroutineLauncher.launch(lifecycleScope, ioDispatcher, null, block, 2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the view from the controller's option factory into the shared ObjectRef, so whoever
     * holds that reference can read it after invoke returns. The third factory argument is null.
     */
    public static final Object createOptionView(PublishCoverTask self) {
        ObjectRef objectRef = (ObjectRef) self.model;
        PipController pipController = (PipController) self.source;
        View createdView = pipController.optionFactory.onCreateOptionView((Context) self.context, (ViewGroup) self.holder, null);
        objectRef.element = createdView;
        return Unit.INSTANCE;
    }

    /**
     * The toggle event is logged before the dialog opens. When the model is null, creation_id
     * carries the literal "model is null". holder is passed to the dialog as its Function0
     * callback.
     */
    public static final Object disableReuseContent(PublishCoverTask self) {
        EventParams3 params = new EventParams3();
        params.put("enter_from", "video_post_page");
        VideoPublishEditModel model = (VideoPublishEditModel) self.model;
        params.put("creation_id", model != null ? model.getCreationId() : "model is null");
        params.put("value", "disabled");
        EventTracker2.logEvent("toggle_post_reuse_content_settings", params.map);
        PrivacyHelper.showPrivacyDialog((Activity) self.source, (Fragment) self.context, (VideoPublishEditModel) self.model, (Function0<Unit>) self.holder);
        return Unit.INSTANCE;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 3 map to the four handlers in declaration order; any other value returns
        // null.
        switch (this.lambdaId) {
        case 0:
            return applyCover(this);
        case 1:
            return sendGif(this);
        case 2:
            return createOptionView(this);
        case 3:
            return disableReuseContent(this);
        default:
            return null;
        }
    }
}
