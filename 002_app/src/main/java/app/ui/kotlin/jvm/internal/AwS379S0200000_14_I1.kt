/*
 * Wraps a pair of captured values and an integer tag into one object that implements a
 * one-argument function, so many unrelated callbacks can share a single class. Each secondary
 * constructor takes one specific pair of types and passes it to the private constructor. The
 * private constructor keeps the tag and stores the values in p0 and p1 in a fixed slot order,
 * which a few constructors swap, some depending on the tag. The companion helpers receive an
 * instance together with the call argument, cast p0 and p1 back to the types their body expects,
 * and act on them. A value built by a given constructor must therefore reach only a body that
 * casts its slots to matching types, or the cast fails at run time.
 */
package kotlin.jvm.internal

import app.ui.ActionButton2
import app.ui.AlbumCommonParams
import app.ui.AppLifecycle
import app.ui.AssemClass
import app.ui.AutoPickPreviewFragment
import app.ui.AvatarView2
import app.ui.AwemeBinder
import app.ui.CancellableContinuation2
import app.ui.CancellableContinuation3
import app.ui.CellHost
import app.ui.ChannelInfo
import app.ui.ChannelOwner
import app.ui.ChooseFragmentBase
import app.ui.LiveRecordingsState
import app.ui.CelebrationTemplateApply
import app.ui.ComponentFactoryH
import app.ui.CommentDescWidget
import app.ui.Closeable3
import app.ui.ControllerHost
import app.ui.CopyrightDialogState
import app.ui.CoroutineJob
import app.ui.Continuation
import app.ui.DialogBuilder4
import app.ui.DialogHost3
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FaceDetectResultHandler
import app.ui.GridPresenterHost
import app.ui.HostActivity
import app.ui.IconHost
import app.ui.IntRef
import app.ui.ItemsHolder
import app.ui.LambdaBase
import app.ui.ListPresenterHost
import app.ui.MediaAdapter
import app.ui.MediaGroup
import app.ui.MediaSession
import app.ui.MusicPanelComponent3
import app.ui.MutableState
import app.ui.ObjectRef
import app.ui.ObserverRegistry
import app.ui.PagingHost
import app.ui.PendingFlagHolder
import app.ui.PopupContext
import app.ui.ResultBox
import app.ui.RevealStoryGuideFragment
import app.ui.ScreenCallback
import app.ui.ScreenTask
import app.ui.SelectableItem
import app.ui.SlotAction
import app.ui.SlotState
import app.ui.SocialAlbumUploadController
import app.ui.ThemeState
import app.ui.ToggleState
import app.ui.ViewClickHolder
import app.ui.ViewHost
import app.ui.ViewUtils
import app.ui.BooleanRef
import app.ui.AiTemplateEditPage

