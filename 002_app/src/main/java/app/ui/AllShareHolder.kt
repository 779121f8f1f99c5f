/*
 * Binds one list row offering background templates in a horizontal strip, with a title, a show-all
 * link and an unavailable message. The first bind builds an EffectListHolder, the strip's adapter
 * and its spacing. Every bind then switches the views by the panel's availability and, when
 * available, asks the panel to load templates. Lists passed to setTemplates are submitted while
 * keeping the panel's selected id, and each one triggers a one-time exposure attempt. The
 * templates field links these steps: it decides whether placeholders are shown and gates exposure.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.decoration.AllShareBgDialog
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardEditorSetting
import online.lihon.tiktok.R

class AllShareHolder(
    view: View
) : BaseViewHolder8<AllShareModel>(view) {
    /**
     * Created once on the first bind and kept for later binds, so the callbacks built with this
     * holder stay attached to it.
     */
    private var templatePanel: EffectListHolder? = null
    /**
     * Closed with argument 1 whenever a bind finds the panel unavailable.
     */
    var shareBgDialog: AllShareBgDialog? = null

    private val titleView = view.findViewById<TextView>(R.id.tv_title)
    private val showAllView = view.findViewById<TextView>(R.id.tv_show_all)
    private val templateRecycler = view.findViewById<RecyclerView>(R.id.uz2)
    private val unavailableView = view.findViewById<View>(R.id.tv_unavailable)


    private fun updateVisibility(isAvailable: Boolean) {
        if (!isAvailable) {
            shareBgDialog?.close(1)
            showAllView?.ViewUtils4(false)
            templateRecycler?.ViewUtils4(false)
            unavailableView?.ViewUtils4(true)
        } else {
            showAllView?.ViewUtils4(true)
            templateRecycler?.ViewUtils4(true)
            unavailableView?.ViewUtils4(false)

            // With no templates yet, the strip is filled with four placeholder items before
            // loadTemplates is called.
            if (templates.isNullOrEmpty()) {
                val adapter = adapter.value as MultiTypeAdapter
                adapter.setItems(TemplateConverter.toItems(List(4) { PlaceholderTemplateItem() }))
            }
            templatePanel?.loadTemplates(TemplateSelectCallback(this))
        }
    }

    /**
     * Set once and never reset, so exposure is reported at most once per holder instance.
     */
    private var isExposed: Boolean = false

    fun exposeTemplates(isInRefresh: Boolean) {
        if (isExposed) {
            return
        }
        val templates = this.templates ?: return
        // During a refresh the on-screen check is skipped; otherwise some part of the row must be
        // visible, measured into the reused visibleRect.
        if (isInRefresh || itemView.getGlobalVisibleRect(visibleRect)) {
            // Only the first templateQuickSelectMaxCount templates are reported; take returns the
            // whole list when it is shorter.
            val itemCount = MultiGuestNoticeboardEditorSetting.templateQuickSelectMaxCount
            templatePanel?.reportShow(templates.take(itemCount), isExposed)
            if (!isExposed) {
                isExposed = true
            }
        }
    }

    private var isDataRequested = false

    override fun bind(position: Int, item: AllShareModel) {
        bindData(item)
    }

    private val visibleRect = Rect()

    private fun bindData(model: AllShareModel) {
        if (templatePanel == null) {
            templatePanel = EffectListHolder(model.scene, TemplateApplyCallback(this), TemplateRemoveAction(this))
            templateRecycler?.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            templateRecycler?.overScrollMode = View.OVER_SCROLL_NEVER
            templateRecycler?.adapter = adapter.value as RecyclerAdapter

            templateRecycler?.apply {
                val screenWidth = ResourceUtils.getScreenWidth()
                val itemWidth = ResourceUtils.dp2px(70f).toInt()
                val contentWidth = screenWidth - ResourceUtils.dp2px(20f).toInt()
                // Example at 3 px per dp on a 1080 px screen: item 210, content 1080 - 60 = 1020,
                // 1020 % 210 = 180, so gaps are 6 dp; an exact multiple gets 4 dp.
                val spaceWidth = if (contentWidth % itemWidth != 0) {
                    ResourceUtils.dp2px(6f).toInt()
                } else {
                    ResourceUtils.dp2px(4f).toInt()
                }

                val paddingSpace = ResourceUtils.dp2px(10f).toInt()
                // Keeps the spacing from being added a second time if a decoration already exists.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpaceItemDecoration3(spaceWidth, paddingSpace, paddingSpace))
                }
            }

        }
        updateVisibility(templatePanel?.isAvailable().orFalse())

        titleView?.text = ResourceUtils.getString(2131856322)
        showAllView?.let {
            // The listener is set again on every bind and goes through onThrottleClick with 500L.
            onThrottleClick(500L, it) {
                openAiThemePanel()
            }
        }
    }

    var templates: List<EffectItem4>? = null

    fun setTemplates(list: List<EffectItem4>?, isCache: Boolean) {
        // Null or empty input is ignored, leaving the previous templates and items in place.
        if (list.isNullOrEmpty()) {
            return
        }
        templates = list
        // Read before submitting, so the new items keep the panel's current selection.
        val selectedId = templatePanel?.selectedTemplateId()
        DialogChannelHelper.submitList(
            templateRecycler,
            TemplateConverter.toItems(list),
            { selectedId },
            isCache,
        )
        // Runs after templates is assigned because exposeTemplates returns early while it is null.
        exposeTemplates(isInRefresh = false)
    }

    /**
     * Built on first use in bindData or updateVisibility; each item class maps to its own
     * delegate.
     */
    private val adapter = lazy {
        MultiTypeAdapter().apply {
            register(TemplateItem3::class, TemplateDelegate3(), true, true)
            register(String::class.java, TipDelegate2())
            register(TemplateItem::class, SingleTextDelegate())
            register(MultiSkinTemplateItem::class, MultiSkinTemplateDelegate())
            register(PlaceholderTemplateItem::class, TemplatePlaceHolderDelegate())
        }
    }
}
