/*
 * Routes two-argument callbacks to the screen objects they were built for: the object in l0 is
 * cast to a slot assem, keyboard fragment, view, pager, controller or publish fragment, and the
 * routine reacts to p1 and p2. Several routines cache work on their owner, such as supervisors,
 * container frames and an interpolator, so repeat calls reuse the first lookup. Others map
 * incoming state or events to visibility, loading, animation or Compose rendering. Every routine
 * returns Unit, and l0 must be set to the expected type before any call.
 */
package kotlin.jvm.internal

import app.ui.AssemHost
import app.ui.BottomSheetController2
import app.ui.CallbackComposeView
import app.ui.CallbackFactory
import app.ui.ComposeHost
import app.ui.ComposeLambdaWrapper
import app.ui.ComposerHandle
import app.ui.CourseEventReporter2
import app.ui.CoverReporter
import app.ui.DpConverter
import app.ui.EditLoadedEvent
import app.ui.EmptyState16
import app.ui.ErrorState28
import app.ui.FragmentUtils3
import app.ui.HolderState
import app.ui.IdleState
import app.ui.ImageHierarchy
import app.ui.InnerPushAreaUtils
import app.ui.KeyboardHiddenEvent
import app.ui.LambdaBase
import app.ui.Logger15
import app.ui.Logger17
import app.ui.MainThreadExecutor4
import app.ui.PanelHeightProvider
import app.ui.RefreshContainer
import app.ui.RefreshEvent
import app.ui.ResourceUtils
import app.ui.StateFactory
import app.ui.StatefulComposeView
import app.ui.StringBuilderUtils
import app.ui.TemplateSearchCallbacks2
import app.ui.TrackAction
import app.ui.UnknownStateException
import app.ui.ValueHolder5
import app.ui.VideoItemInfo
import app.ui.VideoPageListener
import app.ui.VideoPlayerHolder2
import app.ui.VideoPublishState
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility2

import listeners.AnimatorListenerLambda

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardFragment
import com.ss.android.ugc.aweme.innerpush.api.refactor.base.BaseInnerPushSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.LeftSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.MiddleSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.TopSlotAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerPagerAssem
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCoursePublishContentAssem
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCourseVideoPublishFragment
import com.ss.android.ugc.aweme.toptab.ui.LiveDualFeedContentAssem
import com.ss.android.ugc.effectmanager.effect.model.Effect
import online.lihon.tiktok.R

/**
 * A two-argument function object whose only field is l0; the work is done by the static routines
 * in the companion, which take the instance as their first argument.
 */
