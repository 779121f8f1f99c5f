/*
 * Supplies sizes from a LowScreenRightInteractHotpotAndSpacing config, read through a lazy value,
 * alongside a lazy on/off flag. The first call to buildSizeMap copies fifteen float fields of that
 * config into a shared map keyed by SizeKey strings. Later calls return that same map unchanged.
 * isEnabled and getLayoutConfig only read their lazy values.
 */
package app.ui

import com.ss.android.ugc.feed.platform.ab.LowScreenRightInteractHotpotAndSpacing

object AvatarLayoutSizes {
    /**
     * The config type comes from getArr(460) called on the config class itself, not on this
     * object.
     */
    val layoutConfigLazy = LazyFactory.createLazy {
        LowScreenRightInteractHotpotAndSpacing::class.getArr(460)
    }
    val enabledLazy = LazyFactory.createLazy {
        AvatarLayoutSizes::class.getArr(459)
    }
    /**
     * This cache is shared by every caller and is public and mutable, so any entry put here from
     * outside before buildSizeMap runs stops that method from filling it.
     */
    val sizeMap = mutableMapOf<String, Float>()

    fun isEnabled(): Boolean {
        return enabledLazy.value
    }

    fun getLayoutConfig(): LowScreenRightInteractHotpotAndSpacing {
        return layoutConfigLazy.value
    }

    fun buildSizeMap(): Map<String, Float> {
        // Emptiness is the only sign that the map is not built yet. For example, the first call
        // stores 15 entries and returns the map, and a second call goes straight to the else
        // branch and returns the same instance.
        return if (sizeMap.isEmpty()) {
            sizeMap[SizeKey.AVATAR_BOTTOM_SMALL.key] = getLayoutConfig().avatarBottomSmall
            sizeMap[SizeKey.AVATAR_TOP_SMALL.key] = getLayoutConfig().avatarTopSmall
            sizeMap[SizeKey.REGULAR_BOTTOM_SMALL.key] = getLayoutConfig().regularBottomSmall
            sizeMap[SizeKey.REGULAR_TOP_SMALL.key] = getLayoutConfig().regularTopSmall
            sizeMap[SizeKey.MUSIC_BOTTOM_SMALL.key] = getLayoutConfig().musicBottomSmall
            sizeMap[SizeKey.MUSIC_TOP_SMALL.key] = getLayoutConfig().musicTopSmall
            sizeMap[SizeKey.AREA_WIDTH_SMALL.key] = getLayoutConfig().areaWidthSmall
            sizeMap[SizeKey.AREA_HEIGHT_REGULAR_SMALL.key] = getLayoutConfig().areaHeightRegularSmall
            sizeMap[SizeKey.AREA_HEIGHT_AVATAR_SMALL.key] = getLayoutConfig().areaHeightAvatarSmall
            sizeMap[SizeKey.AREA_HEIGHT_FOLLOW_SMALL.key] = getLayoutConfig().areaHeightFollowSmall
            sizeMap[SizeKey.AREA_HEIGHT_MY_PROFILE_SHARE_SMALL.key] = getLayoutConfig().areaHeightMyProfileShareSmall
            sizeMap[SizeKey.AREA_HEIGHT_MY_PROFILE_MUSIC_SMALL.key] = getLayoutConfig().areaHeightMyProfileMusicSmall
            sizeMap[SizeKey.AREA_HEIGHT_MUSIC_SMALL.key] = getLayoutConfig().areaHeightMusicSmall
            sizeMap[SizeKey.PROFILE_MUSIC_TOP_SMALL.key] = getLayoutConfig().profileMusicTopSmall
            sizeMap[SizeKey.PROFILE_MUSIC_BOTTOM_SMALL.key] = getLayoutConfig().profileMusicBottomSmall
            sizeMap
        } else sizeMap
    }
}
