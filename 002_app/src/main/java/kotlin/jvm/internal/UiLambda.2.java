/*
 * Packs many unrelated one-argument lambda bodies into one Function1 class that captures a single
 * int plus a type code fixed at construction. invoke switches on the code and passes the captured
 * int and its argument to a static body, which in most cases casts the argument to the type it
 * works on (layout params, a Context, a builder, a view or a state object). Some bodies change
 * their argument and return Unit. Others build and return a new view or span list, or return a
 * copied state that carries the captured int. A code with no case returns null, and an argument of
 * another type fails at the cast.
 */
package kotlin.jvm.internal;

import app.ui.ValueHolder2;
import app.ui.ViewUtils;
import app.ui.LambdaBase;
import app.ui.ClassRefs;
import app.ui.ListUtils;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import app.ui.ComponentBuilder;
import app.ui.DimenUtils;
import app.ui.ScaleTypes;
import app.ui.ActionButton2;
import app.ui.MarginState;
import app.ui.SelectionState;
import app.ui.AlbumBottomSelectionListState;
import app.ui.ValueHolder8;
import app.ui.ModelCopier;
import app.ui.RenderThumbnailView;
import app.ui.StyledTextView;
import app.ui.EventPayload8;
import app.ui.TitleSpan;
import app.ui.RoundOutline;
import app.ui.CircleOutline;
import app.ui.SettingsCopier;
import app.ui.SettingValue;
import app.ui.ViewStateCopier;
import app.ui.FlagHolder9;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager;
import com.ss.android.ugc.aweme.services.ForceBindingAccountService$showDialogInner$4$2$1$1;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import com.ss.android.ugc.profile.business.ur.socialavatar.sticker.SocialAvatarStickerBannerAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class UiLambda extends LambdaBase implements Function1 {
    public final int type;
    public int value;

    /**
     * type is final and picks the body; value is the one captured int that every body reads when
     * it is invoked.
     */
    public UiLambda(int value, int type) {
        super(1);
        this.type = type;
        this.value = value;
    }

    /**
     * Runs the captured value through DpConverter.dpToPx and DimenUtils.roundToInt and stores the
     * result as the height. Width is left alone.
     */
    public static final Object applyHeight(UiLambda self, Object o) {
        ((ViewGroup.LayoutParams) o).height = DimenUtils.roundToInt(DpConverter.dpToPx(self.value));
        return Unit.INSTANCE;
    }

    public static final Object applyHeightAlt(UiLambda self, Object o) {
        ((ViewGroup.LayoutParams) o).height = DimenUtils.roundToInt(DpConverter.dpToPx(self.value));
        return Unit.INSTANCE;
    }

    /**
     * A captured value of 0 leaves the view unclipped with its default outline. Any other value
     * turns on clipToOutline and installs a RoundOutline built from that value.
     */
    public static final Object createClippedView(final UiLambda self, Object o) {
        View view = new RenderThumbnailView((Context) o, null, 6);
        int cornerDp = self.value;
        if (cornerDp != 0) {
            view.setClipToOutline(true);
            view.setOutlineProvider(new RoundOutline(cornerDp));
        }
        return view;
    }

    /**
     * Uses the same zero test as createClippedView, but a non-zero value installs a CircleOutline
     * instead.
     */
    public static final Object createClippedViewAlt(final UiLambda self, Object o) {
        View view = new RenderThumbnailView((Context) o, null, 6);
        int size = self.value;
        if (size != 0) {
            view.setClipToOutline(true);
            view.setOutlineProvider(new CircleOutline(size));
        }
        return view;
    }

    public static final Object setFlag(UiLambda self, Object o) {
        ((FlagHolder9) o).flag = self.value;
        return Unit.INSTANCE;
    }

    public static final Object copyViewState(UiLambda self, Object o) {
        // The captured int, wrapped in a new ValueHolder2, fills the fourth slot of
        // ViewStateCopier.copy. Nulls fill the rest, and 47 is passed through unchanged.
        return ViewStateCopier.copy((ViewStateCopier) o, null, null, null, new ValueHolder2<>(self.value), null, 47);
    }

    public static final Object copyViewStateAlt(UiLambda self, Object o) {
        return ViewStateCopier.copy((ViewStateCopier) o, null, null, null, new ValueHolder2<>(self.value), null, 47);
    }

    public static final Object buildSpans(final UiLambda self, Object o) {
        EventPayload8 payload = (EventPayload8) o;
        // The list always starts with two spans: a ForegroundColorSpan that uses the captured int
        // as its color, and StyleSpan(1).
        List<Object> mutableList = ListUtils.mutableListOf(new Object[]{new ForegroundColorSpan(self.value), new StyleSpan(1)});
        // A TitleSpan is appended only when this check on payload.text returns false, so the
        // result holds two or three spans.
        if (!b0.LJJJJIZL(payload.text)) {
            mutableList.add(new TitleSpan(payload, self.value));
        }
        return mutableList;
    }

    public static final Object copySettings(UiLambda self, Object o) {
        // The captured int is wrapped in a SettingValue for the second slot of
        // SettingsCopier.copy; 5 is passed through unchanged.
        return SettingsCopier.copy((SettingsCopier) o, null, new SettingValue(self.value), null, 5);
    }

    public static final Object applySize(UiLambda self, Object o) {
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) o;
        // Width takes the captured int as-is, with no dp conversion. Height is 42 run through the
        // same conversion and rounding used elsewhere.
        layoutParams.width = self.value;
        layoutParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(42));
        return Unit.INSTANCE;
    }

    public static final Object applyWidthRatio(UiLambda self, Object o) {
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) o;
        layoutParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(0));
        // Width is 57 percent of the captured value, and the int cast drops the fraction: 1000
        // gives 570, and 999 gives 569 because 569.43 is truncated.
        layoutParams.width = (int) (self.value * 0.57d);
        return Unit.INSTANCE;
    }

    public static final Object copyMargin(UiLambda self, Object o) {
        // Only the second slot of MarginState.copy gets the captured int. The other slots are
        // zero, and 61 is passed through unchanged.
        return MarginState.copy((MarginState) o, 0, self.value, 0, 0, 0, 0, 61);
    }

    public static final Object initBanner(UiLambda self, Object o) {
        ComponentBuilder builder = (ComponentBuilder) o;

        // The captured int becomes the builder's viewId. The same builder also gets its assemClass
        // from ClassRefs.of.
        builder.viewId = self.value;

        builder.assemClass = ClassRefs.of(SocialAvatarStickerBannerAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object setTopMargin(UiLambda self, Object o) {
        ((ViewGroup.MarginLayoutParams) o).topMargin = self.value;
        return Unit.INSTANCE;
    }

    public static final Object cancelDownload(UiLambda self, Object o) {
        // The argument is ignored. The captured int is the only input passed to cancel on the
        // download service.
        DownloadServiceManager.INSTANCE.getDownloadService().cancel(self.value);
        return Unit.INSTANCE;
    }

    public static Object createSmartImage(UiLambda self, Object o) {
        SmartImageView imageView = new SmartImageView((Context) o);
        int color = self.value;
        // Both -1 values are LayoutParams.MATCH_PARENT, so the new view fills its parent. The
        // captured int is then used as its background color.
        ViewUtils.applyLayoutParams(imageView, new ViewGroup.LayoutParams(-1, -1));
        imageView.getHierarchy().LJIJ(ScaleTypes.IMAGE_SCALE);
        imageView.setBackgroundColor(color);
        return imageView;
    }

    public static final Object styleText(UiLambda self, Object o) {
        StyledTextView textView = (StyledTextView) o;
        textView.setTextFont(92);
        textView.setGravity(16);
        // The captured int is the first padding argument and a converted 4 is the third; the
        // zeros, false and 16 are passed through unchanged.
        RtlUtils.updatePadding(textView, self.value, 0, DimenUtils.roundToInt(DpConverter.dpToPx(4)), 0, false, 16);
        return Unit.INSTANCE;
    }

    public static final Object applyWidthHeight(UiLambda self, Object o) {
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) o;
        layoutParams.width = self.value;
        layoutParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(42));
        return Unit.INSTANCE;
    }

    public static Object setupButton(UiLambda self, Object o) {
        ActionButton2 btn = (ActionButton2) o;
        // The button size is set on every call.
        btn.setButtonSize(3);
        // Only a captured value of 0 posts an extra runnable for the button through
        // HandlerHook.viewPost; any other value skips it.
        if (self.value == 0) {
            HandlerHook.viewPost(btn, new ForceBindingAccountService$showDialogInner$4$2$1$1(btn));
        }
        return Unit.INSTANCE;
    }

    public static final Object copySelection(UiLambda self, Object o) {
        SelectionState state = (SelectionState) o;
        int value = self.value;
        boolean selected = state.selected;
        // Builds a new SelectionState instead of changing the input. The captured int fills the
        // first constructor argument, and selected is copied from the input.
        return new SelectionState(value, selected);
    }

    public static final Object copySelectedList(UiLambda self, Object o) {
        // The captured int, wrapped in a ValueHolder2, goes into the fourth slot of
        // AlbumBottomSelectionListState.copy. 55 is passed through unchanged.
        return AlbumBottomSelectionListState.copy((AlbumBottomSelectionListState) o, null, null, null, new ValueHolder2<>(self.value), null, null, 55);
    }

    public static final Object copyChooseMediaState(UiLambda self, Object o) {
        ChooseMediaState state = (ChooseMediaState) o;
        // This holder is the one new value in the copy below.
        ValueHolder8 holder = new ValueHolder8(self.value);
        // Every argument except the holder is read back from the input state, in the exact order
        // of copy's parameters. Adding, removing or reordering a state field means updating this
        // call to match.
        return state.copy(state.mediaListState, state.selectMediaState, state.unSelectMediaState, state.updateSelectedMediaClipRange, state.previewMediaState, state.preMusicState, state.preChangeMusicState, state.lastPreMusicState, state.openingChooseMediaPageState, state.closingChooseMediaPageState, state.hideShowChooseMediaPageState, state.albumAssetCount, state.allMediaList, state.photoMediaList, state.videoMediaList, state.glanceMediaList, state.livePhotoMediaList, state.aiContentMediaList, state.liveRecordingsMediaList, state.isChangeMusicDownloadSuccess, state.previewDockerState, state.previewDockerInitMediaList, state.previewSwapState, state.previewDockerDelMediaState, state.previewDockerAddMediaState, state.previewNextBtnMediaState, state.nextBtnWithDirectUseState, state.previewNextBtnClickState, state.previewNextBtnState, state.previewAutoCutBtnClickState, state.isClickUseEffectBtn, state.dockerHasShown, state.albumViewFullShow, state.recordPresetResourceState, state.albumToEditPageState, state.notifyRefreshCoverWhenExitPreviewPage, state.autoPickSelectedMedias, state.notifyRefreshLivePhotoState, state.goNextMediaState, state.recordPageExitState, state.previewAutoCutBtnState, state.previewEditProBtnState, holder, state.showAiContentGuideView, state.showLiveRecordingsFloatingGuide, state.liveRecordingsCardShownInFirstScreen, state.onLoadAiContentMediaList, state.defaultSelectMediaList, state.onLoadLiveRecordingsMediaList, state.mobUnselectMediaFromCheckBox, state.notifyMobUnselectMediaFromX, state.mobReEnterUploadPage);
    }

    public static final Object copyModel(UiLambda self, Object o) {
        // The captured int, wrapped in a ValueHolder2, fills the fourth slot of ModelCopier.copy;
        // 247 is passed through unchanged.
        return ModelCopier.copy((ModelCopier) o, null, null, null, new ValueHolder2<>(self.value), null, null, null, 247);
    }

    // Dispatches to the lambda body selected by type.
    @Override
    public final Object invoke(Object obj) {
        // The case labels are listed in string order, but switch matches by value, so their order
        // has no effect. Codes 0 through 22 each map to one body, and any other code returns null.
        switch (type) {
            case 0:
                return applyHeight((UiLambda) this, obj);
            case 1:
                return applyHeightAlt((UiLambda) this, obj);
            case 10:
                return createClippedView((UiLambda) this, obj);
            case 11:
                return createClippedViewAlt((UiLambda) this, obj);
            case 12:
                return setFlag((UiLambda) this, obj);
            case 13:
                return copyViewState((UiLambda) this, obj);
            case 14:
                return copyViewStateAlt((UiLambda) this, obj);
            case 15:
                return buildSpans((UiLambda) this, obj);
            case 16:
                return copySettings((UiLambda) this, obj);
            case 17:
                return applySize((UiLambda) this, obj);
            case 18:
                return applyWidthRatio((UiLambda) this, obj);
            case 19:
                return copyMargin((UiLambda) this, obj);
            case 2:
                return initBanner((UiLambda) this, obj);
            case 20:
                return setTopMargin((UiLambda) this, obj);
            case 21:
                return cancelDownload((UiLambda) this, obj);
            case 22:
                return createSmartImage((UiLambda) this, obj);
            case 3:
                return styleText((UiLambda) this, obj);
            case 4:
                return applyWidthHeight((UiLambda) this, obj);
            case 5:
                return setupButton((UiLambda) this, obj);
            case 6:
                return copySelection((UiLambda) this, obj);
            case 7:
                return copySelectedList((UiLambda) this, obj);
            case 8:
                return copyChooseMediaState((UiLambda) this, obj);
            case 9:
                return copyModel((UiLambda) this, obj);
            default:
                return null;
        }
    }
}
