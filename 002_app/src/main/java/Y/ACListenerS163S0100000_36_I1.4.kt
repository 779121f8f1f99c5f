/*
 * A single View.OnClickListener type serves many unrelated tap targets. Each instance stores an
 * integer selector and a target object, and onClick uses the selector to pick a static handler in
 * the companion. Each handler casts targetObject to the concrete type its selector expects, so the
 * selector and target must be paired correctly when the listener is built; a mismatch only fails
 * with a cast exception when the view is tapped. Handlers mostly forward the tap to a fragment's
 * view model callbacks, switch preview or editing state on publish-preview scenes, log analytics
 * through PublishEventFactory or EventTracker2, or navigate. Instances share no state of their
 * own; everything a handler changes lives in the target object.
 */
package Y

import android.view.KeyEvent
import android.view.View
import app.ui.BottomSheetDialog2
import app.ui.CheckedHolder
import app.ui.ClickGuard
import app.ui.ClickHost
import app.ui.ClickOwner
import app.ui.ContextProvider3
import app.ui.EventTracker2
import app.ui.FragmentNavigator
import app.ui.FullPagePreviewFragment
import app.ui.HashTagStickerView
import app.ui.ImageSelectionHost
import app.ui.IntroRouteA
import app.ui.IntroRouteB
import app.ui.NavigationSceneFinder
import app.ui.PreviewCallbacks
import app.ui.PreviewFragment
import app.ui.PublishEventFactory
import app.ui.SwipeDragView
import app.ui.TextStickerEditCallbacks
import app.ui.TextStickerEditCallbacks2
import app.ui.TextStickerEditFragment
import app.ui.TextStickerEditFragment2
import app.ui.TextStickerStyleCallbacks
import app.ui.TextStickerStyleFragment
import app.ui.ToastHelper10
import app.ui.UserInfoCardCallbacks
import app.ui.UserInfoCardFragment
import app.ui.ViewUtils
import app.ui.ViewVisibility3
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.sheet.sheet.TuxSheetTablets
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishPreviewViewPagerScene
import com.ss.android.ugc.aweme.texttoimage.intro.TextToImageIntroFragment
import kotlin.jvm.internal.AwS601S0100000_36_I1

// Click handlers that route each view's tap to its target scene or fragment.
class ACListenerS163S0100000_36_I1 : View.OnClickListener {
    /**
     * Selector fixed at construction. onClick dispatches on it, and a value with no matching
     * branch makes a tap do nothing.
     */
    @JvmField
    val id: Int

    /**
     * The object every handler casts and acts on. It is public and mutable, so reassigning it
     * changes what later taps act on. Its runtime type must match what the handler for id expects;
     * a null target makes the handler's non-null cast fail.
     */
    @JvmField
    var targetObject: Any?

    constructor(owner: ClickOwner, id: Int) {
        // Overload for ClickOwner targets. Whatever the id, the stored target is the owner itself.
        this.id = id
        if (268 - id != 0) {
            targetObject = owner
        } else {
            targetObject = owner
        }
    }

    /**
     * Untyped overload: any target is accepted here, so type agreement with id is checked only
     * when a handler casts it.
     */
    constructor(targetObject: Any?, id: Int) {
        this.id = id
        this.targetObject = targetObject
    }

    /**
     * Overload for ClickHost targets. The id alone decides which handler runs, and the host
     * becomes the target.
     */
    constructor(ignored: Int, host: ClickHost, id: Int) {
        this.id = id
        targetObject = host
    }

