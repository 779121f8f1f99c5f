/*
 * Supplies the bodies of many small one-argument callbacks used while screens are built. There are
 * four kinds: Assem registrations that fill a config with a component class and the view id of its
 * container, reducers that return a changed copy of a state object, builders that turn a Boolean
 * into a fixed default value, and hooks that pass a table entry to a ConfigScope. Each method is
 * static and receives the function instance and a single Object. Apart from
 * GeofencingLogger.showLogged, no state is kept between calls, so the methods can be called in any
 * order.
 */
package kotlin.jvm.internal;

import common.SignalEvent;
import common.MapUtils;
import common.FunctionBase;
import common.ClassMapping;
import common.EventReporter;
import common.ConfigScope;
import common.AssemConfig;
import common.AssemSlotConfig;
import common.StateEvent;
import common.TextHolder;
import common.PanelState;
import common.OptionState;
import common.IdleStep;
import common.StepState;
import common.LoadStatus;
import common.PageState;
import common.GeofencingLogger;
import common.PageFlags;
import common.FlagMessageState;
import common.InfoTexts;
import common.FlagTextState;
import common.VerifyStatusState;
import common.EntryState;
import common.VerifyResult;
import com.ss.android.ugc.aweme.story.userpanel.ui.StoryUserListPanelStatusAssem;
import com.ss.android.ugc.aweme.story.userpanel.ui.dm.DmListContentAssem;
import com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishListContentAssem;
import com.ss.android.ugc.aweme.story.userpanel.ui.mention.MentionAfterPublishShareAssem;
import com.ss.android.ugc.aweme.tag.assem.FeedTaggedListAssem;
import com.ss.android.ugc.aweme.tag.assem.SearchResultListAssem;
import com.ss.android.ugc.aweme.tag.assem.SelectedListAssem;
import com.ss.android.ugc.aweme.tag.assem.SelectedWidgetAssem;
import com.ss.android.ugc.aweme.tag.assem.VideoTagHeaderAssem;
import com.ss.android.ugc.aweme.tako.otherpage.share.ui.ShareButtonAssem;
import com.ss.android.ugc.aweme.tako.otherpage.share.ui.ShareContentAssem;
import com.ss.android.ugc.aweme.tako.otherpage.share.ui.ShareTitleNewAssem;
import com.ss.android.ugc.aweme.tako.ui.compose.TakoComposeHostAssem;
import com.ss.android.ugc.aweme.topic.trendingtopic.ui.VideoTrendingTopicListAssem;
import com.ss.android.ugc.aweme.verify.id.IDVerifyAssem;
import com.ss.android.ugc.aweme.verify.pi.PiVerifyAssem;
import com.ss.android.ugc.aweme.verify.pin.PinVerifyViewAssem;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.v;

/* Lambda bodies merged into one Function1 class; each static method takes the lambda instance and its argument. */
public class AssemRegistrationFunctions extends FunctionBase implements Function1 {

    /**
     * Ignores its argument and builds a fresh PageState. The first field is LoadStatus.LOADING,
     * the other seven field arguments are null, and the trailing int is 248. A new object is
     * returned on every call.
     */
    public static final Object loadingState278(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return new PageState(LoadStatus.LOADING, null, null, null, null, null, null, null, 248);
    }

    /**
     * The result of booleanValue is thrown away; the call is there for the cast. The cast throws
     * ClassCastException for a non-Boolean and NullPointerException for null before null is
     * returned, so a caller gets null only for a real true or false.
     */
    public static final Object nullForFlag279(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return null;
    }

    /**
     * nullForFlag28, 280, 281, 282 and 31 repeat nullForFlag279 exactly: the same Boolean check,
     * then null.
     */
    public static final Object nullForFlag28(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return null;
    }

    public static final Object nullForFlag280(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return null;
    }

    public static final Object nullForFlag281(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return null;
    }

    public static final Object nullForFlag282(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return null;
    }

