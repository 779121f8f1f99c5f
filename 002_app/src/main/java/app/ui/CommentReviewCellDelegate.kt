/*
 * Configures a POI review cell whose comment text and rating are laid out in a fixed compact
 * style. The object overrides the lifecycle hooks of ReviewScene2. onCreate hides the item view,
 * and onDetached hides nine child views and resizes the remaining text, avatar, rating, icon and
 * tag views. onReady links the cell to a view model found through the fragment, and bindModel,
 * onRecycle and onRefresh then reach it through cell.callback. createBinders, createHeader and
 * createFooter build the binder chain and the menu and click texts, passing strings as lambdas so
 * they are looked up only when used.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell
import com.ss.android.ugc.aweme.poi.reviews.tab.adapter.PoiCommentReviewCellVAbility
import online.lihon.tiktok.R

/**
 * poi评论评分
 */
object CommentReviewCellDelegate : ReviewScene2() {
    override val layoutRes: Int
        get() = R.layout.e8h

    override fun onCreate(cell: RefactorTTReviewCell) {
        // The item view starts fully transparent. No other method in this object sets alpha again.
        cell.itemView.setAlpha(0F)
    }

    override fun onDetached(cell: RefactorTTReviewCell) {
        cell.itemView.findViewById<View>(R.id.vn6)?.setVisibility(View.GONE)
        cell.itemView.findViewById<View>(R.id.cw4)?.setVisibility(View.GONE)
        cell.itemView.findViewById<View>(R.id.cw5)?.setVisibility(View.GONE)
        cell.itemView.findViewById<View>(R.id.ukm)?.setVisibility(View.GONE)
        cell.itemView.findViewById<View>(R.id.frs)?.setVisibility(View.GONE)
        cell.itemView.findViewById<View>(R.id.gez)?.setVisibility(View.GONE)
        cell.itemView.findViewById<View>(R.id.gf0)?.setVisibility(View.GONE)
        cell.itemView.findViewById<View>(R.id.zt5)?.setVisibility(View.GONE)
        cell.itemView.findViewById<View>(R.id.bv2)?.setVisibility(View.GONE)

        //正文
        (cell.getExtra("expandableText.tvContent") as ExpandableTextView2?)?.let { expandableTextView ->
            val featureFlag = FontFeatureFlag.getFeatureFlag()
            // A custom typeface is applied only from API 26 upward and only when the feature flag
            // is positive. A flag of 0, or an older device, takes the else branch instead.
            if (Build.VERSION.SDK_INT >= 26 && featureFlag > 0) {
                expandableTextView.setTypeface(TypefaceFactory.create(0F, featureFlag, 0F, 0F, null, 0F, 0, null, 253))
            } else {
                // Without the typeface, the view is passed to attachView and then at once to
                // detachView, in that order.
                CommentServices.get().attachView(expandableTextView)
                CommentServices.get().detachView(expandableTextView)
            }
        }


        val textView = cell.itemView.findViewById<View>(R.id.text)
        textView?.let { view ->
            val layoutParams = view.layoutParams
            // The start margin and the line limit are applied only when the layout params and the
            // view have the matching types. Any other view with this id keeps its original margin
            // and line count.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginStart = 44.dp.toPx()
                view.setLayoutParams(layoutParams)
            }
            if (view is ExpandableTextView2) {
                view.setLimitedMaxLines(5)
            }
        }

        // Start, top and end padding become 12dp, while the bottom padding is cleared to 0.
        cell.itemView.setPaddingRelative(12.dp.toPx(), 12.dp.toPx(), 12.dp.toPx(), 0)

        cell.itemView.findViewById<View>(R.id.blf)?.let { view ->
            val layoutParams = view.layoutParams
            layoutParams.width = 36.dp.toPx()
            layoutParams.height = 36.dp.toPx()
            view.setLayoutParams(layoutParams)
        }

