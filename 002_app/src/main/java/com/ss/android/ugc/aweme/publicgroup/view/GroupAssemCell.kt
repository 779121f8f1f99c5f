/*
 * A reusable list cell that shows one group entry: onBind casts the bound data to GroupCellModel
 * and fills the background, avatar, name, count, description, member icon and action button. It
 * reads optional styling and button criteria from GroupDataState and takes the choose mode and
 * conversation state from a lazily built GroupListViewModel. onViewCreated sets padding, height
 * and the touch overlay listener once per view, onBind runs for each item, and unBind releases the
 * avatar loader.
 */
package com.ss.android.ugc.aweme.publicgroup.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ActionButton2
import app.ui.ActionButtonState
import app.ui.AssemBindable
import app.ui.AssemLazyConfig
import app.ui.AssemLazyValue
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.AvatarLoadOptions
import app.ui.AvatarLoaderFactory
import app.ui.ButtonClickListener
import app.ui.CountEvents
import app.ui.DensityUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.GroupCellModel
import app.ui.GroupChooseMode
import app.ui.GroupDataState
import app.ui.GroupListVmConfig
import app.ui.LayoutClickListener
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NoopComponentMarker
import app.ui.StringResolver3
import app.ui.SubscribeHelper
import app.ui.TitleEvents
import app.ui.TuxIconParams
import app.ui.ViewHolder2
import app.ui.ViewModelFactory
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import callbacks.TouchOverlayListener
import callbacks.ViewModelArgs
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.publicgroup.vm.GroupListViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

class GroupAssemCell : ReusedUISlotAssem<GroupAssemCell>(), AssemBindable {

    private var cachedAvatarLoader: IDMAvatarLoader? = null

    /**
     * Read once when the cell is constructed, so later flag changes do not reach this cell;
     * avatarLazy's initializer also reads it, so this declaration has to stay above that one.
     */
    val featureEnabledCache: Int = FeatureFlags52.value

    // A negative setting makes the loader come from a lazy value instead of being cached on first use
    val avatarLoader: IDMAvatarLoader
        get() {
            // avatarLazy is non-null exactly when featureEnabledCache is negative, because both
            // read the same stored value, so the !! cannot fail on this branch.
            if (featureEnabledCache < 0) {
                return avatarLazy!!.value
            }
            // The first access builds a loader tied to avatarView with the tag "group_list_cell"
            // and stores it, so later binds reuse the same loader; building it forces avatarView
            // to resolve.
            val result = cachedAvatarLoader ?: run {
                val loader = AvatarLoaderFactory.create()
                    .load(avatarView.value, "group_list_cell")
                cachedAvatarLoader = loader
                loader
            }
            return result
        }

    /**
     * Every caller reads through safe calls and supplies a fallback, so a missing state or
     * criteria still renders the cell with default styling.
     */
    val groupData: GroupDataState?
        get() = groupDataState.value

    private val groupDataState: AssemLazyValue<GroupDataState> =
        AssemLazyValue(
        checkSupervisorPrepared(),
        ViewModelFactory(this, GroupDataState::class.java, null)
    )

    var isFirstShow: Boolean = false

    fun getActionButton(): ActionButton2 {
        return actionButton.value
    }

    override fun Qh() = Unit

    /**
     * Built through a delegate, so the view model is created on first access, which happens in
     * onBind.
     */
    val vm: GroupListViewModel by run {
        val viewModelClass = GroupListViewModel::class
        ViewModelLazyFactory.create(
            this,
            AssemViewModelFactory.createFactory(this, viewModelClass),
            NoopComponentMarker,
            AssemLazyConfig.defaultBuilder,
            ViewModelArgs(viewModelClass, 415),
            null,
            GroupListVmConfig
        )
    }

