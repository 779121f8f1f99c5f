/*
 * Turns one captured boolean into many different single-argument state updates, with the integer
 * kind chosen at construction deciding which update an instance performs. Each instance holds the
 * kind and the boolean; invoke switches on the kind and hands itself and the argument to the
 * matching static invoke$N. Most of those bodies cast the argument to a state type and return a
 * copy in which one field, or a holder around it, takes the boolean (sometimes negated), leaving
 * the rest as they were. A few instead call a setter on the argument and return Unit. One builds a
 * map of event parameters whose chat type depends on the boolean.
 */
package kotlin.jvm.internal;

import X._02td;

import app.ui.ActionHost4;
import app.ui.ActionToggleState;
import app.ui.AutoCutEditDelegate;
import app.ui.AutoCutOptions;
import app.ui.AutoCutPreloader;
import app.ui.BotDetailState;
import app.ui.ChatPanelState;
import app.ui.ChatListState;
import app.ui.ChatTimerState;
import app.ui.ChatViewState;
import app.ui.CommentCopier;
import app.ui.ConfigState3;
import app.ui.ContactList;
import app.ui.ContentEventsHolder;
import app.ui.ContentStateHolder;
import app.ui.ConvSearchHost;
import app.ui.DualToggleState;
import app.ui.IdentityState;
import app.ui.LambdaBase;
import app.ui.ListStateFactory;
import app.ui.MemberEventParams;
import app.ui.MessageListState2;
import app.ui.MixStudioState;
import app.ui.OptionState;
import app.ui.PagerState;
import app.ui.PanelContext3;
import app.ui.PanelEventState;
import app.ui.ReplyState;
import app.ui.SelectionEventState;
import app.ui.SingleTitleBarRightState;
import app.ui.SwitchState;
import app.ui.ToggleState;
import app.ui.TrashBinState;
import app.ui.ValueHolder2;
import app.ui.ValueHolder5;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Merged boolean-capturing lambdas; $t selects which body invoke runs.
public class AwS19S0010000_21_I1 extends LambdaBase implements Function1 {
    /**
     * Every body reads this at call time, not at construction. It is public and non-final, so a
     * later write changes what all subsequent invoke calls store. The one-argument constructor
     * sets it to true.
     */
    public boolean z0;
    /**
     * Fixed at construction. It must be one of the case labels 0 to 77 in invoke; any other value
     * makes invoke return null without touching the argument.
     */
    public final int $t;

    /**
     * Shorthand for kinds whose captured value is true; same effect as the two-argument
     * constructor with flag set to true. The 1 passed to super matches invoke's single parameter.
     */
    public AwS19S0010000_21_I1(int kind) {
        super(1);
        this.$t = kind;
        this.z0 = true;
    }

    /**
     * General form: kind picks the body and flag becomes z0. Nothing checks kind here, so an
     * out-of-range value only shows up later as a null result from invoke.
     */
    public AwS19S0010000_21_I1(boolean flag, int kind) {
        super(1);
        this.$t = kind;
        this.z0 = flag;
    }

