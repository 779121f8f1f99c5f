package app.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.listener.ItemClickListener
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.settings.PlaybookEditorBizIconConfig
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS393S0200000_28_I1
import online.lihon.tiktok.R

abstract class AbstractPlaybookViewHolder<T>(
    view: View,
    @JvmField val isHost: Boolean,
    @JvmField val listener: PlaybookInteractionListener,
    @JvmField val dataChannel: DataChannel?,
    @JvmField val source: String,
    @JvmField val isCompact: Boolean
) : BaseViewHolder7<T>(view) {

    @JvmField var coverImage: AvatarView? = null
    @JvmField var badgeView: AvatarView5? = null
    @JvmField var titleText: TextView? = null
    @JvmField var avatarImage: AvatarView? = null
    @JvmField var contentText: TextView? = null
    @JvmField var contentIcon: LiveIconView? = null
    @JvmField var descriptionText: TextView? = null
    @JvmField var statusText: TextView? = null
    @JvmField var dateText: TextView? = null
    @JvmField var actionText: TextView? = null
    @JvmField var primaryIcon: LiveIconView? = null
    @JvmField var trailingIcon: LiveIconView? = null
    @JvmField var secondaryIcon: LiveIconView? = null
    @JvmField var secondaryDivider: View? = null
    @JvmField var iconContainer: LinearLayout? = null
    @JvmField var iconImage: AvatarView? = null
    @JvmField var iconLabel: StyledTextView? = null

    @JvmField var actionDrawable: TintedDrawable? = null
    @JvmField var actionDrawableAlt: TintedDrawable? = null
    @JvmField val hideGuestIcons: Boolean = dataChannel?.Rk0(GuestFlagKey::class.java) as Boolean? ?: false
    @JvmField val anchorFlagEnabled: Boolean = dataChannel?.Rk0(AnchorFlagKey::class.java) as Boolean? ?: true
    @JvmField val featureFlag: Int = FeatureConfig.flag
    @JvmField var dateFormat: SimpleDateFormat? = null
    @JvmField val lazyDateFormat = if (featureFlag < 0) {
        LazyFactory.create(AFwS152S0000000_28_I1.`get$arr$`(290))
    } else null

    @Suppress("UNCHECKED_CAST")
    final override fun bind(position: Int, item: Any?) {
        val businessDate = toItemModel(item as T)
        bindViews(businessDate)
        if (businessDate.isActive) {
            ViewUtils3.setVisible(primaryIcon, true)
            ViewUtils3.setVisible(secondaryDivider, true)
            ViewUtils3.setVisible(secondaryIcon, false)
            if (businessDate.isSelected) {
                primaryIcon?.let { ViewUtils.setAlpha(it, 1.0f) }
            } else {
                primaryIcon?.let { ViewUtils.setAlpha(it, 0.3f) }
            }
            ClickUtils.setOnClick(ItemClickListener(this, businessDate, 57), primaryIcon)
        } else {
            ViewUtils3.setVisible(primaryIcon, false)
            if (!businessDate.isLocked) {
                if (businessDate.kind == 2) {
                    ViewUtils3.setVisible(secondaryIcon, false)
                    ViewUtils3.setVisible(secondaryDivider, false)
                } else {
                    ViewUtils3.setVisible(secondaryIcon, isHost)
                    ViewUtils3.setVisible(secondaryDivider, isHost)
                    if (businessDate.isHighlighted) {
                        secondaryIcon?.setIconAttr(R.attr.c8y)
                    } else {
                        secondaryIcon?.setIconAttr(R.attr.c8x)
                    }

                    ClickUtils.setOnClick(ItemClickListener(this, businessDate, 58), secondaryIcon)
                }
            } else {
                ViewUtils3.setVisible(secondaryIcon, false)
                ViewUtils3.setVisible(secondaryDivider, false)
            }
        }

        if (hideGuestIcons) {
            ViewUtils3.setVisible(primaryIcon, false)
            ViewUtils3.setVisible(secondaryIcon, false)
            ViewUtils3.setVisible(secondaryDivider, false)
        }

        ViewUtils3.setVisible(trailingIcon, businessDate.kind == 2)
        val coverWidth = DimensionUtils2.dpToPx(if (isCompact) 78 else 70)
        val coverHeight = DimensionUtils2.dpToPx(if (isCompact) 104 else 93)
        val coverRequest = ImageLoader3.newRequest().load(ImageModel.genBy(businessDate.content?.coverUrl))
        coverRequest.setCornerRadius(DimensionUtils.dp(12))
        coverRequest.width = coverWidth
        coverRequest.height = coverHeight
        coverRequest.fadeIn = true
        PlaybookStrings.joinText
        coverRequest.placeholderRes = R.drawable.fnl
        coverRequest.loadCallback = ImageLoadCallback3(this)
        coverRequest.into(coverImage)
        if (isCompact) {
            if (ResourceUtils.isRtl()) {
                contentText?.setTextDirection(4)
            }

            val avatarRequest = ImageLoader3.newRequest().load(businessDate.user?.avatarThumb)
            avatarRequest.setCornerRadius(DimensionUtils.dp(10))
            val avatarWidth = DimensionUtils2.dpToPx(20)
            val avatarHeight = DimensionUtils2.dpToPx(20)
            avatarRequest.width = avatarWidth
            avatarRequest.height = avatarHeight
            avatarRequest.fadeIn = true
            avatarRequest.placeholderRes = R.drawable.fnl
            avatarRequest.into(avatarImage)
            val user = businessDate.user
            if (user != null) {
                contentText?.setText(ResourceUtils.getString(2131856214, NameFormatter.format(user.displayId, user.nickname)))
            }

            val observer = contentText?.viewTreeObserver
            if (observer != null) {
                val layoutListener = LayoutChangeListener(this, 10)
                observer.addOnGlobalLayoutListener(layoutListener)
                ListenerHelper.register(observer, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }

            contentText?.let {
                ViewUtils3.setThrottledClick(500L, it, AwS393S0200000_28_I1(this, businessDate, 122))
            }
            contentIcon?.let {
                ViewUtils3.setThrottledClick(500L, it, AwS393S0200000_28_I1(this, businessDate, 123))
            }
            avatarImage?.let {
                ViewUtils3.setThrottledClick(500L, it, AwS393S0200000_28_I1(this, businessDate, 124))
            }
        }

        titleText?.setText(businessDate.content?.title)

        val count = businessDate.count
        var countText = ResourceUtils.getQuantityString(2131755968, if (count > 1L) 2 else 1, TimeFormatter2.format(count))
        val status = statusText
        if (status != null) {
            if (isCompact) {
                val otherCount = businessDate.otherCount
                val otherText = ResourceUtils.getQuantityString(2131755967, if (otherCount > 1L) 2 else 1, TimeFormatter2.format(otherCount))
                countText = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append(otherText).append(" · ").append(countText))
            }

            status.setText(countText)
        }

        val description = businessDate.content?.description ?: ""

        if (isCompact) {
            descriptionText?.setText(description)
        } else {
            ViewUtils3.setVisible(descriptionText, false)
        }

        if (businessDate.showDate) {
            ViewUtils3.setVisible(dateText, true)
            val date = dateText
            if (date != null) {
                // Either the shared lazily created format or one cached on this holder
                val format: DateFormat
                if (featureFlag < 0) {
                    format = lazyDateFormat!!.value as DateFormat
                } else {
                    var cached = dateFormat
                    if (cached == null) {
                        cached = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                        dateFormat = cached
                    }
                    format = cached
                }
                date.setText(ResourceUtils.getString(2131856176, format.format(Date(businessDate.timestamp))))
            }
        } else {
            ViewUtils3.setVisible(dateText, false)
        }

        if (isCompact) {
            val coverInfo = businessDate.content?.contentExtra?.coverInfo
            if (coverInfo != null) {
                val iconUrl = PlaybookEditorBizIconConfig.toUrl(coverInfo.iconUrl)
                if (ViewUtils3.isNotEmpty(iconUrl)) {
                    ViewUtils3.setVisible(iconImage, true)
                    val iconRequest = ImageLoader3.newRequest().setUrl(iconUrl)
                    iconRequest.placeholderRes = R.drawable.f8l
                    iconRequest.into(iconImage)
                } else {
                    ViewUtils3.setVisible(iconImage, false)
                }

                val labelText = StarlingManager.getInstance().getText(coverInfo.starlingKey)
                if (ViewUtils3.isNotEmpty(labelText)) {
                    ViewUtils3.setVisible(iconLabel, true)
                    iconLabel?.setText(labelText)
                } else {
                    ViewUtils3.setVisible(iconLabel, false)
                }

                if (!ViewUtils3.isNotEmpty(iconUrl) && !ViewUtils3.isNotEmpty(labelText)) {
                    ViewUtils3.setVisible(iconContainer, false)
                } else {
                    ViewUtils3.setVisible(iconContainer, true)
                    val params = iconContainer?.layoutParams as? FrameLayout.LayoutParams
                    // Positions 1-4 map to the top-start, top-end, bottom-start and bottom-end corners
                    if (coverInfo.iconPosition != 1) {
                        if (coverInfo.iconPosition != 2) {
                            if (coverInfo.iconPosition != 3) {
                                if (coverInfo.iconPosition != 4) {
                                    ViewUtils3.setVisible(iconContainer, false)
                                } else {
                                    params?.gravity = 8388693
                                }
                            } else {
                                params?.gravity = 8388691
                            }
                        } else {
                            params?.gravity = 8388661
                        }
                    } else {
                        params?.gravity = 8388659
                    }
                }
            } else {
                ViewUtils3.setVisible(iconContainer, false)
            }
        }

        if (businessDate.isActive) {
            when (businessDate.content?.contentStatus) {
                3 -> {
                    actionText?.let { ViewUtils3.setVisible(it, false) }
                    statusText?.let { ViewUtils3.setVisible(it, businessDate.showStatus) }
                }
                1 -> {
                    actionText?.let { ViewUtils3.setVisible(it, true) }
                    statusText?.let { ViewUtils.setVisibility(if (!isCompact) 8 else 4, it) }
                    actionText?.setText(PlaybookStrings.joinText)
                    actionText?.setCompoundDrawables(actionDrawable, null, null, null)
                    actionText?.setCompoundDrawablePadding(ResourceUtils.dp(4.0f).toInt())
                }
                2 -> {
                    actionText?.let { ViewUtils3.setVisible(it, true) }
                    statusText?.let { ViewUtils.setVisibility(if (!isCompact) 8 else 4, it) }
                    actionText?.setText(PlaybookStrings.watchText)
                    actionText?.setCompoundDrawables(actionDrawableAlt, null, null, null)
                    actionText?.setCompoundDrawablePadding(ResourceUtils.dp(4.0f).toInt())
                }
                else -> {
                    actionText?.let { ViewUtils3.setVisible(it, false) }
                    statusText?.let { ViewUtils3.setVisible(it, businessDate.showStatus) }
                }
            }

            if (businessDate.content?.contentStatus == 2) {
                actionText?.let { it.setTextColor(ResourceUtils.getColor(R.attr.f4z, it.context)) }
            } else {
                actionText?.let { it.setTextColor(ResourceUtils.getColor(R.attr.f4w, it.context)) }
            }
        } else {
            actionText?.let { ViewUtils3.setVisible(it, false) }
            statusText?.let { ViewUtils3.setVisible(it, businessDate.showStatus) }
        }

        onBind(businessDate)
    }

    abstract fun onBind(member: PlaybookItemModel)

    abstract fun toItemModel(item: T): PlaybookItemModel

    open fun bindViews(model: PlaybookItemModel) {
        coverImage = itemView.findViewById(R.id.rjp)
        badgeView = itemView.findViewById(R.id.rjq)
        val title = itemView.findViewById<TextView>(R.id.rka)
        if (isCompact) {
            if (model.showSecondary || model.showStatus) {
                (title.layoutParams as? ConstraintLayoutParams)?.let {
                    it.bottomToTop = R.id.rjc
                    it.topMargin = 0
                    ViewUtils.setLayoutParams(title, it)
                }
                title.maxLines = 2
            } else {
                (title.layoutParams as? ConstraintLayoutParams)?.let {
                    it.bottomToTop = -1
                    it.topMargin = DensityUtils.dpToPx(DimensionUtils.dp(8))
                    ViewUtils.setLayoutParams(title, it)
                }
                title.maxLines = 4
            }
        } else {
            title.maxLines = 2
        }
        titleText = title
        avatarImage = itemView.findViewById<AvatarView>(R.id.rjb)?.also {
            ViewUtils3.setVisible(it, model.showSecondary && isCompact)
        }
        contentText = itemView.findViewById<TextView>(R.id.rjc)?.also {
            ViewUtils3.setVisible(it, model.showSecondary && isCompact)
        }
        contentIcon = itemView.findViewById(R.id.rjd)
        val status = itemView.findViewById<TextView>(R.id.rjo)
        ViewUtils3.setVisible(status, model.showStatus)
        statusText = status
        descriptionText = itemView.findViewById(R.id.rjk)
        secondaryIcon = itemView.findViewById(R.id.rjf)
        secondaryDivider = itemView.findViewById(R.id.rjg)
        primaryIcon = itemView.findViewById(R.id.rjr)
        trailingIcon = itemView.findViewById(R.id.rjy)
        dateText = itemView.findViewById(R.id.rkb)
        actionText = itemView.findViewById(R.id.rju)
        actionDrawable = ColorUtils3.getAttrDrawable(R.attr.dz9, itemView.context)
            ?.apply {
                setTint(ResourceUtils.getColor(R.attr.f4x, itemView.context))
                setBounds(0, 0, ResourceUtils.dp(12.0f).toInt(), ResourceUtils.dp(12.0f).toInt())
            }
        actionDrawableAlt = ColorUtils3.getAttrDrawable(R.attr.dr7, itemView.context)
            ?.apply {
                setTint(ResourceUtils.getColor(R.attr.f4z, itemView.context))
                setBounds(0, 0, ResourceUtils.dp(12.0f).toInt(), ResourceUtils.dp(12.0f).toInt())
            }
        iconContainer = itemView.findViewById(R.id.rjl)
        iconImage = itemView.findViewById(R.id.rjm)
        iconLabel = itemView.findViewById(R.id.rjn)
    }

    fun openProfile(model: PlaybookItemModel) {
        if (model.shouldTrack) {
            EventTracker5.trackEvent(
                source,
                "author",
                model.authorId,
                if (source == "create_preview") "create" else "edit",
                model.trackParams,
                null,
                null
            )
        }

        if (ViewUtils3.isFastClick() || ViewUtils3.isDataChannelInvalid(dataChannel) || !anchorFlagEnabled) {
            model.user?.userId?.let {
                val e = hashMapOf<String, String>("uid" to it.toString())
                ServiceLocator3.get(IHostAction::class.java).openUserProfilePage(it, e)
            }
            return
        }

        val profileEvent = model.user?.userId?.let { uid ->
            UserProfileEvent(uid).apply {
                coHostEnable = false
                linkInRoomEnable = true
                mSource = "guest_connection"
                mClickUserPosition = "connection_list"
                clickModule = "playbook_detail_page"
            }
        }
        EventBus7.getDefault().post(profileEvent)
    }
}
