/*
 * Holds many small callback bodies that each reuse one captured object, l0, cast to whatever that
 * body needs. Each static invoke$N takes the instance and one untyped argument and returns either
 * a computed value or Unit. The bodies cover several areas: sticker pages and clicks, creating and
 * registering components, turning consume records into JSON, registering providers for a
 * text-to-image scene, bottom sheet setup, draft actions and tracking, and filter panel state.
 * Some bodies create new instances with a captured object and a number such as 304, 327, 328 or
 * 329, matching the suffixes of bodies defined here.
 */
package kotlin.jvm.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ActivityHost
import app.ui.AnchorType
import app.BottomSheetHelper
import app.ui.BusinessState2
import app.ui.CategoryStickerAdapter
import app.CollectionUtils
import app.ui.ComponentRegistry2
import app.ConnectionInfo
import app.ui.ConsumeModelListType
import app.ui.ConsumeModelMapper
import app.ui.CornerRadiusTarget
import app.DensityUtils2
import app.ui.DensityUtils6
import app.DiContainer
import app.ui.DraftSaveOutcome
import app.ui.DraftSelectedVideo
import app.ui.DraftSelection
import app.ui.EditAutoSaveDraftComponent
import app.ui.EditFilterScene
import app.EditorLauncher
import app.ui.EditorShape
import app.ui.EffectSession
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.ExcludedFilterCategories
import app.ui.FilterComponent
import app.FilterItemStyle
import app.FilterOptions
import app.FilterPanelCallbacks
import app.FilterParams
import app.ui.FilterSelection2
import app.GestureInteractor
import app.HostActivity
import app.ui.JediEvent
import app.LambdaBase
import app.ui.LazyProvider
import app.LifecycleGuard
import app.ObjectRef
import app.ProviderRegistry
import app.ui.PublishExtras
import app.ui.ResultBinder
import app.ui.SceneDependencyToken
import app.SceneVisibilityListener
import app.SelectionHelper
import app.ui.ServiceLocator5
import app.SettingsManager2
import app.ui.StickerFinder
import app.ui.StoryPublishNetworkComponent
import app.TakoConsumeRecord
import app.ui.Text2ImageListScene
import app.ui.UnknownStateException
import app.ui.VideoPublishDependency
import app.ViewUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.ss.android.ugc.aweme.absetting.EffectFavImgTabChangedToTextTabExperiment
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.AbstractStickerFragment
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.FavoriteFragment
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.OriginalFragment
import com.ss.android.ugc.aweme.tako.detail.communicate.TakoConsumeModel
import com.ss.android.ugc.aweme.texttoimage.TextToImageEditScene
import com.ss.android.ugc.aweme.texttoimage.choose.Text2ImageAIChooseCell
import com.ss.android.ugc.aweme.texttoimage.choose.Text2ImageBaseChooseCell
import com.ss.android.ugc.aweme.tools.draft.ftc.pages.DraftVideoBottomSheetFragment
import com.ss.android.ugc.aweme.tools.draft.ftc.pages.KidsDraftVideoFeedFragment
import com.ss.android.ugc.aweme.tools.draft.ftc.viewmodel.KidsDraftFeedViewModel
import com.ss.android.ugc.aweme.ttep.ttepcomponent.TTEPPreviewEffectLogicComponent
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.gamora.editor.filter.core.EditFilterState
import java.util.Collections
import listener.ClickListenerWrapper
import online.lihon.tiktok.R
import app.creative.scene.SceneDispatchLambda

/**
 * Every body reads l0 through an unchecked cast, so an instance holding the wrong kind of object
 * fails with ClassCastException only when that body runs.
 */
open class AwS554S0100000_20_I1 : LambdaBase, Function1<Any?, Any?> {
    // Captured receiver the merged function bodies below operate on
    @JvmField
    var l0: Any? = null

