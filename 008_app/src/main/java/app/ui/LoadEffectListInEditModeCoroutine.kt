/*
 * Loads the effect list for a prefab in edit mode and emits either a category map or an error into
 * viewModel.avatarView. It resolves a panel key, then tries preloaded cache data, the paginated
 * panel loader and finally the full-panel loader, in that order. Two event builders are shared
 * across every exit path: eventBuilder gets a numeric result code and resultMonitor gets a status
 * string, and each return path reports both exactly once. A trace span wraps the whole run.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.objectselect.PrefabData
import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadEffectListInEditModeTask(
    viewModel: PrefabViewModel,
) {
  // Closed in the finally block, so the span ends on every return and on any thrown error.
  TraceLogger.begin("PrefabViewModel@5840.loadEffectListInEditMode\$1\$1")
  try {
    // Result codes used below: -1001 for no panel, -1002 for no usable data, -1003 for a caught
    // exception, and 1 for success. resultMonitor mirrors these as failed, success or time_out.
    val eventBuilder: EventBuilder = BlockJsonAnswerAdapter.newEventBuilder()
    val panelQid: PanelQid = MultiDisplayChannel.afterPop()
    eventBuilder.markStart()
    eventBuilder.setSessionId(viewModel.sessionId)
    val resultMonitor: EventBuilder = BlockJsonAnswerAdapter.newEventBuilder()
    resultMonitor.markStart()
    resultMonitor.setSessionId(viewModel.sessionId)
    resultMonitor.setCategoryOnly(true)
    try {
      // An empty panel key from the edit record becomes null, so the prefab data's key is tried
      // next.
      val editRecord = viewModel.editRecord
      var panel: String? =
          if (editRecord != null) {
            PrefabNettrUtils.getPanelKey(editRecord).takeIf { it.isNotEmpty() }
          } else {
            null
          }
      // Without a panel from the edit record, use the one of the prefab data
      if (panel == null) {
        val prefabData: PrefabData? = viewModel.prefabData
        panel = prefabData?.lokiPanelKey
      }
      eventBuilder.setPanelAndCategory(panel ?: "", "only_category")
      eventBuilder.setCategoryOnly(true)
      panelQid.setPanel(panel ?: "")
      panelQid.setSessionId(viewModel.sessionId)
      panelQid.setCategoryOnly(true)
      // Reported at once with status start, before the panel is checked, so a start event is sent
      // even on runs that fail at the next step.
      val firstPageEvent: EventBuilder = BlockJsonAnswerAdapter.newEventBuilder()
      firstPageEvent.markStart()
      firstPageEvent.setSessionId(viewModel.sessionId)
      firstPageEvent.setCategoryOnly(true)
      firstPageEvent.setPanelAndCategory(panel ?: "", "first_page")
      firstPageEvent.setStatus("start")
      firstPageEvent.report()
      resultMonitor.setPanelAndCategory(panel ?: "", "first_page")
      // Both null and empty panels stop here, because the builders above were given "" for a null
      // panel.
      if (panel.isNullOrEmpty()) {
        Log.info(
            "PrefabViewModel",
            "loadEffectListInEditMode fetch fail, panel is null or empty",
        )
        viewModel.avatarView.emit(
            GenerateBarrelAnswer(Exception("panel fetch fail"))
        )
        eventBuilder.setResultCode(-1001)
        eventBuilder.report()
        resultMonitor.setStatus("failed")
        resultMonitor.report()
        return
      }
      val avatarsViewData: AvatarsViewData = MultiDisplayChannel.newAvatarsViewData()
      avatarsViewData.setPanelAndCategory(panel, "all")
      // The cache key appends "_category" to the panel, for example "p1" becomes "p1_category".
      // With no service the deferred is null, so assetsLibData is null and the paginated loader is
      // used.
      val cacheCategoryDeferred =
          EffectResourceServiceLocator.service?.fetchAsync("${panel}_category")
      // Data preloaded for this panel, if there is any
      var assetsLibData: AssetsLibData? = cacheCategoryDeferred?.await()?.assetsLibData
      Log.info(
          "PrefabViewModel",
          "loadEffectListInEditMode preload data this${hashCode()}, " +
              "cacheCategory: $assetsLibData",
      )
      // Cached data counts only if it has at least one category. Otherwise loadPanel replaces it
      // and may return null.
      if (!assetsLibData?.categories.isNullOrEmpty()) {
        avatarsViewData.setPreloaded(true)
        avatarsViewData.params.hitCache = 1
        eventBuilder.fields.source = "cache_preloader"
      } else {
        assetsLibData = PrefabPaginatedResProviderLocator.get()?.loadPanel(panel, eventBuilder)
        Log.info(
            "PrefabViewModel",
            "loadEffectListInEditMode prefabPaginatedResProvider data $assetsLibData",
        )
      }
      if (assetsLibData == null) {
        viewModel.avatarView.emit(
            GenerateBarrelAnswer(Exception("panel fetch fail"))
        )
        eventBuilder.setResultCode(-1002)
        eventBuilder.report()
        resultMonitor.setStatus("failed")
        resultMonitor.report()
        return
      }
      // LinkedHashMap keeps insertion order, so the emitted map lists categories by id in the
      // order the panel returned them.
      val categoryMap: MutableMap<Any?, Any?> =
          LinkedHashMap()
      for (category in assetsLibData.categories) {
        categoryMap.put(category.id, category.items)
      }
      // With no edit record the key is null, so only a category whose key is null can match.
      val editCategoryKey: String? =
          viewModel.editRecord?.let { record -> PrefabNettrUtils.getCategoryKey(record) }
      val editCategory: AssetsLibData.AssetsLibCategory? =
          assetsLibData.categories.firstOrNull { it.key == editCategoryKey }
      // Switches both events to the whole panel with category-only off before loading every
      // category.
      if (editCategory == null) {
        // The edited category is unknown, so load the whole panel instead
        eventBuilder.setPanelAndCategory(panel ?: "", "all")
        eventBuilder.setCategoryOnly(false)
        panelQid.setCategoryOnly(false)
        val allLibData: AssetsLibData? =
            PrefabAllResProviderLocator.get().loadAll(panel, eventBuilder)
        // A null result still falls through to the report block below, which then records -1002.
        if (allLibData == null) {
          viewModel.avatarView.emit(
              GenerateBarrelAnswer(ClearStatus("loadEffectListInEditMode allResourceLibData return null failed"))
          )
        } else {
          val allCategoryMap: MutableMap<Any?, Any?> =
              LinkedHashMap()
          val allCategories = allLibData.categories
          // Categories here are null-checked before the loop; the null case yields an empty map.
          if (allCategories != null) {
            for (category in allCategories) {
              allCategoryMap.put(category.id, category.items)
            }
          }
          Log.info(
              "PrefabViewModel",
              "loadEffectListInEditMode editCategory is null fallback to " +
                  "alod all list, editCategory$editCategory ",
          )
          viewModel.fallbackToAll = true
          val categories2 = allLibData.categories
          viewModel.setCategories(
              categories2 ?: emptyList()
          )
          viewModel.avatarView.emit(
              PigeonBridge(allCategoryMap)
          )
        }
        // The code is chosen after the emit, so a panel that loads with zero categories emits an
        // empty map but reports -1002.
        val data2 = allLibData?.categories
        if (data2.isNullOrEmpty()) {
          eventBuilder.setResultCode(-1002)
          eventBuilder.report()
          resultMonitor.setStatus("failed")
          resultMonitor.report()
        } else {
          eventBuilder.setResultCode(1)
          eventBuilder.report()
          resultMonitor.setStatus("success")
          resultMonitor.report()
        }
        return
      }
      // Requests only the first page of the edited category, with offset and page index reset to
      // zero on the event fields.
      eventBuilder.setPanelAndCategory(panel, editCategory.key)
      val fieldBuilder: ParamsInterceptor = eventBuilder.fields
      fieldBuilder.offset = 0
      fieldBuilder.pageIndex = 0
      val preloadedCategory: AssetsLibData.AssetsLibCategory? =
          PrefabPaginatedResProviderLocator.get()?.loadCategory(
              panel, editCategory.key, 0, "0", 0, eventBuilder
          )
      Log.info(
          "PrefabViewModel",
          "loadEffectListInEditMode " +
              "panel\uff1a$panel, prefabPaginatedResPreloader" +
              " assetsLibData item:${preloadedCategory?.items}",
      )
      val items = preloadedCategory?.items
      // An empty first page keeps the map built from the panel data and still counts as success.
      if (items.isNullOrEmpty()) {
        viewModel.setCategories(assetsLibData.categories)
        viewModel.avatarView.emit(PigeonBridge(categoryMap))
        eventBuilder.setResultCode(1)
        eventBuilder.report()
        resultMonitor.setStatus("success")
        resultMonitor.report()
        return
      }
      // When shouldPreload accepts the page, the edited category's entry in the map is replaced by
      // these items. The emit and reports then run on the background dispatcher.
      if (viewModel.shouldPreload(items)) {
        withContext(CoroutineDispatchers.background()) {
          categoryMap[editCategory.id] = items
          viewModel.setCategories(assetsLibData?.categories.orEmpty())
          viewModel.avatarView.emit(PigeonBridge(categoryMap))
          eventBuilder.setResultCode(1)
          eventBuilder.report()
          resultMonitor.setStatus("success")
          resultMonitor.report()
        }
        return
      }
      // Otherwise the code falls back to the whole panel as in the branch above. Unlike that
      // branch, it loops over categories without a null check.
      eventBuilder.setPanelAndCategory(panel ?: "", "all")
      eventBuilder.setCategoryOnly(false)
      panelQid.setCategoryOnly(false)
      val fallbackLibData: AssetsLibData? =
          PrefabAllResProviderLocator.get().loadAll(panel, eventBuilder)
      if (fallbackLibData == null) {
        viewModel.avatarView.emit(
            GenerateBarrelAnswer(ClearStatus("loadEffectListInEditMode data null failed"))
        )
      } else {
        val allMap: MutableMap<Any?, Any?> =
            LinkedHashMap()
        for (category in fallbackLibData.categories) {
          allMap.put(category.id, category.items)
        }
        Log.info(
            "PrefabViewModel",
            "loadEffectListInEditMode fallback to alod all list, editCategory$editCategory ",
        )
        viewModel.fallbackToAll = true
        viewModel.setCategories(fallbackLibData.categories)
        viewModel.avatarView.emit(PigeonBridge(allMap))
      }
      // As above, success requires a non-empty category list from the full load.
      val data4 = fallbackLibData?.categories
      if (data4.isNullOrEmpty()) {
        eventBuilder.setResultCode(-1002)
        eventBuilder.report()
        resultMonitor.setStatus("failed")
        resultMonitor.report()
      } else {
        eventBuilder.setResultCode(1)
        eventBuilder.report()
        resultMonitor.setStatus("success")
        resultMonitor.report()
      }
      return
    } catch (e: Exception) {
      viewModel.avatarView.emit(
          GenerateBarrelAnswer(e)
      )
      eventBuilder.setResultCode(-1003)
      eventBuilder.report()
      resultMonitor.setStatus("time_out")
      resultMonitor.report()
      return
    }
  } finally {
    TraceLogger.end("PrefabViewModel@5840.loadEffectListInEditMode\$1\$1")
  }
}
