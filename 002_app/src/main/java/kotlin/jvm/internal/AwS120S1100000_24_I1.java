/*
 * Bundles twenty-one one-argument callbacks for feed descriptions, dialogs, banners, logging and
 * page state. A constructor sets three fields once: an object in l1, a string in s0 and a selector
 * in $t. invoke sends each argument to the static body chosen by $t. That body casts p0 and l1 to
 * the types it expects. The banner bodies chain: invoke$4 builds a tag-7 instance, whose body
 * builds tag 6, which builds tag 5, each passing the same s0 and l1 along. Four bodies return
 * something other than Unit: a list from invoke$0, and state copies from invoke$15, invoke$16 and
 * invoke$19.
 */
package kotlin.jvm.internal;

import app.ViewUtils;
import app.LambdaBase;
import app.ListUtils;
import app.ui.ListUtils3;
import app.DialogAnchor;
import app.ui.EventTracker2;
import app.ui.Dialog2;
import app.ui.DpConverter;
import app.ui.SparkLauncher;
import app.ui.ParamBuilder;
import app.DimenUtils;
import app.ValueProvider;
import app.ui.TextLayoutView;
import app.ui.ActionButton2;
import app.StorageToastController;
import app.ui.DialogBuilder2;
import app.ui.DialogType;
import app.ui.EventParams8;
import app.EmojiSpan;
import app.ListStateHolder;
import app.PrefsHolder;
import app.EmailDialogStats;
import app.EmailDialogResult;
import app.EmailDialogCallback;
import app.EmailDialogHost;
import app.ui.TopicType;
import app.ui.FeedItemHolder;
import app.ProgressInfo3;
import app.ui.ListDisplayState;
import app.ui.BiometricResult;
import app.ui.DescMode;
import app.ui.DescSpec;
import app.ui.SubPageViewState;
import app.ui.MultiButtonFactory;
import app.ui.ButtonStyle9;

import listeners.TaggedClickListener;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.commercialize.challenge.service.ICommerceChallengeService;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.ConfigBannerTemplate;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.StandardFeedBottomBannerTemplate;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionFragment;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.offlinemode.ui.pagestate.OfflineModeDetailPageStateImp;
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene;
import com.ss.android.ugc.aweme.topic.common.creator.TopicSearchListAssem;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.PlayListStandardBannerAssem;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcProgressAssem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Several one-argument lambdas merged into one class; $t selects which body runs. */
public class AwS120S1100000_24_I1 extends LambdaBase implements Function1 {
    /**
     * Read on every invoke call and final, so an instance always runs the same body. Values 0 to
     * 20 reach invoke$0 to invoke$20; any other value makes invoke return null.
     */
    public final int $t;

    /**
     * Captured object whose real type depends on $t, for example a View for 0, a DialogAnchor for
     * 2, 17 and 18, and a Context for 8. Each body casts it without an instanceof check, so a
     * mismatch with $t throws ClassCastException.
     */
    public Object l1;
    /**
     * Captured string whose role varies by body: the route URL in invoke$8, the launch URL in
     * invoke$10 and invoke$11, the button text in invoke$1, the log source in invoke$0, and the
     * switch between trending and topic logging in invoke$3.
     */
    public String s0;