    companion object {
        /**
         * Builds the page view for a sticker fragment. A view comes from the page params factory
         * only when the fragment has a config and a factory exists. If either is missing, or the
         * factory returns null, a default page is built instead.
         */
        @JvmStatic fun `invoke$300`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val group = arg as ViewGroup
                val view = if ((self.l0 as AbstractStickerFragment).hasConfig()) {
                    val pageViewFactory = (self.l0 as AbstractStickerFragment).getPageParams().onShown.onFilterSelectedAlias
                    // The nullable Pair cast lets a null factory result reach the fallback, but
                    // any non-Pair result throws ClassCastException.
                    val tabView = (pageViewFactory?.invoke(group) as Pair<*, *>?)?.let { views ->
                        val fragment = self.l0 as AbstractStickerFragment
                        val firstView = views.first
                        // The second view of the pair must be non-null. It gets the fragment's
                        // click listener, while the first view is the one returned.
                        val pageView = views.second as View
                        ViewUtils.bindClickListener(ClickListenerWrapper(fragment, 33), pageView)

                        firstView
                    }
                    tabView
                } else {
                    null
                }

                // Elvis fallback: any path above that yielded null ends here with a default page
                // for the same fragment.
                return view ?: StickerFinder.createPageView(group, AwS615S0100000_20_I1(self.l0 as AbstractStickerFragment, 7))
        }

        @JvmStatic fun `invoke$301`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // A custom favorite view from the page params wins. Otherwise the experiment flag
                // decides which of two layouts to inflate.
                val favoriteViewProvider = (self.l0 as FavoriteFragment).getPageParams().onShown.favoriteViewProvider
                val pageView = favoriteViewProvider?.invoke(arg) ?: run {
                    if (EffectFavImgTabChangedToTextTabExperiment.isEnabled()) {
                        // The null parent means the inflated view is returned without being
                        // attached to any container.
                        ViewUtils.inflate(R.layout.d30, (self.l0 as FavoriteFragment).layoutInflater, null)
                    } else {
                        ViewUtils.inflate(R.layout.d2z, (self.l0 as FavoriteFragment).layoutInflater, null)
                    }
                }

