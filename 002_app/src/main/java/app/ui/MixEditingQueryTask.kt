/*
 * Builds a mixed-assets query for a template material category and starts it, reporting results
 * through a callback rather than a return value. fetch casts the generic request to
 * MixEditingQueryParams, copies its fields into a positional MixedAssetsRequestBodyInfo, and
 * passes that to assetFetcher.fetchMixedAssets. The call uses fixed extra parameters: the AUTO_CUT
 * template scene, "2" and "editing". The listener, this task and the params are wrapped in a
 * MixEditingCallback, so the response can be tied back to the request that caused it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsQueryAdditionalParameters
import com.ss.android.ugc.effectmanager.effect.model.MixedAssetsRequestBodyInfo
import com.ss.android.ugc.gamora.editor.mixediting.resource.model.MixEditingCategoryData
import kotlin.jvm.internal.AwS410S0200000_14_I1

class 拉取N个广场模版素材(
    val assetFetcher: MixedAssetsFetcher,
) : FetchConfig<MixEditingCategoryData, MixMaterialTask, ErrorData, CategoryInfo, Asset, MixEditingQueryParams, FetchResult3, FetchExtra>() {
    /**
     * The cast throws ClassCastException for any request that is not MixEditingQueryParams.
     * Nothing is returned; the listener only hears back through the callback built below.
     */
    override fun fetch(request: Any, 监听器: FetchListener) {
        val 拉取素材参数 = request as MixEditingQueryParams
        pluggableSpi(IToolsDebugGpService::class.java)?.isOpen()
        // Arguments are matched by position only, so inserting or reordering one shifts every
        // later field. Slots that the params do not supply are passed as null.
        val requestBodyInfo = MixedAssetsRequestBodyInfo(
            拉取素材参数.pluggedKey,
            拉取素材参数.effectIds,
            null,
            null,
            null,
            拉取素材参数.cursor,
            拉取素材参数.count,
            拉取素材参数.fromAssetInfoList,
            null,
            null,
            拉取素材参数.categoryId,
            拉取素材参数.categoryKey,
            拉取素材参数.pageToken,
            拉取素材参数.requestId,
            null,
            FlagConverter.booleanToFlag(拉取素材参数.smartDatasourceFlag),
            null,
            null,
            拉取素材参数.subCategoryId,
            null,
            拉取素材参数.accountDataProvider,
            拉取素材参数.sceneTypes,
            null,
            拉取素材参数.bizParamsInJson,
            MusicIdCodec.encodeId(拉取素材参数.categoryId),
            拉取素材参数.channel,
            null,
            null,
            null,
            拉取素材参数.templateDataProvider?.let { AwS410S0200000_14_I1(it, 拉取素材参数, 107) },
            拉取素材参数.canAddToFavoriteCategory,
            null,
            拉取素材参数.oldSubCategory,
            null,
        )
        // Paging is sent twice: cursor and count inside the body, and page and pageSize as
        // separate arguments.
        assetFetcher.fetchMixedAssets(
            MixedAssetsQueryAdditionalParameters(
                TemplateSceneHelper.sceneParams(TemplateScene.AUTO_CUT), // 强制
                "2",
                null,
                null,
                null,
                false,
                null,
                null,
                false,
            ),
            "editing",
            拉取素材参数.pluggedKey,
            拉取素材参数.page,
            拉取素材参数.pageSize,
            requestBodyInfo,
            拉取素材参数.resourceScene,
            MixEditingCallback(监听器, this, 拉取素材参数),
        )
    }
}
