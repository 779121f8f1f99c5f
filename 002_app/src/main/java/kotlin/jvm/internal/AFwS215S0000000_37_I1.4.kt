/*
 * Holds lambda bodies as static functions that take an optional instance i, which no body here
 * reads, and an untyped argument o, which each body casts to the type it expects, so a wrong
 * argument fails at the first cast. Most bodies do one of four things: set fields on a mutable
 * builder or config and return Unit, return a new state from a copyDefault call with one value
 * replaced, read out one field, or check that a service is present. A few chain to other lambdas
 * fetched by index: applyOptions392 stores one from getArr, and buildAppearance424 fetches three,
 * runs them on fresh builders and copies what they set into the appearance. The bodies that look
 * up a service run inside try and route any throwable through rethrow, so every failure reaches
 * the caller as thrown.
 */
package kotlin.jvm.internal

import android.widget.RelativeLayout
import app.ui.AbilityProvider
import app.AccountServices
import app.AppearanceBuilder
import app.AppearanceDefaults
import app.AssemConfig
import app.CommentAbility
import app.ui.CommentTracker
import app.CompressConfig
import app.CompressHelper
import app.ConsumableEvent
import app.ui.DefaultMode
import app.EventMapBuilder
import app.FeedOptions
import app.FileUtils
import app.ui.FlagConfig
import app.GuidePopup
import app.ui.IconBehavior
import app.ui.InputAreaBuilder
import app.InputPanelState
import app.KeyboardState
import app.KotlinClasses
import app.LambdaBase
import app.ListPageState
import app.LoadStatus
import app.LoadingState
import app.MetricsRecorder
import app.ui.MissingServiceException
import app.OptionsHolder
import app.PageParams
import app.PageScene
import app.PageServices
import app.ui.PanelData
import app.PanelFlags
import app.ParamBuilder
import app.ui.PostButtonBuilder
import app.ui.PrefetchEventParams
import app.StateDumper
import app.StatusUpdate
import app.StringBuilderUtils
import app.TaggedState
import app.TipsBadge
import app.TitleBarBuilder
import app.UserService
import app.VisibilityState
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.comment.audio.ui.recorder.CommentAudioRecordAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentKeyboardMultiPanelAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.RefactorKeyboardPanelV2
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.feed.model.AwemePlayFunModel
import com.ss.android.ugc.aweme.im.bot.impl.api.BotCreateResponse
import com.ss.android.ugc.aweme.im.bot.impl.api.BotDeleteResponse
import com.ss.android.ugc.tools.data.GuideAppearance
import com.ss.android.ugc.tools.data.InputAreaAppearance
import com.ss.android.ugc.tools.data.PostButtonAppearance
import com.ss.android.ugc.tools.data.RawIcon
import com.ss.android.ugc.tools.data.TitleBarAppearance
import online.lihon.tiktok.R

// One part of a long class: the bodies of lambdas that are selected by index.
// Used here, declared in other parts:
//   fun getArr(i: Int): AFwS215S0000000_37_I1  (companion)
//   override fun invoke(o: Any?): Any?
//   private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException  (companion)
open class AFwS215S0000000_37_I1 : LambdaBase(), Function1<Any?, Any?> {

