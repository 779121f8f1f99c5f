/*
 * Asks ObjectEffectHandler to change one object's asset, passing empty strings, nulls and -1 for
 * every other argument.
 */
package app.ui

internal suspend fun fusionAssetChangeCoroutine(
    objectId: Long,
    assetKey: String,
    request: AssetSource,
): Result3 {
    val handler = ObjectEffectHandler
    return handler.changeAsset(objectId, assetKey, "", request, null, "", "", null, -1, -1, null, null)
}
