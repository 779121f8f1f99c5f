/*
 * Removes an AI makeup asset. It deletes the matching effect through the located AiMakeupService
 * and, if the asset was selected, cancels the active task and re-checks each preview category. It
 * then rebuilds the preview list with a fresh custom category. Input that is not an AssetItem4, or
 * has no identity, returns at once.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel

suspend fun MakeupViewModel.removeAIMakeupItemCoroutine(resourceItem: MakeupItem) {
    TraceLogger.begin("MakeupViewModel@3113.removeAIMakeupItem\$1")
    val removeAssetItem = resourceItem as? AssetItem4
    val resourceIdentity = removeAssetItem?.assetIdentity
    if (removeAssetItem == null || resourceIdentity == null) {
        TraceLogger.end("MakeupViewModel@3113.removeAIMakeupItem\$1")
        return
    }
    // If no AI item matches or the service lookup yields null, nothing is deleted, but the rest
    // still runs.
    aiMakeupItems.find { it.assetIdentity == resourceIdentity }?.let { removeItem ->
        ServiceLocator.getInstance().get(AiMakeupService::class.java)?.deleteEffect(removeItem.id)
    }

    if (removeAssetItem.isSelected) {
        activeTaskJob?.cancel()
        editPreviewApi.value.items?.forEach {
            onCategoryChecked(it)
        }
    }

    // Only categories keyed "custom" are rebuilt from buildCustomCategory; all others are kept as
    // they are.
    val customCategoryList = buildCustomCategory().assets
    val newMakeupItems = arrayListOf<CategoryInfo2>()
    val newAssets = arrayListOf<AssetItem4>()
    editPreviewApi.value.items?.forEach { item ->
        if (item.categoryKey == "custom") {
            val resourceItem = ResourceResolver.find(item.selectedAssetKey())
            // If the selected key resolves to nothing, the custom assets are added as built.
            // Otherwise the asset with the same identity is copied as selected; for example,
            // assets a, b, c with b resolved give a, b selected, c.
            if (resourceItem == null) {
                newAssets.addAll(customCategoryList)
            } else {
                customCategoryList.forEach {
                    if (it.assetIdentity == resourceItem.identity()) {
                        newAssets.add(it.copy(isSelected = true))
                    } else {
                        newAssets.add(it)
                    }
                }
            }
            val newItem = item.copy(assets = newAssets)
            newMakeupItems.add(newItem)
        } else {
            newMakeupItems.add(item)
        }
    }
    // The whole value is replaced with a new wrapper rather than the existing list being changed.
    editPreviewApi.value = AssetsMapWrapper(newMakeupItems)
    TraceLogger.end("MakeupViewModel@3113.removeAIMakeupItem\$1")
}
