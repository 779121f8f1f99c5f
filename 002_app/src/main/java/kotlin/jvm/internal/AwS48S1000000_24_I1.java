/*
 * Runs as a one-argument function that captures a single string and a tag, and invoke chooses one
 * of 28 static bodies by tag. Most bodies put the string into one field, either by copying an
 * immutable state object or by writing it into a mutable event or params object. Some build an
 * error wrapper whose exception message is the string, one looks up a contact's avatar unless the
 * input equals the string, and one maps a feed tab name to an entry source. The tag 10 body
 * creates a tag 9 instance of this class to fill a banner title with the same string.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.ValueHolder5;
import app.ui.ErrorResult;
import app.ui.EventParams8;
import app.ui.CollectIconState;
import app.ui.EventModel2;
import app.ui.NearbyModelWrapper;
import app.ui.DiscoveryCardListWrapper;
import app.ui.FFPMainVMState;
import app.ui.EditPlaylistState;
import app.ui.ListDisplayState;
import app.ui.ConversationFactory;
import app.ui.DefaultViewState2;
import app.ui.MusicDetailState;
import app.ui.ToggleState;
import app.ui.DualTextState;
import app.ui.FormState;
import app.ui.TextPair;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaPreloadMonitor;
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi$PoiDiscoveryCardListResponse;
import com.ss.android.ugc.aweme.poi.detail.nearby.PoiNearbyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Several tags run identical bodies; each keeps its own number, so each is a separate entry in
 * invoke's switch.
 */
public class AwS48S1000000_24_I1 extends LambdaBase implements Function1 {
    public final int tag;
    /**
     * The only capture; it may be null, and only the tag 9 and tag 23 bodies check for that.
     */
    public String text;

    public AwS48S1000000_24_I1(String text, int id) {
        super(1);
        tag = id;
        this.text = text;
    }

    /**
     * The string is wrapped in a ValueHolder5 and placed in the second field of a copy; the input
     * state is not changed.
     */
    public static final Object invoke0(AwS48S1000000_24_I1 thiz, Object result) {
        return DefaultViewState2.copy((DefaultViewState2) result, null, new ValueHolder5(thiz.text), null, null, null, null, null, false, null, null, 2045);
    }