    companion object {
        /**
         * Identity body: returns its argument as given, null included, with no cast, so it accepts
         * a value of any type.
         */
        @JvmStatic
        fun passThrough389(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return o
        }

        /**
         * Returns null rather than Unit when o offers a CommentAbility, and throws
         * MissingServiceException naming that class when it does not. The cast is inside try, so a
         * ClassCastException from a non-AbilityProvider argument passes through the same catch as
         * the missing-ability case. requireCommentAbility40, 41, 42 and 43 repeat this body
         * exactly.
         */
        @JvmStatic
        fun requireCommentAbility39(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            try {
                if ((o as AbilityProvider).findAbility(CommentAbility::class.java) == null) {
                    throw MissingServiceException(CommentAbility::class.java)
                }
                return null
            } catch (undeclared: Throwable) {
                // rethrows any throwable unchanged
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        /**
         * Puts a mark under the key "lcp_start_time_ms" on the given recorder. The call is a side
         * effect only, and the result is Unit.
         */
        @JvmStatic
        fun recordLcpStart390(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            (o as MetricsRecorder).mark("lcp_start_time_ms")
            return Unit
        }

        /**
         * Sets the options' enabled flag to true and returns Unit. This body reads nothing from
         * the options first.
         */
        @JvmStatic
        fun enableOptions391(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            (o as FeedOptions).enabled = true
            return Unit
        }

        /**
         * Stores a block without running it. Each call fetches the instance for index 391 from
         * getArr, the same number that enableOptions391 carries, and assigns it to optionsBlock.
         */
        @JvmStatic
        fun applyOptions392(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            (o as OptionsHolder).optionsBlock = getArr(391)
            return Unit
        }

        /**
         * Returns only statusCode, boxed as Any, and drops the rest of the response.
         * botCreateStatus394 does the same for a create response.
         */
        @JvmStatic
        fun botDeleteStatus393(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return (o as BotDeleteResponse).statusCode
        }

        @JvmStatic
        fun botCreateStatus394(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return (o as BotCreateResponse).statusCode
        }

        /**
         * Returns a new KeyboardState copied from o with PanelFlags(true, true) in the
         * twenty-seventh value slot. Every other argument is filler, and the trailing -536870913
         * and 3 are the same as in disablePanelFlags411 and 414, which differ only by passing
         * PanelFlags(false, false).
         */
        @JvmStatic
        fun enablePanelFlags395(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, null, null, null, false, false, null, false, false, false, false, false, PanelFlags(true, true),
                null, false, null, null, -536870913, 3)
        }

        /**
         * Passes no replacement value, only filler, so the trailing -32769 is all that sets this
         * call apart from the other KeyboardState copies here. resetFlag413 is the same call.
         */
        @JvmStatic
        fun resetFlag396(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, null, null, null, false, false, null, false, false, false, false, false, null, null, false, null,
                null, -32769, 3)
        }

        /**
         * Same call as enablePanelFlags395: the copy carries PanelFlags(true, true).
         */
        @JvmStatic
        fun enablePanelFlags397(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, null, null, null, false, false, null, false, false, false, false, false, PanelFlags(true, true),
                null, false, null, null, -536870913, 3)
        }

        /**
         * Sends one "comment_reply_toast_show" event if the state holds panel data with a comment,
         * and does nothing if either is null. It reads the state without changing it and always
         * returns Unit.
         */
        @JvmStatic
        fun trackReplyToastShow398(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val panelData: PanelData? = (o as KeyboardState).panelData
            if (panelData != null) {
                val comment = panelData.comment
                if (comment != null) {
                    val awemeId = comment.awemeId
                    val cid = comment.cid
                    val params = EventMapBuilder()
                    params.put("group_id", awemeId)
                    // The same cid fills both reply_comment_id and direct_replied_comment_id, so
                    // the two fields always carry equal values in this event.
                    params.put("reply_comment_id", cid)
                    params.put("direct_replied_comment_id", cid)
                    // author_id is the current user's id from the account service, not a field of
                    // the comment. The cast expects userService() to return a UserService.
                    params.put("author_id", (AccountServices.userService() as UserService).curUserId)
                    CommentTracker.sendEvent(params, "comment_reply_toast_show")
                }
            }
            return Unit
        }

