/*
 * Binds a list row where the user chooses whether to save a newly entered payment card. On each
 * bind it picks which of two checkboxes to show and styles them and the text from a card-features
 * object. It copies the view model's save flag into both checkboxes, logs a tracking event and
 * sends row clicks to the view model. An optional info icon shows the first save-info description
 * as a toast. Under the long-text experiment that icon is built in code once, placed after the
 * text and given a larger touch area that a pre-draw listener, kept in a view tag, updates. Views
 * are looked up by ID on first use and cached in fields, and state left by an earlier bind is
 * cleared before new state is applied.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder

import android.app.Activity
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import cardstyle.CardFeatures
import cardstyle.DefaultFeatures
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.CCDCAddCardLongTextAdjust
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.ATMCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import java.util.HashMap
import naming.NamedView
import online.lihon.tiktok.R
import shared.AccessibilityHelper
import shared.AnchorHelper
import shared.AttrResolver
import shared.CardConfigSwitch
import shared.CardInputTracker
import shared.CardItem
import shared.CheckBoxView
import shared.ColorResolver
import shared.ConstraintLayoutParams
import app.ui.DefaultVMScope
import shared.DensityUtils
import shared.DimenUtils
import shared.DimensionUtils
import app.ui.EcPaymentConfigHolder
import shared.GlobalVMScope
import shared.HostVMScope
import app.ui.ItemBindable
import shared.ListItem
import shared.ParentVMScope
import shared.PreDrawCallback
import shared.RichTextBinder
import shared.ScreenUtils2
import app.ui.TuxIconParams
import shared.VMArgumentsAcceptor
import shared.ViewUtils
import shared.readPaymentArgs

class ATMSaveNewCardViewHolder : PowerCell(), ItemBindable, NamedView {
    /**
     * Read once when the holder is built; a negative value makes getFeatureCard use the
     * changeAvatarApi lazy, and any other value makes it use featureEnabledCache.
     */
    val featureFlag: Int = CardConfigSwitch.VALUE
    /**
     * The delegate is chosen by the scope value. The host and default branches use this holder as
     * owner. The parent branch resolves a parent owner, and the global branch passes null for two
     * more producers. Any other scope throws IllegalArgumentException when the property is set up.
     */
    val viewModel: ATMCardViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = ATMCardViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val defaultExtras = { null }
        if (scope == HostVMScope) {
            AssemVMLazy(
                { viewModelClass.java }, keyFactory, { it }, { this }, { this }, { this },
                defaultExtras, { this }, null, { this },
            )
        } else if (scope is ParentVMScope) {
            val ownerProducer = { this }
            val lifecycleOwnerProducer = { this }
            // The parent owner is resolved once, on first use.
            val parentOwner = lazy { scope.findOwner(ownerProducer()) }
            AssemVMLazy(
                { viewModelClass.java }, keyFactory, VMArgumentsAcceptor(), { parentOwner.value }, { parentOwner.value },
                lifecycleOwnerProducer, defaultExtras, { parentOwner.value }, { parentOwner.value }, { parentOwner.value },
            )
        } else if (scope == DefaultVMScope) {
            AssemVMLazy(
                { viewModelClass.java }, keyFactory, { it }, { this }, { this }, { this },
                defaultExtras, { this }, null, { this },
            )
        } else {
            if (scope != GlobalVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                { viewModelClass.java }, keyFactory, { it }, { this }, { this }, { this },
                defaultExtras, null, null, { this },
            )
        }
    }
    var featureEnabledCache: CardFeatures? = null
    /**
     * Exists only when featureFlag is negative and is null otherwise, so getFeatureCard may use !!
     * on it only on that path. If the "order_submit" argument is missing, DefaultFeatures is used
     * instead.
     */
    val changeAvatarApi: Lazy<CardFeatures>? =
        if (this.featureFlag < 0) lazy { this.readPaymentArgs<Any?>("order_submit") as CardFeatures? ?: DefaultFeatures() } else null
    /**
     * Cached views filled in by the getters below. aiLivePhotoApi is different: bind creates and
     * stores it, and it is never found by ID.
     */
    var avatarView: CheckBoxView? = null
    var editPreviewApi: CheckBoxView? = null
    var diContainer: TuxTextView? = null
    var editExitApi: TuxIconView? = null
    var aiLivePhotoApi: TuxIconView? = null

    override fun getCellView(): View = this.itemView

    override fun getViewName(): String = "SaveNewCardViewHolder"

    /**
     * Picks one of two layouts by the experiment flag. Both must contain every ID the getters look
     * up, or the !! calls in bind throw.
     */
    override fun onCreateItemView(group: ViewGroup): View {
        return if (CCDCAddCardLongTextAdjust.isEnabled()) {
            RichTextBinder.inflate(R.layout.ai_, group, false)
        } else RichTextBinder.inflate(R.layout.ai9, group, false)
    }

    override fun onBindItemView(item: ListItem?) {
        val card = item as CardItem
        super.onBindItemView(card)
        // Each getter result is unwrapped with !!, so a layout without these IDs fails here with a
        // NullPointerException.
        this.getCheckBoxSecondary()!!.setSize(this.getFeatureCard().textSize())
        this.getCheckBox()!!.setSize(this.getFeatureCard().textSize())
        this.getSaveText()!!.setTuxFont(this.getFeatureCard().textFont())
        // A null useCheckBox counts as false and takes this branch. Display type 0 shows the
        // primary checkbox, and any other value shows the secondary one.
        if (true != EcPaymentConfigHolder.config.value.useCheckBox) {
            if (this.getFeatureCard().displayType() == 0) {
                RichTextBinder.hide(this.getCheckBoxSecondary())
                // 0 is the value of View.VISIBLE.
                ScreenUtils2.setVisibility(0, this.getCheckBox())
            } else {
                ScreenUtils2.setVisibility(0, this.getCheckBoxSecondary())
                RichTextBinder.hide(this.getCheckBox())
            }
        } else {
            // Checkbox mode always uses the secondary checkbox with shape 1 and gives the text 8
            // dp of start margin and 4 dp of end margin.
            val startMarginView = this.getSaveText()!!
            val startMargin = DensityUtils.toPx(DimensionUtils.dp(8))
            DimenUtils.setStartMargin(startMargin, startMarginView)
            val endMarginView = this.getSaveText()!!
            val endMargin = DensityUtils.toPx(DimensionUtils.dp(4))
            DimenUtils.setEndMargin(endMargin, endMarginView)
            this.getCheckBoxSecondary()!!.setShape(1)
            ScreenUtils2.setVisibility(0, this.getCheckBoxSecondary())
            RichTextBinder.hide(this.getCheckBox())
        }

        // Sets 16 on each horizontal side and keeps the vertical padding from the layout.
        this.itemView.setPadding(
            DimenUtils.toPx(16),
            this.itemView.paddingTop,
            DimenUtils.toPx(16),
            this.itemView.paddingBottom,
        )
        this.getSaveText()!!.setText(card.title)
        // Both checkboxes get the flag, even the hidden one, so the row stays consistent whichever
        // display type is active.
        this.getCheckBox()!!.setChecked(this.viewModel.isSave)
        this.getCheckBoxSecondary()!!.setChecked(this.viewModel.isSave)
        val enterParams = this.viewModel.enterParams
        if (enterParams != null) {
            val paymentData = enterParams.paymentData
            if (paymentData != null) {
                val methodId = this.viewModel.enterParams?.methodId
                // Compares by identity against the enum constant. The color is only applied when
                // the holder has a context.
                if (paymentData.buttonStyleFor(methodId) === ButtonStyle.TOKO_STYLE) {
                    val context = this.getContext()
                    if (context != null) {
                        this.getCheckBoxSecondary()!!.setCheckBoxCheckedColor(ColorResolver.resolve(R.attr.e6, context))
                        this.getCheckBox()!!.setCheckBoxCheckedColor(ColorResolver.resolve(R.attr.e6, context))
                    }
                }
            }
        }

        if (this.getFeatureCard().displayType() == 1) {
            DimenUtils.setStartMargin(8, this.getSaveText()!!)
        }

        // The icon is shown only if the config is enabled and the first content entry has both a
        // title and a description. An empty or missing list hides it.
        val saveInfoContent = card.saveDisplayInfo?.content?.firstOrNull()
        if (EcPaymentConfigHolder.isEnabled() && saveInfoContent != null && saveInfoContent.title != null && saveInfoContent.desc != null) {
            ScreenUtils2.setVisibility(0, this.getAiIcon())
            ViewUtils.bindClickListener({
                val tip = saveInfoContent.desc ?: saveInfoContent.title
                val safeContext = this.itemView.context
                // The toast is skipped unless the item view's context is an Activity that is
                // neither finishing nor destroyed.
                if (tip != null && safeContext is Activity && !safeContext.isFinishing && !safeContext.isDestroyed) {
                    Toast.makeText(safeContext, tip, Toast.LENGTH_SHORT).show()
                }
            }, this.getAiIcon())
        } else {
            RichTextBinder.hide(this.getAiIcon())
        }

        // With long text adjustment the info icon trails the save text instead of
        // using the icon from the layout.
        if (CCDCAddCardLongTextAdjust.isEnabled()) {
            val saveText = this.getSaveText()!!
            val root = this.itemView

            // Reset the trailing icon, padding and touch helpers left by a previous bind.
            val existingIcon = aiLivePhotoApi
            if (existingIcon != null) {
                AnchorHelper.anchorStart(existingIcon, saveText)
                ViewUtils.setTranslationX(existingIcon, 0f)
                ViewUtils.setTranslationY(existingIcon, 0f)
                ViewUtils.setVisibility(existingIcon, View.GONE)
                ViewUtils.setClickListener(existingIcon, null)
            }
            if (saveText.paddingEnd != 0) {
                saveText.setPaddingRelative(saveText.paddingStart, saveText.paddingTop, 0, saveText.paddingBottom)
            }
            // The tag with ID dst holds the only pre-draw listener this holder registers. Removing
            // it here stops listeners from piling up over many binds.
            val oldListener = root.getTag(R.id.dst)
            if (oldListener is ViewTreeObserver.OnPreDrawListener) {
                ViewUtils.removeOnPreDrawListener(root.viewTreeObserver, oldListener)
            }
            root.setTag(R.id.dst, null)
            root.touchDelegate = null

            val currentContent = card.saveDisplayInfo?.content?.firstOrNull()
            if (EcPaymentConfigHolder.isEnabled() && currentContent != null
                && currentContent.title != null && currentContent.desc != null
            ) {
                // The layout's own icon is hidden because the trailing icon takes its place.
                RichTextBinder.hide(this.getAiIcon())

                val onIconClick: () -> Unit = {
                    val tip = currentContent.desc ?: currentContent.title
                    if (tip != null) {
                        val safeContext = root.context
                        if (safeContext is Activity && !safeContext.isFinishing && !safeContext.isDestroyed) {
                            Toast.makeText(safeContext, tip, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // The icon view is created once per view holder and reused on every bind.
                val size = DimenUtils.toPx(16)
                val margin = DimenUtils.toPx(4)
                // Built only on the first bind that needs it. The root must be a ConstraintLayout
                // or error throws IllegalStateException. It starts constrained to the parent's top
                // and start (0 is the parent ID) until it is anchored.
                val iconView = aiLivePhotoApi ?: run {
                    val parent = root as? ConstraintLayout
                        ?: error("ATMSaveNewCardViewHolder root must be ConstraintLayout for trailing-icon anchor")
                    val ctx = parent.context
                    val created = TuxIconView(ctx).apply {
                        id = R.id.dsu
                        setTuxIcon(TuxIconParams().apply {
                            iconRes = R.raw.icon_info_circle
                            widthPx = size
                            heightPx = size
                            tintColor = AttrResolver.resolve(R.attr.a2d, ctx)
                            tintAttr = R.attr.a2d
                        })
                        isClickable = true
                        isFocusable = true
                        background = null
                    }
                    parent.addView(created, ConstraintLayoutParams(size, size).apply {
                        topToTop = 0
                        startToStart = 0
                    })
                    created
                }
                ViewUtils.setVisibility(iconView, View.VISIBLE)
                ViewUtils.setClickListener(iconView) { onIconClick() }
                aiLivePhotoApi = iconView

                // Keep the end of the text clear of the icon and the gaps on both of its sides.
                val saveTextEndMargin = size + margin * 2
                if (saveText.paddingEnd != saveTextEndMargin) {
                    saveText.setPaddingRelative(
                        saveText.paddingStart,
                        saveText.paddingTop,
                        saveTextEndMargin,
                        saveText.paddingBottom,
                    )
                }
                // Places the icon after the text inside the root, using the icon size and gap.
                AnchorHelper.anchor(saveText, iconView, root, size, margin)

                // Widen the icon's touch area by the slop on every side before each draw.
                val parentVg = root as ViewGroup
                val slop = DimenUtils.toPx(40)
                val hitRect = Rect()
                // getHitRect gives the icon's bounds in its parent's coordinates. The icon is a
                // direct child of root, so these bounds fit the TouchDelegate that root uses. For
                // example, bounds 0..48 with a slop of 120 become -120..168 on each axis. The Rect
                // is reused on every call.
                val updateTouchDelegate = {
                    iconView.getHitRect(hitRect)
                    hitRect.left -= slop
                    hitRect.top -= slop
                    hitRect.right += slop
                    hitRect.bottom += slop
                    parentVg.touchDelegate = TouchDelegate(hitRect, iconView)
                }
                val oldPreDraw = parentVg.getTag(R.id.dst)
                if (oldPreDraw is ViewTreeObserver.OnPreDrawListener) {
                    ViewUtils.removeOnPreDrawListener(parentVg.viewTreeObserver, oldPreDraw)
                }
                // The listener rebuilds the delegate before every draw, so the enlarged area
                // follows the icon when layout moves it. Storing it in the tag lets the next bind
                // remove it.
                val preDraw = PreDrawCallback(updateTouchDelegate)
                ViewUtils.addOnPreDrawListener(parentVg.viewTreeObserver, preDraw)
                parentVg.setTag(R.id.dst, preDraw)
                // Runs the same update through HandlerHook.viewPost, so the delegate is set
                // without waiting for a pre-draw pass.
                HandlerHook.viewPost(parentVg, Runnable { updateTouchDelegate() })

                AccessibilityHelper.apply(saveText)
            }
        }

        // Sent on every bind. button_type reflects the save flag at bind time, and pay_bind_status
        // is always "0".
        val saveMethodAttr = HashMap<String, String>()
        saveMethodAttr["page_name"] = "atm_card_info"
        saveMethodAttr["button_type"] = if (this.viewModel.isSave) "save" else "cancel"
        saveMethodAttr["pay_bind_status"] = "0"
        CardInputTracker.trackEvent("save", saveMethodAttr, null)
        // The whole row is the click target, and the view model owns the save toggle. The
        // checkboxes only show what isSave held at bind time.
        ViewUtils.bindClickListener({ this.viewModel.onSaveClicked(card) }, this.itemView)
    }

    /**
     * Looks the view up on first call and caches it. A failed lookup stays null and is tried again
     * on the next call.
     */
    fun getCheckBox(): CheckBoxView? {
        if (this.avatarView == null) {
            this.avatarView = this.getCellView()?.findViewById(R.id.drb)
        }
        return this.avatarView
    }

    fun getCheckBoxSecondary(): CheckBoxView? {
        if (this.editPreviewApi == null) {
            this.editPreviewApi = this.getCellView()?.findViewById(R.id.drc)
        }
        return this.editPreviewApi
    }

    /**
     * When featureFlag is not negative, the features are read once and cached in
     * featureEnabledCache. A stored argument of another type fails the cast with a
     * ClassCastException.
     */
    fun getFeatureCard(): CardFeatures {
        if (this.featureFlag < 0) return this.changeAvatarApi!!.value
        if (this.featureEnabledCache == null) {
            this.featureEnabledCache = this.readPaymentArgs<Any?>("order_submit") as CardFeatures? ?: DefaultFeatures()
        }
        return this.featureEnabledCache!!
    }

    fun getAiIcon(): TuxIconView? {
        if (this.editExitApi == null) {
            this.editExitApi = this.getCellView()?.findViewById(R.id.kfs)
        }
        return this.editExitApi
    }

    fun getSaveText(): TuxTextView? {
        if (this.diContainer == null) {
            this.diContainer = this.getCellView()?.findViewById(R.id.tvSaveDisplayText)
        }
        return this.diContainer
    }
}
