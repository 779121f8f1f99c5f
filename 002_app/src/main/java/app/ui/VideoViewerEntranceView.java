/*
 * A FrameLayout that subscribes to viewer-list, block, privacy and authorization events and turns
 * them into messages for its KitHost or into UI actions. Authorization, block-user and
 * privacy-update events become a "refresh" message carrying the current aweme's id, a refresh type
 * and an optional user id. The popup marker becomes "viewListAuthDialogShow". The privacy-setting
 * and auth-dialog events look up an aweme by id through IEcosystemService and open the privacy
 * settings or the auth dialog. Messages go out only once kitHost is set, and refreshes also need
 * aweme to be set.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.IEcosystemService;
import com.ss.android.ugc.aweme.feed.model.AnalyticsEntranceStatus;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.ContentModel;
import com.ss.android.ugc.aweme.feed.model.CreatorAnalytics;
import com.ss.android.ugc.aweme.feed.model.StandardBusinessModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;

import org.json.JSONObject;

public final class VideoViewerEntranceView extends FrameLayout {
    /**
     * Receives the refresh and popup-shown messages. While it is null, both are dropped silently.
     */
    public KitHost kitHost;
    /**
     * Supplies the id for refresh messages, and in onPrivateModelEvent its create time and
     * analytics model.
     */
    public Aweme aweme;
    public String awemeId = "";

    @Subscribe
    public final void onAuthChangeEvent(ViewerListResult viewerListResult) {
        // Only an authorized result triggers a refresh. Null and unauthorized results are ignored.
        if (viewerListResult != null && viewerListResult.authorized) {
            sendRefreshEvent(this.aweme, RefreshType.AUTHORIZE_CHANGE, "");
        }
    }

    @Subscribe
    public final void onBlockUserEvent(BlockUserEvent blockUserEvent) {
        if (blockUserEvent != null) {
            Aweme aweme2 = this.aweme;
            RefreshType refreshType = RefreshType.BLOCK_USER;
            User user = blockUserEvent.user;
            // A block event without a User leaves str null. JSONObject.put with a null value
            // removes the key, so userID is then absent from the message.
            String str = null;
            if (user != null) {
                str = user.getUid();
            }
            sendRefreshEvent(aweme2, refreshType, str);
        }
    }

    @Subscribe
    public final void onOpenPrivacySetting(OpenPrivacySettingEvent openPrivacySettingEvent) {
        // The event must be non-null. If no aweme matches the id, nothing opens.
        Aweme awemeById = ((IEcosystemService) ServiceManager.get().getService(IEcosystemService.class)).getAwemeById(openPrivacySettingEvent.getAwemeID());
        if (awemeById != null) {
            Context context = getContext();
            String enterFrom = openPrivacySettingEvent.getEnterFrom();
            String enterMethod = openPrivacySettingEvent.getEnterMethod();
            ShareDependServiceImpl.getInstance().openPrivacySetting(context, awemeById, "", enterFrom, enterMethod, "", false, false);
        }
    }

    @Subscribe
    public final void onOpenViewListAuthDialog(ViewListAuthEvent viewListAuthEvent) {
        Aweme awemeById = ((IEcosystemService) ServiceManager.get().getService(IEcosystemService.class)).getAwemeById(viewListAuthEvent.getAwemeID());
        Context context = getContext();
        String enterFrom = viewListAuthEvent.getEnterFrom();
        String str = "";
        if (enterFrom == null) {
            enterFrom = str;
        }
        // Unlike the privacy handler, this opens the dialog even for an unknown aweme, using an
        // empty aid. A null enterFrom also becomes empty.
        if (awemeById != null) {
            String aid = awemeById.getAid();
            if (aid != null) {
                str = aid;
            }
        }
        AuthDialogLauncher.show(context, enterFrom, false, str, NoOpDismissListener.INSTANCE);
    }

    @Subscribe
    public final void onPrivateModelEvent(AwemeHolder awemeHolder) {
        if (awemeHolder != null) {
            Logger15.info("VideoViewerEntrance", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPrivateModelEvent event= ").append(awemeHolder.type)));
            // Only type 0 changes anything. Every other type is only logged.
            if (awemeHolder.type == 0) {
                Aweme aweme2 = this.aweme;
                // Only for videos created less than a year ago (seconds).
                if (aweme2 != null && (System.currentTimeMillis() / 1000) - ((long) aweme2.getCreateTime()) < 31536000) {
                    Aweme aweme3 = this.aweme;
                    if (aweme3 != null) {
                        ContentModel contentModel = aweme3.getContentModel();
                        if (contentModel != null) {
                            StandardBusinessModel standardBusinessModel = contentModel.standardBusinessModel;
                            if (standardBusinessModel != null) {
                                CreatorAnalytics creatorAnalytics = standardBusinessModel.getCreatorAnalytics();
                                if (creatorAnalytics != null) {
                                    // Example: a video created 200 days ago is 17,280,000 seconds
                                    // old, below 31,536,000, so its entrance status is set to show
                                    // with privacy settings. The null checks along the chain skip
                                    // the update silently.
                                    creatorAnalytics.setCreatorAnalyticsEntranceStatus(AnalyticsEntranceStatus.SHOW_ENTRANCE_WITH_PRIVACY_SETTINGS.getValue());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public final void onUpdatePrivacySettingEvent(PrivacySettingUpdateEvent privacySettingUpdateEvent) {
        // A null event still triggers the refresh. Only the logged reason becomes null.
        Logger15.info("VideoViewerEntrance", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onUpdatePrivacySettingEvent by ").append(privacySettingUpdateEvent != null ? privacySettingUpdateEvent.reason : null)));
        sendRefreshEvent(this.aweme, RefreshType.UPDATE_PRIVACY_SETTING, "");
    }

    @Subscribe
    public final void onVideoViewHistoryAuthorizationPopShowEvent(EmptyEventMarker2 emptyEventMarker2) {
        // The message carries an empty JSON object, since the marker event has no data to forward.
        KitHost kitHost2 = this.kitHost;
        if (kitHost2 != null) {
            kitHost2.sendEvent("viewListAuthDialogShow", new JSONObject());
        }
    }

    /**
     * Builds {awemeID, type, userID} from the arguments and sends it as "refresh". Nothing is
     * built or sent when the aweme or kitHost is null.
     */
    public final void sendRefreshEvent(Aweme aweme2, RefreshType refreshType, String str) {
        KitHost kitHost2;
        try {
            if (aweme2 != null && (kitHost2 = this.kitHost) != null) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("awemeID", aweme2.getAid());
                jSONObject.put("type", refreshType.getValue());
                jSONObject.put("userID", str);
                kitHost2.sendEvent("refresh", jSONObject);
            }
        } catch (Throwable th) {
            // sneakyThrow throws before it returns, so this throw only satisfies the compiler. The
            // original throwable propagates unchanged, including a JSONException from put.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public VideoViewerEntranceView(Context context) {
        // Passes a null AttributeSet and default style 0. Since this is the only constructor, the
        // view can be built in code but not inflated from XML.
        super(context, null, 0);
    }
}
