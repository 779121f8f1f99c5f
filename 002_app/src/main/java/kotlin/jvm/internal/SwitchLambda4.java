/*
 * Packs seventeen one-argument callbacks into a single Function1 class. Each instance holds a case
 * number, one object capture and one string capture, and invoke switches on the case number to run
 * the matching body. The bodies compare a mapped draft model with a string, load a 24dp icon, fill
 * album tracking settings and dialog menus, and rebuild a ChooseMediaState through copy with one
 * slot replaced. They also track a comment cancel, clear a metadata entry, style a ranking
 * entrance view, open a route, update feedback exit counters in prefs, and run the auto-cut
 * decision. The constructor used must suit the case number, because each body casts capture, and
 * often the invoke argument, to one fixed type.
 */
package kotlin.jvm.internal;

import app.ViewUtils;
import app.MapUtils;
import app.MapUtils2;
import app.LambdaBase;
import app.SettingsManager2;
import app.ui.ListUtils3;
import app.ui.EventTracker2;
import app.ui.DpConverter;
import app.ui.ParamBuilder;
import app.AttrResolver;
import app.ui.ParamMap2;
import app.BooleanRef;
import app.DimenUtils;
import app.ui.ViewVisibility;
import app.ui.ViewVisibility2;
import app.ImageLoader;
import app.ui.ImageRequest2;
import app.EventParams3;
import app.ui.CommentTracker;
import app.ui.ImageDisplayOptions;
import app.ui.DialogBuilder4;
import app.ui.MetadataRegistry;
import app.ui.ClickCallback3;
import app.ui.SocialAlbumUploadController;
import app.ui.RankingInfo;
import app.ui.EffectContext;
import app.ui.ThemeColorResolver;
import app.ui.GradientTextView2;
import app.ui.IconContainer;
import app.ui.RequestConfig3;
import app.ui.ParamsHolder2;
import app.ui.ConfigHolder7;
import app.ui.ExitPolicy;
import app.ui.FeedbackPrefs;
import app.ui.PhotoModeFeedbackReport;
import app.ui.AutoCutDecider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionAdPageActivity;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumEventTrackingConfig;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.PreMusicState;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.PreviewNextBtnState;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.RecordPresetResourceState;
import com.ss.android.ugc.profile.business.photo.text.photoboost.PhotoModeBoostedFeedbackResponse;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every constructor passes arity 1 to LambdaBase, which matches the single argument that invoke
 * accepts.
 */
public class SwitchLambda4 extends LambdaBase implements Function1 {
    // selects which lambda body invoke runs
    public final int switchId;
    /**
     * Its runtime type must match switchId. Cases 0 and 8 use Function1; 1, 10 and 13 use Context;
     * 2 uses Integer; 3 uses BooleanRef; 4 and 5 use MusicModel; 6 uses AVMusic; 7 and 14 use
     * Aweme; 9 uses EffectContext; 11 uses Function0; 12 uses SubscriptionAdPageActivity; 15 uses
     * PhotoModeBoostedFeedbackResponse; 16 uses SocialAlbumUploadController. A mismatch fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public Object capture;
    /**
     * The string capture serves as a comparison value, image URL, tracking field, dialog label,
     * route URL, registry key or pref key, depending on the case. No case checks it for null
     * before use or hand-off.
     */
    public String capture1;

    /**
     * Suits case 16, which casts capture to SocialAlbumUploadController and passes the string to
     * the auto-cut decision.
     */
    public SwitchLambda4(SocialAlbumUploadController controller, String mediaId, int id) {
        super(1);
        this.switchId = id;
        this.capture = controller;
        this.capture1 = mediaId;
    }

    /**
     * Suits case 9, where the string must equal the context's key at invoke time for the ranking
     * update to apply.
     */
    public SwitchLambda4(EffectContext effectContext, String value, int id) {
        super(1);
        this.switchId = id;
        this.capture = effectContext;
        this.capture1 = value;
    }

    /**
     * Stores the Context as capture, as case 1 expects for its dp conversion and cases 10 and 13
     * expect for their dialog actions.
     */
    public SwitchLambda4(Context context, String url, int id) {
        super(1);
        this.switchId = id;
        this.capture = context;
        this.capture1 = url;
    }

    /**
     * Suits case 12, which routes to the string through the activity's context.
     */
    public SwitchLambda4(SubscriptionAdPageActivity subscriptionAdPageActivity, String url, int id) {
        super(1);
        this.switchId = id;
        this.capture = subscriptionAdPageActivity;
        this.capture1 = url;
    }

    /**
     * Suits case 6, which wraps the music and the string in a new RecordPresetResourceState.
     */
    public SwitchLambda4(AVMusic aVMusic, String format, int id) {
        super(1);
        this.switchId = id;
        this.capture = aVMusic;
        this.capture1 = format;
    }