    /**
     * Every id from 7 to 9 and from 61 to 99 has a branch; any other id ignores the tap. Handlers
     * take the listener, not the target, so they can re-read targetObject at tap time.
     */
    override fun onClick(v: View) {
        when (id) {
            7 -> onClick7(this, v)
            8 -> onClick8(this, v)
            9 -> onClick9(this, v)
            61 -> onClick61(this, v)
            62 -> onClick62(this, v)
            63 -> onClick63(this, v)
            64 -> onClick64(this, v)
            65 -> onClick65(this, v)
            66 -> onClick66(this, v)
            67 -> onClick67(this, v)
            68 -> onClick68(this, v)
            69 -> onClick69(this, v)
            70 -> onClick70(this, v)
            71 -> onClick71(this, v)
            72 -> onClick72(this, v)
            73 -> onClick73(this, v)
            74 -> onClick74(this, v)
            75 -> onClick75(this, v)
            76 -> onClick76(this, v)
            77 -> onClick77(this, v)
            78 -> onClick78(this, v)
            79 -> onClick79(this, v)
            80 -> onClick80(this, v)
            81 -> onClick81(this, v)
            82 -> onClick82(this, v)
            83 -> onClick83(this, v)
            84 -> onClick84(this, v)
            85 -> onClick85(this, v)
            86 -> onClick86(this, v)
            87 -> onClick87(this, v)
            88 -> onClick88(this, v)
            89 -> onClick89(this, v)
            90 -> onClick90(this, v)
            91 -> onClick91(this, v)
            92 -> onClick92(this, v)
            93 -> onClick93(this, v)
            94 -> onClick94(this, v)
            95 -> onClick95(this, v)
            96 -> onClick96(this, v)
            97 -> onClick97(this, v)
            98 -> onClick98(this, v)
            99 -> onClick99(this, v)
        }
    }

    companion object {
        /**
         * Moves input focus to the content text field inside the target view's hashtag editor.
         */
        @JvmStatic
        fun onClick8(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as HashTagStickerView
                it.requestFocusOn(it.hashTagEditor.contentEditText)
            }
        }

        @JvmStatic
        fun onClick9(listener: ACListenerS163S0100000_36_I1, view: View) {
            // Closes the tablet-style sheet the listener was built for.
            listener.targetObject.let { (it as TuxSheetTablets).dismiss() }
        }

