/*
 * Shows a remix button on a story feed cell and opens the mix studio, prefilled from the bound
 * item's mix sticker info. onViewCreated finds the button and, when the feed's event type is
 * "social_avatar_alive_complete", launches the sticker flow at once. In every case it wires the
 * click to launchMixStudio. launchMixStudio derives the prefills, resets
 * MixStudioStatusRepository, requests friend ids, launches, and then sends analytics. Whether the
 * button shows depends only on StoryMixStudioButtonSettings.enabled, never on the item.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.mixstudio

import common.AccountService
import app.ui.AssemButtonHelper
import common.ButtonType
import common.ButtonView
import app.ui.ContextUtils
import app.ui.CurrentUserProvider
import common.EnterFromSource
import common.EventBus
import common.EventParam
import common.EventPayload
import common.FeatureGate
import common.FragmentUtils
import common.HostActivity
import app.ui.IMServiceProvider
import app.ui.LandingPage
import app.ui.LaunchOptions
import common.MapUtils
import app.ui.MixStudioSwitch
import common.PromptRequester
import common.ViewUtils

import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.DefaultElementConfig
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.DefaultIdConfig
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.GenerationConfiguration
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.IdAndElementConfiguration
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.PrefillInfo
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher.PushInfo
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import android.view.View

import online.lihon.tiktok.R

class StoryMixStudioButtonComponent : BaseCellSlotComponent<VideoItemParams>() {
    override fun onViewCreated(root: View) {
        super.onViewCreated(root)

        // If the inflated layout has no such button, the method returns before the auto-launch and
        // before the click is wired, so the component stays inert.
        val remixButtonView = root.findViewById<ButtonView>(R.id.dcw) ?: return
        remixButtonView.setButtonType(ButtonType.REMIX)
        "enterfrom: ${(apiComponent?.item as VideoItemParams).baseFeedPageParams?.eventType}"
        // The cast requires a bound VideoItemParams; a null item fails the cast here rather than
        // being skipped.
        val params = apiComponent?.item as VideoItemParams
        // Opened from the social avatar flow: go straight to the sticker panel.
        if (params.baseFeedPageParams?.eventType == "social_avatar_alive_complete") {
            // Without a host activity nothing launches and no event is posted, but the click
            // action below is still set.
            val host = FragmentUtils.findActivity(this)
            if (host != null) {
                val userId = IMServiceProvider.getImService().imChatService.buildChatUrl(params.aweme.author?.uid)

                // Both launch paths reset the status repository before calling the launcher.
                pluggableSpi(MixStudioStatusRepository::class.java)?.resetState()

                // If the launcher service is absent, only the launch is skipped; the
                // enter_imagine_studio event below is still posted.
                pluggableSpi(MixStudioLauncher::class.java)?.let { mixStudioLauncher ->
                    val info = IdAndElementConfiguration(
                        IdAndElementConfiguration.buildIdList(
                            currentUserId = CurrentUserProvider.getCurrentUserId(),
                            friendIdList = null
                        ),
                        DefaultIdConfig(null, 0, 1, 9),
                        null
                    )
                    // Animated output needs both the sticker info marked animated and FeatureGate
                    // on. Auto-generation is off here but on in the click path.
                    val animationConfig = GenerationConfiguration(
                        isAnimatedOutputRequired = params.aweme.mixStickerInfo?.isAnimated == true &&
                            FeatureGate.isEnabled(),
                        shouldAutoGenerateOutput = false
                    )
                    mixStudioLauncher.launchSticker(
                        activity = host,
                        url = userId,
                        enterFrom = EnterFromSource.SOCIAL_AVATAR_STICKER_PANEL,
                        eventType = params.baseFeedPageParams?.eventType.orEmpty(),
                        callback = {},
                        idAndElementConfiguration = info,
                        generationConfiguration = animationConfig
                    )
                }
                EventBus.post(
                    EventPayload(
                        true,
                        false,
                        EventParam("enter_imagine_studio")
                    )
                )
            }
        }

        // launchMixStudio is a suspend function, so the click lambda runs in a coroutine and may
        // suspend while prompt images and friend ids are fetched.
        ViewUtils.setClickAction({ activity -> launchMixStudio(activity, root) }, remixButtonView)
    }

    override fun bindContent() {
    }

    /**
     * The item is ignored; every cell shows or hides the button alike.
     */
    override fun shouldShow(item: VideoItemParams): Boolean {
        return StoryMixStudioButtonSettings.enabled
    }

    override fun getLayoutId(): Int {
        return R.layout.fk1
    }

    /**
     * Nothing is bound per item; launchMixStudio reads the item itself when clicked.
     */
    override fun onBind(item: VideoItemParams) {
    }

    override fun onPrepare() {
    }

    override fun initLayout() {
        // The base layout runs inside the helper's block, keyed by the standard story button name
        // with panel padding.
        AssemButtonHelper.bindButton(this, "story_layout_standard_button", initWithPanelPadding = true) {
            super.initLayout()
        }
    }

    /**
     * Builds one candidate per prefill kind from the item's first element, falling back to the
     * sticker info's own type for types 1–3. It then launches with whatever is non-null and sends
     * the click event and the enter_imagine_studio event whether or not a launch happened.
     */
    suspend fun launchMixStudio(context: HostActivity, view: View) {
        val params = apiComponent?.item as VideoItemParams
        val mixStickerInfo = params.aweme.mixStickerInfo
        // The first element's type selects the prefill; the sticker info's own type is the fallback for types 1-3.
        val element = mixStickerInfo?.elements?.firstOrNull()
        val type = mixStickerInfo?.type
        // Example: an element of type 2 with data "a" gives gifUris "a". With no element and info
        // type 2, gifUris is the info's data. An element of type 3 under info type 2 fills both
        // gifUris (from the info) and emoji (from the element).
        val gifUris = if (element != null && element.type == 2) {
            element.data
        } else if (type == 2) {
            mixStickerInfo?.data
        } else {
            null
        }
        val emoji = if (element != null && element.type == 3) {
            Emoji(unicode = element.data)
        } else if (type == 3) {
            Emoji(unicode = mixStickerInfo?.data)
        } else {
            null
        }
        // A meme needs the migration switch on, an element of type 4, and non-null data, url and
        // id. A missing field yields null, and there is no fallback to the info's type.
        val meme = if (MixStudioSwitch.isMixStudioApiMigrationEnabled() && element != null && element.type == 4) {
            val data = element.data
            val stickerUrl = element.url
            val stickerId = element.id
            if (data != null && stickerUrl != null && stickerId != null) {
                MixStudioLauncher.MemePrefill(
                    gifUri = data,
                    stickerUrl = stickerUrl,
                    stickerId = stickerId
                )
            } else {
                null
            }
        } else {
            null
        }
        // The same as for meme, but for type 5, and stickerType must also be non-null.
        val sticker = if (MixStudioSwitch.isMixStudioApiMigrationEnabled() && element != null && element.type == 5) {
            val data = element.data
            val stickerUrl = element.url
            val stickerId = element.id
            val stickerType = element.stickerType
            if (data != null && stickerUrl != null && stickerId != null && stickerType != null) {
                MixStudioLauncher.StickerPrefill(
                    sticker = data,
                    stickerUrl = stickerUrl,
                    stickerId = stickerId,
                    stickerType = stickerType
                )
            } else {
                null
            }
        } else {
            null
        }

        val promptText = mixStickerInfo?.data
        val url = element?.data
        // The prompt text comes from a type-1 element's data, or else from type-1 info data. A
        // prefill is then built only if the info has at least one sticker URL; an empty list gives
        // null even when a prompt exists.
        val promptImageWithPromptPrefill: MixStudioLauncher.ImageWithPromptPrefill? =
            if (element != null &&
                element.type == 1 &&
                url != null
            ) {
                url
            } else if (type == 1 &&
                promptText != null
            ) {
                promptText
            } else {
                null
            }?.let { prompt ->
                // Prompt sticker: fetch the input image and the generated image behind the first sticker URL.
                mixStickerInfo?.stickerUrls?.firstOrNull()?.let { stickerUrl ->
                    try {
                        // The result's first value becomes the input image and its second the
                        // prompt sticker image. Any exception leaves this prefill null instead of
                        // stopping the launch.
                        val result = PromptRequester.request(view.context, stickerUrl)
                        MixStudioLauncher.ImageWithPromptPrefill(
                            firstImageUri = result.first,
                            promptStickerUri = result.second,
                            prompt = prompt
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        // If no activity can be found, nothing launches, but the analytics and event below still
        // fire.
        val activityCompat = ContextUtils.findActivity(context)
        if (activityCompat != null) {
            pluggableSpi(MixStudioStatusRepository::class.java)?.resetState()
            // This may be null when the service is absent. In that case the friends info is passed
            // as null and the id list is built without friends.
            val friendIdList = pluggableSpi(MixStudioLauncher::class.java)?.requestFriendsIds(
                EnterFromSource.STORY_REMIX_BUTTON,
                null,
                null
            )
            pluggableSpi(MixStudioLauncher::class.java)?.let { mixStudioLauncher ->
                // The bound item may have changed while suspended, so read it again.
                val currentParams = apiComponent?.item as VideoItemParams

                mixStudioLauncher.launch(
                    activity = activityCompat,
                    url = IMServiceProvider.getImService().imChatService.buildChatUrl(
                        currentParams.aweme.author?.uid
                    ),
                    enterFrom = EnterFromSource.STORY_REMIX_BUTTON,
                    metadata = LaunchOptions(
                        prefill = PrefillInfo(
                            sticker = gifUris,
                            emoji = emoji,
                            imageWithPromptFormPrefill = promptImageWithPromptPrefill
                        ),
                        isAnimated = currentParams.aweme.mixStickerInfo?.isAnimated == true &&
                            FeatureGate.isEnabled(),
                        pushInfo = PushInfo(currentParams.aweme.aid, currentParams.aweme.author?.uid, null, 4)
                    ),
                    landingPage = LandingPage.DEFAULT,
                    friendsIdInfo = friendIdList,
                    callback = {},
                    storyRootViewHolderFragment = if (pluggableSpi(IDetailFeedSafService::class.java)
                            ?.createDetailFragment(hierarchyData.holder?.fragment) != null
                    ) {
                        hierarchyData.holder?.fragment?.childFragmentManager
                    } else {
                        null
                    },
                    eventType = currentParams.baseFeedPageParams?.eventType.orEmpty(),
                    idAndElementConfiguration = IdAndElementConfiguration(
                        personIdList = IdAndElementConfiguration.buildIdList(
                            currentUserId = CurrentUserProvider.getCurrentUserId(),
                            friendIdList = friendIdList?.friendUidList,
                        ),
                        defaultIdConfig = DefaultIdConfig(null, 0, 1, 9),
                        defaultElementConfig = DefaultElementConfig(
                            sticker = gifUris,
                            emoji = emoji,
                            memePrefill = meme,
                            imageWithPromptPrefill = promptImageWithPromptPrefill,
                            stickerPrefill = sticker
                        )
                    ),
                    generationConfiguration = GenerationConfiguration(
                        isAnimatedOutputRequired = currentParams.aweme.mixStickerInfo?.isAnimated == true &&
                            FeatureGate.isEnabled(),
                        shouldAutoGenerateOutput = true
                    )
                )
            }
        }
        // This is sent after the launch attempt on every call, including when no activity or
        // launcher was found.
        AccountService.getInstance().sendEvent(
            "imagine_studio_click_story_remix_button",
            MapUtils.emptyParams()
        )

        EventBus.post(
            EventPayload(
                true,
                false,
                EventParam("enter_imagine_studio")
            )
        )
    }
}
