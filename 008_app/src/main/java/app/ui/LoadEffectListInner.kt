/*
 * Loads the effect panel's categories and publishes them to the view model's effect state,
 * reporting each outcome through event builders. Three builders are started with the same edit
 * flag and request source. The session builder goes to the repository and records a result code.
 * The request builder records a stage. The batch builder is reported only when an exception is
 * caught. On success the state holds the optional extra category followed by the fetched list; a
 * null, empty or thrown result publishes an Error.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel

suspend fun loadEffectListInner(viewModel: MakeupViewModel, editMode: Boolean) {
        TraceLogger.begin("MakeupViewModel@3113.loadEffectList\$1\$1")
        val session = EventBuilderFactory3.create()
        session.markStart()
        // The edit flag is 1 in the edit scene and 0 otherwise, and every builder below uses the
        // same mapping.
        session.params.editFlag = if (viewModel.isEditScene) 1 else 0
        session.params.requestSource = 0
        val requestBuilder = EventBuilderFactory3.create()
        requestBuilder.markStart()
        requestBuilder.params.editFlag = if (viewModel.isEditScene) 1 else 0
        requestBuilder.params.requestSource = 0

        val batch = RequestHolderProvider.create()
        try {
            // Panel key: the app info's tab id when non-empty, otherwise the prefab's panel key
            val lookupKey = viewModel.effectAppInfo?.tabId?.takeIf { it.isNotEmpty() }
                ?: viewModel.prefabData?.lokiPanelKey

            // Becomes an empty string when neither source gives a key, so the builders and the
            // repository still get a non-null panel id.
            val tabId = lookupKey ?: ""
            session.setPanel(tabId, "all")
            requestBuilder.setPanel(tabId, "all")
            batch.setPanelKey(tabId)
            batch.params.editFlag = if (viewModel.isEditScene) 1 else 0
            batch.params.requestSource = 0

            val startEvt = EventBuilderFactory3.create()
            startEvt.markStart()
            startEvt.params.editFlag = if (viewModel.isEditScene) 1 else 0
            startEvt.params.requestSource = 0
            startEvt.setPanel(tabId, "all")
            startEvt.params.stage = "start"
            // The start event is reported before the fetch, apart from the outcome events.
            startEvt.report()

            val categoryList: List<CategoryInfo2>? = viewModel.effectRepository
                .loadCategories(tabId, session)

            // Null and empty lists both count as failure, with result code -1002 and stage
            // "failed".
            if (categoryList.isNullOrEmpty()) {
                viewModel._effectState.value = EffectState.Error(null, Exception("panel fetch fail"))
                session.params.resultCode = -1002
                session.report()
                requestBuilder.params.stage = "failed"
                requestBuilder.report()
            } else {
                // This is -1 when no category is selected, and it is only logged.
                val selectedIndex = categoryList.indexOfFirst { it.isSelected }
                LogUtils.info(
                    "MakeupViewModel",
                    "loadEffectList init $editMode, selectedIndex: $selectedIndex, list: $categoryList"
                )
                val items = ArrayList<CategoryInfo2>()
                // Optional extra category placed before the fetched ones
                if (FeatureConfig.instance().isExtraCategoryEnabled()) {
                    items.add(viewModel.loadExtraCategory())
                }
                items.addAll(categoryList)
                // For example, with the extra category enabled and 3 fetched categories, Success
                // holds 4 items and the extra one is at index 0.
                viewModel._effectState.value = EffectState.Success(items)

                session.params.resultCode = 1
                session.report()
                requestBuilder.params.stage = "success"
                requestBuilder.report()
            }
        } catch (e: Exception) {
            // Any Exception thrown in the try block ends here, including one from the extra
            // category load or from reporting. It gets result code -1003 and stage "time_out".
            viewModel._effectState.value = EffectState.Error(null, e)
            requestBuilder.params.stage = "time_out"
            requestBuilder.report()
            session.params.resultCode = -1003
            session.report()
            batch.params.resultCode = -1003
            batch.report()
        }
        TraceLogger.end("MakeupViewModel@3113.loadEffectList\$1\$1")
}