import app.callbacks.FunctionClickListener
import app.callbacks.AnimatorCallbackAdapter
import app.callbacks.CapturingObserver

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.bytedance.android.livesdk.broadcast.aicoach.mvi.AiCoachViewModel
import com.bytedance.android.livesdk.broadcast.aicoach.widget.AiCoachNpcWidget
import com.bytedance.android.livesdk.broadcast.aicoach.panel.AiCoachSheetFragment
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumEventTrackingConfig
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo
import com.ss.android.ugc.aweme.feed.assem.tns.banner.VideoReviewStatusVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.im.sticker.basic.panel.BasicStickerPanelAssem
import com.ss.android.ugc.aweme.inbox.bulletin.assem.bottom.BulletinPageCreatorBottomAssem
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.EncourageLoginPopupManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.OptionalComponents
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.LiveRecordingsSelectMediaList
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaSelectMediaList
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialCreationMediaPickerScene
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerPageScene
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.medialoader.BasicMediaEngine
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListAssem
import com.ss.android.ugc.aweme.tools.mvtemplate.ugcpreview.preload.PreloadComponent
import com.ss.android.ugc.gamora.recorder.control.RecordControlFragment
import com.ss.android.ugc.profile.business.photo.text.photoboost.PhotoModeBoostedFeedbackResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// Part of a class that builds tagged dispatch lambdas: the constructors that store
// their two captured values, and the bodies that run for them.
open class AwS379S0200000_14_I1 private constructor(
    @JvmField val tag: Int,
    first: Any?,
    second: Any?,
) : LambdaBase(1), Function1<Any, Any?> {

    /**
     * First captured value, typed as Any so one field serves every constructor. The bodies cast it
     * back, so whichever constructor ran decides which type it must hold. It is a mutable public
     * field, so anything that reassigns it changes what a later call sees.
     */
    @JvmField
    var p0: Any? = first

    /**
     * Second captured value, with the same casting rule as p0. For most constructors it holds the
     * second parameter, but several constructors store their first parameter here instead.
     */
    @JvmField
    var p1: Any? = second

    /**
     * Helpers take the instance explicitly as self plus the call argument and read self.p0 and
     * self.p1. Each returns Unit so that it fits the Any result of the function type.
     */
    companion object {

        // Adds an action to the builder whose body is the tag 96 lambda over the same two values.
        @JvmStatic
        fun addDialogAction(self: AwS379S0200000_14_I1, p1: Any?): Any {
            (p1 as DialogBuilder4).addAction(2131826453, AwS379S0200000_14_I1(self.p0 as FaceDetectResultHandler, self.p1 as AlbumCommonParams, 96));
            // A new dialog action instance is created on every call, so invoking this twice adds
            // two actions, each capturing the same handler and params objects.
            return Unit;
        }

        // Resumes the continuation with the value only the first time this runs.
        @JvmStatic
        fun resumeOnce(self: AwS379S0200000_14_I1, p1: Any?): Any {
            // p0 must be the AtomicBoolean guard shared by every callback that may try to resume
            // the same continuation. A separate guard per callback would let each of them resume.
            val flag = self.p0 as AtomicBoolean;
            val continuation = self.p1 as Continuation;
            // compareAndSet flips the flag from false to true atomically, so when two calls race
            // here only the one that wins the flip passes. For example, a first call sees false,
            // sets true and resumes, while a second call sees true and returns Unit without
            // touching the continuation.
            if (flag.compareAndSet(false, true)) {
                var result = p1;
                ResultBox.constructor_impl(result);
                // The call argument is passed on unchanged as the value the continuation resumes
                // with.
                continuation.resumeWith(result);
            }
            // Both the winning and the skipped path return Unit, so the caller cannot tell from
            // the result whether a resume happened.
            return Unit;
        }

        /**
         * Styles the action button passed as the call argument and wires its click to the function
         * held in p1. p0 must be a Context because it supplies the label string.
         */
        @JvmStatic
        fun styleButton(self: AwS379S0200000_14_I1, p1: Any?): Any {
            val na = p1 as ActionButton2/* val */;
                            // -2 is the Android WRAP_CONTENT value, so the button's width follows
                            // its text and padding rather than a fixed size. The button must
                            // already have layout params, since they are read here, not created.
                            na.getLayoutParams().width = -2;
                            // Padding is 35 dp left and right and 9 dp top and bottom. Each value
                            // is converted to pixels and rounded to a whole number, because
                            // setPadding takes integer pixels.
                            na.setPadding(DimenUtils.roundToInt(DpConverter.dpToPx(35)), DimenUtils.roundToInt(DpConverter.dpToPx(9)), DimenUtils.roundToInt(DpConverter.dpToPx(35)), DimenUtils.roundToInt(DpConverter.dpToPx(9)));
                            // The label is looked up through the Context in p0 each time this
                            // runs, so it comes from that context's current resources.
                            na.setText((self.p0 as Context).getString(2131836891));
                            na.setButtonVariant(1);
                            na.setButtonSize(2);
                            // p1 must hold a Function0. It is handed to a new
                            // FunctionClickListener built with tag 130, which becomes the button's
                            // click listener.
                            ViewUtils.setClickListener(na, FunctionClickListener(self.p1 as Function0<*>, 130));
            return Unit;
        }
    }

    /**
     * For tag 106 the two values are stored swapped. Tag 106 puts the fragment in p0 and the
     * adapter in p1, while any other tag, such as 105, keeps the adapter in p0. The subtraction is
     * nonzero exactly when the tag differs from 106.
     */
    constructor(p0: MediaAdapter, p1: AutoPickPreviewFragment, tag: Int) : this(
        tag = tag,
        first = if (106 - tag != 0) p0 else p1,
        second = if (106 - tag != 0) p1 else p0
    ) 

    /**
     * Same tag-driven choice at 4. Tag 4 stores the BooleanRef in p0 and the edit model in p1, and
     * every other tag stores them in parameter order.
     */
    constructor(p0: VideoPublishEditModel, p1: BooleanRef, tag: Int) : this(
        tag = tag,
        first = if (4 - tag != 0) p0 else p1,
        second = if (4 - tag != 0) p1 else p0
    ) 

    /**
     * Inverted compared with the two constructors above: only tag 145 keeps parameter order, with
     * the scene in p0. Any other tag puts the upload controller in p0 and the scene in p1.
     */
    constructor(p0: SocialCreationMediaPickerScene, p1: SocialAlbumUploadController, tag: Int) : this(
        tag = tag,
        first = if (145 - tag != 0) p1 else p0,
        second = if (145 - tag != 0) p0 else p1
    ) 

    /**
     * From here on, most constructors store their parameters in order, the first in p0 and the
     * second in p1, whatever the tag. The tag is kept unchanged for the bodies to use.
     */
    constructor(p0: HostActivity, p1: AwemeBinder, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: HostActivity, p1: PhotoModeBoostedFeedbackResponse, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * p1 is a nullable Int, so a null value reaches the p1 slot unchanged and is cast back as
     * nullable by any body that reads it.
     */
    constructor(p0: HostActivity, p1: Int?, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: HostActivity, p1: Function0<*>, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: AssemClass, p1: BulletinPageCreatorBottomAssem, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * Stored in reverse of parameter order regardless of tag: the array goes into p0 and the
     * IntRef into p1. A body reading this pair must cast p0 to an array.
     */
    constructor(p0: IntRef, p1: Array<Any?>, tag: Int) : this(
        tag = tag,
        first = p1,
        second = p0
    ) 

    /**
     * Both slots hold an ObjectRef, so their order is the only thing telling a body which
     * reference is which. Swapping the arguments at a call site would not fail any cast.
     */
    constructor(p0: ObjectRef, p1: ObjectRef, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ObjectRef, p1: PreloadComponent, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * Reversed like the IntRef constructor: the ObjectRef lands in p0 and the BooleanRef in p1.
     */
    constructor(p0: BooleanRef, p1: ObjectRef, tag: Int) : this(
        tag = tag,
        first = p1,
        second = p0
    ) 

    /**
     * Parameter order again, so the BooleanRef stays in p0, unlike in the constructor just above.
     * A body shared by both would see different types in the same slot.
     */
    constructor(p0: BooleanRef, p1: AiTemplateEditPage, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: PopupContext, p1: MediaSession, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: PopupContext, p1: CopyrightDialogState, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: PopupContext, p1: User, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ActionButton2, p1: RevealStoryGuideFragment, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ActionButton2, p1: SelectableItem, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * This ListPresenterHost pair and the GridPresenterHost pair below both store the presenter
     * host in p0 and the Drawable in p1.
     */
    constructor(p0: ListPresenterHost, p1: Drawable, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: GridPresenterHost, p1: Drawable, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * Reversed: the flag holder goes into p0 and the dialog host into p1.
     */
    constructor(p0: DialogHost3, p1: PendingFlagHolder, tag: Int) : this(
        tag = tag,
        first = p1,
        second = p0
    ) 

    constructor(p0: ItemsHolder, p1: List<*>, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ViewClickHolder, p1: ItemsHolder, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ViewHost, p1: AvatarView2, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: CellHost, p1: ToggleState, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * This is the pair that addDialogAction builds with tag 96. It passes the handler and params
     * read from its own slots back in the same order.
     */
    constructor(p0: FaceDetectResultHandler, p1: AlbumCommonParams, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ObserverRegistry, p1: CoroutineJob, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: CelebrationTemplateApply, p1: Function0<*>, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: SlotState, p1: SlotAction, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ChannelOwner, p1: ChannelInfo, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * The ScreenTask pair and the ScreenCallback pair below both keep the CancellableContinuation3
     * in p1, so a body resuming it can read the same slot for either.
     */
    constructor(p0: ScreenTask, p1: CancellableContinuation3, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ScreenCallback, p1: CancellableContinuation3, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ComponentFactoryH, p1: NLETrackSlot, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ThemeState, p1: View, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: CommentDescWidget, p1: TextExtraStruct, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ValueAnimator, p1: AnimatorCallbackAdapter, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: Activity, p1: AutoPickPreviewFragment, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: Activity, p1: Map<*,*>, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: Activity, p1: Function0<*>, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: Application, p1: AppLifecycle, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: Context, p1: MutableState, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: Context, p1: IntRef, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: Context, p1: CancellableContinuation2, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: Context, p1: StoryArchiveV2ListAssem, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * A Context with a Function0, in parameter order, matches the slot types that styleButton
     * casts: Context in p0 and Function0 in p1.
     */
    constructor(p0: Context, p1: Function0<*>, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: Context, p1: AwS524S0100000_21_I1, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: Uri, p1: Closeable3, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ViewGroup, p1: Icon, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * Reversed: the Function1 goes into p0 and the FrameLayout into p1.
     */
    constructor(p0: FrameLayout, p1: Function1<*,*>, tag: Int) : this(
        tag = tag,
        first = p1,
        second = p0
    ) 

    /**
     * Reversed: the list goes into p0 and the TextView into p1.
     */
    constructor(p0: TextView, p1: List<*>, tag: Int) : this(
        tag = tag,
        first = p1,
        second = p0
    ) 

    constructor(p0: Fragment, p1: AssemClass, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: LifecycleOwner, p1: MusicPanelComponent3, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: MutableLiveData<*>, p1: CapturingObserver, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: AiCoachSheetFragment, p1: AwS517S0100000_14_I1, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: AiCoachNpcWidget, p1: AiCoachViewModel, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: SmartImageView, p1: EnhancedBrandLogo, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: TuxIconDrawable, p1: Drawable, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: TuxIconView, p1: IconHost, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: CreativeModel, p1: NLETemplateModel, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: AlbumEventTrackingConfig, p1: HostActivity, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: AwemeDraft, p1: Activity, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: VideoReviewStatusVM, p1: VideoItemParams, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: VideoItemParams, p1: TextExtraStruct, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: BasicStickerPanelAssem, p1: AssemClass, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: EncourageLoginPopupManager, p1: HostActivity, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * Reversed: the optional components go into p0 and the record scene into p1. This is the last
     * constructor here whose slot order differs from its parameter order.
     */
    constructor(p0: ExteriorVideoRecordScene, p1: OptionalComponents, tag: Int) : this(
        tag = tag,
        first = p1,
        second = p0
    ) 

    constructor(p0: LiveRecordingsSelectMediaList, p1: LiveRecordingsState, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: ChooseMediaSelectMediaList, p1: ChooseFragmentBase, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: MvChoosePhotoScene, p1: AutoPickPreviewFragment, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: MvChoosePhotoScene, p1: ChooseMediaViewModel, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: MvChoosePhotoScene, p1: Function1<*,*>, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: MaterialSelectPagingScene, p1: PagingHost, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: VideoImageMixedController, p1: ControllerHost, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: AutoDismissPermissionDialog, p1: Lifecycle, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * Unlike the SocialCreationMediaPickerScene constructor, this one ignores the tag when
     * ordering. The scene is always in p0 and the upload controller in p1.
     */
    constructor(p0: SocialMediaPickerPageScene, p1: SocialAlbumUploadController, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: SocMediaResource, p1: BasicMediaEngine, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    constructor(p0: SocMediaResource, p1: PurePreviewMediaEngine, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 

    /**
     * Like most constructors here, this one stores the fragment in p0 and the media group in p1
     * and keeps the tag unchanged.
     */
    constructor(p0: RecordControlFragment, p1: MediaGroup, tag: Int) : this(
        tag = tag,
        first = p0,
        second = p1
    ) 
}
