/*
 * Packs forty-six one-argument callbacks into one class. Each instance captures a string and a
 * case number, and invoke routes its argument to the static invoke$N body with that number. Most
 * bodies cast the argument to the type that case expects, such as a dialog host, an event
 * parameter map, a state object, a view or a Context. They then update it with the captured text,
 * build a new view or state copy from it, or test it against the text. If the argument has the
 * wrong type for the chosen case, the cast throws ClassCastException before any work is done.
 */
package kotlin.jvm.internal;

import X._012s;
import X._02AT;
import X._02qe;
import X._02td;

import app.ui.AccessibilityUtils;
import app.ui.ActiveFriendCandidate;
import app.ui.AttrResolver;
import app.ui.AvatarConfig;
import app.ui.AvatarConfigHolder;
import app.ui.AvatarView3;
import app.ui.BooleanSetting;
import app.ui.BubbleAnchor;
import app.ui.BubbleShape;
import app.ui.BubbleTextView;
import app.ui.ChatMessage3;
import app.ui.ChatState3;
import app.ui.ChatTitleState;
import app.ui.DialogBuilder4;
import app.ui.DialogHost;
import app.ui.DialogMessenger;
import app.ui.EffectItem4;
import app.ui.EventParams4;
import app.ui.ExperimentGate15;
import app.ui.ExtraData2;
import app.ui.FlagEventReporter;
import app.ui.FollowState;
import app.ui.FollowStatus4;
import app.ui.ImageLoader;
import app.ui.ImageLoader2;
import app.ui.ImageRequest2;
import app.ui.InboxFriendItem;
import app.ui.LambdaBase;
import app.ui.LayoutUIState;
import app.ui.ListCopyUtils;
import app.ui.LiveEffectInfo;
import app.ui.LoginPrompt;
import app.ui.LoginReporter;
import app.ui.ToastHelper8;
import app.ui.TakoInfoHolder;
import app.ui.StringBuilderUtils;
import app.ui.StringUtils3;
import app.ui.StringUtils6;
import app.ui.SettingsRegistry;
import app.ui.SettingsState;
import app.ui.PanelStateReducer;
import app.ui.ReportTracker;
import app.ui.UserKeyHolder;
import app.ui.Logger13;
import app.ui.ViewUtils;
import app.ui.ViewUtils2;
import app.ui.ThoughtBubbleView2;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import alrelin.linkmic.common.LayoutState;

/* Single-argument function that runs one of several actions on the captured text, chosen by caseIndex. */
public class AwS42S1000000_18_I1 extends LambdaBase implements Function1 {
    /**
     * Set once in the constructor and read only by invoke, so an instance always runs the same
     * body; values outside 0..45 make invoke return null.
     */
    public final int caseIndex;
    /**
     * Not final, and every body reads it at call time rather than at construction, so reassigning
     * it changes what later invocations use.
     */
    public String text;

    public AwS42S1000000_18_I1(String str, int i) {
        // Passes 1 to LambdaBase to match the single parameter of invoke.
        super(1);
        this.caseIndex = i;
        this.text = str;
    }

    /**
     * Cases 15, 37 and 40 have the same body. Changing one case therefore does not change the
     * others, because each is reached only through its own index.
     */
    public static final Object invoke$0(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        BooleanSetting enabledSetting = SettingsRegistry.SETTING_ENABLED;
        Unit unit = Unit.INSTANCE;
        dialogHost.bind(enabledSetting, unit);
        return unit;
    }

    /**
     * Shares its body with cases 2, 16, 17, 18, 29 and 45: the host's text is set and nothing
     * else.
     */
    public static final Object invoke$1(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        return Unit.INSTANCE;
    }

    /**
     * Case 11 has the same body. The platform string is converted by LoginReporter.platformParam
     * before it is stored under the parameter key.
     */
    public static final Object invoke$10(AwS42S1000000_18_I1 handler, Object obj) {
        EventParams4 eventParams = (EventParams4) obj;
        LoginReporter loginReporter = LoginReporter.INSTANCE;
        String platform = handler.text;
        // The getClass call on the singleton has no effect on the result; the conversion itself is
        // static.
        loginReporter.getClass();
        eventParams.put("encouraged_platform_detail", LoginReporter.platformParam(platform));
        return Unit.INSTANCE;
    }

