/*
 * Holds numbered slot functions that each take an untyped builder, cast it to one concrete
 * configuration type and write onto it the assem or component class that slot should create. Most
 * slots stop there. Others also set the default mode, a layout container resource id, a string
 * tag, boolean props through putFlag(value, key), or named children fetched by number through
 * LambdaDispatcher2.getArr. Those child numbers tie slots into trees: 496 puts 495 under
 * basic_info, 495 puts 486 and 493 under cover and desc, and 493 puts 489 under desc. The bind
 * slots return Unit, while slot 5 returns a copied FlowResult.
 */
package kotlin.jvm.internal

import app.ui.AssemBinder
import app.ui.AssemBinding
import app.ui.AssemClassRefs
import app.ui.AssemConfig2
import app.ui.AssemDefaultPolicy
import app.ui.ComponentBuilder
import app.ui.ExperimentFlags
import app.ui.FlowResult
import app.ui.KClassRef
import app.ui.LoadingState2
import app.ui.MovieAssemBinding
import com.ss.android.ugc.aweme.detail.component.biz.DetailPerfMonitorComponent
import com.ss.android.ugc.aweme.detail.component.biz.JSBVideoDetailLogicComponent
import com.ss.android.ugc.aweme.detail.component.biz.StoryBottomPlaceHolderComponent
import com.ss.android.ugc.aweme.detail.lynxcard.DetailLynxCardLoaderComponent
import com.ss.android.ugc.aweme.detail.prefab.DetailHeaderAssem
import com.ss.android.ugc.aweme.detail.prefab.DetailPageContainerAssem
import com.ss.android.ugc.aweme.detail.prefab.SearchBarAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.v2.assem.AILivePhotoOpenAlbumAssem
import com.ss.android.ugc.aweme.music.v2.assem.AITheaterRemixMusicBannerAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicArtistLiveEventAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCampaignsAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCommerceRecommendAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCoverAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCreateSongAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescLayoutAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicDetailListAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicDetailNavBarAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicEasterEggAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicHeaderBackgroundAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicHeaderBasicInfoAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicIPPageBannerSlotAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicIgnoreCopyRightCoverAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicIgnoreCopyRightDescAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicLicenseAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicLoadingBackBtnAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicNotAvailableFullPageAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicPUGCPlayLoadingAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicReuseInfoAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicShareToEditAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicSquareBottomMaskAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicTemplateRecommendAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicTrendingHashtagAssem
import com.ss.android.ugc.aweme.music.v2.assem.NewReleaseMusicDetailAssem
import com.ss.android.ugc.aweme.music.v2.assem.SpotlightMusicDetailAssem
import com.ss.android.ugc.aweme.music.v2.assem.button.MusicDetailAddToDspButtonAssem
import com.ss.android.ugc.aweme.music.v2.assem.button.MusicPlayFullSongButtonAssem
import com.ss.android.ugc.aweme.music.v2.assem.button.MusicPresaveButtonAssem
import com.ss.android.ugc.aweme.music.v2.assem.story.IMusicDetailStoryService
import com.ss.android.ugc.aweme.topic.common.creator.TopicTrendingLabelAssem
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent

/**
 * Builds a basic-info header config with the default mode, is_image_right set to false, and cover
 * and desc children fetched by numbers 470 and 475. The builder must be an AssemConfig2; a null or
 * differently typed builder makes the cast throw before any field is written.
 */
fun bindMusicHeaderBasicInfoSlot477(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val config = builder as AssemConfig2
    config.featureEnabledCache = AssemClassRefs.of(MusicHeaderBasicInfoAssem::class.java)
    config.mode = AssemDefaultPolicy.DEFAULT
    config.putFlag(false, "is_image_right")
    config.putChild("cover", LambdaDispatcher2.getArr(470))
    config.putChild("desc", LambdaDispatcher2.getArr(475))
    return Unit
}

/**
 * Only writes MusicLicenseAssem as this slot's class; the builder must be an AssemBinder.
 */
fun bindMusicLicenseSlot478(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicLicenseAssem::class.java)
    return Unit
}

/**
 * Sets the string tag before the class. Slots 479, 492 and 509 write the same pair, tag "3" with
 * MusicShootAssem, so a change meant for every shoot slot has to be made in all three functions.
 */
