/*
 * Turns a single integer into an edit-screen state update. Each instance pairs a selector, kind,
 * with an int, value, and invoke routes the incoming object to the matching static updateN helper.
 * Most helpers cast the argument to one state class and return a copy in which one slot carries
 * value: boxed as an Integer, wrapped in a holder, turned into a visibility or a float, or fed to
 * an InspirationPosition. update43 instead changes an NLETextRichContent in place and returns
 * Unit, and update44 rebuilds a sticker's sub-template list. The caller must pass the state type
 * that kind expects, because each helper casts without checking and a mismatch throws
 * ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.ValueHolder2;
import app.ui.LambdaBase;
import app.ui.ValueHolder8;
import app.ui.VisibilityState5;
import app.ui.ImageState;
import app.ui.InspirationViewState;
import app.ui.InspirationPosition;
import app.ui.InspirationEditState;
import app.ui.FilterState2;
import app.ui.DialogState4;
import app.ui.StateCopier;
import app.ui.TextStickerState;
import app.ui.PanelVisibilityState;
import app.ui.EditState5;
import app.ui.SmartTrimState;
import app.ui.VideoAdjustState;
import app.ui.VlState;
import app.ui.OriginalSoundModel2;
import app.ui.TextStyleState2;
import app.ui.PublishRequestFactory;
import app.ui.AlbumHolder;
import app.ui.DimensionState;

import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarState;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateStyle;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerCompatModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent;
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Grouped state-update lambdas; "kind" selects which update is applied with "value".
public class StickerEditUpdater extends LambdaBase implements Function1 {
    /**
     * Chooses the helper in invoke. It is fixed at construction, so one instance always applies
     * the same kind of update. Values 0 to 44 have a case and any other yields null.
     */
    public final int kind;

    /**
     * The int each helper writes. It is not final, and every helper reads it at call time rather
     * than capturing a copy, so changing it after construction alters what later invoke calls
     * apply.
     */
    public int value;

    /**
     * Note the argument order: the payload comes first and the selector second. For example, new
     * StickerEditUpdater(120, 3) later writes 120 into the toolbar top margin through update3.
     */
    public StickerEditUpdater(int value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    /**
     * Wraps value in a new ValueHolder8 and places it in the last copy slot of
     * FTCEditTextStickerViewState, after resetGuideViewVisibilityEvent. All sixteen other fields
     * are passed through from the current state, so listeners and pending events survive the copy.
     */
    public static final Object update0(StickerEditUpdater this$0, Object obj) {
        FTCEditTextStickerViewState state = (FTCEditTextStickerViewState) obj;
        ValueHolder8 holder = new ValueHolder8(this$0.value);
        return state.copy(state.ui, state.inTimeEditView, state.sticker2Top, state.dismissHitText, state.addSticker,
                state.reloadStickerEvent, state.textStickerListener, state.changeToTopListener,
                state.textStickerEditListener, state.timeClickListener, state.textStickerMob, state.targetCanvasSize,
                state.showInputView, state.removeAllStickerEvent, state.updateLayoutSizeEvent,
                state.resetGuideViewVisibilityEvent, holder);
    }

    /**
     * Boxes value into the slot that update2 and update3 fill from state.bottomHeight, so it
     * replaces the toolbar's bottom height while topMargin and chooseMusicRawIconRes are kept.
     */
    public static final Object update1(StickerEditUpdater this$0, Object obj) {
        FTCEditToolbarState state = (FTCEditToolbarState) obj;
        return state.copy(state.ui, state.backVisible, state.backTipVisible, state.backTipText, state.titleBarItems,
                state.bottomBarItems, state.hideMoreEvent, state.chooseMusicText, state.chooseMusicIcon,
                state.topMargin, Integer.valueOf(this$0.value), state.chooseMusicRawIconRes);
    }

    /**
     * Targets InspirationViewState with an InspirationPosition tagged 2. Kinds 8, 9 and 10 share
     * this shape and differ only in the tag: 3, 1 and 2.
     */
    public static final Object update10(StickerEditUpdater this$0, Object obj) {
        return InspirationViewState.copy$default((InspirationViewState) obj, null, new ValueHolder2<>(new InspirationPosition(this$0.value, 2)), null, 0, 13);
    }

    /**
     * Maps value to visibility: exactly 0 gives VISIBLE and any other number, negative ones
     * included, gives GONE. So a 1 from the caller hides the text sticker.
     */
    public static final Object update11(StickerEditUpdater this$0, Object obj) {
        return TextStickerState.copy$default((TextStickerState) obj, this$0.value == 0 ? VisibilityState5.VISIBLE : VisibilityState5.GONE);
    }

    /**
     * Wraps value in a fresh ValueHolder2 in the sixth argument position of
     * AlbumHolder.copy$default. update13 does the same in the first position, so each call creates
     * a new holder object even for a repeated value.
     */
    public static final Object update12(StickerEditUpdater this$0, Object obj) {
        return AlbumHolder.copy$default((AlbumHolder) obj, null, null, null, null, null, new ValueHolder2<>(this$0.value), null, null, null, null, null, null, false, 130943);
    }

    public static final Object update13(StickerEditUpdater this$0, Object obj) {
        return AlbumHolder.copy$default((AlbumHolder) obj, new ValueHolder2<>(this$0.value), null, null, null, null, null, null, null, null, null, null, null, false, 131067);
    }

    /**
     * Passes value unwrapped as the eighth argument of EditState5.copy$default, with null, false
     * and 0 in the other positions.
     */
    public static final Object update14(StickerEditUpdater this$0, Object obj) {
        return EditState5.copy$default((EditState5) obj, null, false, null, false, null, false, null, this$0.value, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 8388479);
    }

    /**
     * Puts value in the twelfth argument position. update16 is the same call with the same
     * arguments, so kinds 15 and 16 give equal results for the same state and value.
     */
    public static final Object update15(StickerEditUpdater this$0, Object obj) {
        return EditState5.copy$default((EditState5) obj, null, false, null, false, null, false, null, 0, null, null, null, this$0.value, null, null, null, null, null, null, false, null, null, null, null, 8386559);
    }

    public static final Object update16(StickerEditUpdater this$0, Object obj) {
        return EditState5.copy$default((EditState5) obj, null, false, null, false, null, false, null, 0, null, null, null, this$0.value, null, null, null, null, null, null, false, null, null, null, null, 8386559);
    }

    /**
     * Uses the same zero-means-VISIBLE rule as update11, here in the second argument of
     * PanelVisibilityState.copy$default.
     */
    public static final Object update17(StickerEditUpdater this$0, Object obj) {
        return PanelVisibilityState.copy$default((PanelVisibilityState) obj, null, this$0.value == 0 ? VisibilityState5.VISIBLE : VisibilityState5.GONE, 11);
    }

    /**
     * Passes value raw, not wrapped, as the third argument of StateCopier.copy$default.
     */
    public static final Object update18(StickerEditUpdater this$0, Object obj) {
        return StateCopier.copy$default((StateCopier) obj, null, null, this$0.value, 7);
    }

    /**
     * Wraps value in a ValueHolder2 as the first argument of PublishRequestFactory.copy$default.
     */
    public static final Object update19(StickerEditUpdater this$0, Object obj) {
        return PublishRequestFactory.copy$default((PublishRequestFactory) obj, new ValueHolder2<>(this$0.value), null, null, null, 509);
    }

    /**
     * Boxes value into the last slot, where update1 and update3 pass state.chooseMusicRawIconRes,
     * and leaves bottomHeight and topMargin as they are.
     */
    public static final Object update2(StickerEditUpdater this$0, Object obj) {
        FTCEditToolbarState state = (FTCEditToolbarState) obj;
        return state.copy(state.ui, state.backVisible, state.backTipVisible, state.backTipText, state.titleBarItems,
                state.bottomBarItems, state.hideMoreEvent, state.chooseMusicText, state.chooseMusicIcon,
                state.topMargin, state.bottomHeight, Integer.valueOf(this$0.value));
    }

    /**
     * Wraps value in a ValueHolder2 as the third argument of ImageState.copy$default. Kinds 21 and
     * 23 make the identical call.
     */
    public static final Object update20(StickerEditUpdater this$0, Object obj) {
        return ImageState.copy$default((ImageState) obj, false, null, new ValueHolder2<>(this$0.value), null, null, 0.0f, false, 0, null, null, null, null, false, null, 16379);
    }

    public static final Object update21(StickerEditUpdater this$0, Object obj) {
        return ImageState.copy$default((ImageState) obj, false, null, new ValueHolder2<>(this$0.value), null, null, 0.0f, false, 0, null, null, null, null, false, null, 16379);
    }

    /**
     * Passes value bare, not in a holder, and in the second position rather than the third, unlike
     * the three sibling ImageState helpers.
     */
    public static final Object update22(StickerEditUpdater this$0, Object obj) {
        return ImageState.copy$default((ImageState) obj, false, this$0.value, null, null, null, 0.0f, false, 0, null, null, null, null, false, null, 16381);
    }

    public static final Object update23(StickerEditUpdater this$0, Object obj) {
        return ImageState.copy$default((ImageState) obj, false, null, new ValueHolder2<>(this$0.value), null, null, 0.0f, false, 0, null, null, null, null, false, null, 16379);
    }

    /**
     * Boxes value into the slot that update25 fills from state.marginValue, so kind 24 sets the
     * margin value and keeps chooseMusicIconRes. All twenty-four other fields are copied over
     * unchanged.
     */
    public static final Object update24(StickerEditUpdater this$0, Object obj) {
        EditToolbarState state = (EditToolbarState) obj;
        return state.copy(state.ui, state.backVisible, state.backTipVisible, state.backTipText, state.hideMoreEvent,
                state.chooseMusicText, state.chooseMusicIcon, state.topMargin, state.bottomHeight, state.refresh,
                state.iconAnimation, state.iconLottieAnimation, state.autoEnhanceStatus, Integer.valueOf(this$0.value),
                state.chooseMusicIconRes, state.aiLiveState, state.actionWithItemPositionEvent, state.aiCaptionOn,
                state.soundSyncOn, state.livePhotoPreviewMode, state.makeItemVisibleOnCollapsed, state.showPromote,
                state.hidePromote, state.iconRes, state.iconColor);
    }

    /**
     * Boxes value into the slot that update24 fills from state.chooseMusicIconRes, so kind 25
     * changes that icon resource and keeps marginValue.
     */
    public static final Object update25(StickerEditUpdater this$0, Object obj) {
        EditToolbarState state = (EditToolbarState) obj;
        return state.copy(state.ui, state.backVisible, state.backTipVisible, state.backTipText, state.hideMoreEvent,
                state.chooseMusicText, state.chooseMusicIcon, state.topMargin, state.bottomHeight, state.refresh,
                state.iconAnimation, state.iconLottieAnimation, state.autoEnhanceStatus, state.marginValue,
                Integer.valueOf(this$0.value), state.aiLiveState, state.actionWithItemPositionEvent, state.aiCaptionOn,
                state.soundSyncOn, state.livePhotoPreviewMode, state.makeItemVisibleOnCollapsed, state.showPromote,
                state.hidePromote, state.iconRes, state.iconColor);
    }

    /**
     * Passes value as the second argument of OriginalSoundModel2.copy$default, while update27
     * passes it as the first.
     */
    public static final Object update26(StickerEditUpdater this$0, Object obj) {
        return OriginalSoundModel2.copy$default((OriginalSoundModel2) obj, 0, this$0.value, 0, false, false, false, false, null, null, null, false, false, 8189);
    }

    public static final Object update27(StickerEditUpdater this$0, Object obj) {
        return OriginalSoundModel2.copy$default((OriginalSoundModel2) obj, this$0.value, 0, 0, false, false, false, false, null, null, null, false, false, 8190);
    }

    /**
     * Converts value to float before dividing, so a percentage such as 75 becomes 0.75f rather
     * than the 0 that int division would give. 100 maps to 1.0f, and values above 100 or below 0
     * pass through unclamped, e.g. 150 becomes 1.5f.
     */
    public static final Object update28(StickerEditUpdater this$0, Object obj) {
        return DialogState4.copy$default((DialogState4) obj, null, null, null, false, ((float) this$0.value) / 100.0f, 31);
    }

    /**
     * Writes the same value into both of the first two arguments of DimensionState.copy$default,
     * e.g. 480 gives 480 and 480.
     */
    public static final Object update29(StickerEditUpdater this$0, Object obj) {
        return DimensionState.copy$default((DimensionState) obj, this$0.value, this$0.value, null, false, false, false, false, false, false, 0, 1020);
    }

    /**
     * Boxes value into the topMargin slot, keeping bottomHeight and chooseMusicRawIconRes from the
     * current state.
     */
    public static final Object update3(StickerEditUpdater this$0, Object obj) {
        FTCEditToolbarState state = (FTCEditToolbarState) obj;
        return state.copy(state.ui, state.backVisible, state.backTipVisible, state.backTipText, state.titleBarItems,
                state.bottomBarItems, state.hideMoreEvent, state.chooseMusicText, state.chooseMusicIcon,
                Integer.valueOf(this$0.value), state.bottomHeight, state.chooseMusicRawIconRes);
    }

    /**
     * Passes value as the last positional argument of DimensionState.copy$default with 0 in the
     * two leading positions, unlike update29, which fills those two.
     */
    public static final Object update30(StickerEditUpdater this$0, Object obj) {
        return DimensionState.copy$default((DimensionState) obj, 0, 0, null, false, false, false, false, false, false, this$0.value, 511);
    }

    /**
     * Passes value as the second argument of FilterState2.copy$default.
     */
    public static final Object update31(StickerEditUpdater this$0, Object obj) {
        return FilterState2.copy$default((FilterState2) obj, false, this$0.value, null, null, null, 29);
    }

    /**
     * Passes value as the first argument of VideoAdjustState.copy$default.
     */
    public static final Object update32(StickerEditUpdater this$0, Object obj) {
        return VideoAdjustState.copy$default((VideoAdjustState) obj, this$0.value, 0.0f, null, null, 14);
    }

    /**
     * Passes value as the second argument, while update34 passes it as the fourth of the same
     * SmartTrimState call.
     */
    public static final Object update33(StickerEditUpdater this$0, Object obj) {
        return SmartTrimState.copy$default((SmartTrimState) obj, 0.0f, this$0.value, null, 0, 13);
    }

    public static final Object update34(StickerEditUpdater this$0, Object obj) {
        return SmartTrimState.copy$default((SmartTrimState) obj, 0.0f, null, null, this$0.value, 7);
    }

    /**
     * Kinds 35 to 39 and 41 all make this same call, putting value in the second argument of
     * TextStyleState2.copy$default; only kind 40 differs.
     */
    public static final Object update35(StickerEditUpdater this$0, Object obj) {
        return TextStyleState2.copy$default((TextStyleState2) obj, 0, this$0.value, false, 0.0f, 0.0f, 0, false, 253);
    }

    public static final Object update36(StickerEditUpdater this$0, Object obj) {
        return TextStyleState2.copy$default((TextStyleState2) obj, 0, this$0.value, false, 0.0f, 0.0f, 0, false, 253);
    }

    public static final Object update37(StickerEditUpdater this$0, Object obj) {
        return TextStyleState2.copy$default((TextStyleState2) obj, 0, this$0.value, false, 0.0f, 0.0f, 0, false, 253);
    }

    public static final Object update38(StickerEditUpdater this$0, Object obj) {
        return TextStyleState2.copy$default((TextStyleState2) obj, 0, this$0.value, false, 0.0f, 0.0f, 0, false, 253);
    }

    public static final Object update39(StickerEditUpdater this$0, Object obj) {
        return TextStyleState2.copy$default((TextStyleState2) obj, 0, this$0.value, false, 0.0f, 0.0f, 0, false, 253);
    }

    /**
     * Targets InspirationEditState with an InspirationPosition tagged 3. Kinds 5, 6 and 7 use tags
     * 1, 3 and 2, so kinds 4 and 6 build equal arguments.
     */
    public static final Object update4(StickerEditUpdater this$0, Object obj) {
        return InspirationEditState.copy$default((InspirationEditState) obj, false, null, 0, null, null, null, new ValueHolder2<>(new InspirationPosition(this$0.value, 3)), 63);
    }

    /**
     * Puts value in the first argument instead of the second, with 254 as the trailing int rather
     * than the 253 used by its siblings.
     */
    public static final Object update40(StickerEditUpdater this$0, Object obj) {
        return TextStyleState2.copy$default((TextStyleState2) obj, this$0.value, 0, false, 0.0f, 0.0f, 0, false, 254);
    }

    public static final Object update41(StickerEditUpdater this$0, Object obj) {
        return TextStyleState2.copy$default((TextStyleState2) obj, 0, this$0.value, false, 0.0f, 0.0f, 0, false, 253);
    }

    /**
     * Wraps value in a ValueHolder2 as the thirteenth argument of VlState.copy$default.
     */
    public static final Object update42(StickerEditUpdater this$0, Object obj) {
        return VlState.copy$default((VlState) obj, null, null, null, null, null, null, null, null, null, null, null, null, new ValueHolder2<>(this$0.value), null, 12287);
    }

    /**
     * Unlike the copy-based helpers, this changes the given rich content in place and always
     * returns Unit.INSTANCE. A null argument is accepted and simply skipped.
     */
    public static final Object update43(StickerEditUpdater this$0, Object obj) {
        NLETextRichContent it = (NLETextRichContent) obj;
        if (it != null) {
            int it2 = this$0.value;
            // 1 -> 0, 3 -> 2, anything else -> 1
            int align = 1;
            if (it2 != 1) {
                if (it2 == 3) {
                    align = 2;
                }
            } else {
                align = 0;
            }
            // The setter runs once, after the mapping is settled. The content object the caller
            // already holds is what changes, not a new copy.
            it.setTypeSettingAlign(align);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds one placeholder SubTemplateInfo per index from 0 to value minus 1 and puts the list
     * into the compat model's sub-template slot. It then returns a copied sticker with that new
     * compat model; a value of zero or less yields an empty list.
     */
    public static final Object update44(StickerEditUpdater this$0, Object obj) {
        TextStickerModel textStickerModel = (TextStickerModel) obj;
        TextStickerCompatModel compatModel = textStickerModel.getCompatModel();
        // A new list on every call, so the returned sticker does not share it with the previous
        // compat model.
        ArrayList<SubTemplateInfo> simpleTemplateInfoList = new ArrayList<>();
        int count = this$0.value;
        for (int i = 0; i < count; i++) {
            // Each entry gets its index boxed as the first argument and an empty string. It also
            // gets its own SubTemplateStyle with a fresh TextFontModel, so no font object is
            // shared between entries. For example, value 3 gives indices 0, 1 and 2.
            simpleTemplateInfoList.add(new SubTemplateInfo(Integer.valueOf(i), "",
                    new SubTemplateStyle(-1,
                    new TextFontModel(null, null, null, null, null, null, 0, 0, null, null, false, false, false, 0,
                    15359, null), 2, 16.0f, 0.0f)));
        }
        // Copies every compat field from the current model except the slot after selectSlotIndex,
        // which takes the new list.
        TextStickerCompatModel newCompatModel = compatModel.copy(compatModel.isFromPugcTemplate, compatModel.isFromMaeTemplate,
                compatModel.memeSoundMusicId, compatModel.memeSoundBgmUuid, compatModel.oriTextStrWithBreak,
                compatModel.oriTextStr, compatModel.capitalizationState, compatModel.showPunctuation,
                compatModel.mixStudioTextWidth, compatModel.isUsedPovTheme, compatModel.selectPovText,
                compatModel.originalPovText, compatModel.povScene, compatModel.aiTextPovTraceId, compatModel.textHint,
                compatModel.hintColor, compatModel.selectSlotIndex, simpleTemplateInfoList, compatModel.textTemplateModelSnapshot,
                compatModel.groupTemplatePreviewBoundWidth, compatModel.minFontSize, compatModel.atomAnimations,
                compatModel.stickerAnimation, compatModel.richContentDependRes, compatModel.anchor,
                compatModel.richContentFromTemplate, compatModel.userChangedRichTextFont,
                compatModel.userChangedRichTextColor, compatModel.userChangedRichTextAlign);
        // Rebuilds the sticker with all of its own fields unchanged and only the compat model
        // swapped, so uuid, text, styling and timing carry over.
        return textStickerModel.copy(textStickerModel.baseStickerModel, textStickerModel.uuid, textStickerModel.richContent, textStickerModel.textStr,
                textStickerModel.textStrWithLineBreak, textStickerModel.mode, textStickerModel.color, textStickerModel.align, textStickerModel.lineSpacingExtra,
                textStickerModel.fontModel, textStickerModel.editable, textStickerModel.clickable, textStickerModel.enableGesture, textStickerModel.visible, textStickerModel.enable,
                textStickerModel.ttsModel, textStickerModel.textStickerInfo, textStickerModel.captionModel, textStickerModel.guideType, textStickerModel.mobModel, textStickerModel.hint,
                textStickerModel.words, textStickerModel.filterTag, textStickerModel.filterSelected, textStickerModel.cacheWords, textStickerModel.clipStart, textStickerModel.clipEnd,
                textStickerModel.sourceType, textStickerModel.textMotionModel, textStickerModel.textTemplateModel, textStickerModel.isManualEdited,
                textStickerModel.mentionList, textStickerModel.hashtagList, textStickerModel.isDMTextSticker, textStickerModel.wasGuide, textStickerModel.captionTemplateModel,
                textStickerModel.textStyle, textStickerModel.textEventTracking, textStickerModel.editViewUIState, textStickerModel.businessSource,
                textStickerModel.streakTextStyleModel, textStickerModel.autoLineBreak, textStickerModel.forceEffectRender, textStickerModel.canvasWHFixed,
                textStickerModel.autoAdaptCanvas, textStickerModel.autoAdaptDpi, textStickerModel.fixedFontSize, newCompatModel);
    }

    public static final Object update5(StickerEditUpdater this$0, Object obj) {
        return InspirationEditState.copy$default((InspirationEditState) obj, false, null, 0, null, null, null, new ValueHolder2<>(new InspirationPosition(this$0.value, 1)), 63);
    }

    public static final Object update6(StickerEditUpdater this$0, Object obj) {
        return InspirationEditState.copy$default((InspirationEditState) obj, false, null, 0, null, null, null, new ValueHolder2<>(new InspirationPosition(this$0.value, 3)), 63);
    }

    public static final Object update7(StickerEditUpdater this$0, Object obj) {
        return InspirationEditState.copy$default((InspirationEditState) obj, false, null, 0, null, null, null, new ValueHolder2<>(new InspirationPosition(this$0.value, 2)), 63);
    }

    public static final Object update8(StickerEditUpdater this$0, Object obj) {
        return InspirationViewState.copy$default((InspirationViewState) obj, null, new ValueHolder2<>(new InspirationPosition(this$0.value, 3)), null, 0, 13);
    }

    public static final Object update9(StickerEditUpdater this$0, Object obj) {
        return InspirationViewState.copy$default((InspirationViewState) obj, null, new ValueHolder2<>(new InspirationPosition(this$0.value, 1)), null, 0, 13);
    }

    /**
     * Uses kind, not the argument, to pick the helper, and passes this so the helper reads the
     * current value. The argument is handed on untouched, and its type is only checked by the
     * helper's cast.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return update0(this, obj);
            case 1:
                return update1(this, obj);
            case 2:
                return update2(this, obj);
            case 3:
                return update3(this, obj);
            case 4:
                return update4(this, obj);
            case 5:
                return update5(this, obj);
            case 6:
                return update6(this, obj);
            case 7:
                return update7(this, obj);
            case 8:
                return update8(this, obj);
            case 9:
                return update9(this, obj);
            case 10:
                return update10(this, obj);
            case 11:
                return update11(this, obj);
            case 12:
                return update12(this, obj);
            case 13:
                return update13(this, obj);
            case 14:
                return update14(this, obj);
            case 15:
                return update15(this, obj);
            case 16:
                return update16(this, obj);
            case 17:
                return update17(this, obj);
            case 18:
                return update18(this, obj);
            case 19:
                return update19(this, obj);
            case 20:
                return update20(this, obj);
            case 21:
                return update21(this, obj);
            case 22:
                return update22(this, obj);
            case 23:
                return update23(this, obj);
            case 24:
                return update24(this, obj);
            case 25:
                return update25(this, obj);
            case 26:
                return update26(this, obj);
            case 27:
                return update27(this, obj);
            case 28:
                return update28(this, obj);
            case 29:
                return update29(this, obj);
            case 30:
                return update30(this, obj);
            case 31:
                return update31(this, obj);
            case 32:
                return update32(this, obj);
            case 33:
                return update33(this, obj);
            case 34:
                return update34(this, obj);
            case 35:
                return update35(this, obj);
            case 36:
                return update36(this, obj);
            case 37:
                return update37(this, obj);
            case 38:
                return update38(this, obj);
            case 39:
                return update39(this, obj);
            case 40:
                return update40(this, obj);
            case 41:
                return update41(this, obj);
            case 42:
                return update42(this, obj);
            case 43:
                return update43(this, obj);
            case 44:
                return update44(this, obj);
            // Kinds outside 0 to 44 return null without touching the argument, so a caller
            // expecting a new state gets null instead of an exception.
            default:
                return null;
        }
    }
}
