/*
 * Provides the bottom sheet for writing a new mute rule, with a length-limited text input and a
 * duration row. Tapping the duration row opens LiveMuteRuleDurationFragmentSheet as a child,
 * seeded with the current duration. Its choice comes back through onRuleChanged, which updates
 * duration and its label. The primary button asks parentSheet to refresh its rules on the parent's
 * lifecycle scope. addMuteRule sends owner id, room id, trimmed content and duration to
 * MuteRuleApi and routes failures to handleError. View lookups are cached in nullable fields that
 * onDestroyView clears.
 */
package com.bytedance.android.livesdk.adminsetting

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ui.ApiErrorCodeException
import app.ui.ApiResponse
import app.ui.ApiServiceFactory
import app.ui.AttrResolver
import app.ui.ButtonStyle
import app.ui.ClickAction
import app.ui.ClickBinder
import app.ui.ColorAttrUtils
import app.ui.CommentSwitchState
import app.ui.CommentTextFormatter
import app.ui.ContentTextWatcher
import app.ui.DataChannelProvider
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.LazyFieldSwitch
import app.ui.LoadingView
import app.ui.MuteRuleListener
import app.ui.ResourceUtils
import app.ui.SheetConfig
import app.ui.SheetSettings
import app.ui.SheetTab
import app.ui.StyledTextView
import app.ui.SwitchSettings
import app.ui.ToastUtils
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.function.MuteRuleApi
import com.bytedance.android.livesdk.livesetting.other.LiveCommentMuteRuleContentMaxLengthSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import webcast.api.room.MuteRule
import webcast.api.room.MuteRuleAddResponse