fun bindMusicShootSlot479(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val bind = builder as MovieAssemBinding
    bind.tag = "3"
    bind.featureEnabledCache = AssemClassRefs.of(MusicShootAssem::class.java)
    return Unit
}

/**
 * Same one-step shape as the license slot, here naming DetailLynxCardLoaderComponent.
 */
fun bindDetailLynxCardLoaderSlot48(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(DetailLynxCardLoaderComponent::class.java)
    return Unit
}

/**
 * Root of the first header tree: basic_info is number 477, the same number as the suffix of
 * bindMusicHeaderBasicInfoSlot477 above, whose own cover and desc come from 470 and 475.
 */
fun bindDetailHeaderSlot480(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val config = builder as AssemConfig2
    config.featureEnabledCache = AssemClassRefs.of(DetailHeaderAssem::class.java)
    config.mode = AssemDefaultPolicy.DEFAULT
    config.putChild("basic_info", LambdaDispatcher2.getArr(477))
    return Unit
}

/**
 * Writes exactly what slot 523 writes; the two are separate functions, so editing one leaves the
 * other unchanged.
 */
fun bindMusicDetailNavBarSlot481(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicDetailNavBarAssem::class.java)
    return Unit
}

/**
 * Same result as slots 505 and 525: one cast and one class reference.
 */
fun bindMusicDetailListSlot482(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicDetailListAssem::class.java)
    return Unit
}

/**
 * One cast to AssemBinder and one class reference, like the other button slots.
 */
fun bindMusicPresaveButtonSlot483(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicPresaveButtonAssem::class.java)
    return Unit
}

/**
 * Plain single-class slot with no mode, container or children.
 */
fun bindMusicSquareBottomMaskSlot484(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicSquareBottomMaskAssem::class.java)
    return Unit
}

/**
 * Tag "1" is also used by bindMusicShareToEditSlot502; create-song slots use "2" and shoot slots
 * "3", so each kind keeps one tag value across its copies.
 */
fun bindMusicShareToEditSlot485(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val bind = builder as MovieAssemBinding
    bind.tag = "1"
    bind.featureEnabledCache = AssemClassRefs.of(MusicShareToEditAssem::class.java)
    return Unit
}

/**
 * The flag is read on every call, so the class chosen follows the experiment's value at the time
 * this slot runs. The story branch asks the service for ignoreCopyRightCoverAssemClass(), and the
 * fallback is MusicIgnoreCopyRightCoverAssem.
 */
fun bindIgnoreCopyRightCoverSlot486(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val component = builder as ComponentBuilder
    val assemClass: KClassRef
    // With the story experiment on, the story service supplies the cover assem.
    if (ExperimentFlags.isMusicStoryEnabled()) {
        // requireNotNull throws IllegalArgumentException when pluggableSpi finds no service, so
        // this slot fails rather than going on without a class.
        val service = requireNotNull(pluggableSpi(IMusicDetailStoryService::class.java))
        assemClass = service.ignoreCopyRightCoverAssemClass()
    } else {
        assemClass = AssemClassRefs.of(MusicIgnoreCopyRightCoverAssem::class.java)
    }
    // Both branches meet here, so the class field and the DEFAULT mode are written the same way
    // whichever class was picked.
    component.featureEnabledCache = assemClass
    component.mode = AssemDefaultPolicy.DEFAULT
    return Unit
}

/**
 * Single-class slot for the add-to-DSP button; the builder must be an AssemBinder.
 */
fun bindMusicDetailAddToDspButtonSlot487(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicDetailAddToDspButtonAssem::class.java)
    return Unit
}

/**
 * Tag "2" pairs with MusicCreateSongAssem here and in slot 506.
 */
fun bindMusicCreateSongSlot488(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val bind = builder as MovieAssemBinding
    bind.tag = "2"
    bind.featureEnabledCache = AssemClassRefs.of(MusicCreateSongAssem::class.java)
    return Unit
}

/**
 * Sets the default mode along with the class. Number 489, which bindMusicDescLayoutSlot493 uses
 * for its desc child, matches this function's suffix.
 */
fun bindIgnoreCopyRightDescSlot489(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val component = builder as ComponentBuilder
    component.featureEnabledCache = AssemClassRefs.of(MusicIgnoreCopyRightDescAssem::class.java)
    component.mode = AssemDefaultPolicy.DEFAULT
    return Unit
}