    private val actionButton: LazyValue<ActionButton2> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 641))

    /**
     * Only created on the negative-flag path; otherwise it stays null and the avatarLoader getter
     * uses cachedAvatarLoader instead.
     */
    private val avatarLazy: LazyValue<IDMAvatarLoader>? =
        if (featureEnabledCache < 0) LazyFactory.create(
            AwS524S0100000_21_I1(
                this,
                638
            )
        ) else null

    private val avatarView: LazyValue<SmartImageView> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 640))

    private val countView: LazyValue<TextView> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 646))

    private val descView: LazyValue<TextView> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 643))

    private val iconView: LazyValue<TuxIconView> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 645))

    private val nameView: LazyValue<TextView> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 644))

    private val rootLayout: LazyValue<ConstraintLayout> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 642))

    /**
     * Handed to TouchOverlayListener in onViewCreated.
     */
    private val touchListener = AwS586S0100000_21_I1(this, 123)

    private val touchOverlay: LazyValue<View> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 639))

    fun getRootLayout(): ConstraintLayout {
        return rootLayout.value
    }

    /**
     * Subscribes the given text view to TitleEvents from vm; onBind calls this for the name, count
     * and description views only when vm.hasConversationId() is true.
     */
    fun bindTextViewState(textView: TuxTextView) {
        SubscribeHelper.bind(
            this,
            vm,
            TitleEvents,
            null,
            AwS586S0100000_21_I1(textView, 124),
            6
        )
    }

    override fun Yc(t: Any?) = Unit

    /**
     * Always accepts the item.
     */
    override fun bb(t: Any?): Boolean {
        return true
    }

    /**
     * Forwards the holder straight to onBind, which casts whatever it receives to GroupCellModel.
     */
    override fun dh(holder: ViewHolder2, items: List<*>) {
        onBind(holder)
    }

    override fun dr(): Int {
        return online.lihon.tiktok.R.layout.cm9
    }

    override fun onBind(data: Any) {
        val groupCellModel = data as GroupCellModel
        // Background choice: sticker choose mode clears it, a highlighted row gets attribute a10
        // with 8dp corners, and any other row gets the criteria style color, falling back to a04.
        if (vm.getPermissionChecker().mode === GroupChooseMode.STICKER_CHOOSE_GROUP) {
            getRootLayout().background = null
        } else if (groupCellModel.highlighted) {
            getRootLayout().background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.a10
                cornerRadius = DpConverter.dp(8)
            }.build(LJJIZ().context)
        } else {
            getRootLayout().background = GradientDrawableBuilder().apply {
                colorAttr = groupData?.info?.criteria?.style?.colorAttr ?: R.attr.a04
                cornerRadius = DpConverter.dp(8)
            }.build(LJJIZ().context)
        }
        // The group id, converted to a string, is the key the avatar is loaded under.
        avatarLoader.load(
            groupCellModel.id.toString(),
            groupCellModel.avatarUrl,
            null,
            AvatarLoadOptions()
        )
        SubscribeHelper.bind(this, vm, CountEvents, null, AwS586S0100000_21_I1(groupCellModel, 294), 6)
        nameView.value.text = groupCellModel.nameText
        if (vm.hasConversationId()) {
            bindTextViewState(nameView.value as TuxTextView)
        }
        // For example, countText "120" and detailText "Active" produce "120 · Active"; an empty
        // detailText leaves "120" alone.
        val countSb = StringBuilder()
        countSb.append(groupCellModel.countText)
        if (groupCellModel.detailText.length > 0) {
            countSb.append(" · ")
            countSb.append(groupCellModel.detailText)
        }
        countView.value.text = countSb
        if (vm.hasConversationId()) {
            bindTextViewState(countView.value as TuxTextView)
        }
        // Only an exactly empty string hides the view; any other text, even blank spaces, shows
        // it.
        if (groupCellModel.descText == "") {
            ViewUtils.setVisibility(descView.value as TuxTextView, 8)
        } else {
            ViewUtils.setVisibility(descView.value as TuxTextView, 0)
            descView.value.text = groupCellModel.descText
            if (vm.hasConversationId()) {
                bindTextViewState(descView.value as TuxTextView)
            }
        }
        // Sticker choose mode uses fixed packed color ints; other modes resolve theme attributes
        // a2a and a2d and fall back to 0 when an attribute cannot be resolved.
        val textColor: Int
        val labelColor: Int
        if (vm.getPermissionChecker().mode === GroupChooseMode.STICKER_CHOOSE_GROUP) {
            textColor = -592138
            labelColor = -1711276033
        } else {
            textColor = AttrResolver.resolveColor(R.attr.a2a, LJJIZ().context) ?: 0
            labelColor = AttrResolver.resolveColor(R.attr.a2d, LJJIZ().context) ?: 0
        }
        nameView.value.setTextColor(textColor)
        countView.value.setTextColor(labelColor)
        descView.value.setTextColor(labelColor)
        // The 14dp member icon takes labelColor, so it is tinted the same as the count and
        // description text.
        iconView.value.setTuxIcon(
            TuxIconParams().apply {
                width = DensityUtils.dp(DpConverter.dp(14))
                height = DensityUtils.dp(DpConverter.dp(14))
                resId = R.raw.icon_two_same_person
                color = labelColor
            }
        )
        // Without criteria the button gets level 1, enabled, unlocked and empty title, subtitle
        // and hint.
        val criteria = groupData?.info?.criteria
        val title = criteria?.title ?: ""
        val subtitle = criteria?.subtitle ?: ""
        val level = criteria?.level ?: 1
        val enabled = criteria?.enabled ?: true
        val hint = criteria?.hint ?: ""
        val locked = criteria != null && criteria.locked
        val buttonState = ActionButtonState(level, locked, 64, title, subtitle, hint, enabled)
        val actionButton = getActionButton()
        // Clicks still reach ButtonClickListener while the button is disabled, so it can react to
        // taps on a disabled button.
        actionButton.setSupportClickWhenDisable(true)
        ViewUtils.bindClickListener(
            ButtonClickListener(this, groupCellModel, actionButton, buttonState, criteria),
            actionButton
        )
        // The criteria are read again to build a separate state object for the root layout's click
        // listener.
        val criteria2 = groupData?.info?.criteria
        val title2 = criteria2?.title ?: ""
        val subtitle2 = criteria2?.subtitle ?: ""
        val level2 = criteria2?.level ?: 1
        val enabled2 = criteria2?.enabled ?: true
        val hint2 = criteria2?.hint ?: ""
        val locked2 = criteria2 != null && criteria2.locked
        val layoutState = ActionButtonState(level2, locked2, 64, title2, subtitle2, hint2, enabled2)
        val rootLayout = getRootLayout()
        ViewUtils.bindClickListener(
            LayoutClickListener(this, rootLayout, layoutState, groupCellModel),
            rootLayout
        )
    }

    override fun onViewCreated(holder: View) {
        // Top and bottom padding come from the criteria style, or 12 when it is absent; the sides
        // are always 16, and all of them are passed to setPadding as raw values.
        val padding = groupData?.info?.criteria?.style?.paddingTop ?: 12
        getRootLayout().setPadding(16, padding, 16, padding)
        StringResolver3.applyHeight(
            -1,
            DensityUtils.dp(DpConverter.dp(80)),
            getRootLayout()
        )
        touchOverlay.value.setOnTouchListener(TouchOverlayListener(touchListener, 3))
    }

    override fun unBind() {
        // Releases whichever loader the getter returns; on the cached path that is the same stored
        // instance later binds reuse.
        avatarLoader.release()
    }
}