        /**
         * Copies the state with a fresh ConsumableEvent(true) in the sixteenth value slot and the
         * trailing -65537. emitFlagEvent400 puts the same kind of event in the tenth slot with
         * -1025.
         */
        @JvmStatic
        fun emitFlagEvent399(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, ConsumableEvent(true), null, null, false, false, null, false, false, false, false, false,
                null, null, false, null, null, -65537, 3)
        }

        /**
         * Returns a copy of the visibility state with true as its first value and false filler for
         * the next two; 6 is the trailing argument.
         */
        @JvmStatic
        fun copyVisibility4(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return VisibilityState.copyDefault(o as VisibilityState, true, false, false, 6)
        }

        /**
         * Same check as requireCommentAbility39: null on success, a throw otherwise.
         */
        @JvmStatic
        fun requireCommentAbility40(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            try {
                if ((o as AbilityProvider).findAbility(CommentAbility::class.java) == null) {
                    throw MissingServiceException(CommentAbility::class.java)
                }
                return null
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        /**
         * Each call creates a new ConsumableEvent(true) in the tenth slot, so repeated calls never
         * share one event object.
         */
        @JvmStatic
        fun emitFlagEvent400(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, ConsumableEvent(true), null,
                null, null, false, false, null, null, null, false, false, null, false, false, false, false, false, null,
                null, false, null, null, -1025, 3)
        }

        /**
         * Fills an assem config with RefactorKeyboardPanelV2 as the class to build, R.id.mqz as
         * its container and DefaultMode. The configure bodies differ only in class and container
         * id.
         */
        @JvmStatic
        fun configureKeyboardPanelV2_401(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val config = o as AssemConfig
            config.assemClass = KotlinClasses.of(RefactorKeyboardPanelV2::class.java)
            config.containerId = R.id.mqz
            config.mode = DefaultMode.INSTANCE
            return Unit
        }

        /**
         * Same shape, with PortraitInputKeyboard in container R.id.lf4.
         */
        @JvmStatic
        fun configurePortraitKeyboard402(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val config = o as AssemConfig
            config.assemClass = KotlinClasses.of(PortraitInputKeyboard::class.java)
            config.containerId = R.id.lf4
            config.mode = DefaultMode.INSTANCE
            return Unit
        }

        /**
         * Sets CommentKeyboardMultiPanelAssem in R.id.pfb. configureMultiPanel408 sets exactly the
         * same, so indices 403 and 408 produce identical configs.
         */
        @JvmStatic
        fun configureMultiPanel403(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val config = o as AssemConfig
            config.assemClass = KotlinClasses.of(CommentKeyboardMultiPanelAssem::class.java)
            config.containerId = R.id.pfb
            config.mode = DefaultMode.INSTANCE
            return Unit
        }

        /**
         * Each selectPanel body puts a fresh ConsumableEvent holding an Int in the twenty-first
         * slot, with the trailing -8388609. Only the Int changes: 3 here, 4 in 405, 2 in 406, 0 in
         * 407 and 1 in 410.
         */
        @JvmStatic
        fun selectPanel404(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, null, null, null, false, false, ConsumableEvent(3), false, false, false, false, false, null, null,
                false, null, null, -8388609, 3)
        }

        /**
         * Carries 4. Apart from that value it is the same call as selectPanel404.
         */
        @JvmStatic
        fun selectPanel405(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, null, null, null, false, false, ConsumableEvent(4), false, false, false, false, false, null, null,
                false, null, null, -8388609, 3)
        }

        /**
         * Carries 2, with the same slot and trailing values as the other selectPanel bodies.
         */
        @JvmStatic
        fun selectPanel406(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, null, null, null, false, false, ConsumableEvent(2), false, false, false, false, false, null, null,
                false, null, null, -8388609, 3)
        }

        /**
         * Carries 0, the lowest of the five values these bodies use.
         */
        @JvmStatic
        fun selectPanel407(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, null, null, null, false, false, ConsumableEvent(0), false, false, false, false, false, null, null,
                false, null, null, -8388609, 3)
        }

        /**
         * Identical to configureMultiPanel403, so either index configures the multi-panel assem
         * the same way.
         */
        @JvmStatic
        fun configureMultiPanel408(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val config = o as AssemConfig
            config.assemClass = KotlinClasses.of(CommentKeyboardMultiPanelAssem::class.java)
            config.containerId = R.id.pfb
            config.mode = DefaultMode.INSTANCE
            return Unit
        }

        /**
         * Ignores its argument and returns Unit. noOp430 through noOp437 are the same, unlike
         * passThrough389, which hands back its input.
         */
        @JvmStatic
        fun noOp409(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return Unit
        }

        /**
         * Repeats the CommentAbility check: null on success, and any throwable, including a failed
         * cast, is passed through rethrow.
         */
        @JvmStatic
        fun requireCommentAbility41(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            try {
                if ((o as AbilityProvider).findAbility(CommentAbility::class.java) == null) {
                    throw MissingServiceException(CommentAbility::class.java)
                }
                return null
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        /**
         * Carries 1, the one value the other selectPanel bodies leave out, so the five together
         * cover 0 through 4.
         */
        @JvmStatic
        fun selectPanel410(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, null, null, null, false, false, ConsumableEvent(1), false, false, false, false, false, null, null,
                false, null, null, -8388609, 3)
        }

        /**
         * Puts PanelFlags(false, false) in the slot where enablePanelFlags395 puts
         * PanelFlags(true, true), with the same trailing pair. disablePanelFlags414 is identical.
         */
        @JvmStatic
        fun disablePanelFlags411(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, null, null, null, false, false, null, false, false, false, false, false, PanelFlags(false, false),
                null, false, null, null, -536870913, 3)
        }

        /**
         * Configures CommentAudioRecordAssem in R.id.voice_record_panel_container with
         * DefaultMode, in the same way as the keyboard configs.
         */
        @JvmStatic
        fun configureAudioRecorder412(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val config = o as AssemConfig
            config.assemClass = KotlinClasses.of(CommentAudioRecordAssem::class.java)
            config.containerId = R.id.voice_record_panel_container
            config.mode = DefaultMode.INSTANCE
            return Unit
        }

        /**
         * Same as resetFlag396: no replacement values, only the trailing -32769 and 3.
         */
        @JvmStatic
        fun resetFlag413(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, null, null, null, false, false, null, false, false, false, false, false, null, null, false, null,
                null, -32769, 3)
        }

        /**
         * Same as disablePanelFlags411: both panel flags false in the copy.
         */
        @JvmStatic
        fun disablePanelFlags414(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return KeyboardState.copyDefault(o as KeyboardState, null, false, 0, 0, null, false, false, false, null, null, null, null, null, false,
                false, null, null, null, false, false, null, false, false, false, false, false, PanelFlags(false, false),
                null, false, null, null, -536870913, 3)
        }

        // Whether the files this image model (and its video, if any) needs are present.
        @JvmStatic
        fun isImageReady415(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val model = o as CommentImageModel
            val compressedStatus = model.compressedStatus
            var ready = true
            // The image check needs compressedStatus 2 and an existing file. A local, non-remote,
            // uncompressed image is checked at its local path; anything else must be compressed
            // with compressedFilePath present. So an uncompressed remote image always fails here.
            if (compressedStatus == 2 && (if (!model.isCompressed && CompressHelper.isLocalImage(model) && !CompressHelper.isRemoteImage(model))
                    FileUtils.exists(CompressHelper.getLocalPath(model)) else model.isCompressed && FileUtils.exists(model.compressedFilePath))) {
                // Non-video models stop here with ready still true; videos must also have a usable
                // video file.
                if (CompressHelper.isVideo(model)) {
                    val compressedVideoStatus = model.compressedVideoStatus
                    // Status 4 needs compressedVideoPath to exist. Status 5 needs the
                    // useOriginalVideo setting to be true and videoPath to exist. Any other status
                    // means not ready. For example, status 5 with the original file present but
                    // the setting false gives false.
                    if (compressedVideoStatus != 4) {
                        if (compressedVideoStatus == 5) {
                            val videoPath = model.videoPath
                            if (!(CompressConfig.useOriginalVideo.value as Boolean) || !FileUtils.exists(videoPath)) {
                                ready = false
                            }
                        } else {
                            ready = false
                        }
                    } else if (!FileUtils.exists(model.compressedVideoPath)) {
                        ready = false
                    }
                }
            } else {
                // Failing the image check makes the video status irrelevant, and the result is
                // false.
                ready = false
            }
            // The result is returned as a Boolean boxed in Any, so callers must cast it back.
            return ready
        }

        @JvmStatic
        fun clearBottomMargin416(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            // The nullable cast turns a null argument into a no-op, while a non-null value of any
            // other type still throws.
            val params = o as RelativeLayout.LayoutParams?
            if (params != null) {
                params.bottomMargin = 0
            }
            return Unit
        }

        @JvmStatic
        fun createTipsBadge417(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            // Returns null instead of a badge when the model has no tips, so the caller receives
            // either a TipsBadge or null.
            val tips = (o as AwemePlayFunModel).tips
            if (tips != null) {
                return TipsBadge(tips)
            }
            return null
        }

        @JvmStatic
        fun addSceneParam418(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val builder = o as ParamBuilder
            // PageScene.value is converted with toLong before it is stored under SCENE, so the
            // parameter always holds a Long.
            builder.withParam(PageParams.SCENE, PageScene.value.toLong())
            return Unit
        }

        @JvmStatic
        fun requestingStatus419(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            // Ignores its argument. Each call builds a new StatusUpdate around a fresh event
            // pairing IS_REQUESTING with null; hiddenStatus420 does the same with HIDE.
            val event = ConsumableEvent(Pair(LoadStatus.IS_REQUESTING, null))
            return StatusUpdate(event)
        }

        /**
         * Another copy of the CommentAbility check, with the same null result and the same rethrow
         * path.
         */
        @JvmStatic
        fun requireCommentAbility42(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            try {
                if ((o as AbilityProvider).findAbility(CommentAbility::class.java) == null) {
                    throw MissingServiceException(CommentAbility::class.java)
                }
                return null
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        @JvmStatic
        fun hiddenStatus420(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val event = ConsumableEvent(Pair(LoadStatus.HIDE, null))
            return StatusUpdate(event)
        }

        /**
         * Sets COLLAPSE as the start action, CLOSE_ICON as the end action and a light/dark raw
         * icon pair. buildAppearance424 uses the same pair for its guide.
         */
        @JvmStatic
        fun configureTitleBar421(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val builder = o as TitleBarBuilder
            builder.startAction = IconBehavior.COLLAPSE
            builder.endAction = IconBehavior.CLOSE_ICON
            builder.icon = RawIcon(R.raw.icon_bitmap_ai_imagine_light_fill, R.raw.icon_bitmap_ai_imagine_dark_fill)
            return Unit
        }

        /**
         * Turns the input area off; buildAppearance424 copies this enabled value into its
         * InputAreaAppearance.
         */
        @JvmStatic
        fun disableInputArea422(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            (o as InputAreaBuilder).enabled = false
            return Unit
        }

        /**
         * Sets the post button's icon resource, which buildAppearance424 reads back into
         * PostButtonAppearance.
         */
        @JvmStatic
        fun setPostButtonIcon423(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            (o as PostButtonBuilder).iconRes = R.raw.icon_bubble_ellipsis_right
            return Unit
        }

        @JvmStatic
        fun buildAppearance424(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val builder = o as AppearanceBuilder
            val title = AppearanceDefaults.titleRes()
            // Indices 421, 422 and 423 match the numbers of configureTitleBar421,
            // disableInputArea422 and setPostButtonIcon423, whose casts fit the builders they are
            // invoked on here.
            val titleBarBlock = getArr(421)
            val titleBar = TitleBarBuilder(title)
            // The block must run before the next line reads the builder; reading first would copy
            // whatever values the builder started with.
            titleBarBlock.invoke(titleBar)
            // The title is passed from the local value, not read back from the builder, so the
            // block cannot change it.
            builder.titleBar = TitleBarAppearance(title, titleBar.icon, titleBar.startAction, titleBar.endAction)
            val inputAreaBlock = getArr(422)
            val inputArea = InputAreaBuilder()
            inputAreaBlock.invoke(inputArea)
            // Only enabled is taken from the input-area builder; the second value is always null.
            builder.inputArea = InputAreaAppearance(inputArea.enabled, null)
            // postText is kept in a local so that the same value feeds the builder and the
            // appearance, where the text, like the title, is not read back.
            val postText: Int = 2131838168
            val postButtonBlock = getArr(423)
            val postButton = PostButtonBuilder(postText)
            postButtonBlock.invoke(postButton)
            builder.postButton = PostButtonAppearance(postText, postButton.iconRes)
            val icon = RawIcon(R.raw.icon_bitmap_ai_imagine_light_fill, R.raw.icon_bitmap_ai_imagine_dark_fill)
            val hidden = false
            // The guide gets two more literal ints, the same icon pair as the title bar, and false
            // for both trailing flags through the single local hidden.
            builder.guide = GuideAppearance(2131838157, 2131838177, icon, hidden, hidden)
            return Unit
        }

        /**
         * Switches off both primary and secondary and returns Unit, without reading their previous
         * values.
         */
        @JvmStatic
        fun disableFlags425(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val config = o as FlagConfig
            config.primaryEnabled = false
            config.secondaryEnabled = false
            return Unit
        }

        /**
         * Ignores its argument, passes GuidePopup's class to PopupManager.LIZJ and discards any
         * result.
         */
        @JvmStatic
        fun dismissGuidePopup426(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            PopupManager.LIZJ(GuidePopup::class.java)
            return Unit
        }

        /**
         * Each markLoading body puts a fresh LoadingState into one slot of a ListPageState copy,
         * with its own trailing number. Here it is the seventh slot with 383.
         */
        @JvmStatic
        fun markLoading427(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return ListPageState.copyDefault(o as ListPageState, null, null, null, null, null, null, LoadingState(), null, 383)
        }

        /**
         * The first slot gets the LoadingState here, with trailing 510.
         */
        @JvmStatic
        fun markLoading428(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return ListPageState.copyDefault(o as ListPageState, LoadingState(), null, null, null, null, null, null, null, 510)
        }

        /**
         * The second slot gets the LoadingState here, with trailing 509. The three bodies differ
         * only in slot and number.
         */
        @JvmStatic
        fun markLoading429(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return ListPageState.copyDefault(o as ListPageState, null, LoadingState(), null, null, null, null, null, null, 509)
        }

        /**
         * The last copy of the CommentAbility check; it behaves exactly like
         * requireCommentAbility39.
         */
        @JvmStatic
        fun requireCommentAbility43(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            try {
                if ((o as AbilityProvider).findAbility(CommentAbility::class.java) == null) {
                    throw MissingServiceException(CommentAbility::class.java)
                }
                return null
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        @JvmStatic
        fun noOp430(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun noOp431(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun noOp432(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun noOp433(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun noOp434(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun noOp435(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun noOp436(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun noOp437(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return Unit
        }

        /**
         * Builds the tag, then " State:", then the output of describe with a new StateDumper. For
         * example, tag "Feed" and description "x" give "Feed State:x", with no space after the
         * colon. The value that release returns is the result.
         */
        @JvmStatic
        fun describeState438(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val state = o as TaggedState
            return StringBuilderUtils.release(StringBuilderUtils.obtain().append(state.tag).append(" State:").append(state.describe(StateDumper())))
        }

        /**
         * Adds two fixed string params to the same builder, CREATE_SOURCE "iabCreate" and
         * LOAD_TYPE "lazy_load", and returns Unit.
         */
        @JvmStatic
        fun addLazyLoadParams439(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            val builder = o as ParamBuilder
            builder.withParam(PrefetchEventParams.CREATE_SOURCE, "iabCreate")
            builder.withParam(PrefetchEventParams.LOAD_TYPE, "lazy_load")
            return Unit
        }

        /**
         * Copies the input panel state with a fresh ConsumableEvent(true) in the fourth slot and
         * the trailing 119. The nulls and zeros around it are filler.
         */
        @JvmStatic
        fun emitInputEvent44(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            return InputPanelState.copyDefault(o as InputPanelState, null, null, null, ConsumableEvent(true), 0, null, 0, 119)
        }

        /**
         * Looks up PageServices on the provider and returns its dataStore. getRepository441,
         * getTracker442, getNavigator443 and getSettings444 differ only in the field returned, so
         * each call repeats the findAbility lookup.
         */
        @JvmStatic
        fun getDataStore440(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            try {
                val service = (o as AbilityProvider).findAbility(PageServices::class.java)
                if (service == null) {
                    throw MissingServiceException(PageServices::class.java)
                }
                // The cast runs after the null check, so it fails only for a non-null service of
                // some other class.
                return (service as PageServices).dataStore
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        /**
         * Returns the repository of the PageServices found. A missing service throws
         * MissingServiceException instead of returning null.
         */
        @JvmStatic
        fun getRepository441(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            try {
                val service = (o as AbilityProvider).findAbility(PageServices::class.java)
                if (service == null) {
                    throw MissingServiceException(PageServices::class.java)
                }
                return (service as PageServices).repository
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        /**
         * Returns the tracker, with the same lookup and the same rethrow path as getDataStore440.
         */
        @JvmStatic
        fun getTracker442(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            try {
                val service = (o as AbilityProvider).findAbility(PageServices::class.java)
                if (service == null) {
                    throw MissingServiceException(PageServices::class.java)
                }
                return (service as PageServices).tracker
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        /**
         * Returns the navigator. Any throwable from the cast, the lookup or the field read passes
         * through rethrow.
         */
        @JvmStatic
        fun getNavigator443(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            try {
                val service = (o as AbilityProvider).findAbility(PageServices::class.java)
                if (service == null) {
                    throw MissingServiceException(PageServices::class.java)
                }
                return (service as PageServices).navigator
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }

        /**
         * Returns the settings, the last of the five PageServices accessors.
         */
        @JvmStatic
        fun getSettings444(i: AFwS215S0000000_37_I1?, o: Any?): Any? {
            try {
                val service = (o as AbilityProvider).findAbility(PageServices::class.java)
                if (service == null) {
                    throw MissingServiceException(PageServices::class.java)
                }
                return (service as PageServices).settings
            } catch (undeclared: Throwable) {
                throw rethrow<RuntimeException>(undeclared)
            }
        }
    }
}
