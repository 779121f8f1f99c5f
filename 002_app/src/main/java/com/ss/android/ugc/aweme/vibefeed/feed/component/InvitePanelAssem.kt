/*
 * Builds a full-screen invite panel in the vibe feed. It reads a VibeFeedInviteParam from the
 * assem arguments, binds views from a fixed layout, and shows a top picture, two placed avatars
 * and a list of item rows. onViewCreated runs the setup in order: nav bar, panel type, top image
 * request, avatar placement by screen-width band, a first bind of the rows, then an invite-status
 * request whose callback binds the rows again. bindPanelItems turns the panel type and params into
 * the title, rows and button. It can run more than once because it clears the row container first.
 * The back action and the action button both lead to gotIt, which closes the screen and records
 * tracking, and onResume records a show event.
 */
package com.ss.android.ugc.aweme.vibefeed.feed.component

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.ActionButton
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.AvatarView
import app.ui.BackgroundBuilder
import app.ui.ContactApiProvider
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentUtils
import app.ui.GradientDrawableBuilder
import app.ui.ImageRequestBuilder
import app.ui.InviteActionHandler
import app.ui.InviteExperimentHelper
import app.ui.InviteLogger
import app.ui.InvitePanelContent
import app.ui.InvitePanelType
import app.ui.InviteRequest
import app.ui.InviteTheme
import app.ui.InviteTracker
import app.ui.LazyValue
import app.ui.LinkMovementHelper
import app.ui.MapUtils2
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.ScaleType2
import app.ui.ScreenUtils2
import app.ui.ScrollContainer
import app.ui.ServiceLocator
import app.ui.SizeUtils
import app.ui.TopPicLoadListener
import app.ui.UserService
import app.ui.ViewModelFactory2
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewVisibility
import app.ui.applyRtlMargins
import app.ui.layerDrawables
import app.ui.toURLModel

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.vibefeed.experiment.SocialVibeFeedConfigSetting
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedEntranceViewModel
import com.ss.android.ugc.aweme.vibefeed.model.VibeFeedInviteParam

import online.lihon.tiktok.R

/**
 * Everything the panel shows comes from inviteParam and panelType, and the view fields stay null
 * until onViewCreated fills them.
 */
class InvitePanelAssem : UISlotAssem() {
    /**
     * Lazily obtained view model, keyed by the class name. Here it is used only to request the
     * invite status, whose completion callback triggers the second bind of the rows.
     */
    private val entranceViewModel by ViewModelLazy2(
        VibeFeedEntranceViewModel::class,
        { VibeFeedEntranceViewModel::class.java.name },
        ViewModelFactory2(),
        ViewModelOwnerProvider.of(this),
        AssemHost.of(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        AssemVMFactory(this),
    )
    /**
     * Invite parameters read lazily from the assem arguments. Each read of the target user,
     * conversation, scene, feed id and panel type goes through this delegate.
     */
    private val inviteParam: VibeFeedInviteParam by LazyValue(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, VibeFeedInviteParam::class.java, null),
    )

    /**
     * View references are null until onViewCreated assigns them. Each later use goes through a
     * safe call, so a view missing from the layout only skips that step.
     */
    private var headerView: ScrollContainer? = null
    private var iconView: ImageView? = null
    private var titleText: TuxTextView? = null
    private var itemContainer: LinearLayout? = null
    private var dividerView: View? = null
    private var actionButton: ActionButton? = null
    private var navBar: TuxNavBar? = null
    private var leftTopAvatar: AvatarView? = null
    private var rightBottomAvatar: AvatarView? = null
    /**
     * Holds INVITE until onViewCreated copies the type from inviteParam. After that it decides the
     * title, rows, button text, button click path and which tracking calls run.
     */
    private var panelType: InvitePanelType = InvitePanelType.INVITE

