/*
 * Holds the edit state of the social avatar screen. EditViewState carries the selected expression
 * and background, the items list is returned on refresh and load more, and prefetch handles are
 * kept for expression previews. Current selections are compared with stored initial ones to decide
 * whether there are unsaved changes. Analytics events are built with the page name and the user's
 * avatar status. The selections and generated image paths are packed into a Bundle for the
 * creation flow. Enter params are read lazily from arguments. Background options come from a
 * default list that is cached after first use, unless the feature flag is negative.
 */
package com.ss.android.ugc.profile.business.ur.socialavatar.review

import X.AccountServiceHolder
import X.ArgLazy
import X.ArgProvider
import X.AvatarItem
import X.AvatarListParams
import X.AvatarMetaHelper
import X.AvatarSelection
import X.BackgroundItem
import X.CacheDirectory
import X.Closeable3
import X.DefaultBackgroundList
import X.EditViewState
import X.EnterParams
import X.EventLogger2
import X.EventParams3
import X.FeatureFlags9
import X.GeneratedImages
import X.ImagePipelineProvider
import X.ImageRequest4
import X.PlayStatus
import X.SuccessResponse
import X.ViewModelState
import X.ViewUtils
import X.viewModelScope2
import android.os.Bundle
import com.bytedance.ext_power_list.AssemListViewModel
import java.util.UUID

class SocialAvatarEditViewModel : AssemListViewModel() {
    val featureFlag = FeatureFlags9.value

    /**
     * The initial state has nullable fields null, flags false, an empty string and list, -1 in the
     * one integer slot, and default list params.
     */
    override fun defaultState(): ViewModelState = EditViewState(
        null, emptyList(), null, null, null, false, "", -1, false, false, false, null, null,
        AvatarListParams()
    )

    override fun newState(listParams: AvatarListParams) {
        // Only listParams changes, and copy carries every other state field over.
        setState { (this as EditViewState).copy(listParams = listParams) }
    }

    /**
     * Refresh and load more both return the whole items list, and load more ignores its cursor.
     */
    override suspend fun onRefresh(): Any? =
        viewModelScope2.withScope { SuccessResponse(items) }

    override suspend fun onLoadMore(cursor: Any?): Any? =
        SuccessResponse(items)

    val enterParamsHolder = ArgLazy<EnterParams?>(true, ArgProvider(this, EnterParams::class.java, null))

    val items = arrayListOf<AvatarItem>()
    /**
     * Holds the prefetch data sources added by enqueueExpressionTasks, one for each expression
     * that is not selected.
     */
    val pendingTasks = arrayListOf<Closeable3<Void?>>()
    var playStatus = PlayStatus.UNPLAYED
    /**
     * These are the baselines for hasBackgroundChanged and hasExpressionChanged. While a baseline
     * is null, any non-null current id counts as a change.
     */
    var initialBackgroundSelection: Int? = null
    var initialExpressionSelection: Int? = null
    var originalAvatarId: Long? = null

    /**
     * The lazy is only created when the flag is negative, which is also the only case in which
     * getBackgroundOptions reads it, so the !! there always finds it set.
     */
    val defaultListLazy: Lazy<List<BackgroundItem>>? = if (featureFlag < 0) {
        lazy { emptyList<BackgroundItem>() }
    } else null

    private var cachedList: List<BackgroundItem>? = null

    fun getBackgroundOptions(): List<BackgroundItem> {
        if (featureFlag < 0) {
            return defaultListLazy!!.value
        }
        // The first call reads DefaultBackgroundList.options and caches the result. Only a null
        // cache triggers a read, so an empty list stays cached too.
        return cachedList ?: run {
            DefaultBackgroundList.options.value.also { cachedList = it }
        }
    }

    fun getEnterParams(): EnterParams? = enterParamsHolder.value
    fun hasBackgroundChanged(): Boolean {
        // For example, an initial background of 5 with a current one of 7 gives true, and no
        // selection with a null baseline gives false.
        return (state as EditViewState).selectedBackground?.item?.id != initialBackgroundSelection
    }
    fun hasExpressionChanged(): Boolean {
        return (state as EditViewState).selectedExpression?.expressionId != initialExpressionSelection
    }
    fun hasUnsavedChanges(): Boolean {
        // Missing enter params count as a main-page edit, so this then always returns true.
        val isEditFromMainPage = getEnterParams()?.isMainEditPage ?: true
        // The result is also true when the current user has no social avatar, even if nothing was
        // edited.
        return hasExpressionChanged() || hasBackgroundChanged() || isEditFromMainPage || !AvatarMetaHelper.hasSocialAvatar(
            AccountServiceHolder.get().curUser
        )
    }