/**
 * Single-class slot naming StoryBottomPlaceHolderComponent.
 */
fun bindStoryBottomPlaceHolderSlot49(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(StoryBottomPlaceHolderComponent::class.java)
    return Unit
}

/**
 * Single-class slot for the full-song button.
 */
fun bindMusicPlayFullSongButtonSlot490(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicPlayFullSongButtonAssem::class.java)
    return Unit
}

/**
 * Unlike the basic-info configs, this sets a container resource id instead of a mode; slot 517
 * writes the same class and the same id.
 */
fun bindMusicHeaderBackgroundSlot491(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val component = builder as ComponentBuilder
    component.featureEnabledCache = AssemClassRefs.of(MusicHeaderBackgroundAssem::class.java)
    component.containerId = online.lihon.tiktok.R.id.f5z
    return Unit
}

/**
 * Same tag and class as slots 479 and 509.
 */
fun bindMusicShootSlot492(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val bind = builder as MovieAssemBinding
    bind.tag = "3"
    bind.featureEnabledCache = AssemClassRefs.of(MusicShootAssem::class.java)
    return Unit
}

fun bindMusicDescLayoutSlot493(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val config = builder as AssemConfig2
    config.featureEnabledCache = AssemClassRefs.of(MusicDescLayoutAssem::class.java)
    config.putChild("desc", LambdaDispatcher2.getArr(489))
    return Unit
}

/**
 * Container-bound slot; slot 519 writes the same class and resource id.
 */
fun bindMusicEasterEggSlot494(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val component = builder as ComponentBuilder
    component.featureEnabledCache = AssemClassRefs.of(MusicEasterEggAssem::class.java)
    component.containerId = online.lihon.tiktok.R.id.gr2
    return Unit
}

/**
 * Second basic-info variant with the same mode and is_image_right flag as 477, but cover comes
 * from 486 and desc from 493. Followed by suffix, 496 holds 495, which holds 486 and 493, and 493
 * in turn holds 489.
 */
fun bindMusicHeaderBasicInfoSlot495(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val config = builder as AssemConfig2
    config.featureEnabledCache = AssemClassRefs.of(MusicHeaderBasicInfoAssem::class.java)
    config.mode = AssemDefaultPolicy.DEFAULT
    config.putFlag(false, "is_image_right")
    config.putChild("cover", LambdaDispatcher2.getArr(486))
    config.putChild("desc", LambdaDispatcher2.getArr(493))
    return Unit
}

/**
 * Root of the second header tree; it differs from slot 480 only in taking basic_info from 495
 * instead of 477.
 */
fun bindDetailHeaderSlot496(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val config = builder as AssemConfig2
    config.featureEnabledCache = AssemClassRefs.of(DetailHeaderAssem::class.java)
    config.mode = AssemDefaultPolicy.DEFAULT
    config.putChild("basic_info", LambdaDispatcher2.getArr(495))
    return Unit
}

/**
 * Single-class slot for the trending hashtag assem.
 */
fun bindMusicTrendingHashtagSlot497(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicTrendingHashtagAssem::class.java)
    return Unit
}

/**
 * Same class as slots 501 and 511; slot 504 takes its navbar child from number 498.
 */
fun bindMusicLoadingBackBtnSlot498(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicLoadingBackBtnAssem::class.java)
    return Unit
}

/**
 * Single-class slot for the template recommendation assem.
 */
fun bindMusicTemplateRecommendSlot499(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicTemplateRecommendAssem::class.java)
    return Unit
}

// Copies the state with three fresh loading states.
fun resetLoadingStatesSlot5(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    // Unlike the bind slots, this returns the FlowResult built by copyWith rather than Unit, so
    // callers get a value back. The builder must already be a FlowResult, and the final 8 is
    // passed to copyWith as it stands.
    return FlowResult.copyWith(builder as FlowResult, LoadingState2(), LoadingState2(), LoadingState2(), 8)
}

/**
 * Single-class slot naming DetailPerfMonitorComponent.
 */
fun bindDetailPerfMonitorSlot50(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(DetailPerfMonitorComponent::class.java)
    return Unit
}

/**
 * Number 500, used for the status child in slot 504, matches this function's suffix.
 */
fun bindMusicNotAvailableFullPageSlot500(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicNotAvailableFullPageAssem::class.java)
    return Unit
}

