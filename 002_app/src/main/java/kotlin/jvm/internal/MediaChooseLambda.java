/*
 * Gathers twenty-one unrelated one-argument functions in one class: the final type picks the
 * branch that invoke runs, and the boolean enabled is the only other captured value those branches
 * read. Text branches return the input string or a trimmed, upper-cased form of it. State branches
 * return a copy of a media-choosing, overlay, sharer or slot state with one field set from the
 * flag. View branches write a theme, a height or a left margin into the object passed in and
 * return Unit. Nothing is cached between calls, so enabled is read afresh each time invoke runs.
 */
package kotlin.jvm.internal;

import ui.SlotValue;
import ui.LambdaBase;
import ui.DimensionUtils;
import ui.DensityUtils;
import ui.ThemeResolver;
import app.ui.SharerState;
import app.ui.RevealBlurOverlayState;
import app.ui.FlagWrapper;
import ui.StateCopyModel;
import ui.StateCopyModelAlt;
import ui.ThemeHolder;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.AlbumToEditPageState;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class MediaChooseLambda extends LambdaBase implements Function1 {
	/**
	 * Chooses the branch in invoke and is fixed at construction, so one instance always does the
	 * same kind of work.
	 */
	public final int type;
	/**
	 * Neither final nor private, so a caller may change it after construction and later invoke
	 * calls see the new value.
	 */
	public boolean enabled;

	/**
	 * Sets the flag explicitly, overriding the per-type default that the one-argument constructor
	 * would pick.
	 */
	public MediaChooseLambda(boolean enabled, int type) {
		super(1);
		this.type = type;
		this.enabled = enabled;
	}

	/**
	 * With this constructor only types 0, 4, 16 and 20 start with enabled true; for example
	 * MediaChooseLambda(16) copies a sharer state with the flag true, while MediaChooseLambda(17)
	 * passes false. For the text types this means 0 and 20 return their string unchanged, while 1,
	 * 14 and 19 transform it.
	 */
	public MediaChooseLambda(int type) {
		super(1);
		this.type = type;
		// Default flag value per lambda type
		switch (type) {
			case 0:
			case 4:
			case 16:
			case 20:
			this.enabled = true;
			break;
			default:
			this.enabled = false;
		}
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		switch (type) {
			case 0:
			case 1:
			case 14:
			case 19:
			case 20:
			// Unless enabled, cut the text at the first '%' and upper-case it
			String upperCase = (String) obj;
			if (!enabled) {
				int percentIndex = b0.LJJJIL(upperCase, '%', 0, false, 6);
				if (percentIndex >= 0) {
					upperCase = upperCase.substring(0, percentIndex);
				}
				// A fixed Locale.US gives the same result on every device, whereas a default
				// locale such as Turkish would map 'i' to a dotted capital.
				upperCase = upperCase.toUpperCase(Locale.US);
			}
			return upperCase;
			// Mutates the holder in place: the theme ThemeResolver gives for the flag replaces
			// whatever it held, and the caller gets Unit, not the holder.
			case 2:
			((ThemeHolder) obj).theme = ThemeResolver.resolve(enabled);
			return Unit.INSTANCE;
			// Cases 3 to 8 each forward every ChooseMediaState field to copy by position and swap
			// exactly one. Here the slot after tabCurrentItemType, which the other cases fill with
			// showAiContentGuideView, gets a new FlagWrapper around the flag. Because the list is
			// positional, adding or reordering a field in the state means editing all six calls in
			// step.
			case 3:
			ChooseMediaState chooseMediaState = (ChooseMediaState) obj;
			return chooseMediaState.copy(chooseMediaState.mediaListState, chooseMediaState.selectMediaState, chooseMediaState.unSelectMediaState, chooseMediaState.updateSelectedMediaClipRange, chooseMediaState.previewMediaState, chooseMediaState.preMusicState, chooseMediaState.preChangeMusicState, chooseMediaState.lastPreMusicState, chooseMediaState.openingChooseMediaPageState, chooseMediaState.closingChooseMediaPageState, chooseMediaState.hideShowChooseMediaPageState, chooseMediaState.albumAssetCount, chooseMediaState.allMediaList, chooseMediaState.photoMediaList, chooseMediaState.videoMediaList, chooseMediaState.glanceMediaList, chooseMediaState.livePhotoMediaList, chooseMediaState.aiContentMediaList, chooseMediaState.liveRecordingsMediaList, chooseMediaState.isChangeMusicDownloadSuccess, chooseMediaState.previewDockerState, chooseMediaState.previewDockerInitMediaList, chooseMediaState.previewSwapState, chooseMediaState.previewDockerDelMediaState, chooseMediaState.previewDockerAddMediaState, chooseMediaState.previewNextBtnMediaState, chooseMediaState.nextBtnWithDirectUseState, chooseMediaState.previewNextBtnClickState, chooseMediaState.previewNextBtnState, chooseMediaState.previewAutoCutBtnClickState, chooseMediaState.isClickUseEffectBtn, chooseMediaState.dockerHasShown, chooseMediaState.albumViewFullShow, chooseMediaState.recordPresetResourceState, chooseMediaState.albumToEditPageState, chooseMediaState.notifyRefreshCoverWhenExitPreviewPage, chooseMediaState.autoPickSelectedMedias, chooseMediaState.notifyRefreshLivePhotoState, chooseMediaState.goNextMediaState, chooseMediaState.recordPageExitState, chooseMediaState.previewAutoCutBtnState, chooseMediaState.previewEditProBtnState, chooseMediaState.tabCurrentItemType, new FlagWrapper(enabled), chooseMediaState.showLiveRecordingsFloatingGuide, chooseMediaState.liveRecordingsCardShownInFirstScreen, chooseMediaState.onLoadAiContentMediaList, chooseMediaState.defaultSelectMediaList, chooseMediaState.onLoadLiveRecordingsMediaList, chooseMediaState.mobUnselectMediaFromCheckBox, chooseMediaState.notifyMobUnselectMediaFromX, chooseMediaState.mobReEnterUploadPage);
			// Replaces albumToEditPageState with a fresh AlbumToEditPageState built from the flag;
			// all other fields pass through.
			case 4:
			ChooseMediaState chooseMediaState2 = (ChooseMediaState) obj;
			return chooseMediaState2.copy(chooseMediaState2.mediaListState, chooseMediaState2.selectMediaState, chooseMediaState2.unSelectMediaState, chooseMediaState2.updateSelectedMediaClipRange, chooseMediaState2.previewMediaState, chooseMediaState2.preMusicState, chooseMediaState2.preChangeMusicState, chooseMediaState2.lastPreMusicState, chooseMediaState2.openingChooseMediaPageState, chooseMediaState2.closingChooseMediaPageState, chooseMediaState2.hideShowChooseMediaPageState, chooseMediaState2.albumAssetCount, chooseMediaState2.allMediaList, chooseMediaState2.photoMediaList, chooseMediaState2.videoMediaList, chooseMediaState2.glanceMediaList, chooseMediaState2.livePhotoMediaList, chooseMediaState2.aiContentMediaList, chooseMediaState2.liveRecordingsMediaList, chooseMediaState2.isChangeMusicDownloadSuccess, chooseMediaState2.previewDockerState, chooseMediaState2.previewDockerInitMediaList, chooseMediaState2.previewSwapState, chooseMediaState2.previewDockerDelMediaState, chooseMediaState2.previewDockerAddMediaState, chooseMediaState2.previewNextBtnMediaState, chooseMediaState2.nextBtnWithDirectUseState, chooseMediaState2.previewNextBtnClickState, chooseMediaState2.previewNextBtnState, chooseMediaState2.previewAutoCutBtnClickState, chooseMediaState2.isClickUseEffectBtn, chooseMediaState2.dockerHasShown, chooseMediaState2.albumViewFullShow, chooseMediaState2.recordPresetResourceState, new AlbumToEditPageState(enabled), chooseMediaState2.notifyRefreshCoverWhenExitPreviewPage, chooseMediaState2.autoPickSelectedMedias, chooseMediaState2.notifyRefreshLivePhotoState, chooseMediaState2.goNextMediaState, chooseMediaState2.recordPageExitState, chooseMediaState2.previewAutoCutBtnState, chooseMediaState2.previewEditProBtnState, chooseMediaState2.tabCurrentItemType, chooseMediaState2.showAiContentGuideView, chooseMediaState2.showLiveRecordingsFloatingGuide, chooseMediaState2.liveRecordingsCardShownInFirstScreen, chooseMediaState2.onLoadAiContentMediaList, chooseMediaState2.defaultSelectMediaList, chooseMediaState2.onLoadLiveRecordingsMediaList, chooseMediaState2.mobUnselectMediaFromCheckBox, chooseMediaState2.notifyMobUnselectMediaFromX, chooseMediaState2.mobReEnterUploadPage);
			// Puts the raw boolean, with no wrapper, in the isChangeMusicDownloadSuccess position,
			// the twentieth argument.
			case 5:
			ChooseMediaState chooseMediaState3 = (ChooseMediaState) obj;
			return chooseMediaState3.copy(chooseMediaState3.mediaListState, chooseMediaState3.selectMediaState, chooseMediaState3.unSelectMediaState, chooseMediaState3.updateSelectedMediaClipRange, chooseMediaState3.previewMediaState, chooseMediaState3.preMusicState, chooseMediaState3.preChangeMusicState, chooseMediaState3.lastPreMusicState, chooseMediaState3.openingChooseMediaPageState, chooseMediaState3.closingChooseMediaPageState, chooseMediaState3.hideShowChooseMediaPageState, chooseMediaState3.albumAssetCount, chooseMediaState3.allMediaList, chooseMediaState3.photoMediaList, chooseMediaState3.videoMediaList, chooseMediaState3.glanceMediaList, chooseMediaState3.livePhotoMediaList, chooseMediaState3.aiContentMediaList, chooseMediaState3.liveRecordingsMediaList, enabled, chooseMediaState3.previewDockerState, chooseMediaState3.previewDockerInitMediaList, chooseMediaState3.previewSwapState, chooseMediaState3.previewDockerDelMediaState, chooseMediaState3.previewDockerAddMediaState, chooseMediaState3.previewNextBtnMediaState, chooseMediaState3.nextBtnWithDirectUseState, chooseMediaState3.previewNextBtnClickState, chooseMediaState3.previewNextBtnState, chooseMediaState3.previewAutoCutBtnClickState, chooseMediaState3.isClickUseEffectBtn, chooseMediaState3.dockerHasShown, chooseMediaState3.albumViewFullShow, chooseMediaState3.recordPresetResourceState, chooseMediaState3.albumToEditPageState, chooseMediaState3.notifyRefreshCoverWhenExitPreviewPage, chooseMediaState3.autoPickSelectedMedias, chooseMediaState3.notifyRefreshLivePhotoState, chooseMediaState3.goNextMediaState, chooseMediaState3.recordPageExitState, chooseMediaState3.previewAutoCutBtnState, chooseMediaState3.previewEditProBtnState, chooseMediaState3.tabCurrentItemType, chooseMediaState3.showAiContentGuideView, chooseMediaState3.showLiveRecordingsFloatingGuide, chooseMediaState3.liveRecordingsCardShownInFirstScreen, chooseMediaState3.onLoadAiContentMediaList, chooseMediaState3.defaultSelectMediaList, chooseMediaState3.onLoadLiveRecordingsMediaList, chooseMediaState3.mobUnselectMediaFromCheckBox, chooseMediaState3.notifyMobUnselectMediaFromX, chooseMediaState3.mobReEnterUploadPage);
			// Puts the raw boolean where isClickUseEffectBtn goes, between
			// previewAutoCutBtnClickState and dockerHasShown.
			case 6:
			ChooseMediaState chooseMediaState4 = (ChooseMediaState) obj;
			return chooseMediaState4.copy(chooseMediaState4.mediaListState, chooseMediaState4.selectMediaState, chooseMediaState4.unSelectMediaState, chooseMediaState4.updateSelectedMediaClipRange, chooseMediaState4.previewMediaState, chooseMediaState4.preMusicState, chooseMediaState4.preChangeMusicState, chooseMediaState4.lastPreMusicState, chooseMediaState4.openingChooseMediaPageState, chooseMediaState4.closingChooseMediaPageState, chooseMediaState4.hideShowChooseMediaPageState, chooseMediaState4.albumAssetCount, chooseMediaState4.allMediaList, chooseMediaState4.photoMediaList, chooseMediaState4.videoMediaList, chooseMediaState4.glanceMediaList, chooseMediaState4.livePhotoMediaList, chooseMediaState4.aiContentMediaList, chooseMediaState4.liveRecordingsMediaList, chooseMediaState4.isChangeMusicDownloadSuccess, chooseMediaState4.previewDockerState, chooseMediaState4.previewDockerInitMediaList, chooseMediaState4.previewSwapState, chooseMediaState4.previewDockerDelMediaState, chooseMediaState4.previewDockerAddMediaState, chooseMediaState4.previewNextBtnMediaState, chooseMediaState4.nextBtnWithDirectUseState, chooseMediaState4.previewNextBtnClickState, chooseMediaState4.previewNextBtnState, chooseMediaState4.previewAutoCutBtnClickState, enabled, chooseMediaState4.dockerHasShown, chooseMediaState4.albumViewFullShow, chooseMediaState4.recordPresetResourceState, chooseMediaState4.albumToEditPageState, chooseMediaState4.notifyRefreshCoverWhenExitPreviewPage, chooseMediaState4.autoPickSelectedMedias, chooseMediaState4.notifyRefreshLivePhotoState, chooseMediaState4.goNextMediaState, chooseMediaState4.recordPageExitState, chooseMediaState4.previewAutoCutBtnState, chooseMediaState4.previewEditProBtnState, chooseMediaState4.tabCurrentItemType, chooseMediaState4.showAiContentGuideView, chooseMediaState4.showLiveRecordingsFloatingGuide, chooseMediaState4.liveRecordingsCardShownInFirstScreen, chooseMediaState4.onLoadAiContentMediaList, chooseMediaState4.defaultSelectMediaList, chooseMediaState4.onLoadLiveRecordingsMediaList, chooseMediaState4.mobUnselectMediaFromCheckBox, chooseMediaState4.notifyMobUnselectMediaFromX, chooseMediaState4.mobReEnterUploadPage);
			// Wraps the flag in a new FlagWrapper in the liveRecordingsCardShownInFirstScreen
			// position; case 8 targets the field just before it.
			case 7:
			ChooseMediaState chooseMediaState5 = (ChooseMediaState) obj;
			return chooseMediaState5.copy(chooseMediaState5.mediaListState, chooseMediaState5.selectMediaState, chooseMediaState5.unSelectMediaState, chooseMediaState5.updateSelectedMediaClipRange, chooseMediaState5.previewMediaState, chooseMediaState5.preMusicState, chooseMediaState5.preChangeMusicState, chooseMediaState5.lastPreMusicState, chooseMediaState5.openingChooseMediaPageState, chooseMediaState5.closingChooseMediaPageState, chooseMediaState5.hideShowChooseMediaPageState, chooseMediaState5.albumAssetCount, chooseMediaState5.allMediaList, chooseMediaState5.photoMediaList, chooseMediaState5.videoMediaList, chooseMediaState5.glanceMediaList, chooseMediaState5.livePhotoMediaList, chooseMediaState5.aiContentMediaList, chooseMediaState5.liveRecordingsMediaList, chooseMediaState5.isChangeMusicDownloadSuccess, chooseMediaState5.previewDockerState, chooseMediaState5.previewDockerInitMediaList, chooseMediaState5.previewSwapState, chooseMediaState5.previewDockerDelMediaState, chooseMediaState5.previewDockerAddMediaState, chooseMediaState5.previewNextBtnMediaState, chooseMediaState5.nextBtnWithDirectUseState, chooseMediaState5.previewNextBtnClickState, chooseMediaState5.previewNextBtnState, chooseMediaState5.previewAutoCutBtnClickState, chooseMediaState5.isClickUseEffectBtn, chooseMediaState5.dockerHasShown, chooseMediaState5.albumViewFullShow, chooseMediaState5.recordPresetResourceState, chooseMediaState5.albumToEditPageState, chooseMediaState5.notifyRefreshCoverWhenExitPreviewPage, chooseMediaState5.autoPickSelectedMedias, chooseMediaState5.notifyRefreshLivePhotoState, chooseMediaState5.goNextMediaState, chooseMediaState5.recordPageExitState, chooseMediaState5.previewAutoCutBtnState, chooseMediaState5.previewEditProBtnState, chooseMediaState5.tabCurrentItemType, chooseMediaState5.showAiContentGuideView, chooseMediaState5.showLiveRecordingsFloatingGuide, new FlagWrapper(enabled), chooseMediaState5.onLoadAiContentMediaList, chooseMediaState5.defaultSelectMediaList, chooseMediaState5.onLoadLiveRecordingsMediaList, chooseMediaState5.mobUnselectMediaFromCheckBox, chooseMediaState5.notifyMobUnselectMediaFromX, chooseMediaState5.mobReEnterUploadPage);
			// Wraps the flag in a new FlagWrapper in place of showLiveRecordingsFloatingGuide,
			// keeping showAiContentGuideView and liveRecordingsCardShownInFirstScreen from the
			// incoming state.
			case 8:
			ChooseMediaState chooseMediaState6 = (ChooseMediaState) obj;
			return chooseMediaState6.copy(chooseMediaState6.mediaListState, chooseMediaState6.selectMediaState, chooseMediaState6.unSelectMediaState, chooseMediaState6.updateSelectedMediaClipRange, chooseMediaState6.previewMediaState, chooseMediaState6.preMusicState, chooseMediaState6.preChangeMusicState, chooseMediaState6.lastPreMusicState, chooseMediaState6.openingChooseMediaPageState, chooseMediaState6.closingChooseMediaPageState, chooseMediaState6.hideShowChooseMediaPageState, chooseMediaState6.albumAssetCount, chooseMediaState6.allMediaList, chooseMediaState6.photoMediaList, chooseMediaState6.videoMediaList, chooseMediaState6.glanceMediaList, chooseMediaState6.livePhotoMediaList, chooseMediaState6.aiContentMediaList, chooseMediaState6.liveRecordingsMediaList, chooseMediaState6.isChangeMusicDownloadSuccess, chooseMediaState6.previewDockerState, chooseMediaState6.previewDockerInitMediaList, chooseMediaState6.previewSwapState, chooseMediaState6.previewDockerDelMediaState, chooseMediaState6.previewDockerAddMediaState, chooseMediaState6.previewNextBtnMediaState, chooseMediaState6.nextBtnWithDirectUseState, chooseMediaState6.previewNextBtnClickState, chooseMediaState6.previewNextBtnState, chooseMediaState6.previewAutoCutBtnClickState, chooseMediaState6.isClickUseEffectBtn, chooseMediaState6.dockerHasShown, chooseMediaState6.albumViewFullShow, chooseMediaState6.recordPresetResourceState, chooseMediaState6.albumToEditPageState, chooseMediaState6.notifyRefreshCoverWhenExitPreviewPage, chooseMediaState6.autoPickSelectedMedias, chooseMediaState6.notifyRefreshLivePhotoState, chooseMediaState6.goNextMediaState, chooseMediaState6.recordPageExitState, chooseMediaState6.previewAutoCutBtnState, chooseMediaState6.previewEditProBtnState, chooseMediaState6.tabCurrentItemType, chooseMediaState6.showAiContentGuideView, new FlagWrapper(enabled), chooseMediaState6.liveRecordingsCardShownInFirstScreen, chooseMediaState6.onLoadAiContentMediaList, chooseMediaState6.defaultSelectMediaList, chooseMediaState6.onLoadLiveRecordingsMediaList, chooseMediaState6.mobUnselectMediaFromCheckBox, chooseMediaState6.notifyMobUnselectMediaFromX, chooseMediaState6.mobReEnterUploadPage);
			// Cases 9 to 11 go through copy$default helpers. Here the new SlotValue is the seventh
			// argument and the nulls are placeholders. The trailing int goes to copy$default,
			// which uses it to pick which arguments to take, so moving the SlotValue to another
			// slot also needs a different trailing int.
			case 9:
			return StateCopyModel.copy$default((StateCopyModel) obj, null, null, null, null, null, null, new SlotValue<>(enabled), 127);
			case 10:
			// Same helper as case 9, but the SlotValue is the second argument and the trailing int
			// differs to match.
			return StateCopyModel.copy$default((StateCopyModel) obj, null, new SlotValue<>(enabled), null, null, null, null, null, 253);
			case 11:
			// StateCopyModelAlt takes four values here, and the flag's SlotValue is the third.
			return StateCopyModelAlt.copy$default((StateCopyModelAlt) obj, null, null, new SlotValue<>(enabled), null, 11);
			case 12:
			// Passes the flag as the first argument, followed by null and false fillers.
			return RevealBlurOverlayState.copy$default((RevealBlurOverlayState) obj, enabled, null, false, 6);
			// Types 12 and 13 run identical code, so changing one branch leaves the other as it
			// was.
			case 13:
			return RevealBlurOverlayState.copy$default((RevealBlurOverlayState) obj, enabled, null, false, 6);
			// Type 14 is handled with the text branches above, so the jump from 13 to 15 is not a
			// gap. This case sets the height in place: 72 when enabled and 64 otherwise, passed
			// through DimensionUtils.toDp and then DensityUtils.toPx before assignment.
			case 15:
			((ViewGroup.LayoutParams) obj).height = DensityUtils.toPx(DimensionUtils.toDp(enabled ? 72 : 64));
			return Unit.INSTANCE;
			// Types 16 and 17 both copy a SharerState and differ only in which boolean argument
			// takes the flag: the ninth here and the eleventh in type 17, with false and zero
			// fillers elsewhere. With the one-argument constructor, type 16 defaults to true and
			// type 17 to false.
			case 16:
			SharerState sharerState = (SharerState) obj;
			return SharerState.copy$default(sharerState, null, null, null, null, null, null, 0, 0, enabled, false, false, null, 3839);
			case 17:
			SharerState sharerState2 = (SharerState) obj;
			return SharerState.copy$default(sharerState2, null, null, null, null, null, null, 0, 0, false, false, enabled, null, 3071);
			// Needs margin-aware params, since a plain ViewGroup.LayoutParams fails the cast with
			// ClassCastException. When enabled, the left margin is 2 converted through the same
			// two helpers as type 15. Otherwise it is set to 0, overwriting any earlier margin.
			case 18:
			((ViewGroup.MarginLayoutParams) obj).leftMargin = enabled ? DensityUtils.toPx(DimensionUtils.toDp(2)) : 0;
			return Unit.INSTANCE;
		}
		// Reached by any type outside 0 to 20, such as 21 or -1; callers get null rather than Unit
		// or a state.
		return null;
	}

}
