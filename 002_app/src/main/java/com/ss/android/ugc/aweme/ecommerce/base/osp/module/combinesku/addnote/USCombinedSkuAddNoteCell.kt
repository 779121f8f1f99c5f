/*
 * Shows an add-note row in a combined-SKU order list and sends its tracking events. Each bind
 * reads the item's skeleton flag to show or hide the container. When the order view model has
 * dark-card add-note text, the cell resolves a link color and renders the text as clickable rich
 * text. A per-cell flag gates the exposure tracking.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.addnote

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import app.ui.ActivityScope
import app.ui.AddNoteStateProperty
import app.ui.AggregateCellFactory
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.ButtonShowEvent
import app.ui.ColorFontResolver
import app.ui.ColorResolver
import app.ui.CombinedSkuAddNoteItem
import app.ui.DefaultScope
import app.ui.EcTrackUtils
import app.ui.ErrorCode
import app.ui.ErrorReporter3
import app.ui.FragmentScope
import app.ui.ListItem
import app.ui.ParentScope
import app.ui.ViewBinder3
import app.ui.ViewUtils
import app.ui.subscribeState
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.ECPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import online.lihon.tiktok.R

class USCombinedSkuAddNoteCell : ECPowerCell() {

    /**
     * The key is the view model class name. Because scope is DefaultScope, the first branch builds
     * the lazy, with no factory and this cell as every owner.
     */
    val viewModel: OrderSubmitAssemViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val keyProducer = { viewModelClass.java.name }
        val argumentsAcceptor = { args: Any? -> args }
        // the scope decides which owner the view model is shared with
        when {
            scope == DefaultScope -> AssemVMLazy(
                { viewModelClass }, keyProducer, { null },
                { this }, { this }, { this }, argumentsAcceptor, { this }, null, { this }
            )
            scope is FragmentScope -> {
                val hostProducer = { this }
                val scopeHost = lazy { scope to hostProducer() }
                AssemVMLazy(
                    { viewModelClass }, keyProducer, AssemViewModelFactory(),
                    { scopeHost.value }, { scopeHost.value }, { this }, argumentsAcceptor,
                    { scopeHost.value }, { scopeHost.value }, { scopeHost.value }
                )
            }
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass }, keyProducer, { null },
                { this }, { this }, { this }, argumentsAcceptor, { this }, null, { this }
            )
            scope == ParentScope -> AssemVMLazy(
                { viewModelClass }, keyProducer, { null },
                { this }, { this }, { this }, argumentsAcceptor, null, null, { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Looked up lazily from itemView, so these must not be read before onCreateItemView has
     * produced the view.
     */
    private val addNoteContainer by lazy { itemView.findViewById<View>(R.id.add_note_container) }
    private val addNoteTextView by lazy { itemView.findViewById<TuxTextView>(R.id.add_note_desc_tv) }

    /**
     * Shared by the button-show binding and the add_note event below, so only the first of them on
     * this cell runs.
     */
    var exposureReported = false

    override fun onCreate() {
        super.onCreate()

        subscribeState(viewModel, AddNoteStateProperty) {
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Inflated with attachToRoot false so the list adds the view itself. The tag marks the
        // view for later lookup.
        return AggregateCellFactory.inflate(parent.context, R.layout.b4p, parent, false).apply {
            tag = "add_note_item_view"
		}
    }

    override fun onBindItemView(item: ListItem) {
        val shopItem = item as CombinedSkuAddNoteItem
        // A null isUseSkeleton counts as false, so the container is made INVISIBLE and keeps its
        // layout space. Only a true value shows it and stops binding at the return below.
        if (shopItem.isUseSkeleton == true) {
            ViewUtils.setVisibility(View.VISIBLE, addNoteContainer)
        } else {
            ViewUtils.setVisibility(View.INVISIBLE, addNoteContainer)
        }
        if (shopItem.isUseSkeleton == true) return

		// 1. bind add note button text and color
        if (viewModel.darkCardColors?.addNoteText != null) {
            val itemContext = itemView.context
            val addNoteText = viewModel.darkCardColors?.addNoteText
            // If textColorType is null or resolution throws, the color falls back to R.attr.a2c. A
            // throw is also reported as ERR102 with only its message.
            val buttonTextColor = try {
                if (addNoteText?.textColorType == null) {
                    ColorResolver.resolve(R.attr.a2c, itemContext)
                } else {
                    ColorResolver.resolve(
                        AttrResolver.resolve(addNoteText.textColorType, R.attr.a2c),
                        itemView.context
                    )
                }
            } catch (e: Throwable) {
                ErrorReporter3.report(ErrorCode.ERR102, RuntimeException("${e.message}"), null)
                ColorResolver.resolve(R.attr.a2c, itemContext)
            }

			if (!exposureReported) {
				exposureReported = true
				ViewBinder3.bind(itemView, ButtonShowEvent()) {}
			}

            addNoteTextView.apply {
                ViewUtils.setViewVisibility(this, View.VISIBLE)
				isClickable = true
				// LinkMovementMethod is what lets the link spans from convertLinkRichText take
				// clicks.
				movementMethod = LinkMovementMethod.getInstance()
				text = addNoteText?.let {
                    RichTextUtil.convertLinkRichText(
                        context = context,
                        text = it,
                        linkTextColor = buttonTextColor,
                        orderContext = viewModel.orderContext,
                        enableMarquee = true,
						customLinkClickListener = {
                        },

                    )
                }
				// A null from the resolver becomes color value 0.
				setTextColor(ColorFontResolver.resolveColor(R.attr.a2c, context) ?: 0)
				setTuxFont(71)
            }
        } else {
            ViewUtils.setViewVisibility(addNoteTextView, View.GONE)
        }

		// 2. report add note event
		if (!exposureReported) {
			exposureReported = true
			EcTrackUtils.trackEvent(
				eventName = "add_note",
                viewModel.buildParams(false).apply {
                    // product_source is copied only when extraParams exists and holds a non-null
                    // value for that key.
                    viewModel.extraParams?.get("product_source")?.let { this["product_source"] = it }
                }
			)
		}
    }
}
