/*
 * Implements IIMMediaCreativeService by sending the album, camera and Blink camera entries to
 * DMCameraLauncher.launch, each with its own tag string. Preload, release, resource loading,
 * message handling and enabling have empty bodies. The preview hint comes from
 * DefaultPreviewHintFactory, and the album-edit and publish managers come from the lazy values of
 * their holder classes.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.creation.albumedit.IDMAlbumEditManager;
import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager;
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.service.IIMMediaCreativeService;
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DMMediaCreativeServiceImpl implements IIMMediaCreativeService {
    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final void preload() {
    }

    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final PreviewHintComponent getPreviewHintComponent() {
        return DefaultPreviewHintFactory.create();
    }

    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final void openAlbum(int requestCode, Activity activity, ChatSendParams params, FeatureAttachmentData featureAttachmentData, BaseHeaderComponent baseHeaderComponent, QuoteMode quoteMode, String conversationId, String enterMethod, String enterFrom, String shootWay, Map logExtras, Map routeExtras, Function0 onFinish) {
        // An Activity that is not a HostActivity, or a null one, becomes null before the launch.
        // DMCameraLauncher therefore gets a possibly null host together with the tag
        // dm_camera_album.
        HostActivity hostActivity = activity instanceof HostActivity ? (HostActivity) activity : null;
        DMCameraLauncher.launch(hostActivity, "dm_camera_album");
    }

    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final void release() {
    }

    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final void loadResources(int type, Function1 onSuccess, Function1 onFailure, boolean force) {
    }

    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final Unit preloadMedia(String conversationId, List images, List videos) {
        return Unit.INSTANCE;
    }

    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final void openBlinkCamera(HostActivity hostActivity, String conversationId, int requestCode, String enterMethod, String enterFrom, String shootWay, String stickerId) {
        DMCameraLauncher.launch(hostActivity, "dm_blink_camera_record");
    }

    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final void handleMessage(ChatConversation chatConversation, ChatMessage2 chatMessage) {
    }

    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final void openCamera(Activity activity, String conversationId, int requestCode, String enterMethod, String enterFrom, String shootWay, Effect effect, Long startTime, String stickerId, DMCreativeStickerFontData dMCreativeStickerFontData, ChatSendCallback callback, boolean isGroupChat, String wakuConfig, Map<String, String> logExtras, Map<String, String> routeExtras, Integer maxDuration, boolean fromBlink, String blinkStickerId, String bizGroupEnterFrom, Boolean autoSend, boolean showAlbum, boolean showEffects, boolean showText, QuoteMode quoteMode, BaseHeaderComponent baseHeaderComponent, FeatureAttachmentData featureAttachmentData) {
        // Uses the same cast as openAlbum, giving a null host for any other activity. The tag
        // dm_camera_record is what tells this launch apart from the album and Blink launches.
        HostActivity hostActivity = activity instanceof HostActivity ? (HostActivity) activity : null;
        DMCameraLauncher.launch(hostActivity, "dm_camera_record");
    }

    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final void setEnabled(boolean enabled) {
    }

    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final IDMAlbumEditManager getAlbumEditManager() {
        // Reads AlbumEditManagerHolder's lazyInstance on each call; no manager is stored in this
        // service.
        return AlbumEditManagerHolder.lazyInstance.getValue();
    }

    @Override // com.ss.android.ugc.aweme.service.IIMMediaCreativeService
    public final IMediaPublishManager getMediaPublishManager() {
        // As with getAlbumEditManager, the publish manager comes from MediaPublishManagerHolder on
        // each call.
        return MediaPublishManagerHolder.lazyInstance.getValue();
    }
}