    /**
     * Writes the string into the event and returns Unit; tags 2, 19 and 20 do the same.
     */
    public static final Object invoke1(AwS48S1000000_24_I1 thiz, Object result) {
        ((MiniDramaPreloadMonitor.MiniDramaPreloadEvent) result).componentPreloadScene = thiz.text;
        return Unit.INSTANCE;
    }
    public static final Object invoke2(AwS48S1000000_24_I1 thiz, Object result) {
        ((MiniDramaPreloadMonitor.MiniDramaPreloadEvent) result).componentPreloadScene = thiz.text;
        return Unit.INSTANCE;
    }
    public static final Object invoke3(AwS48S1000000_24_I1 thiz, Object result) {
        return CollectIconState.copy((CollectIconState) result, null, false, new ValueHolder5(thiz.text), 3);
    }
    public static final Object invoke4(AwS48S1000000_24_I1 thiz, Object result) {
        return ToggleState.copy((ToggleState) result, false, new ValueHolder5(thiz.text), 1);
    }
    /**
     * Marks the params with the captured entry source and the fixed method "download"; tag 26 is
     * the same.
     */
    public static final Object invoke5(AwS48S1000000_24_I1 thiz, Object result) {
        ((EventParams8) result).enterFrom = thiz.text;
        ((EventParams8) result).enterMethod = "download";
        return Unit.INSTANCE;
    }
    /**
     * Returns the contact's avatar thumbnail for the given uid, or null.
     */
    public static final Object invoke6(AwS48S1000000_24_I1 thiz, Object result) {
        String uid = (String) result;
        UrlModel avatar = null;
        // no avatar for the excluded id or for an unknown contact
        if (!Intrinsics.areEqual(uid, thiz.text)) {
            BaseContact contact = ConversationFactory.getContact(uid);
            if (contact != null) {
                avatar = contact.getAvatarThumb();
            }
        }
        return avatar;
    }
    public static final Object invoke7(AwS48S1000000_24_I1 thiz, Object result) {
        return FFPMainVMState.copy((FFPMainVMState) result, null, null, thiz.text, false, null, 27);
    }
    /**
     * Ignores its argument and always returns a failed card list result whose exception message is
     * the string.
     */
    public static final Object invoke8(AwS48S1000000_24_I1 thiz, Object error) {
        ErrorResult<PoiDiscoveryApi$PoiDiscoveryCardListResponse> result = new ErrorResult<>(new IllegalStateException(thiz.text));
        return new DiscoveryCardListWrapper(result);
    }
    /**
     * A null string becomes an empty title, and the title is limited to two lines.
     */
    public static final Object invoke9(AwS48S1000000_24_I1 thiz, Object result) {
        ((StandardFeedBottomBannerConfig.TitleBuilder) result).setContent(thiz.text != null ? thiz.text : "", false);
        ((StandardFeedBottomBannerConfig.TitleBuilder) result).setMaxLine(2);
        return Unit.INSTANCE;
    }
    /**
     * The icon and interaction come from a shared array of functions; the title gets a tag 9
     * instance holding the same string, so invoke9 fills it later.
     */
    public static final Object invoke10(AwS48S1000000_24_I1 thiz, Object result) {
        ((StandardFeedBottomBannerConfig.Builder) result).icon(AFwS192S0000000_24_I1.get$arr$(609));
        ((StandardFeedBottomBannerConfig.Builder) result).title(new AwS48S1000000_24_I1(thiz.text, 9));
        ((StandardFeedBottomBannerConfig.Builder) result).interaction(AFwS192S0000000_24_I1.get$arr$(610));
        return Unit.INSTANCE;
    }
    public static final Object invoke11(AwS48S1000000_24_I1 thiz, Object result) {
        return MusicDetailState.copy((MusicDetailState) result, null, 0, 0, 0, null, thiz.text, 127);
    }
    /**
     * Tags 12 and 13 put the string into different fields of a copy; each passes its own mask to
     * copy.
     */
    public static final Object invoke12(AwS48S1000000_24_I1 thiz, Object result) {
        return FormState.copy((FormState) result, null, null, null, null, null, thiz.text, false, false, 3839);
    }
    public static final Object invoke13(AwS48S1000000_24_I1 thiz, Object result) {
        return FormState.copy((FormState) result, null, thiz.text, null, null, null, null, false, false, 4079);
    }
    public static final Object invoke14(AwS48S1000000_24_I1 thiz, Object result) {
        return EventModel2.copy((EventModel2) result, null, null, null, new ValueHolder5(thiz.text), 7);
    }
    public static final Object invoke15(AwS48S1000000_24_I1 thiz, Object result) {
        return EditPlaylistState.copy((EditPlaylistState) result, null, null, thiz.text, 0L, 0, 0, false, null, null, 0, null, null, null, null, null, 32763);
    }
    /**
     * Ignores the previous state and returns a failed nearby result carrying the string as its
     * message.
     */
    public static final Object invoke16(AwS48S1000000_24_I1 thiz, Object prevState) {
        ErrorResult<PoiNearbyModel> result = new ErrorResult<>(new IllegalStateException(thiz.text));
        return new NearbyModelWrapper(result);
    }
    public static final Object invoke17(AwS48S1000000_24_I1 thiz, Object prevState) {
        // Tag 17 sets the second slot and tag 18 the first, each wrapped in a ValueHolder5.
        return DualTextState.copy((DualTextState) prevState, null, new ValueHolder5(thiz.text), 1);
    }
    public static final Object invoke18(AwS48S1000000_24_I1 thiz, Object prevState) {
        return DualTextState.copy((DualTextState) prevState, new ValueHolder5(thiz.text), null, 2);
    }
    public static final Object invoke19(AwS48S1000000_24_I1 thiz, Object result) {
        ((MiniDramaPreloadMonitor.MiniDramaPreloadEvent) result).componentPreloadScene = thiz.text;
        return Unit.INSTANCE;
    }
    public static final Object invoke20(AwS48S1000000_24_I1 thiz, Object result) {
        ((MiniDramaPreloadMonitor.MiniDramaPreloadEvent) result).componentPreloadScene = thiz.text;
        return Unit.INSTANCE;
    }
    public static final Object invoke21(AwS48S1000000_24_I1 thiz, Object result) {
        // Keeps the first value and replaces the second with the string; invoke22 does the
        // reverse.
        return new TextPair(((TextPair) result).first, thiz.text);
    }
    public static final Object invoke22(AwS48S1000000_24_I1 thiz, Object result) {
        return new TextPair(thiz.text, ((TextPair) result).second);
    }
    /**
     * Example: "Following" gives enter_from "homepage_follow" and method "auto".
     */
    public static final Object invoke23(AwS48S1000000_24_I1 thiz, Object result) {
        // maps the feed tab name to its event source
        String tabType = "";
        // A null string or a tab name not listed below leaves the empty string as the source.
        if (thiz.text != null) {
            switch (thiz.text) {
                case "FRIENDS_FEED":
                    tabType = "homepage_friends";
                    break;
                case "Following":
                    tabType = "homepage_follow";
                    break;
                case "For You":
                    tabType = "homepage_hot";
                    break;
            }
        }
        ((EventParams8) result).enterFrom = tabType;
        ((EventParams8) result).enterMethod = "auto";
        return Unit.INSTANCE;
    }
    public static final Object invoke24(AwS48S1000000_24_I1 thiz, Object result) {
        // Sets the string as the first field, with the second flag false and the fourth true;
        // invoke25 reverses the two flags.
        return ListDisplayState.copy((ListDisplayState) result, thiz.text, false, null, true, null, null, null, null, null, null, null, null, 4086);
    }
    public static final Object invoke25(AwS48S1000000_24_I1 thiz, Object result) {
        return ListDisplayState.copy((ListDisplayState) result, thiz.text, true, null, false, null, null, null, null, null, null, null, null, 4084);
    }
    public static final Object invoke26(AwS48S1000000_24_I1 thiz, Object result) {
        ((EventParams8) result).enterFrom = thiz.text;
        ((EventParams8) result).enterMethod = "download";
        return Unit.INSTANCE;
    }
    /**
     * Same as tag 5 except that the method is "auto".
     */
    public static final Object invoke27(AwS48S1000000_24_I1 thiz, Object result) {
        ((EventParams8) result).enterFrom = thiz.text;
        ((EventParams8) result).enterMethod = "auto";
        return Unit.INSTANCE;
    }
    /**
     * A tag outside 0 to 27 returns null without reading the input.
     */
    @Override
    public final Object invoke(Object input) {
        switch (this.tag) {
            case 0:
                return invoke0(this, input);
            case 1:
                return invoke1(this, input);
            case 2:
                return invoke2(this, input);
            case 3:
                return invoke3(this, input);
            case 4:
                return invoke4(this, input);
            case 5:
                return invoke5(this, input);
            case 6:
                return invoke6(this, input);
            case 7:
                return invoke7(this, input);
            case 8:
                return invoke8(this, input);
            case 9:
                return invoke9(this, input);
            case 10:
                return invoke10(this, input);
            case 11:
                return invoke11(this, input);
            case 12:
                return invoke12(this, input);
            case 13:
                return invoke13(this, input);
            case 14:
                return invoke14(this, input);
            case 15:
                return invoke15(this, input);
            case 16:
                return invoke16(this,input);
            case 17:
                return invoke17(this,input);
            case 18:
                return invoke18(this,input);
            case 19:
                return invoke19(this,input);
            case 20:
                return invoke20(this,input);
            case 21:
                return invoke21(this,input);
            case 22:
                return invoke22(this,input);
            case 23:
                return invoke23(this,input);
            case 24:
                return invoke24(this,input);
            case 25:
                return invoke25(this,input);
            case 26:
                return invoke26(this,input);
            case 27:
                return invoke27(this,input);
        }
        return null;
    }
}
