/*
 * Shows a popup task that invites the user to build a collection from their favourites. When the
 * task runs, invoke stores a shown flag, logs an exposure event and returns the panel that
 * PanelBuilder produces. The panel's content holds a Lottie animation and the current user's
 * avatar. The animation is fetched through ForestHolder's shared Forest and ForestImageLoader when
 * GuideExperiment is on, and comes from bundled raw resources otherwise. The primary button logs a
 * click event and opens the user's own collection page.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

@PopupTag("favorite_enhance_revisit_popup")
class FavoriteEnhanceRevisitPopup(
    contextHolder: ContextHolder,
    val activity: HostActivity,
    val enterFrom: String
) : StandardPopupTaskBase(contextHolder) {

    override fun getPriority(): Int = 0

    override fun getPopupEnterFrom(): String = enterFrom

    /**
     * The flag is written and synced before the panel is built, so the guide counts as shown even
     * if building later throws. The result is the built panel itself, not the builder.
     */
    override fun invoke(taskContext: TaskContext): Any? {
        GuidePrefs.storage().storeBoolean("favorite_revisit_has_shown_strong_guide", true)
        GuidePrefs.sync()
        EventLogger2.logEvent(
            "favourite_notice_show",
            Pair(enterFrom, "enter_from"),
            Pair("create_collection_guide_popup", "toast_type")
        )
        return PanelBuilder().apply {
            usePrivacyEntryV2 = true
            popupMode = 2

            title = activity.getString(2131848343)

            description = activity.getString(2131848342)

            val content = ViewUtils.inflate(ViewUtils.layoutInflater(taskContext.context), R.layout.c89, null, false)
            val animationView = content.findViewById<LottieView>(R.id.zi8)
            if (GuideExperiment.isEnabled()) {
                // Both branches pick the variant that matches the current theme, so the animation
                // follows dark or light mode.
                val source = if (ColorResolver.isDarkMode(taskContext.context)) {
                    ForestSources.darkSourceAlt
                } else {
                    ForestSources.lightSourceAlt
                }
                // The shared Forest instance is created on first use
                var forest = ForestHolder.forest
                if (forest == null) {
                    forest = ForestProvider.get()
                    ForestHolder.forest = forest
                }
                val request = ForestImageLoader(source, forest)
                // The loader keeps only weak references to the view and the lifecycle owner. start
                // gets no success or failure callbacks, so a failed fetch simply leaves the view
                // without an animation.
                request.target = WeakReference(animationView)
                request.owner = WeakReference(taskContext.lifecycleOwner)
                request.retryOnFailure = true
                request.start(null, null)
            } else {
                val animationRes = if (ColorResolver.isDarkMode(taskContext.context)) {
                    R.raw.tux_lottie_common_infrastructure_profile_save_dark
                } else {
                    R.raw.tux_lottie_common_infrastructure_profile_save_light
                }
                animationView.setAnimation(animationRes)
            }
            val avatarView = content.findViewById<RoundCornerLayout>(R.id.user_avatar)
            val user = (pluggableSpi(IUserService::class.java) as IUserService?)?.currentUser
            val avatarUrl = UserCoverResolver.resolve(user)
            // The avatar is loaded only when a URL resolves. Otherwise the avatar view keeps what
            // the layout gives it.
            if (avatarUrl != null) {
                ImageLoader.loadImage(avatarView, avatarUrl)
            }
            contentView = content
            primaryButton(activity.getString(2131848341)) {

                EventLogger2.logEvent(
                    "favourite_notice_collection_create_click",
                    Pair(enterFrom, "enter_from"),
                    Pair("create_collection_guide_popup", "toast_type")
                )

                // The need_create_dialog=1 query parameter is passed along to the self collection
                // page this opens.
                BusinessApis.go(
                    activity = activity,
                    url = "aweme://user/profile/self/collection?need_create_dialog=1",
                    enableAdaptation = true,
                    performClose = true,
                    causeType = 14
                )

            }
        }.build().let { it.panel }
    }
}
