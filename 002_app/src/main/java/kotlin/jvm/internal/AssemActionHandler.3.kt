/*
 * Holds the bodies of many two-argument callbacks as static companion methods, each taking the
 * handler, a receiver argument and a value argument. Each method casts the handler's shared target
 * field to the one component type it expects and reacts to the value. The callbacks cover touch
 * tracking on a group cell, constraint anchoring of a text view, invite-link panel visibility,
 * seeding auto-cut media lists, header text, the image-picker permission flow, load-state
 * handling, page show and pause, and an analytics event. Every method reads target, so target must
 * already hold the matching component type when the callback runs. Most return Unit; the touch
 * handler returns a Boolean and the header builder returns the rendered text or null.
 */
package kotlin.jvm.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityAttachedChecker
import app.AlertDialogBuilder
import app.AlertDialogPresenter
import app.AutoCutCacheData
import app.ui.AutoCutComponent
import app.ui.BleLogLevel
import app.ui.BleLogger
import app.BooleanHolder
import app.ui.ChatHeaderState
import app.CollectionUtils
import app.ConstraintLayoutParams
import app.CoroutineLauncher
import app.ui.DarkModeChecker
import app.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.EditAutoCutComponent
import app.ui.EditAutoCutDataComponent
import app.ui.ElementState
import app.EmptyEntries
import app.EnterParamsHelper
import app.ErrorResult
import app.EventReporter
import app.GeneratingState
import app.GenerationSelectionState
import app.GroupCellState
import app.HostActivity
import app.IdleState
import app.ui.ImagineStudioTracker
import app.LambdaBase
import app.LinkLoadingState
import app.LoadFailedResult
import app.LoadModelAction
import app.PageListUtils
import app.PageType
import app.ui.ParamBuilder
import app.ui.PermissionUtils
import app.ResultState
import app.RetryListener
import app.RetryState
import app.StatusModel
import app.StatusView
import app.StringBuilderUtils
import app.TextSpanRenderer
import app.ui.UnknownStateException
import app.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.smartmovie.jni.Meta
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.publicgroup.view.GroupAssemCell
import com.ss.android.ugc.aweme.share.invitelink.InviteLinkContainerAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseFragment
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseViewModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioPageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageAssem
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.FriendsIDInfo
import kotlin.jvm.functions.Function2