/**
 * Writes the same class as slots 498 and 511.
 */
fun bindMusicLoadingBackBtnSlot501(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicLoadingBackBtnAssem::class.java)
    return Unit
}

/**
 * Same tag "1" and class as slot 485.
 */
fun bindMusicShareToEditSlot502(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val bind = builder as MovieAssemBinding
    bind.tag = "1"
    bind.featureEnabledCache = AssemClassRefs.of(MusicShareToEditAssem::class.java)
    return Unit
}

/**
 * Single-class slot for the commerce recommendation assem.
 */
fun bindMusicCommerceRecommendSlot503(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicCommerceRecommendAssem::class.java)
    return Unit
}

/**
 * Page container config: the default mode, a container resource id, and two children, navbar from
 * 498 and status from 500. Because children are looked up by number, renumbering either of those
 * slots silently changes what this container holds.
 */
fun bindDetailPageContainerSlot504(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val config = builder as AssemConfig2
    config.featureEnabledCache = AssemClassRefs.of(DetailPageContainerAssem::class.java)
    config.mode = AssemDefaultPolicy.DEFAULT
    config.containerId = online.lihon.tiktok.R.id.f7f
    config.putChild("navbar", LambdaDispatcher2.getArr(498))
    config.putChild("status", LambdaDispatcher2.getArr(500))
    return Unit
}

/**
 * Same result as slots 482 and 525.
 */
fun bindMusicDetailListSlot505(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicDetailListAssem::class.java)
    return Unit
}

/**
 * Same tag "2" and class as slot 488.
 */
fun bindMusicCreateSongSlot506(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val bind = builder as MovieAssemBinding
    bind.tag = "2"
    bind.featureEnabledCache = AssemClassRefs.of(MusicCreateSongAssem::class.java)
    return Unit
}

/**
 * Writes the same class as slot 513.
 */
fun bindAITheaterRemixMusicBannerSlot507(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(AITheaterRemixMusicBannerAssem::class.java)
    return Unit
}

/**
 * Counterpart of slot 486. It runs the same experiment check and requireNotNull, but asks the
 * service for coverAssemClass() and falls back to MusicCoverAssem.
 */
fun bindMusicCoverSlot508(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val component = builder as ComponentBuilder
    val assemClass: KClassRef
    // With the story experiment on, the story service supplies the cover assem.
    if (ExperimentFlags.isMusicStoryEnabled()) {
        val service = requireNotNull(pluggableSpi(IMusicDetailStoryService::class.java))
        assemClass = service.coverAssemClass()
    } else {
        assemClass = AssemClassRefs.of(MusicCoverAssem::class.java)
    }
    // As in slot 486, both branches end by writing the class and the DEFAULT mode.
    component.featureEnabledCache = assemClass
    component.mode = AssemDefaultPolicy.DEFAULT
    return Unit
}

/**
 * Third copy of the shoot slot with tag "3".
 */
fun bindMusicShootSlot509(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val bind = builder as MovieAssemBinding
    bind.tag = "3"
    bind.featureEnabledCache = AssemClassRefs.of(MusicShootAssem::class.java)
    return Unit
}

/**
 * Single-class slot naming JSBVideoDetailLogicComponent.
 */
fun bindJsbVideoDetailLogicSlot51(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(JSBVideoDetailLogicComponent::class.java)
    return Unit
}

/**
 * Single-class slot for the draft assem.
 */
fun bindMusicDraftSlot510(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicDraftAssem::class.java)
    return Unit
}

/**
 * Third copy of the loading back-button slot.
 */
fun bindMusicLoadingBackBtnSlot511(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicLoadingBackBtnAssem::class.java)
    return Unit
}

/**
 * Plain desc assem with the default mode; slot 514 takes its desc child from number 512.
 */
fun bindMusicDescSlot512(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val component = builder as ComponentBuilder
    component.featureEnabledCache = AssemClassRefs.of(MusicDescAssem::class.java)
    component.mode = AssemDefaultPolicy.DEFAULT
    return Unit
}

/**
 * Same class as slot 507.
 */
fun bindAITheaterRemixMusicBannerSlot513(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(AITheaterRemixMusicBannerAssem::class.java)
    return Unit
}

/**
 * Mirror of slot 493 that uses 512 instead of 489 for desc and, like 493, sets no mode.
 */
