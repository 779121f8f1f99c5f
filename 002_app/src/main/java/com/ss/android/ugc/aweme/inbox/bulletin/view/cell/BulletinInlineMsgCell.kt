/*
 * Shows a single centred text message in the bulletin list, and a tap on the row selects that
 * message through the shared BulletinListViewModel. The item view is built in code when
 * FeatureToggles allows it and inflated from the layout otherwise. Either way, binding reaches the
 * same text view, through the reference kept from code creation or by its id. Binding fills in the
 * content and makes spans in it clickable. It replaces the row's click listeners with a link
 * listener whenever the item carries a non-blank link schema.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import app.ui.ActivityScope
import app.ui.ApplicationScope
import app.ui.DefaultScope
import app.ui.DefaultViewModelFactory
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FeatureToggles
import app.ui.FragmentScope
import app.ui.InlineMsgItem
import app.ui.LazyFactory
import app.ui.LinkClickListener
import app.ui.ListItem
import app.ui.StringBuilderUtils
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.VisibilityUtils

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import online.lihon.tiktok.R

class BulletinInlineMsgCell : PowerCell<ListItem>() {
    @JvmField
    var textView: TuxTextView? = null

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // listVm is read only inside this listener, so its delegate is consulted on the first tap
        // rather than at view creation.
        ViewListenerUtils.onClick(itemView) {
            listVm.selectInlineMsg()
        }
    }

    /**
     * The code-built tree mirrors the layout. It is a full-width, wrap-height FrameLayout holding
     * a TuxTextView with the same id, centred horizontally, with 20dp start and end margins and
     * 8dp top and bottom margins.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        if (!FeatureToggles.isCodeLayoutEnabled()) return super.onCreateItemView(parent)
        return parent.run {
            val container = FrameLayout(context)
            ViewUtils.setLayoutParams(
                container,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            )

            val tuxTextView = TuxTextView(context, null, 6, 0).apply {
                id = R.id.dc9
                gravity = Gravity.CENTER
            }.let {
                val layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams.marginStart = DimensionUtils.roundToInt(DensityUtils.dp(20))
                layoutParams.marginEnd = DimensionUtils.roundToInt(DensityUtils.dp(20))
                layoutParams.topMargin = DimensionUtils.roundToInt(DensityUtils.dp(8))
                layoutParams.bottomMargin = DimensionUtils.roundToInt(DensityUtils.dp(8))
                ViewUtils.applyLayoutParams(it, layoutParams)
                it.setTextColorRes(R.attr.a2d)
                it.setTuxFont(71)
                it
            }

            container.addView(tuxTextView)
            // Keeping this reference lets binding skip findViewById. On the inflated-layout path
            // it stays null and binding falls back to the id lookup.
            this@BulletinInlineMsgCell.textView = tuxTextView

            container
        }
    }

    override fun getLayoutId() = R.layout.a7_

    override fun onBindItemView(u: ListItem, payloads: List<Any>) {
        u as InlineMsgItem
        val view: TuxTextView = textView ?: itemView.findViewById(R.id.dc9)
        view.text = u.content
        // 0 matches View.VISIBLE, so a text view hidden elsewhere is shown again on every bind.
        VisibilityUtils.setVisibility(0, view)
        // LinkMovementMethod makes clickable spans inside the content respond to touches. The
        // transparent highlight hides the colour that would otherwise flash on press.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT

        // A schema that is null, empty or only whitespace, such as " ", falls to the second
        // branch. That branch clears both listeners, so a recycled row keeps no link from an
        // earlier item. When a schema is present, one LinkClickListener goes on both the row and
        // the text, so a tap on either follows it.
        u.linkSchema?.trim()?.takeIf { it.isNotEmpty() }?.run {
            val linkClick = LinkClickListener(this@BulletinInlineMsgCell, this)
            ViewUtils.setOnClickListener(linkClick, itemView)
            ViewUtils.setClickListener(view, linkClick)
        } ?: run {
            ViewUtils.setOnClickListener(null, itemView)
            ViewUtils.setClickListener(view, null)
        }

        // Only the bottom padding comes from the item; the other three sides are reset to zero on
        // every bind.
        itemView.setPadding(0, 0, 0, u.bottomPadding)
    }

    /**
     * scope is fixed to DefaultScope, so the DefaultScope branch builds the delegate. Its key is
     * the view model class's qualified name, and the cell itself is passed as every owner and
     * host. A scope outside the four handled ones throws IllegalArgumentException.
     */
    private val listVm: BulletinListViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = BulletinListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val initialState = { }
        if (scope == ActivityScope) {
            AssemVMLazy<BulletinListViewModel>(
                { viewModelClass },
                keyFactory,
                { },
                { this@BulletinInlineMsgCell },
                { this@BulletinInlineMsgCell },
                { this@BulletinInlineMsgCell },
                initialState,
                { this@BulletinInlineMsgCell },
                null,
                { this@BulletinInlineMsgCell },
            )
        } else if (scope is FragmentScope) {
            val ownerProducer = { this@BulletinInlineMsgCell }
            val argumentsProducer = { this@BulletinInlineMsgCell }
            val classProducer = { viewModelClass }
            val hostLazy = LazyFactory.create { ownerProducer() }
            AssemVMLazy<BulletinListViewModel>(
                classProducer,
                keyFactory,
                DefaultViewModelFactory(),
                { hostLazy.value },
                { hostLazy.value },
                argumentsProducer,
                initialState,
                { hostLazy.value },
                { hostLazy.value },
                { hostLazy.value },
            )
        } else if (scope == DefaultScope) {
            AssemVMLazy<BulletinListViewModel>(
                { viewModelClass },
                keyFactory,
                { },
                { this@BulletinInlineMsgCell },
                { this@BulletinInlineMsgCell },
                { this@BulletinInlineMsgCell },
                initialState,
                { this@BulletinInlineMsgCell },
                null,
                { this@BulletinInlineMsgCell },
            )
        } else {
            if (scope != ApplicationScope) {
                throw IllegalArgumentException(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("Don't support this VMScope: ")
                            .append(scope)
                            .append(" there")
                    )
                )
            }
            AssemVMLazy<BulletinListViewModel>(
                { viewModelClass },
                keyFactory,
                { },
                { this@BulletinInlineMsgCell },
                { this@BulletinInlineMsgCell },
                { this@BulletinInlineMsgCell },
                initialState,
                null,
                null,
                { this@BulletinInlineMsgCell },
            )
        }
    }

}
