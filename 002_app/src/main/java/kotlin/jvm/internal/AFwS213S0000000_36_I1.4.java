/*
 * Static one-argument functions, each casting its Object argument to the expected type and
 * returning a value derived from it, with the receiver parameter never read. Some are plain field
 * reads of GroupSyncState and MemberItem. Some pull group info out of a DMGroupChatStickerModel
 * and fall back to "" or 0. Others fill option and entrance builders in place and return Unit,
 * return state objects through their copy methods, or assemble display text and tracking data. The
 * methods share no state and call none of one another, so any of them can be used alone in any
 * order.
 */
package kotlin.jvm.internal;
import app.legacy.StickerConfig2;
import app.ui.ClickableSpanBuilder;
import app.ui.ContentReuseGate;
import app.ui.DialogBuilder4;
import app.ui.DmEventTracker;
import app.ui.EditPanelState;
import app.ui.EntranceBuilder;
import app.ui.EventTracker2;
import app.ui.FlagState;
import app.ui.FontManager;
import app.ui.GroupSyncState;
import app.ui.LambdaBase;
import app.ui.LayoutState4;
import app.ui.LoadPhase3;
import app.ui.LoadStatus13;
import app.ui.MemberItem;
import app.ui.NavAction;
import app.ui.NavIconAction;
import app.ui.OnThisDayStickerController;
import app.ui.OptionsBuilder;
import app.ui.OptionsBuilder2;
import app.ui.ParamBuilder;
import app.ui.PopupManager2;
import app.ui.PrivacyCheckupType;
import app.ui.PrivacyRepository;
import app.ui.ResText;
import app.ui.StringBuilderUtils;
import app.ui.SwitchInvokeFunction;
import app.ui.TextFormatter4;
import app.ui.TextProviderFactory;
import app.ui.VisibilityState5;
import app.ui.CompatFlagsState;
import app.ui.ViewUtils;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerGroupInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every method is static, takes the instance only as an unused first parameter, and reads just the
 * second argument, so the result depends only on that argument and on the static calls each body
 * makes.
 */
public class AFwS213S0000000_36_I1 extends LambdaBase implements Function1 {

    /**
     * Returns GroupSyncState.copy of the input with a fresh LoadStatus13 in the FAILED phase as
     * the third argument; every other slot is passed as null and paired with the trailing mask.
     */
    public static final Object invoke$540(AFwS213S0000000_36_I1 receiver, Object value) {
        // The last argument is the default-value mask of the copy call.
        return GroupSyncState.copy((GroupSyncState) value, null, null, new LoadStatus13<>(LoadPhase3.FAILED, 2), null, null, 59);
    }

    /**
     * Plain field reads of GroupSyncState through invoke$544; an argument of another type fails
     * the cast with ClassCastException, and null passes the cast but throws NullPointerException
     * on the field read.
     */
    public static final Object invoke$541(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((GroupSyncState) value).errorMessage;
    }

    public static final Object invoke$542(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((GroupSyncState) value).retryCount;
    }

    public static final Object invoke$543(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((GroupSyncState) value).groupId;
    }

    public static final Object invoke$544(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((GroupSyncState) value).syncStatus;
    }

    /**
     * Returns the group avatar, or "" when the model has no group info or the info's avatar is
     * null, so a non-null model always yields a non-null String; invoke$548 and invoke$554 compute
     * the same value.
     */
    public static final Object invoke$545(AFwS213S0000000_36_I1 receiver, Object value) {
        String id;
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        return (groupInfo == null || (id = groupInfo.getGroupAvatar()) == null) ? "" : id;
    }

    public static final Object invoke$546(AFwS213S0000000_36_I1 receiver, Object value) {
        String id;
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        // Same null-to-"" fallback as the avatar read, applied to the group name; invoke$551 and
        // invoke$556 do the same.
        return (groupInfo == null || (id = groupInfo.getGroupName()) == null) ? "" : id;
    }

    /**
     * Unlike the String reads, a missing group info yields null here rather than a default, so
     * callers must accept a null status; invoke$552 behaves the same.
     */
    public static final Object invoke$547(AFwS213S0000000_36_I1 receiver, Object value) {
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        return groupInfo != null ? groupInfo.getGroupStatus() : null;
    }

    public static final Object invoke$548(AFwS213S0000000_36_I1 receiver, Object value) {
        String id;
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        return (groupInfo == null || (id = groupInfo.getGroupAvatar()) == null) ? "" : id;
    }

