/*
 * Supplies ordered lists of share channels chosen by region, plus fixed item-order and
 * channel-settings lists. Each channel id becomes a SharePlatform through createPlatform.
 * getChannelsForRegion reads the region code. When ShareChannelSettingsSwitch is on, it looks the
 * code up in RegionShareChannels and builds fresh objects on every call. When the switch is off,
 * it returns one of the per-region lazy lists, each built once and then reused. Six regions return
 * defaultChannels itself and so share its objects.
 */
package app.ui

import com.ss.android.ugc.aweme.global.config.settings.pojo.ShareChannelSettings
import com.ss.android.ugc.aweme.setting.ShareItemOrderBean
import com.ss.android.ugc.aweme.share.SharePlatform

/**
 * Being an object, it holds one copy of each lazy, so every caller of a given list gets the same
 * list instance once that list has been built.
 */
internal object ShareChannelConfigs {

    /**
     * Makes a new SharePlatform with only platformId set. It is called once for each id in each
     * list, so two lists that contain the same id hold different objects.
     */
    fun createPlatform(platformId: String): SharePlatform =
        SharePlatform().also { channel ->
            channel.platformId = platformId
        }

    /**
     * The fullest list, with 28 ids. It is used for any region without its own case below, and it
     * is reused directly by UA, PK, BD, AE, PH and SG. It is built on the first read of value,
     * under the default synchronized lazy mode.
     */
    val defaultChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "copy",
            "whatsapp_status",
            "more",
            "messenger",
            "facebook",
            "telegram",
            "sms",
            "instagram_dm",
            "whatsapp_business",
            "viber",
            "line",
            "snapchat_chats",
            "zalo",
            "email",
            "facebook_lite",
            "kakaotalk",
            "discord",
            "vk",
            "twitter",
            "kakao_story",
            "snapchat",
            "qr_code",
            "instagram",
            "instagram_story",
            "chat_merge",
            "youtube",
            "repost",
        ).map(::createPlatform)
    }

    /**
     * Eleven ids in an order that many regions repeat: whatsapp first, then facebook, with copy,
     * repost and more at the end. Each of those regions builds its own list, so a SharePlatform
     * fetched for one region is never the same object as one fetched for another.
     */
    val arChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    /**
     * Same eleven ids in the same order as arChannels. Changing this copy leaves every other
     * region as it is.
     */
    val brChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val clChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    /**
     * Same ids and order as arChannels, kept as a separate list so that this region can be
     * reordered on its own.
     */
    val coChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    /**
     * 19 ids for US, led by chat_merge and the Instagram ids rather than whatsapp. It is the only
     * list here that includes draw and chart, and more stays last.
     */
    val usChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "chat_merge",
            "instagram_story",
            "instagram_dm",
            "facebook",
            "facebook_lite",
            "messenger",
            "facebook_story",
            "snapchat",
            "snapchat_chats",
            "whatsapp",
            "whatsapp_business",
            "whatsapp_status",
            "draw",
            "sms",
            "twitter",
            "chart",
            "copy",
            "qr_code",
            "more",
        ).map(::createPlatform)
    }

    val inChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    /**
     * Eight ids led by facebook and messenger. They are the same ids in the same order as
     * vnChannels; ilChannels has the same ids in a different order.
     */
    val seChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "facebook",
            "messenger",
            "whatsapp",
            "facebook_story",
            "sms",
            "copy",
            "facebook_lite",
            "more",
        ).map(::createPlatform)
    }

    val khChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val trChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val ruChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val dzChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val vnChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "facebook",
            "messenger",
            "whatsapp",
            "facebook_story",
            "sms",
            "copy",
            "facebook_lite",
            "more",
        ).map(::createPlatform)
    }

    val plChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val mxChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    /**
     * 15 ids for ES, the only region list led by telegram. Here more comes before copy, sms,
     * repost, chat_merge and twitter instead of coming last.
     */
    val esChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "telegram",
            "instagram_story",
            "facebook",
            "instagram_dm",
            "facebook_lite",
            "messenger",
            "snapchat_chats",
            "snapchat",
            "whatsapp",
            "more",
            "copy",
            "sms",
            "repost",
            "chat_merge",
            "twitter",
        ).map(::createPlatform)
    }

    val idChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val myChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    /**
     * Same eight ids as seChannels, but whatsapp comes second and messenger fourth, and
     * facebook_lite comes before copy.
     */
    val ilChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "facebook",
            "whatsapp",
            "facebook_story",
            "messenger",
            "sms",
            "facebook_lite",
            "copy",
            "more",
        ).map(::createPlatform)
    }

    val iqChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val jpChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val maChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val krChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val egChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val frChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val nlChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val npChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val auChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val caChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    /**
     * 16 ids close to the US order, but without plain whatsapp, draw and chart. messenger comes
     * before facebook_lite and qr_code before copy, while whatsapp_business and whatsapp_status
     * stay.
     */
    val gbChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "chat_merge",
            "instagram_story",
            "instagram_dm",
            "facebook",
            "messenger",
            "facebook_lite",
            "facebook_story",
            "snapchat",
            "snapchat_chats",
            "whatsapp_business",
            "whatsapp_status",
            "sms",
            "twitter",
            "qr_code",
            "copy",
            "more",
        ).map(::createPlatform)
    }

    val thChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "copy",
        ).map(::createPlatform)
    }

    val itChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    val saChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "whatsapp",
            "facebook",
            "instagram_dm",
            "sms",
            "instagram_story",
            "facebook_lite",
            "chat_merge",
            "twitter",
            "copy",
            "repost",
            "more",
        ).map(::createPlatform)
    }

    /**
     * The GB list with email added between whatsapp_status and sms, giving 17 ids.
     */
    val deChannels: Lazy<List<SharePlatform>> = lazy {
        listOf(
            "chat_merge",
            "instagram_story",
            "instagram_dm",
            "facebook",
            "messenger",
            "facebook_lite",
            "facebook_story",
            "snapchat",
            "snapchat_chats",
            "whatsapp_business",
            "whatsapp_status",
            "email",
            "sms",
            "twitter",
            "qr_code",
            "copy",
            "more",
        ).map(::createPlatform)
    }

    /**
     * Returns the very list that defaultChannels holds, so UA shares its SharePlatform objects
     * with every region that uses the defaults. The first read here also builds defaultChannels.
     */
    val uaChannels: Lazy<List<SharePlatform>> = lazy {
        defaultChannels.value
    }

    val pkChannels: Lazy<List<SharePlatform>> = lazy {
        defaultChannels.value
    }

    /**
     * Like uaChannels, this gives the same instance as defaultChannels, not a copy.
     */
    val bdChannels: Lazy<List<SharePlatform>> = lazy {
        defaultChannels.value
    }

    val aeChannels: Lazy<List<SharePlatform>> = lazy {
        defaultChannels.value
    }

    val phChannels: Lazy<List<SharePlatform>> = lazy {
        defaultChannels.value
    }

    val sgChannels: Lazy<List<SharePlatform>> = lazy {
        defaultChannels.value
    }

    /**
     * Uses LazyThreadSafetyMode.NONE, so unlike the other lists it takes no lock on first access
     * and is meant to be read from one thread only.
     */
    val emptyChannels: Lazy<List<SharePlatform>> = lazy(LazyThreadSafetyMode.NONE) {
        emptyList<SharePlatform>()
    }

    /**
     * Builds a new list of new beans on every call, one for each id in
     * ShareItemOrderIds.primaryIds and in that order. Nothing is cached.
     */
    fun getPrimaryOrder(): List<ShareItemOrderBean> =
        ShareItemOrderIds.primaryIds.map { channel ->
            ShareItemOrderBean(channel)
        }

    /**
     * Same as getPrimaryOrder, but taken from secondaryIds.
     */
    fun getSecondaryOrder(): List<ShareItemOrderBean> =
        ShareItemOrderIds.secondaryIds.map { channel ->
            ShareItemOrderBean(channel)
        }

    /**
     * The path is chosen by ShareChannelSettingsSwitch.enabled. When it is on, the lookup tries
     * the region's map entry first, then OTHERS_COUNTRY, then the inline list, and maps the ids to
     * new objects on every call. When it is off, the region code picks a cached list.
     */
    fun getChannelsForRegion(): List<SharePlatform> {
        val regionCode = RegionUtil.getRegion()
        // Only a null entry falls through to the inline list. A region mapped to an empty list
        // gets an empty result. A region missing from the map, with no OTHERS_COUNTRY entry
        // either, gets the inline 28 ids, which match defaultChannels in order.
        return if (ShareChannelSettingsSwitch.enabled.value) {
            // A region listed with no channels falls back to the built-in order, not to OTHERS_COUNTRY.
            ((if (RegionShareChannels.channelsByRegion.keys.contains(regionCode)) RegionShareChannels.channelsByRegion[regionCode]
            else RegionShareChannels.channelsByRegion["OTHERS_COUNTRY"])
            ?: listOf(
                "whatsapp",
                "copy",
                "whatsapp_status",
                "more",
                "messenger",
                "facebook",
                "telegram",
                "sms",
                "instagram_dm",
                "whatsapp_business",
                "viber",
                "line",
                "snapchat_chats",
                "zalo",
                "email",
                "facebook_lite",
                "kakaotalk",
                "discord",
                "vk",
                "twitter",
                "kakao_story",
                "snapchat",
                "qr_code",
                "instagram",
                "instagram_story",
                "chat_merge",
                "youtube",
                "repost",
            )
                    ).map(::createPlatform)
        } else {
            // Codes are compared as exact strings, so a lowercase code such as "us", or an
            // unlisted one such as "BE", takes the else branch and gets defaultChannels. Each
            // branch returns the same cached list on every call.
            when (regionCode) {
                "US" -> usChannels.value
                "GB" -> gbChannels.value
                "CA" -> caChannels.value
                "AU" -> auChannels.value
                "FR" -> frChannels.value
                "DE" -> deChannels.value
                "PL" -> plChannels.value
                "IT" -> itChannels.value
                "NL" -> nlChannels.value
                "RU" -> ruChannels.value
                "UA" -> uaChannels.value
                "SE" -> seChannels.value
                "ES" -> esChannels.value
                "MX" -> mxChannels.value
                "BR" -> brChannels.value
                "AR" -> arChannels.value
                "CL" -> clChannels.value
                "CO" -> coChannels.value
                "IN" -> inChannels.value
                "PK" -> pkChannels.value
                "BD" -> bdChannels.value
                "NP" -> npChannels.value
                "TR" -> trChannels.value
                "AE" -> aeChannels.value
                "SA" -> saChannels.value
                "EG" -> egChannels.value
                "DZ" -> dzChannels.value
                "MA" -> maChannels.value
                "IL" -> ilChannels.value
                "IQ" -> iqChannels.value
                "JP" -> jpChannels.value
                "KR" -> krChannels.value
                "ID" -> idChannels.value
                "TH" -> thChannels.value
                "VN" -> vnChannels.value
                "MY" -> myChannels.value
                "PH" -> phChannels.value
                "SG" -> sgChannels.value
                "KH" -> khChannels.value
                else -> defaultChannels.value
            }
        }
    }

    /**
     * Four new settings objects on each call, with only id set, in the order whatsapp, facebook,
     * sms, messenger.
     */
    fun getShareChannelSettings(): List<ShareChannelSettings> =
        listOf("whatsapp", "facebook", "sms", "messenger").map { platformId ->
            ShareChannelSettings().apply { id = platformId }
        }
}
