/*
 * Routes a view click to one of eleven handlers chosen by the kind fixed at construction, and each
 * handler gets the listener and reads its host. Each constructor pairs one host type with a Long
 * handed to ClickListener: StoryEditScene gets 2500 for flags 1 and 2 and 600 otherwise,
 * QuickPublishEntry gets 500, and VideoPublishContainerScene gets 1000. Handlers cast host without
 * checking, so kind and host type must agree: kind 0 needs VideoPublishContainerScene, kinds 1 to
 * 8 need StoryEditScene, and kinds 9 and 10 need QuickPublishEntry; a mismatch throws
 * ClassCastException. Kinds 1 to 8 wrap their work in MethodIDManager enter and exit calls.
 */
package app.ui

import Y.AObjectS86S0000000_23_I1
import Y.AObjectS88S0100000_23_I1
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS588S0100000_23_I1

class PublishClickListener : ClickListener {

    val kind: Int
    /**
     * Every constructor sets this, and each handler casts it to the one type its kind expects.
     */
    var host: Any? = null

    constructor(scene: StoryEditScene, flag: Int) : super(
        when (flag) {
            1 -> 2500L
            2 -> 2500L
            else -> 600L
        }
    ) {
        kind = flag
        host = scene
    }

    constructor(entry: QuickPublishEntry, kind: Int) : super(500L) {
        this.kind = kind
        host = entry
    }

    constructor(scene: VideoPublishContainerScene, kind: Int) : super(1000L) {
        this.kind = kind
        host = scene
    }

    override fun onClick(v: View) {
        // Kinds outside 0 to 10 fall back to ClickListener's own onClick.
        when (kind) {
            0 -> publishAvatarChange(this, v)
            1 -> onVideoEditClick(this, v)
            2 -> onBackClick(this, v)
            3 -> onPublishClick(this, v)
            4 -> onMessageClick(this, v)
            5 -> onShareClick(this, v)
            6 -> onQuickPublishClick(this, v)
            7 -> onSecondaryActionClick(this, v)
            8 -> onNextPageClick(this, v)
            9 -> onCancelClick(this, v)
            10 -> onDismissClick(this, v)
            else -> super.onClick(v)
        }
    }