    public static final Object invoke$549(AFwS213S0000000_36_I1 receiver, Object value) {
        String id;
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        // Group description with the same "" fallback for a missing info or a null description.
        return (groupInfo == null || (id = groupInfo.getGroupDesc()) == null) ? "" : id;
    }

    /**
     * Fills the builder passed in and returns Unit, so the caller keeps using its own builder
     * reference; only option values 1 and 3 are added here, while invoke$56 adds 1, 2 and 3.
     */
    public static final Object invoke$55(AFwS213S0000000_36_I1 receiver, Object value) {
        OptionsBuilder2 b = (OptionsBuilder2) value;
        b.key = "checkup_dm_friends_options";
        b.title = new ResText(2131831303);
        // Each get$arr$ or getArray index picks the value stored in that slot, so changing an
        // index changes which option entry or callback is attached.
        OptionsBuilder.addOption(b, 1, get$arr$(86));
        OptionsBuilder.addOption(b, 3, get$arr$(87));
        b.onOptionSelected = AFwS289S0000000_36_I1.get$arr$(4);
        b.selectedIndexProvider = SwitchInvokeFunction.getArray(3);
        return Unit.INSTANCE;
    }

    public static final Object invoke$550(AFwS213S0000000_36_I1 receiver, Object value) {
        Integer count;
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        // Both a missing group info and a null member count collapse to 0, which is boxed to an
        // Integer like the real count; invoke$555 is identical.
        if (groupInfo == null || (count = groupInfo.getGroupMemberCount()) == null) {
            return 0;
        }
        return count;
    }

    public static final Object invoke$551(AFwS213S0000000_36_I1 receiver, Object value) {
        String id;
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        return (groupInfo == null || (id = groupInfo.getGroupName()) == null) ? "" : id;
    }

    public static final Object invoke$552(AFwS213S0000000_36_I1 receiver, Object value) {
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        return groupInfo != null ? groupInfo.getGroupStatus() : null;
    }

    public static final Object invoke$553(AFwS213S0000000_36_I1 receiver, Object value) {
        String id;
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        // Access criteria text, with "" when the group info or its text is absent.
        return (groupInfo == null || (id = groupInfo.getAccessCriteriaCopy()) == null) ? "" : id;
    }

    public static final Object invoke$554(AFwS213S0000000_36_I1 receiver, Object value) {
        String id;
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        return (groupInfo == null || (id = groupInfo.getGroupAvatar()) == null) ? "" : id;
    }

    public static final Object invoke$555(AFwS213S0000000_36_I1 receiver, Object value) {
        Integer count;
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        if (groupInfo == null || (count = groupInfo.getGroupMemberCount()) == null) {
            return 0;
        }
        return count;
    }

    public static final Object invoke$556(AFwS213S0000000_36_I1 receiver, Object value) {
        String id;
        DMGroupChatStickerGroupInfo groupInfo = ((DMGroupChatStickerModel) value).getGroupInfo();
        return (groupInfo == null || (id = groupInfo.getGroupName()) == null) ? "" : id;
    }

    /**
     * Builds a one-line description of an effect; the value labelled md5 comes from getId(), and a
     * null field is appended as the text null by StringBuilder.
     */
    public static final Object invoke$557(AFwS213S0000000_36_I1 receiver, Object value) {
        Effect effect = (Effect) value;
        StringBuilder sb = StringBuilderUtils.obtain();
        // For effect id e1, name n, id x and resource id r, the result is {effectId: e1, name: n,
        // md5: x, resourceId: r}.
        sb.append('{');
        sb.append("effectId: ");
        sb.append(effect.getEffect_id());
        sb.append(", name: ");
        sb.append(effect.getName());
        sb.append(", md5: ");
        sb.append(effect.getId());
        sb.append(", resourceId: ");
        sb.append(effect.getResource_id());
        sb.append('}');
        return StringBuilderUtils.finish(sb);
    }