    /**
     * Suits cases 7 and 14. Case 7 accepts a null Aweme, but case 14 calls getVideo on it without
     * a check, so it must be non-null there.
     */
    public SwitchLambda4(Aweme aweme, String workId, int id) {
        super(1);
        this.switchId = id;
        this.capture = aweme;
        this.capture1 = workId;
    }

    /**
     * Suits cases 4 and 5, which copy a PreMusicState with this model and string.
     */
    public SwitchLambda4(MusicModel musicModel, String id, int switchId2) {
        super(1);
        this.switchId = switchId2;
        this.capture = musicModel;
        this.capture1 = id;
    }

    /**
     * Case 3 reads element from the ref when invoke runs, not when the lambda is built. A change
     * made to the ref in between is therefore picked up.
     */
    public SwitchLambda4(String str, BooleanRef booleanRef, int i) {
        super(1);
        this.switchId = i;
        this.capture1 = str;
        this.capture = booleanRef;
    }

    /**
     * Same fields as the Context-first overload; the argument order alone selects which
     * constructor runs.
     */
    public SwitchLambda4(String orMakeSpecPlanKey, Context context, int i) {
        super(1);
        this.switchId = i;
        this.capture1 = orMakeSpecPlanKey;
        this.capture = context;
    }

    /**
     * Same fields as the Aweme-first overload, so the null rules of cases 7 and 14 apply here too.
     */
    public SwitchLambda4(String essInfo, Aweme aweme, int i) {
        super(1);
        this.switchId = i;
        this.capture1 = essInfo;
        this.capture = aweme;
    }

    /**
     * Suits case 15, where a null response is allowed and reports null fields instead.
     */
    public SwitchLambda4(String uid, PhotoModeBoostedFeedbackResponse response, int i) {
        super(1);
        this.switchId = i;
        this.capture1 = uid;
        this.capture = response;
    }

    /**
     * Suits case 2. A null Integer makes that case leave out the choose_upload_content entry.
     */
    public SwitchLambda4(String picture, Integer version, int i) {
        super(1);
        this.switchId = i;
        this.capture1 = picture;
        this.capture = version;
    }

    /**
     * Suits case 11, which hands the Function0 to the dialog item's action.
     */
    public SwitchLambda4(String str, Function0 function0, int i) {
        super(1);
        this.switchId = i;
        this.capture1 = str;
        this.capture = function0;
    }

