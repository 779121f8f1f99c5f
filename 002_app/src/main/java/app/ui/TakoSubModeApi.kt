/*
 * Keeps the per-mode switches and two flow holders, and refreshes both flows in the background.
 * fetchTakoSubModeList runs on an IO coroutine and stops at once if no switch is on. Otherwise it
 * fetches the new action-bar list, stores it as JSON under a key for the current user, updates the
 * per-user cache and reloads subModeList. After that it fetches the additional panel, stores it
 * and reloads actionBarList. Each reload re-runs the holder's factory, which reads back from
 * LandingStoryStore, so each store write must happen before its reload.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoAdditonalPanelListResponse
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNewActionBarListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the sub-mode switches and the two sub-mode flows, and refreshes both flows
 * from the fetched action-bar list and additional panel list.
 */
object TakoSubModeApi {

    /**
     * Switch 3 and switches 4 and 5 exclude each other: 3 is on only when its setting equals 1 and
     * the 4/5 gate is off. All switch values are read once, when the object is initialized.
     */
    val featureFlags: ActionBarConfigHolder = ActionBarConfigHolder(
        listOf(
            SubModeSwitch(1, SubModeOneGate.isEnabled()),
            SubModeSwitch(2, (SubModeTwoSetting.valueLazy.value as Number).toInt() == 1),
            SubModeSwitch(
                3,
                (SubModeThreeSetting.valueLazy.value as Number).toInt() == 1 && !SubModeFourFiveGate.isEnabled(),
            ),
            SubModeSwitch(4, SubModeFourFiveGate.isEnabled()),
            SubModeSwitch(5, SubModeFourFiveGate.isEnabled()),
            SubModeSwitch(6, TakoVideoGenerationGate.isEnabled()),
            SubModeSwitch(7, SubModeFeatureFlag.isEnabled()),
            SubModeSwitch(10, SubModeTenGate.isEnabled()),
        ),
    )

    val actionBarList: LazyFlowHolder<ActionBarItemList> =
        LazyFlowHolder { LandingStoryStore.readActionBarItemList() }

    val subModeList: LazyFlowHolder<TemplateList2> =
        LazyFlowHolder { LandingStoryStore.readTemplateList() }

    fun fetchTakoSubModeList() {
        CoroutineScope(Dispatchers.IO).launch {
            // Nothing to fetch while every sub mode is switched off.
            val anyEnabled = featureFlags.items.any { it.isEnabled }
            if (!anyEnabled) {
                return@launch
            }

            // With the video sub mode on, both fetches receive 10000 as their argument instead of
            // 0.
            val videoSubMode = TakoVideoGenerationGate.isEnabled()

            val newList: TakoNewActionBarListResponse? = TakoSubModeRepository.fetchNewActionBarListWithRetry(
                if (videoSubMode) 10000 else 0,
            )
            if (newList != null) {
                LandingStoryStore.getStore()
                    .storeString(
                        "tako_sub_mode_response_" + AccountServiceHolder.get().getCurUserId(),
                        GsonProtectorUtils.toJson(GsonHolder3.get(), newList),
                    )

                // Cache the new action-bar list per user, keeping that user's cached additional panel.
                val curUserId = AccountServiceHolder.get().getCurUserId()
                // Under the lock, the current user's entry is replaced so that the new action-bar
                // list is paired with the additional panel cached earlier, or with null if there
                // was none; writeCount grows by one per write.
                if (SubModeCache.isEnabled()) {
                    synchronized(SubModeCache.lock) {
                        SubModeCache.writeCount += 1L
                        val map = SubModeCache.cacheMap()
                        val additionalPanel =
                            (SubModeCache.cacheMap()[curUserId] ?: SubModeCacheEntry(null, null)).additionalPanel
                        map[curUserId] = SubModeCacheEntry(newList, additionalPanel)
                    }
                }

                // The factory reads the just-written data back from the store, and assigning it to
                // the flow publishes that data to observers.
                subModeList.getFlow()
                    .value = subModeList.factory()
            }

            val additional: TakoAdditonalPanelListResponse? = TakoSubModeRepository.fetchAdditionalPanelWithRetry(
                if (videoSubMode) 10000 else 0,
            )
            // A null response leaves the stored panel and actionBarList unchanged; the two fetches
            // are independent, so one can succeed while the other fails.
            if (additional != null) {
                LandingStoryStore.storeAdditional(additional)
                actionBarList.getFlow()
                    .value = actionBarList.factory()
            }
        }
    }

    /**
     * Returns the same flow that fetchTakoSubModeList updates, so observers of it see each
     * refresh.
     */
    fun getActionBarItemList(): ActivityResultRequest<ActionBarItemList> {
        return actionBarList.getFlow()
    }
}