    /**
     * Shows a message on the dialog builder by resource id with a null second argument, then
     * returns Unit; invoke$559 does the same with a different id.
     */
    public static final Object invoke$558(AFwS213S0000000_36_I1 receiver, Object value) {
        ((DialogBuilder4) value).showMessage(2131831156, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$559(AFwS213S0000000_36_I1 receiver, Object value) {
        ((DialogBuilder4) value).showMessage(2131827592, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$56(AFwS213S0000000_36_I1 receiver, Object value) {
        OptionsBuilder2 b = (OptionsBuilder2) value;
        b.key = "checkup_dm_potential_connection_options";
        b.title = new ResText(2131831305);
        OptionsBuilder.addOption(b, 1, get$arr$(91));
        OptionsBuilder.addOption(b, 2, get$arr$(64));
        OptionsBuilder.addOption(b, 3, get$arr$(69));
        b.onOptionSelected = AFwS289S0000000_36_I1.get$arr$(1);
        b.selectedIndexProvider = SwitchInvokeFunction.getArray(0);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and sends a two-entry parameter map, enter_from and status=cancel,
     * under the click_live_change_privacy_account_popup event.
     */
    public static final Object invoke$560(AFwS213S0000000_36_I1 receiver, Object value) {
        DmEventTracker.Companion.getClass();
        ParamBuilder params = new ParamBuilder();
        params.put("enter_from", "privacy_and_safety_settings");
        params.put("status", "cancel");
        EventTracker2.onEvent("click_live_change_privacy_account_popup", params.map);
        return Unit.INSTANCE;
    }

    /**
     * Turns both flags on in the same object it receives instead of returning a new one.
     */
    public static final Object invoke$561(AFwS213S0000000_36_I1 receiver, Object value) {
        FlagState fs = (FlagState) value;
        fs.enabled = true;
        fs.visible = true;
        return Unit.INSTANCE;
    }

    /**
     * Field reads of MemberItem through invoke$573, with the same cast and null behaviour as the
     * GroupSyncState reads.
     */
    public static final Object invoke$562(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((MemberItem) value).status;
    }

    public static final Object invoke$563(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((MemberItem) value).label;
    }

    public static final Object invoke$564(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((MemberItem) value).title;
    }

    public static final Object invoke$565(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((MemberItem) value).tag;
    }

    /**
     * Both values go through TextFormatter4.format before joining, so the separator sits between
     * formatted text, not raw values.
     */
    public static final Object invoke$566(AFwS213S0000000_36_I1 receiver, Object value) {
        MemberItem m = (MemberItem) value;
        String first = TextFormatter4.format(m.primaryValue);
        String second = TextFormatter4.format(m.secondaryValue);
        // The order of the two values is swapped when the item is reversed.
        if (m.reversed) {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append(second);
            sb.append('/');
            sb.append(first);
            return StringBuilderUtils.finish(sb);
        }
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append(first);
        sb.append('/');
        sb.append(second);
        return StringBuilderUtils.finish(sb);
    }

    public static final Object invoke$567(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((MemberItem) value).role;
    }

    public static final Object invoke$568(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((MemberItem) value).id;
    }

    public static final Object invoke$569(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((MemberItem) value).primaryValue;
    }

    /**
     * Same shape as invoke$55 but with option values 1, 2 and 3 under its own key and title.
     */
    public static final Object invoke$57(AFwS213S0000000_36_I1 receiver, Object value) {
        OptionsBuilder2 b = (OptionsBuilder2) value;
        b.key = "checkup_dm_others_options";
        b.title = new ResText(2131831304);
        OptionsBuilder.addOption(b, 1, get$arr$(81));
        OptionsBuilder.addOption(b, 2, get$arr$(83));
        OptionsBuilder.addOption(b, 3, get$arr$(85));
        b.onOptionSelected = AFwS289S0000000_36_I1.get$arr$(3);
        b.selectedIndexProvider = SwitchInvokeFunction.getArray(2);
        return Unit.INSTANCE;
    }

    public static final Object invoke$570(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((MemberItem) value).subtitle;
    }

    public static final Object invoke$571(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((MemberItem) value).extra;
    }

    public static final Object invoke$572(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((MemberItem) value).getDisplayName();
    }

    public static final Object invoke$573(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((MemberItem) value).secondaryValue;
    }

    /**
     * Only NavIconAction instances are changed; any other NavAction, and a null argument since
     * instanceof is false for null, fall through and just return Unit.
     */
    public static final Object invoke$574(AFwS213S0000000_36_I1 receiver, Object value) {
        NavAction it = (NavAction) value;
        if (it instanceof NavIconAction) {
            NavIconAction iconAction = (NavIconAction) it;
            if (iconAction != null) {
                iconAction.iconEnabled = false;
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$575(AFwS213S0000000_36_I1 receiver, Object value) {
        // true maps to composer1 and false to beautifynew1; a null argument throws
        // NullPointerException when unboxed.
        return (Boolean) value ? "composer1" : "beautifynew1";
    }

    public static final Object invoke$576(AFwS213S0000000_36_I1 receiver, Object value) {
        // Delegates to EditPanelState.withVisibility, passing GONE so the panel is reported as
        // hidden.
        return EditPanelState.withVisibility((EditPanelState) value, VisibilityState5.GONE);
    }

    public static final Object invoke$577(AFwS213S0000000_36_I1 receiver, Object value) {
        // Returns CompatFlagsState.copy with null and a trailing 3 for the input state.
        return CompatFlagsState.copy((CompatFlagsState) value, null, 3);
    }

    /**
     * Copies the poll model with false in the second position and every other field taken from the
     * model; invoke$579 and invoke$580 are identical, and invoke$581 passes true instead.
     */
    public static final Object invoke$578(AFwS213S0000000_36_I1 receiver, Object value) {
        PollStickerModel model = (PollStickerModel) value;
        return model.copy(model.baseStickerModel, false, model.editable, model.clickable, model.question, model.option1,
                model.option2, model.pollStickerId);
    }

    public static final Object invoke$579(AFwS213S0000000_36_I1 receiver, Object value) {
        PollStickerModel model = (PollStickerModel) value;
        return model.copy(model.baseStickerModel, false, model.editable, model.clickable, model.question, model.option1,
                model.option2, model.pollStickerId);
    }

    /**
     * Returns the localized text only when a restriction item exists for dm_setting_friends and
     * its showType is 2; any other case, including a missing item, returns "".
     */
    public static final Object invoke$58(AFwS213S0000000_36_I1 receiver, Object value) {
        PrivacyRepository.getInstance().getClass();
        PrivacySettingsRestrictionItem item = PopupManager2.getRestrictionItem(0, "dm_setting_friends");
        // The Context cast happens only in the matching branch, so when no text is needed the
        // argument is never cast or used.
        return (item == null || item.showType != 2) ? "" : ((Context) value).getString(2131846425);
    }

    public static final Object invoke$580(AFwS213S0000000_36_I1 receiver, Object value) {
        PollStickerModel model = (PollStickerModel) value;
        return model.copy(model.baseStickerModel, false, model.editable, model.clickable, model.question, model.option1,
                model.option2, model.pollStickerId);
    }

    public static final Object invoke$581(AFwS213S0000000_36_I1 receiver, Object value) {
        PollStickerModel model = (PollStickerModel) value;
        return model.copy(model.baseStickerModel, true, model.editable, model.clickable, model.question, model.option1,
                model.option2, model.pollStickerId);
    }

    public static final Object invoke$582(AFwS213S0000000_36_I1 receiver, Object value) {
        // Identity function returning its argument unchanged; invoke$586 to invoke$589 are the
        // same.
        return value;
    }

    public static final Object invoke$583(AFwS213S0000000_36_I1 receiver, Object value) {
        // Unboxes and reboxes the argument, so null throws NullPointerException and a non-Boolean
        // throws ClassCastException; invoke$584 is identical.
        return ((Boolean) value).booleanValue();
    }

    public static final Object invoke$584(AFwS213S0000000_36_I1 receiver, Object value) {
        return ((Boolean) value).booleanValue();
    }

    public static final Object invoke$585(AFwS213S0000000_36_I1 receiver, Object value) {
        String name = (String) value;
        OnThisDayStickerController.Companion.getClass();
        // Looks up the named typeface and, if none is found, falls back to the
        // Proxima-Nova-Semibold.otf font; if the fallback also comes back null, null is returned.
        Typeface typeface = FontManager.getTypeface(name);
        if (typeface != null) {
            return typeface;
        }
        return FontManager.getTypeface("Proxima-Nova-Semibold.otf");
    }

    public static final Object invoke$586(AFwS213S0000000_36_I1 receiver, Object value) {
        return value;
    }

    public static final Object invoke$587(AFwS213S0000000_36_I1 receiver, Object value) {
        return value;
    }

    public static final Object invoke$588(AFwS213S0000000_36_I1 receiver, Object value) {
        return value;
    }

    public static final Object invoke$589(AFwS213S0000000_36_I1 receiver, Object value) {
        return value;
    }

    /**
     * Returns one of two shapes: a plain String when ContentReuseGate is enabled, or a
     * SpannableStringBuilder otherwise, so callers should treat the result as a CharSequence.
     */
    public static final Object invoke$59(AFwS213S0000000_36_I1 receiver, Object value) {
        Context ctx = (Context) value;
        String plainText = "";
        // In the gated path the tipsType of the content_reuse_permission item picks the text: 1
        // and 2 map to two different strings, and a missing item, a null tipsType or any other
        // value such as 3 returns "".
        if (ContentReuseGate.isEnabled()) {
            PrivacyRepository.getInstance().getClass();
            PrivacySettingsRestrictionItem item = PopupManager2.getRestrictionItem(0, "content_reuse_permission");
            if (item != null) {
                Integer tipsType = item.tipsType;
                if (tipsType != null) {
                    if (tipsType.intValue() == 1) {
                        return ctx.getString(2131849193);
                    }
                    if (tipsType.intValue() == 2) {
                        return ctx.getString(2131846920);
                    }
                }
            }
            return plainText;
        }
        // In the ungated path the text is the first string, a newline, then a clickable span whose
        // click handler gets the PRIVACY_CHECKUP type and the same Context.
        PrivacyCheckupType type = PrivacyCheckupType.TYPE_PRIVACY_CHECKUP;
        String string = ctx.getString(2131846451);
        ClickableSpanBuilder builder = new ClickableSpanBuilder();
        builder.setTextRes(2131846452);
        builder.setStyle(5);
        // The span is styled without an underline, and build(ctx) resolves the text resource
        // against the same Context that supplied the first line.
        builder.underlined = false;
        builder.setColorType(62);
        builder.onClick = new AwS410S0200000_14_I1(type, ctx, 8);
        return new SpannableStringBuilder().append(string).append('\n').append(builder.build(ctx));
    }

    /**
     * LayoutState4.copy variants that differ only in their literal arguments and mask; invoke$597
     * through invoke$600 repeat this exact call.
     */
    public static final Object invoke$590(AFwS213S0000000_36_I1 receiver, Object value) {
        return LayoutState4.copy((LayoutState4) value, 0, false, false, Boolean.FALSE, 0.0f, 0.0f, false, 0, false, 1015);
    }

    public static final Object invoke$591(AFwS213S0000000_36_I1 receiver, Object value) {
        // Passes null rather than Boolean.FALSE in the fourth slot, with its own mask.
        return LayoutState4.copy((LayoutState4) value, 0, false, false, null, 0.0f, 0.0f, false, 0, false, 1017);
    }

    public static final Object invoke$592(AFwS213S0000000_36_I1 receiver, Object value) {
        // The only variant with -1 in the first slot, paired with its own mask.
        return LayoutState4.copy((LayoutState4) value, -1, false, false, null, 0.0f, 0.0f, false, 0, false, 1022);
    }

    public static final Object invoke$593(AFwS213S0000000_36_I1 receiver, Object value) {
        // invoke$595 and invoke$596 repeat this call, and invoke$594 differs only by true in the
        // seventh slot.
        return LayoutState4.copy((LayoutState4) value, 0, false, false, null, 0.0f, 0.0f, false, 0, false, 959);
    }

    public static final Object invoke$594(AFwS213S0000000_36_I1 receiver, Object value) {
        return LayoutState4.copy((LayoutState4) value, 0, false, false, null, 0.0f, 0.0f, true, 0, false, 959);
    }

    public static final Object invoke$595(AFwS213S0000000_36_I1 receiver, Object value) {
        return LayoutState4.copy((LayoutState4) value, 0, false, false, null, 0.0f, 0.0f, false, 0, false, 959);
    }

    public static final Object invoke$596(AFwS213S0000000_36_I1 receiver, Object value) {
        return LayoutState4.copy((LayoutState4) value, 0, false, false, null, 0.0f, 0.0f, false, 0, false, 959);
    }

    public static final Object invoke$597(AFwS213S0000000_36_I1 receiver, Object value) {
        return LayoutState4.copy((LayoutState4) value, 0, false, false, Boolean.FALSE, 0.0f, 0.0f, false, 0, false, 1015);
    }

    public static final Object invoke$598(AFwS213S0000000_36_I1 receiver, Object value) {
        return LayoutState4.copy((LayoutState4) value, 0, false, false, Boolean.FALSE, 0.0f, 0.0f, false, 0, false, 1015);
    }

    public static final Object invoke$599(AFwS213S0000000_36_I1 receiver, Object value) {
        return LayoutState4.copy((LayoutState4) value, 0, false, false, Boolean.FALSE, 0.0f, 0.0f, false, 0, false, 1015);
    }

    public static final Object invoke$6(AFwS213S0000000_36_I1 receiver, Object value) {
        // Returns StickerConfig2.copy of the input with zero, false, 0.0f and null literals in
        // every field slot and one large mask at the end.
        return StickerConfig2.copy((StickerConfig2) value, 0, 0, 0, null, 0, false, false, false, false, false, null, null, 0, null, null, null, false, null, false, 0.0f, null, 268435391);
    }

    /**
     * Unlike the DM option builders, this sets no title and attaches a description provider and a
     * switch-change handler instead of a selection callback and index provider.
     */
    public static final Object invoke$60(AFwS213S0000000_36_I1 receiver, Object value) {
        OptionsBuilder2 b = (OptionsBuilder2) value;
        b.key = "checkup_content_reuse_permission_options";
        // Option values here are 1, 4 and 5, not the 1 to 3 used by the DM checkup builders.
        OptionsBuilder.addOption(b, 1, get$arr$(90));
        OptionsBuilder.addOption(b, 4, get$arr$(68));
        OptionsBuilder.addOption(b, 5, get$arr$(72));
        b.descriptionProvider = AFwS196S0000000_26_I1.get$arr$(65);
        b.onSwitchChanged = AFwS289S0000000_36_I1.get$arr$(0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$600(AFwS213S0000000_36_I1 receiver, Object value) {
        return LayoutState4.copy((LayoutState4) value, 0, false, false, Boolean.FALSE, 0.0f, 0.0f, false, 0, false, 1015);
    }

    public static final Object invoke$601(AFwS213S0000000_36_I1 receiver, Object value) {
        // Ignores its argument and does nothing beyond returning Unit.
        return Unit.INSTANCE;
    }

    /**
     * Fills an entrance entry for the direct message scene; title and subtitle are wrapped by
     * TextProviderFactory.create, and invoke$603 and invoke$604 repeat this shape for duet and
     * stitch.
     */
    public static final Object invoke$602(AFwS213S0000000_36_I1 receiver, Object value) {
        EntranceBuilder eb = (EntranceBuilder) value;
        eb.id = "paprompt_direct_message_sheet_entrance";
        eb.scene = "direct_message";
        eb.iconRes = online.lihon.tiktok.R.raw.icon_paperplane_fill;
        // The title and subtitle use neighbouring get$arr$ indices, 19 and 20 here, so the pair
        // must stay in step when one is changed.
        eb.title = TextProviderFactory.create(AFwS254S0000000_36_I1.get$arr$(19));
        eb.subtitle = TextProviderFactory.create(AFwS254S0000000_36_I1.get$arr$(20));
        eb.onClick = AFwS289S0000000_36_I1.get$arr$(9);
        return Unit.INSTANCE;
    }

    public static final Object invoke$603(AFwS213S0000000_36_I1 receiver, Object value) {
        EntranceBuilder eb = (EntranceBuilder) value;
        eb.id = "paprompt_duet_sheet_entrance";
        eb.scene = "duet";
        eb.iconRes = online.lihon.tiktok.R.raw.icon_duet_fill;
        eb.title = TextProviderFactory.create(AFwS254S0000000_36_I1.get$arr$(9));
        eb.subtitle = TextProviderFactory.create(AFwS254S0000000_36_I1.get$arr$(10));
        eb.onClick = AFwS289S0000000_36_I1.get$arr$(5);
        return Unit.INSTANCE;
    }

    public static final Object invoke$604(AFwS213S0000000_36_I1 receiver, Object value) {
        EntranceBuilder eb = (EntranceBuilder) value;
        eb.id = "paprompt_stitch_sheet_entrance";
        eb.scene = "stitch";
        eb.iconRes = online.lihon.tiktok.R.raw.icon_stitch_fill;
        eb.title = TextProviderFactory.create(AFwS254S0000000_36_I1.get$arr$(11));
        eb.subtitle = TextProviderFactory.create(AFwS254S0000000_36_I1.get$arr$(12));
        eb.onClick = AFwS289S0000000_36_I1.get$arr$(6);
        return Unit.INSTANCE;
    }

    public static Object invoke$605(AFwS213S0000000_36_I1 receiver, Object value) {
        // Ignores its argument and builds a new Bundle on each call holding page_type=sheet and
        // enter_from=account_privacy_page, so callers can change it without touching other
        // callers' Bundles.
        Bundle bundle = new Bundle();
        ViewUtils.putString("page_type", "sheet", bundle);
        ViewUtils.putString("enter_from", "account_privacy_page", bundle);
        return bundle;
    }
}