    /**
     * Expands one description segment into a list that always starts with the segment itself. A
     * second emoji segment is appended only for a TextExtraStruct of type 1 whose challenge icon
     * lookup returns a URL. For example, a hashtag extra with an icon yields two entries; any
     * other input yields a one-element list.
     */
    public static final Object invoke$0(AwS120S1100000_24_I1 lambda, Object p0) {
        List<DescSpec> newDesc = ListUtils.arrayListOf((DescSpec) p0);
        final DescSpec desc = (DescSpec) p0;
        Object obj = desc.extra;
        if ((obj instanceof TextExtraStruct)) {
            TextExtraStruct it = (TextExtraStruct) obj;
            if (it.getType() == 1) {
                ICommerceChallengeService service = ServiceManager.get().getService(ICommerceChallengeService.class);
                UrlModel urlModel = service.getChallengeIcon(it.getHashTagName(), it.isCommerce(), false);
                // A null icon leaves only the original segment and skips the show log.
                if (urlModel != null) {
                    View view = (View) lambda.l1;
                    String source = lambda.s0;
                    // Icon side length is 15 dp passed through DpConverter and rounded to an int,
                    // used for both the drawable bounds and the span.
                    int size = DimenUtils.roundToInt(DpConverter.dpToPx(15));
                    // ColorDrawable(0) is fully transparent. Its bounds are set explicitly because
                    // a new drawable starts with empty bounds and would take up no space.
                    Drawable placeholder = new ColorDrawable(0);
                    placeholder.setBounds(0, 0, size, size);
                    EmojiSpan span = new EmojiSpan(placeholder, size, urlModel, view);
                    List<Object> spans = ListUtils.arrayListOf(span);
                    String text = "[emoji]";
                    DescSpec display = new DescSpec(text, spans, DescMode.EMOJI, 8);
                    newDesc.add(display);
                    // The show is logged only after the emoji segment is added, with s0 as the
                    // source.
                    service.logChallengeIconShow(source, it.getHashTagName());
                }
            }
        }
        return newDesc;
    }

    /**
     * Styles the button with s0 as its text plus fixed size and variant codes. It then routes
     * clicks to the offline-mode page state in l1 through a TaggedClickListener with tag 64.
     */
    public static Object invoke$1(AwS120S1100000_24_I1 lambda, Object p0) {
        ActionButton2 actionButton2 = (ActionButton2) p0;
        actionButton2.setText(lambda.s0);
        actionButton2.setButtonSize(3);
        actionButton2.setButtonVariant(2);
        ViewUtils.setClickListener(actionButton2, new TaggedClickListener((OfflineModeDetailPageStateImp) lambda.l1, 64));
        return Unit.INSTANCE;
    }

    /**
     * Tests run from 20 down to 0. Since the values are distinct the order does not change the
     * result, but each call walks the chain until it matches.
     */
    @Override
    public final Object invoke(Object p0) {
        if ($t == 20) {
            return invoke$20(this, p0);
        } else if ($t == 19) {
            return invoke$19(this, p0);
        } else if ($t == 18) {
            return invoke$18(this, p0);
        } else if ($t == 17) {
            return invoke$17(this, p0);
        } else if ($t == 16) {
            return invoke$16(this, p0);
        } else if ($t == 15) {
            return invoke$15(this, p0);
        } else if ($t == 14) {
            return invoke$14(this, p0);
        } else if ($t == 13) {
            return invoke$13(this, p0);
        } else if ($t == 12) {
            return invoke$12(this, p0);
        } else if ($t == 11) {
            return invoke$11(this, p0);
        } else if ($t == 10) {
            return invoke$10(this, p0);
        } else if ($t == 9) {
            return invoke$9(this, p0);
        } else if ($t == 8) {
            return invoke$8(this, p0);
        } else if ($t == 7) {
            return invoke$7(this, p0);
        } else if ($t == 6) {
            return invoke$6(this, p0);
        } else if ($t == 5) {
            return invoke$5(this, p0);
        } else if ($t == 4) {
            return invoke$4(this, p0);
        } else if ($t == 3) {
            return invoke$3(this, p0);
        } else if ($t == 2) {
            return invoke$2(this, p0);
        } else if ($t == 1) {
            return invoke$1(this, p0);
        } else if ($t == 0) {
            return invoke$0(this, p0);
        } else {
            // An unknown selector returns null instead of throwing, so a caller expecting Unit
            // receives null.
            return null;
        }
    }

    /**
     * Configures the dialog builder in place: it sets the social-event type and the anchor from
     * l1, then fills the builder's content through an AwS48S1000000_24_I1 callback built from s0
     * and tag 5.
     */
    public static final Object invoke$2(AwS120S1100000_24_I1 lambda, Object p0) {
        DialogBuilder2 setDialog = (DialogBuilder2) p0;
        setDialog.type = DialogType.SOCIAL_RELEVANT_EVENT;
        setDialog.anchor = (DialogAnchor) lambda.l1;
        new AwS48S1000000_24_I1(lambda.s0, 5).invoke(setDialog.content);
        return Unit.INSTANCE;
    }

