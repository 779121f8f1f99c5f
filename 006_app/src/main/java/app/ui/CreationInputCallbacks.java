/*
 * Declares the reporting hooks that the input UI calls when the input box, cameo picker, mention
 * list, album, drafts, quota, disclaimer and send flow produce events. Each hook returns nothing,
 * so callers fire and forget, and most take either a typed parameter object or a bare string or
 * flag. The one caller in this code gets the instance as a nullable value and skips reporting when
 * it is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo;
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationInputInfo;

public interface CreationInputCallbacks extends ApiComponent {
    void reportCameoShow(AIGCCameoDisplayInfo aIGCCameoDisplayInfo, Boolean bool);

    void reportInputShow();

    void reportCameoClick(AIGCCameoDisplayInfo aIGCCameoDisplayInfo, CameoActionParams cameoActionParams);

    void reportPanelEvent(PanelEventParams panelEventParams);

    void reportItemClick(Object obj);

    void reportMentionEvent(MentionEventParams mentionEventParams);

    void reportInputHide();

    void reportSource(String str);

    void reportCreationInput(AIGCCreationInputInfo aIGCCreationInputInfo, Integer num);

    void reportAlbumEvent(AlbumEventParams albumEventParams);

    void reportClearClick();

    void reportPromptClick(String str);

    void reportCameoDisplay(AIGCCameoDisplayInfo aIGCCameoDisplayInfo);

    void reportSuggestionEvent(SuggestionEventParams suggestionEventParams);

    void reportSendClick();

    void reportEventParams(EventParams3 eventParams3);

    void reportRequestResult(boolean z, long j, int i, String str);

    void reportCameoSelect(AIGCCameoDisplayInfo aIGCCameoDisplayInfo, Boolean bool);

    void reportDraftEvent(DraftEventParams draftEventParams);

    void reportMentionShow();

    void reportCameoAction(AIGCCameoDisplayInfo aIGCCameoDisplayInfo, CameoActionParams cameoActionParams);

    void reportDisclaimerEvent(DisclaimerEventParams disclaimerEventParams);

    void reportAlbumShow();

    void reportKeyboardShow();

    /**
     * Takes a free-form event name; for example, the text-limit listener passes
     * "input_text_length_limit_reached" when typed text hits the limit.
     */
    void reportInputEvent(String str);

    void reportUploadResult(boolean z, String str, int i);

    void reportQuotaEvent(QuotaEventParams quotaEventParams);

    void reportInputState(InputStateInfo inputStateInfo, InputStateParams inputStateParams);

    void reportError(String str);
}
