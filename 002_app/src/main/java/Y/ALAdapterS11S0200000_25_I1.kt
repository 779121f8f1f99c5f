package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui.IntRef
import app.ui.ListUtils3
import app.ui.PanelHostB
import app.ui.StringBuilderUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import com.ss.android.ugc.aweme.poi.PoiAnchorCardSecondLineCarousel
import com.ss.android.ugc.aweme.poi.detail.dishes.gallery.PoiRecommendDishesGalleryAssem
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell
import kotlin.jvm.internal.AFwS194S0000000_25_I1

// [type] selects which of the merged listeners this instance acts as.
open class ALAdapterS11S0200000_25_I1(
    var target: Any?,
    var payload: Any?,
    val type: Int,
) : AnimatorListenerAdapter() {

    final override fun onAnimationEnd(animator: Animator) {
        when (type) {
            0 -> {
                StringBuilderUtils.log(
                    StringBuilderUtils.obtain().append("stage_reviews_cell: bgcolor highlight disappear end pos: ")
                        .append((target as PoiReviewsListItemCell).getBindingAdapterPosition()).append(" review_id: ")
                        .append((payload as PoiReviewsApi.PoiReviewModel).getReviewId()).append(" viewId: ")
                        .append((target as PoiReviewsListItemCell).itemView.hashCode()).append(' '),
                )
                (target as PoiReviewsListItemCell).getViewModel()
                    .onSeeOriginal(payload as PoiReviewsApi.PoiReviewModel)
            }
            1 -> {
                super.onAnimationEnd(animator)
                val counter = target as IntRef
                counter.element++
                if (counter.element >= (payload as PoiRecommendDishesGalleryAssem).galleryViews().size) {
                    val gallery = payload as PoiRecommendDishesGalleryAssem
                    var highlight = gallery.highlightView
                    if (highlight != null) {
                        ViewVisibility2.hide(highlight)
                    }
                    highlight = gallery.highlightView
                    if (highlight != null) {
                        ViewUtils.setTranslationY(highlight, 0.0f)
                    }
                    highlight = gallery.highlightView
                    if (highlight != null) {
                        ViewUtils.setScaleX(highlight, 1.0f)
                    }
                    for (itemView in gallery.galleryViews()) {
                        if (itemView != null) {
                            ViewUtils.setTranslationY(itemView, 0.0f)
                        }
                    }
                }
            }
            2 -> {
                StringBuilderUtils.log(
                    StringBuilderUtils.obtain().append("stage_reviews_cell: bgcolor highlight disappear end pos: ")
                        .append((target as RefactorTTReviewCell).getBindingAdapterPosition()).append(" review_id: ")
                        .append((payload as PoiReviewsApi.PoiReviewModel).getReviewId()).append(" viewId: ")
                        .append((target as RefactorTTReviewCell).itemView.hashCode()).append(' '),
                )
                (target as RefactorTTReviewCell).callback
                    ?.onSeeOriginal(payload as PoiReviewsApi.PoiReviewModel)
            }
            3 -> {
                val labels = (target as PoiAnchorCardSecondLineCarousel).labels
                val textResult = if (labels == null) {
                    ""
                } else {
                    ListUtils3.joinToString(
                        labels,
                        "",
                        null,
                        null,
                        0,
                        null,
                        AFwS194S0000000_25_I1.`get$arr$`(887),
                        30,
                    )
                }.orEmpty()
                val tags =
                    (((payload as PanelHostB).selectedTags) as ArrayList<String?>)
                if (textResult.length > 0 && !tags.contains(textResult)) {
                    tags.add(textResult)
                }
            }
            else -> super.onAnimationEnd(animator)
        }
    }

}
