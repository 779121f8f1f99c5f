/*
 * Renders the list cell for creating a new story from the story archive: a blurred copy of the
 * user's avatar as background, the avatar itself, and click handling that starts story creation.
 * The avatar's config is applied once when the view is created, and user data plus click listeners
 * are applied on every bind. Whether a click opens the publisher or just goes back depends on the
 * archive view model's isOnThisDay flag, which is also logged first.
 */
package com.ss.android.ugc.aweme.story.archive2.list

import app.ui.AssemContextProvider
import app.ui.AssemOwnerProvider
import app.ui.AssemViewModelFactory
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigWrapper
import app.ui.AvatarUrlMapper
import app.ui.BlurPostprocessor
import app.ui.ContextUtils
import app.ui.DefaultPublishConfig
import app.ui.DefaultSourceEnum
import app.ui.ImageLoader
import app.ui.SkylightScene
import app.ui.StoryArchivePostItem
import app.ui.StoryArchiveV2Logger
import app.ui.ViewModelDelegate
import app.ui.ViewUtils
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import online.lihon.tiktok.R

class StoryArchiveV2ListSubmissionCell : PowerCell<StoryArchivePostItem>() {
    /**
     * Resolved through ViewModelDelegate with context and owner providers built from this cell, so
     * its isOnThisDay value comes from whatever scope those providers resolve to.
     */
    private val viewModel: StoryArchiveV2ArchiveViewModel by ViewModelDelegate(
        StoryArchiveV2ArchiveViewModel::class,
        null,
        AssemViewModelFactory(),
        AssemContextProvider.from(this),
        AssemOwnerProvider.from(this),
        { it },
        null,
        null,
        null
    )

    /**
     * Looked up once on first access, so it must not be read before the item view has been
     * inflated.
     */
    val avatarView by lazy {
        itemView.findViewById<AvatarComponentView>(R.id.a2n)
    }

    override fun onCreateItemView(parent: ViewGroup): View = inflateItemView(parent, R.layout.fhv)

    /**
     * Config is set here rather than in onBindItemView because it does not depend on the bound
     * user; identity setSources keeps the sources unchanged.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()

        val config = AvatarConfigWrapper(
            AvatarConfigItem(
                SkylightScene.ARCHIVE_V2,
                AvatarConfigParams(
                    onClick = { }
                ),
                order = 4
            )
        )
        val view = avatarView
        val avatarConfig = view.config
        avatarConfig.setSources { it }
        avatarConfig.setWrapper(config)
        view.applyConfig(view.config)
        // Forces left-to-right layout so the avatar keeps the same placement in right-to-left
        // locales.
        avatarView.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    override fun onBindItemView(item: StoryArchivePostItem) {
        super.onBindItemView(item)

        val user = item.user
        avatarView.bind(this, user, user.uid, null, false, true)
        val avatarBgImageView = itemView.findViewById<SmartImageView>(R.id.c2d)
        // Prefers the medium avatar, then falls back to the thumb and then the larger image; all
        // three null gives the empty branch.
        val avatarUrl = user.avatarMedium
            ?: user.avatarThumb
            ?: user.avatarLarger
        // Clearing the image matters because cells are reused, so without this the previous user's
        // blurred avatar would stay visible.
        if (avatarUrl == null) {
            avatarBgImageView.setImageDrawable(null)
            avatarBgImageView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            val request = ImageLoader.load(AvatarUrlMapper.map(avatarUrl))
            // The blurred image is only a background, so the avatar component above it shows the
            // sharp version.
            request.postprocessor = BlurPostprocessor(25, 4, 0)
            request.into(avatarBgImageView)
            ViewUtils.submit(request)
        }

        // The same action is wired to the avatar view, its node click listener and the whole item
        // view, so a tap anywhere on the cell starts creation.
        ViewUtils.setClickListener({ openStoryPublish() }, avatarView)
        avatarView.clickListener.setOnNodeClickListener { _, _ ->
            openStoryPublish()
        }
        ViewUtils.setClickListener({ openStoryPublish() }, itemView)
    }

    /**
     * Always logs the create event first; if the context is null, has no activity, or the picker
     * service or its recording service is unavailable, nothing further happens.
     */
    fun openStoryPublish() {
        StoryArchiveV2Logger.archiveCreate(viewModel.isOnThisDay, false)
        itemView.context
            ?.let { ContextUtils.findActivity(it) }
            ?.let { activity ->
                if (viewModel.isOnThisDay) {
                    // In on-this-day mode the cell leaves the current screen instead of opening
                    // the publisher.
                    activity.onBackPressed()
                } else {
                    // The recording service picks one of the three permission tokens itself, and
                    // the entry parameters tag the launch as coming from the story archive on the
                    // personal homepage.
                    pluggableSpi(SocMediaPickerService::class.java)
                        ?.recordingService
                        ?.let { recordingService ->
                            recordingService.startStoryPublish(
                                activity,
                                EnterStoryParam(
                                    "story", "story_archive", "personal_homepage", null, null, null,
                                    null, null,
                                    ShootExtraData(
                                        "personal_homepage", "", 0, false,
                                        "story_archive", null, null, null, null, null, null, null, null, false,
                                        null, null, null, null, null, null, null, null, null, false, false
                                    ),
                                    true,
                                    false, false, 0, 0.0f, 18, DefaultPublishConfig(), null, null, null, null, null, false,
                                    "story_tab", false, DefaultSourceEnum.DEFAULT, null
                                ),
                                recordingService.chooseBPEAToken(
                                    "bpea-story_profile_photo_request_read_storage_permission_2_target34",
                                    "bpea-story_profile_photo_request_read_storage_permission_2_target33",
                                    "bpea-story_profile_photo_request_read_storage_permission_2"
                                )
                            )
                        }
                }
            }
    }
}