        cell.itemView.findViewById<TuxTextView>(R.id.pqp)?.let { view ->
            view.setTuxFont(62)
            view.setTextColorRes(R.attr.a2d)
        }

        // 更新评分组件
        cell.itemView.findViewById<View>(R.id.trp)?.let { view ->
            if (view is RatingView2) {
                view.setRatingIconSizePx(16.dp.toPx())
            }
        }

        cell.itemView.findViewById<View>(R.id.kzx)?.let { view ->
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = 8.dp.toPx()
                view.setLayoutParams(layoutParams)
            }
        }

        // Only the top padding is cleared here. The other three sides keep their current values.
        cell.itemView.findViewById<View>(R.id.ujj)?.let { view ->
            view.setPadding(view.paddingStart, 0, view.paddingEnd, view.paddingBottom)
        }

        // 只调整非图片子视图的固定宽度
        cell.itemView.findViewById<ViewGroup>(R.id.ujj)?.let { viewGroup ->
            for (i in 0 until viewGroup.childCount) {
                val childAt = viewGroup.getChildAt(i)
                // Image children are skipped. For other children, only fixed widths are replaced:
                // -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) stay as they are, while a width of 0,
                // such as one used with a weight, counts as fixed and becomes 5dp.
                if (childAt !is SmartImageView) {
                    val layoutParams = childAt.layoutParams
                    if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT && layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        layoutParams.width = 5.dp.toPx()
                        childAt.setLayoutParams(layoutParams)
                    }
                }
            }
        }

        // 更新图标大小
        cell.itemView.findViewById<View>(R.id.nce)?.let { view ->
            val layoutParams = view.layoutParams
            layoutParams.width = 18.dp.toPx()
            layoutParams.height = 18.dp.toPx()
            view.setLayoutParams(layoutParams)
        }

        // 更新组件样式
        cell.itemView.findViewById<TuxTextView>(R.id.nc1)?.let { textView ->
            textView.setTuxFont(71)
            val layoutParams = textView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginStart = 2.dp.toPx()
                layoutParams.topMargin = 2.dp.toPx()
                textView.setLayoutParams(layoutParams)
            }
        }

        cell.itemView.findViewById<View>(R.id.nbx)?.let { view ->
            view.setPaddingRelative(12.dp.toPx(), 8.dp.toPx(), 4.dp.toPx(), 12.dp.toPx())
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = 0
                view.setLayoutParams(layoutParams)
            }
        }

        // 更新样式
        cell.itemView.findViewById<View>(R.id.pbn)?.let { view ->
            view.setPaddingRelative(7.dp.toPx(), 3.dp.toPx(), 7.dp.toPx(), 3.dp.toPx())
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginEnd = 6.dp.toPx()
                layoutParams.bottomMargin = 5.dp.toPx()
                view.setLayoutParams(layoutParams)
            }
        }

        // This block sets the size of pbo to 14dp by 14dp. The next block on the same view changes
        // only its end margin, and only when the params support margins.
        cell.itemView.findViewById<View>(R.id.pbo)?.let { view ->
            val layoutParams = view.layoutParams
            layoutParams.width = 14.dp.toPx()
            layoutParams.height = 14.dp.toPx()
            view.setLayoutParams(layoutParams)
        }

        // 更新样式
        cell.itemView.findViewById<View>(R.id.pbo)?.let { view ->
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginEnd = 2.dp.toPx()
                view.setLayoutParams(layoutParams)
            }
        }
    }

    /**
     * If the fragment is null, no ability is located and callback becomes null. The later
     * callback?. calls in bindModel and onRecycle then do nothing.
     */
    override fun onReady(cell: RefactorTTReviewCell) {
        val fragment = cell.fragment
        val vAbility: PoiCommentReviewCellVAbility? = fragment?.let {
            AbilityLocator.locate(AbilityOwners.of(it, null), PoiCommentReviewCellVAbility::class.java, null)
        }
        cell.callback = vAbility?.viewModel
    }

    /**
     * The list is built inside out: buildItems first, then the actions bundle, the action helper
     * and the state helper, each concatenated onto the list so far. The state helper's concat
     * produces the returned list.
     */
    override fun createBinders(cell: RefactorTTReviewCell): List<ReviewTranslatable> {
        val result = PoiReviewCellLayouts.buildItems(cell, this)
        val actions = PoiReviewCellLayouts.buildActionsBundle(cell).concat(result)
        val withActions = cell.getActionHelper().concat(actions)
        return cell.getStateHelper().concat(withActions)
    }

    /**
     * Every text is wrapped in a lambda, so getString runs when MenuPanelConfig reads it, not
     * while the config is built.
     */
    override fun createHeader(cell: RefactorTTReviewCell): MenuPanelConfig {
        val subTitle = { getString(con = 347) }
        val menuTitle = { getString(con = 348) }
        val menuTips = { getString(con = 349) }
        val changeMenuTips = { getString(con = 350) }
        val menuActionText = { getString(con = 381) }
        return MenuPanelConfig(
            menuActionText,
            subTitle,
            menuTitle,
            { cell.getCommentMenuModel() },
            { view, item -> cell.showMenu(view, item) },
            { view -> cell.onMenuActionClick(view) },
            menuTips,
            changeMenuTips,
            { getString(con = 382) },
            256,
        )
    }

    override fun createFooter(cell: RefactorTTReviewCell): CellClickActions {
        val commentLoadText = { getString(con = 351) }
        val viewAllCommentText = { getString(con = 352) }
        val replyText = { getString(con = 383) }
        val like = { getString(con = 384) }
        val dislike = { getString(con = 353) }
        return CellClickActions(
            commentLoadText,
            viewAllCommentText,
            dislike,
            replyText,
            like,
        )
    }

    /**
     * On recycle, the callback (if one is set) is told that translation failed, with a null
     * argument.
     */
    override fun onRecycle(cell: RefactorTTReviewCell) {
        cell.callback?.onTranslateFailed(null)
    }

    override fun onRefresh(cell: RefactorTTReviewCell) {
        // getFrom is wrapped in a lambda, so it is not computed here. The exposure listener passes
        // the lambda to sendItemExpose with false as the second argument.
        val extraParams: () -> String? = { PoiReviewUtils.getFrom(cell) }
        cell.itemView.setExposureListener {
            ReviewApi.sendItemExpose(cell, false, extraParams)
        }
    }

    /**
     * Only the first payload is checked. An empty list gives null from firstOrNull and so returns
     * false.
     */
    override fun isSameContent(payloads: List<Any>): Boolean {
        return payloads.firstOrNull() is ExpandPayload
    }

    override fun bindModel(cell: RefactorTTReviewCell, model: PoiReviewsApi.PoiReviewModel) {
        val translation = model.content?.translatedContent
        // translateReview runs only when translated text exists, and it receives the opposite of
        // wantTranslate.
        if (translation.isNotEmpty()) cell.callback?.translateReview(model, !model.wantTranslate)

        PoiReviewCellLayouts.bindFoldState(model, cell)
        // The footer is hidden only for a translatable review that is not in its original
        // language. Every other case shows it.
        cell.footerView?.setVisibility(if (model.isTranslatable() && !model.isOriginalLanguage()) View.GONE else View.VISIBLE)

        //日期
        cell.itemView.findViewById<TuxTextView>(R.id.frp)?.let { textView ->
            textView.setVisibilityFlag(0)
            val context = textView.context
            // A missing basic info or create time falls back to 0. The value is multiplied by
            // 1000, so 1,700,000,000 becomes 1,700,000,000,000 before it is formatted relative to
            // now.
            val createTime = model.basicInfo?.createTime ?: 0L
            textView.text = RelativeTimeFormatter.formatRelative((createTime * 1000), context)
        }
    }

}