    /**
     * Suits cases 0 and 8. Case 0 invokes the function unconditionally, while case 8 skips a null
     * one.
     */
    public SwitchLambda4(String functionName, Function1 function12, int i) {
        super(1);
        this.switchId = i;
        this.capture1 = functionName;
        this.capture = function12;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Each case casts p1 to its own expected type. A switchId with no case falls through to
        // the final return of null.
        switch (switchId) {
            case 0: {
                final String str = this.capture1;
                // Runs the captured mapper on the draft's model and returns a Boolean saying
                // whether the result equals the string. Intrinsics.areEqual counts two nulls as
                // equal, so a null string matches a null mapping.
                Object mapped = ((Function1) capture).invoke(((AwemeDraft) p1).model);
                return Intrinsics.areEqual(str, mapped);
            }
            case 1: {
                final ImageView imageView = (ImageView) p1;
                // The image is loaded from the string capture as its source, with a
                // display-options object whose enabled flag is set before build.
                ImageRequest2 request = ImageLoader.load(this.capture1);
                ImageDisplayOptions imageDisplayOptions = new ImageDisplayOptions();
                imageDisplayOptions.enabled = true;
                request.options = imageDisplayOptions.build();
                request.into(imageView);
                ViewUtils.display(request);
                // After the request is bound, the view's existing layout params are mutated in
                // place, then pushed back through applyLayout so the new size takes effect.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Width and height are the same 24dp converted with the captured Context, and the
                // int cast drops any fractional pixel.
                layoutParams.height = (int) ViewVisibility.dpToPx(24.0F, (Context) this.capture);
                layoutParams.width = (int) ViewVisibility.dpToPx(24.0F, (Context) this.capture);
                ViewUtils.applyLayout(imageView, layoutParams);
                return Unit.INSTANCE;
            }
            case 10: {
                // Adds one item at index 0 labelled with the string; its action is a
                // ChooseMediaLambda built from the captured Context.
                final String str = this.capture1;
                ((DialogBuilder4) p1).addItem(0, str, new ChooseMediaLambda((Context) this.capture, 483));
                return Unit.INSTANCE;
            }
            case 2: {
                final AlbumEventTrackingConfig albumEventTrackingConfig = (AlbumEventTrackingConfig) p1;
                // Marks the album flow as launched from a photo comment and turns on dynamic
                // parameters for the preview detail.
                albumEventTrackingConfig.shootWay = "photo_comment";
                // The chained assignment sets enterMethod to the string first and then copies the
                // same value into fromPage.
                albumEventTrackingConfig.fromPage = albumEventTrackingConfig.enterMethod = this.capture1;
                albumEventTrackingConfig.enablePreviewDetailDynamicParams = true;
                final Integer albumType = (Integer) this.capture;
                // Pass-through params are keyed by event name, each mapped to the extra fields
                // that event should carry; three events always get a comment biz_type.
                ParamMap2 params = new ParamMap2<>();
                params.put("click_live_mode_icon", MapUtils.mapOf(new Pair<>("biz_type", "comment")));
                params.put("click_content_detail", MapUtils.mapOf(new Pair<>("biz_type", "comment")));
                params.put("slide_content_detail",
                        MapUtils2.mapOf(new Pair<>("biz_type", "comment"), new Pair<>("photo_type", "upload")));
                // The upload-choice event is added only when an album type was captured. For
                // example, a captured 2 yields aweme_type "2", while null leaves that event out.
                if (albumType != null) {
                    String awemeType = String.valueOf(albumType.intValue());
                    params.put("choose_upload_content", MapUtils.mapOf(new Pair<>("aweme_type", awemeType)));
                }
                // The builder map is converted before assignment, so later changes to params do
                // not go through this code.
                albumEventTrackingConfig.passThroughParams = MapUtils.toMap(params);
                return Unit.INSTANCE;
            }
            case 3: {
                final ChooseMediaState chooseMediaState = (ChooseMediaState) p1;
                // Derives a new next-button state from the current one, using the string and the
                // ref's current boolean value.
                final PreviewNextBtnState nextBtnState = chooseMediaState.getPreviewNextBtnState().copy(this.capture1, ((BooleanRef) this.capture).element);
                // ChooseMediaState.copy takes every field positionally. All arguments repeat the
                // current values except the next-button state slot right after
                // previewNextBtnClickState, so the argument order must follow copy's parameter
                // order exactly.
                return chooseMediaState.copy(chooseMediaState.mediaListState, chooseMediaState.selectMediaState,
                        chooseMediaState.unSelectMediaState, chooseMediaState.updateSelectedMediaClipRange,
                        chooseMediaState.previewMediaState, chooseMediaState.preMusicState,
                        chooseMediaState.preChangeMusicState, chooseMediaState.lastPreMusicState,
                        chooseMediaState.openingChooseMediaPageState, chooseMediaState.closingChooseMediaPageState,
                        chooseMediaState.hideShowChooseMediaPageState, chooseMediaState.albumAssetCount,
                        chooseMediaState.allMediaList, chooseMediaState.photoMediaList, chooseMediaState.videoMediaList,
                        chooseMediaState.glanceMediaList, chooseMediaState.livePhotoMediaList,
                        chooseMediaState.aiContentMediaList, chooseMediaState.liveRecordingsMediaList,
                        chooseMediaState.isChangeMusicDownloadSuccess, chooseMediaState.previewDockerState,
                        chooseMediaState.previewDockerInitMediaList, chooseMediaState.previewSwapState,
                        chooseMediaState.previewDockerDelMediaState, chooseMediaState.previewDockerAddMediaState,
                        chooseMediaState.previewNextBtnMediaState, chooseMediaState.nextBtnWithDirectUseState,
                        chooseMediaState.previewNextBtnClickState, nextBtnState,
                        chooseMediaState.previewAutoCutBtnClickState, chooseMediaState.isClickUseEffectBtn,
                        chooseMediaState.dockerHasShown, chooseMediaState.albumViewFullShow,
                        chooseMediaState.recordPresetResourceState, chooseMediaState.albumToEditPageState,
                        chooseMediaState.notifyRefreshCoverWhenExitPreviewPage, chooseMediaState.autoPickSelectedMedias,
                        chooseMediaState.notifyRefreshLivePhotoState, chooseMediaState.goNextMediaState,
                        chooseMediaState.recordPageExitState, chooseMediaState.previewAutoCutBtnState,
                        chooseMediaState.previewEditProBtnState, chooseMediaState.tabCurrentItemType,
                        chooseMediaState.showAiContentGuideView, chooseMediaState.showLiveRecordingsFloatingGuide,
                        chooseMediaState.liveRecordingsCardShownInFirstScreen, chooseMediaState.onLoadAiContentMediaList,
                        chooseMediaState.defaultSelectMediaList, chooseMediaState.onLoadLiveRecordingsMediaList,
                        chooseMediaState.mobUnselectMediaFromCheckBox, chooseMediaState.notifyMobUnselectMediaFromX,
                        chooseMediaState.mobReEnterUploadPage);
            }
            case 4: {
                final ChooseMediaState chooseMediaState = (ChooseMediaState) p1;
                // Starts from lastPreMusicState and replaces its model and string with the
                // captured ones.
                final PreMusicState musicState = chooseMediaState.getLastPreMusicState().copy((MusicModel) this.capture, this.capture1);
                // The derived state goes into the sixth slot, where case 3 passes preMusicState,
                // while the lastPreMusicState slot keeps its current value.
                return chooseMediaState.copy(chooseMediaState.mediaListState, chooseMediaState.selectMediaState,
                        chooseMediaState.unSelectMediaState, chooseMediaState.updateSelectedMediaClipRange,
                        chooseMediaState.previewMediaState, musicState, chooseMediaState.preChangeMusicState,
                        chooseMediaState.lastPreMusicState, chooseMediaState.openingChooseMediaPageState,
                        chooseMediaState.closingChooseMediaPageState, chooseMediaState.hideShowChooseMediaPageState,
                        chooseMediaState.albumAssetCount, chooseMediaState.allMediaList, chooseMediaState.photoMediaList,
                        chooseMediaState.videoMediaList, chooseMediaState.glanceMediaList,
                        chooseMediaState.livePhotoMediaList, chooseMediaState.aiContentMediaList,
                        chooseMediaState.liveRecordingsMediaList, chooseMediaState.isChangeMusicDownloadSuccess,
                        chooseMediaState.previewDockerState, chooseMediaState.previewDockerInitMediaList,
                        chooseMediaState.previewSwapState, chooseMediaState.previewDockerDelMediaState,
                        chooseMediaState.previewDockerAddMediaState, chooseMediaState.previewNextBtnMediaState,
                        chooseMediaState.nextBtnWithDirectUseState, chooseMediaState.previewNextBtnClickState,
                        chooseMediaState.previewNextBtnState, chooseMediaState.previewAutoCutBtnClickState,
                        chooseMediaState.isClickUseEffectBtn, chooseMediaState.dockerHasShown,
                        chooseMediaState.albumViewFullShow, chooseMediaState.recordPresetResourceState,
                        chooseMediaState.albumToEditPageState, chooseMediaState.notifyRefreshCoverWhenExitPreviewPage,
                        chooseMediaState.autoPickSelectedMedias, chooseMediaState.notifyRefreshLivePhotoState,
                        chooseMediaState.goNextMediaState, chooseMediaState.recordPageExitState,
                        chooseMediaState.previewAutoCutBtnState, chooseMediaState.previewEditProBtnState,
                        chooseMediaState.tabCurrentItemType, chooseMediaState.showAiContentGuideView,
                        chooseMediaState.showLiveRecordingsFloatingGuide,
                        chooseMediaState.liveRecordingsCardShownInFirstScreen, chooseMediaState.onLoadAiContentMediaList,
                        chooseMediaState.defaultSelectMediaList, chooseMediaState.onLoadLiveRecordingsMediaList,
                        chooseMediaState.mobUnselectMediaFromCheckBox, chooseMediaState.notifyMobUnselectMediaFromX,
                        chooseMediaState.mobReEnterUploadPage);
            }
            case 5: {
                final ChooseMediaState chooseMediaState = (ChooseMediaState) p1;
                // Unlike case 4, this starts from the current preMusicState, and the result fills
                // the same sixth slot.
                final PreMusicState musicState = chooseMediaState.getPreMusicState().copy((MusicModel) this.capture, this.capture1);
                return chooseMediaState.copy(chooseMediaState.mediaListState, chooseMediaState.selectMediaState,
                        chooseMediaState.unSelectMediaState, chooseMediaState.updateSelectedMediaClipRange,
                        chooseMediaState.previewMediaState, musicState, chooseMediaState.preChangeMusicState,
                        chooseMediaState.lastPreMusicState, chooseMediaState.openingChooseMediaPageState,
                        chooseMediaState.closingChooseMediaPageState, chooseMediaState.hideShowChooseMediaPageState,
                        chooseMediaState.albumAssetCount, chooseMediaState.allMediaList, chooseMediaState.photoMediaList,
                        chooseMediaState.videoMediaList, chooseMediaState.glanceMediaList,
                        chooseMediaState.livePhotoMediaList, chooseMediaState.aiContentMediaList,
                        chooseMediaState.liveRecordingsMediaList, chooseMediaState.isChangeMusicDownloadSuccess,
                        chooseMediaState.previewDockerState, chooseMediaState.previewDockerInitMediaList,
                        chooseMediaState.previewSwapState, chooseMediaState.previewDockerDelMediaState,
                        chooseMediaState.previewDockerAddMediaState, chooseMediaState.previewNextBtnMediaState,
                        chooseMediaState.nextBtnWithDirectUseState, chooseMediaState.previewNextBtnClickState,
                        chooseMediaState.previewNextBtnState, chooseMediaState.previewAutoCutBtnClickState,
                        chooseMediaState.isClickUseEffectBtn, chooseMediaState.dockerHasShown,
                        chooseMediaState.albumViewFullShow, chooseMediaState.recordPresetResourceState,
                        chooseMediaState.albumToEditPageState, chooseMediaState.notifyRefreshCoverWhenExitPreviewPage,
                        chooseMediaState.autoPickSelectedMedias, chooseMediaState.notifyRefreshLivePhotoState,
                        chooseMediaState.goNextMediaState, chooseMediaState.recordPageExitState,
                        chooseMediaState.previewAutoCutBtnState, chooseMediaState.previewEditProBtnState,
                        chooseMediaState.tabCurrentItemType, chooseMediaState.showAiContentGuideView,
                        chooseMediaState.showLiveRecordingsFloatingGuide,
                        chooseMediaState.liveRecordingsCardShownInFirstScreen, chooseMediaState.onLoadAiContentMediaList,
                        chooseMediaState.defaultSelectMediaList, chooseMediaState.onLoadLiveRecordingsMediaList,
                        chooseMediaState.mobUnselectMediaFromCheckBox, chooseMediaState.notifyMobUnselectMediaFromX,
                        chooseMediaState.mobReEnterUploadPage);
            }
            case 6: {
                final ChooseMediaState chooseMediaState = (ChooseMediaState) p1;
                // A fresh RecordPresetResourceState is built rather than copied, so none of the
                // earlier preset's values carry over.
                final RecordPresetResourceState recordPresetResourceState = new RecordPresetResourceState((AVMusic) this.capture, this.capture1);
                // Only the recordPresetResourceState slot, just after albumViewFullShow, differs
                // from the current state.
                return chooseMediaState.copy(chooseMediaState.mediaListState, chooseMediaState.selectMediaState,
                        chooseMediaState.unSelectMediaState, chooseMediaState.updateSelectedMediaClipRange,
                        chooseMediaState.previewMediaState, chooseMediaState.preMusicState,
                        chooseMediaState.preChangeMusicState, chooseMediaState.lastPreMusicState,
                        chooseMediaState.openingChooseMediaPageState, chooseMediaState.closingChooseMediaPageState,
                        chooseMediaState.hideShowChooseMediaPageState, chooseMediaState.albumAssetCount,
                        chooseMediaState.allMediaList, chooseMediaState.photoMediaList, chooseMediaState.videoMediaList,
                        chooseMediaState.glanceMediaList, chooseMediaState.livePhotoMediaList,
                        chooseMediaState.aiContentMediaList, chooseMediaState.liveRecordingsMediaList,
                        chooseMediaState.isChangeMusicDownloadSuccess, chooseMediaState.previewDockerState,
                        chooseMediaState.previewDockerInitMediaList, chooseMediaState.previewSwapState,
                        chooseMediaState.previewDockerDelMediaState, chooseMediaState.previewDockerAddMediaState,
                        chooseMediaState.previewNextBtnMediaState, chooseMediaState.nextBtnWithDirectUseState,
                        chooseMediaState.previewNextBtnClickState, chooseMediaState.previewNextBtnState,
                        chooseMediaState.previewAutoCutBtnClickState, chooseMediaState.isClickUseEffectBtn,
                        chooseMediaState.dockerHasShown, chooseMediaState.albumViewFullShow, recordPresetResourceState,
                        chooseMediaState.albumToEditPageState, chooseMediaState.notifyRefreshCoverWhenExitPreviewPage,
                        chooseMediaState.autoPickSelectedMedias, chooseMediaState.notifyRefreshLivePhotoState,
                        chooseMediaState.goNextMediaState, chooseMediaState.recordPageExitState,
                        chooseMediaState.previewAutoCutBtnState, chooseMediaState.previewEditProBtnState,
                        chooseMediaState.tabCurrentItemType, chooseMediaState.showAiContentGuideView,
                        chooseMediaState.showLiveRecordingsFloatingGuide,
                        chooseMediaState.liveRecordingsCardShownInFirstScreen, chooseMediaState.onLoadAiContentMediaList,
                        chooseMediaState.defaultSelectMediaList, chooseMediaState.onLoadLiveRecordingsMediaList,
                        chooseMediaState.mobUnselectMediaFromCheckBox, chooseMediaState.notifyMobUnselectMediaFromX,
                        chooseMediaState.mobReEnterUploadPage);
            }
            case 7: {
                final String str = this.capture1;
                Aweme aweme = (Aweme) this.capture;
                // A null Aweme or a null author uid both fall back to the empty string, so
                // tracking never receives null here.
                String authorUid = aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null;
                String str3 = "";
                if (authorUid == null) {
                    authorUid = str3;
                }
                // The aid falls back to the same empty string when the Aweme or its aid is null.
                Aweme aweme3 = (Aweme) this.capture;
                if (aweme3 != null) {
                    String aid = aweme3.getAid();
                    if (aid != null) {
                        str3 = aid;
                    }
                }
                // Reports a cancel action for the string, together with the resolved author uid
                // and aid.
                CommentTracker.track(str, "cancel", authorUid, str3);
                return Unit.INSTANCE;
            }
            case 8: {
                final String str = this.capture1;
                // Ignores p1: removes the registry entry for the string first, then notifies the
                // optional callback with that same string.
                MetadataRegistry.remove(str);
                final Function1 function1 = (Function1) this.capture;
                if (function1 != null) {
                    function1.invoke(this.capture1);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final RankingInfo rankingInfo = (RankingInfo) p1;
                // Acts only while the context's key still equals the captured string. When the key
                // has changed, the incoming ranking is dropped and nothing is touched.
                if (Intrinsics.areEqual(((EffectContext) capture).key, this.capture1)) {
                    final EffectContext effectContext = (EffectContext) capture;
                    // The ranking is stored on the context even when no view is attached, so a
                    // view bound later can read it.
                    effectContext.rankingInfo = rankingInfo;
                    final View view = effectContext.view;
                    if (view != null) {
                        int index = 0;
                        // With no ranking, the entrance is shown in its default style only if a
                        // setting enables it; otherwise the view is hidden.
                        if (rankingInfo == null) {
                            Boolean value;
                            // A negative mode reads the lazily computed value. Any other mode
                            // reads the setting once and caches it in enabledCache, so later calls
                            // skip the settings lookup.
                            if (effectContext.mode < 0) {
                                value = (Boolean) effectContext.enabledLazy.getValue();
                            } else {
                                value = effectContext.enabledCache;
                                if (value == null) {
                                    value = SettingsManager2.getInstance().getBoolean(31744, "studio_effect_detail_ranking_entrance", true, false);
                                    effectContext.enabledCache = value;
                                }
                            }
                            // When disabled, the view is hidden and the method returns early, so
                            // the show call at the end is skipped.
                            if (!value) {
                                ViewVisibility2.hide(view);
                                return Unit.INSTANCE;
                            }
                        }
                        // An ARGB int of -1 is opaque white, and it is used as the text color when
                        // the theme attribute does not resolve.
                        final int defaultColor = -1;
                        if (rankingInfo != null) {
                            final Context context = view.getContext();
                            final GradientDrawable gradientDrawable = new GradientDrawable();
                            float cornerRadius;
                            try {
                                // The corner radius comes from a dimension resource. If that
                                // resource is missing, it falls back to 4dp converted to pixels.
                                cornerRadius = context.getResources().getDimension(online.lihon.tiktok.R.dimen.ranking_corner_radius);
                            } catch (Resources.NotFoundException e) {
                                cornerRadius = DimenUtils.toPixels(DpConverter.dp(4));
                            }
                            gradientDrawable.setCornerRadius(cornerRadius);
                            // The background is a left-to-right gradient between two theme colors
                            // resolved from the view's context.
                            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                            gradientDrawable.setColors(ThemeColorResolver.resolveColors(online.lihon.tiktok.R.attr.ranking_background_start,
                                    online.lihon.tiktok.R.attr.ranking_background_end, context));
                            view.setBackground(gradientDrawable);
                            // The text gradient colors are resolved once and shared by the title
                            // and the icon container, so both use the same pair.
                            final int[] resolveColors = ThemeColorResolver.resolveColors(online.lihon.tiktok.R.attr.ranking_text_start,
                                    online.lihon.tiktok.R.attr.ranking_text_end, context);
                            final TextView titleView = effectContext.titleView;
                            if (titleView != null) {
                                // The title is formatted from a string resource. The first
                                // argument is another fixed string when isTop is set and the
                                // ranking's label otherwise; the second is the rank number.
                                titleView.setText(context.getString(2131834618, rankingInfo.isTop ? context.getString(2131834621) : rankingInfo.label,
                                        Integer.valueOf(rankingInfo.rank)));
                            }
                            // The same titleView field is read again as a GradientTextView2.
                            // refreshGradient has to follow the color assignment for the new
                            // colors to be applied.
                            final GradientTextView2 gradientTextView = effectContext.titleView;
                            if (gradientTextView != null) {
                                gradientTextView.gradientColors = resolveColors;
                                gradientTextView.refreshGradient();
                            }
                            final IconContainer iconContainer = effectContext.iconContainer;
                            if (iconContainer != null) {
                                iconContainer.iconColors = resolveColors;
                                // Clears the old shader before setting new colors. Each
                                // TuxIconView child is then tinted white, and only those children
                                // are affected.
                                iconContainer.shaderTarget.setShader(null);
                                final int childCount = iconContainer.getChildCount();
                                for (; index < childCount; index++) {
                                    final View child = iconContainer.getChildAt(index);
                                    if (child instanceof TuxIconView) {
                                        ((TuxIconView) child).setTintColor(-1);
                                    }
                                }
                                // Invalidates so the container redraws with the new colors.
                                iconContainer.invalidate();
                            }
                        } else {
                            // Reached only when the ranking is null and the entrance setting
                            // allowed showing it.
                            final Context context = view.getContext();
                            view.setBackgroundResource(online.lihon.tiktok.R.drawable.ranking_entrance_default_background);
                            final TextView titleView = effectContext.titleView;
                            if (titleView != null) {
                                // Sets the title from a fixed string resource that has no format
                                // arguments.
                                titleView.setText(2131834619);
                            }
                            final GradientTextView2 gradientTextView = effectContext.titleView;
                            if (gradientTextView != null) {
                                // Removes the gradient, clearing both the stored colors and the
                                // paint shader, and falls back to a single color from a theme
                                // attribute, or white when that attribute does not resolve.
                                final Integer color = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.ranking_default_color, context);
                                final int textColor = color != null ? color.intValue() : defaultColor;
                                gradientTextView.gradientColors = null;
                                gradientTextView.getPaint().setShader(null);
                                gradientTextView.setTextColor(textColor);
                                gradientTextView.invalidate();
                            }
                            final IconContainer iconContainer = effectContext.iconContainer;
                            if (iconContainer != null) {
                                // Icon colors and the shader are cleared, and each TuxIconView
                                // child is tinted from the same default color attribute. The index
                                // declared above starts at 0 for this loop.
                                iconContainer.iconColors = null;
                                iconContainer.shaderTarget.setShader(null);
                                final int childCount = iconContainer.getChildCount();
                                for (; index < childCount; index++) {
                                    final View child = iconContainer.getChildAt(index);
                                    if (child instanceof TuxIconView) {
                                        ((TuxIconView) child).setTintColorRes(online.lihon.tiktok.R.attr.ranking_default_color);
                                    }
                                }
                                iconContainer.invalidate();
                            }
                        }
                        // Both styling branches end here, making the entrance visible. Only the
                        // disabled path returns before this call.
                        ViewVisibility2.show(view);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final String str = this.capture1;
                ((DialogBuilder4) p1).addItem(0, str, new ChooseMediaLambda((Function0) this.capture, 489));
                return Unit.INSTANCE;
            }
            case 12: {
                final SubscriptionAdPageActivity activity = (SubscriptionAdPageActivity) capture;
                // Opens the string as a route from the activity's context before the click is
                // logged.
                SmartRouter.buildRoute(activity.getContext(), this.capture1).open();
                final ParamBuilder paramBuilder = new ParamBuilder();
                // The click event carries a type of "3" and the int 0 under click_value.
                paramBuilder.appendParam("type", "3");
                paramBuilder.appendIntParam(0, "click_value");
                EventTracker2.log("click_tt_plus_benefit_dscpt", paramBuilder.params);
                return Unit.INSTANCE;
            }
            case 13: {
                // Builds a two-item menu. Index 0 runs a DispatchLambda with the context and
                // string, and index 1 runs a StringCallbackLambda with the string alone.
                final DialogBuilder4 dialogBuilder = (DialogBuilder4) p1;
                final Context context = (Context) this.capture;
                dialogBuilder.addItem(0, context.getResources().getString(2131846202),
                        new DispatchLambda(context, this.capture1, 11));
                dialogBuilder.addItem(1, context.getResources().getString(2131846201),
                        new StringCallbackLambda(this.capture1, 12));
                // Marks the dialog as cancelable so it can be dismissed without picking an item.
                dialogBuilder.cancelable = true;
                return Unit.INSTANCE;
            }
            case 14: {
                final RequestConfig3 requestConfig = (RequestConfig3) p1;
                // A preset config lambda fills a fresh ConfigHolder7, which then becomes the
                // request's config.
                final IndexedConfigLambda configLambda = IndexedConfigLambda.forIndex(262);
                final ConfigHolder7 configHolder = new ConfigHolder7(0);
                configLambda.invoke(configHolder);
                requestConfig.config = configHolder;
                // Assumes a non-null Aweme; a missing video, cover or URL list skips only the
                // cover lookup.
                final Video video = ((Aweme) this.capture).getVideo();
                if (video != null) {
                    final UrlModel cover = video.getCover();
                    if (cover != null) {
                        final List<String> urlList = cover.getUrlList();
                        if (urlList != null) {
                            ListUtils3.firstOrNull(urlList);
                        }
                    }
                }
                // The request params hold the string alongside a fixed int.
                requestConfig.params = new ParamsHolder2(112, this.capture1);
                return Unit.INSTANCE;
            }
            case 15: {
                final Number value2 = (Number) p1;
                // An argument of 0 takes the no-click path; any other value takes the exit-forever
                // path.
                final int i2 = value2.intValue();
                if (i2 == 0) {
                    ExitPolicy.INSTANCE.getClass();
                    final FeedbackPrefs prefs3 = ExitPolicy.prefs;
                    // Increments the global no-click count stored in prefs. For example, a stored
                    // 2 becomes 3, and with a threshold of 3 the exit-until time is written below.
                    final int n7 = prefs3.getStore().getInt(FeedbackPrefs.buildKey("pb_uid_no_click_count", "global"), 0) + 1;
                    prefs3.getStore().storeInt(FeedbackPrefs.buildKey("pb_uid_no_click_count", "global"), n7);
                    if (n7 >= ExitPolicy.getConfig().noClickExitThreshold) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        // Adds exitDays whole days in milliseconds to the current time. For
                        // example, exitDays 7 adds 7 × 86,400,000 = 604,800,000 ms.
                        final long n8 = currentTimeMillis + ExitPolicy.getConfig().exitDays * 86400000L;
                        prefs3.getStore().storeLong(FeedbackPrefs.buildKey("pb_uid_exit_until", "global"), n8);
                    }
                } else {
                    ExitPolicy.INSTANCE.getClass();
                    final FeedbackPrefs prefs5 = ExitPolicy.prefs;
                    // Sets a permanent exit flag keyed by the string, then increments the global
                    // exit-forever counter by one, starting from 0 if none is stored.
                    prefs5.getStore().storeBoolean(FeedbackPrefs.buildKey("pb_uid_aid_exit_forever", this.capture1), true);
                    prefs5.getStore().storeInt(FeedbackPrefs.buildKey("pb_uid_exit_forever", "global"), prefs5.getStore().getInt(FeedbackPrefs.buildKey("pb_uid_exit_forever", "global"), 0) + 1);
                    final PhotoModeBoostedFeedbackResponse boostedFeedbackResponse2 = (PhotoModeBoostedFeedbackResponse) this.capture;
                    final EventParams3 eventParams = new EventParams3();
                    String itemId = null;
                    String hotRequestCount = null;
                    String cnt = null;
                    // When the response is null, the report receives null for the item id and for
                    // both counts instead of failing.
                    if (boostedFeedbackResponse2 != null) {
                        itemId = boostedFeedbackResponse2.itemId;
                        hotRequestCount = boostedFeedbackResponse2.hotRequestCount;
                        cnt = boostedFeedbackResponse2.photoQueueHotRequestCnt;
                    }
                    // The report fills eventParams, which is logged on the next line, so the
                    // report call has to come first.
                    PhotoModeFeedbackReport.report(eventParams, "personal_video_cover_page", itemId, hotRequestCount, cnt, "click", "click_more", null, 384);
                    EventTracker2.log("info_photo_boosted_banner", eventParams.params);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                final List list = (List) p1;
                // The click callback fires only when the controller is eligible for auto-cut and
                // auto-cut is not already active. It runs before the decision below.
                if (((SocialAlbumUploadController) capture).isAutoCutEligible() && !AutoCutHelper.isAutoCutActive()) {
                    final ClickCallback3 clickCallback3 = ((SocialAlbumUploadController) capture).getClickCallback();
                    if (clickCallback3 != null) {
                        clickCallback3.onClick(((SocialAlbumUploadController) capture).creativeInfo);
                    }
                }
                final SocialAlbumUploadController socialAlbumUploadController = (SocialAlbumUploadController) capture;
                // The auto-cut decision runs on every call, whether or not the click callback
                // fired, using the selected list, the controller's context and the string.
                AutoCutDecider.decide(list, socialAlbumUploadController.shortVideoContext, this.capture1, socialAlbumUploadController.hostProvider.getDiContainer(), ((SocialAlbumUploadController) capture).hostProvider.getTrackingSession(), true, null, true, null, 320);
                return Unit.INSTANCE;
            }
        }
        // Reached only for a switchId that has no case.
        return null;
    }
}
