/*
 * Holds the static bodies of function objects that share one class, where each instance carries an
 * integer tag and two untyped captures, primary and secondary, and each bodyN combines those
 * captures with the single argument it is handed. Most bodies are one of four kinds. Factories
 * build a component from a DiContainer, stamp it with a start time and return it. MediaState
 * observers update a media dock, preview pager or selection scene. View binders inflate, show or
 * decorate views. Registrars add options or providers to a builder. Every body casts primary,
 * secondary and arg to the types it expects, so an instance built with other values fails that
 * cast at runtime. Bodies with no result return Unit.
 */
package kotlin.jvm.internal

import adapters.TaggedClickListener
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.effectdebugger.ColorConfig
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MediaState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene
import com.ss.android.ugc.gamora.editor.ailive.newprompt.AILivePromptDependencyRootScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene
import online.lihon.tiktok.R
import app.creative.scene.SceneLambdaAdapter
import shared.ActiveJob
import shared.ActivityLifecycleListener
import app.ui.ActivityRequester
import app.ui.AssemClass
import app.ui.AutoCutApi
import app.ui.AutoCutComponent2
import app.ui.AutoPickPreviewFragment
import app.ui.AvatarImageView
import shared.BaseComponent
import shared.BooleanRef
import app.ui.CancellableContinuation2
import shared.ComponentHost
import app.ui.ComponentKeyQ
import app.ui.ComponentRegistry2
import app.ui.CoverEditContext
import shared.DiContainer
import app.ui.DialogBuilder4
import app.ui.DpConverter
import app.ui.Emitter3
import app.ui.EmptyResult3
import shared.HostActivity
import app.ui.ImageLoader9
import shared.LambdaBase
import app.ui.ListUtils3
import app.ui.LogTag6
import app.ui.Logger11
import shared.MaterialSelectHandler
import app.ui.MediaAdapter
import app.ui.MediaMode
import app.ui.ModuleKey
import app.ui.OnThisDayBottomBarComponent
import app.ui.OnThisDayBottomBarPresenter
import app.ui.PopupContext
import app.ui.PreviewController
import app.ui.PreviewPagerAdapter
import shared.PromptDependencyApi
import shared.PromptDependencyComponent
import app.ui.PromptMediaSource
import app.ui.ResourceBitmapDrawable
import app.ui.RoundedDrawable
import shared.StringBuilderUtils
import app.ui.TaskScheduler7
import shared.ToolIconProvider
import app.ui.UnknownStateException
import app.ui.ViewClickHolder
import app.ui.ViewTag
import shared.ViewUtils

/**
 * Bodies of merged lambdas, each taking the lambda instance and its argument.
 */