open class AwS599S0100000_34_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * The captured owner. Each routine casts it to a different type, so it must hold that
     * routine's expected type or the cast throws ClassCastException.
     */
    @JvmField
    var l0: Any? = null

    /**
     * p1 and p2 are the function's two arguments; several routines ignore one or both, and casts
     * on them throw if the caller passes another type.
     */
    companion object {
        /**
         * Handles the left slot's update-on-show signal: p2 must be a ValueHolder5 holding a
         * Boolean, which is only logged. It resolves the supervisor and content container, then
         * asks InnerPushAreaUtils.loadAssem to load slot code 6 into that container.
         */
        @JvmStatic
        fun `invoke$39`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val assem = p1 as UIAssem
            val booleanValue = (p2 as ValueHolder5<*>).value as Boolean
            Logger17.info(
                "LeftSlotAssem",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("[onUpdateUIWhenShow], onUpdateUIWhenShow = ").append(booleanValue))
            )
            val slotAssem: BaseInnerPushSlotAssem = lambda.l0 as LeftSlotAssem
            // The supervisor is searched for once and stored back on the slot, so later calls skip
            // the search; if the search returns null, nothing is loaded.
            var supervisor: AssemSupervisor? = slotAssem.supervisor
            if (supervisor == null) {
                supervisor = FragmentUtils3.findSupervisor(slotAssem)
                slotAssem.supervisor = supervisor
            }
            if (supervisor != null) {
                val message = (lambda.l0 as LeftSlotAssem).getMessage()
                val leftSlot = lambda.l0 as LeftSlotAssem
                val value: ViewGroup?
                // A negative mode reads the layout from the lazy delegate; otherwise it is looked up once and cached
                if (leftSlot.contentLayoutMode < 0) {
                    value = leftSlot.contentLayoutLazy.value as ViewGroup?
                } else {
                    var layout: ViewGroup? = leftSlot.contentLayout
                    if (layout == null) {
                        // contentFrame is a second cache, so findViewById on the container runs
                        // only while both caches are empty; a missing container or id leaves both
                        // null and loadAssem receives a null container.
                        var view: View? = leftSlot.contentFrame
                        if (view == null) {
                            val containerView = leftSlot.getContainerView()
                            view = containerView?.findViewById<View>(R.id.lbm)
                            leftSlot.contentFrame = view as FrameLayout?
                        }
                        // The frame is also stored as contentLayout, so the next call returns at
                        // the first cache check.
                        val frame = view as FrameLayout?
                        layout = frame
                        leftSlot.contentLayout = frame
                    }
                    value = layout
                }
                // The left slot passes itself as the owner and supplies a callback built from p1
                // with tag 163; the middle slot passes null in that position.
                InnerPushAreaUtils.loadAssem(supervisor, 6, message, leftSlot, value, null, AwS568S0100000_34_I1(assem, 163))
            }
            return Unit
        }

        /**
         * Hides the keyboard fragment by sliding its view down over 150 ms; both arguments are
         * ignored. Any running hide animation is cancelled first so two animators never drive the
         * same view.
         */
        @JvmStatic
        fun `invoke$4`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val fragment = lambda.l0 as NowKeyboardFragment
            Logger15.info("NowKeyboardFragment", "hideKeyboardFragment")
            fragment.keyboardPopup?.release()
            val runningAnimator = fragment.hideAnimator
            if (runningAnimator != null && runningAnimator.isRunning) {
                fragment.hideAnimator?.cancel()
            }
            // With a single value, ofFloat animates translationY from its current value to the
            // panel height, so the view ends one panel height below its laid-out position.
            val newAnimator: ValueAnimator? = ObjectAnimator.ofFloat(fragment.getView(), View.TRANSLATION_Y, PanelHeightProvider.getPanelHeight())
                .setDuration(150L)
            fragment.hideAnimator = newAnimator
            if (newAnimator != null) {
                val interpolator: Interpolator?
                // A negative mode reads the interpolator from the lazy delegate; otherwise it is created once and cached
                if (fragment.interpolatorMode < 0) {
                    interpolator = fragment.interpolatorLazy.value as Interpolator?
                } else {
                    var cached: Interpolator? = fragment.hideInterpolator
                    if (cached == null) {
                        // Control points (0.25, 0) and (0.25, 1) give zero slope at both ends, so
                        // the slide starts and ends slowly; the curve is built once per fragment
                        // and reused.
                        cached = PathInterpolator(0.25f, 0.0f, 0.25f, 1.0f)
                        fragment.hideInterpolator = cached
                    }
                    interpolator = cached
                }
                newAnimator.setInterpolator(interpolator)
            }
            // The listener holding the fragment, tagged 13, is attached before start so it
            // receives the animation's events from the beginning.
            fragment.hideAnimator?.addListener(AnimatorListenerLambda(fragment, 13))
            fragment.hideAnimator?.start()
            return Unit
        }

        /**
         * Treats l0 as a View: leftType -1 hides it with GONE (8) and any other value shows it
         * with VISIBLE (0), so leftType 3 shows it.
         */
        @JvmStatic
        fun `invoke$40`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val intValue = (p2 as Number).toInt()
            Logger17.info("LeftSlotAssem", StringBuilderUtils.release(StringBuilderUtils.obtain().append("[selectSubscribe] leftType = ").append(intValue)))
            ViewUtils.setVisibility(if (intValue == -1) 8 else 0, lambda.l0 as View?)
            return Unit
        }

        /**
         * Middle-slot counterpart of the left-slot handler: it uses the same supervisor and
         * container caching but loads slot code 7, passes the AssemHost from p1 as the owner and
         * gives no completion callback.
         */
        @JvmStatic
        fun `invoke$41`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val host = p1 as AssemHost
            val booleanValue = (p2 as ValueHolder5<*>).value as Boolean
            Logger17.info(
                "MiddleSlotAssem",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("[onUpdateUIWhenShow], onUpdateUIWhenShow = ").append(booleanValue))
            )
            val slotAssem: BaseInnerPushSlotAssem = lambda.l0 as MiddleSlotAssem
            var supervisor: AssemSupervisor? = slotAssem.supervisor
            if (supervisor == null) {
                supervisor = FragmentUtils3.findSupervisor(slotAssem)
                slotAssem.supervisor = supervisor
            }
            if (supervisor != null) {
                val message = (lambda.l0 as MiddleSlotAssem).getMessage()
                val middleSlot = lambda.l0 as MiddleSlotAssem
                val value: ViewGroup?
                // A negative mode reads the layout from the lazy delegate; otherwise it is looked up once and cached
                if (middleSlot.contentLayoutMode < 0) {
                    value = middleSlot.contentLayoutLazy.value as ViewGroup?
                } else {
                    var layout: ViewGroup? = middleSlot.contentLayout
                    if (layout == null) {
                        var view: View? = middleSlot.contentFrame
                        if (view == null) {
                            val containerView = middleSlot.getContainerView()
                            // The middle slot's frame comes from R.id.lbn rather than the left
                            // slot's R.id.lbm.
                            view = containerView?.findViewById<View>(R.id.lbn)
                            middleSlot.contentFrame = view as FrameLayout?
                        }
                        val frame = view as FrameLayout?
                        layout = frame
                        middleSlot.contentLayout = frame
                    }
                    value = layout
                }
                InnerPushAreaUtils.loadAssem(supervisor, 7, message, host, value, null, null)
            }
            return Unit
        }

        /**
         * Shows the subtitle with the tag text when it is non-empty and hides it with GONE for
         * null or an empty string, so an empty tag never leaves a blank subtitle taking space.
         */
        @JvmStatic
        fun `invoke$42`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val tagText = p2 as String?
            Logger17.info("MiddleSlotAssem", StringBuilderUtils.release(StringBuilderUtils.obtain().append("[selectSubscribe] tagText = ").append(tagText)))
            if (tagText != null && tagText.length != 0) {
                (lambda.l0 as MiddleSlotAssem).getSubtitleView().setText(tagText)
                ViewUtils.applyVisibility((lambda.l0 as MiddleSlotAssem).getSubtitleView(), 0)
            } else {
                ViewUtils.applyVisibility((lambda.l0 as MiddleSlotAssem).getSubtitleView(), 8)
            }
            return Unit
        }

        /**
         * Only topType 1 shows the view in l0. Every other value, including 0 and negatives, hides
         * it with GONE.
         */
        @JvmStatic
        fun `invoke$43`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val intValue = (p2 as Number).toInt()
            Logger17.info("TopSlotAssem", StringBuilderUtils.release(StringBuilderUtils.obtain().append("[selectSubscribe] topType = ").append(intValue)))
            if (intValue == 1) {
                ViewUtils.setVisibility(0, lambda.l0 as View?)
            } else {
                ViewUtils.setVisibility(8, lambda.l0 as View?)
            }
            return Unit
        }

        /**
         * Converts the radius from dp to pixels and sets it on the body image's existing rounding
         * parameters; if the hierarchy has none, nothing changes.
         */
        @JvmStatic
        fun `invoke$44`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val intValue = (p2 as Number).toInt()
            Logger17.info(
                "TopSlotAssem",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("[selectSubscribe] topImageRadius = ").append(intValue))
            )
            val params = ((lambda.l0 as TopSlotAssem).getBodyView().getHierarchy() as ImageHierarchy).roundingParams
            params?.setCornerRadius(DpConverter.toPx(intValue))
            return Unit
        }

        /**
         * Binds one pager page, where p1 is the holder and p2 the page position. The holder is
         * recorded in currentViews before the playable check, so unplayable pages are tracked too.
         * A missing adapter, a null list or a null item from ListProtector.get stops the bind with
         * nothing recorded.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `invoke$45`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val holder = p1 as VideoPlayerHolder2
            val position = (p2 as Number).toInt()
            val adapter = (lambda.l0 as VideoPlayerPagerAssem).coverAdapter
            if (adapter != null) {
                val list: List<*>? = adapter.dataSource.items
                if (list != null) {
                    val itemInfo = ListProtector.get(list, position) as VideoItemInfo?
                    if (itemInfo != null) {
                        (lambda.l0 as VideoPlayerPagerAssem).currentViews.put(position, holder)
                        // Unplayable items hide the holder's root and skip the goon flag, the
                        // listeners and any pending callback.
                        if (!itemInfo.isPlayable()) {
                            ViewUtils4.hide(holder.viewRoot)
                        } else {
                            val pager = lambda.l0 as VideoPlayerPagerAssem
                            val isGoon: Boolean
                            // At most one bind gets isGoon true: goonRecording must be set and the
                            // position must match the view model's current position, and the flag
                            // is then cleared. For example, with currentPosition 2, the first bind
                            // of page 2 gets true and a later bind gets false.
                            val pagerState = if (pager.goonRecording) pager.getVmPagerState() else null
                            if (pagerState != null && position == pagerState.currentPosition) {
                                (lambda.l0 as VideoPlayerPagerAssem).goonRecording = false
                                isGoon = true
                            } else {
                                isGoon = false
                            }
                            (lambda.l0 as VideoPlayerPagerAssem).getVmPagerState()
                            // The item and flag are set before the root is shown and the listeners
                            // run, so onPageBound sees a fully prepared holder.
                            holder.videoItem = itemInfo
                            holder.isGoon = isGoon
                            ViewUtils4.show(holder.viewRoot)
                            // pageListeners must be an ArrayList of VideoPageListener; listeners
                            // are called in list order.
                            for (listener in (lambda.l0 as VideoPlayerPagerAssem).pageListeners as ArrayList<VideoPageListener>) {
                                listener.onPageBound(holder)
                            }
                            val pendingCallback = (lambda.l0 as VideoPlayerPagerAssem).pendingBindCallback
                            // A queued bind request is fulfilled by the first bind of its position
                            // and then cleared; binds of other positions leave it waiting.
                            if (pendingCallback != null && pendingCallback.position == position) {
                                val callback = pendingCallback.callback
                                callback?.invoke(holder)
                                (lambda.l0 as VideoPlayerPagerAssem).pendingBindCallback = null
                            }
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Drives the publish page's status overlay from a TrackAction. RESULT_VIOLATION and
         * IN_PROGRESS show the overlay with their own icon and texts and report the action; every
         * other action only hides the overlay and reports nothing.
         */
        @JvmStatic
        fun `invoke$46`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val action = p2 as TrackAction
            when (action) {
                TrackAction.RESULT_VIOLATION -> {
                    val animView = (lambda.l0 as PcsCoursePublishContentAssem).animView
                    if (animView != null) {
                        ViewVisibility2.show(animView)
                        val iconView = animView.iconView
                        if (iconView != null) {
                            // The icon is made transparent and any earlier icon animator is
                            // cancelled and dropped before the new icon is set, so an animation
                            // from a previous state cannot keep running.
                            ViewUtils.setAlpha(iconView, 0f)
                        }
                        animView.iconAnimator?.cancel()
                        animView.iconAnimator = null
                        animView.iconView?.setIconRes(R.raw.icon_music_note_s_alt_slash)
                        animView.iconView?.setTintColorRes(R.attr.f4u)
                        animView.titleView?.text = ResourceUtils.getString(2131857940)
                        animView.subtitleView?.text = ResourceUtils.getString(2131857939)
                    }
                    CourseEventReporter2.report((lambda.l0 as PcsCoursePublishContentAssem).getModelSource(), CoverReporter.toEventValue(action))
                }
                TrackAction.IN_PROGRESS -> {
                    val animView = (lambda.l0 as PcsCoursePublishContentAssem).animView
                    if (animView != null) {
                        ViewVisibility2.show(animView)
                        val iconView = animView.iconView
                        if (iconView != null) {
                            ViewUtils.setAlpha(iconView, 0f)
                        }
                        animView.iconAnimator?.cancel()
                        animView.iconAnimator = null
                        animView.iconView?.setIconRes(R.raw.icon_spinner_fill)
                        animView.iconView?.setTintColorRes(R.attr.f4u)
                        animView.titleView?.text = ResourceUtils.getString(2131857938)
                        animView.subtitleView?.text = ResourceUtils.getString(2131857937)
                        // The runnable holding the overlay, tagged 445, is posted to the main
                        // thread, so it runs after this update returns, with the spinner icon
                        // already set.
                        MainThreadExecutor4.post(AwS517S0100000_14_I1(animView, 445))
                    }
                    CourseEventReporter2.report((lambda.l0 as PcsCoursePublishContentAssem).getModelSource(), CoverReporter.toEventValue(action))
                }
                else -> {
                    ViewVisibility2.hide((lambda.l0 as PcsCoursePublishContentAssem).animView)
                }
            }
            return Unit
        }

        /**
         * Applies the effect in p1 with the string in p2 through the effect controller, then puts
         * the sheet into loading state; nothing here clears that state.
         */
        @JvmStatic
        fun `invoke$47`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val effect = p1 as Effect
            val value = p2 as String
            (lambda.l0 as BottomSheetController2).effectController.applyEffect(effect, value)
            (lambda.l0 as BottomSheetController2).setLoading(true)
            return Unit
        }

        /**
         * Compose content body, where p1 is the composer and p2 the change flags. Otherwise it
         * collects the view's UI state and renders that state's current content with the view's
         * content params.
         */
        @JvmStatic
        fun `invoke$48`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val composer = p1 as ComposerHandle
            // Nothing changed and the composer may skip: jump to the end of the group
            if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The state is read through state.value on each composition, so a new UI state
                // value leads to rendering the new content.
                val state = StateFactory.collectAsState((lambda.l0 as StatefulComposeView).getUiState(), composer, 0)
                ComposeHost.render(
                    ComposeLambdaWrapper((state.value as HolderState).content),
                    (lambda.l0 as StatefulComposeView).getContentParams(),
                    composer,
                    0
                )
            }
            return Unit
        }

        /**
         * Forwards p1 and p2, converted to Int, to the primary-action function of the view's
         * TemplateSearchCallbacks2. The callbacks are fetched anew on every call.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `invoke$49`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val intValue = (p2 as Number).toInt()
            (((lambda.l0 as CallbackComposeView).getCallbacks() as TemplateSearchCallbacks2).onPrimaryAction as Function2<Any?, Any?, Any?>)
                .invoke(p1, intValue)
            return Unit
        }

        /**
         * Does nothing without a mask view. Any event other than KeyboardHiddenEvent fades the
         * mask from alpha 0 to 1; KeyboardHiddenEvent sets alpha 0 at once and makes the mask
         * non-clickable.
         */
        @JvmStatic
        fun `invoke$5`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val view = (lambda.l0 as NowKeyboardFragment).maskView
            if (view != null) {
                if (p2 != KeyboardHiddenEvent) {
                    val animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
                    // The listener holding the mask, tagged 3, is attached before the animator
                    // starts so it receives the animation's events.
                    animator.addListener(AnimatorListenerLambda(view, 3))
                    ViewUtils.startAnimator(animator)
                } else {
                    ViewUtils.setAlphaNow(view, 0f)
                    view.isClickable = false
                }
            }
            return Unit
        }

        /**
         * Same forwarding as the primary-action handler above, but to onSecondaryAction.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `invoke$50`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val intValue = (p2 as Number).toInt()
            (((lambda.l0 as CallbackComposeView).getCallbacks() as TemplateSearchCallbacks2).onSecondaryAction as Function2<Any?, Any?, Any?>)
                .invoke(p1, intValue)
            return Unit
        }

        /**
         * On a refresh event it scrolls the feed to the first item, marks it as scrolled to the
         * top and starts the refresh container. A null or non-refresh event does nothing. The
         * container view of p1 and its R.id.u3x child must exist, or the non-null assertion
         * throws.
         */
        @JvmStatic
        fun `invoke$51`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val assem = p1 as UIAssem
            val event = p2 as RefreshEvent?
            if (event != null && event.isRefresh) {
                (lambda.l0 as LiveDualFeedContentAssem).getRecyclerView().scrollToPosition(0)
                (lambda.l0 as LiveDualFeedContentAssem).scrolledToTop = true
                val view = assem.getContainerView()
                (if (view != null) view.findViewById<View>(R.id.u3x) as RefreshContainer? else null)!!.startRefresh()
            }
            return Unit
        }

        /**
         * Maps the publish state in p2 to loading UI. EditLoadedEvent shows loading and hides the
         * top container; EmptyState16 does the reverse; ErrorState28 shows an error whose callback
         * holds the fragment, tagged 922; IdleState changes nothing; any other value throws
         * UnknownStateException.
         */
        @JvmStatic
        fun `invoke$52`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            if (p2 is EditLoadedEvent) {
                (lambda.l0 as PcsCourseVideoPublishFragment).loadingAbility?.showLoading()
                val group = (lambda.l0 as PcsCourseVideoPublishFragment).topContainer
                if (group != null) {
                    ViewUtils4.hide(group)
                }
            } else if (p2 == EmptyState16) {
                (lambda.l0 as PcsCourseVideoPublishFragment).loadingAbility?.hideLoading()
                val group = (lambda.l0 as PcsCourseVideoPublishFragment).topContainer
                if (group != null) {
                    ViewUtils4.show(group)
                }
            } else if (p2 == ErrorState28) {
                val fragment = lambda.l0 as PcsCourseVideoPublishFragment
                fragment.loadingAbility?.showError(CallbackFactory.create(AwS537S0100000_34_I1(fragment, 922)), null, null)
            } else if (p2 != IdleState) {
                throw UnknownStateException()
            }
            return Unit
        }

        /**
         * A simpler loading switch on the fragment's loading field: EditLoadedEvent shows it and
         * every other value hides it. Here p2 is declared non-null.
         */
        @JvmStatic
        fun `invoke$53`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any): Any? {
            if (p2 is EditLoadedEvent) {
                (lambda.l0 as PcsCourseVideoPublishFragment).loading?.showLoading()
            } else {
                (lambda.l0 as PcsCourseVideoPublishFragment).loading?.hideLoading()
            }
            return Unit
        }

        /**
         * Only EditLoadedEvent states update the progress, converted with toInt before being set;
         * null or any other state leaves the progress as it was.
         */
        @JvmStatic
        fun `invoke$54`(lambda: AwS599S0100000_34_I1, p1: Any?, p2: Any?): Any? {
            val state = p2 as VideoPublishState?
            if (state is EditLoadedEvent) {
                (lambda.l0 as PcsCourseVideoPublishFragment).loadingAbility?.setProgress(state.progress.toInt())
            }
            return Unit
        }
    }
}
