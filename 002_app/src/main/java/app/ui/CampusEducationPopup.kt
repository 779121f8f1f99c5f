/*
 * Defines the campus education sheet as a managed popup. canShow and showPopup both read the
 * shared state from CampusSheetConfigHolder and show nothing unless that state exists and asks to
 * be shown. When the sheet experiment is off, showPopup builds a TuxPanel around an inflated
 * custom view with illustrations, mutual-user avatars, two info rows and an add-college action;
 * when it is on, it hands the same state to CampusPopup. Once the popup reports SHOWED,
 * onPopupStateChanged records locally and on the server that the sheet was seen, then logs the
 * show.
 */
package app.ui

import android.widget.ImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.profile.business.ur.school.educationsheet.ClearContentBackgroundOnShownObserver
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

@PopupId("campus_unverified_sheet")
class CampusEducationPopup(owner: LifecycleAwareHost) : BasePopup(owner) {

    override val priority: Int
        get() = 498

    /**
     * A missing state counts as not showable.
     */
    override fun canShow(): Boolean {
        val state = CampusSheetConfigHolder.currentState()
        return state != null && state.shouldShow
    }

    override fun onConflict() {
    }

    /**
     * Only the transition into SHOWED does anything. The seen flag is stored per user under the
     * key <uid>_has_seen_campus_education_sheet, so uid 42 writes
     * 42_has_seen_campus_education_sheet. Without a uid the local flag is skipped, but the server
     * update and the show log still run.
     */
    override fun onPopupStateChanged(oldState: PopupState, newState: PopupState) {
        if (newState == PopupState.SHOWED) {
            val userService = pluggableSpi(IUserService::class.java)
            val user = userService?.getCurrentUser()
            val uid = user?.uid
            if (uid != null) {
                CampusKevaStore().getKeva().storeBoolean("${uid}_has_seen_campus_education_sheet", true)
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("wrote keva: has_seen_campus_education_sheet=true for uid=")
                        .append(uid)
                )
            }
            // Runs in the holder's coroutine scope, so this state callback returns without waiting
            // for the server call.
            CampusSheetConfigHolder.scope.launch {
                CampusRepository.updateShouldShowEducationSheetOnServer(false)
            }
            CampusPopupShowLogger.log("personal_homepage", "", "selected_people")
        }
    }

    /**
     * Returns the shown panel or the CampusPopup result. Returns null when there is no activity or
     * no state, when the state says not to show, or when the final check before showing the panel
     * fails.
     */
    override fun showPopup(popupContext: PopupContext): Any? {
        val activity = popupContext.activity ?: return null
        val state = CampusSheetConfigHolder.currentState() ?: return null

        if (!state.shouldShow) {
            return null
        }

        val owner = popupContext.owner
        // The TuxPanel path is used when the sheet experiment is off; when it is on, the work goes
        // to CampusPopup instead.
        val useTuxPanel = !CampusSheetExperiment.isEnabled()

        return if (useTuxPanel) {
            val builder = PanelBuilder()
            val mutualUsersData = state.mutualUsers
            val totalUserCount = state.userCount
            val customView =
                ViewUtils.inflate(
                    R.layout.ejg,
                    ViewUtils.layoutInflater(activity),
                    null
                )
            // Gives the view full width and wrap-content height inside the sheet's frame.
            ViewUtils.setLayoutParams(
                customView,
                android.widget.FrameLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            val ivBackground = customView.findViewById<ImageView>(R.id.dif)
            val ivBottom = customView.findViewById<ImageView>(R.id.dig)
            val ueAvatar = customView.findViewById<AvatarComponentView>(R.id.did)
            val ivTop = customView.findViewById<ImageView>(R.id.dik)
            val tvTitle = customView.findViewById<TuxTextView>(R.id.dij)
            tvTitle.setTuxFont(123)
            tvTitle.text = activity.getString(2131860438)
            val tvContent = customView.findViewById<TuxTextView>(R.id.dii)
            tvContent.setTuxFont(51)
            // The content text is shown only when mutualUsers has at least one entry; the avatar
            // stack below follows the same rule.
            if (mutualUsersData.isNullOrEmpty()) {
                ViewUtils.setVisibility(android.view.View.GONE, tvContent)
            } else {
                ViewUtils.setVisibility(android.view.View.VISIBLE, tvContent)
                tvContent.text = activity.getString(2131860440)
            }
            val avatarStackView = customView.findViewById<AvatarStackView>(R.id.die)
            avatarStackView.setStacking(AvatarStacking.LAST_ON_TOP)
            // The total count comes from userCount, while at most two avatar images are drawn.
            avatarStackView.setTotalCount(totalUserCount)
            avatarStackView.setSize(AvatarSize.X_SMALL)
            avatarStackView.setMaxImageNum(2)
            if (mutualUsersData.isNullOrEmpty()) {
                ViewUtils.setVisibility(android.view.View.GONE, avatarStackView)
            } else {
                ViewUtils.setVisibility(android.view.View.VISIBLE, avatarStackView)
                // Binds at most the first two users, keyed "0" and "1"; a user without a medium
                // avatar passes a null URL list.
                mutualUsersData.take(2).forEachIndexed { index, user ->
                    avatarStackView.bind(
                        index,
                        AvatarImageModel(user.avatarMedium?.urlList),
                        index.toString()
                    )
                }
            }

            val userService = pluggableSpi(IUserService::class.java)
            val currentUser = userService?.getCurrentUser()
            // Uses the same avatar setup as CampusEducationCardView: animation off, config
            // applied, then the user bound only when a uid exists.
            ueAvatar.getConfig()
                .update {
                    setAnim(AvatarAnim.NONE)
                }
            ueAvatar.applyConfig(ueAvatar.getConfig())
            if (currentUser != null && currentUser.uid != null) {
                ueAvatar.bindUser(
                    owner,
                    currentUser,
                    currentUser.uid,
                    null,
                    false,
                    true
                )
            }

            val resources = activity.resources
            val displayMetrics = resources.displayMetrics
            val isDarkMode = DarkModeChecker.isDark(activity)
            val folderSuffix = if (isDarkMode) "_dark" else "_light"
            val densityDpi = displayMetrics.densityDpi
            val imageSuffix =
                when {
                    densityDpi < 160 -> "@1x.png"
                    densityDpi < 640 -> "@2x.png"
                    else -> "@3x.png"
                }
            val bgImageUrl =
                "${SettingsHolder.settings().popupIllustrationBgUrl}$folderSuffix$imageSuffix"
            val bottomImageUrl =
                "${SettingsHolder.settings().popupIllustrationBottomUrl}$imageSuffix"
            val topImageUrl = "${SettingsHolder.settings().popupIllustrationTopUrl}$imageSuffix"

            ViewUtils.displayImage(
                load(bgImageUrl).apply {
                    scaleType = ScaleType.FIT_XY
                    into(ivBackground)
                }
            )
            ViewUtils.displayImage(
                load(bottomImageUrl).apply {
                    scaleType = ScaleType.CENTER_CROP
                    into(ivBottom)
                }
            )
            ViewUtils.displayImage(
                load(topImageUrl).apply {
                    scaleType = ScaleType.CENTER_CROP
                    into(ivTop)
                }
            )

            // Drop the sheet container's top margin and hide its default header views.
            if (customView.isAttachedToWindow) {
                // The walk zeroes the top margin of the direct parent if it uses LinearLayout
                // params. Because that parent's own parent is normally a ViewGroup, it then hides
                // the bxr and bxm views found under that ViewGroup and stops by setting the cursor
                // to null.
                var currentView: android.view.View? = customView.parent as? android.view.View
                while (currentView != null) {
                    val layoutParams = currentView.layoutParams
                    if (layoutParams is
                        android.widget.LinearLayout.LayoutParams
                    ) {
                        layoutParams.topMargin = 0
                        ViewUtils.setLayoutParams(currentView, layoutParams)
                    }
                    val parent = currentView.parent
                    currentView = parent as? android.view.View
                    if (parent is android.view.ViewGroup) {
                        parent.findViewById<android.view.View>(R.id.bxr)?.let {
                            ViewUtils.setVisibility(android.view.View.GONE, it)
                        }
                        parent.findViewById<android.view.View>(R.id.bxm)?.let {
                            ViewUtils.setVisibility(android.view.View.GONE, it)
                        }
                        currentView = null
                    }
                }
            } else {
                // A view inflated without a parent is not attached yet, so this branch normally
                // runs. It performs the same ancestor walk on first attach, then removes itself so
                // the walk happens only once.
                customView.addOnAttachStateChangeListener(
                    object : android.view.View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: android.view.View) {
                            var view: android.view.View? = v.parent as? android.view.View
                            while (view != null) {
                                val params = view.layoutParams
                                if (params is
                                    android.widget.LinearLayout.LayoutParams
                                ) {
                                    params.topMargin = 0
                                    ViewUtils.setLayoutParams(view, params)
                                }
                                val parent = view.parent
                                view = parent as? android.view.View
                                if (parent is android.view.ViewGroup) {
                                    parent.findViewById<android.view.View>(R.id.bxr)?.let {
                                        ViewUtils.setVisibility(android.view.View.GONE, it)
                                    }
                                    parent.findViewById<android.view.View>(R.id.bxm)?.let {
                                        ViewUtils.setVisibility(android.view.View.GONE, it)
                                    }
                                    view = null
                                }
                            }
                            v.removeOnAttachStateChangeListener(this)
                        }

                        override fun onViewDetachedFromWindow(v: android.view.View) {
                        }
                    }
                )
            }

            // The panel hosts customView at full height, lists two icon rows and has one action
            // that opens the add-college flow.
            builder.customView = customView
            builder.customHeight = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            builder.items = listOf(
                PanelItem(
                    activity.getString(2131860442),
                    R.raw.icon_person_phd
                ),
                PanelItem(
                    activity.getString(2131860439),
                    R.raw.icon_two_same_person
                )
            )
            builder.addAction(
                activity.getString(2131860441)
            ) { SchoolFlowHelper.openAddCollege(activity) }
            builder.hasCloseButton = true
            builder.cancelable = true

            // The outside-click listener reads panelRef at click time, when it already holds the
            // built panel, so a click outside dismisses it.
            var panelRef: TuxPanel? = null
            val panel: TuxPanel = builder.build().panel
            // Caps the panel width at 600 dp, converted to pixels for the current density.
            panel.maxWidth = DpConverter.dp(600).toPixels()
            panel.closeOnOuterPanel = true
            panel.canceledOnTouchOutside = true
            panel.dragToDismiss = true
            panel.onOutsideClickListener = android.view.View.OnClickListener { panelRef?.dismiss() }
            panelRef = panel
            panel.lifecycle.addObserver(
                ClearContentBackgroundOnShownObserver()
            )
            // The panel is shown only while the activity is neither finishing nor destroyed and
            // the fragment manager check returns false; otherwise null is returned and nothing is
            // shown.
            return if (activity.isFinishing || activity.isDestroyed ||
                activity.supportFragmentManager.LJLJJI()
            ) {
                null
            } else {
                panel.show(activity.supportFragmentManager, "campus_education_sheet")
                panel
            }
        } else {
            // On the experiment path, CampusPopup gets the mutual users, the count and the
            // add-college callback. Its show and dismiss callbacks are empty, and its result
            // becomes this method's return value.
            CampusPopup.showWithManager(
                activity = activity,
                owner = owner,
                fragmentManager = activity.supportFragmentManager,
                config =
                    CampusPopupConfig(
                        mutualUsers = state.mutualUsers,
                        userCount = state.userCount,
                        onAddCollege = { SchoolFlowHelper.openAddCollege(activity) },
                        onShow = { },
                        onDismiss = { }
                    )
            )
        }
    }

    override fun showPopupFailed(code: Int, message: String) {
    }
}
