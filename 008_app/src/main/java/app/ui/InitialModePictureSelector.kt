/*
 * Restores the previously chosen mode picture when the panel is set up. It reads the selected mode
 * picture from the repository and finds its group and item position in the grouped map by group id
 * and item id. It then selects that group in the adapter helper. After the next layout of the
 * first child RecyclerView, it fills the group's items and asks the refresh mediator to select the
 * item.
 */
package app.ui

import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.effectcreatormobile.modelselect.panel.ModePictureFragment
import java.util.LinkedHashMap

internal class InitialModePictureSelector(
    private val fragment: ModePictureFragment,
    private val allModePicture: LinkedHashMap<String, List<EffectItem6>>
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel
        val selectedModePicture = RepositoryProvider.getModePictureRepository()
            .selectedModePicture
            .value

        if (selectedModePicture != null) {
            var selectedEffectPosition: Pair<Int, Int>? = null
            // Stop at the first group and effect matching the selected mode picture.
            run search@{
                // Positions follow the map's insertion order; a match on the third effect of the
                // second group gives Pair(1, 2).
                allModePicture.values.forEachIndexed { groupPosition, group ->
                    group.forEachIndexed { effectPosition, effect ->
                        if (effect.groupId == selectedModePicture.groupId
                            && effect.itemId == selectedModePicture.itemId
                        ) {
                            selectedEffectPosition = Pair(groupPosition, effectPosition)

                            fragment.adapterHelper?.let {
                                it.selectItem(it.itemAt(selectedEffectPosition!!.first), true, false)
                            }
                            fragment.recyclerContainer?.getChildAt(0)?.let {
                                if (it is RecyclerView) {
                                    // Filling the items and setting the location wait for the next
                                    // layout of that RecyclerView, and locationToSelect is
                                    // assigned before refreshEffectIfNeed runs.
                                    it.doOnNextLayout { _ ->
                                        fragment.adapterHelper?.let { adapterHelper ->
                                            adapterHelper.itemAt(selectedEffectPosition!!.first)?.let { group ->
                                                adapterHelper.setItems(group.items, selectedEffectPosition!!.second)
                                            }
                                        }
                                        fragment.refreshEffectTaskMediator.locationToSelect = selectedEffectPosition
                                        fragment.refreshEffectTaskMediator.refreshEffectIfNeed(it)
                                    }
                                }
                            }
                            // Returning from the labelled run block ends both loops after the
                            // first match, so later duplicates are ignored.
                            return@search
                        }
                    }
                }
            }
            // The logged position is null when no effect matched.
            Logger.debug("ModePictureFragment", "init selected mode picture index = $selectedEffectPosition, modePicture = $selectedModePicture")
        }
    }
}