    override fun getLayoutId(): Int = R.layout.iho

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        view.findViewById<View>(R.id.lkp)
        headerView = view.findViewById(R.id.lkx)
        iconView = view.findViewById(R.id.lkm)
        titleText = view.findViewById(R.id.ll3)
        itemContainer = view.findViewById(R.id.lkq)
        dividerView = view.findViewById(R.id.cly)
        actionButton = view.findViewById(R.id.lk_)
        navBar = view.findViewById(R.id.vibe_feed_invite_navbar)
        leftTopAvatar = view.findViewById(R.id.vibe_feed_avatar_left_top)
        rightBottomAvatar = view.findViewById(R.id.vibe_feed_avatar_right_bottom)
        // The nav bar gets a single left action that closes the panel through gotIt with
        // isAccepted false, so leaving this way is tracked as not accepted.
        navBar?.setNavBackground(0)
        navBar?.let { bar ->
            val actions = NavActionsBuilder()
            // The listener reads panelType when it is clicked, not when it is built, so the value
            // assigned further down is the one it uses.
            val backAction = NavIconAction()
            backAction.makeClosable()
            backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
            backAction.onClick {
                gotIt(isAccepted = false)
            }
            actions.navLeft(backAction)
            bar.setNavActions(actions)
        }
        // Must come before bindPanelItems and the status request, because both branch on
        // panelType.
        panelType = inviteParam.panelType
        // With no context attached, setup stops here. No image request is built, the avatars keep
        // their layout defaults, no rows are bound and no status request is sent.
        val context = context ?: return
        val isDark = DarkModeChecker.isDark(context)
        // Picks the theme key and the top picture URL by dark mode. Both URLs come from the remote
        // feed config, so changing the picture needs no code change.
        val imageRequest =
            ImageRequestBuilder.createTopPicRequest(
                InviteTheme.themeKey(isDark),
                if (DarkModeChecker.isDark(context)) {
                    SocialVibeFeedConfigSetting.getConfig().invitePanelTopDarkPicUrl
                } else {
                    SocialVibeFeedConfigSetting.getConfig().invitePanelTopLightPicUrl
                }
            )
        imageRequest.scaleType = ScaleType2.FIT_CENTER
        imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888
        // The listener receives both this assem and the context, so its work on the loaded picture
        // can reach back into the panel.
        imageRequest.setListener(TopPicLoadListener(this, context))