    /**
     * Reports geofencing_show at most once while GeofencingLogger.showLogged stays true. The first
     * call finds the flag false, sets it and reports; every later call goes straight to returning
     * Unit. Because the flag is set before the report, a report that throws still leaves the flag
     * set.
     */
    public static final Object logGeofencingShowOnce283(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        GeofencingLogger.INSTANCE.getClass();
        if (!GeofencingLogger.showLogged) {
            GeofencingLogger.showLogged = true;
            // The event map has a single entry, enter_from mapped to video_post_page, built from
            // one Pair.
            EventReporter.report("geofencing_show", MapUtils.mapOf(new Pair<>("enter_from", "video_post_page")));
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the argument untouched: the same reference comes back, and null stays null. Every
     * passThrough method in this class has this body and no cast, so any type passes through.
     */
    public static Object passThrough284(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough285(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough286(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough287(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough288(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    /**
     * Fills the config in place. assemType receives the Kotlin class that ClassMapping.toKClass
     * derives from the Java class, and containerId receives the view id xf6. Unit is returned
     * because the result lives in the mutated config. A non-AssemConfig argument fails at the cast
     * before any field is written.
     */
    public static final Object registerMentionListContent289(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(MentionAfterPublishListContentAssem.class);
        config.containerId = online.lihon.tiktok.R.id.xf6;
        return Unit.INSTANCE;
    }

    /**
     * Same Boolean cast check as nullForFlag279, but the result is an empty String rather than
     * null. emptyTextForFlag30, 32, 33, 34 and 35 have this same body.
     */
    public static final Object emptyTextForFlag29(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    /**
     * Uses the same container xf6 as registerMentionListContent289, so the mention list and the
     * share component target one parent view id; only the Assem class differs.
     */
    public static final Object registerMentionShare290(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(MentionAfterPublishShareAssem.class);
        config.containerId = online.lihon.tiktok.R.id.xf6;
        return Unit.INSTANCE;
    }

    /**
     * Also targets xf6, making DmListContentAssem the third registration on that id in this class.
     */
    public static final Object registerDmListContent291(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(DmListContentAssem.class);
        config.containerId = online.lihon.tiktok.R.id.xf6;
        return Unit.INSTANCE;
    }

    public static Object passThrough292(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough293(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough294(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    /**
     * StoryUserListPanelStatusAssem is the fourth class placed on xf6, so changing that id here
     * does not move the other three.
     */
    public static final Object registerStoryUserListPanelStatus295(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(StoryUserListPanelStatusAssem.class);
        config.containerId = online.lihon.tiktok.R.id.xf6;
        return Unit.INSTANCE;
    }

    public static Object passThrough296(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough297(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough298(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough299(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    /**
     * Copies the VerifyStatusState with null for every field argument and 62 as the trailing int.
     * Unlike the markVerify methods below, it supplies no StateEvent and uses 62 instead of 55, so
     * its effect rests on how copy treats those nulls and that int.
     */
    public static final Object resetFirstField3(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return VerifyStatusState.copy((VerifyStatusState) statusCallback, null, null, null, null, null, null, 62);
    }

    public static final Object emptyTextForFlag30(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    /**
     * Returns a PanelState copy made from null and false as the field arguments and 1 as the
     * trailing int.
     */
    public static final Object clearPanelFlag300(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return PanelState.copy((PanelState) statusCallback, null, false, 1);
    }

    public static Object passThrough301(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough302(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough303(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    public static Object passThrough304(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    /**
     * Passes entry 196 of ConfirmStrings to configure on the scope and returns Unit.
     * applyConfig308, 309 and 332 do the same with entries 199, 200 and 209, so renumbering that
     * table would change which entry each hook applies.
     */
    public static final Object applyConfig305(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((ConfigScope) statusCallback).configure(ConfirmStrings.instanceAt(196));
        return Unit.INSTANCE;
    }

    public static Object passThrough306(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    /**
     * After the Boolean cast check, returns a new EntryState built from nulls, 0, the trailing 31
     * and null. The flag value does not affect the arguments, so true and false build the same
     * default.
     */
    public static final Object defaultEntryState307(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return new EntryState(null, null, 0, null, null, 31, null);
    }

    public static final Object applyConfig308(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((ConfigScope) statusCallback).configure(ConfirmStrings.instanceAt(199));
        return Unit.INSTANCE;
    }

    public static final Object applyConfig309(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((ConfigScope) statusCallback).configure(ConfirmStrings.instanceAt(200));
        return Unit.INSTANCE;
    }

    public static final Object nullForFlag31(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return null;
    }

    /**
     * Null input gives null output. Otherwise a new FlagTextState pairs a fresh StateEvent holding
     * TRUE with the old text, so the text survives while the flag event is replaced. For a state
     * whose text is abc, the result holds a new TRUE event and abc.
     */
    public static final Object withFlagSet310(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        FlagTextState state = (FlagTextState) statusCallback;
        if (state != null) {
            StateEvent valueHolder = new StateEvent<>(Boolean.TRUE);
            String text = state.text;
            return new FlagTextState(valueHolder, text);
        }
        return null;
    }

    /**
     * Registers SelectedListAssem under container vq6; no other registration here uses that id.
     */
    public static final Object registerSelectedList311(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(SelectedListAssem.class);
        config.containerId = online.lihon.tiktok.R.id.vq6;
        return Unit.INSTANCE;
    }

    /**
     * Calls setText on the holder with the literal resource number and a null second argument,
     * then returns Unit; the change happens on the holder, not in the return value.
     */
    public static final Object setTitleText312(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((TextHolder) statusCallback).setText(2131851259, null);
        return Unit.INSTANCE;
    }

    /**
     * Container uu5 is shared by FeedTaggedListAssem, VideoTagHeaderAssem in 314, both tag
     * SearchResultListAssem registrations and both trending topic registrations further down.
     */
    public static final Object registerFeedTaggedList313(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(FeedTaggedListAssem.class);
        config.containerId = online.lihon.tiktok.R.id.uu5;
        return Unit.INSTANCE;
    }

    /**
     * Places VideoTagHeaderAssem on uu5, while registerVideoTagHeader317 places the same class on
     * qpo, so editing one container id leaves the other registration as it is.
     */
    public static final Object registerVideoTagHeader314(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(VideoTagHeaderAssem.class);
        config.containerId = online.lihon.tiktok.R.id.uu5;
        return Unit.INSTANCE;
    }

    /**
     * registerSelectedWidget318 repeats this body exactly; both put SelectedWidgetAssem on cmr.
     */
    public static final Object registerSelectedWidget315(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(SelectedWidgetAssem.class);
        config.containerId = online.lihon.tiktok.R.id.cmr;
        return Unit.INSTANCE;
    }

    /**
     * SearchResultListAssem here is the imported class from the tag package.
     * registerTopicSearchResultList334 names the topic package class in full, because the simple
     * name is already taken by this import.
     */
    public static final Object registerTagSearchResultList316(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(SearchResultListAssem.class);
        config.containerId = online.lihon.tiktok.R.id.uu5;
        return Unit.INSTANCE;
    }

    public static final Object registerVideoTagHeader317(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(VideoTagHeaderAssem.class);
        config.containerId = online.lihon.tiktok.R.id.qpo;
        return Unit.INSTANCE;
    }

    public static final Object registerSelectedWidget318(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(SelectedWidgetAssem.class);
        config.containerId = online.lihon.tiktok.R.id.cmr;
        return Unit.INSTANCE;
    }

    /**
     * Identical to registerTagSearchResultList316: the same tag SearchResultListAssem on uu5.
     */
    public static final Object registerTagSearchResultList319(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(SearchResultListAssem.class);
        config.containerId = online.lihon.tiktok.R.id.uu5;
        return Unit.INSTANCE;
    }

    public static final Object emptyTextForFlag32(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    /**
     * Copies the VerifyStatusState with a new StateEvent of DONE_SUCCEED as the fourth field
     * argument and 55 as the trailing int, so each call wraps the result in its own StateEvent
     * instance. markVerifySucceeded322 has the same body; 321 and 323 differ only in the
     * VerifyResult, DONE_BA_FAILED and DONE_FAILED.
     */
    public static final Object markVerifySucceeded320(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return VerifyStatusState.copy((VerifyStatusState) statusCallback, null, null, null, new StateEvent<>(VerifyResult.DONE_SUCCEED), null, null, 55);
    }

    public static final Object markVerifyBaFailed321(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return VerifyStatusState.copy((VerifyStatusState) statusCallback, null, null, null, new StateEvent<>(VerifyResult.DONE_BA_FAILED), null, null, 55);
    }

    public static final Object markVerifySucceeded322(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return VerifyStatusState.copy((VerifyStatusState) statusCallback, null, null, null, new StateEvent<>(VerifyResult.DONE_SUCCEED), null, null, 55);
    }

    public static final Object markVerifyFailed323(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return VerifyStatusState.copy((VerifyStatusState) statusCallback, null, null, null, new StateEvent<>(VerifyResult.DONE_FAILED), null, null, 55);
    }

    /**
     * Works on AssemSlotConfig rather than AssemConfig, so an AssemConfig argument fails at the
     * cast. Title, content and button each get their own container: z8c, f5_ and hls.
     */
    public static final Object registerShareTitle324(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemSlotConfig MonitorBase = (AssemSlotConfig) statusCallback;
        MonitorBase.assemType = ClassMapping.toKClass(ShareTitleNewAssem.class);
        MonitorBase.containerId = online.lihon.tiktok.R.id.z8c;
        return Unit.INSTANCE;
    }

    public static final Object registerShareContent325(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemSlotConfig MonitorBase = (AssemSlotConfig) statusCallback;
        MonitorBase.assemType = ClassMapping.toKClass(ShareContentAssem.class);
        MonitorBase.containerId = online.lihon.tiktok.R.id.f5_;
        return Unit.INSTANCE;
    }

    public static final Object registerShareButton326(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemSlotConfig MonitorBase = (AssemSlotConfig) statusCallback;
        MonitorBase.assemType = ClassMapping.toKClass(ShareButtonAssem.class);
        MonitorBase.containerId = online.lihon.tiktok.R.id.hls;
        return Unit.INSTANCE;
    }

    /**
     * registerTakoComposeHost328 is identical; both put TakoComposeHostAssem on j5b.
     */
    public static final Object registerTakoComposeHost327(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(TakoComposeHostAssem.class);
        config.containerId = online.lihon.tiktok.R.id.j5b;
        return Unit.INSTANCE;
    }

    public static final Object registerTakoComposeHost328(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(TakoComposeHostAssem.class);
        config.containerId = online.lihon.tiktok.R.id.j5b;
        return Unit.INSTANCE;
    }

    /**
     * Returns a String, not a Regex. Pattern.quote wraps the text so every character matches
     * literally: a.b becomes \Qa.b\E, which matches only a, a dot and b. A null argument passes
     * the cast and then throws NullPointerException inside Pattern.quote.
     */
    public static final Object quoteRegex329(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        String s = (String) statusCallback;
        Regex.Companion.getClass();
        return Pattern.quote(s);
    }

    public static final Object emptyTextForFlag33(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    public static Object passThrough330(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    /**
     * Builds InfoTexts from three empty strings and a null last argument; true and false give the
     * same values.
     */
    public static final Object emptyInfoTexts331(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return new InfoTexts("", "", "", null);
    }

    public static final Object applyConfig332(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((ConfigScope) statusCallback).configure(ConfirmStrings.instanceAt(209));
        return Unit.INSTANCE;
    }

    /**
     * The trending topic list and the topic search results share uu5 with the tag registrations
     * above.
     */
    public static final Object registerVideoTrendingTopicList333(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(VideoTrendingTopicListAssem.class);
        config.containerId = online.lihon.tiktok.R.id.uu5;
        return Unit.INSTANCE;
    }

    public static final Object registerTopicSearchResultList334(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(com.ss.android.ugc.aweme.topic.trendingtopic.ui.SearchResultListAssem.class);
        config.containerId = online.lihon.tiktok.R.id.uu5;
        return Unit.INSTANCE;
    }

    /**
     * Only null versus non-null matters. Any non-null argument, whatever its type or content,
     * yields a new FlagMessageState with a fresh TRUE event and an empty message, and null yields
     * null. With no cast, this method never throws ClassCastException.
     */
    public static final Object flaggedMessageIfPresent335(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        if (statusCallback != null) {
            StateEvent valueHolder = new StateEvent<>(Boolean.TRUE);
            return new FlagMessageState(valueHolder, "");
        }
        return null;
    }

    public static Object passThrough336(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return statusCallback;
    }

    /**
     * Passes entry 161 of ShowModeTable to configure. applyConfig339, 340, 342, 343 and 346 pass
     * entries 162 through 166 in the order of their method numbers.
     */
    public static final Object applyConfig337(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((ConfigScope) statusCallback).configure(ShowModeTable.instanceAt(161));
        return Unit.INSTANCE;
    }

    /**
     * IDVerifyAssem goes into verify_center_id_root, PiVerifyAssem into verify_center_content and
     * PinVerifyViewAssem into rch, so the three verify components use three different parent ids.
     */
    public static final Object registerIdVerify338(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(IDVerifyAssem.class);
        config.containerId = online.lihon.tiktok.R.id.verify_center_id_root;
        return Unit.INSTANCE;
    }

    public static final Object applyConfig339(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((ConfigScope) statusCallback).configure(ShowModeTable.instanceAt(162));
        return Unit.INSTANCE;
    }

    public static final Object emptyTextForFlag34(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    public static final Object applyConfig340(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((ConfigScope) statusCallback).configure(ShowModeTable.instanceAt(163));
        return Unit.INSTANCE;
    }

    /**
     * Copies the OptionState with Boolean.TRUE as the first field argument, null for the other
     * three and 62 as the trailing int.
     */
    public static final Object enableOption341(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return OptionState.copy((OptionState) statusCallback, Boolean.TRUE, null, null, null, 62);
    }

    public static final Object applyConfig342(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((ConfigScope) statusCallback).configure(ShowModeTable.instanceAt(164));
        return Unit.INSTANCE;
    }

    public static final Object applyConfig343(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((ConfigScope) statusCallback).configure(ShowModeTable.instanceAt(165));
        return Unit.INSTANCE;
    }

    /**
     * Copies the StepState with IdleStep.INSTANCE as the first argument, then null, six false
     * flags, 0 and 510 as the trailing int. IdleStep is a single shared instance, so every reset
     * refers to the same step object.
     */
    public static final Object resetToIdleStep344(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return StepState.copy((StepState) statusCallback, IdleStep.INSTANCE, null, false, false, false, false, false, false, 0, 510);
    }

    public static final Object registerPiVerify345(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(PiVerifyAssem.class);
        config.containerId = online.lihon.tiktok.R.id.verify_center_content;
        return Unit.INSTANCE;
    }

    public static final Object applyConfig346(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((ConfigScope) statusCallback).configure(ShowModeTable.instanceAt(166));
        return Unit.INSTANCE;
    }

    public static final Object registerPinVerifyView347(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        AssemConfig config = (AssemConfig) statusCallback;
        config.assemType = ClassMapping.toKClass(PinVerifyViewAssem.class);
        config.containerId = online.lihon.tiktok.R.id.rch;
        return Unit.INSTANCE;
    }

    /**
     * Hands the String, the literal cf_clearance= and false to v.LJJIIZI and returns that result
     * as an Object. A non-String argument fails at the cast before the call.
     */
    public static final Object matchesClearanceCookie348(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return v.LJJIIZI((String) statusCallback, "cf_clearance=", false);
    }

    /**
     * Each PageFlags copy takes three booleans, a null, two booleans, a null or event slot, and a
     * trailing int. This one passes true in the fifth position and 79.
     */
    public static final Object updatePageFlags349(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return PageFlags.copy((PageFlags) statusCallback, false, false, false, null, true, false, null, 79);
    }

    public static final Object emptyTextForFlag35(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        ((Boolean) statusCallback).booleanValue();
        return "";
    }

    /**
     * All field arguments are false or null; updatePageFlags350 and 351 differ only in the
     * trailing int, 125 against 126.
     */
    public static final Object updatePageFlags350(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return PageFlags.copy((PageFlags) statusCallback, false, false, false, null, false, false, null, 125);
    }

    public static final Object updatePageFlags351(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return PageFlags.copy((PageFlags) statusCallback, false, false, false, null, false, false, null, 126);
    }

    /**
     * Puts a fresh SignalEvent holding Unit in the last field position, with 63 as the trailing
     * int. emitPageSignal353 to 355 are identical, and each call creates a separate SignalEvent
     * instance.
     */
    public static final Object emitPageSignal352(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return PageFlags.copy((PageFlags) statusCallback, false, false, false, null, false, false, new SignalEvent<>(Unit.INSTANCE), 63);
    }

    public static final Object emitPageSignal353(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return PageFlags.copy((PageFlags) statusCallback, false, false, false, null, false, false, new SignalEvent<>(Unit.INSTANCE), 63);
    }

    public static final Object emitPageSignal354(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return PageFlags.copy((PageFlags) statusCallback, false, false, false, null, false, false, new SignalEvent<>(Unit.INSTANCE), 63);
    }

    public static final Object emitPageSignal355(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return PageFlags.copy((PageFlags) statusCallback, false, false, false, null, false, false, new SignalEvent<>(Unit.INSTANCE), 63);
    }

    /**
     * Uses the same trailing int 126 as updatePageFlags351, but with true in the first position.
     */
    public static final Object updatePageFlags356(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return PageFlags.copy((PageFlags) statusCallback, true, false, false, null, false, false, null, 126);
    }

    /**
     * Passes true in the third position with 123 as the trailing int; the other field arguments
     * are false or null.
     */
    public static final Object updatePageFlags357(AssemRegistrationFunctions BaseDelegate, Object statusCallback) {
        return PageFlags.copy((PageFlags) statusCallback, false, false, true, null, false, false, null, 123);
    }
}
