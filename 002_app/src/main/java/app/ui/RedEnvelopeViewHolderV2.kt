package app.ui

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.model.RoomAuthStatus
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.text.b0
import Y.CallbackDispatcher2
import online.lihon.tiktok.R
import u4.AppConfig

public final class RedEnvelopeViewHolderV2 : GiftPanelViewHolder2 {

    public final val holderView: View

    public final val logTag: String

    public final val titleText: String

    public var clickHandler: LambdaBase

    public final val giftLoader: ShowDelegate

    public constructor(view: View) : super(view) {
        this.holderView = view
        this.logTag = "LiveGiftRedEnvelopeViewHolderV2"
        this.titleText = ResourceUtils.getString(2131842113)
        this.clickHandler = AFwS189S0000000_22_I1.`get$arr$`(340)
        this.giftLoader = ShowDelegate(AwS525S0100000_22_I1(this, 702), AwS525S0100000_22_I1(this, 703), AFwS143S0000000_22_I1.`get$arr$`(281), AwS525S0100000_22_I1(this, 704))
        val textView: StyledTextView? = view.findViewById(R.id.px5) as StyledTextView?
        this.descriptionText = textView
        if (textView != null) {
            val context: Context = view.getContext()
            val size: Float = textView.getTextSize()
            textView.setTypeface(FontUtils.createTypeface(size, 500, context))
        }
        this.boxIcon = view.findViewById(R.id.oee) as ImageView?
    }

    override fun bindTouchListener() {
        AppConfig.setClickListener(this.holderView, ClickListener(this))
    }

    public fun sendClickEvent() {
        val gift: GiftItem2<out GiftContent>? = this.gift
        if (gift != null) {
            this.giftListener?.markGiftShown(gift)
        }
        val hasLabel: Boolean = !TextUtils.isEmpty(this.gift?.secondaryImage?.uri)
        val boxType: String = if (b0.LJJIJIIJI(this.gift?.extraText ?: "", "webcast_super_fan_box_send_panel", false)) "superfan_box" else "treasure_box"
        (this.clickHandler as (Any?) -> Any?).invoke(GiftEvent("gift", if (hasLabel) "portal" else "", if (hasLabel) "label" else "normal", boxType, null))
    }

    override fun viewHolderTag(): String {
        return this.logTag
    }

    override fun bindGift(gift: GiftItem2<out GiftContent>, channel: DataChannel?, position: Int) {
        val room: Room? = RoomUtils.getRoom(channel)
        var cppVersion: Int = 0
        if (room != null) {
            cppVersion = room.cppVersion
        }
        val room2: Room? = RoomUtils.getRoom(channel)
        var treasureBox: Int = 1
        if (room2 != null) {
            val roomAuthStatus: RoomAuthStatus? = room2.getRoomAuthStatus()
            if (roomAuthStatus != null) {
                val anchorLevelPermission: AnchorLevelPermission? = roomAuthStatus.anchorLevelPermission
                if (anchorLevelPermission != null) {
                    treasureBox = anchorLevelPermission.treasureBox
                }
            }
        }
        if (cppVersion == 2 && treasureBox == 0) {
            val imageView2: ImageView? = this.boxIcon
            if (imageView2 != null) {
                ViewUtils.setVisibility(0, imageView2)
            }
            val imageView3: ImageView? = this.boxIcon
            if (imageView3 != null) {
                imageView3.setImageResource(R.drawable.f44)
            }
        }
        this.gift = gift
        val configMap: Map<String, Any> = ConfigMap.map
        this.clickHandler = AwS556S0100000_22_I1(channel, 621)
        this.touchListener(position, this.giftLoader)
        bindDescription(gift)
        val subject = UnitSubject<Unit>()
        ImageLoader13.loadImage(this.overlayView, gift.iconImageModel, R.drawable.eya, ImageLoadCallback2(subject, this, gift))
        val started = LoadFlag()
        CoroutineScopeFactory.create(Dispatchers2.background).launch {
            redEnvelopeLoadImageCoroutine(gift, started)
        }
        var url: String = ""
        val giftId: Long = gift.giftId
        val imageModel: ImageModel? = gift.iconImageModel
        if (imageModel != null) {
            val list: List<String>? = imageModel.urls
            if (list != null) {
                val first: String? = ListProtector.get(list, 0) as String?
                if (first != null) {
                    url = first
                }
            }
        }
        val uri: Uri = UriProtector.parse(url)
        val disposable = Observable2.combine(Observable2.fromSource(RequestParams5(giftId, uri, null)), subject, Options())
            .observe(CallbackDispatcher2(started, this, 43), ErrorHandler.DEFAULT)
        this.requestTracker.add(disposable)
        this.playSelectionAnimation()
        val ownerRoom: Room? = if (channel == null) null else channel.get(RoomChannel::class.java) as Room?
        val ownerId: String = if (ownerRoom == null) "" else ownerRoom.ownerUserId.toString()
        val isAnchor: String = if (channel == null) {
            "0"
        } else if (channel.get(UserIsAnchorChannel::class.java) == true) {
            "1"
        } else {
            "0"
        }
        val chargeId: String = (channel?.get(ChargeIdKey::class.java) as Long?)?.toString() ?: ""
        val currentUserId: String = UserService.getInstance().user().currentUserId.toString()
        val extraText: String? = this.gift?.extraText
        val boxType: String = if (extraText != null && b0.LJJIJIIJI(extraText, "webcast_super_fan_box_send_panel", false)) "superfan_box" else "treasure_box"
        val labelType: String = if (TextUtils.isEmpty(this.gift?.secondaryImage?.uri)) "normal" else "label"
        Tracker4.logShow(ownerId, chargeId, isAnchor, currentUserId, boxType, labelType)
        updateContentDescriptions()
        this.bindTouchListener()
    }

    override fun bindImage(position: Int) {
    }

    override fun requestGiftDetails() {
    }
}