    companion object {

        fun publishAvatarChange(self: PublishClickListener, v: View) {
            val scene = self.host as VideoPublishContainerScene
            val editModel = scene.editModel
            val creativeModel = editModel.creativeModel
            val fromAvatarChange = creativeModel.changeAvatarModel.isFromChangeAvatar
            val notDraft = !creativeModel.draftInfoModel.isDraft
            // The avatar update runs only for a non-draft model that came from a change-avatar
            // flow; every other case goes straight to prepareForPublish.
            if (fromAvatarChange && notDraft) {
                val activity = scene.requireActivity()
                val scope = scene.lifecycleScope
                val loading = LoadingDialogController(activity, scope, editModel)
                val proceed = AObjectS88S0100000_23_I1(scene, 4)
                val fallback = AObjectS86S0000000_23_I1(1)
                // Loading is shown before the branch. The path that skips the task hides it itself
                // before invoking proceed, and the launched tasks are given the loading
                // controller.
                loading.showLoading(true)

                val avatar = editModel.creativeModel.changeAvatarModel
                if (avatar.isFromSocialAvatar) {
                    val info = avatar.socialAvatarUpdateInfoStruct
                    // needUpdate is compared with true, so a null value takes the else branch,
                    // just as false does.
                    if (info.needUpdate == true) {
                        CoroutineLauncher.launch(
                            scope, null, null,
                            SocialAvatarTask(loading, info, proceed, fallback, null), 3
                        )
                    } else {
                        loading.showLoading(false)
                        proceed.invoke()
                    }
                } else {
                    // Ai-avatar models send style "2", and all other non-social models send "1".
                    val style = if (avatar.isFromAiVatar) "2" else "1"
                    // AiAvatarTask takes fallback before proceed, the reverse of the order in the
                    // SocialAvatarTask call, so keep these positions when editing either call.
                    CoroutineLauncher.launch(
                        scope, null, null,
                        AiAvatarTask(loading, style, fallback, proceed, null), 3
                    )
                }
            } else {
                scene.prepareForPublish()
            }
        }

        fun onVideoEditClick(self: PublishClickListener, v: View) {
            // The flag from enterMethod decides whether exitMethod runs, so every exit from a
            // traced handler must check it before leaving.
            val traced = MethodIDManager.enterMethod(72034)
            val scene = self.host as StoryEditScene
            // This tag is the same one onNextPageClick passes when the model is not publicly
            // visible.
            scene.onNextClick("video_edit_page")
            if (traced) {
                MethodIDManager.exitMethod()
            }
        }

        fun onBackClick(self: PublishClickListener, v: View) {
            val traced = MethodIDManager.enterMethod(72034)
            val scene = self.host as StoryEditScene
            EditNavigator.navigate(scene.previewApi(), false, 3)
            if (traced) {
                MethodIDManager.exitMethod()
            }
        }

        fun onPublishClick(self: PublishClickListener, v: View) {
            val traced = MethodIDManager.enterMethod(72034)
            val publishService = ServiceLocator.instance().publishService
            val scene = self.host as StoryEditScene
            val editModel = scene.editModel
            // Nothing below runs unless setPrivate returns true; on false the handler only closes
            // its trace.
            val allowed = publishService.setPrivate(editModel, true)
            if (allowed) {
                publishService.observeResult(
                    self.host as StoryEditScene,
                    AwS588S0100000_23_I1(self.host as StoryEditScene, 16)
                )

                val previewApi = scene.previewApi()
                // onPublishStart is called only when the preview is an EditPreviewApi; other
                // preview types go straight on to the clone.
                if (previewApi is EditPreviewApi) {
                    val p = previewApi as? EditPreviewApi
                    p?.onPublishStart()
                }
                // The clone goes to submitPublish, while the scene's own model is used for
                // hasInfoStickers and for tracking.
                val copyModel = scene.editModel.clone()
                // The cast needs captionData's current value to be a CaptionRequestHolder; a null
                // or different value throws here, before anything is submitted.
                val captionPayload = scene.previewApi().captionData().value as CaptionRequestHolder

                publishService.submitPublish(
                    captionPayload,
                    copyModel,
                    scene.editModel.hasInfoStickers()
                )
                EditModelTracker.track(scene.editModel)
            }
            if (traced) {
                MethodIDManager.exitMethod()
            }
        }

        fun onMessageClick(self: PublishClickListener, v: View) {
            val traced = MethodIDManager.enterMethod(72034)
            val scene = self.host as StoryEditScene
            // The delegate at index 11 of StoryEditScene.delegates yields a PrefetchHost or null.
            // When it is null the panel step is skipped and sharing still goes ahead.
            val host = scene.messageHostDelegate.getValue(scene, StoryEditScene.delegates[11]) as PrefetchHost?
            host?.showPanel(true, "story_edit_page_message_panel", null)

            var result = AwS526S0100000_23_I1(scene, 475)
            ExperimentManager.instance.shareService().share(
                scene.mView.context,
                "",
                true,
                scene.editModel,
                "story_edit_page",
                false,
                result
            )

            val params = EventParamsFactory.create(
                (self.host as StoryEditScene).editModel
            )
            // The event carries the params built from the model plus the page name under
            // message_button_show_way.
            params.put("message_button_show_way", "story_edit_page")
            EventReporter.report("story_edit_page_send_message_button_click", params.params)
            if (traced) {
                MethodIDManager.exitMethod()
            }
        }

        fun onShareClick(self: PublishClickListener, v: View) {
            val traced = MethodIDManager.enterMethod(72034)
            val scene = self.host as StoryEditScene
            // This is the same host lookup and panel call as in onMessageClick.
            val host = scene.messageHostDelegate.getValue(scene, StoryEditScene.delegates[11]) as PrefetchHost?
            host?.showPanel(true, "story_edit_page_message_panel", null)

            val first = AwS557S0100000_23_I1(scene, 342)
            val second = AwS557S0100000_23_I1(scene, 344)
            ExperimentManager.instance.shareHandler().share(
                scene.mView,
                scene.editModel,
                first,
                second
            )

            val params = EventParamsFactory.create(
                (self.host as StoryEditScene).editModel
            )
            val featureFlag = FeatureFlagN.isFeatureFlagNOn()
            if (featureFlag) {
                val isSubCreator = SubCreatorFlag.isSubCreator()
                // Only an exact true counts as a sub-creator, so false and null both report 0. The
                // key is added only when FeatureFlagN is on.
                val flag = if (isSubCreator != true) 0 else 1
                params.putFlag(flag, "if_key_sub_creator")
            }
            EventReporter.report("story_edit_page_share_button_click", params.params)
            if (traced) {
                MethodIDManager.exitMethod()
            }
        }

        fun onQuickPublishClick(self: PublishClickListener, v: View) {
            val traced = MethodIDManager.enterMethod(72034)
            val scene = self.host as StoryEditScene
            // The scene is prepared and the preview flushed, in that order, before the callback
            // runs.
            scene.beforeQuickPublish()
            scene.previewApi().flush()
            scene.logger()?.log("start quick Publish")

            val data = scene.detailData
            // The double-bang requires detailData to hold a quickPublishCallback; if it is null,
            // this throws after the preparing steps above have already run.
            data.quickPublishCallback!!.invoke()
            if (traced) {
                MethodIDManager.exitMethod()
            }
        }

        fun onSecondaryActionClick(self: PublishClickListener, v: View) {
            val traced = MethodIDManager.enterMethod(72034)
            val scene = self.host as StoryEditScene
            val data = scene.detailData
            // The same requirement applies to secondaryCallback, but no preparing steps run first.
            data.secondaryCallback!!.invoke()
            if (traced) {
                MethodIDManager.exitMethod()
            }
        }

        fun onNextPageClick(self: PublishClickListener, v: View) {
            val traced = MethodIDManager.enterMethod(72034)
            MusicCapsuleTracker.trackFlag(1024)
            val scene = self.host as StoryEditScene

            // A true result blocks the click. The handler then closes its trace and returns before
            // any draft is saved.
            val blocked = scene.showTextImageFailToast(true)
            if (blocked) {
                if (traced) {
                    MethodIDManager.exitMethod()
                }
                return
            }

            // The draft save runs before the draft-creation log and before the navigation below.
            DraftSaveRequester.save(
                ServiceLocator.instance().draftStore(),
                scene.editModel,
                scene.editModel.creationId,
                1,
                null,
                24
            )

            if (ContentSourceUtils.isDraftCreation(scene.editModel)) {
                val id = scene.editModel.creationId
                Logger.log(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("click to next page creationId = ").append(id)))
            }

            val publicVisible = ServiceLocator.instance().publishService.isPublicVisible(scene.editModel)
            // Public visibility picks the tag: edit_quick_publish when visible, video_edit_page
            // otherwise.
            if (publicVisible) {
                scene.onNextClick("edit_quick_publish")
            } else {
                scene.onNextClick("video_edit_page")
            }
            if (traced) {
                MethodIDManager.exitMethod()
            }
        }

        fun onCancelClick(self: PublishClickListener, v: View) {
            // Kinds 9 and 10 are the only kinds built with QuickPublishEntry. They just run its
            // callback and are not traced.
            val e = self.host as QuickPublishEntry
            e.cancelCallback.invoke()
        }

        fun onDismissClick(self: PublishClickListener, v: View) {
            val e = self.host as QuickPublishEntry
            e.dismissCallback.invoke()
        }
    }

}
