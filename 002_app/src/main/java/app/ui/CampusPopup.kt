/*
 * Builds and shows a bottom-sheet panel inviting the user to a campus community. createPanel
 * inflates the content view, fills the title, an optional mutual-friends avatar row and a theme-
 * and density-specific illustration, then configures a PanelBuilder with two items, actions and
 * dismiss behaviour and builds the TuxPanel. The CampusPopupConfig drives the friends row, whether
 * the panel can be dismissed and which callbacks are wired onto it. showPanel checks the activity
 * state, calls createPanel and shows the result under the tag "campus_popup".
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.listeners.PanelDismissAdapter
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.profile.business.ur.school.popup.ShownTweaksObserver
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R

object CampusPopup {
    @JvmStatic
    fun createPanel(activity: HostActivity, owner: LifecycleOwner, config: CampusPopupConfig): TuxPanel {
        val builder = PanelBuilder()
        builder.theme = R.style.hh
        val view = LayoutInflater.from(activity).inflate(R.layout.ejh, null)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.layoutParams = FrameLayout.LayoutParams(-1, -2)
        val title = view.findViewById<TuxTextView>(R.id.dij)
        title.setTuxFont(123)
        title.setTextSize(1, 26f)
        // The title starts at 26sp, and the auto-sizer receives a bound of 31dp rounded to whole
        // pixels.
        TextAutoSizer.autoSize(NumberUtils.roundToInt(DimenUtils.dp(31)), title)
        title.text = activity.getString(2131829306)
        val friendsContainer = view.findViewById<View>(R.id.dih)
        val subtitle = view.findViewById<TuxTextView>(R.id.dii)
        subtitle.setTuxFont(51)
        // The friends row is shown only when the total count is positive and the user list is
        // non-empty; every other case hides the whole container.
        if (config.avatarStackTotalCount > 0) {
            val userList = config.userList
            if (!userList.isNullOrEmpty()) {
                friendsContainer.visibility = View.VISIBLE
                subtitle.text = activity.getString(2131829307)
                val users = config.userList
                val totalCount = config.avatarStackTotalCount
                val avatarStack = view.findViewById<AvatarStackView>(R.id.die)
                avatarStack.setStacking(AvatarStacking.LAST_ON_TOP)
                avatarStack.setTotalCount(totalCount)
                avatarStack.setSize(AvatarSize.X_SMALL)
                avatarStack.setMaxImageNum(2)
                if (!users.isNullOrEmpty()) {
                    avatarStack.visibility = View.VISIBLE
                    // Only the first two users are bound, each keyed by its index as a string, "0"
                    // or "1"; a user without avatarMedium passes a null URL list. totalCount may
                    // exceed the number of avatars shown.
                    users.take(2).forEachIndexed { index, user ->
                        val urlList = user.avatarMedium?.urlList
                        avatarStack.bindAvatar(index, ImageUrlList(urlList), index.toString())
                    }
                } else {
                    avatarStack.visibility = View.GONE
                }
            } else {
                friendsContainer.visibility = View.GONE
            }
        } else {
            friendsContainer.visibility = View.GONE
        }

        val illustration = view.findViewById<ImageView>(R.id.dif)
        val displayMetrics = activity.resources.displayMetrics
        val themeSuffix = if (ColorResolver.isDarkMode(activity)) "_dark" else "_light"
        val densityDpi = displayMetrics.densityDpi
        // Pick the illustration asset matching the screen density
        val scaleSuffix = if (densityDpi < 160) "@1x.png" else if (densityDpi < 640) "@2x.png" else "@3x.png"
        val request = ImageLoader.load("${SettingsHolder2.getSettings().popupIllustrationBgUrl}$themeSuffix$scaleSuffix")
        request.scaleType = ImageScaleType.FIT_XY
        request.into(illustration)
        ImageRequests.submit(request)

        view.findViewById<CampusEducationCardView>(R.id.dic).bindIllustrations(owner)

        // Drop the container's top margin and hide the header views once the content is attached
        if (view.isAttachedToWindow) {
            val parent = view.parent
            if (parent is View) {
                val layoutParams = parent.layoutParams
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.topMargin = 0
                    parent.layoutParams = layoutParams
                }
                val grandParent = parent.parent
                if (grandParent is ViewGroup) {
                    grandParent.findViewById<View>(R.id.bxr)?.visibility = View.GONE
                    grandParent.findViewById<View>(R.id.bxm)?.visibility = View.GONE
                }
            }
        } else {
            // Before attachment there is no parent yet, so the view is handed to an attach-state
            // listener instead.
            view.addOnAttachStateChangeListener(ParentTweaksAttachListener(view))
        }

        builder.contentView = view
        builder.peekHeight = -1
        builder.items = listOf(
            PanelItem(
                activity.getString(2131829303),
                R.raw.icon_person_phd,
            ),
            PanelItem(
                activity.getString(2131829304),
                R.raw.icon_live_two_person,
            ),
        )
        // Both action lambdas ignore their arguments and only forward to the config callbacks.
        builder.primaryAction(activity.getString(2131829305)) { _, _ ->
            config.onPrimaryAction()
        }
        // A secondary button is added only when the panel is not dismissable.
        if (!config.isDismissable) {
            builder.secondaryAction(activity.getString(2131829301)) { _, _ ->
                config.onSecondaryAction()
            }
        }
        builder.showHandle = true
        builder.dismissable = config.isDismissable

        // The ref is created before the adapters and receives its element only after both are
        // attached, so the adapters get the ref rather than the panel itself.
        val panelRef = Ref.ObjectRef<TuxPanel>()
        val built = builder.build()
        // 600dp, rounded to pixels, is set on the built panel.
        val panelHeight = NumberUtils.roundToInt(DimenUtils.dp(600))
        val panel = built.panel
        panel.LLJJIJIIJIL = panelHeight
        // The dismissable flag is copied to three panel fields in addition to the builder.
        val dismissable = config.isDismissable
        panel.LLJJJIL = dismissable
        panel.LLJJJJ = dismissable
        panel.LLJJJJJIL = dismissable
        // The cancel and dismiss callbacks are attached only when the config supplies them.
        config.onCancel?.let { onCancel ->
            panel.LLJJIJI = PanelShowAdapter(onCancel, panelRef)
        }
        config.onDismiss?.let { onDismiss ->
            panel.LLJJIII = PanelDismissAdapter(onDismiss, panelRef)
        }
        panelRef.element = panel

        // The observer is added to the panel's own lifecycle, so it follows the shown sheet rather
        // than the caller's owner.
        panel.lifecycle.addObserver(ShownTweaksObserver())

        return panel
    }

    @JvmStatic
    fun showPanel(
        activity: HostActivity,
        owner: LifecycleOwner,
        manager: FragmentManager,
        config: CampusPopupConfig,
    ): TuxPanel? {
        // Returns null without building anything when the activity is finishing or destroyed, or
        // when the manager check returns true; callers must handle null.
        if (!activity.isFinishing && !activity.isDestroyed && !manager.LJLJJI()) {
            val panel = createPanel(activity, owner, config)
            panel.show(manager, "campus_popup")
            // onShow runs right after show() is requested, and only on this successful path.
            config.onShow?.invoke()
            return panel
        }
        return null
    }
}