                return pageView
        }

        @JvmStatic fun `invoke$302`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Handles a click on a sticker cell. When the source has no click handler, the
                // click is ignored and Unit is returned.
                val viewHolder: RecyclerView.ViewHolder = arg as RecyclerView.ViewHolder
                val clickHandler = (self.l0 as OriginalFragment).getStickerSourceAlias().clickHandler
                if (clickHandler != null) {
                    // RecyclerView reports NO_POSITION (-1) when the holder is not currently bound
                    // to an adapter slot, and that value is passed through unchanged.
                    val adapterPosition: Int = viewHolder.adapterPosition
                    val fragment = self.l0 as OriginalFragment
                    // The extra instance built with 304 lets the handler look up stickers by index
                    // through the fragment's current adapter.
                    clickHandler.onItemClick(adapterPosition, fragment.clickContext, fragment.clickExtras, null, AwS554S0100000_20_I1(fragment, 304))
                }

                return Unit
        }

        @JvmStatic fun `invoke$303`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Any Number is accepted; toInt truncates, so 3.9 becomes index 3.
                val index = (arg as Number).toInt()

                return (self.l0 as CategoryStickerAdapter).getItemAt(index)
        }

        @JvmStatic fun `invoke$304`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val index = (arg as Number).toInt()

                // When the fragment has no adapter yet, the lookup yields null instead of
                // throwing.
                val stickerAdapter = (self.l0 as OriginalFragment).stickerAdapter
                return stickerAdapter?.getItemAt(index)
        }

        @JvmStatic fun `invoke$305`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // The argument is ignored; the result is always to mark the binder's target as
                // selected.
                SelectionHelper.setSelected((self.l0 as ResultBinder).selectionTarget, true)

                return Unit
        }

        @JvmStatic fun `invoke$306`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val model: EffectCategoryModel = arg as EffectCategoryModel
                // Predicate: true when the category's key is in the captured set. For example,
                // with set {"a","b"}, key "b" gives true and key "c" gives false.
                val v = (self.l0 as Set<*>).contains(model.key)

                return v
        }

        @JvmStatic fun `invoke$307`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val container = arg as DiContainer
                // The start time is taken before construction, so the value given to afterInit
                // covers both the constructor and the registration.
                val begin = SystemClock.uptimeMillis()
                val component = StoryPublishNetworkComponent(container)
                (self.l0 as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(begin)

                return component
        }

        @JvmStatic fun `invoke$308`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Converts consume records into a JsonArray and hands it to the Function1 held in
                // l0. A null or empty list passes null instead.
                val records = arg as ArrayList<*>?
                var tree: JsonElement? = null
                if (records != null && records.size != 0) {
                    val models = ArrayList<TakoConsumeModel>()
                    // Each element must be a TakoConsumeRecord. The cast sits outside the try
                    // blocks, so a wrong element type propagates to the caller.
                    for (record in records) {
                        val model = ConsumeModelMapper.toConsumeModel(record as TakoConsumeRecord)
                        // Records the mapper cannot convert are skipped, so the array can be
                        // shorter than the input.
                        if (model != null) {
                            models.add(model)
                        }
                    }
                    // Reversal flips the order: records mapping to [A, B, C] are serialized as [C,
                    // B, A].
                    Collections.reverse(models)
                    try {
                        val type = ConsumeModelListType().type
                        try {
                            // The type token keeps the list's element type for Gson. If conversion
                            // throws, tree stays null and an empty array is sent.
                            tree = Gson().toJsonTree(models, type)
                        } catch (e: Throwable) {
                            // a failed conversion falls back to an empty array below
                        }
                        // If the tree is not an array, asJsonArray throws, and the outer catch
                        // swallows it without invoking the callback.
                        val array = if (tree != null) tree.asJsonArray else JsonArray()
                        (self.l0 as Function1<Any?, Any?>).invoke(array)
                    } catch (e: Exception) {
                        val stackTrace = e.stackTrace
                        System.out.println(stackTrace)
                    }
                } else {
                    (self.l0 as Function1<Any?, Any?>).invoke(null)
                }

                return Unit
        }

        @JvmStatic fun `invoke$309`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val registry = arg as ProviderRegistry
                // The register call returns a binding, and each bindAs call attaches another type
                // to that same binding. Each SceneDispatchLambda receives the scene plus a
                // distinct number from 17 to 21.
                val activityBinding = registry.register(ActivityHost::class.java, null, SceneDispatchLambda(self.l0 as TextToImageEditScene, 17))
                activityBinding.bindAs(Activity::class.java)
                activityBinding.bindAs(HostActivity::class.java)
                activityBinding.bindAs(Context::class.java)

                // The scene itself is registered and then attached to the launcher and visibility
                // listener types.
                val sceneBinding = registry.register(TextToImageEditScene::class.java, null, SceneDispatchLambda(self.l0 as TextToImageEditScene, 18))
                sceneBinding.bindAs(EditorLauncher::class.java)
                sceneBinding.bindAs(SceneVisibilityListener::class.java)

                // The remaining three registrations add no extra types.
                registry.register(VideoPublishEditModel::class.java, null, SceneDispatchLambda(self.l0 as TextToImageEditScene, 19))

                registry.register(VideoPublishDependency::class.java, null, SceneDispatchLambda(self.l0 as TextToImageEditScene, 20))
                registry.register(SceneDependencyToken::class.java, null, SceneDispatchLambda(self.l0 as TextToImageEditScene, 21))

                return Unit
        }

        @JvmStatic fun `invoke$31`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Same start-time, construct, register and afterInit sequence as invoke$307, here
                // for a FilterComponent built with false as its second argument.
                val container = arg as DiContainer
                val begin = SystemClock.uptimeMillis()
                val component = FilterComponent(container, false)
                (self.l0 as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(begin)

                return component
        }

        @JvmStatic fun `invoke$310`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Configures a bottom sheet for the AI choose cell. The content factory and
                // callback are attached before configure runs.
                val sheet = arg as BottomSheetHelper
                sheet.contentFactory = AwS523S0100000_20_I1(self.l0 as Text2ImageAIChooseCell, 298)
                sheet.addCallback(AwS585S0100000_20_I1(self.l0 as Text2ImageAIChooseCell, 55))
                // The literal arguments, including 0.1f and 112, are passed through as given.
                BottomSheetHelper.configure(sheet, true, true, 0.1f, 0, null, null, null, 112)

                return Unit
        }

        @JvmStatic fun `invoke$311`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Same steps as invoke$310, but l0 is a Text2ImageBaseChooseCell and the numbers
                // 299 and 56 are used.
                val builder = arg as BottomSheetHelper
                builder.contentFactory = AwS523S0100000_20_I1(self.l0 as Text2ImageBaseChooseCell, 299)
                builder.addCallback(AwS585S0100000_20_I1(self.l0 as Text2ImageBaseChooseCell, 56))
                BottomSheetHelper.configure(builder, true, true, 0.1f, 0, null, null, null, 112)

                return Unit
        }

        @JvmStatic fun `invoke$312`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // A null inset leaves the layout untouched.
                val topInset: Int? = arg as Int?

                if (topInset != null) {
                    val scene = self.l0 as Text2ImageListScene
                    val layoutParams = scene.mView.layoutParams
                    // Only margin-capable layout params get updated; any other params type is
                    // skipped silently.
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        // The margin is the inset plus a fixed offset. For instance, with inset 24
                        // and dpToPx(82.0) returning 164, topMargin becomes 188.
                        layoutParams.topMargin = topInset + DensityUtils6.dpToPx(82.0)
                        // The params are written back through the helper after mutation so the
                        // view picks up the new margin.
                        ViewUtils.setLayoutParams(scene.mView, layoutParams)
                    }
                }

                return Unit
        }

        @JvmStatic fun `invoke$313`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val selection: DraftSelection = arg as DraftSelection
                // Any selection other than a selected video is treated as an impossible state and
                // throws.
                if (selection !is DraftSelectedVideo) {
                    throw UnknownStateException()
                }

                val fragment = self.l0 as KidsDraftVideoFeedFragment
                val model = selection.editModel
                val fragmentManager = fragment.fragmentManager
                // Without a fragment manager the sheet is not shown, but the click event below is
                // still logged.
                if (fragmentManager != null) {
                    val draftVideoBottomSheetFragment = DraftVideoBottomSheetFragment()
                    val bundle = Bundle()
                    // Throws IllegalArgumentException if the view model has no draft list yet.
                    val drafts = requireNotNull((fragment.viewModelLazy.value as KidsDraftFeedViewModel).draftList.value)
                    // The sheet receives both the model and its index in the current draft list.
                    ViewUtils.putArgument(bundle, "draft_selected_video_index", KidsDraftVideoFeedFragment.findVideoIndex(drafts as List<*>, model))
                    ViewUtils.putArgument(bundle, "draft_current_video", model)

                    draftVideoBottomSheetFragment.arguments = bundle
                    draftVideoBottomSheetFragment.show(fragmentManager, "draft_selected_video_index")
                }
                // Builds the click_more_button event. group_id and author_id are stored as null
                // when there is no current draft or no logged-in user.
                val eventParams = EventParams3()
                eventParams.put("enter_from", "personal_homepage")
                val draft = (self.l0 as KidsDraftVideoFeedFragment).currentDraft
                eventParams.put("group_id", draft?.getGroupId())
                val currentUser = ServiceLocator5.getInstance().getAccountService().getCurrentUser()
                eventParams.put("author_id", currentUser?.getUid())

                // Unlike put, putValue takes the value first and the key second.
                eventParams.putValue((self.l0 as KidsDraftVideoFeedFragment).draftOrder, "order")

                val connection = ConnectionInfo.current
                // With no current connection info, the keys fall back to empty strings, paired
                // with false and an empty value.
                eventParams.putBoolean(connection?.connectionKey() ?: "", connection?.isConnected() ?: false)
                eventParams.put(connection?.extraKey() ?: "", connection?.extraValue() ?: "")
                EventTracker2.onEvent("click_more_button", eventParams.params)

                return Unit
        }

        @JvmStatic fun `invoke$314`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                ((self.l0 as LazyProvider).get() as LifecycleGuard).release()

                return Unit
        }

        @JvmStatic fun `invoke$315`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val info = arg as CreateAnchorInfo
                // Predicate: true when the anchor's type is contained in the captured list.
                val v = (self.l0 as List<*>).contains(info.type)

                return v
        }

        @JvmStatic fun `invoke$316`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val data = arg as AnchorTransData
                // True only for a paid-collection anchor whose url differs from the captured
                // anchor's url. A paid anchor with the same url gives false, as does any other
                // business type.
                val v = (data.businessType == AnchorType.PAID_COLLECTION.TYPE) && ((self.l0 as AnchorTransData).url != data.url)

                return v
        }

        @JvmStatic fun `invoke$317`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Stores the given string under the is_ecommerce key of the captured publish
                // extras.
                val value = arg as String

                (self.l0 as PublishExtras).put("is_ecommerce", value)

                return Unit
        }

        @JvmStatic fun `invoke$318`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Forwards the save outcome unchanged to the auto-save draft component.
                val outcome = arg as DraftSaveOutcome

                (self.l0 as EditAutoSaveDraftComponent).onSaveDraftDone(outcome)

                return Unit
        }

        @JvmStatic fun `invoke$319`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Identical to invoke$318; it is kept as a separate body, so each index can be
                // wired independently.
                val outcome = arg as DraftSaveOutcome

                (self.l0 as EditAutoSaveDraftComponent).onSaveDraftDone(outcome)

                return Unit
        }

        @JvmStatic fun `invoke$32`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val container = arg as DiContainer
                val begin = SystemClock.uptimeMillis()
                // Same start-time, construct, register and afterInit sequence as invoke$307, for
                // the preview effect logic component.
                val component = TTEPPreviewEffectLogicComponent(container)
                (self.l0 as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(begin)

                return component
        }

        /**
         * Handles the save outcome first and runs the follow-up step second, always in that order
         * on the same session.
         */
        @JvmStatic fun `invoke$320`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val outcome = arg as DraftSaveOutcome

                (self.l0 as EffectSession).handleSaveOutcome(outcome)
                (self.l0 as EffectSession).afterSaveOutcome()

                return Unit
        }

        @JvmStatic fun `invoke$321`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Replaces the element of the captured reference with a list of the state's data
                // values. Any holder of the same reference reads the new list afterwards.
                val filterState: EditFilterState = arg as EditFilterState

                (self.l0 as ObjectRef<Any?>).element = CollectionUtils.toList(filterState.data.values)

                return Unit
        }

        @JvmStatic fun `invoke$322`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val filterState: EditFilterState = arg as EditFilterState

                // State reducer: returns a copy where only gestureService is replaced by the
                // captured interactor, and every other field is carried over.
                return filterState.copy(
                    panelShow = filterState.panelShow,
                    photoEditorHidePanel = filterState.photoEditorHidePanel,
                    curFilter = filterState.curFilter,
                    cancelStatus = filterState.cancelStatus,
                    switchFilter = filterState.switchFilter,
                    data = filterState.data,
                    gestureService = self.l0 as GestureInteractor,
                    unRegisterGestureService = filterState.unRegisterGestureService,
                    ui = filterState.ui
                )
        }

        @JvmStatic fun `invoke$323`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                val filterState: EditFilterState = arg as EditFilterState

                // State reducer: returns a copy where only curFilter changes, set to a new event
                // wrapping the captured selection.
                return filterState.copy(
                    panelShow = filterState.panelShow,
                    photoEditorHidePanel = filterState.photoEditorHidePanel,
                    curFilter = JediEvent(self.l0 as FilterSelection2),
                    cancelStatus = filterState.cancelStatus,
                    switchFilter = filterState.switchFilter,
                    data = filterState.data,
                    gestureService = filterState.gestureService,
                    unRegisterGestureService = filterState.unRegisterGestureService,
                    ui = filterState.ui
                )
        }

        @JvmStatic fun `invoke$324`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Fills the filter panel options from the scene config. The category tab and
                // intensity bar are always off, whatever the config says.
                val options = arg as FilterOptions
                val scene = self.l0 as EditFilterScene
                val config = scene.config

                options.showFilterName = config.showFilterName
                options.showClearItem = config.showClearItem
                options.showCategoryTab = false
                options.darkMode = config.darkMode
                options.showDownloadState = config.showDownloadState
                options.showIntensityBar = false

                val shape = config.shape
                // Rect items get width 72 and spacing 7. Every other shape, Circle included, gets
                // 52 and 16.
                val itemWidth = if (shape == EditorShape.Rect) 72 else 52
                val itemSpacing = if (shape == EditorShape.Rect) 7 else 16
                // The corner callback built with 327 later sets each item's corner style from the
                // scene's shape.
                val cornerCallback = AwS554S0100000_20_I1(scene, 327)
                val currentConfig = (self.l0 as EditFilterScene).config
                // The overlay is passed only when the config enables it; otherwise the item style
                // gets null.
                val overlay = if (currentConfig.overlayEnabled) currentConfig.overlay else null
                val itemStyle = FilterItemStyle(itemWidth, itemSpacing, cornerCallback, overlay, currentConfig.cancelable, 244)
                // The extra callbacks built with 328, 329 and 332 all capture the same scene.
                options.callbacks = FilterPanelCallbacks(
                    currentConfig.itemClickCallback,
                    AwS554S0100000_20_I1(self.l0 as EditFilterScene, 328),
                    AwS554S0100000_20_I1(self.l0 as EditFilterScene, 329),
                    itemStyle,
                    AwS554S0100000_20_I1(self.l0 as EditFilterScene, 332),
                    14
                )
                options.preSelectOnlyOnce = (self.l0 as EditFilterScene).config.preSelectOnlyOnce

                val excludedCategories = ExcludedFilterCategories.current()
                // This setting read is separate from the ExcludedFilterCategories.current() call
                // above, and only this value affects the cancel item.
                val excludedSetting = SettingsManager2.getInstance().getValue("studio_editor_exclude_filter_categaries", ExcludedFilterCategories.DEFAULT_VALUE) as Array<String>?
                options.hasExcludedCategories = excludedCategories.isNotEmpty()

                val latestConfig = (self.l0 as EditFilterScene).config
                options.autoApply = latestConfig.autoApply
                options.cancelable = latestConfig.cancelable
                // The cancel item needs a cancelable config and an empty or absent exclusion
                // setting. For example, cancelable with setting ["x"] gives false.
                options.showCancelItem = latestConfig.cancelable && (excludedSetting == null || excludedSetting.isEmpty())

                return Unit
        }

        @JvmStatic fun `invoke$325`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Selects the given filter through the filter API of the captured params.
                val bean = arg as FilterBean
                (self.l0 as FilterParams).getFilterApi().selectFilter(bean)

                return Unit
        }

        @JvmStatic fun `invoke$326`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Applies the filter through the scene's view model with a fixed set of flags. The
                // flags are passed through as written.
                val bean = arg as FilterBean

                (self.l0 as EditFilterScene).getFilterViewModel().applyFilter(bean, false, false, null, true, false, true, false)

                return Unit
        }

        @JvmStatic fun `invoke$327`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Sets the item corner style from the scene shape.
                val target: CornerRadiusTarget = arg as CornerRadiusTarget
                val scene = self.l0 as EditFilterScene
                val shape = scene.config.shape

                // Rect gives rounded corners of 14dp converted with the scene context and
                // truncated to an Int. Circle only sets the circle flag. Any other shape leaves
                // the target unchanged.
                if (shape == EditorShape.Rect) {
                    target.circle = false
                    target.cornerRadius = DensityUtils2.dpToPx(14.0f, scene.requireSceneContext()).toInt()
                } else if (shape == EditorShape.Circle) {
                    target.circle = true
                }

                return Unit
        }

        @JvmStatic fun `invoke$328`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                (self.l0 as EditFilterScene).config.javaClass

                return Unit
        }

        @JvmStatic fun `invoke$329`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                (self.l0 as EditFilterScene).config.javaClass

                return Unit
        }

        @JvmStatic fun `invoke$33`(self: AwS554S0100000_20_I1, arg: Any?): Any? {
                // Same start-time, construct, register and afterInit sequence as invoke$307, for a
                // BusinessState2 built from the container.
                val container = arg as DiContainer
                val begin = SystemClock.uptimeMillis()
                val component = BusinessState2(container)
                (self.l0 as ComponentRegistry2).javaClass
                ComponentRegistry2.register(component)
                component.afterInit(begin)

                return component
        }
    }
}
