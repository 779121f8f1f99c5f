/*
 * Shows a popup task that guides the user toward their music list. invoke returns a panel from
 * PanelBuilder whose content holds a Lottie animation and the current user's avatar. The animation
 * is fetched through Forest when GuideExperiment is on and comes from bundled raw resources
 * otherwise. The primary button opens the music list. Unlike FavoriteEnhanceRevisitPopup, it
 * writes no shown flag and logs no events, and it does not read extras.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

@PopupTag("music_detail_revisit_guide")
class MusicDetailRevisitGuide(
    ownerHolder: OwnerHolder,
    val activity: HostActivity,
    val extras: Map<String, Any>
) : StandardPopupTaskBase(ownerHolder) {

    override fun getPriority(): Int = 0

    /**
     * Every instance reports the same enter-from value, whatever created it.
     */
    override fun getPopupEnterFrom(): String = "single_song"

    override fun invoke(taskContext: TaskContext): Any? {
        return PanelBuilder().apply {
            usePrivacyEntryV2 = true
            popupMode = 2

            title = activity.getString(2131836318)

            description = activity.getString(2131836317)

            // Inflates with the activity rather than the task context, and the dark-mode checks
            // below also use the activity.
            val content = ViewUtils.inflate(ViewUtils.layoutInflater(activity), R.layout.dvj, null, false)
            val animationView = content.findViewById<LottieView>(R.id.zi8)
            
            if (GuideExperiment.isEnabled()) {
                val source = if (ColorResolver.isDarkMode(activity)) {
                    // Uses the plain dark and light sources, not the Alt variants that the
                    // favourite popup uses.
                    ForestSources.darkSource
                } else {
                    ForestSources.lightSource
                }
                // The shared Forest instance is created on first use
                var forest = ForestHolder.forest
                if (forest == null) {
                    forest = ForestProvider.get()
                    ForestHolder.forest = forest
                }
                val request = ForestImageLoader(source, forest)
                request.target = WeakReference(animationView)
                // The activity is the lifecycle owner here, so the fetch follows the activity's
                // lifecycle rather than the task context's owner.
                request.owner = WeakReference(activity)
                request.retryOnFailure = true
                request.start(null, null)
            } else {
                val animationRes = if (ColorResolver.isDarkMode(activity)) {
                    R.raw.tux_lottie_common_infrastructure_profile_save_dark
                } else {
                    R.raw.tux_lottie_common_infrastructure_profile_save_light
                }
                animationView.setAnimation(animationRes)
            }

            val avatarView = content.findViewById<RoundCornerLayout>(R.id.user_avatar)
            val user = (pluggableSpi(IUserService::class.java) as IUserService?)?.currentUser
            val avatarUrl = UserCoverResolver.resolve(user)
            // Avatar loading is skipped when no URL resolves.
            if (avatarUrl != null) {
                ImageLoader.loadImage(avatarView, avatarUrl)
            }
            contentView = content

            primaryButton(activity.getString(2131836316)) {
                BusinessApis.go(activity, "aweme://music/list", false, true, 14, emptyMap(), null)

            }
        }.build().let { it.panel }
    }
}
