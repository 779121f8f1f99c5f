/*
 * Holds static callbacks that each take a handler, an argument and a value, cast the handler's
 * target to the one screen object they update, and push the value into it. Every callback returns
 * Unit except computeSpan, which returns the fitted text. No state is kept here. Views, jobs,
 * pending scroll tasks and caches all live on the target, so repeated calls build on what earlier
 * calls left there. A callback must only be paired with a target of the type it casts to, or the
 * cast throws at call time.
 */
package kotlin.jvm.internal

import adapters.ScrollRowRunnable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AlertDialogBuilder2
import app.ui.AlertDialogShower
import app.ui.AlphaListener
import app.ui.AnimatedElement
import app.ui.AnimationConfig2
import app.ui.AnimationOwner
import app.ui.AnimationProperty
import app.ui.AnimationType
import app.ui.AttrResolver
import app.ui.ConversationWidgetFactory
import app.ui.CoroutineLauncher
import app.ui.DarkModeChecker
import app.ui.DataList
import app.ui.DimenUtils
import app.ui.DisplayStrategyProvider
import app.ui.DpConverter
import app.ui.DropdownOption
import app.ui.ElementData
import app.ui.ElementView
import app.ui.FloatRange
import app.ui.FloatValue
import app.ui.GridOnboardingState
import app.ui.HorizontalOnboardingAction
import app.ui.HorizontalOnboardingState
import app.ui.LambdaBase
import app.ui.ListResult
import app.ui.ListUtils3
import app.ui.LoadPageCoroutine
import app.ui.MixStudioSwitch
import app.ui.OnBoardingGridAnimator
import app.ui.OnboardingLayoutFactory
import app.ui.PageEvent4
import app.ui.ParamsResolver
import app.ui.PermissionDialogListener
import app.ui.PermissionUtils
import app.ui.ShareActions
import app.ui.SpanCache
import app.ui.SpanConfig
import app.ui.SpringAnimator
import app.ui.TemplateDependUtils
import app.ui.TextTemplateScene
import app.ui.TitleBarState
import app.ui.TitleBarText
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioPageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.TextInputSheetFragment
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareFragment
import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnBoardingGridAssem
import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingHorizontalAssem
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarCenterAssem
import online.lihon.tiktok.R

/**
 * The target field is the only state each callback reads. Every static method below casts it to a
 * specific type, so the field must be set before any callback fires.
 */
