/*
 * Applies two integers to whatever object invoke receives, using a variant fixed at construction
 * to choose the branch: styling a dot text view or action button, resizing layout params, building
 * a centered loading container, or recording a preview swap in choose-media state. What the two
 * integers mean depends on the branch: padding and color, swap positions, width and height, or
 * text and background colors. Branches that change their argument in place return Unit, while the
 * others return the new view or state.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.LambdaBase;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import app.ui.DimenUtils;
import app.ui.LoadingView;
import app.ui.ActionButton2;
import app.ui.DotTextView;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.PreviewSwapState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChooseMediaStyleLambda extends LambdaBase implements Function1 {
    /**
     * Selects the branch in invoke; a value with no case makes invoke return null.
     */
    public final int variant;
    public int first;
    public int second;

    public ChooseMediaStyleLambda(int i, int i2, int i3) {
        super(1);
        this.variant = i3;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                DotTextView receiver = (DotTextView) obj;
                receiver.setTextFont(92);
                receiver.setGravity(16);
                // Start padding comes from first and end padding is a fixed 4dp rounded to pixels;
                // top and bottom padding are zero.
                RtlUtils.updatePaddingRelative(receiver, Integer.valueOf(this.first), 0, DimenUtils.round(DpConverter.toPx(4)), 0, false, 16);
                // A second of zero leaves the circle paint's existing color unchanged, and a
                // missing paint is also skipped.
                if (this.second != 0) {
                    Paint circlePaint = receiver.getCirclePaint();
                    if (circlePaint != null) {
                        circlePaint.setColor(this.second);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ChooseMediaState receiver2 = (ChooseMediaState) obj;
                // The swap counter is the previous one plus one, so 3 becomes 4, giving every swap
                // a value distinct from the state it replaces.
                long value = receiver2.getPreviewSwapState().getValue();
                PreviewSwapState receiver3 = new PreviewSwapState(this.first, this.second, value + 1L);
                // Every field is carried over unchanged except the preview swap state, which is
                // replaced by the one just built.
                return receiver2.copy(receiver2.mediaListState, receiver2.selectMediaState, receiver2.unSelectMediaState,
                        receiver2.updateSelectedMediaClipRange, receiver2.previewMediaState, receiver2.preMusicState,
                        receiver2.preChangeMusicState, receiver2.lastPreMusicState, receiver2.openingChooseMediaPageState,
                        receiver2.closingChooseMediaPageState, receiver2.hideShowChooseMediaPageState, receiver2.albumAssetCount,
                        receiver2.allMediaList, receiver2.photoMediaList, receiver2.videoMediaList, receiver2.glanceMediaList,
                        receiver2.livePhotoMediaList, receiver2.aiContentMediaList, receiver2.liveRecordingsMediaList,
                        receiver2.isChangeMusicDownloadSuccess, receiver2.previewDockerState, receiver2.previewDockerInitMediaList, receiver3,
                        receiver2.previewDockerDelMediaState, receiver2.previewDockerAddMediaState, receiver2.previewNextBtnMediaState,
                        receiver2.nextBtnWithDirectUseState, receiver2.previewNextBtnClickState, receiver2.previewNextBtnState,
                        receiver2.previewAutoCutBtnClickState, receiver2.isClickUseEffectBtn, receiver2.dockerHasShown,
                        receiver2.albumViewFullShow, receiver2.recordPresetResourceState, receiver2.albumToEditPageState,
                        receiver2.notifyRefreshCoverWhenExitPreviewPage, receiver2.autoPickSelectedMedias,
                        receiver2.notifyRefreshLivePhotoState, receiver2.goNextMediaState, receiver2.recordPageExitState,
                        receiver2.previewAutoCutBtnState, receiver2.previewEditProBtnState, receiver2.tabCurrentItemType,
                        receiver2.showAiContentGuideView, receiver2.showLiveRecordingsFloatingGuide,
                        receiver2.liveRecordingsCardShownInFirstScreen, receiver2.onLoadAiContentMediaList,
                        receiver2.defaultSelectMediaList, receiver2.onLoadLiveRecordingsMediaList, receiver2.mobUnselectMediaFromCheckBox,
                        receiver2.notifyMobUnselectMediaFromX, receiver2.mobReEnterUploadPage);
            case 2:
                Context context = (Context) obj;
                FrameLayout frameLayout = new FrameLayout(context);
                // The container takes first as its width and second as its height in pixels, and
                // gravity 17 centers it in its parent.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.first, this.second);
                layoutParams.gravity = 17;
                ViewUtils.setFrameLayoutParams(frameLayout, layoutParams);
                ViewUtils.applyVisibility(0, frameLayout);
                // A 28dp spinner is centered inside the container and started before being added,
                // so the returned view already shows loading.
                LoadingView loadingView = new LoadingView(context, null, 6);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(DimenUtils.round(DpConverter.toPx(28)), DimenUtils.round(DpConverter.toPx(28)));
                layoutParams2.gravity = 17;
                ViewUtils.setChildLayoutParams(loadingView, layoutParams2);
                ViewUtils.setViewVisibility(loadingView, 0);
                loadingView.startLoading();
                frameLayout.addView(loadingView);
                return frameLayout;
            case 3:
            case 4:
            case 5:
                ViewGroup.LayoutParams receiver4 = (ViewGroup.LayoutParams) obj;
                // Variants 3, 4 and 5 behave the same: width and height are always overwritten,
                // and only margin-capable params also get a 16dp start margin while others keep
                // their margins.
                receiver4.width = this.first;
                receiver4.height = this.second;
                if (receiver4 instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams receiver5 = (ViewGroup.MarginLayoutParams) receiver4;
                    if (receiver5 != null) {
                        receiver5.setMarginStart(DimenUtils.round(DpConverter.toPx(16)));
                    }
                }
                return Unit.INSTANCE;
            case 6:
                ActionButton2 actionButton = (ActionButton2) obj;
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Both gradient stops use second, so the background is a solid fill of that color.
                gradientDrawable.setColors(new int[]{this.second, this.second});
                gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                actionButton.setBackground(gradientDrawable);
                actionButton.setBoldText(true);
                // In this branch first is the text color, not a size or position.
                actionButton.setTextColor(this.first);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