open class AwS379S0200000_14_I1(
    @JvmField
    val tag: Int,
    @JvmField
    var primary: Any?,
    @JvmField
    var secondary: Any?
) : LambdaBase(), Function1<Any?, Any?> {

  companion object {
    /**
     * Reads both ObjectRef holders when called, not when the instance was built, so EmptyResult3
     * gets whatever list and ColorConfig the holders contain at that moment, nulls included. The
     * argument is ignored.
     */
    @JvmStatic
    fun body0(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val pointer = lambda.primary as ObjectRef<List<*>?>
      val data: List<*>? = pointer.element
      val configPointer = lambda.secondary as ObjectRef<ColorConfig?>
      val config: ColorConfig? = configPointer.element
      return EmptyResult3(data, config)
    }

    @JvmStatic
    fun body1(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      // The time is read before the component is constructed, so the span handed to afterInit
      // covers both construction and the attach call.
      val startTime = SystemClock.uptimeMillis()
      val component: BaseComponent<AutoCutApi> = AutoCutComponent2(container, lambda.secondary as CoverEditContext)
      val registry = lambda.primary as ComponentRegistry2
      // Attach runs before afterInit, so the component is already registered when its init hook
      // sees the start time.
      ComponentRegistry2.attach(component)
      component.afterInit(startTime)
      return component
    }

    /**
     * Wraps the incoming bitmap in a drawable with rounded corners and pushes it through the
     * captured emitter. If the activity or its resources are null, nothing is emitted and
     * onComplete is never called.
     */
    @JvmStatic
    fun body10(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val bitmap = arg as Bitmap
      val activity = lambda.primary as HostActivity?
      if (activity != null) {
        val resources = activity.getResources()
        if (resources != null) {
          val drawable = ResourceBitmapDrawable(resources, bitmap)
          // The radius is given as 4 dp and converted by DpConverter, so the corner size in pixels
          // depends on screen density.
          drawable.setCornerRadius(DpConverter.dp(4))
          val emitterPrimary = lambda.secondary as Emitter3<RoundedDrawable>
          // onNext comes before onComplete so that the single drawable is delivered before the
          // stream is closed. Both casts refer to the same captured emitter.
          emitterPrimary.onNext(drawable)
          val emitterSecondary = lambda.secondary as Emitter3<RoundedDrawable>
          emitterSecondary.onComplete()
        }
      }
      return Unit
    }

    /**
     * Shows one indicator image per counted item, up to five. All images are hidden first. Then
     * indices 0 to cnt−1 are shown, capped at index 4. With cnt = 3, images 0, 1 and 2 become
     * visible. With cnt = 7, images 0 to 4 are visible. When cnt is exactly 1, every image stays
     * hidden and the captured TextView is hidden too. When cnt is 0 or negative, only the images
     * are hidden and the text is left alone.
     */
    @JvmStatic
    fun body100(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val cnt = (arg as Number).toInt()
      for (view in lambda.primary as List<ImageView?>) {
        ViewUtils.setVisibility(View.GONE, view)
      }
      if (cnt != 1) {
        if (cnt > 1) {
          // Indices are read through ListProtector.get, and each deeper index is reached only when
          // cnt exceeds it.
          ViewUtils.setVisibility(View.VISIBLE, ListProtector.get(lambda.primary as List<ImageView?>, 0) as ImageView?)
          ViewUtils.setVisibility(View.VISIBLE, ListProtector.get(lambda.primary as List<ImageView?>, 1) as ImageView?)
          if (cnt > 2) {
            ViewUtils.setVisibility(View.VISIBLE, ListProtector.get(lambda.primary as List<ImageView?>, 2) as ImageView?)
            if (cnt > 3) {
              ViewUtils.setVisibility(View.VISIBLE, ListProtector.get(lambda.primary as List<ImageView?>, 3) as ImageView?)
              if (cnt > 4) {
                ViewUtils.setVisibility(View.VISIBLE, ListProtector.get(lambda.primary as List<ImageView?>, 4) as ImageView?)
              }
            }
          }
        }
      } else {
        ViewUtils.setTextVisibility(View.GONE, lambda.secondary as TextView?)
      }
      return Unit
    }

    /**
     * Removes the captured lifecycle listener. When no Application was captured, the call is
     * skipped and the listener stays registered.
     */
    @JvmStatic
    fun body101(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val application = lambda.primary as Application?
      if (application != null) {
        application.unregisterActivityLifecycleCallbacks(lambda.secondary as ActivityLifecycleListener?)
      }
      return Unit
    }

    /**
     * Arms and disarms a shared flag around a job held in an ObjectRef. A true argument sets the
     * flag only if a job is currently held. A later false argument, with the flag set, cancels
     * that job, empties the holder and clears the flag. For example, the sequence true (job held),
     * then false, cancels once. A second false then does nothing, because the flag is already
     * clear.
     */
    @JvmStatic
    fun body102(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      if (arg as Boolean) {
        val holder = lambda.primary as ObjectRef<*>
        if (holder.element != null) {
          val skip = lambda.secondary as BooleanRef
          skip.element = true
        }
      } else {
        val skipRef = lambda.secondary as BooleanRef
        if (skipRef.element) {
          // primary is cast twice, as a job holder and as a plain holder, but both casts name the
          // same ObjectRef, so nulling it drops the cancelled job.
          val job = lambda.primary as ObjectRef<ActiveJob?>
          val active = job.element
          if (active != null) active.cancel(null)
          val cleanup = lambda.primary as ObjectRef<Any?>
          cleanup.element = null
          val reset = lambda.secondary as BooleanRef
          reset.element = false
        }
      }
      return Unit
    }

    /**
     * Builds a TaskScheduler7 and sets its begin node from the captured ModuleKey before afterInit
     * runs. No registry call is made here.
     */
    @JvmStatic
    fun body103(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val startTime = SystemClock.uptimeMillis()
      val scheduler = TaskScheduler7(container)
      scheduler.setBeginNode(lambda.secondary as ModuleKey)
      val host = lambda.primary as ComponentHost
      scheduler.afterInit(startTime)
      return scheduler
    }

    /**
     * Registers two providers on the requester, keyed by class. The Activity key is served by an
     * adapter around the captured activity (tag 103), and the ShortVideoContext key by an adapter
     * around the captured fragment (tag 104).
     */
    @JvmStatic
    fun body104(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val requester = arg as ActivityRequester
      val host = lambda.primary as Activity
      requester.register(Activity::class.java, null, SceneLambdaAdapter(host, 103))
      val fragment = lambda.secondary as AutoPickPreviewFragment
      requester.register(ShortVideoContext::class.java, null, SceneLambdaAdapter(fragment, 104))
      return Unit
    }

    /**
     * Same steps as body1, but AutoCutComponent2 is built from the captured
     * AutoPickPreviewFragment instead of a CoverEditContext.
     */
    @JvmStatic
    fun body105(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val startTime = SystemClock.uptimeMillis()
      val component: BaseComponent<AutoCutApi> = AutoCutComponent2(container, lambda.secondary as AutoPickPreviewFragment)
      val registry = lambda.primary as ComponentRegistry2
      ComponentRegistry2.attach(component)
      component.afterInit(startTime)
      return component
    }

    /**
     * Handles a media item removed from the dock while the preview is shown. First it finds the
     * item's pager position and logs the dock and pager sizes. Then it picks one of three paths:
     * ignore a stale echo, let the fragment skip the delete, or remove the item and resync the
     * pager. A null media item makes the whole body a no-op.
     */
    @JvmStatic
    fun body106(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val state = arg as MediaState
      val media = state.getMedia()
      if (media != null) {
        val ui = lambda.primary as AutoPickPreviewFragment
        val dock = lambda.secondary as MediaAdapter
        val previewPosition = ui.findMediaPosition(media)
        Logger11.log(
            LogTag6.TAG,
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("AutoPickPreview [dockerDelMedia] id=")
                    .append((media as MediaModel).id)
                    .append(", mediaIndex=")
                    .append(media.mediaIndex)
                    .append(", selectIndex=")
                    .append(media.selectIndex)
                    .append(", previewPosition=")
                    .append(previewPosition)
                    .append(", dockSize=")
                    .append(dock.mediaItems.size)
                    .append(", vpDataSize=")
                    .append(ui.pagerAdapter.mediaList.size)))
        val config = ui.pageConfig
        // These two page-config flags define the case in which a negative pager position is read
        // as an item already taken out by unSelectMedia.
        val isAgentDock = config.isFromAutoCutAgent || config.isFromAutoPickAddMedia
        // This branch and the else-if branch change no state: the first only logs
        // "preview_delete_stale", and the second only calls logExit.
        if (isAgentDock && previewPosition < 0) {
          Logger11.log(
              LogTag6.TAG,
              StringBuilderUtils.release(
                  StringBuilderUtils.obtain()
                      .append("AutoPickPreview [dockerDelMedia] skip stale echo (already removed by unSelectMedia): id=")
                      .append((media as MediaModel).id)
                      .append(", vpDataSize=")
                      .append(ui.pagerAdapter.mediaList.size)))
          AutoPickPreviewFragment.logPreviewEvent(ui, "preview_delete_stale", null, null, 6)
        } else if (ui.shouldSkipDelete()) {
          ui.logExit()
        } else {
          // The multi-page branch needs at least two pager pages. With fewer pages, the item is
          // dropped from the dock and the fragment re-checks the current media against the pager
          // list.
          if (ui.isMultiPage && ui.pagerAdapter.getCount() >= 2) {
            // A missing position here also means a stale delete. The early return skips the dock
            // re-insert, the alpha change and the "preview_delete" log below.
            if (previewPosition < 0) {
              Logger11.log(
                  LogTag6.TAG,
                  StringBuilderUtils.release(
                      StringBuilderUtils.obtain()
                          .append("AutoPickPreview [dockerDelMedia] skip stale delete: id=")
                          .append((media as MediaModel).id)
                          .append(", mediaIndex=")
                          .append(media.mediaIndex)
                          .append(", vpDataSize=")
                          .append(ui.pagerAdapter.mediaList.size)))
              AutoPickPreviewFragment.logPreviewEvent(ui, "preview_delete_stale", null, null, 6)
              return Unit
            }
            dock.removeMedia(media)
            ui.pagerAdapter.updateSelection(previewPosition, false)
            val vm = ui.viewModel
            val pages = ui.pagerAdapter.mediaList
            // The filter mode is set to MIXED before the pager's list is passed in, so the refresh
            // runs with that mode already in place.
            vm.mediaFilterType = MediaMode.MIXED
            vm.updateFilteredMediaList(pages)
          } else {
            dock.removeMedia(media)
            ui.ensureCurrentMediaReady(ui.pagerAdapter.mediaList, null)
          }
          // After removal, the item at the pager's current index is inserted back into the dock.
          // This only happens when the adapter is a PreviewPagerAdapter with a list and the lookup
          // at that index returns a model.
          val view = ui.viewPager
          val adapter = view.getAdapter()
          if (adapter is PreviewPagerAdapter) {
            val list = adapter.mediaList
            if (list != null) {
              val pos = ui.viewPager.getCurrentItem()
              val restored = ListUtils3.getOrNull(pos, list) as TikTokMediaModel?
              if (restored != null) {
                dock.insertMedia(restored)
              }
            }
          }
          // When the dock has no items left, its list is made fully transparent instead of being
          // removed from the layout.
          if (dock.getItemCount() <= 0) {
            ViewUtils.setViewAlpha(ui.recyclerView, 0f)
          }
          AutoPickPreviewFragment.logPreviewEvent(ui, "preview_delete", null, null, 6)
        }
      }
      return Unit
    }

    /**
     * Handles a media item added while the preview is shown. The dock's selected index is set to
     * selectIndex minus one, so a selectIndex of 3 selects 2, before the item is added. The dock
     * height is then sized from the dock's last item index after the add.
     */
    @JvmStatic
    fun body107(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val state = arg as MediaState
      val media = state.getMedia()
      if (media != null) {
        val dock = lambda.primary as MediaAdapter
        val ui = lambda.secondary as AutoPickPreviewFragment
        dock.setSelectedIndex(media.selectIndex - 1)
        dock.addToDock(media)
        ui.setAddingFlag(true)
        // The adding flag is raised before the state update is posted, so it is already set when
        // the view model processes that update.
        ui.viewModel.postStateUpdate(AFwS175S0000000_14_I1.getArr(79))
        ui.setDockHeight(dock.lastItemIndex())
        AutoPickPreviewFragment.logPreviewEvent(ui, "preview_add", null, null, 6)
      }
      return Unit
    }

    /**
     * Inflates the avatar layout without a parent, loads the captured user's avatar thumbnail into
     * it, then adds the view to the ViewGroup passed in.
     */
    @JvmStatic
    fun body108(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val parent = arg as ViewGroup
      val popupContext = lambda.primary as PopupContext
      val view = ViewUtils.inflate(popupContext.context, R.layout.ejf, null)
      val avatarView = view.findViewById<AvatarImageView>(R.id.t1r)
      ImageLoader9.loadAvatar(avatarView, (lambda.secondary as User).getAvatarThumb())
      parent.addView(view)
      return Unit
    }

    /**
     * Forwards a selected media item to the captured handler, but only if it is an
     * OnThisDayTiktokMediaModel. If the scene has no page state or no page source yet, the body
     * returns without forwarding. Any other media type is ignored.
     */
    @JvmStatic
    fun body109(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val state = arg as MediaState
      val media = state.getMedia()
      if (media is OnThisDayTiktokMediaModel) {
        val onMedia = media as OnThisDayTiktokMediaModel
        val ui = lambda.primary as MaterialSelectPagingScene
        val last = ui.pageState
        if (last == null) return Unit
        val vp = ui.pageSource
        if (vp == null) return Unit
        (lambda.secondary as MaterialSelectHandler).handleSelected(onMedia, last, vp)
      }
      return Unit
    }

    /**
     * Same steps as body10: it emits one drawable with 4 dp rounded corners and completes only
     * when an activity with resources was captured.
     */
    @JvmStatic
    fun body11(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val bitmap = arg as Bitmap
      val activity = lambda.primary as HostActivity?
      if (activity != null) {
        val resources = activity.getResources()
        if (resources != null) {
          val drawable = ResourceBitmapDrawable(resources, bitmap)
          drawable.setCornerRadius(DpConverter.dp(4))
          val emitterPrimary = lambda.secondary as Emitter3<RoundedDrawable>
          emitterPrimary.onNext(drawable)
          val emitterSecondary = lambda.secondary as Emitter3<RoundedDrawable>
          emitterSecondary.onComplete()
        }
      }
      return Unit
    }

    /**
     * Same as body109: it forwards OnThisDay media to the handler only once the scene's page state
     * and page source are both set.
     */
    @JvmStatic
    fun body110(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val state = arg as MediaState
      val media = state.getMedia()
      if (media is OnThisDayTiktokMediaModel) {
        val onMedia = media as OnThisDayTiktokMediaModel
        val ui = lambda.primary as MaterialSelectPagingScene
        val last = ui.pageState
        if (last == null) return Unit
        val vp = ui.pageSource
        if (vp == null) return Unit
        (lambda.secondary as MaterialSelectHandler).handleSelected(onMedia, last, vp)
      }
      return Unit
    }

    /**
     * Builds the bottom-bar component for the captured card preview scene with a fixed view id and
     * the scene's previewParam, attaches it, then runs afterInit.
     */
    @JvmStatic
    fun body111(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val startTime = SystemClock.uptimeMillis()
      val scene = lambda.secondary as OnThisDayCardPreviewScene
      val component: BaseComponent<PreviewController> = OnThisDayBottomBarComponent(container, scene, R.id.qbr, scene.previewParam)
      val registry = lambda.primary as ComponentRegistry2
      ComponentRegistry2.attach(component)
      component.afterInit(startTime)
      return component
    }

    /**
     * Builds ComponentKeyQ for the captured card preview scene, attaches it, then runs afterInit
     * with the start time taken before construction.
     */
    @JvmStatic
    fun body112(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val startTime = SystemClock.uptimeMillis()
      val component: BaseComponent<PromptMediaSource> = ComponentKeyQ(container, lambda.secondary as OnThisDayCardPreviewScene)
      val registry = lambda.primary as ComponentRegistry2
      ComponentRegistry2.attach(component)
      component.afterInit(startTime)
      return component
    }

    /**
     * Builds the bottom-bar presenter from the scene and its previewParam. Only afterInit follows
     * construction, with no attach call in between.
     */
    @JvmStatic
    fun body113(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val startTime = SystemClock.uptimeMillis()
      val scene = lambda.secondary as OnThisDayCardPreviewScene
      val component: BaseComponent<PreviewController> = OnThisDayBottomBarPresenter(scene, container, scene.previewParam)
      val registry = lambda.primary as ComponentRegistry2
      component.afterInit(startTime)
      return component
    }

    /**
     * Asks the assembler to assemble the captured fragment with a function object that wraps the
     * captured AssemClass under tag 527.
     */
    @JvmStatic
    fun body114(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val asm = arg as Assembler
      asm.assemble(lambda.primary as Fragment, AwS548S0100000_14_I1(lambda.secondary as AssemClass, 527))
      return Unit
    }

    /**
     * Builds PromptDependencyComponent for the captured prompt root scene, attaches it, then runs
     * afterInit.
     */
    @JvmStatic
    fun body115(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val startTime = SystemClock.uptimeMillis()
      val component: BaseComponent<PromptDependencyApi> = PromptDependencyComponent(container, lambda.secondary as AILivePromptDependencyRootScene)
      val registry = lambda.primary as ComponentRegistry2
      ComponentRegistry2.attach(component)
      component.afterInit(startTime)
      return component
    }

    /**
     * Same steps as body111, applied to the celebration template preview scene and its
     * previewParam.
     */
    @JvmStatic
    fun body116(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val startTime = SystemClock.uptimeMillis()
      val scene = lambda.secondary as CelebrationVideoTemplatePreviewScene
      val component: BaseComponent<PreviewController> = OnThisDayBottomBarComponent(container, scene, R.id.qbr, scene.previewParam)
      val registry = lambda.primary as ComponentRegistry2
      ComponentRegistry2.attach(component)
      component.afterInit(startTime)
      return component
    }

    /**
     * Same steps as body112, applied to the celebration template preview scene.
     */
    @JvmStatic
    fun body117(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val startTime = SystemClock.uptimeMillis()
      val component: BaseComponent<PromptMediaSource> = ComponentKeyQ(container, lambda.secondary as CelebrationVideoTemplatePreviewScene)
      val registry = lambda.primary as ComponentRegistry2
      ComponentRegistry2.attach(component)
      component.afterInit(startTime)
      return component
    }

    /**
     * Same steps as body113 for the celebration template scene: there is no attach call before
     * afterInit.
     */
    @JvmStatic
    fun body118(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val container = arg as DiContainer
      val startTime = SystemClock.uptimeMillis()
      val scene = lambda.secondary as CelebrationVideoTemplatePreviewScene
      val component: BaseComponent<PreviewController> = OnThisDayBottomBarPresenter(scene, container, scene.previewParam)
      val registry = lambda.primary as ComponentRegistry2
      component.afterInit(startTime)
      return component
    }

    /**
     * Adds two dialog options at indices 0 and 1, with labels read from string resources through
     * the captured Context. Each option is bound to the same captured continuation under its own
     * tag, 536 or 537.
     */
    @JvmStatic
    fun body119(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val builder = arg as DialogBuilder4
      val context = lambda.primary as Context
      builder.addOption(0, context.getString(R.string.s0b), AwS548S0100000_14_I1(lambda.secondary as CancellableContinuation2, 536))
      val context2 = lambda.primary as Context
      builder.addOption(1, context2.getString(R.string.s2_), AwS548S0100000_14_I1(lambda.secondary as CancellableContinuation2, 537))
      return Unit
    }

    /**
     * Tags the view with the holder's type, picks a background drawable for the Mirror, Reset or
     * FollowFace type, then binds a TaggedClickListener. Any other type throws
     * UnknownStateException after the tag is set but before the background or listener are
     * applied.
     */
    @JvmStatic
    fun body12(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val view = arg as View
      val viewTag = (lambda.primary as ViewClickHolder).type
      view.setTag(viewTag)
      val capturer = lambda.secondary as ToolIconProvider
      val res = when ((lambda.primary as ViewClickHolder).type) {
        ViewTag.Mirror -> R.drawable.b1a
        ViewTag.Reset -> R.drawable.b1d
        ViewTag.FollowFace -> R.drawable.b18
        else -> throw UnknownStateException()
      }
      view.setBackgroundResource(res)
      val holder = lambda.primary as ViewClickHolder
      val listener = TaggedClickListener(view, holder, view, 0)
      ViewUtils.bindClickListener(listener, view)
      return Unit
    }

    /**
     * Same as body119, except the label of option 1 comes from a different string resource and the
     * continuation tags are 538 and 539.
     */
    @JvmStatic
    fun body120(lambda: AwS379S0200000_14_I1, arg: Any?): Any? {
      val builder = arg as DialogBuilder4
      val context = lambda.primary as Context
      builder.addOption(0, context.getString(R.string.s0b), AwS548S0100000_14_I1(lambda.secondary as CancellableContinuation2, 538))
      val context2 = lambda.primary as Context
      builder.addOption(1, context2.getString(R.string.rrl), AwS548S0100000_14_I1(lambda.secondary as CancellableContinuation2, 539))
      return Unit
    }
  }
}
