/*
 * Drives a RecyclerView list of checkout rows, where each entry in items is either a
 * PaymentMethodItem shown by a CheckoutItemViewHolder or a PaymentInfoItem shown by a FrameWrapper
 * around a checked card binding. getItemViewType maps them to 0 and 1, onCreateViewHolder builds
 * the matching holder from that code, and onBindViewHolder casts the holder back and copies the
 * item's state into its views. The same cardCallback goes to every holder, and for info rows it is
 * handed the frame container to fill. Any other item or state subtype throws NoWhenBranchError, so
 * a new subtype needs a branch in each of these methods.
 */
package app.ui

import Y.ACListenerS97S0200000_15_I1
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class CheckoutPaymentAdapter(val cardCallback: CardCallback) : BaseListAdapter<RecyclerView.ViewHolder>() {
    /**
     * Read by position in getItemCount, getItemViewType and onBindViewHolder; the holder built for
     * a position's type is cast back when binding, so the item at that position must keep the
     * class it had when its type was taken.
     */
    var items: List<CheckoutObserver> = emptyList()

    /**
     * These codes must match onCreateViewHolder, which builds a CheckoutItemViewHolder for 0 and a
     * FrameWrapper for any other value.
     */
    override fun getItemViewType(i: Int): Int {
        return when (ListProtector.get(items, i)) {
            is PaymentMethodItem -> 0
            is PaymentInfoItem -> 1
            else -> return throw NoWhenBranchError()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val from = CustomToolUtil.layoutInflaterFrom(viewGroup.getContext())
        val holder: RecyclerView.ViewHolder
        // Any non-zero type, here 1 from a PaymentInfoItem, takes the card layout and its checked
        // binding.
        if (i != 0) {
            val view = CustomToolUtil.inflate(from, R.layout.ido, viewGroup, false)
            // Tracks the first required child that could not be found
            var missingId = R.id.ucp_checkout_payment_bottom_divider
            var binding: CheckoutPaymentBinding? = null
            // Children are looked up in a fixed order and missingId moves to the next id before
            // each lookup, so on failure it names the first absent view; e.g. with divider and
            // cashier container present but content absent, the error names
            // ucp_checkout_payment_content.
            val divider = ViewBindingUtil.findChildViewById(R.id.ucp_checkout_payment_bottom_divider, view)
            if (divider != null) {
                missingId = R.id.ucp_checkout_payment_cashier_container
                val cashierContainer = ViewBindingUtil.findChildViewById(R.id.ucp_checkout_payment_cashier_container, view) as FrameLayout?
                if (cashierContainer != null) {
                    missingId = R.id.ucp_checkout_payment_content
                    // Content, subtitle and title are only checked for presence; the binding keeps
                    // just the root card, divider, cashier container, error view and loading
                    // container.
                    if (ViewBindingUtil.findChildViewById(R.id.ucp_checkout_payment_content, view) != null) {
                        missingId = R.id.ucp_checkout_payment_error_view
                        val errorView = ViewBindingUtil.findChildViewById(R.id.ucp_checkout_payment_error_view, view) as PaymentErrorView?
                        if (errorView != null) {
                            missingId = R.id.ucp_checkout_payment_loading_container
                            val loadingContainer = ViewBindingUtil.findChildViewById(R.id.ucp_checkout_payment_loading_container, view) as LinearLayout?
                            if (loadingContainer != null) {
                                missingId = R.id.ucp_checkout_payment_subtitle
                                if (ViewBindingUtil.findChildViewById(R.id.ucp_checkout_payment_subtitle, view) != null) {
                                    missingId = R.id.ucp_checkout_payment_title
                                    if (ViewBindingUtil.findChildViewById(R.id.ucp_checkout_payment_title, view) != null) {
                                        // The root view is cast to CardView, so the layout's top
                                        // view has to be one.
                                        binding = CheckoutPaymentBinding(view as CardView, divider, cashierContainer, errorView, loadingContainer)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A missing child makes creation throw instead of returning a holder, with the view
            // named by its resource name.
            if (binding == null) {
                throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId))
            }
            holder = FrameWrapper(binding, cardCallback)
        } else {
            // Type 0 rows inflate a plain row layout with no binding check.
            holder = CheckoutItemViewHolder(CustomToolUtil.inflate(from, R.layout.idn, viewGroup, false), cardCallback)
        }
        // The parent tag is best effort: any Throwable from reading or setting it is swallowed and
        // creation goes on.
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, ViewTagHelper.parentTag(viewGroup))
            }
        } catch (e: Throwable) {
        }
        // Unlike the tag above, this one is set outside any try and stores the hash of the
        // RecyclerView the holder was created for.
        holder.itemView.setTag(R.id.zp5, viewGroup.hashCode())
        // A new item view should have no parent; detach it if it does and the setting allows it
        try {
            if (holder.itemView.getParent() != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // If reading the setting throws, catchCrash keeps its true default, so the
                    // view is still logged and detached.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.log(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                        .append(holder.javaClass.name).append(" parent ").append(viewGroup.javaClass.name)
                        .append(" viewType ").append(i).toString())
                    // The parent is read again as a nullable ViewGroup; a parent that is not a
                    // ViewGroup raises ClassCastException, which the outer catch reports.
                    val parent = holder.itemView.getParent() as ViewGroup?
                    if (parent != null) {
                        CustomToolUtil.removeView(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors from logging or detaching are reported and logged, not rethrown, so the
            // holder is still returned.
            ExceptionReporter.report(e)
            ErrorLogger.log(e)
        }
        // Only the class name of the last created holder is recorded.
        ViewHolderTracker.lastHolderName = holder.javaClass.name
        return holder
    }

    /**
     * Method rows are bound in three independent groups, the header from state.headerFlag, the tip
     * from state.tip and the action from state.checkoutListener; every branch sets the visibility
     * of every view in its group, so a recycled holder keeps nothing from the item it showed
     * before.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val checkoutObserver = ListProtector.get(items, i)
        if (checkoutObserver is PaymentMethodItem) {
            val checkoutItemViewHolder = viewHolder as CheckoutItemViewHolder
            val state = checkoutObserver.state
            val headerFlag = state.headerFlag
            // Visibility codes follow View, where 0 shows a view and 8 removes it from layout;
            // loading shows only the selection and separator views.
            if (headerFlag == LoadingFlag) {
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.selectionView)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.separatorView)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.titleText)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.subtitleText)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.priceText)
            } else if (headerFlag == HiddenFlag) {
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.selectionView)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.separatorView)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.titleText)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.subtitleText)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.priceText)
            } else {
                if (headerFlag !is ReadyState2) {
                    throw NoWhenBranchError()
                }
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.selectionView)
                // Blank counts as absent: an emphasisTitle of "  " hides subtitleText even though
                // the text is still set on it.
                val hasEmphasis = !headerFlag.emphasisTitle.isNullOrBlank()
                val hasDetail = !headerFlag.detailText.isNullOrBlank()
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.separatorView)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.titleText)
                checkoutItemViewHolder.titleText.setText(headerFlag.sectionTitle)
                CustomToolUtil.setVisibility(if (hasEmphasis) 0 else 8, checkoutItemViewHolder.subtitleText)
                checkoutItemViewHolder.subtitleText.setText(headerFlag.emphasisTitle)
                CustomToolUtil.setVisibility(if (hasDetail) 0 else 8, checkoutItemViewHolder.priceText)
                checkoutItemViewHolder.priceText.setText(headerFlag.detailText)
                // The detail text is styled differently when an emphasis title is shown
                if (hasEmphasis) {
                    // The color is set after setTextAppearance, which can also set a color, so the
                    // themed attribute wins; if the attribute does not resolve, the color falls
                    // back to 0.
                    checkoutItemViewHolder.priceText.setTextAppearance(R.style.zr)
                    val priceView = checkoutItemViewHolder.priceText
                    if (priceView is TuxTextView) {
                        priceView.setTuxFont(71)
                    }
                    checkoutItemViewHolder.priceText.setTextColor(AttrResolver.resolveColorAttr(R.attr.a2d, checkoutItemViewHolder.priceText.getContext()) ?: 0)
                } else {
                    // With emphasisTitle null and detailText "x", only titleText and priceText
                    // show among the text views, styled by zp, font 52 and attribute a2a.
                    checkoutItemViewHolder.priceText.setTextAppearance(R.style.zp)
                    val priceView = checkoutItemViewHolder.priceText
                    if (priceView is TuxTextView) {
                        priceView.setTuxFont(52)
                    }
                    checkoutItemViewHolder.priceText.setTextColor(AttrResolver.resolveColorAttr(R.attr.a2a, checkoutItemViewHolder.priceText.getContext()) ?: 0)
                }
            }
            val context = checkoutItemViewHolder.itemView.getContext()
            // The badge text is set on every bind, before the tip decides whether badgeText is
            // shown.
            checkoutItemViewHolder.badgeText.setText(context.getString(2131860002))
            val value = state.tip
            // NoOpTracker is matched by equality and the other tips by type; with no tip only the
            // check view shows.
            if (value == NoOpTracker) {
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.checkView)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.badgeText)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.labelText)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.iconContainer)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.iconView)
            } else if (value is TpomError) {
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.checkView)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.badgeText)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.labelText)
                checkoutItemViewHolder.labelText.setText(value.text)
                checkoutItemViewHolder.labelText.setTextColor(AttrResolver.resolveColorAttr(R.attr.a2a, checkoutItemViewHolder.labelText.getContext()) ?: 0)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.iconContainer)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.iconView)
            } else {
                if (value !is TpomWarning) {
                    throw NoWhenBranchError()
                }
                // A warning tip shows the same views as an error except the icon container.
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.checkView)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.badgeText)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.labelText)
                checkoutItemViewHolder.labelText.setText(value.text)
                checkoutItemViewHolder.labelText.setTextColor(AttrResolver.resolveColorAttr(R.attr.a2a, checkoutItemViewHolder.labelText.getContext()) ?: 0)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.iconContainer)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.iconView)
            }
            // The action view is disabled only for NoOpTracker, and isWarning is true only for
            // TpomWarning; e.g. a TpomError gives enabled = true and isWarning = false.
            val tip = state.tip
            val isWarning = tip is TpomWarning
            val enabled = tip !is NoOpTracker
            checkoutItemViewHolder.actionView.setEnabled(enabled)
            // The listener is rebound on every bind so it carries this row's flags, not those of
            // the row the holder last showed.
            CustomToolUtil.bindClickListener(ItemClickListener(enabled, checkoutItemViewHolder, isWarning), checkoutItemViewHolder.actionView)
            val checkoutActionState = state.checkoutListener
            // CheckoutException6 shows the progress view with the footer text, hides hint, status
            // and detail, and disables endView.
            if (checkoutActionState is CheckoutException6) {
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.endView)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.progressView)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.footerText)
                checkoutItemViewHolder.footerText.setText(checkoutActionState.text)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.hintText)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.statusText)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.detailView)
                checkoutItemViewHolder.endView.setEnabled(false)
            } else if (checkoutActionState is CheckoutException5) {
                // CheckoutException5 shows a hint colored from a2i, with no progress, status or
                // detail, and keeps endView disabled.
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.endView)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.progressView)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.footerText)
                checkoutItemViewHolder.footerText.setText(checkoutActionState.text)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.hintText)
                checkoutItemViewHolder.hintText.setText(checkoutActionState.hint)
                checkoutItemViewHolder.hintText.setTextColor(AttrResolver.resolveColorAttr(R.attr.a2i, checkoutItemViewHolder.hintText.getContext()) ?: 0)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.statusText)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.detailView)
                checkoutItemViewHolder.endView.setEnabled(false)
            } else {
                if (checkoutActionState !is CheckoutException3) {
                    throw NoWhenBranchError()
                }
                // CheckoutException3 is the only action state that enables endView; it shows the
                // detail view, and it shows statusText only when status is non-blank, though the
                // text is set either way.
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.endView)
                CustomToolUtil.setVisibility(8, checkoutItemViewHolder.progressView)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.footerText)
                checkoutItemViewHolder.footerText.setText(checkoutActionState.text)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.hintText)
                checkoutItemViewHolder.hintText.setText(checkoutActionState.hint)
                checkoutItemViewHolder.hintText.setTextColor(AttrResolver.resolveColorAttr(R.attr.a2a, checkoutItemViewHolder.hintText.getContext()) ?: 0)
                checkoutItemViewHolder.statusText.setText(checkoutActionState.status)
                CustomToolUtil.setVisibility(if (!checkoutActionState.status.isNullOrBlank()) 0 else 8, checkoutItemViewHolder.statusText)
                CustomToolUtil.setVisibility(0, checkoutItemViewHolder.detailView)
                checkoutItemViewHolder.endView.setEnabled(true)
            }
            // Bound after every branch, so endView always gets a listener built from this state
            // and holder, even while disabled.
            CustomToolUtil.bindClickListener(ACListenerS97S0200000_15_I1(state, checkoutItemViewHolder, 9), checkoutItemViewHolder.endView)
            // The return keeps the info-row code below from running for method rows.
            return
        }
        if (checkoutObserver !is PaymentInfoItem) {
            throw NoWhenBranchError()
        }
        // Info rows expect the FrameWrapper that onCreateViewHolder built for type 1.
        val frameWrapper = viewHolder as FrameWrapper
        val flag = checkoutObserver.effect
        // Start, end and top margins all come from the same dimension b6r, and the bottom margin
        // is forced to 0.
        val pixelSize = DimensionUtils.toPixelSize(frameWrapper.binding.root.getResources(), R.dimen.b6r)
        val pixelSize2 = DimensionUtils.toPixelSize(frameWrapper.binding.root.getResources(), R.dimen.b6r)
        val layoutParams2 = frameWrapper.binding.root.getLayoutParams()
        // Existing RecyclerView params are edited in place; otherwise new ones are made with width
        // -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT).
        val marginParams: ViewGroup.MarginLayoutParams =
            if (layoutParams2 is RecyclerView.LayoutParams) layoutParams2 else RecyclerView.LayoutParams(-1, -2)
        marginParams.setMarginStart(pixelSize)
        marginParams.topMargin = pixelSize2
        marginParams.setMarginEnd(pixelSize)
        marginParams.bottomMargin = 0
        CustomToolUtil.setLayoutParams(frameWrapper.binding.root, marginParams)
        // The placeholder is hidden for every effect.
        CustomToolUtil.setVisibility(8, frameWrapper.binding.placeholder)
        // Idle hands the frame to the callback but keeps it hidden, and shows the actions view
        // instead.
        if (flag is IdleUiState) {
            frameWrapper.callback.attachContainer(frameWrapper.binding.frame)
            CustomToolUtil.setVisibility(0, frameWrapper.binding.actions)
            CustomToolUtil.setVisibility(8, frameWrapper.binding.addressView)
            CustomToolUtil.setVisibility(8, frameWrapper.binding.frame)
            return
        } else if (flag is ErrorUiState) {
            // An error hides both frame and actions, and shows addressView with the error title,
            // message and a callback built from the holder.
            CustomToolUtil.setVisibility(8, frameWrapper.binding.actions)
            CustomToolUtil.setVisibility(0, frameWrapper.binding.addressView)
            CustomToolUtil.setVisibility(8, frameWrapper.binding.frame)
            frameWrapper.binding.addressView.bindErrorMessage(flag.title, flag.message, AwS518S0100000_15_I1(frameWrapper, 99))
            return
        } else if (flag is InfoReady) {
            // InfoReady hands the frame to the callback and shows it, hiding actions and
            // addressView.
            frameWrapper.callback.attachContainer(frameWrapper.binding.frame)
            CustomToolUtil.setVisibility(8, frameWrapper.binding.actions)
            CustomToolUtil.setVisibility(8, frameWrapper.binding.addressView)
            CustomToolUtil.setVisibility(0, frameWrapper.binding.frame)
            return
        } else {
            throw NoWhenBranchError()
        }
    }
}