    /* With a non-empty s0 the trending list show is logged, otherwise the movie or book list show. */
    public static final Object invoke$3(AwS120S1100000_24_I1 lambda, Object p0) {
        String str;
        String str2 = null;
        Map<String, String> eventParams = null;
        List<FeedItemHolder> listState;
        FeedItemHolder feedItemHolder;
        ParamBuilder firstItemEventParams;
        List<FeedItemHolder> listState2;
        List<FeedItemHolder> listState3;
        List<FeedItemHolder> listState4;
        List<FeedItemHolder> listState5;
        List<FeedItemHolder> listState6;
        List<FeedItemHolder> listState7;
        ListStateHolder listState8 = (ListStateHolder) p0;
        // Null and empty s0 are treated alike; both take the topic branch.
        if (lambda.s0 != null && lambda.s0.length() != 0) {
            // getClass is used only for its side effect, throwing NullPointerException if p0 is
            // null.
            listState8.getClass();
            // Parameters come from the first item's log params. With no list, no first item or no
            // params, eventParams stays null and trending_show is still logged with null params.
            listState = listState8.getListState().items;
            if (listState != null) {
                feedItemHolder = ListUtils3.firstOrNull(listState);
            } else {
                feedItemHolder = null;
            }
            if (feedItemHolder != null) {
                firstItemEventParams = feedItemHolder.logParams;
            } else {
                firstItemEventParams = null;
            }
            if (firstItemEventParams != null) {
                eventParams = firstItemEventParams.params;
            }
            if (eventParams != null) {
                // The cast assumes the params map is a HashMap. The three joined fields are put
                // into that same map, so the first item's own log params are changed in place.
                HashMap<String, String> mutableParams = (HashMap<String, String>) eventParams;
                listState7 = listState8.getListState().items;
                if (listState7 != null) {
                    // Each field joins every item through a selector fetched by index from
                    // AFwS192S0000000_24_I1, so position, content and group id line up item for
                    // item.
                    str = ListUtils3.joinToString(listState7, null, null, null, 0, null, AFwS192S0000000_24_I1.get$arr$(336), 31);
                } else {
                    str = null;
                }
                // A null list stores a null value under the key rather than leaving the key out.
                mutableParams.put("words_position", str);
                listState6 = listState8.getListState().items;
                if (listState6 != null) {
                    str = ListUtils3.joinToString(listState6, null, null, null, 0, null, AFwS192S0000000_24_I1.get$arr$(337), 31);
                } else {
                    str = null;
                }
                mutableParams.put("words_content", str);
                listState5 = listState8.getListState().items;
                if (listState5 != null) {
                    // str2 starts as null, so group_id is null when the list is absent.
                    str2 = ListUtils3.joinToString(listState5, null, null, null, 0, null, AFwS192S0000000_24_I1.get$arr$(338), 31);
                }
                mutableParams.put("group_id", str2);
            }
            EventTracker2.logEvent("trending_show", eventParams);
        } else {
            // Only reached when s0 is null or empty. The topic type of the assem in l1 selects
            // movie or book logging; any other type logs nothing.
            TopicSearchListAssem topicSearchListAssem = (TopicSearchListAssem) lambda.l1;
            TopicType topicType = topicSearchListAssem.topicType;
            if (topicType == null) {
                topicType = null;
            }
            // Types are compared by their getType value, not by identity.
            if (topicType.getType() == TopicType.MOVIE.getType()) {
                ParamBuilder mutableMap = new ParamBuilder();
                listState8.getClass();
                listState4 = listState8.getListState().items;
                if (listState4 != null) {
                    str = ListUtils3.joinToString(listState4, null, null, null, 0, null, AFwS192S0000000_24_I1.get$arr$(339), 31);
                } else {
                    str = null;
                }
                mutableMap.putString("movie_id", str);
                listState3 = listState8.getListState().items;
                if (listState3 != null) {
                    str2 = ListUtils3.joinToString(listState3, null, null, null, 0, null, AFwS192S0000000_24_I1.get$arr$(340), 31);
                }
                mutableMap.putString("movie_title", str2);
                EventTracker2.logEvent("movie_trending_list_show", mutableMap.params);
                // Early return, so a movie topic is never also checked against the book type.
                return Unit.INSTANCE;
            }
            TopicType topicType2 = topicSearchListAssem.topicType;
            if (topicType2 == null) {
                topicType2 = null;
            }
            if (topicType2.getType() == TopicType.BOOK.getType()) {
                ParamBuilder mutableMap2 = new ParamBuilder();
                listState8.getClass();
                listState2 = listState8.getListState().items;
                if (listState2 != null) {
                    str = ListUtils3.joinToString(listState2, null, null, null, 0, null, AFwS192S0000000_24_I1.get$arr$(341), 31);
                } else {
                    str = null;
                }
                mutableMap2.putString("book_id", str);
                listState = listState8.getListState().items;
                if (listState != null) {
                    // In this branch str2 is still null from its declaration, so a missing list
                    // gives a null book_title.
                    str2 = ListUtils3.joinToString(listState, null, null, null, 0, null, AFwS192S0000000_24_I1.get$arr$(342), 31);
                }
                mutableMap2.putString("book_title", str2);
                EventTracker2.logEvent("book_trending_list_show", mutableMap2.params);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only ConfigBannerTemplate instances are updated; other templates are left untouched. The
     * update callback carries the same s0 and assem with tag 7, so its body is invoke$7.
     */
    public static final Object invoke$4(AwS120S1100000_24_I1 lambda, Object p0) {
        ConfigBannerTemplate configBanner;
        StandardFeedBottomBannerTemplate template = (StandardFeedBottomBannerTemplate) p0;
        if ((template instanceof ConfigBannerTemplate)) {
            configBanner = (ConfigBannerTemplate) template;
        } else {
            configBanner = null;
        }
        if (configBanner != null) {
            configBanner.updateConfig(new AwS120S1100000_24_I1(lambda.s0, (PlayListStandardBannerAssem) lambda.l1, 7));
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds one button in positive style, passing s0 and false as given. The click action is an
     * AwS558S0100000_24_I1 callback holding the banner assem from l1 with tag 481.
     */
    public static final Object invoke$5(AwS120S1100000_24_I1 lambda, Object p0) {
        ((MultiButtonFactory) p0).addButton(lambda.s0,
                new AwS558S0100000_24_I1((PlayListStandardBannerAssem) lambda.l1, 481), false, ButtonStyle9.POSITIVE);
        return Unit.INSTANCE;
    }

    /**
     * Adds a button through a tag-5 instance, whose body is invoke$5; this is the last step of the
     * 7, 6, 5 chain.
     */
    public static final Object invoke$6(AwS120S1100000_24_I1 lambda, Object p0) {
        ((StandardFeedBottomBannerConfig.InteractionBuilder) p0).withButton(new AwS120S1100000_24_I1(lambda.s0,
                (PlayListStandardBannerAssem) lambda.l1, 5));
        return Unit.INSTANCE;
    }

    /**
     * Sets the banner's interaction section through a tag-6 instance, whose body is invoke$6; this
     * is the middle step of the chain.
     */
    public static final Object invoke$7(AwS120S1100000_24_I1 lambda, Object p0) {
        ((StandardFeedBottomBannerConfig.Builder) p0).interaction(new AwS120S1100000_24_I1(lambda.s0,
                (PlayListStandardBannerAssem) lambda.l1, 6));
        return Unit.INSTANCE;
    }

    /**
     * Opens the route at s0 from the Context in l1 only when the result is SUCCEED, compared by
     * reference. Any other result, including null, does nothing.
     */
    public static final Object invoke$8(AwS120S1100000_24_I1 lambda, Object p0) {
        Object biometricResult = p0;
        if (biometricResult == BiometricResult.SUCCEED) {
            SmartRouter.buildRoute((Context) lambda.l1, lambda.s0).open();
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps the dialog result to a logged outcome and a callback. A result of 0 logs OK and calls
     * onConfirm. A result of 1 logs NOT_NOW and null logs DISMISS; both call onDismiss. Any other
     * value logs nothing and calls nothing.
     */
    public static final Object invoke$9(AwS120S1100000_24_I1 lambda, Object p0) {
        Dialog2 showDialog = (Dialog2) p0;
        String str = "email_dialog_show_times";
        // Intrinsics.areEqual boxes 0 to an Integer and compares with equals, so only an Integer 0
        // matches; a Long 0 would not.
        if (Intrinsics.areEqual(showDialog.result, 0)) {
            EmailDialogStats emailDialogStats = EmailDialogStats.INSTANCE;
            String str2 = lambda.s0;
            // The logged count is the stored show count plus one, read with a default of 0. For
            // example, a stored 2 logs 3 and a missing key logs 1. The count is only read here,
            // never written.
            int i = PrefsHolder.storage.getInt(str, 0);
            EmailDialogResult emailDialogResult = EmailDialogResult.OK;
            emailDialogStats.getClass();
            // Logging comes before the callback, so the outcome is recorded even if onConfirm
            // throws.
            EmailDialogStats.logResult(str2, i + 1, emailDialogResult);
            ((EmailDialogCallback) lambda.l1).onConfirm();
        } else if (Intrinsics.areEqual(showDialog.result, 1)) {
            EmailDialogStats emailDialogStats2 = EmailDialogStats.INSTANCE;
            String str3 = lambda.s0;
            int i2 = PrefsHolder.storage.getInt(str, 0);
            EmailDialogResult emailDialogResult2 = EmailDialogResult.NOT_NOW;
            emailDialogStats2.getClass();
            EmailDialogStats.logResult(str3, i2 + 1, emailDialogResult2);
            ((EmailDialogCallback) lambda.l1).onDismiss();
        } else if (showDialog.result == null) {
            EmailDialogStats emailDialogStats3 = EmailDialogStats.INSTANCE;
            String str4 = lambda.s0;
            int i3 = PrefsHolder.storage.getInt(str, 0);
            EmailDialogResult emailDialogResult3 = EmailDialogResult.DISMISS;
            emailDialogStats3.getClass();
            EmailDialogStats.logResult(str4, i3 + 1, emailDialogResult3);
            ((EmailDialogCallback) lambda.l1).onDismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * The number is unboxed and discarded; p0 only has to be a Number. The fragment's view is read
     * at call time, and the URL is launched only if that view and its context are both non-null.
     */
    public static final Object invoke$10(AwS120S1100000_24_I1 lambda, Object p0) {
        ((Number) p0).intValue();
        View view = ((MinisSubscriptionFragment) lambda.l1).getView();
        if (view != null) {
            Context it = view.getContext();
            if (it != null) {
                String str = lambda.s0;
                SparkContext setSparkContext = new SparkContext();
                setSparkContext.setUrl(str);
                // getClass on the companion only forces a null check and has no other effect.
                SparkLauncher.Companion.getClass();
                new SparkLauncher(it, setSparkContext).launch();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same launch as invoke$10, except the SparkContext is built before the view checks, so it is
     * created even when no launch follows.
     */
    public static final Object invoke$11(AwS120S1100000_24_I1 lambda, Object p0) {
        ((Number) p0).intValue();
        SparkContext setSparkContext = new SparkContext();
        setSparkContext.setUrl(lambda.s0);
        View view = ((MinisSubscriptionFragment) lambda.l1).getView();
        if (view != null) {
            Context it = view.getContext();
            if (it != null) {
                SparkLauncher.Companion.getClass();
                new SparkLauncher(it, setSparkContext).launch();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the primary button from s0, with hasRemainingQuota on the received list as the second
     * argument; invoke$13 does the same for the secondary button.
     */
    public static final Object invoke$12(AwS120S1100000_24_I1 lambda, Object p0) {
        final List checkList = (List) p0;
        ProfileAigcProgressAssem profileAigcProgressAssem = (ProfileAigcProgressAssem) lambda.l1;
        profileAigcProgressAssem.setPrimaryButton(lambda.s0, profileAigcProgressAssem.hasRemainingQuota(checkList));
        return Unit.INSTANCE;
    }

    public static final Object invoke$13(AwS120S1100000_24_I1 lambda, Object p0) {
        final List checkList = (List) p0;
        ProfileAigcProgressAssem profileAigcProgressAssem = (ProfileAigcProgressAssem) lambda.l1;
        profileAigcProgressAssem.setSecondaryButton(lambda.s0, profileAigcProgressAssem.hasRemainingQuota(checkList));
        return Unit.INSTANCE;
    }

    /**
     * Fills the event parameters in place. The value is fetched from the provider's supplier on
     * every call rather than cached at construction, and the text comes from s0.
     */
    public static final Object invoke$14(AwS120S1100000_24_I1 lambda, Object p0) {
        EventParams8 eventParams = (EventParams8) p0;
        eventParams.value = ((ValueProvider) lambda.l1).valueSupplier.invoke();
        eventParams.text = lambda.s0;
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the list state with s0, a false flag and the progress info from l1 in the
     * leading slots. The remaining arguments are null placeholders plus the final 4080 passed to
     * copyWith. invoke$16 has the same body.
     */
    public static final Object invoke$15(final AwS120S1100000_24_I1 lambda, Object p0) {
        return ListDisplayState.copyWith((ListDisplayState) p0, lambda.s0, false, (ProgressInfo3) lambda.l1, false, null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        4080);
    }

    public static final Object invoke$16(final AwS120S1100000_24_I1 lambda, Object p0) {
        return ListDisplayState.copyWith((ListDisplayState) p0, lambda.s0, false, (ProgressInfo3) lambda.l1, false, null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        4080);
    }

    /**
     * Same as invoke$2 but fills the content with tag 26.
     */
    public static final Object invoke$17(AwS120S1100000_24_I1 lambda, Object p0) {
        DialogBuilder2 setDialog = (DialogBuilder2) p0;
        setDialog.type = DialogType.SOCIAL_RELEVANT_EVENT;
        setDialog.anchor = (DialogAnchor) lambda.l1;
        new AwS48S1000000_24_I1(lambda.s0, 26).invoke(setDialog.content);
        return Unit.INSTANCE;
    }

    /**
     * Same as invoke$2 but fills the content with tag 27.
     */
    public static final Object invoke$18(AwS120S1100000_24_I1 lambda, Object p0) {
        DialogBuilder2 setDialog = (DialogBuilder2) p0;
        setDialog.type = DialogType.SOCIAL_RELEVANT_EVENT;
        setDialog.anchor = (DialogAnchor) lambda.l1;
        new AwS48S1000000_24_I1(lambda.s0, 27).invoke(setDialog.content);
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the sub-page state with s0 and the series scene from l1, passing 57 to
     * copyWith as given; p0 must be a SubPageViewState.
     */
    public static final Object invoke$19(AwS120S1100000_24_I1 lambda, Object p0) {
        SeriesCenterCenterScene seriesSceneData = (SeriesCenterCenterScene) lambda.l1;
        return SubPageViewState.copyWith((SubPageViewState) p0, lambda.s0, seriesSceneData, null,
                null, null,
                57);
    }

    /**
     * Records a cancel of the storage toast as two events in order: storage_toast_cancel with
     * toast_type clean_app, then a not_now action through logAction carrying s0. p0 is never read.
     */
    public static final Object invoke$20(AwS120S1100000_24_I1 lambda, Object p0) {
        StorageToastController storageToastController = (StorageToastController) lambda.l1;
        // getClass throws on a null l1 before either event is logged.
        storageToastController.getClass();
        ParamBuilder before = new ParamBuilder();
        before.putEncoded("toast_type", "clean_app");
        EventTracker2.logEvent("storage_toast_cancel", before.params);
        StorageToastController.logAction((StorageToastController) lambda.l1, "not_now", lambda.s0, null, 4);
        return Unit.INSTANCE;
    }

    /**
     * Each constructor passes 1 to LambdaBase and stores the same three fields. They differ only
     * in the declared type of l1. This one suits invoke$14, which reads valueSupplier from l1.
     */
    public AwS120S1100000_24_I1(ValueProvider builder, String initializer, int classId) {
        super(1);
        this.$t = classId;
        this.l1 = builder;
        this.s0 = initializer;
    }

    public AwS120S1100000_24_I1(TextLayoutView textView, String function, int tag) {
        super(1);
        this.$t = tag;
        this.l1 = textView;
        this.s0 = function;
    }

    /**
     * Suits invoke$20, which casts l1 to StorageToastController.
     */
    public AwS120S1100000_24_I1(StorageToastController target, String text, int tag) {
        super(1);
        this.$t = tag;
        this.l1 = target;
        this.s0 = text;
    }

    /**
     * Suits invoke$8, which casts l1 to Context and uses s0 as the route.
     */
    public AwS120S1100000_24_I1(Context context, String url, int module) {
        super(1);
        this.$t = module;
        this.l1 = context;
        this.s0 = url;
    }

    /**
     * Suits invoke$10 and invoke$11, which read the fragment's view when invoked, not when
     * constructed.
     */
    public AwS120S1100000_24_I1(MinisSubscriptionFragment target, String text, int tag) {
        super(1);
        this.$t = tag;
        this.l1 = target;
        this.s0 = text;
    }

    /**
     * Suits invoke$12 and invoke$13.
     */
    public AwS120S1100000_24_I1(ProfileAigcProgressAssem target, String text, int tag) {
        super(1);
        this.$t = tag;
        this.l1 = target;
        this.s0 = text;
    }

    /**
     * Suits invoke$2, invoke$17 and invoke$18, which set the anchor from l1.
     */
    public AwS120S1100000_24_I1(String text, DialogAnchor anchor, int tag) {
        super(1);
        this.$t = tag;
        this.l1 = anchor;
        this.s0 = text;
    }

    /**
     * Stores the host in l1; invoke$9 casts that field to EmailDialogCallback.
     */
    public AwS120S1100000_24_I1(String text, EmailDialogHost target, int tag) {
        super(1);
        this.$t = tag;
        this.s0 = text;
        this.l1 = target;
    }

    /**
     * Suits invoke$15 and invoke$16, which cast l1 to ProgressInfo3.
     */
    public AwS120S1100000_24_I1(String key, ProgressInfo3 target, int tag) {
        super(1);
        this.$t = tag;
        this.s0 = key;
        this.l1 = target;
    }

    /**
     * Suits invoke$1, which casts l1 to OfflineModeDetailPageStateImp.
     */
    public AwS120S1100000_24_I1(String str, OfflineModeDetailPageStateImp target, int tag) {
        super(1);
        this.$t = tag;
        this.s0 = str;
        this.l1 = target;
    }

    /**
     * Suits invoke$19.
     */
    public AwS120S1100000_24_I1(String text, SeriesCenterCenterScene target, int tag) {
        super(1);
        this.$t = tag;
        this.s0 = text;
        this.l1 = target;
    }

    /**
     * Suits invoke$3, which reads l1 only when s0 is null or empty.
     */
    public AwS120S1100000_24_I1(String text, TopicSearchListAssem target, int tag) {
        super(1);
        this.$t = tag;
        this.s0 = text;
        this.l1 = target;
    }

    /**
     * Used by invoke$4, invoke$6 and invoke$7 to create the next instance in the banner chain,
     * with the same s0 and assem each time.
     */
    public AwS120S1100000_24_I1(String text, PlayListStandardBannerAssem target, int tag) {
        super(1);
        this.$t = tag;
        this.s0 = text;
        this.l1 = target;
    }
}
