/*
 * Sends a caption consistency check event for a cold-start session in which captions were not
 * shown even though they were switched on. The receiver service supplies the session info. The
 * native, foreign and master translation switches are read from CaptionSettings and sent as 1 or
 * 0. The displayed caption type and the mismatch type are fixed, and caption_lang_code is always
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.cla.et.newet.ClaCaptionConsistencyCheckEvent;
import com.ss.android.ugc.aweme.service.perfetservice.ICLAPerfETServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColdStartReportFunction extends FunctionReferenceBase implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ICLAPerfETServiceImpl iCLAPerfETServiceImpl;
        final int isNativeCaption;
        final int isForeignCaption;
        ColdStartSessionInfo coldStartSessionInfo;

        // The receiver is the service instance given to the constructor; the invoke argument obj
        // is never read.
        iCLAPerfETServiceImpl = (ICLAPerfETServiceImpl) this.receiver;
        isNativeCaption = CaptionSettings.getInstance().isNativeCaptionOn() ? 1 : 0;
        isForeignCaption = CaptionSettings.getInstance().isForeignCaptionOn() ? 1 : 0;
        coldStartSessionInfo = iCLAPerfETServiceImpl.getColdStartSessionInfo();
        TrackEvent event = new ClaCaptionConsistencyCheckEvent();
        // Author and group ids fall back to an empty string when the session or the id is null,
        // while enter_from and target_translation_lang stay null in that case.
        String authorId = coldStartSessionInfo != null ? coldStartSessionInfo.authorId : null;
        event.putEncoded(authorId == null ? "" : authorId, "author_id");
        String groupId = coldStartSessionInfo != null && coldStartSessionInfo.groupId != null ? coldStartSessionInfo.groupId : "";
        event.putEncoded(groupId, "group_id");
        event.putEncoded(coldStartSessionInfo != null ? coldStartSessionInfo.enterFrom : null, "enter_from");
        event.putEncoded(DisplayedCaptionType.ORIGINAL.getValue(), "displayed_caption_type");
        event.putEncoded(CaptionMismatchType.CAPTION_NOT_SHOWN_WHEN_CAPTION_SWITCH_ON.getValue(), "mismatch_type");
        event.putEncoded(null, "caption_lang_code");
        event.putEncoded(coldStartSessionInfo != null ? coldStartSessionInfo.targetTranslationLang : null, "target_translation_lang");
        event.putEncoded(isNativeCaption, "is_caption_on_native");
        event.putEncoded(isForeignCaption, "is_caption_on_foreign");
        event.putEncoded(CaptionSettings.getInstance().isMasterTranslationOn() ? 1 : 0, "is_master_translation_on");
        // Without session info, the landscape flag is sent as 0.
        event.putEncoded(coldStartSessionInfo != null ? coldStartSessionInfo.isLandScape : 0, "is_landscape_screen");
        event.create();
        return Unit.INSTANCE;
    }

    /**
     * Binds the service as receiver and names reportCaptionNotShownInColdStartSession as the
     * method that this reference stands for.
     */
    public ColdStartReportFunction(ICLAPerfETServiceImpl obj) {
        super(1, obj, ICLAPerfETServiceImpl.class, "reportCaptionNotShownInColdStartSession", "reportCaptionNotShownInColdStartSession(J)V", 0);
    }
}