// Part of the invoke dispatch for this lambda-style handler: each helper below holds
// the body of one action, taking the handler, the receiver and the argument.
open class AssemActionHandler : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * The component every helper acts on; each helper casts it unchecked, so a null or a different
     * type makes that helper throw at call time.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Returns whether the touch is consumed: false when the cell's state has touch disabled,
         * true while a press is in progress, false once the finger lifts.
         */
        @JvmStatic
        fun onGroupCellTouch(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            val event = o1 as MotionEvent
            if (!(((i1.target as GroupAssemCell).groupViewModel.getCurrentState() as GroupCellState).touchEnabled)) {
                return false
            }
            val actionMasked = event.actionMasked
            var z = true
            // Action 0 is MotionEvent.ACTION_DOWN, which sets pressed and keeps z true so the
            // event is consumed; any action other than down or up also returns true and leaves
            // pressed unchanged.
            if (actionMasked == 0) {
                val l0 = i1.target as GroupAssemCell
                l0.pressed = true
                // The cell's root view must be a direct child of a RecyclerView; otherwise the
                // down is not consumed, and pressed stays true.
                val parent: ViewParent? = l0.rootView.parent
                if (parent !is RecyclerView) {
                    return false
                }
                val view: RecyclerView? = parent
                if (view == null) {
                    return false
                }
                // findContainingViewHolder yields null when the root view is not inside the
                // recycler, and the down is then not consumed.
                val holder = view.findContainingViewHolder((i1.target as GroupAssemCell).rootView)
                    ?: return false
                val model: AssemViewModel = (i1.target as GroupAssemCell).groupViewModel
                // touchEnabled is read again from the current state before the ClickAction
                // carrying the holder is set on the view model.
                if ((model.getCurrentState() as GroupCellState).touchEnabled) {
                    model.setState(ClickAction(holder, 15))
                }
            } else if (actionMasked == 1) {
                val l0 = i1.target as GroupAssemCell
                z = false
                l0.pressed = false
            }
            return z
        }

        @JvmStatic
        fun updateTextAnchor(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            // The value must be a Boolean: true anchors the text view's end to the start of one
            // view id, false to the start of another.
            val booleanValue = o1 as Boolean
            val layoutParams: ViewGroup.LayoutParams? = (i1.target as TuxTextView).layoutParams
            // Only ConstraintLayoutParams are edited; any other params type leaves the view
            // untouched.
            if (layoutParams is ConstraintLayoutParams) {
                val ck: ConstraintLayoutParams? = layoutParams
                if (ck != null) {
                    val l0 = i1.target as TuxTextView
                    if (booleanValue) {
                        ck.endToStart = online.lihon.tiktok.R.id.gjp
                    } else {
                        ck.endToStart = online.lihon.tiktok.R.id.jmw
                    }
                    // The edited params are handed back to the view through applyLayoutParams so
                    // the new anchor is applied.
                    ViewUtils.applyLayoutParams(l0, ck)
                }
            }
            return Unit
        }

        @JvmStatic
        fun markAiMattingSlot(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            // Only ever sets the holder to true, never back to false, so after running over
            // several slots it is true if any slot had AI matting.
            if ((o1 as NLETrackSlot).aiMatting != null) {
                (i1.target as BooleanHolder).element = true
            }
            return Unit
        }

        @JvmStatic
        fun onInviteLinkState(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            // Three cases: while loading, all three panels are hidden; on ErrorResult, the main
            // and share panels are shown and the copy panel is hidden; any other state shows the
            // main and copy panels and hides the share panel.
            if (o1 is LinkLoadingState) {
                ViewUtils.hideView((i1.target as InviteLinkContainerAssem).panel)
                val value = (i1.target as InviteLinkContainerAssem).sharePanelLazy.value as View?
                if (value != null) {
                    ActivityAttachedChecker.hide(value)
                }
                ActivityAttachedChecker.hide((i1.target as InviteLinkContainerAssem).copyPanelLazy.value as View?)
            } else if (o1 is ErrorResult) {
                ViewUtils.showView((i1.target as InviteLinkContainerAssem).panel)
                val l0 = i1.target as InviteLinkContainerAssem
                // In the error case the share panel is cast to StatusView, so its lazy value must
                // be a StatusView here.
                val value = l0.sharePanelLazy.value as StatusView?
                if (value != null) {
                    ActivityAttachedChecker.show(value)
                    // The status model gets type 2, an icon drawable built against the panel's
                    // context, a size of 130 by 96 dp converted to pixels, title and description
                    // resources, and an action bound to the container.
                    val nrv = StatusModel()
                    val a = DrawableBuilder()
                    a.iconRes = online.lihon.tiktok.R.drawable.ns
                    val drawable: Drawable? = a.build(value.context)
                    nrv.type = 2
                    nrv.drawable = drawable
                    val i2 = DimenUtils.toPx(DpConverter.dp(130))
                    val i3 = DimenUtils.toPx(DpConverter.dp(96))
                    nrv.width = i2
                    nrv.height = i3
                    nrv.titleRes = 2131829789
                    nrv.descRes = 2131829787
                    nrv.action = ChooseMediaLambda(l0, 456)
                    value.setStatus(nrv)
                }
                ActivityAttachedChecker.hide((i1.target as InviteLinkContainerAssem).copyPanelLazy.value as View?)
            } else {
                // The success case hides the share panel and shows the copy panel.
                ViewUtils.showView((i1.target as InviteLinkContainerAssem).panel)
                val value = (i1.target as InviteLinkContainerAssem).sharePanelLazy.value as View?
                if (value != null) {
                    ActivityAttachedChecker.hide(value)
                }
                ActivityAttachedChecker.show((i1.target as InviteLinkContainerAssem).copyPanelLazy.value as View?)
            }
            return Unit
        }

        @JvmStatic
        fun updateInviteLinkPanel(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            // Toggles only the main panel: hidden while loading, shown for every other value,
            // errors included.
            if (o1 is LinkLoadingState) {
                ViewUtils.hideView((i1.target as InviteLinkContainerAssem).panel)
            } else {
                ViewUtils.showView((i1.target as InviteLinkContainerAssem).panel)
            }
            return Unit
        }

        @JvmStatic
        fun onAutoCutDataCached(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            val autoCutData = o1 as AutoCutCacheData
            // The cache listener is nullable and is called only when cacheAutoCutData returns
            // true.
            if ((i1.target as EditAutoCutDataComponent).cacheAutoCutData(autoCutData, false)) {
                val function = (i1.target as EditAutoCutDataComponent).cacheListener
                function?.invoke(autoCutData)
            }
            // The media list is seeded only when it is empty, so repeated calls do not add the
            // same media twice.
            if ((i1.target as EditAutoCutDataComponent).editModel.creativeModel.autoCutModel.mediaList.isEmpty()) {
                val list: List<Meta>? = autoCutData.metaList
                if (list != null) {
                    // The list is presized with collectionSizeOrDefault, passing 10 as the
                    // default.
                    val list1 = ArrayList<AutoCutMediaModel>(CollectionUtils.collectionSizeOrDefault(list, 10))
                    for (meta in list) {
                        val s = meta.path
                        val i2 = meta.width.toInt()
                        val i3 = meta.height.toInt()
                        val l = meta.duration
                        val z = meta.isVideo
                        // Each Meta maps to a media model with its path, its width and height
                        // narrowed with toInt(), its duration and its video flag; the remaining
                        // arguments get the same constants for every item.
                        list1.add(AutoCutMediaModel(s, null, "", i2, i3, z, l, 0L, -1L, 1.0F, false, "", null))
                    }
                    (i1.target as EditAutoCutDataComponent).editModel.creativeModel.autoCutModel.mediaList.addAll(list1)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onAutoCutDataApplied(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            // Follows the same steps as onAutoCutDataCached, but on EditAutoCutComponent:
            // setApplied always runs, no listener is called, and the publish model's media list is
            // the one seeded.
            val autoCutData = o1 as AutoCutCacheData
            (i1.target as EditAutoCutComponent).setApplied(autoCutData, false)
            if ((i1.target as EditAutoCutComponent).publishModel.creativeModel.autoCutModel.mediaList.isEmpty()) {
                val list: List<Meta>? = autoCutData.metaList
                if (list != null) {
                    val list1 = ArrayList<AutoCutMediaModel>(CollectionUtils.collectionSizeOrDefault(list, 10))
                    for (meta in list) {
                        val s = meta.path
                        val i2 = meta.width.toInt()
                        val i3 = meta.height.toInt()
                        val l = meta.duration
                        val z = meta.isVideo
                        list1.add(AutoCutMediaModel(s, null, "", i2, i3, z, l, 0L, -1L, 1.0F, false, "", null))
                    }
                    (i1.target as EditAutoCutComponent).publishModel.creativeModel.autoCutModel.mediaList.addAll(list1)
                }
            }
            return Unit
        }

        @JvmStatic
        fun buildHeaderText(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            // The receiver is the text view and the value is a Number used as an Int; returns null
            // when the state has no text resource.
            val view = o as TuxTextView
            val intValue = (o1 as Number).toInt()
            val holder = i1.target as ChatHeaderState
            if (holder.textResId != null) {
                // Wraps the resolved string in brackets, so a resource reading Pinned becomes
                // [Pinned] before it is rendered into the view.
                val s = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append('[')
                        .append(view.context.getString(holder.textResId!!)).append(']')
                )
                val emptyEntries = EmptyEntries.INSTANCE
                val integer = 61
                return TextSpanRenderer.render(view, s, intValue, 0, emptyEntries, integer)
            }
            return null
        }

        @JvmStatic
        fun onPanelSelection(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            // The receiver is a Number used as an index and the value is a nullable Boolean; both
            // are captured in the callback set on the component.
            val intValue = (o as Number).toInt()
            val b1 = o1 as Boolean?
            (i1.target as AutoCutComponent).setPanelCallback(SelectionFunction(intValue, b1, 5))
            return Unit
        }

        @JvmStatic
        fun onTemplateSelection(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            // Both arguments are Numbers narrowed with toInt(), so a Double 3.9 becomes 3 before
            // it is captured in the template callback.
            val intValue = (o as Number).toInt()
            val intValue1 = (o1 as Number).toInt()
            (i1.target as AutoCutComponent).setTemplateCallback(TextStickerFunction(intValue, intValue1, 0))
            return Unit
        }

        @JvmStatic
        fun requestImagePicker(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            val l0 = i1.target as MixStudioBaseFragment
            // Below API 33 the check uses WRITE_EXTERNAL_STORAGE; from API 33 it uses
            // READ_MEDIA_IMAGES.
            val s: String = if (Build.VERSION.SDK_INT < 33) {
                "android.permission.WRITE_EXTERNAL_STORAGE"
            } else {
                "android.permission.READ_MEDIA_IMAGES"
            }
            // A result of 0 is PackageManager.PERMISSION_GRANTED; the picker then opens only if
            // the fragment still has a context.
            if (PermissionUtils.checkSelfPermission(l0.requireContext(), s) == 0) {
                val context: Context? = l0.context
                if (context != null) {
                    l0.mediaPicker.openPicker(context, l0.childFragmentManager)
                }
            } else if (l0.shouldShowRequestPermissionRationale(s)) {
                l0.permissionLauncher.launch(s)
            } else {
                // i2 is 1 only when the activity exists and is in dark mode; a null activity
                // selects the light dialog style.
                val activity: HostActivity? = l0.activity
                var i2: Int
                if (activity != null) {
                    val z = DarkModeChecker.isDarkMode(activity)
                    i2 = 1
                    if (!z) {
                        i2 = 0
                    }
                } else {
                    i2 = 0
                }
                val activity1: HostActivity?
                val i3: Int
                if (i2 != 0) {
                    activity1 = l0.activity
                    i3 = online.lihon.tiktok.R.style.y1
                } else {
                    activity1 = l0.activity
                    i3 = online.lihon.tiktok.R.style.xn
                }
                // The dialog is themed by wrapping the activity with the chosen style; the
                // negative button has no listener, and the positive one gets a RetryListener bound
                // to the fragment.
                val wrapper = ContextThemeWrapper(activity1, i3)
                val hj = AlertDialogBuilder(wrapper)
                hj.setTitle(2131830227)
                hj.setMessage(2131829345)
                hj.setNegativeButton(online.lihon.tiktok.R.string.f_t, null, false)
                hj.setPositiveButton(2131835966, RetryListener(l0), false)
                AlertDialogPresenter(hj).show()
            }
            return Unit
        }

        @JvmStatic
        fun onResultState(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            // A failed load logs and shows the home error page, IdleState does nothing, RetryState
            // may start a model load, and any other state throws UnknownStateException.
            val ko = o1 as ResultState
            if (ko is LoadFailedResult) {
                val l0 = i1.target as MixStudioBaseFragment
                val value: BleLogger
                // A negative fallbackIndex uses the lazy logger; otherwise the logger is created
                // on the first failure, stored in the fragment and reused afterwards.
                if (l0.fallbackIndex < 0) {
                    value = l0.loggerLazy.value as BleLogger
                } else {
                    val existing = l0.logger
                    if (existing == null) {
                        value = BleLogger.FACTORY.create(BleLogLevel.SOCIAL_AVATAR)
                        l0.logger = value
                    } else {
                        value = existing
                    }
                }
                value.logError("MixStudioBaseFragment", ko.message)
                (i1.target as MixStudioBaseFragment).viewModel.showPage(PageType.HOME_ERROR)
            } else if (ko != IdleState.INSTANCE) {
                if (ko != RetryState.INSTANCE) {
                    throw UnknownStateException()
                }
                val model: MixStudioBaseViewModel = (i1.target as MixStudioBaseFragment).viewModel
                // compareAndSet(false, true) starts the load only when pageShown flips from false
                // to true; a RetryState arriving while it is already true launches nothing.
                if (model.pageShown.compareAndSet(false, true)) {
                    CoroutineLauncher.launch(model.getAssemVMScope(), null, null, LoadModelAction(model, null), 3)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onPageStackChanged(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            // The value is the page stack, and its last element is the top page; for an empty
            // stack lastOrNull gives null.
            val o2 = PageListUtils.lastOrNull(o1 as List<*>)
            val page = i1.target as MixStudioPageAssem
            // With stack [HOME, GENERATING], this page GENERATING and pageShown false, pageShown
            // flips to true and onPageShow runs; a later stack [HOME] flips it back and
            // onPagePause runs. The compareAndSet calls keep show and pause calls paired and stop
            // repeats.
            if (o2 == page.pageType && page.pageShown.compareAndSet(false, true)) {
                page.onPageShow()
            } else if (o2 != page.pageType && page.pageShown.compareAndSet(true, false)) {
                page.onPagePause()
            }
            return Unit
        }

        @JvmStatic
        fun reportEnterGenerationPanel(i1: AssemActionHandler, o: Any?, o1: Any?): Any? {
            val kl = o1 as ElementState
            // Collects the entry source, the enter method from the current generating state, a
            // new-user flag of 1 or 0, the element and its id from the element state, the chat
            // type from the friends info and the currently selected id.
            val pr = (i1.target as MixStudioGeneratingPageAssem).baseViewModel.entrySource
            val lv = ((i1.target as MixStudioGeneratingPageAssem).baseViewModel.getCurrentState() as GeneratingState).enterMethod
            val newUser = if ((i1.target as MixStudioGeneratingPageAssem).baseViewModel.isNewUser()) 1 else 0
            val mi = ImagineStudioTracker.elementOf(kl)
            val s = ImagineStudioTracker.elementIdOf(kl)
            val info: FriendsIDInfo? = (i1.target as MixStudioGeneratingPageAssem).baseViewModel.sessionInfo.friendsInfo
            val chatType: String? = info?.chatType
            val s1 = ((i1.target as MixStudioGeneratingPageAssem).generatingViewModel.getCurrentState() as GenerationSelectionState).selectedIdHolder.getId()
            val builder = ParamBuilder()
            EnterParamsHelper.fill(builder, pr)
            builder.putEncoded("enter_method", lv.param)
            // putInt takes the value first and the key second.
            builder.putInt(newUser, "is_new_user")
            builder.putEncoded("element", mi.param)
            // The element id, chat type and selected id are optional and are left out of the event
            // when they are null.
            if (s != null) {
                builder.putString("element_id", s)
            }
            if (chatType != null) {
                builder.putString("chat_type", chatType)
            }
            if (s1 != null) {
                builder.putString("selected_id", s1)
            }
            EventReporter.logEvent("imagine_studio_enter_generation_panel", builder.values)
            return Unit
        }
    }
}