fun bindMusicDescLayoutSlot514(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val config = builder as AssemConfig2
    config.featureEnabledCache = AssemClassRefs.of(MusicDescLayoutAssem::class.java)
    config.putChild("desc", LambdaDispatcher2.getArr(512))
    return Unit
}

/**
 * Single-class slot for the live-photo album entry.
 */
fun bindAILivePhotoOpenAlbumSlot515(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(AILivePhotoOpenAlbumAssem::class.java)
    return Unit
}

/**
 * Sets the default mode along with the class, like the desc slots.
 */
fun bindMusicPUGCPlayLoadingSlot516(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val component = builder as ComponentBuilder
    component.featureEnabledCache = AssemClassRefs.of(MusicPUGCPlayLoadingAssem::class.java)
    component.mode = AssemDefaultPolicy.DEFAULT
    return Unit
}

/**
 * Same class and container id as slot 491.
 */
fun bindMusicHeaderBackgroundSlot517(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val component = builder as ComponentBuilder
    component.featureEnabledCache = AssemClassRefs.of(MusicHeaderBackgroundAssem::class.java)
    component.containerId = online.lihon.tiktok.R.id.f5z
    return Unit
}

/**
 * Single-class slot for the campaigns assem.
 */
fun bindMusicCampaignsSlot518(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicCampaignsAssem::class.java)
    return Unit
}

/**
 * Same class and container id as slot 494.
 */
fun bindMusicEasterEggSlot519(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val component = builder as ComponentBuilder
    component.featureEnabledCache = AssemClassRefs.of(MusicEasterEggAssem::class.java)
    component.containerId = online.lihon.tiktok.R.id.gr2
    return Unit
}

/**
 * The only slot here that casts to AssemBinding. It writes both the class and a container resource
 * id.
 */
fun bindAutoScrollSlot52(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val binding = builder as AssemBinding
    binding.featureEnabledCache = AssemClassRefs.of(AutoScrollComponent::class.java)
    binding.containerId = online.lihon.tiktok.R.id.bii
    return Unit
}

/**
 * Single-class slot for the artist live-event assem.
 */
fun bindMusicArtistLiveEventSlot520(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicArtistLiveEventAssem::class.java)
    return Unit
}

/**
 * Single-class slot for the reuse-info assem.
 */
fun bindMusicReuseInfoSlot521(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicReuseInfoAssem::class.java)
    return Unit
}

/**
 * Single-class slot for the new-release detail assem.
 */
fun bindNewReleaseMusicDetailSlot522(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(NewReleaseMusicDetailAssem::class.java)
    return Unit
}

/**
 * Writes the same class as slot 481.
 */
fun bindMusicDetailNavBarSlot523(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicDetailNavBarAssem::class.java)
    return Unit
}

/**
 * Single-class slot for the spotlight detail assem.
 */
fun bindSpotlightMusicDetailSlot524(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(SpotlightMusicDetailAssem::class.java)
    return Unit
}

/**
 * Third copy of the detail list slot.
 */
fun bindMusicDetailListSlot525(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicDetailListAssem::class.java)
    return Unit
}

/**
 * Single-class slot; the doubled "Slot" in the name comes from the class name
 * MusicIPPageBannerSlotAssem.
 */
fun bindMusicIPPageBannerSlotSlot526(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    (builder as AssemBinder).featureEnabledCache = AssemClassRefs.of(MusicIPPageBannerSlotAssem::class.java)
    return Unit
}

/**
 * Reuses tag "2", the same string the create-song slots use, and sets prop_show_keyboard to false.
 * putFlag takes the value first and the key second.
 */
fun bindSearchBarSlot527(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val bind = builder as MovieAssemBinding
    bind.tag = "2"
    bind.featureEnabledCache = AssemClassRefs.of(SearchBarAssem::class.java)
    bind.putFlag(false, "prop_show_keyboard")
    return Unit
}

/**
 * Uses the non-numeric tag "header" and sets not_show to true; every other putFlag call in this
 * file passes false.
 */
fun bindTopicTrendingLabelSlot528(dispatcher: LambdaDispatcher2, builder: Any?): Any? {
    val bind = builder as MovieAssemBinding
    bind.tag = "header"
    bind.featureEnabledCache = AssemClassRefs.of(TopicTrendingLabelAssem::class.java)
    bind.putFlag(true, "not_show")
    return Unit
}