        // The avatars are hidden when the experiment is on and asks to hide them, or when the
        // scene is a group. A group scene hides them even with the experiment off.
        if ((InviteExperimentHelper.isEnabled() && InviteExperimentHelper.settings().inviteHideAvatar) || inviteParam.mutualFeedScene.isGroup) {
            leftTopAvatar?.let { it.visibility = View.GONE }
            rightBottomAvatar?.let { it.visibility = View.GONE }
        } else {
            // The screen width is taken in pixels and turned into dp, so the band thresholds below
            // are in dp, not device pixels.
            val screenPx = SizeUtils.getWidth(ScreenUtils2.getScreenSize(context))
            val screenWidth = ViewVisibility.pxToDp(screenPx, context)

            // The picture height is a fixed fraction of the width, so both avatar margins follow
            // the width. For example, 390 dp wide gives a height of about 232 dp.
            val imageViewHeight = 0.5948718f * screenWidth

            // The cast throws if the located service is not a UserService. curUser may be null,
            // which leaves the right avatar without a thumbnail model source.
            val userService = ServiceLocator.get() as UserService
            val curUser = userService.curUser
            val contactApi = ContactApiProvider.provide()
            // The contact lookup yields null if the provider, its repository or the contact is
            // missing. The left avatar then loads from a null thumbnail.
            val contact = contactApi?.getContactRepository()?.findContact(inviteParam.toUserId, null)

            InviteLogger.log(
                "InvitePanelAssem",
                buildString {
                    append("initPanelAvatarLocation: screenWidth:").append(screenWidth)
                    append(" imageViewHeight:").append(imageViewHeight).append(" ")
                })

            // Avatar size and offsets scale with the screen width in dp
            if (screenWidth < 375) {
                // Bands: below 375 dp the avatars are 48, below 428 they are 56, below 720 they
                // are 64, and otherwise 96. The corner radius is always half the size. The left
                // avatar shows the invited contact, placed from the start and top edges. The right
                // avatar shows the current user, placed from the end and bottom edges.
                leftTopAvatar?.let {
                    it.setSize(48)
                    // The fill drawable comes first and the stroke drawable second, so the stroke
                    // is drawn over the fill.
                    it.background = layerDrawables(
                        GradientDrawableBuilder().apply {
                            cornerRadius = DpConverter.toPx(24) // 设置圆角半径
                            colorAttr = R.attr.a00
                        }.build(context),
                        BackgroundBuilder().apply {
                            strokeColorAttr = R.attr.p_
                            strokeWidth = DpConverter.toPx(24)
                        }.build(context)
                    )
                    // Start and top margins use a quarter of the width and 0.17 of the picture
                    // height. At 390 dp this gives about 97.5 dp and 39.4 dp before conversion to
                    // pixels.
                    it.applyRtlMargins(
                        start = DimenUtils.round(DpConverter.toPx(0.25f * screenWidth)),
                        top = DimenUtils.round(DpConverter.toPx(0.17 * imageViewHeight)),
                        end = 0,
                        bottom = 0
                    )
                    it.loadImage(contact?.avatarThumb.toURLModel(), autoPlay = false)
                }
                rightBottomAvatar?.let {
                    it.setSize(48)
                    it.background = layerDrawables(
                        GradientDrawableBuilder().apply {
                            cornerRadius = DpConverter.toPx(24) // 设置圆角半径
                            colorAttr = R.attr.a00
                        }.build(context),
                        BackgroundBuilder().apply {
                            strokeColorAttr = R.attr.p_
                            strokeWidth = DpConverter.toPx(24)
                        }.build(context)
                    )
                    // In this narrowest band the bottom margin uses 0.17 of the picture height.
                    // The wider bands use 0.20, which lifts the current user's avatar a little
                    // higher.
                    it.applyRtlMargins(
                        start = 0,
                        top = 0,
                        end = DimenUtils.round(DpConverter.toPx(0.27f * screenWidth)),
                        bottom = DimenUtils.round(DpConverter.toPx(0.17 * imageViewHeight))
                    )
                    it.loadImage(curUser?.avatarThumb.toURLModel(), autoPlay = false)
                }
            } else if (screenWidth < 428) {
                leftTopAvatar?.let {
                    it.setSize(56)
                    it.background = layerDrawables(
                        GradientDrawableBuilder().apply {
                            cornerRadius = DpConverter.toPx(28) // 设置圆角半径
                            colorAttr = R.attr.a00
                        }.build(context),
                        BackgroundBuilder().apply {
                            strokeColorAttr = R.attr.p_
                            strokeWidth = DpConverter.toPx(28)
                        }.build(context)
                    )
                    it.applyRtlMargins(
                        start = DimenUtils.round(DpConverter.toPx(0.25f * screenWidth)),
                        top = DimenUtils.round(DpConverter.toPx(0.17 * imageViewHeight)),
                        end = 0,
                        bottom = 0
                    )
                    it.loadImage(contact?.avatarThumb.toURLModel(), autoPlay = false)
                }
                rightBottomAvatar?.let {
                    it.setSize(56)
                    it.background = layerDrawables(
                        GradientDrawableBuilder().apply {
                            cornerRadius = DpConverter.toPx(28) // 设置圆角半径
                            colorAttr = R.attr.a00
                        }.build(context),
                        BackgroundBuilder().apply {
                            strokeColorAttr = R.attr.p_
                            strokeWidth = DpConverter.toPx(28)
                        }.build(context)
                    )
                    // Worked example at 390 dp: the end margin is 0.27 × 390 ≈ 105.3 dp, and the
                    // bottom margin is 0.20 × 232 ≈ 46.4 dp.
                    it.applyRtlMargins(
                        start = 0,
                        top = 0,
                        end = DimenUtils.round(DpConverter.toPx(0.27f * screenWidth)),
                        bottom = DimenUtils.round(DpConverter.toPx(0.20 * imageViewHeight))
                    )
                    it.loadImage(curUser?.avatarThumb.toURLModel(), autoPlay = false)
                }
            } else if (screenWidth < 720) {
                leftTopAvatar?.let {
                    it.setSize(64)
                    it.background = layerDrawables(
                        GradientDrawableBuilder().apply {
                            cornerRadius = DpConverter.toPx(32) // 设置圆角半径
                            colorAttr = R.attr.a00
                        }.build(context),
                        BackgroundBuilder().apply {
                            strokeColorAttr = R.attr.p_
                            strokeWidth = DpConverter.toPx(32)
                        }.build(context)
                    )
                    it.applyRtlMargins(
                        start = DimenUtils.round(DpConverter.toPx(0.25f * screenWidth)),
                        top = DimenUtils.round(DpConverter.toPx(0.17 * imageViewHeight)),
                        end = 0,
                        bottom = 0
                    )
                    it.loadImage(contact?.avatarThumb.toURLModel(), autoPlay = false)
                }
                rightBottomAvatar?.let {
                    it.setSize(64)
                    it.background = layerDrawables(
                        GradientDrawableBuilder().apply {
                            cornerRadius = DpConverter.toPx(32) // 设置圆角半径
                            colorAttr = R.attr.a00
                        }.build(context),
                        BackgroundBuilder().apply {
                            strokeColorAttr = R.attr.p_
                            strokeWidth = DpConverter.toPx(32)
                        }.build(context)
                    )
                    it.applyRtlMargins(
                        start = 0,
                        top = 0,
                        end = DimenUtils.round(DpConverter.toPx(0.27f * screenWidth)),
                        bottom = DimenUtils.round(DpConverter.toPx(0.20 * imageViewHeight))
                    )
                    it.loadImage(curUser?.avatarThumb.toURLModel(), autoPlay = false)
                }
            } else {
                leftTopAvatar?.let {
                    it.setSize(96)
                    it.background = layerDrawables(
                        GradientDrawableBuilder().apply {
                            cornerRadius = DpConverter.toPx(48) // 设置圆角半径
                            colorAttr = R.attr.a00
                        }.build(context),
                        BackgroundBuilder().apply {
                            strokeColorAttr = R.attr.p_
                            strokeWidth = DpConverter.toPx(48)
                        }.build(context)
                    )
                    it.applyRtlMargins(
                        start = DimenUtils.round(DpConverter.toPx(0.25f * screenWidth)),
                        top = DimenUtils.round(DpConverter.toPx(0.17 * imageViewHeight)),
                        end = 0,
                        bottom = 0
                    )
                    it.loadImage(contact?.avatarThumb.toURLModel(), autoPlay = false)
                }
                rightBottomAvatar?.let {
                    it.setSize(96)
                    it.background = layerDrawables(
                        GradientDrawableBuilder().apply {
                            cornerRadius = DpConverter.toPx(48) // 设置圆角半径
                            colorAttr = R.attr.a00
                        }.build(context),
                        BackgroundBuilder().apply {
                            strokeColorAttr = R.attr.p_
                            strokeWidth = DpConverter.toPx(48)
                        }.build(context)
                    )
                    it.applyRtlMargins(
                        start = 0,
                        top = 0,
                        end = DimenUtils.round(DpConverter.toPx(0.27f * screenWidth)),
                        bottom = DimenUtils.round(DpConverter.toPx(0.20 * imageViewHeight))
                    )
                    it.loadImage(curUser?.avatarThumb.toURLModel(), autoPlay = false)
                }
            }

        }
        // The first bind runs at once with the values in inviteParam, so the panel shows content
        // while the status request is still in flight.
        bindPanelItems(context)
        // The introduction panel shows fixed content and never asks for the invite status. The
        // other types show the button as loading until the callback rebinds them.
        if (panelType != InvitePanelType.INTRODUCTION) {
            actionButton?.setLoading(true)
            entranceViewModel.requestInviteStatus(
                inviteParam.toUserId,
                inviteParam.conversationId,
                inviteParam.mutualFeedScene,
                false,
            ) {
                // The callback only clears loading and rebinds. It reads nothing from the callback
                // itself, so any status change reaches the panel through inviteParam or
                // InvitePanelContent.
                actionButton?.setLoading(false)
                bindPanelItems(context)
            }
        }

    }

    /**
     * Rebuilds the title, every row and the button from panelType and inviteParam. Each call first
     * removes the old rows, so a second call replaces the rows instead of adding to them.
     */
    private fun bindPanelItems(context: Context) {
        val tttitleText = titleText
        if (tttitleText != null) {
            tttitleText.text = InvitePanelContent.title(context, panelType, inviteParam)
        }

        val items = InvitePanelContent.items(context, panelType, inviteParam)
        // Each row is inflated with no parent, so it has no layout params of its own. Only rows
        // after the first get explicit params with a 16 dp top gap.
        val views = items.mapIndexed { index, item ->
            val isItemFirst = index == 0
            val view = View.inflate(context, R.layout.h6, null)
            val iconView = view.findViewById<TuxIconView>(R.id.c19)
            // If the theme attribute does not resolve, the color falls back to 0, which as an ARGB
            // color is fully transparent.
            iconView.setTintColor(AttrResolver.resolveColor(R.attr.a2d, context) ?: 0)
            iconView.setIconRes(item.iconRes)

            val subtitle = item.subtitle
            val hasSubtitle = !subtitle.isNullOrEmpty()

            // A row with a subtitle shows it below the title and pushes the title down by 6 dp. A
            // row without one hides the subtitle and gives the title a 24 dp minimum height, so
            // single-line rows keep a steady height.
            if(hasSubtitle){
                val subtitleView  = view.findViewById<TuxTextView>(R.id.c1a)
                subtitleView.setTuxFont(32)
                subtitleView.setTextColor(AttrResolver.resolveColor(R.attr.a2a, context) ?: 0)

                subtitleView.text = item.subtitle
                subtitleView.visibility = View.VISIBLE
                subtitleView.movementMethod = LinkMovementHelper.INSTANCE

                // The id here is the same title view that is styled below, so this margin applies
                // to the title, not the subtitle.
                view.findViewById<View>(R.id.c1_).applyRtlMargins(top = DimenUtils.round(
                    DpConverter.toPx(6)
                )
                )
            } else {
                view.findViewById<TuxTextView>(R.id.c1a).visibility = View.GONE
                view.findViewById<TextView>(R.id.c1_).minHeight = DimenUtils.round(
                    DpConverter.toPx(24)
                )
            }

            val titleTuxTextView = view.findViewById<TuxTextView>(R.id.c1_)
            titleTuxTextView.setTuxFont(
                41
            )
            titleTuxTextView.setTextColor(AttrResolver.resolveColor(R.attr.uw, context) ?: 0)
            titleTuxTextView.text = item.title
            // The text direction follows the locale rather than the first strong character of the
            // title, so mixed-script titles align the same as the rest of the UI.
            titleTuxTextView.textDirection = View.TEXT_DIRECTION_LOCALE
            titleTuxTextView.movementMethod = LinkMovementHelper.INSTANCE

            if(!isItemFirst){

                view.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = DimenUtils.round(DpConverter.toPx(16))
                }
            }

            view
        }
        // The old rows are cleared before any new ones are added, which keeps repeated binds from
        // doubling the list.
        itemContainer?.removeAllViews()
        views.forEach {
            itemContainer?.addView(it)
        }
        actionButton?.let {
            it.text = InvitePanelContent.buttonText(context, panelType, inviteParam)
            // Only INVITE_GAP disables the button. Nothing here turns it back on, so another type
            // keeps whatever enabled state the view already had.
            if (panelType == InvitePanelType.INVITE_GAP) {
                it.isEnabled = false
                it.isClickable = false
            }
            // The listener is replaced on every bind. Introduction closes the panel as accepted,
            // and every other type goes on to open the invite flow.
            it.setOnClickListener {
                if (panelType == InvitePanelType.INTRODUCTION) {
                    gotIt(isAccepted = true)
                } else {
                    onInviteClick(true)
                }
            }
        }
    }

    /**
     * If no context is attached, nothing happens: the panel stays open and nothing is tracked.
     * Otherwise the panel is closed and tracked first, then the invite flow opens with the same
     * scene, entrance type, target user and conversation.
     */
    private fun onInviteClick(isAccepted: Boolean) {
        val activity = context ?: return
        gotIt(isAccepted = isAccepted)
        InviteActionHandler.openInvite(
            activity,
            InviteRequest(
                inviteParam.mutualFeedScene,
                inviteParam.entranceType,
                toUserId = inviteParam.toUserId,
                enterMethod = "",
                conversationId = inviteParam.conversationId,
                extraParams = MapUtils2.emptyMap()
            )
        )
    }

    /**
     * Shared by the back action (not accepted) and the button (accepted). The activity lookup may
     * give null, which skips the dispatcher call, but tracking still runs.
     */
    private fun gotIt(isAccepted: Boolean) {
        FragmentUtils.findActivity(this)?.onBackPressedDispatcher?.LJ()
        // The introduction panel records its own got-it event with a fixed entry source and
        // method. The other types pass the whole param, the panel type and isAccepted to
        // trackGotIt.
        if (panelType == InvitePanelType.INTRODUCTION) {
            InviteTracker.trackIntroGotIt(
                inviteParam.conversationId,
                inviteParam.feedId,
                enterFrom = "feed_intro",
                method = "got_it",
                scene = inviteParam.mutualFeedScene,
            )
        } else {
            InviteTracker.trackGotIt(inviteParam, panelType, isAccepted)
        }
    }

    /**
     * Runs on every resume, not just the first, so each return to the panel records another intro
     * or show event for the current panelType.
     */
    override fun onResume() {
        super.onResume()
        if (panelType == InvitePanelType.INTRODUCTION) {
            InviteTracker.trackIntro(
                inviteParam.conversationId,
                inviteParam.feedId,
                enterFrom = "feed_intro",
                scene = inviteParam.mutualFeedScene
            )
        } else {
            InviteTracker.trackShow(inviteParam, panelType)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
