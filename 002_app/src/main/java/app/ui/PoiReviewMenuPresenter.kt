/*
 * Builds and shows the overflow menu for one review cell. setHolder must run before showMenu, or
 * showMenu returns without showing anything. The other ReviewTranslatable callbacks do nothing,
 * and isTranslatable reports false. showMenu reads the item view and review model from the holder,
 * resolves a FragmentManager through the config, picks an author or a non-author item list, and
 * shows it in a MenuPanelBuilder panel with a cancel entry. Every click goes to a MenuPanelConfig
 * lambda, so a host changes the behaviour by passing a different config.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import online.lihon.tiktok.R

/**
 * 评论「...」按钮的菜单呈现逻辑。
 *
 * 先从 [cellHolder] 定位条目视图与当前评论；再按「是否评论作者 / 是否可删 / 是否展示举报」拼出
 * [MenuItem] 列表，经 [MenuPanelBuilder] 显示到 [MenuPanelConfig.fmProvider] 解析出的
 * [androidx.fragment.app.FragmentManager]。
 */
class PoiReviewMenuPresenter(
    val abilityProvider: () -> ReviewActions?,
    val config: MenuPanelConfig,
) : ReviewTranslatable {
    var cellHolder: ReviewCellHolder? = null

    override fun setHolder(holder: ReviewCellHolder) {
        cellHolder = holder
    }

    override fun bind(model: PoiReviewsApi.PoiReviewModel, payloads: List<Any>) {}

    override fun onResume(visible: Boolean) {}

    override fun isTranslatable(): Boolean = false

    fun showMenu() {
        // If anything is missing (holder, item view, a FragmentManager for that view, or the
        // review model), the call ends quietly and no panel appears.
        val root = cellHolder?.getItemHolder()?.itemView ?: return
        val fm = config.fmProvider(root) ?: return
        val currentUserCell = cellHolder?.getReviewModel() ?: return
        val builder = MenuPanelBuilder()
        // 作者本人的评论：翻译/看原文、第二项，可删除时再加删除项
        if (!config.forceTreatAsNonAuthor() &&
            currentUserCell.getAuthor()?.userId == ServiceLocator.accountService().getCurUserId() &&
            (!ReviewUtils.isRestricted(currentUserCell) || ReviewUtils.isReportable(currentUserCell))) {
            // The author branch is taken only when forceTreatAsNonAuthor is false, the author id
            // matches the current account, and the review is unrestricted or reportable. It gives
            // two items, or three when canDeleteProvider returns true.
            val items = listOf(
                if (!currentUserCell.getWantTranslate()) {
                    MenuItem().apply {
                        this.setTextRes(2131852431)
                        this.setOnClick { config.afterTranslateClick() }
                    }
                } else {
                    MenuItem().apply {
                        this.setTextRes(R.string.tze)
                        this.setOnClick { config.afterSeeOriginalClick() }
                    }
                }
            , MenuItem().apply {
                    this.setTextRes(2131829911)
                    this.setOnClick { config.afterReportClick() }
                }) + if (config.canDeleteProvider()) listOf(MenuItem().apply {
                        this.setTextRes(R.string.h02)
                        this.color = 1
                        this.setOnClick { config.onDeleteClick() }
                    }) else emptyList()
            builder.setItemList(items)
            builder.setCancelText(R.string.f_t)
            builder.build().show(fm, "PoiReviewMenuPanel")
            return
        }
        // The first entry follows getWantTranslate. When it is false, the entry offers translation
        // and calls afterTranslateClick. When it is true, the entry calls afterSeeOriginalClick.
        val translateItem = if (!currentUserCell.getWantTranslate()) {
            MenuItem().apply {
                this.setTextRes(2131852431)
                this.setOnClick { config.afterTranslateClick() }
            }
        } else {
            MenuItem().apply {
                this.setTextRes(R.string.tze)
                this.setOnClick { config.afterSeeOriginalClick() }
            }
        }
        val reportItem = MenuItem().apply {
            this.setTextRes(2131837383)
            this.setOnClick { config.customReportRouter?.invoke(currentUserCell, false) }
        }
        val acceptItem = MenuItem().apply {
            this.setTextRes(2131837383)
            this.setOnClick { config.customReportRouter?.invoke(currentUserCell, false) }
        }
        // The regular predicate is checked first. Otherwise a reportable review also needs
        // ExperimentGate. Both second items call customReportRouter with false, so a null router
        // makes the click do nothing, and afterReportClick is never called on this path. Under the
        // default predicate, a review of type 1 never takes the first branch.
        if (config.showRegularReportPredicate(currentUserCell) && AbTestSettings.reportConfig.isEnabled()) {
            builder.setItems(translateItem, reportItem)
        } else if (ReviewUtils.isReportable(currentUserCell) && AbTestSettings.reportConfig.isEnabled() && ExperimentGate.isEnabled()) {
            builder.setItems(translateItem, acceptItem)
        } else {
            builder.setItems(translateItem)
        }
        builder.setCancelText(R.string.f_t)
        builder.build().show(fm, "PoiReviewMenuPanel")
    }
}
