/*
 * Handles observed values for the draft screens, with the case index choosing one behaviour per
 * instance. The behaviours reload or close draft pages, start a draft list load, stop further
 * loading in the mix editing scene, and keep a DraftFragment's adapter in step with its view
 * model. Cases 8 and 9 reset the list in the same order: clear the sub type query map, empty the
 * adapter items, notify the adapter, then call initData(false). Target and value are cast without
 * checks, and draftAdapter is asserted non-null, so a wrong pairing or a missing adapter throws.
 */
package observers

import androidx.lifecycle.lifecycleScope
import app.ui.ApiFragment
import app.ui.CoroutineLauncher
import app.ui.DraftListLoader
import app.ui.FeatureFlags19
import app.ui.LocalStorage2
import app.ui.LogConfig4
import app.ui.Logger11
import app.ui.MapUtils2
import app.ui.MixEditingMaterialScene
import app.ui.SettingsManager2
import app.ui.ValueObserver
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tools.draft.DraftFragment
import com.ss.android.ugc.aweme.tools.draft.PostedDraftPageFragment
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment

class DraftObserver(
    target: Any,
    caseIndex: Int
) : ValueObserver {
    // selects which of the merged observer behaviours this instance runs
    val _case = caseIndex

    var target: Any = target
    override fun onChanged(value: Any?) {
        when(_case) {
            0 -> {
                val free = value as Boolean
                // Only a true value triggers a reload. A null sub type query falls back to an
                // empty map.
                if (!free) return
                Logger11.log(LogConfig4.channel, "DraftBoxFragment", "refreshDraftEvent observed, reload draft list")
                val target = this.target as DraftBoxFragment
                target.reloadDrafts(target.viewModel.subTypeQuery.value ?: MapUtils2.emptyMap())
            }
            1 -> {
                val finish = value as Boolean
                if (finish) {
                    val target = this.target as PostedDraftPageFragment
                    target.finishPage()
                }
            }
            2 -> {
                val it = this.target as ApiFragment
                // The observed value is ignored, and each emission starts a new DraftListLoader on
                // the owner's lifecycle scope.
                CoroutineLauncher.launch(it.owner.lifecycleScope, null, null, DraftListLoader(it, null), 3)
            }
            3 -> {
                // MixEditingMaterialScene
                (target as MixEditingMaterialScene).mixEditingDataApi()?.loadingState?.let {
                    // Reads the LiveData's own value rather than the observed one. Only an
                    // explicit false turns off loading more, so null leaves canLoadMore as it is.
                    if (it.value == false) {
                        (target as MixEditingMaterialScene).canLoadMore = false
                    }
                }
            }
            4 -> {
                (target as MixEditingMaterialScene).mixEditingDataApi()?.hasMore?.let {
                    if (it.value == false) {
                        (target as MixEditingMaterialScene).canLoadMore = false
                    }
                }
            }
            5 -> {
                val frag = target as DraftFragment
                frag.draftAdapter!!.let {
                    // The "checked" payload reaches onBindViewHolder, so every current row can do
                    // a partial rebind instead of a full one.
                    it.notifyItemRangeChanged(0, it.items.size, "checked")
                }
            }
            6 -> {
                val show = value as Boolean
                if (show) {
                    (target as DraftFragment).draftAdapter!!.let {
                        it.notifyItemChanged(1)
                    }
                } else {
                    (target as DraftFragment).draftAdapter!!.let {
                        it.notifyItemRemoved(1)
                    }
                }
            }
            7 -> {
                val list = value as List<*>
                // An empty list closes the page, but the adapter still receives the empty copy.
                // The new ArrayList keeps the adapter's data separate from the observed list.
                if (list.isEmpty()) {
                    (target as DraftFragment).finishPage()
                }
                val tar = (
                    target as DraftFragment
                    ).draftAdapter
                tar!!.setData(
                    ArrayList(list)
                )
            }
            8 -> {
                val key = "posted_draft_remind_feature_offline"
                // Runs only when the stored flag is set. The offline notice is shown only if no
                // popup exists yet, and then the list is reset and reloaded.
                if (LocalStorage2.prefs.getBoolean(key, false)) {
                    val frag = target as DraftFragment
                    if (frag.offlineTipPopup == null) frag.showOfflineNotice()
                    (frag.viewModel.subTypeQuery.valueMap as HashMap<*, *>).clear()
                    frag.draftAdapter!!.let {
                        it.items.clear()
                        it.notifyDataSetChanged()
                    }
                    frag.initData(false)
                }
            }
            9 -> {
                val changed = value as Boolean
                if (!changed) return
                val key = "sort_drafts_based_on_first_save_time"
                // With the first-save-time sort setting on and FeatureFlags19 off, the draft is
                // updated in place. Otherwise the list is reset and reloaded as in case 8.
                if (SettingsManager2.get().getBoolean(31744, key, true, false)
                    && !FeatureFlags19.isEnabled()
                ) {
                    (target as DraftFragment).updateDraft()
                } else {
                    ((target as DraftFragment).viewModel.subTypeQuery.valueMap as HashMap<*, *>).clear()
                    (target as DraftFragment).draftAdapter!!.let {
                        it.items.clear()
                        it.notifyDataSetChanged()
                    }
                    (target as DraftFragment).initData(false)
                }
            }
            10 -> {
                val (first, second) = value as Pair<*, *>
                val frag = target as DraftFragment
                val pos = (first as Number).toInt()
                val isFake = second as Boolean
                val list = frag.viewModel.draftList as ArrayList<*>
                // The pair is (position, isFake). Example: pos 2 with a three-item draftList
                // copies item 2 into the adapter at 2, while pos 3 is skipped. A fake item rebinds
                // with the "progress" payload and a real one rebinds fully.
                if (pos < list.size) {
                    val item = ListProtector.get(list, pos)
                    val adapter = frag.draftAdapter!!
                    ListProtector.set(adapter.items, pos, item)
                    if (!isFake) {
                        adapter.notifyItemChanged( pos)
                    }
                    else {
                        adapter.notifyItemChanged( pos, "progress")
                    }
                }
            }
        }
    }
}