class LiveMuteRulesEditFragmentSheet : LiveSheetFragment(),
    MuteRuleListener {

    @JvmField
    var cachedRoom: Room? = null

    /**
     * Once computed, this holds 0L when there is no room, so later calls return 0L without asking
     * the data channel again, unlike cachedRoom.
     */
    @JvmField
    var cachedRoomId: Long? = null

    @JvmField
    var cachedOwnerId: Long? = null

    @JvmField
    var contentEdit: LiveEditText? = null

    @JvmField
    var stateView: LoadingView? = null

    @JvmField
    var tipContainer: LinearLayout? = null

    @JvmField
    var close: LiveIconView? = null

    @JvmField
    var settingGroup: ConstraintLayout? = null

    @JvmField
    var tvDuration: StyledTextView? = null

    /**
     * onPrimaryAction does nothing while this is null.
     */
    @JvmField
    var parentSheet: LiveMuteRulesFragmentSheet? = null

    /**
     * Reset on each onViewCreated and set to true once handleError has marked the content input.
     */
    @JvmField
    var hasShowContext = false

    @JvmField
    var tabsView: StyledTextView? = null

    // A negative mode reads the values from the lazy delegates, otherwise from the cached fields.
    @JvmField
    val lazyMode: Int = LazyFieldSwitch.mode

    @JvmField
    val roomLazy: Lazy<Room?>? = if (lazyMode < 0) lazy {
        DataChannelProvider.get(this)?.getData(RoomChannel::class.java) as Room?
    } else null

    @JvmField
    val ownerIdLazy: Lazy<Long>? = if (lazyMode < 0) lazy {
        getRoom()?.ownerUserId ?: 0L
    } else null

    @JvmField
    val roomIdLazy: Lazy<Long>? = if (lazyMode < 0) lazy {
        getRoom()?.id ?: 0L
    } else null

    /**
     * Starts from the default switch duration and is replaced by onRuleChanged; its duration value
     * seeds the duration sheet and is sent by addMuteRule.
     */
    @JvmField
    var duration: CommentSwitchState =
        CommentSwitchState(
            SwitchSettings.getDefault().duration
        )

    /**
     * Read once at construction and applied as the input's LengthFilter limit.
     */
    @JvmField
    val maxLength: Int = LiveCommentMuteRuleContentMaxLengthSetting.value()

    /**
     * Error code that handleError answers by marking the content input instead of showing a toast.
     */
    @JvmField
    val contentMaxLenRuleCode: Int = 4003189

    /**
     * Same pattern as getOwnerId: lazy delegate in negative mode, otherwise the room's id cached
     * on first call, defaulting to 0L.
     */
    fun getRoomId(): Long {
        if (lazyMode < 0) {
            return roomIdLazy!!.value
        }
        var roomId = cachedRoomId
        if (roomId == null) {
            roomId = getRoom()?.id ?: 0L
            cachedRoomId = roomId
        }
        return roomId
    }

    fun getContentEdit(): LiveEditText? {
        if (contentEdit == null) {
            contentEdit = view?.findViewById<View>(R.id.h5f) as LiveEditText?
        }
        return contentEdit
    }

    override fun getSheetTheme(context: Context): Int {
        return AttrResolver.resolve(R.attr.f2r, context)
    }

    /**
     * Called by the duration sheet's primary action with the chosen rule. The state updates even
     * without a view, and the label is refreshed only while the view exists; onViewCreated formats
     * the stored duration again later.
     */
    override fun onRuleChanged(rule: MuteRule) {
        duration = CommentSwitchState(
            rule.durationSecond
        )
        if (view != null) {
            if (tvDuration == null) {
                tvDuration = view?.findViewById<View>(R.id.pod) as StyledTextView?
            }
            // Requires R.id.pod in the layout, otherwise the !! throws.
            tvDuration!!.text = CommentTextFormatter.format(duration)
        }
    }

    override fun getSheetType(): Int {
        return 2
    }

    override fun onCreateContentView(
        paramLayoutInflater: LayoutInflater?,
        paramViewGroup: ViewGroup?,
        paramBundle: Bundle?
    ): View {
        return ViewUtils.inflate(paramLayoutInflater, R.layout.g5j, paramViewGroup, false)
    }

    override fun createSheetConfig(): SheetConfig {
        return SheetConfig().apply {
            setTitle(ResourceUtils.getString(2131838915))
            this.isShowDragHandle = false
            // The list contains the inherited leadingTab only when it is non-null, and is
            // otherwise empty.
            this.leadingActions = mutableListOf<SheetTab>().apply {
                leadingTab?.let { add(it) }
            }
            this.primaryAction = SheetSettings().apply {
                this.title = ResourceUtils.getString(2131838927)
                this.style = ButtonStyle.PRIMARY
                // The button calls onPrimaryAction, which forwards to parentSheet rather than
                // calling addMuteRule here.
                this.action = ClickAction(View.OnClickListener {
                    onPrimaryAction(0)
                })
            }
        }
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        val options = SheetOptions()
        options.configure(1, null)
        return options
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentEdit = null
        stateView = null
        tipContainer = null
        close = null
        settingGroup = null
        tvDuration = null
    }

    override fun onViewCreated(paramView: View, paramBundle: Bundle?) {
        super.onViewCreated(paramView, paramBundle)
        // Clears any error marking state left from a previous view.
        hasShowContext = false
        ViewUtils.bindClick(getCloseButton(), View.OnClickListener {
            dialog?.dismiss()
        })
        if (settingGroup == null) {
            settingGroup = view?.findViewById<View>(R.id.poh) as ConstraintLayout?
        }
        // Each tap creates a fresh duration sheet holding the current duration and this sheet as
        // listener. It is shown on childFragmentManager, so it is a child of this fragment.
        ClickBinder.setOnClickListener(View.OnClickListener {
            LiveMuteRuleDurationFragmentSheet().apply {
                muteRule = MuteRule().apply {
                    durationSecond = this@LiveMuteRulesEditFragmentSheet.duration.duration
                }
                parentSheet = this@LiveMuteRulesEditFragmentSheet
            }.show(childFragmentManager, null)
        }, settingGroup)
        val mInputView: LiveEditText = getContentEdit()!!
        // Reads a "content" string from the saved-state bundle, using an empty string when the
        // bundle or key is missing.
        mInputView.setText(paramBundle?.getString("content") ?: "")
        // LengthFilter truncates input to fit: with maxLength 50, pasting 60 characters into an
        // empty field keeps the first 50.
        val filter = InputFilter.LengthFilter(maxLength)
        getContentEdit()!!.filters = arrayOf<InputFilter>(filter)
        getContentEdit()!!.addTextChangedListener(
            ContentTextWatcher(
                this,
                mInputView
            )
        )
        if (tvDuration == null) {
            tvDuration = view?.findViewById<View>(R.id.pod) as StyledTextView?
        }
        // Shows the current duration, which is the default one on first creation.
        tvDuration!!.text = CommentTextFormatter.format(this.duration)

        tabsView = paramView.findViewById(R.id.tv_right_button)
        // The color is applied only when the attribute resolves to a non-null value for this
        // context.
        context?.let { context ->
            ColorAttrUtils.resolveColor(R.attr.c8w, context)
                ?.let { tabsView?.setTextColor(it) }
        }
        tabsView?.isClickable = false
    }

    override fun onPrimaryAction(paramInt: Int) {
        val sheet = parentSheet ?: return
        // The refresh runs on the parent's lifecycle scope, so it is tied to the parent's
        // lifecycle rather than to this sheet being dismissed.
        sheet.lifecycleScope.launch {
            sheet.refreshMuteRules()
        }
    }

    /**
     * Returns the API response, or null after handleError when any Exception is thrown while
     * building or sending the request.
     */
    suspend fun addMuteRule(): ApiResponse<MuteRuleAddResponse.ResponseData>? {
        return try {
            ApiServiceFactory.getInstance()
            val api = ApiServiceFactory.create(MuteRuleApi::class.java)
            val ownerId = getOwnerId()
            val roomId = getRoomId()
            val editable = EditTextUtils.getText(
                getContentEdit(),
                EncodedText(
                    "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6i5qfP8xlUTU2p2v5UQGOxs8ySUUrl+V/LCUjWqEEt30EcltNBv9fEEbhRHGmKAOLKZNJLQxMr1i/xY2H33JEeyiI8hfXKM3bf5IdkfJlfFqohGzsZbB8B+JowZBk6R8wjKJP5r3alva0ZzX",
                    null
                )
            )
            // Leading and trailing whitespace is removed from the content before it is sent.
            val content = (editable?.trim()).toString()
            api.addMuteRule(
                ownerId,
                roomId,
                content,
                0L,
                duration.duration
            )
        } catch (e: Exception) {
            handleError(e)
            null
        }
    }

    // Marks the content input for the rule-code error and shows a toast for any other error code.
    fun handleError(e: Exception) {
        // Only ApiErrorCodeException is acted on; any other exception type produces no feedback
        // here.
        when (e) {
            is ApiErrorCodeException -> {
                when (e.errorCode) {
                    contentMaxLenRuleCode -> {
                        if (tipContainer == null) {
                            tipContainer = view?.findViewById<View>(R.id.h3o) as LinearLayout?
                        }
                        // Swaps the tip container's background to mark the content input as
                        // failing the rule.
                        tipContainer?.background = context?.getDrawable(R.drawable.fai)
                        hasShowContext = true
                    }
                    else -> {
                        ToastUtils.show(2131838938)
                    }
                }
            }
        }
    }

    fun getCloseButton(): LiveIconView? {
        if (close == null) {
            close = view?.findViewById<View>(R.id.e8r) as LiveIconView?
        }
        return close
    }

    /**
     * In negative lazyMode it reads ownerIdLazy; otherwise it caches the room's owner id on first
     * call, or 0L when getRoom returns null.
     */
    fun getOwnerId(): Long {
        if (lazyMode < 0) {
            return ownerIdLazy!!.value
        }
        var ownerId = cachedOwnerId
        if (ownerId == null) {
            ownerId = getRoom()?.ownerUserId ?: 0L
            cachedOwnerId = ownerId
        }
        return ownerId
    }

    /**
     * In negative lazyMode it reads roomLazy. Otherwise it queries the data channel until a
     * non-null room is found and cached.
     */
    fun getRoom(): Room? {
        if (lazyMode < 0) {
            return roomLazy!!.value
        }
        var room = cachedRoom
        if (room == null) {
            val channel: DataChannel? = DataChannelProvider.get(this)
            room = if (channel != null) {
                channel.getData(RoomChannel::class.java) as Room?
            } else {
                null
            }
            cachedRoom = room
        }
        return room
    }

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTHELIOSE4ICE0ZgklPyoePTEpGzo/LTYJLSYnDjctLiI2JjEfISo2PA=="
    }
}