open class AssemActionHandler(
    @JvmField var target: Any?
) : LambdaBase(), Function2<Any?, Any?, Any?> {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateHomeRows(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            // Generic arguments are erased, so this cast only checks for LinkedHashMap. Wrong key
            // or value types fail later, when the rows view reads the entries.
            val map = value as LinkedHashMap<Int, String>
            (handler.target as MixStudioHomePageAssem).homeRowsView?.setHomeRows(map)
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateElementDisplay(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            val pageEvent = value as PageEvent4

            // Resolve old strategy display
            val leftAvatarView = (handler.target as MixStudioHomePageAssem).leftAvatarView
            // The old strategy is captured before the swap further down, because it is needed both
            // for the text comparison and as the source of the bitmaps the new element inherits.
            val oldElement = leftAvatarView?.elementDisplayStrategy

            // Build new element from strategy
            val displayStrategy = (handler.target as MixStudioHomePageAssem).pageController
            val newElement = if (displayStrategy != null) {
                // With no page controller the new element is null, and the later swap then clears
                // the avatar's display strategy.
                DisplayStrategyProvider.display(displayStrategy, pageEvent)
            } else {
                null
            }

            // If the option texts differ, fade the new element in
            if (newElement is AnimatedElement && oldElement is AnimatedElement) {
                // If the value state is not a ListResult, the texts become null. Two nulls compare
                // equal, so no fade starts.
                val newTexts = (newElement.valueState.value as? ListResult<*>)?.items
                    ?.let { list -> (list as List<DropdownOption>).map { it.text } }

                val oldTexts = (oldElement.valueState.value as? ListResult<*>)?.items
                    ?.let { list -> (list as List<DropdownOption>).map { it.text } }

                // List equality is element-wise and ordered. ["A","B"] against ["A","B"] skips the
                // fade, while ["B","A"] triggers it.
                if (newTexts != oldTexts) {
                    val defaultBitmap = oldElement.defaultBitmap
                    val bitmapA = oldElement.bitmapA
                    val bitmapB = oldElement.bitmapB

                    // Both bitmaps are needed. If either is missing, both the primary and
                    // secondary bitmaps of the new element are set to null, and only the
                    // placeholder carries over.
                    val images = if (bitmapA != null && bitmapB != null) Pair(bitmapA, bitmapB) else null

                    // Sets the starting look before the spring runs: 255 × 0 = 0 makes the main
                    // paint fully transparent, and 255 × 1 = 255 keeps the alpha paint opaque.
                    newElement.paint.alpha = (255f * 0.0f).toInt()
                    newElement.alphaPaint.alpha = (255f * 1.0f).toInt()
                    newElement.alphaValue = 0.8f
                    newElement.scaleValue = 1.0f
                    newElement.placeholderBitmap = defaultBitmap
                    newElement.primaryBitmap = images?.first
                    newElement.secondaryBitmap = images?.second
                    newElement.refresh()

                    // The spring drives a single "alpha" property from 0 to 1, and AlphaListener
                    // feeds each step back into the new element.
                    val property = AnimationProperty("alpha", FloatRange(0.0f, 1.0f))
                    // The spring is handed a freshly created View built from the element's
                    // context, not a view already on screen.
                    val spring = SpringAnimator(
                        newElement.context,
                        View(newElement.context),
                        AnimationConfig2(
                            AnimationType.SPRING,
                            AnimationOwner(FloatValue(322.27f), FloatValue(32.31f)),
                            listOf(property)
                        ),
                        false
                    )
                    spring.addListener("alpha", AlphaListener(newElement))
                    spring.start(true)
                }
            }

            // Swap element display
            (handler.target as MixStudioHomePageAssem).leftAvatarView?.elementDisplayStrategy = newElement

            // Scroll to mapped rows
            if (MixStudioSwitch.isMixStudioApiMigrationEnabled()) {
                val homeRowsView = (handler.target as MixStudioHomePageAssem).homeRowsView
                if (homeRowsView != null) {
                    val pageIndex = pageEvent.pageIndex()
                    // Pages with no entry in rowIndexMap never trigger a scroll.
                    val rowIndex = homeRowsView.rowIndexMap[pageIndex]
                    if (rowIndex != null) {
                        val lastRow = homeRowsView.lastRowIndex
                        // A scroll is skipped only when lastRowIndex equals this page and a
                        // LinearLayoutManager already shows the row as the first fully visible
                        // item. Example: page 2 maps to row 5, lastRowIndex is 2, first fully
                        // visible is 5, so nothing happens. If first fully visible were 4, a
                        // scroll is scheduled.
                        if (lastRow == null || lastRow != pageIndex
                            || homeRowsView.layoutManager !is LinearLayoutManager
                            || (homeRowsView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() != rowIndex
                        ) {
                            val runnable = homeRowsView.scrollTask
                            if (runnable != null) {
                                // Removing the pending task before posting keeps at most one
                                // scroll queued, so a burst of events ends on the latest page
                                // only.
                                HandlerHook.viewRemoveCallbacks(homeRowsView, runnable)
                            }
                            homeRowsView.scrollTask = ScrollRowRunnable(
                                homeRowsView, pageIndex, rowIndex, 1
                            )
                            HandlerHook.viewPost(homeRowsView, homeRowsView.scrollTask)
                        }
                    }
                }
            }

            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateStrategies(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            val elements = value as DataList<ElementData>
            val pageAssem = handler.target as MixStudioHomePageAssem

            val leftAvatarList = pageAssem.leftAvatarList
            if (leftAvatarList != null) {
                // Numbering starts at 1 and advances only when a controller exists, because the
                // increment sits inside the let block.
                var count = 1
                val iterator1 = leftAvatarList.iterator()
                val iterator2 = elements.iterator()

                // Pairing stops at the shorter sequence. Three views and two elements update the
                // first two views and leave the third as it was.
                while (iterator1.hasNext() && iterator2.hasNext()) {
                    val view = iterator1.next()
                    val data = iterator2.next()

                    val strategy = pageAssem.pageController?.let { ctrl ->
                        ctrl.buildStrategy(data, count++)
                    }
                    // A null controller assigns a null strategy, which clears that view's display.
                    view.elementDisplayStrategy = strategy
                }
            }

            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateStrategiesFromLists(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            val elements = value as DataList<ElementData>
            val pageAssem = handler.target as MixStudioHomePageAssem

            // Numbering continues after the left list. A left list of 3 starts the right side at
            // 4, and a missing left list starts it at 1.
            var count = (pageAssem.leftAvatarList?.size ?: 0) + 1
            val rightAvatarList = pageAssem.rightAvatarList

            if (rightAvatarList != null) {
                // If the conversion yields null, no right-side view is updated.
                val leftList = ListUtils3.toList(rightAvatarList)
                if (leftList != null) {
                    val rightList = ListUtils3.toList(elements)
                    // The same target is cast a second time to MixStudioPageAssem, so it must be
                    // of both types for this callback to work.
                    val pageAssem2 = handler.target as MixStudioPageAssem
                    val iterator1 = leftList.iterator()
                    val iterator2 = rightList.iterator()

                    while (iterator1.hasNext() && iterator2.hasNext()) {
                        // Each item is cast individually, so a foreign entry in either list throws
                        // partway through. Views already updated keep their new strategies.
                        val view = iterator1.next() as ElementView
                        val data = iterator2.next() as ElementData
                        val strategy = pageAssem2.pageController?.let { ctrl ->
                            ctrl.buildStrategy(data, count++)
                        }
                        view.elementDisplayStrategy = strategy
                    }
                }
            }

            return Unit
        }

        @JvmStatic
        fun restartSearch(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            val pageEvent = value as PageEvent4
            val target = handler.target as TextInputSheetFragment

            // cancel the previous job
            target.searchJob?.cancel(null)

            // launch a new job for this event
            target.searchJob = CoroutineLauncher.launch(
                target.lifecycleScope,
                null,
                null,
                LoadPageCoroutine(pageEvent, handler.target as TextInputSheetFragment, null),
                3
            )

            return Unit
        }

        @JvmStatic
        fun dismissShareSheet(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            val target = handler.target as MixStudioShareFragment
            // If no sheet is present, the safe call makes this a no-op.
            target.tuxSheet?.dismiss()
            return Unit
        }

        @JvmStatic
        fun shareOrRequestPermission(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            val shareFragment = handler.target as MixStudioShareFragment
            // API level 33 and above check READ_MEDIA_IMAGES, and older levels check
            // WRITE_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= 33) {
                "android.permission.READ_MEDIA_IMAGES"
            } else {
                "android.permission.WRITE_EXTERNAL_STORAGE"
            }
            // A result of 0 is treated as granted. Any other value falls through to the rationale
            // or dialog branches.
            val hasPermission = PermissionUtils.checkPermission(shareFragment.requireContext(), permission) == 0
            if (hasPermission) {
                val context = shareFragment.context
                val fragmentManager = shareFragment.shareFragmentManager
                val stickerItem = shareFragment.stickerItem
                val callback = shareFragment.callback
                // All four pieces must be present. If any is null, nothing is shared and
                // notifyShared is not called.
                if (context != null && fragmentManager != null && stickerItem != null && callback != null) {
                    ShareActions.shareSticker(context, fragmentManager, stickerItem, callback)
                    shareFragment.viewModel.notifyShared()
                }
            } else if (shareFragment.shouldShowRequestPermissionRationale(permission)) {
                shareFragment.activityResultLauncher.launch(permission)
            } else {
                // The dialog theme follows dark mode. A null activity counts as not dark and picks
                // the second style.
                val themeId = if (shareFragment.activity?.let { DarkModeChecker.isDarkMode(it) } == true) {
                    R.style.y1
                } else {
                    R.style.xn
                }
                val dialog2Builder = AlertDialogBuilder2(ContextThemeWrapper(shareFragment.activity, themeId))
                dialog2Builder.setTitle(R.string.s9c)
                dialog2Builder.setMessage(R.string.gzq)
                dialog2Builder.setNegativeButton(R.string.f_t, null, false)
                // Only the positive button gets a listener, and that listener receives the
                // fragment so it can act on the permission.
                dialog2Builder.setPositiveButton(R.string.hz8, PermissionDialogListener(shareFragment), false)
                AlertDialogShower(dialog2Builder).show()
            }
            return Unit
        }

        @JvmStatic
        fun animateGridOnboarding(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            // A false value does nothing. Only a true value prepares and starts the entry
            // animation.
            val visible = value as Boolean
            if (visible) {
                val assem = handler.target as TakoOnBoardingGridAssem
                val layoutParams = ParamsResolver.resolve(assem) as GridOnboardingState
                val spanCount = layoutParams.spanCount
                val contentView = assem.contentView
                // The content view starts invisible and scaled to 0.85 before the animator
                // coroutine, given the span count, is launched to bring it in.
                ViewUtils.setAlpha(contentView, 0.0f)
                ViewUtils.setScaleX(contentView, 0.85f)
                ViewUtils.setScaleY(contentView, 0.85f)
                val runnable = OnBoardingGridAnimator(spanCount, assem, null)
                CoroutineLauncher.launch(
                    assem.lifecycleScope,
                    null,
                    null,
                    runnable,
                    3
                )
            }
            return Unit
        }

        @JvmStatic
        fun computeSpan(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            val spanConfig = handler.target as SpanConfig
            val textView = arg as TuxTextView
            val callbackValue = (value as Number).toInt()

            // A missing range becomes (-1, -1). Because start is then below zero, the whole text
            // gets colored rather than a range being highlighted.
            val range = spanConfig.range ?: Pair(-1, -1)
            val start = range.first.toInt()
            val end = range.second.toInt()

            val rawText = ConversationWidgetFactory.buildText(
                textView.context,
                spanConfig.text.orEmpty()
            )

            // A negative cacheIndex uses the lazily created cache. Otherwise the field cache is
            // created on first use and stored back, so later calls reuse it.
            val cache = if (spanConfig.cacheIndex < 0) {
                spanConfig.cacheLazy.value as SpanCache
            } else {
                spanConfig.cache ?: SpanCache().also { spanConfig.cache = it }
            }

            val cached = cache.lookup(textView, spanConfig.cacheKey)
            // The cached second component is subtracted from the available width. Example: value
            // 300 with a cached 40 leaves 260 for fitting.
            var adjustedWidth = callbackValue
            if (cached != null) {
                adjustedWidth -= cached.second.toInt()
            }

            // A range counts as invalid if start is below 0, end is not after start, or end passes
            // the text length. Example: range (2, 5) on a 4-character text is invalid and colors
            // everything, while (0, 3) on 10 characters is passed as a highlight range.
            val spannableText = if (start < 0 || end <= start || end > rawText.length) {
                val colorAttr = AttrResolver.resolveColor(R.attr.a2k, textView.context)
                // If no color resolves, the text is fitted without any color span.
                val spannable = if (colorAttr != null) {
                    val colored = SpannableString(rawText)
                    // Any exception from setSpan is swallowed, and the copy is used as it stands.
                    try {
                        colored.setSpan(
                            ForegroundColorSpan(colorAttr),
                            0,
                            rawText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (ignored: Throwable) {
                    }
                    colored
                } else {
                    SpannableString(rawText)
                }
                ConversationWidgetFactory.fitText(textView, spannable, adjustedWidth, 0, emptyList(), 61)
            } else {
                val rangeList = listOf(Pair(start, end))
                ConversationWidgetFactory.fitText(textView, rawText, adjustedWidth, 0, rangeList, 61)
            }

            // When the cache supplies a formatter and it returns non-null, its output replaces the
            // fitted text. Otherwise the fitted text is returned.
            if (cached != null) {
                val formatter = cached.first
                if (formatter != null) {
                    val result = formatter.format(spannableText)
                    if (result != null) return result
                }
            }
            return spannableText
        }

        @JvmStatic
        fun animateHorizontalOnboarding(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            // Works like the grid callback: a false value does nothing.
            val visible = value as Boolean
            if (visible) {
                val assem = handler.target as TakoOnboardingHorizontalAssem
                val layoutParams = ParamsResolver.resolve(assem) as HorizontalOnboardingState
                val onboardingLayout = OnboardingLayoutFactory.create(
                    layoutParams.spanCount,
                    assem.context
                )
                val contentView = assem.contentView
                ViewUtils.setAlpha(contentView, 0.0f)
                ViewUtils.setScaleX(contentView, 0.85f)
                ViewUtils.setScaleY(contentView, 0.85f)
                // The offsets are converted from dp to pixels and rounded. X is applied as given
                // and Y is negated, so a positive offsetY moves the view up.
                ViewUtils.setTranslationX(
                    contentView,
                    DimenUtils.round(DpConverter.dpToPx(onboardingLayout.offsetX)).toFloat()
                )
                ViewUtils.setTranslationY(
                    contentView,
                    -DimenUtils.round(DpConverter.dpToPx(onboardingLayout.offsetY)).toFloat()
                )
                // Elevation comes straight from the created layout, which is also handed to the
                // animator.
                ViewUtils.setElevation(contentView, onboardingLayout.elevation)
                val runnable = HorizontalOnboardingAction(onboardingLayout, assem, null)
                CoroutineLauncher.launch(
                    assem.lifecycleScope,
                    null,
                    null,
                    runnable,
                    3
                )
            }
            return Unit
        }

        @JvmStatic
        fun onDependItemEdit(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            // Logs an edit using the value as a duration. The fourth flag is true here, unlike in
            // the click callback.
            val dependItem = arg as TextTemplateTools.DependItem
            val duration = (value as Number).toLong()
            val model = handler.target as VideoPublishEditModel
            TemplateDependUtils.logDependItem(
                model,
                false,
                duration,
                true,
                false,
                "",
                dependItem.id,
                dependItem.type
            )
            return Unit
        }

        @JvmStatic
        fun onDependItemClick(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            val dependItem = arg as TextTemplateTools.DependItem
            val clickTime = (value as Number).toLong()
            // The model is reached through the scene, whereas the edit callback casts its target
            // directly to the model.
            val model = (handler.target as TextTemplateScene).model
            TemplateDependUtils.logDependItem(
                model,
                false,
                clickTime,
                false,
                false,
                "",
                dependItem.id,
                dependItem.type
            )
            return Unit
        }

        @JvmStatic
        fun updateTitleBarState(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            // The new state is forwarded unchanged, and the assem decides how to redraw.
            val state = value as TitleBarState
            (handler.target as GroupTitleBarCenterAssem).onStateChanged(state)
            return Unit
        }

        @JvmStatic
        fun setTitleBarText(handler: AssemActionHandler, arg: Any?, value: Any?): Any {
            val text = value as CharSequence
            ((handler.target as GroupTitleBarCenterAssem).sessionInfoLazy.value as TitleBarText).setText(text, true)
            return Unit
        }
    }
}