        @JvmStatic
        fun onClick81(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as ImagePublishFullPagePreviewScene
                // Acts only while the scene is previewing. It records "preview_full_page" as the
                // tab the preview was entered from, then fires onShow, so onShow can read that
                // value. If the creative or post page model is null, the record is skipped but
                // onShow still runs.
                if (it.isPreviewing) {
                    it.publishModel.creativeModel?.postPageModel?.previewEnterFromTab = "preview_full_page"
                    it.onShow?.invoke()
                }
            }
        }

        @JvmStatic
        fun onClick82(listener: ACListenerS163S0100000_36_I1, it: View) {
            // Closes the user info card through its view model, the same call onClick78 makes.
            listener.targetObject.let { ((it as UserInfoCardFragment).viewModel() as UserInfoCardCallbacks).onClose() }
        }

        @JvmStatic
        fun onClick83(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as ImagePublishPreviewScene
                // Opens the edit scene at the pager's current page, as onClick70 does. The !!
                // makes a tap throw if viewPager is null at that moment.
                it.navigateToEditScene(it.viewPager!!.currentItem)
            }
        }

        @JvmStatic
        fun onClick84(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as VideoPublishContainerScene
                // Collapses the expanded title module, clears its text focus, scrolls the text
                // back to the top and zeroes scrollOffset. Each step re-reads expandedTitleModule,
                // and when it is null every step is skipped.
                it.imageAlbumController.expandedTitleModule?.collapse()
                it.imageAlbumController.expandedTitleModule?.let { module ->
                    module.titleEditText.clearFocus()
                    module.titleEditText.scrollY = 0
                }
                it.imageAlbumController.expandedTitleModule?.scrollOffset = 0
            }
        }

        @JvmStatic
        fun onClick85(listener: ACListenerS163S0100000_36_I1, view: View) {
            listener.targetObject.let {
                it as SwipeDragView
                // State 1 toggles expansion, states 2 and 3 reset a forward drag, and any other
                // state ignores the tap.
                when (it.state) {
                    1 -> {
                        // The tap continues only when ClickGuard reports isDoubleClick as true for
                        // this view. It also stops while the controller is locked.
                        if (!ClickGuard().isDoubleClick(view)) return
                        if ((listener.targetObject as SwipeDragView).controller.isLocked()) return

                        // An expanded view moves to state 13 and calls controller.expand;
                        // otherwise it moves to state 2 and calls collapse. In both cases
                        // invalidate runs after the state update and before the controller call.
                        if ((listener.targetObject as SwipeDragView).isExpanded) {
                            (listener.targetObject as SwipeDragView).updateState(13)
                            (listener.targetObject as SwipeDragView).invalidate()
                            (listener.targetObject as SwipeDragView).controller.expand()
                        } else {
                            (listener.targetObject as SwipeDragView).updateState(2)
                            (listener.targetObject as SwipeDragView).invalidate()
                            (listener.targetObject as SwipeDragView).controller.collapse()
                        }
                    }
                    3, 2 -> {
                        // Only when canDragForward is set: moves to state 4, then resets the
                        // controller.
                        if (it.canDragForward) {
                            it.updateState(4)
                            (listener.targetObject as SwipeDragView).controller.reset()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onClick86(listener: ACListenerS163S0100000_36_I1, view: View) {
            listener.targetObject.let {
                it as ImageSelectionHost
                // Two limits are checked in order, and each shows a toast and returns. The first
                // compares maxSelectableCount plus the selection size against 100; the second
                // compares the selection size alone against 10. For example, 3 selected with
                // maxSelectableCount 95 gives 98, which passes both checks, while 12 selected with
                // maxSelectableCount 90 gives 102 and stops at the first.
                if (it.maxSelectableCount + it.selectedList.size >= 100) {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(2131830585)
                    builder.isTuxToastLegacy(true)
                    ToastHelper10.showToast(view, 3083, builder)
                    return
                }

                if ((listener.targetObject as ImageSelectionHost).selectedList.size >= 10) {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(2131830584)
                    builder.isTuxToastLegacy(true)
                    ToastHelper10.showToast(view, 3083, builder)
                    return
                }

                (listener.targetObject as ImageSelectionHost).onPickerOpen?.open()
                (listener.targetObject as ImageSelectionHost).onClearRequest?.clear()

                // After the picker-open and clear callbacks (each skipped when null), posts a
                // runnable built from this listener with selector 94 onto the content view, to run
                // 500 ms later. Passing the listener lets that runnable reach the same target.
                HandlerHook.viewPostDelay(
                    (listener.targetObject as ImageSelectionHost).contentView,
                    ARunnableS132S0100000_36_I1(listener, 94),
                    500L
                )
            }
        }

        @JvmStatic
        fun onClick89(listener: ACListenerS163S0100000_36_I1, it: View) {
            // Starts text editing through the fragment's view model.
            listener.targetObject.let { ((it as TextStickerEditFragment2).viewModel() as TextStickerEditCallbacks2).onTextEdit() }
        }

        @JvmStatic
        fun onClick88(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                // The delete callback fires only when ContextProvider3 finds a context for the
                // fragment; otherwise the tap is ignored.
                if (ContextProvider3.findContext(it as TextStickerEditFragment2) != null) {
                    ((listener.targetObject as TextStickerEditFragment2).viewModel() as TextStickerEditCallbacks2).onDeleteClick()
                }
            }
        }

        @JvmStatic
        fun onClick87(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as TextStickerEditFragment2
                (it.viewModel() as TextStickerEditCallbacks2).onConfirm()
                // After the view model confirms, dims the feed view to 0.6 alpha if it exists,
                // then collapses the title.
                it.feedView?.let { feedView -> ViewUtils.setAlpha(feedView, 0.6f) }
                it.collapseTitle()
            }
        }

        @JvmStatic
        fun onClick90(listener: ACListenerS163S0100000_36_I1, view: View) {
            // Requests close with the source "input_box"; onClick91 sends "screen" instead, so the
            // callback can tell the two taps apart.
            listener.targetObject.let { ((it as TextStickerEditFragment2).viewModel() as TextStickerEditCallbacks2).onCloseRequest("input_box") }
        }

        @JvmStatic
        fun onClick91(listener: ACListenerS163S0100000_36_I1, view: View) {
            // Same close request as onClick90, tagged with the source "screen".
            listener.targetObject.let { ((it as TextStickerEditFragment2).viewModel() as TextStickerEditCallbacks2).onCloseRequest("screen") }
        }

        @JvmStatic
        fun onClick92(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as TextStickerEditFragment2
                // 0 and 8 match View.VISIBLE and View.GONE. The status view is first made visible
                // and then asked to hide, and the placeholder is removed before the view model
                // hears onHide.
                it.statusView?.let { statusView -> ViewUtils.setVisibility(0, statusView) }
                it.statusView?.hide()
                it.placeholderView?.let { placeholderView -> ViewUtils.setVisibility(8, placeholderView) }
                (it.viewModel() as TextStickerEditCallbacks2).onHide()
            }
        }

        @JvmStatic
        fun onClick61(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as VEVideoPublishPreviewScene
                // Hides the video preview and clears isPreviewEnabled; onClick62 is the reverse.
                it.hidePreview()
                it.isPreviewEnabled = false
            }
        }

        @JvmStatic
        fun onClick62(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as VEVideoPublishPreviewScene
                it.showPreview()
                // Logs the toggle with true after showing the preview and before the flag is set.
                PublishEventFactory.logPreviewToggle(it.publishModel, it.pageTag, "preview_video", true)
                it.isPreviewEnabled = true
            }
        }

        @JvmStatic
        fun onClick63(listener: ACListenerS163S0100000_36_I1, it: View) {
            // Hides the image preview.
            listener.targetObject.let { (it as ImagePublishPreviewScene).setPreviewShown(false) }
        }

        @JvmStatic
        fun onClick64(listener: ACListenerS163S0100000_36_I1, it: View) {
            // Leaves full-screen mode on the video preview scene.
            listener.targetObject.let { (it as VEVideoPublishPreviewScene).setFullScreen(false) }
        }

        @JvmStatic
        fun onClick65(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                // Logs the "preview_feed" toggle with true, with a null sourceTag sent as an empty
                // string, then leaves editing mode. onClick68 does the mirror image in the
                // opposite order.
                PublishEventFactory.logPreviewToggle(
                    (listener.targetObject as ImagePublishPreviewScene).publishModel,
                    (listener.targetObject as ImagePublishPreviewScene).sourceTag ?: "",
                    "preview_feed",
                    true
                )
                (listener.targetObject as ImagePublishPreviewScene).setEditingMode(false)
            }
        }

        @JvmStatic
        fun onClick66(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as ImagePublishPreviewScene
                // When not editing, the scene is marked as asked to exit, and a full-page preview
                // scene is pushed, starting at the pager's current page. When editing, tab 1 of
                // the preview listener is selected instead. The analytics event below is logged
                // either way.
                if (!it.isEditing) {
                    it.isSceneExitRequested = true

                    // If no navigation scene is found, nothing is pushed, but isSceneExitRequested
                    // is already set.
                    NavigationSceneFinder.getNavigationScene(it)?.LLLLLZIL(
                        ImagePublishFullPagePreviewScene(
                            (listener.targetObject as ImagePublishPreviewScene).publishModel,
                            (listener.targetObject as ImagePublishPreviewScene).previewListener,
                            (listener.targetObject as ImagePublishPreviewScene).imageList,
                            (listener.targetObject as ImagePublishPreviewScene).coverPath,
                            (listener.targetObject as ImagePublishPreviewScene).viewPager!!.currentItem,
                            (listener.targetObject as ImagePublishPreviewScene).tagsList,
                            (listener.targetObject as ImagePublishPreviewScene).onShow,
                            (listener.targetObject as ImagePublishPreviewScene).sourceTag,
                            if ((listener.targetObject as ImagePublishPreviewScene).isEditing) null else (listener.targetObject as ImagePublishPreviewScene).musicPlayer,
                            AwS601S0100000_36_I1(listener.targetObject as ImagePublishPreviewScene, 22),
                            false
                        ), null)
                } else {
                    it.previewListener?.selectTab(1)
                }
                val publishModel = (listener.targetObject as ImagePublishPreviewScene).publishModel
                val textExtraFlag = (listener.targetObject as ImagePublishPreviewScene).optionFlags
                val params = PublishEventFactory.buildParams(publishModel, "video_post_page")
                // Title length minus optionFlags, with a null title counting as 0. For example, a
                // 30-character title with optionFlags 8 logs 22 as title_without_hashtag_length;
                // the result is negative whenever optionFlags exceeds the title length.
                val length = (publishModel.title?.length ?: 0) - textExtraFlag
                params.appendParam("enter_method", "tap_text")
                params.appendInt(length, "title_without_hashtag_length")
                EventTracker2.logEvent("enter_preview_graphic_detail", params.params)
            }
        }

        @JvmStatic
        fun onClick67(listener: ACListenerS163S0100000_36_I1, it: View) {
            // Hides the preview tab on the video preview scene.
            listener.targetObject.let { (it as VEVideoPublishPreviewScene).hidePreviewTab() }
        }

        @JvmStatic
        fun onClick68(listener: ACListenerS163S0100000_36_I1, view: View) {
            listener.targetObject.let {
                (listener.targetObject as ImagePublishPreviewScene).setEditingMode(true)
                // Enters editing mode first, then logs the "preview_feed" toggle with false.
                PublishEventFactory.logPreviewToggle(
                    (listener.targetObject as ImagePublishPreviewScene).publishModel,
                    (listener.targetObject as ImagePublishPreviewScene).sourceTag ?: "",
                    "preview_feed",
                    false
                )
            }
        }

        @JvmStatic
        fun onClick69(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as ImagePublishPreviewScene
                // Records "preview_feed" as the entry tab before onShow runs, then marks the scene
                // as dismissing.
                it.publishModel.creativeModel?.postPageModel?.previewEnterFromTab = "preview_feed"
                it.onShow?.invoke()
                (listener.targetObject as ImagePublishPreviewScene).isDismissing = true
            }
        }

        @JvmStatic
        fun onClick70(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as ImagePublishPreviewScene
                // Same action as onClick83: opens the edit scene at the current page and requires
                // a non-null pager.
                it.navigateToEditScene(it.viewPager!!.currentItem)
            }
        }

        @JvmStatic
        fun onClick71(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as PreviewFragment
                (it.viewModel() as PreviewCallbacks).callback()
            }
        }

        @JvmStatic
        fun onClick72(listener: ACListenerS163S0100000_36_I1, it: View) {
            // Selects tab 0; onClick73 selects tab 1 on the same listener.
            listener.targetObject.let { (it as ImagePublishPreviewViewPagerScene).previewListener.selectTab(0) }
        }

        @JvmStatic
        fun onClick73(listener: ACListenerS163S0100000_36_I1, view: View) {
            listener.targetObject.let { (it as ImagePublishPreviewViewPagerScene).previewListener.selectTab(1) }
        }

        @JvmStatic
        fun onClick74(listener: ACListenerS163S0100000_36_I1, it: View) {
            listener.targetObject.let {
                it as FullPagePreviewFragment

                // Logs the exit first, while closeIcon's visibility can still be read as its last
                // argument. It then runs mDismiss and sends a back key-down to the activity before
                // choosing how to remove the preview.
                PublishEventFactory.logPreviewExit(
                    (listener.targetObject as FullPagePreviewFragment).publishModel,
                    (listener.targetObject as FullPagePreviewFragment).pageTag ?: "",
                    (listener.targetObject as FullPagePreviewFragment).enterMethod,
                    "preview_full_page",
                    (listener.targetObject as FullPagePreviewFragment).closeIcon.visibility == View.VISIBLE)

                (listener.targetObject as FullPagePreviewFragment).mDismiss.invoke()
                (listener.targetObject as FullPagePreviewFragment).requireActivity().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

                (listener.targetObject as FullPagePreviewFragment).previewListener.let { previewListener ->
                    if (previewListener == null) {
                        (listener.targetObject as FullPagePreviewFragment).mParentScene?.also { fragment ->
                            NavigationSceneFinder.getNavigationScene(it)?.remove(fragment)
                        }
                    } else {
                        // With a preview listener, dismissal goes through it. Without one, the
                        // parent scene, if non-null, is removed from the navigation scene found
                        // for this fragment.
                        previewListener.dismiss()
                    }
                }
            }
        }

        @JvmStatic
        fun onClick75(listener: ACListenerS163S0100000_36_I1, v: View) {
            listener.targetObject.let {
                it as FullPagePreviewFragment

                // Logs the toggle with false, hides the tapped view, shows the back icon and
                // title, and reports true to mModelChanged. The preview listener is shown only
                // while mFlags is GONE.
                PublishEventFactory.logPreviewToggle(
                    (listener.targetObject as FullPagePreviewFragment).publishModel,
                    (listener.targetObject as FullPagePreviewFragment).pageTag ?: "",
                    "preview_full_page",
                    false)

                ViewVisibility3.hide(v)

                ViewVisibility3.show(it.backIcon)
                ViewVisibility3.show(it.titleView)

                it.mModelChanged?.invoke(true)

                if (it.mFlags.visibility == View.GONE) {
                    it.previewListener?.let { previewListener -> previewListener.show() }
                }
            }
        }

        @JvmStatic
        fun onClick76(listener: ACListenerS163S0100000_36_I1, v: View) {
            listener.targetObject.let {
                it as FullPagePreviewFragment

                // Opposite of onClick75: logs true, hides the tapped view, shows the close icon,
                // conceals the title, reports false, and hides the preview listener
                // unconditionally.
                PublishEventFactory.logPreviewToggle(
                    it.publishModel,
                    it.pageTag ?: "",
                    "preview_full_page",
                    true)

                ViewVisibility3.hide(v)

                ViewVisibility3.show(it.closeIcon)
                ViewVisibility3.conceal(it.titleView)

                it.mModelChanged?.invoke(false)

                it.previewListener?.hide()
            }
        }

        @JvmStatic
        fun onClick77(listener: ACListenerS163S0100000_36_I1, view: View) {
            // Selects through the card's view model, the same call onClick80 makes.
            listener.targetObject.let { ((it as UserInfoCardFragment).viewModel() as UserInfoCardCallbacks).onSelect() }
        }

        @JvmStatic
        fun onClick78(listener: ACListenerS163S0100000_36_I1, view: View) {
            // Closes through the card's view model, identical to onClick82.
            listener.targetObject.let { ((it as UserInfoCardFragment).viewModel() as UserInfoCardCallbacks).onClose() }
        }

        @JvmStatic
        fun onClick79(listener: ACListenerS163S0100000_36_I1, view: View) {
            // Dismisses the full-page preview, then hides the tapped view itself.
            listener.targetObject.let {
                (it as ImagePublishFullPagePreviewScene).dismissPreview()
                ViewVisibility3.hide(view)
            }
        }

        @JvmStatic
        fun onClick80(listener: ACListenerS163S0100000_36_I1, it: View) {
            // Same selection callback as onClick77.
            listener.targetObject.let { ((it as UserInfoCardFragment).viewModel() as UserInfoCardCallbacks).onSelect() }
        }

        @JvmStatic
        fun onClick7(listener: ACListenerS163S0100000_36_I1, view: View) {
            // Flips the holder's checkbox to the opposite of its current checked state.
            listener.targetObject.let { (it as CheckedHolder).checkBox.isChecked = !(it as CheckedHolder).checkBox.isChecked }
        }

        @JvmStatic
        fun onClick93(listener: ACListenerS163S0100000_36_I1, view: View) {
            val pageId = TuxSheet._pnsPageId

            // Casts directly rather than inside let, and navigates the intro fragment to
            // IntroRouteB; onClick94 and onClick95 go to IntroRouteA.
            FragmentNavigator.navigate(
                listener.targetObject as TextToImageIntroFragment,
                IntroRouteB
            )
        }

        @JvmStatic
        fun onClick94(listener: ACListenerS163S0100000_36_I1, view: View) {
            val pageId = TuxSheet._pnsPageId

            // Navigates the intro fragment to IntroRouteA, as onClick95 does.
            FragmentNavigator.navigate(
                listener.targetObject as TextToImageIntroFragment,
                IntroRouteA
            )
        }

        @JvmStatic
        fun onClick95(listener: ACListenerS163S0100000_36_I1, view: View) {
            val pageId = TuxSheet._pnsPageId

            // Same route as onClick94.
            FragmentNavigator.navigate(
                listener.targetObject as TextToImageIntroFragment,
                IntroRouteA
            )
        }

        @JvmStatic
        fun onClick96(listener: ACListenerS163S0100000_36_I1, v: View) {
            listener.targetObject.let {
                it as TextStickerStyleFragment

                (it.viewModel() as TextStickerStyleCallbacks).onApply()
            }
        }

        @JvmStatic
        fun onClick97(listener: ACListenerS163S0100000_36_I1, view: View) {
            // Reports visibility true to the edit fragment's view model.
            listener.targetObject.let { ((it as TextStickerEditFragment).viewModel() as TextStickerEditCallbacks).onVisibilityChange(true) }
        }

        @JvmStatic
        fun onClick98(listener: ACListenerS163S0100000_36_I1, view: View) {
            listener.targetObject.let {
                it as TextStickerEditFragment

                (it.viewModel() as TextStickerEditCallbacks).onDone(Unit)
            }
        }

        @JvmStatic
        fun onClick99(listener: ACListenerS163S0100000_36_I1, view: View) {
            // Invokes the dialog's dismiss callback if one is set; otherwise the tap does nothing.
            listener.targetObject.let { (it as BottomSheetDialog2).dismissCallback?.invoke() }
        }
    }
}