    public static final Object invoke$11(AwS42S1000000_18_I1 handler, Object obj) {
        EventParams4 eventParams = (EventParams4) obj;
        LoginReporter loginReporter = LoginReporter.INSTANCE;
        String platform = handler.text;
        loginReporter.getClass();
        eventParams.put("encouraged_platform_detail", LoginReporter.platformParam(platform));
        return Unit.INSTANCE;
    }

    public static final Object invoke$12(AwS42S1000000_18_I1 handler, Object obj) {
        LoginPrompt loginPrompt = (LoginPrompt) obj;
        if (StringUtils6.isEmpty(handler.text)) {
            loginPrompt.showMessage(handler.text);
        } else {
            loginPrompt.hide();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$13(AwS42S1000000_18_I1 handler, Object obj) {
        ToastHelper8 toastHelper = (ToastHelper8) obj;
        String message = handler.text;
        if (StringUtils6.isEmpty(message)) {
            toastHelper.showToast(message);
        } else {
            toastHelper.dismiss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a case-0 AwS101S1000000_18_I1 over the same text and hands it, wrapped in _02AT, to
     * LIZIZ together with two null arguments.
     */
    public static final Object invoke$14(AwS42S1000000_18_I1 handler, Object obj) {
        _012s listScope = (_012s) obj;
        AwS101S1000000_18_I1 content = new AwS101S1000000_18_I1(handler.text, 0);
        listScope.LIZIZ(null, null, new _02AT(true, 341980888, content));
        return Unit.INSTANCE;
    }

    public static final Object invoke$15(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        BooleanSetting enabledSetting = SettingsRegistry.SETTING_ENABLED;
        Unit unit = Unit.INSTANCE;
        dialogHost.bind(enabledSetting, unit);
        return unit;
    }

    public static final Object invoke$16(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        return Unit.INSTANCE;
    }

    public static final Object invoke$17(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        return Unit.INSTANCE;
    }

    public static final Object invoke$18(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        return Unit.INSTANCE;
    }

    /**
     * Opens a webview route for the captured URL with the bot name attached. The text must parse
     * as a URI; a null or unparsable text fails inside UriProtector.parse or the builder.
     */
    public static final Object invoke$19(AwS42S1000000_18_I1 handler, Object obj) {
        Context context = (Context) obj;
        String str = handler.text;
        String route = UriProtector.parse("aweme://webview/").buildUpon().appendQueryParameter("url", UriProtector.parse(str).buildUpon().appendQueryParameter("bot_name", TakoInfoHolder.INSTANCE.botName).build().toString()).build().toString();
        SmartRouter.buildRoute(context, route).open();
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        return Unit.INSTANCE;
    }

    /**
     * Differs from case 7 only in order: here the style is set before the text, while case 7 sets
     * the text first.
     */
    public static final Object invoke$20(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setStyle(dialogHost, 0);
        DialogMessenger.setText(dialogHost, handler.text);
        return Unit.INSTANCE;
    }

    /**
     * Returns a new action instead of mutating the given one. Only the layout UI state is
     * replaced, with a fresh LayoutState whose layoutId is the captured text.
     */
    public static final Object invoke$21(AwS42S1000000_18_I1 handler, Object obj) {
        ExtraData2 action = (ExtraData2) obj;
        LayoutState layoutState = new LayoutState();
        layoutState.layoutId = handler.text;
        return ExtraData2.copy$default(action, 0L, new LayoutUIState(layoutState, _02td.INSTANCE), null, null, null, null, null, 125);
    }

    /**
     * Predicate form: returns Boolean true when the holder's key equals the text.
     * Intrinsics.areEqual is null-safe, so a null key matches a null text.
     */
    public static final Object invoke$22(AwS42S1000000_18_I1 handler, Object obj) {
        return Boolean.valueOf(Intrinsics.areEqual(((UserKeyHolder) obj).key, handler.text));
    }

    public static final Object invoke$23(AwS42S1000000_18_I1 handler, Object obj) {
        DialogBuilder4 dialogBuilder = (DialogBuilder4) obj;
        DialogBuilder4.setTitle(dialogBuilder, handler.text);
        return Unit.INSTANCE;
    }

    /**
     * Cases 24 and 25 each place the captured text into a different field of a SettingsState copy
     * and keep every other field as it was.
     */
    public static final Object invoke$24(AwS42S1000000_18_I1 handler, Object obj) {
        SettingsState state = (SettingsState) obj;
        return SettingsState.copy$default(state, false, false, false, false, false, false, null, false, null, null, handler.text, null, 12287);
    }

    public static final Object invoke$25(AwS42S1000000_18_I1 handler, Object obj) {
        SettingsState state = (SettingsState) obj;
        return SettingsState.copy$default(state, false, false, false, false, false, false, null, false, handler.text, null, null, null, 15359);
    }

    /**
     * Predicate matching effect items by resource id. Any argument that is not an EffectItem4, or
     * has no info, compares as a null id.
     */
    public static final Object invoke$26(AwS42S1000000_18_I1 handler, Object obj) {
        boolean z = obj instanceof EffectItem4;
        String str = null;
        EffectItem4 effectItem4 = z ? (EffectItem4) obj : null;
        if (effectItem4 != null) {
            LiveEffectInfo liveEffectInfo = effectItem4.info;
            if (liveEffectInfo != null) {
                str = liveEffectInfo.getResourceId();
            }
        }
        // Because the comparison is null-safe, a null text matches every item without a resource
        // id, including non-EffectItem4 arguments.
        return Boolean.valueOf(Intrinsics.areEqual(str, handler.text));
    }

    public static final Object invoke$27(AwS42S1000000_18_I1 handler, Object obj) {
        return ChatTitleState.withTitle((ChatTitleState) obj, handler.text);
    }

    /**
     * Touches only the first child of the group. An empty group yields a null child, which fails
     * the instanceof check, so nothing happens.
     */
    public static final Object invoke$28(AwS42S1000000_18_I1 handler, Object obj) {
        View childAt = ((ViewGroup) obj).getChildAt(0);
        if (childAt instanceof BubbleTextView) {
            AppCompatTextView textView = (AppCompatTextView) childAt;
            if (textView != null) {
                CharSequence text = textView.getText();
                // Compares the displayed string with the text and calls setText only when they
                // differ; a null displayed text counts as a difference unless the captured text is
                // also null.
                if (!Intrinsics.areEqual(text != null ? text.toString() : null, handler.text)) {
                    textView.setText(handler.text);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$29(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        return Unit.INSTANCE;
    }

    /**
     * Loads the resource named by the text under the livebackground tag and delivers the result to
     * a case-9 AwS577S0100000_12_I1 that captured the receiver.
     */
    public static final Object invoke$3(AwS42S1000000_18_I1 handler, Object obj) {
        _02qe receiver = (_02qe) obj;
        PlaybookUtilKt.loadResource(handler.text, "livebackground", new AwS577S0100000_12_I1(receiver, 9));
        return Unit.INSTANCE;
    }

    /**
     * Builds a new bubble view from scratch on each call and returns it. Nothing is attached to a
     * parent here, so the caller decides where it goes.
     */
    public static Object invoke$30(AwS42S1000000_18_I1 handler, Object obj) {
        Context context = (Context) obj;
        ThoughtBubbleView2 thoughtBubbleView = new ThoughtBubbleView2(context);
        String text = handler.text;
        thoughtBubbleView.setBubbleShape(BubbleShape.LEFT_BOTTOM_LARGE);
        Integer attrColor = AttrResolver.resolve(online.lihon.tiktok.R.attr.a27, context);
        // Falls back to -1, which is opaque white as an ARGB int, when the theme attribute does
        // not resolve.
        thoughtBubbleView.setFillColor(attrColor != null ? attrColor.intValue() : -1);
        thoughtBubbleView.setBubbleAnchor(BubbleAnchor.START_BOTTOM);
        thoughtBubbleView.setBodyMinWidthOverrideDp(108.0f);
        // Converts dp to pixels by multiplying by display density and truncating. At density 2.75,
        // horizontal padding is 16 × 2.75 = 44 px and vertical is 14 × 2.75 = 38.5, truncated to
        // 38 px.
        float density = context.getResources().getDisplayMetrics().density;
        int paddingHorizontal = (int) (16 * density);
        int paddingVertical = (int) (14 * density);
        BubbleTextView bubbleTextView = new BubbleTextView(context, null, 6);
        bubbleTextView.setMaxFontSize(21);
        bubbleTextView.setMaxNumberOfLines(1);
        bubbleTextView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        bubbleTextView.setClickable(false);
        // -2 is WRAP_CONTENT in both directions, so the text view sizes to its prompt inside the
        // bubble.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        ViewUtils2.prepare(bubbleTextView);
        bubbleTextView.setLayoutParams(layoutParams);
        bubbleTextView.setPrompt(text);
        // The text view is fully configured before it is added, so the bubble measures it with its
        // final padding, font limits and prompt.
        thoughtBubbleView.addView(bubbleTextView);
        thoughtBubbleView.setClickable(false);
        return thoughtBubbleView;
    }

    /**
     * Loads the text as the avatar model with the shared AvatarConfig from AvatarConfigHolder; all
     * other options are left to the method's defaults.
     */
    public static final Object invoke$31(AwS42S1000000_18_I1 handler, Object obj) {
        AvatarView3.updateAvatarModel$default((AvatarView3) obj, handler.text, false, null, null, false, false, null, (AvatarConfig) AvatarConfigHolder.config.getValue(), false, null, 894);
        return Unit.INSTANCE;
    }

    /**
     * Removes every message whose uuid equals the text, including duplicates, by building a
     * filtered list.
     */
    public static final Object invoke$32(AwS42S1000000_18_I1 handler, Object obj) {
        ChatState3 it = (ChatState3) obj;
        Iterable iterable = it.messages;
        String messageId = handler.text;
        ArrayList arrayList = new ArrayList();
        for (Object message : iterable) {
            if (!Intrinsics.areEqual(((ChatMessage3) message).getUuid(), messageId)) {
                arrayList.add(message);
            }
        }
        // Returns the original state object when nothing was removed and a copy only when the size
        // changed. With three messages and one match, a copy holding two messages is returned.
        if (arrayList.size() != it.messages.size()) {
            return ChatState3.copy$default(it, ListCopyUtils.copyOf(arrayList), null, false, null, 0, null, 62);
        }
        return it;
    }

    /**
     * Shows the built-in person icon when the text is null or fails the b0.LJJJJIZL check.
     * Otherwise the value from b0.LJLJI is loaded as the avatar model.
     */
    public static final Object invoke$33(AwS42S1000000_18_I1 handler, Object obj) {
        AvatarView3 avatarView = (AvatarView3) obj;
        String str = handler.text;
        if (str == null || b0.LJJJJIZL(str)) {
            AvatarView3.bind(avatarView, online.lihon.tiktok.R.raw.icon_person_fill, false, null, null, false, true, null, null, false, null, 990);
        } else {
            AvatarView3.updateAvatarModel$default(avatarView, b0.LJLJI(str).toString(), false, null, null, false, false, null, null, false, null, 1022);
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps an inbox item to an ActiveFriendCandidate or to null, so callers can drop items that do
     * not qualify.
     */
    public static final Object invoke$34(AwS42S1000000_18_I1 handler, Object obj) {
        IMUser imUser = ((InboxFriendItem) obj).user;
        String uid = imUser.getUid();
        ActiveFriendCandidate candidate = null;
        // Every condition must hold: a usable uid that differs from the captured text, mutual
        // following, and isRecentContact equal to 1. Failing any of them yields null.
        if (uid != null && !b0.LJJJJIZL(uid) && !Intrinsics.areEqual(uid, handler.text) && imUser.getFollowStatus() == FollowStatus4.FOLLOW_EACH_OTHER.getStatus() && imUser.isRecentContact() == 1) {
            candidate = new ActiveFriendCandidate(uid, true);
        }
        return candidate;
    }

    /**
     * Does nothing unless both checks pass. When they do, the text is set before the style, the
     * reverse of case 20.
     */
    public static final Object invoke$35(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        if (AccessibilityUtils.isEnabled() && ExperimentGate15.isEnabled()) {
            DialogMessenger.setText(dialogHost, handler.text);
            DialogMessenger.setStyle(dialogHost, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 36 stores the text in one field of a FollowState copy and case 38 in another; every
     * other field keeps its value.
     */
    public static final Object invoke$36(AwS42S1000000_18_I1 handler, Object obj) {
        FollowState followState = (FollowState) obj;
        return FollowState.copy$default(followState, null, false, false, false, false, handler.text, 95);
    }

    public static final Object invoke$37(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        BooleanSetting enabledSetting = SettingsRegistry.SETTING_ENABLED;
        Unit unit = Unit.INSTANCE;
        dialogHost.bind(enabledSetting, unit);
        return unit;
    }

    public static final Object invoke$38(AwS42S1000000_18_I1 handler, Object obj) {
        FollowState followState = (FollowState) obj;
        return FollowState.copy$default(followState, handler.text, false, false, false, false, null, 126);
    }

    /**
     * Attaches the text to the root view as a tracking value under a fixed tag name.
     */
    public static final Object invoke$39(AwS42S1000000_18_I1 handler, Object obj) {
        View root = (View) obj;
        ImageLoader2.setTrackingTag(root, "tiktok_live_interaction_normal_1", handler.text);
        return Unit.INSTANCE;
    }

    /**
     * Reports only when the argument is true. A null argument throws when it is unboxed.
     */
    public static final Object invoke$4(AwS42S1000000_18_I1 handler, Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            // String.valueOf turns a null text into the four-character string "null", so a report
            // is still sent in that case.
            FlagEventReporter.report(String.valueOf(handler.text), true);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$40(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        BooleanSetting enabledSetting = SettingsRegistry.SETTING_ENABLED;
        Unit unit = Unit.INSTANCE;
        dialogHost.bind(enabledSetting, unit);
        return unit;
    }

    /**
     * Ignores its argument and only writes a debug log line naming the image being downloaded.
     */
    public static final Object invoke$41(AwS42S1000000_18_I1 handler, Object obj) {
        StringBuilder builder = StringBuilderUtils.create();
        builder.append(" from LinkState wallpaper downloadImage , start download image: ");
        builder.append(handler.text);
        Logger13.debug("anchor_shared_bg_viewmodel", StringBuilderUtils.build(builder));
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument. It reports a cancel click for the page type held in the text.
     */
    public static final Object invoke$42(AwS42S1000000_18_I1 handler, Object obj) {
        ReportTracker tracker = ReportTracker.INSTANCE;
        String pageType = handler.text;
        tracker.getClass();
        ReportTracker.report("click", pageType, "cancel");
        // Runs after the report call and clears static state on ReportTracker, which every
        // instance and caller share.
        ReportTracker.pendingReport = null;
        return Unit.INSTANCE;
    }

    /**
     * Creates and returns a new styled text view. Case 44 applies the same text, font and color to
     * an existing view instead.
     */
    public static final Object invoke$43(AwS42S1000000_18_I1 handler, Object obj) {
        Context context = (Context) obj;
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setText(handler.text);
        tuxTextView.setTuxFont(51);
        Integer attrColor = AttrResolver.resolve(online.lihon.tiktok.R.attr.a2d, context);
        // If the theme attribute does not resolve, the view keeps its default text color.
        if (attrColor != null) {
            tuxTextView.setTextColor(attrColor.intValue());
        }
        return tuxTextView;
    }

    /**
     * Reads the theme color from the view's own Context, so it follows whatever theme that view
     * was inflated with.
     */
    public static final Object invoke$44(AwS42S1000000_18_I1 handler, Object obj) {
        TuxTextView tuxTextView = (TuxTextView) obj;
        tuxTextView.setText(handler.text);
        tuxTextView.setTuxFont(51);
        Context context = tuxTextView.getContext();
        Integer attrColor = AttrResolver.resolve(online.lihon.tiktok.R.attr.a2d, context);
        if (attrColor != null) {
            tuxTextView.setTextColor(attrColor.intValue());
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$45(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        return Unit.INSTANCE;
    }

    /**
     * Returns a panel state copy in which the current text is merged with the captured text
     * through StringUtils3.mergeWith; every other field keeps its default.
     */
    public static final Object invoke$5(AwS42S1000000_18_I1 handler, Object obj) {
        PanelStateReducer panelState = (PanelStateReducer) obj;
        String newText = handler.text;
        return PanelStateReducer.copy$default(panelState, false, false, false, null, null, null, null, null, null, null, null, null, StringUtils3.mergeWith(panelState.currentText, newText), 0L, false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null, null, -16385, 7);
    }

    /**
     * Starts an image load for the text, binds the request to the view, then passes it to
     * ViewUtils.display.
     */
    public static Object invoke$6(AwS42S1000000_18_I1 handler, Object obj) {
        ImageView view = (ImageView) obj;
        ImageRequest2 load = ImageLoader.load(handler.text);
        load.into(view);
        ViewUtils.display(load);
        return Unit.INSTANCE;
    }

    /**
     * Sets the text first, then the style; case 20 uses the opposite order.
     */
    public static final Object invoke$7(AwS42S1000000_18_I1 handler, Object obj) {
        DialogHost dialogHost = (DialogHost) obj;
        DialogMessenger.setText(dialogHost, handler.text);
        DialogMessenger.setStyle(dialogHost, 0);
        return Unit.INSTANCE;
    }

    /**
     * Stores the text under the login input box type key of the event parameters.
     */
    public static final Object invoke$8(AwS42S1000000_18_I1 handler, Object obj) {
        ((EventParams4) obj).put("login_input_box_type", handler.text);
        return Unit.INSTANCE;
    }

    /**
     * Writes the same text under two keys, so both read back identical values.
     */
    public static final Object invoke$9(AwS42S1000000_18_I1 handler, Object obj) {
        EventParams4 eventParams = (EventParams4) obj;
        eventParams.put("3d_party", handler.text);
        eventParams.put("platform", handler.text);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            case 10:
                return invoke$10(this, obj);
            case 11:
                return invoke$11(this, obj);
            case 12:
                return invoke$12(this, obj);
            case 13:
                return invoke$13(this, obj);
            case 14:
                return invoke$14(this, obj);
            case 15:
                return invoke$15(this, obj);
            case 16:
                return invoke$16(this, obj);
            case 17:
                return invoke$17(this, obj);
            case 18:
                return invoke$18(this, obj);
            case 19:
                return invoke$19(this, obj);
            case 20:
                return invoke$20(this, obj);
            case 21:
                return invoke$21(this, obj);
            case 22:
                return invoke$22(this, obj);
            case 23:
                return invoke$23(this, obj);
            case 24:
                return invoke$24(this, obj);
            case 25:
                return invoke$25(this, obj);
            case 26:
                return invoke$26(this, obj);
            case 27:
                return invoke$27(this, obj);
            case 28:
                return invoke$28(this, obj);
            case 29:
                return invoke$29(this, obj);
            case 30:
                return invoke$30(this, obj);
            case 31:
                return invoke$31(this, obj);
            case 32:
                return invoke$32(this, obj);
            case 33:
                return invoke$33(this, obj);
            case 34:
                return invoke$34(this, obj);
            case 35:
                return invoke$35(this, obj);
            case 36:
                return invoke$36(this, obj);
            case 37:
                return invoke$37(this, obj);
            case 38:
                return invoke$38(this, obj);
            case 39:
                return invoke$39(this, obj);
            case 40:
                return invoke$40(this, obj);
            case 41:
                return invoke$41(this, obj);
            case 42:
                return invoke$42(this, obj);
            case 43:
                return invoke$43(this, obj);
            case 44:
                return invoke$44(this, obj);
            case 45:
                return invoke$45(this, obj);
            // Unmatched indices return null instead of throwing, so a mistyped index fails
            // silently at the call site.
            default:
                return null;
        }
    }
}