    /**
     * Returns a new BaseStickerModel through copy, passing every field of the input back in its
     * own position except the parameter after uiEndTime, which gets z0; the input object is left
     * as it was. A null argument fails with NullPointerException on the first field read, and a
     * non-sticker argument fails with ClassCastException at the cast.
     */
    public static final Object invoke$0(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$0. The two differ only in the kind that routes to them, so editing one
     * without the other makes kinds 0 and 1 behave differently.
     */
    public static final Object invoke$1(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * The last argument is the copy$default mask: a set bit keeps the input's current value for
     * that parameter, a cleared bit takes the passed argument. 254 is binary 11111110, so only bit
     * 0 is cleared and only the first parameter, which carries z0, changes; the false and null
     * placeholders are ignored.
     */
    public static final Object invoke$10(AwS19S0010000_21_I1 self, Object p1) {
        BotDetailState input = (BotDetailState) p1;
        boolean payload = self.z0;
        return BotDetailState.copy$default(input, payload, false, false, false, false, false, false, null, 254);
    }

    /**
     * Mask 253 is binary 11111101, clearing only bit 1, so z0 in the second slot is applied. The
     * false placeholder in the first slot is replaced by the input's own value.
     */
    public static final Object invoke$11(AwS19S0010000_21_I1 self, Object p1) {
        BotDetailState input = (BotDetailState) p1;
        boolean payload = self.z0;
        return BotDetailState.copy$default(input, false, payload, false, false, false, false, false, null, 253);
    }

    /**
     * Ignores the argument's contents and builds a fresh SwitchState from z0 alone. The getClass
     * call on p1 forces a NullPointerException when the argument is null, so callers cannot pass
     * null even though the value is otherwise unused.
     */
    public static final Object invoke$12(AwS19S0010000_21_I1 self, Object p1) {
        boolean value = self.z0;
        p1.getClass();
        return new SwitchState(value);
    }

    /**
     * Builds a new ActionToggleState with its constructor rather than a copy helper, carrying over
     * the existing actionHost reference and replacing the boolean with z0. The host is read before
     * getClass, so a null argument already fails on that field read.
     */
    public static final Object invoke$13(AwS19S0010000_21_I1 self, Object p1) {
        ActionToggleState input = (ActionToggleState) p1;
        boolean value = self.z0;
        ActionHost4 host = input.actionHost;
        input.getClass();
        return new ActionToggleState(value, host);
    }

    /**
     * Mask 6 is binary 110, clearing only bit 0, so z0 replaces the first field while the second
     * field and the null third slot keep the input's values.
     */
    public static final Object invoke$14(AwS19S0010000_21_I1 self, Object p1) {
        DualToggleState input = (DualToggleState) p1;
        boolean value = self.z0;
        return DualToggleState.copy$default(input, value, false, null, 6);
    }

    /**
     * Mask 5 is binary 101, clearing only bit 1, so z0 lands in the second field and the false
     * placeholder in the first slot is not applied. Pairs with invoke$14, which sets the other
     * boolean.
     */
    public static final Object invoke$15(AwS19S0010000_21_I1 self, Object p1) {
        DualToggleState input = (DualToggleState) p1;
        boolean value = self.z0;
        return DualToggleState.copy$default(input, false, value, null, 5);
    }

    /**
     * Mask 2 is binary 10: bit 0 is cleared, so z0 goes into the first field; bit 1 is set, so the
     * input's second field is kept instead of the null placeholder.
     */
    public static final Object invoke$16(AwS19S0010000_21_I1 self, Object p1) {
        ToggleState input = (ToggleState) p1;
        boolean value = self.z0;
        return ToggleState.copy$default(input, value, null, 2);
    }

    /**
     * Calls setEnabled on the passed preloader instead of returning a copy, so the Unit result
     * carries no data and the change is visible through the caller's own reference.
     */
    public static final Object invoke$17(AwS19S0010000_21_I1 self, Object p1) {
        AutoCutPreloader preloader = (AutoCutPreloader) p1;
        preloader.setEnabled(self.z0);
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as invoke$17 but calls setActive. Enabling and activating the same preloader
     * therefore needs two instances, each with its own z0.
     */
    public static final Object invoke$18(AwS19S0010000_21_I1 self, Object p1) {
        AutoCutPreloader preloader = (AutoCutPreloader) p1;
        preloader.setActive(self.z0);
        return Unit.INSTANCE;
    }

    /**
     * Wraps z0 in a new ValueHolder2 placed in the eighth slot after the input. The other
     * arguments are placeholders that the mask leaves to the input's own values, so the mask and
     * the argument positions must be kept in step if either is edited.
     */
    public static final Object invoke$19(AwS19S0010000_21_I1 self, Object p1) {
        AutoCutOptions input = (AutoCutOptions) p1;
        boolean value = self.z0;
        return AutoCutOptions.copy$default(input, null, null, false, false, false, null, null, new ValueHolder2<>(value),
                null, null, null, null, false, 0, null, false, null, 16776703);
    }

    /**
     * Mask 111 is binary 1101111, clearing only bit 4. That is the fifth argument after the input,
     * which holds z0; the other six placeholders give way to the input's values.
     */
    public static final Object invoke$2(AwS19S0010000_21_I1 self, Object p1) {
        OptionState input = (OptionState) p1;
        boolean value = self.z0;
        return OptionState.copy$default(input, null, null, false, null, value, false, null, 111);
    }

    /**
     * Like invoke$19, but the new ValueHolder2 goes one slot later, in the ninth position, with a
     * different mask. The two kinds therefore update different wrapped fields of AutoCutOptions.
     */
    public static final Object invoke$20(AwS19S0010000_21_I1 self, Object p1) {
        AutoCutOptions input = (AutoCutOptions) p1;
        boolean value = self.z0;
        return AutoCutOptions.copy$default(input, null, null, false, false, false, null, null, null,
                new ValueHolder2<>(value), null, null, null, false, 0, null, false, null, 16776191);
    }

    /**
     * Writes z0 unwrapped into the fifth slot, unlike the neighbouring kinds that wrap it in
     * ValueHolder2. The cast happens inline, so a wrong type fails before copy$default is reached.
     */
    public static final Object invoke$21(AwS19S0010000_21_I1 self, Object p1) {
        boolean value = self.z0;
        return AutoCutOptions.copy$default((AutoCutOptions) p1, null, null, false, false, value, null, null,
                null, null, null, null, null, false, 0, null, false, null, 16777151);
    }

    /**
     * Places the ValueHolder2 in the seventh slot, one earlier than invoke$19, with its own mask.
     * A fresh holder is allocated on every call, so two results never share a holder instance.
     */
    public static final Object invoke$22(AwS19S0010000_21_I1 self, Object p1) {
        AutoCutOptions input = (AutoCutOptions) p1;
        boolean value = self.z0;
        return AutoCutOptions.copy$default(input, null, null, false, false, false, null, new ValueHolder2<>(value),
                null, null, null, null, null, false, 0, null, false, null, 16776959);
    }

    /**
     * Identical to invoke$19 in slot and mask, so kinds 19 and 23 produce the same update.
     */
    public static final Object invoke$23(AwS19S0010000_21_I1 self, Object p1) {
        AutoCutOptions input = (AutoCutOptions) p1;
        boolean value = self.z0;
        return AutoCutOptions.copy$default(input, null, null, false, false, false, null, null, new ValueHolder2<>(value),
                null, null, null, null, false, 0, null, false, null, 16776703);
    }

    /**
     * Identical to invoke$20 in slot and mask, so kinds 20 and 24 produce the same update.
     */
    public static final Object invoke$24(AwS19S0010000_21_I1 self, Object p1) {
        AutoCutOptions input = (AutoCutOptions) p1;
        boolean value = self.z0;
        return AutoCutOptions.copy$default(input, null, null, false, false, false, null, null, null,
                new ValueHolder2<>(value), null, null, null, false, 0, null, false, null,
                16776191);
    }

    /**
     * Identical to invoke$21, so kinds 21 and 25 write the same unwrapped field.
     */
    public static final Object invoke$25(AwS19S0010000_21_I1 self, Object p1) {
        boolean value = self.z0;
        return AutoCutOptions.copy$default((AutoCutOptions) p1, null, null, false, false, value, null, null,
                null, null, null, null, null, false, 0, null, false, null, 16777151);
    }

    /**
     * Identical to invoke$22, so kinds 22 and 26 write the same wrapped field.
     */
    public static final Object invoke$26(AwS19S0010000_21_I1 self, Object p1) {
        AutoCutOptions input = (AutoCutOptions) p1;
        boolean value = self.z0;
        return AutoCutOptions.copy$default(input, null, null, false, false, false, null, new ValueHolder2<>(value),
                null, null, null, null, null, false, 0, null, false, null, 16776959);
    }

    /**
     * Side-effect body like invoke$17, but on an AutoCutEditDelegate: setEnabled is called on the
     * argument and Unit is returned.
     */
    public static final Object invoke$27(AwS19S0010000_21_I1 self, Object p1) {
        AutoCutEditDelegate delegate = (AutoCutEditDelegate) p1;
        delegate.setEnabled(self.z0);
        return Unit.INSTANCE;
    }

    /**
     * Calls setActive on the delegate with z0. Pairs with invoke$27 and invoke$29, which call the
     * other two setters on the same delegate type.
     */
    public static final Object invoke$28(AwS19S0010000_21_I1 self, Object p1) {
        AutoCutEditDelegate delegate = (AutoCutEditDelegate) p1;
        delegate.setActive(self.z0);
        return Unit.INSTANCE;
    }

    /**
     * Calls setVisible with z0. No copy is made, so the caller sees the result through the
     * delegate it passed in.
     */
    public static final Object invoke$29(AwS19S0010000_21_I1 self, Object p1) {
        AutoCutEditDelegate delegate = (AutoCutEditDelegate) p1;
        delegate.setVisible(self.z0);
        return Unit.INSTANCE;
    }

    /**
     * Mask 16351 is 16383 minus 32, so only bit 5 is cleared. That matches the sixth argument
     * after the input, which carries z0; every other slot keeps the input's value.
     */
    public static final Object invoke$3(AwS19S0010000_21_I1 self, Object p1) {
        MessageListState2 input = (MessageListState2) p1;
        boolean value = self.z0;
        return MessageListState2.copy$default(input, null, null, null, null, null, value, 0, null, null, null, false, 16351);
    }

    /**
     * Same body as invoke$0: copies the sticker with z0 in the parameter after uiEndTime.
     */
    public static final Object invoke$30(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$0, reached through its own kind.
     */
    public static final Object invoke$31(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$0, reached through its own kind.
     */
    public static final Object invoke$32(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Puts z0 in the sixth slot after the input, with a false placeholder in the fifth. Compare
     * invoke$34, which moves the value one slot earlier and uses a different mask.
     */
    public static final Object invoke$33(AwS19S0010000_21_I1 self, Object p1) {
        MixStudioState input = (MixStudioState) p1;
        boolean value = self.z0;
        return MixStudioState.copy$default(input, null, null, null, null, false, value, null, 1791);
    }

    /**
     * Sets the fifth slot from z0 and leaves the sixth as a placeholder, the mirror of invoke$33.
     */
    public static final Object invoke$34(AwS19S0010000_21_I1 self, Object p1) {
        MixStudioState input = (MixStudioState) p1;
        boolean value = self.z0;
        return MixStudioState.copy$default(input, null, null, null, null, value, false, null, 1919);
    }

    /**
     * Mask 23 is binary 10111, so only bit 3 is cleared and z0 in the fourth slot is applied. The
     * null, false, 0 and 0L placeholders are all replaced by the input's own values.
     */
    public static final Object invoke$35(AwS19S0010000_21_I1 self, Object p1) {
        ChatTimerState input = (ChatTimerState) p1;
        boolean value = self.z0;
        return ChatTimerState.copy$default(input, null, false, 0, value, 0L, 23);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$36(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Mask 62 is binary 111110: only bit 0 is cleared, so z0 replaces the first field and the 0
     * and null placeholders are ignored.
     */
    public static final Object invoke$37(AwS19S0010000_21_I1 self, Object p1) {
        PagerState input = (PagerState) p1;
        boolean value = self.z0;
        return PagerState.copy$default(input, value, 0, null, null, null, null, 62);
    }

    /**
     * Mask 134217726 has all 27 low bits set except bit 0, so only the first parameter, holding
     * z0, is taken from the arguments.
     */
    public static final Object invoke$38(AwS19S0010000_21_I1 self, Object p1) {
        ConfigState3 input = (ConfigState3) p1;
        boolean value = self.z0;
        return ConfigState3.copy$default(input, value, null, null, false, null, null, null, null, null, null, null, null,
                null, null, null, null, false, null, null, null, null, null, null, null, false, false, null, 134217726);
    }

    /**
     * Mask 134184959 is 134217727 minus 32768, clearing only bit 15. That matches z0's position as
     * the sixteenth argument after the input.
     */
    public static final Object invoke$39(AwS19S0010000_21_I1 self, Object p1) {
        ConfigState3 input = (ConfigState3) p1;
        boolean value = self.z0;
        return ConfigState3.copy$default(input, null, null, null, false, null, null, null, null, null, null, null, null,
                null, null, null, value, false, null, null, null, null, null, null, null, false, false, null, 134184959);
    }

    /**
     * Same slot and mask as invoke$10: z0 goes into BotDetailState's first field.
     */
    public static final Object invoke$4(AwS19S0010000_21_I1 self, Object p1) {
        BotDetailState input = (BotDetailState) p1;
        boolean payload = self.z0;
        return BotDetailState.copy$default(input, payload, false, false, false, false, false, false, null, 254);
    }

    /**
     * Mask 7 is binary 0111, clearing bit 3. That is the fourth slot, where a new ValueHolder5
     * wrapping z0 sits; the three null slots keep the input's values.
     */
    public static final Object invoke$40(AwS19S0010000_21_I1 self, Object p1) {
        boolean cond = self.z0;
        return PanelEventState.copy$default((PanelEventState) p1, null, null, null, new ValueHolder5<>(cond), 7);
    }

    /**
     * Mask 6 is binary 110: bit 0 is cleared, so z0 goes into the first field; the two null slots
     * keep the input's values.
     */
    public static final Object invoke$41(AwS19S0010000_21_I1 self, Object p1) {
        ContentStateHolder input = (ContentStateHolder) p1;
        boolean value = self.z0;
        return ContentStateHolder.copy$default(input, value, null, null, 6);
    }

    /**
     * Rebuilds the state with its constructor. A new ValueHolder5 wrapping z0 replaces the first
     * component, and the existing items set is passed through as the same reference. Because items
     * is read before getClass, a null argument fails on that read.
     */
    public static final Object invoke$42(AwS19S0010000_21_I1 self, Object p1) {
        SelectionEventState input = (SelectionEventState) p1;
        boolean flag = self.z0;
        ValueHolder5 result = new ValueHolder5<>(flag);
        Set set = input.items;
        input.getClass();
        return new SelectionEventState(result, set);
    }

    /**
     * Returns a new TextStickerModel with every field passed back in place except the one after
     * enableGesture, which takes z0. baseStickerModel is passed as the same reference, not
     * rebuilt.
     */
    public static final Object invoke$43(AwS19S0010000_21_I1 self, Object p1) {
        TextStickerModel input = (TextStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.baseStickerModel, input.uuid, input.richContent, input.textStr,
                input.textStrWithLineBreak, input.mode, input.color, input.align, input.lineSpacingExtra,
                input.fontModel, input.editable, input.clickable, input.enableGesture, payload, input.enable,
                input.ttsModel, input.textStickerInfo, input.captionModel, input.guideType, input.mobModel, input.hint,
                input.words, input.filterTag, input.filterSelected, input.cacheWords, input.clipStart, input.clipEnd,
                input.sourceType, input.textMotionModel, input.textTemplateModel, input.isManualEdited,
                input.mentionList, input.hashtagList, input.isDMTextSticker, input.wasGuide,
                input.captionTemplateModel, input.textStyle, input.textEventTracking, input.editViewUIState,
                input.businessSource, input.streakTextStyleModel, input.autoLineBreak, input.forceEffectRender,
                input.canvasWHFixed, input.autoAdaptCanvas, input.autoAdaptDpi, input.fixedFontSize, input.compatModel);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$44(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Places z0 in the sixth slot after the input. invoke$46 writes the negated value to the same
     * slot with the same mask, so the two kinds set opposite states.
     */
    public static final Object invoke$45(AwS19S0010000_21_I1 self, Object p1) {
        ChatViewState input = (ChatViewState) p1;
        boolean value = self.z0;
        return ChatViewState.copy$default(input, null, null, false, null, 0, value, false, false, 0, null, false,
                false, false, false, null, null, 2096895);
    }

    /**
     * Writes the inverse of z0, so an instance built with true stores false. Otherwise identical
     * to invoke$45.
     */
    public static final Object invoke$46(AwS19S0010000_21_I1 self, Object p1) {
        ChatViewState input = (ChatViewState) p1;
        boolean flag = self.z0;
        return ChatViewState.copy$default(input, null, null, false, null, 0, !flag, false, false, 0, null, false,
                false, false, false, null, null, 2096895);
    }

    /**
     * Same slot and mask as invoke$45, storing z0 unchanged.
     */
    public static final Object invoke$47(AwS19S0010000_21_I1 self, Object p1) {
        ChatViewState input = (ChatViewState) p1;
        boolean value = self.z0;
        return ChatViewState.copy$default(input, null, null, false, null, 0, value, false, false, 0, null, false,
                false, false, false, null, null, 2096895);
    }

    /**
     * Moves z0 to the eighth slot after the input with its own mask. invoke$50 stores the inverse
     * in the same slot.
     */
    public static final Object invoke$48(AwS19S0010000_21_I1 self, Object p1) {
        ChatViewState input = (ChatViewState) p1;
        boolean flag = self.z0;
        return ChatViewState.copy$default(input, null, null, false, null, 0, false, false, flag, 0, null, false,
                false, false, false, null, null, 2096127);
    }

    /**
     * Same slot and mask as invoke$48.
     */
    public static final Object invoke$49(AwS19S0010000_21_I1 self, Object p1) {
        ChatViewState input = (ChatViewState) p1;
        boolean value = self.z0;
        return ChatViewState.copy$default(input, null, null, false, null, 0, false, false, value, 0, null, false,
                false, false, false, null, null, 2096127);
    }

    /**
     * Same slot and mask as invoke$11: z0 goes into BotDetailState's second field.
     */
    public static final Object invoke$5(AwS19S0010000_21_I1 self, Object p1) {
        BotDetailState input = (BotDetailState) p1;
        boolean payload = self.z0;
        return BotDetailState.copy$default(input, false, payload, false, false, false, false, false, null, 253);
    }

    /**
     * Stores !value in the eighth slot, so true yields false there; the mirror of invoke$49.
     */
    public static final Object invoke$50(AwS19S0010000_21_I1 self, Object p1) {
        ChatViewState input = (ChatViewState) p1;
        boolean value = self.z0;
        return ChatViewState.copy$default(input, null, null, false, null, 0, false, false, !value, 0, null, false,
                false, false, false, null, null, 2096127);
    }

    /**
     * Stores the inverse of z0 in the twelfth slot after the input. invoke$52 stores z0 itself in
     * that slot with the same mask.
     */
    public static final Object invoke$51(AwS19S0010000_21_I1 self, Object p1) {
        ChatViewState input = (ChatViewState) p1;
        boolean flag = self.z0;
        return ChatViewState.copy$default(input, null, null, false, null, 0, false, false, false, 0, null, false,
                !flag, false, false, null, null, 2080767);
    }

    /**
     * Same slot and mask as invoke$51, but without the negation.
     */
    public static final Object invoke$52(AwS19S0010000_21_I1 self, Object p1) {
        ChatViewState input = (ChatViewState) p1;
        boolean value = self.z0;
        return ChatViewState.copy$default(input, null, null, false, null, 0, false, false, false, 0, null, false,
                value, false, false, null, null, 2080767);
    }

    /**
     * Wraps z0 in a new ValueHolder5 in the seventh slot. Unlike invoke$33 and invoke$34, the
     * boolean goes through a holder, and both false placeholders are left to the mask.
     */
    public static final Object invoke$53(AwS19S0010000_21_I1 self, Object p1) {
        MixStudioState input = (MixStudioState) p1;
        boolean value = self.z0;
        return MixStudioState.copy$default(input, null, null, null, null, false, false, new ValueHolder5<>(value), 1535);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$54(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$55(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$56(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$43: a TextStickerModel copy with z0 after enableGesture.
     */
    public static final Object invoke$57(AwS19S0010000_21_I1 self, Object p1) {
        TextStickerModel input = (TextStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.baseStickerModel, input.uuid, input.richContent, input.textStr,
                input.textStrWithLineBreak, input.mode, input.color, input.align, input.lineSpacingExtra,
                input.fontModel, input.editable, input.clickable, input.enableGesture, payload, input.enable,
                input.ttsModel, input.textStickerInfo, input.captionModel, input.guideType, input.mobModel, input.hint,
                input.words, input.filterTag, input.filterSelected, input.cacheWords, input.clipStart, input.clipEnd,
                input.sourceType, input.textMotionModel, input.textTemplateModel, input.isManualEdited,
                input.mentionList, input.hashtagList, input.isDMTextSticker, input.wasGuide,
                input.captionTemplateModel, input.textStyle, input.textEventTracking, input.editViewUIState,
                input.businessSource, input.streakTextStyleModel, input.autoLineBreak, input.forceEffectRender,
                input.canvasWHFixed, input.autoAdaptCanvas, input.autoAdaptDpi, input.fixedFontSize, input.compatModel);
    }

    /**
     * Mask 11 is binary 1011, clearing only bit 2, which is the slot holding the new ValueHolder5.
     * The false and null placeholders keep the input's values.
     */
    public static final Object invoke$58(AwS19S0010000_21_I1 self, Object p1) {
        ContentEventsHolder input = (ContentEventsHolder) p1;
        boolean value = self.z0;
        return ContentEventsHolder.copy$default(input, false, null, new ValueHolder5<>(value), null, 11);
    }

    /**
     * Mask 14 is binary 1110, clearing only bit 0, so z0 replaces the first field directly and
     * unwrapped, unlike invoke$58.
     */
    public static final Object invoke$59(AwS19S0010000_21_I1 self, Object p1) {
        boolean value = self.z0;
        return ContentEventsHolder.copy$default((ContentEventsHolder) p1, value, null, null, null, 14);
    }

    /**
     * Places z0 in the third slot after the input. Its mask differs from invoke$7's although the
     * arguments are the same, so the two kinds are not interchangeable and each mask must stay
     * with its own body.
     */
    public static final Object invoke$6(AwS19S0010000_21_I1 self, Object p1) {
        ChatViewState input = (ChatViewState) p1;
        boolean value = self.z0;
        return ChatViewState.copy$default(input, null, null, value, null, 0, false, false, false, 0, null, false,
                false, false, false, null, null, 2097071);
    }

    /**
     * Mask 47 is binary 101111, clearing only bit 4. That is the fifth slot, where the new
     * ValueHolder5 wrapping z0 sits.
     */
    public static final Object invoke$60(AwS19S0010000_21_I1 self, Object p1) {
        ChatPanelState input = (ChatPanelState) p1;
        boolean flag = self.z0;
        return ChatPanelState.copy$default(input, null, null, null, null,
                new ValueHolder5<>(flag), null, 47);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$61(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$62(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Wraps z0 in a ValueHolder5 in the fifth slot after the input. invoke$64 targets the seventh
     * slot, so the two kinds update different fields of IdentityState.
     */
    public static final Object invoke$63(AwS19S0010000_21_I1 self, Object p1) {
        IdentityState input = (IdentityState) p1;
        boolean flag = self.z0;
        return IdentityState.copy$default(input, null, null, null, null,
                new ValueHolder5<>(flag), null, null, null, false, 991);
    }

    /**
     * The ValueHolder5 of z0 goes in the seventh slot with its own mask, and a fresh holder is
     * built on every call.
     */
    public static final Object invoke$64(AwS19S0010000_21_I1 self, Object p1) {
        IdentityState input = (IdentityState) p1;
        boolean flag = self.z0;
        return IdentityState.copy$default(input, null, null, null, null, null, null,
                new ValueHolder5<>(flag), null, false, 895);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$65(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$66(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Mask 1 is binary 01: bit 0 is set, so the input's first field is kept despite the false
     * placeholder; bit 1 is cleared, so z0 goes into the second field.
     */
    public static final Object invoke$67(AwS19S0010000_21_I1 self, Object p1) {
        TrashBinState input = (TrashBinState) p1;
        boolean value = self.z0;
        return TrashBinState.copy$default(input, false, value, 1);
    }

    /**
     * Mask 27 is binary 11011, clearing only bit 2. That is the third slot, where the new
     * ValueHolder5 holding z0 is passed.
     */
    public static final Object invoke$68(AwS19S0010000_21_I1 self, Object p1) {
        ReplyState input = (ReplyState) p1;
        boolean flag = self.z0;
        return ReplyState.copy$default(input, null, null, new ValueHolder5<>(flag), null, null, 27);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$69(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same arguments as invoke$6 but with mask 2097135, which differs from invoke$6's; see there.
     */
    public static final Object invoke$7(AwS19S0010000_21_I1 self, Object p1) {
        ChatViewState input = (ChatViewState) p1;
        boolean value = self.z0;
        return ChatViewState.copy$default(input, null, null, value, null, 0, false, false, false, 0, null, false,
                false, false, false, null, null, 2097135);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$70(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Mask 123 is binary 1111011, clearing only bit 2. That is the third slot, which holds z0; the
     * 0L and other placeholders are ignored.
     */
    public static final Object invoke$71(AwS19S0010000_21_I1 self, Object p1) {
        CommentCopier input = (CommentCopier) p1;
        boolean value = self.z0;
        return CommentCopier.copy$default(input, null, null, value, 0L, false, null, null, 123);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$72(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$73(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$74(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$75(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Same body as invoke$0.
     */
    public static final Object invoke$76(AwS19S0010000_21_I1 self, Object p1) {
        BaseStickerModel input = (BaseStickerModel) p1;
        boolean payload = self.z0;
        return input.copy(input.id, input.zIndex, input.type, input.left, input.top,
                input.centerX, input.centerY, input.width, input.height, input.containerLeft,
                input.containerTop, input.containerWidth, input.containerHeight, input.mediaWidth, input.mediaHeight,
                input.isEmbed, input.compilePath, input.centerXInVideo, input.centerYInVideo,
                input.widthInVideo, input.heightInVideo, input.translateX, input.translateY, input.scale,
                input.rotation, input.startTime, input.endTime, input.isManuallyClipped, input.uiStartTime,
                input.uiEndTime, payload, input.alpha, input.highlightState, input.stickerSource, input.keyframes,
                input.enableNLEChange);
    }

    /**
     * Builds a fresh map of event parameters from the group's member list and z0. A missing search
     * host, a missing contact list or a null members field all fall back to _02td.INSTANCE, so
     * neither builder is handed a null list.
     */
    public static final Object invoke$77(AwS19S0010000_21_I1 self, Object p1) {
        PanelContext3 panelContext = (PanelContext3) p1;
        // Starts as null so that a context without a search host goes straight to the fallback.
        ContactList contactList = null;
        ConvSearchHost api = panelContext.searchHost;
        if (api != null) {
            contactList = api.getContactList();
        }
        List members = contactList != null ? contactList.members : null;
        // Covers both a null contact list and a contact list whose members field is null.
        if (members == null) {
            members = _02td.INSTANCE;
        }
        Map baseEvent = MemberEventParams.buildBaseEvent(members);
        Map atEvent = MemberEventParams.buildAtEvent(members);
        // LinkedHashMap keeps insertion order: base entries first, then at-event entries, then
        // chat_type.
        Map details = new LinkedHashMap();
        boolean isPublic = self.z0;
        // Order matters: atEvent entries overwrite baseEvent entries with the same key, and
        // chat_type is put last, so it overrides any value either map carried for that key.
        details.putAll(baseEvent);
        details.putAll(atEvent);
        // z0 true gives chat_type "public_group"; false gives "group".
        details.put("chat_type", isPublic ? "public_group" : "group");
        return details;
    }

    /**
     * Mask 2 is binary 10: bit 0 is cleared, so z0 goes into the first field; the null placeholder
     * is ignored.
     */
    public static final Object invoke$8(AwS19S0010000_21_I1 self, Object p1) {
        SingleTitleBarRightState input = (SingleTitleBarRightState) p1;
        boolean value = self.z0;
        return SingleTitleBarRightState.copy$default(input, value, null, 2);
    }

    /**
     * Mask 1 leaves bit 0 set, keeping the input's first field, and clears the next two. Both
     * ListStateFactory.DEFAULT and a new ValueHolder5 wrapping z0 therefore replace the current
     * values, so the reset and the flag are applied together.
     */
    public static final Object invoke$9(AwS19S0010000_21_I1 self, Object p1) {
        ChatListState input = (ChatListState) p1;
        boolean flag = self.z0;
        return ChatListState.copy$default(input, null, ListStateFactory.DEFAULT, new ValueHolder5<>(flag), 1);
    }

    /**
     * Entry point used by Function1 callers. It routes on $t to the matching static body and
     * passes this, so the body can read z0.
     */
    @Override
    public final Object invoke(Object p) {
        // Case labels run from 0 to 77 without gaps, and each calls the body with the same number.
        // Adding a kind needs both a new invoke$N and a new case.
        switch (this.$t) {
            case 0:
                return invoke$0(this, p);
            case 1:
                return invoke$1(this, p);
            case 2:
                return invoke$2(this, p);
            case 3:
                return invoke$3(this, p);
            case 4:
                return invoke$4(this, p);
            case 5:
                return invoke$5(this, p);
            case 6:
                return invoke$6(this, p);
            case 7:
                return invoke$7(this, p);
            case 8:
                return invoke$8(this, p);
            case 9:
                return invoke$9(this, p);
            case 10:
                return invoke$10(this, p);
            case 11:
                return invoke$11(this, p);
            case 12:
                return invoke$12(this, p);
            case 13:
                return invoke$13(this, p);
            case 14:
                return invoke$14(this, p);
            case 15:
                return invoke$15(this, p);
            case 16:
                return invoke$16(this, p);
            case 17:
                return invoke$17(this, p);
            case 18:
                return invoke$18(this, p);
            case 19:
                return invoke$19(this, p);
            case 20:
                return invoke$20(this, p);
            case 21:
                return invoke$21(this, p);
            case 22:
                return invoke$22(this, p);
            case 23:
                return invoke$23(this, p);
            case 24:
                return invoke$24(this, p);
            case 25:
                return invoke$25(this, p);
            case 26:
                return invoke$26(this, p);
            case 27:
                return invoke$27(this, p);
            case 28:
                return invoke$28(this, p);
            case 29:
                return invoke$29(this, p);
            case 30:
                return invoke$30(this, p);
            case 31:
                return invoke$31(this, p);
            case 32:
                return invoke$32(this, p);
            case 33:
                return invoke$33(this, p);
            case 34:
                return invoke$34(this, p);
            case 35:
                return invoke$35(this, p);
            case 36:
                return invoke$36(this, p);
            case 37:
                return invoke$37(this, p);
            case 38:
                return invoke$38(this, p);
            case 39:
                return invoke$39(this, p);
            case 40:
                return invoke$40(this, p);
            case 41:
                return invoke$41(this, p);
            case 42:
                return invoke$42(this, p);
            case 43:
                return invoke$43(this, p);
            case 44:
                return invoke$44(this, p);
            case 45:
                return invoke$45(this, p);
            case 46:
                return invoke$46(this, p);
            case 47:
                return invoke$47(this, p);
            case 48:
                return invoke$48(this, p);
            case 49:
                return invoke$49(this, p);
            case 50:
                return invoke$50(this, p);
            case 51:
                return invoke$51(this, p);
            case 52:
                return invoke$52(this, p);
            case 53:
                return invoke$53(this, p);
            case 54:
                return invoke$54(this, p);
            case 55:
                return invoke$55(this, p);
            case 56:
                return invoke$56(this, p);
            case 57:
                return invoke$57(this, p);
            case 58:
                return invoke$58(this, p);
            case 59:
                return invoke$59(this, p);
            case 60:
                return invoke$60(this, p);
            case 61:
                return invoke$61(this, p);
            case 62:
                return invoke$62(this, p);
            case 63:
                return invoke$63(this, p);
            case 64:
                return invoke$64(this, p);
            case 65:
                return invoke$65(this, p);
            case 66:
                return invoke$66(this, p);
            case 67:
                return invoke$67(this, p);
            case 68:
                return invoke$68(this, p);
            case 69:
                return invoke$69(this, p);
            case 70:
                return invoke$70(this, p);
            case 71:
                return invoke$71(this, p);
            case 72:
                return invoke$72(this, p);
            case 73:
                return invoke$73(this, p);
            case 74:
                return invoke$74(this, p);
            case 75:
                return invoke$75(this, p);
            case 76:
                return invoke$76(this, p);
            case 77:
                return invoke$77(this, p);
            // Unknown kinds return null rather than throwing, and the argument is neither cast nor
            // touched.
            default:
                return null;
        }
    }
}