    fun trackEvent(actionType: String, function: ((EventParams3) -> Unit)?) {
        // Here missing enter params default to false, the opposite of hasUnsavedChanges, so the
        // detail page name is used.
        val isPostProfilePage = getEnterParams()?.isMainEditPage ?: false
        val pageName = if (isPostProfilePage) "edit_social_avatar_page"
        else "edit_social_avatar_detail_page"

        val eventParams = EventParams3()
        eventParams.put("action_type", actionType)
        val user = AccountServiceHolder.get().curUser
        val enterParams = getEnterParams()
        eventParams.putOptional("enter_from", enterParams?.enterFrom)
        eventParams.putOptional("enter_method", enterParams?.enterMethod)

        eventParams.putOptional("source", "social_avatar")

        // The value is 2 if hasSocialAvatar holds, otherwise 1 if hasAnySocialAvatar holds,
        // otherwise 0. The first matching check wins.
        val hasSocialAvatar = when {
            AvatarMetaHelper.hasSocialAvatar(user) -> 2
            AvatarMetaHelper.hasAnySocialAvatar(user) -> 1
            else -> 0
        }
        eventParams.putInt(hasSocialAvatar, "is_has_social_avatar")

        // The caller's callback runs after the common fields are set, so it can add its own fields
        // before logging.
        function?.invoke(eventParams)

        EventLogger2.logEvent(pageName, eventParams.params)
    }

    fun buildCreationBundle(
        images: GeneratedImages,
        function: ((Bundle)) -> Unit
    ): Bundle {
        val bundle = Bundle()
        // Each call makes a new random id, so every built bundle gets a distinct creation_id.
        ViewUtils.putString("creation_id", UUID.randomUUID().toString(), bundle)
        ViewUtils.putString("shoot_way", "social_avatar", bundle)

        bundle.putBoolean("is_social_avatar", true)
        bundle.putBoolean("change_avatar", true)
        ViewUtils.putString("origin_avatar_url", images.originAvatarPath, bundle)
        // Both origin keys receive the same originAvatarPath.
        ViewUtils.putString("origin_no_crop_avatar_path", images.originAvatarPath, bundle)

        // Missing selections fall back to 0 for the background, the expression and the avatar id.
        val backgroundValue = (state as EditViewState).selectedBackground?.item?.id ?: 0
        bundle.putInt("background_selection", backgroundValue)

        val currentExpression = (state as EditViewState).selectedExpression?.expressionId ?: 0
        bundle.putInt("expression_selection", currentExpression)

        val currentAvatarId = (state as EditViewState).avatarId ?: 0L
        bundle.putLong("avatar_id", currentAvatarId)

        ViewUtils.putString("dynamic_social_avatar", images.dynamicAvatarPath, bundle)

        val cacheDir =
            CacheDirectory.getDirectory("profileHeader")
        // If the cache directory is unavailable, an empty path is stored instead.
        val avatarPath = cacheDir?.absolutePath ?: ""
        ViewUtils.putString("static_social_avatar_gif", avatarPath, bundle)
        ViewUtils.putString("static_social_avatar", images.staticAvatarPath, bundle)
        ViewUtils.putString("compiled_social_avatar", images.compiledAvatarPath, bundle)

        // The text color is -1 when no background is selected.
        bundle.putInt(
            "social_avatar_text_color",
            (state as EditViewState).selectedBackground?.item?.textColor ?: -1
        )
        ViewUtils.putString("social_avatar_enter_method", "direct_post", bundle)
        // The callback runs last, so any key it puts on the bundle replaces the default set above.
        function(bundle)
        return bundle
    }

    // Prefetches the preview images of every expression except the selected one.
    fun enqueueExpressionTasks(selectedIndex: Int, list: List<AvatarSelection>) {
        // For example, with three expressions and selectedIndex 1, items 0 and 2 are prefetched. A
        // selectedIndex of -1 or one out of range prefetches them all.
        list.forEachIndexed { index: Int, expression: AvatarSelection ->
            if (index == selectedIndex) return@forEachIndexed

            val request = ImageRequest4.fromUrl(
                expression.previewImageUrl
            )

            val dataSource = ImagePipelineProvider.get().prefetch(request, null)
            pendingTasks.add(dataSource)
        }
    }

    companion object {
        const val buildFlag = 0
    }
}
