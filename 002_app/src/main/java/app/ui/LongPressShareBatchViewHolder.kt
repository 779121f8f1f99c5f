/*
 * Shows one long-press share row for a batch of contacts. bind picks an avatar layout from the
 * batch size, sets the name and wires a click. The click selects the whole batch in the view model
 * and may open a multi-select chat. bind also logs a contact-show event. When the row attaches to
 * the window, the attach callback reports rank and relation fields through the optional action
 * handler. Those fields come from the data stored by the last bind. Before any bind, rankIndex is
 * -1 and contactData is null.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel

class LongPressShareBatchViewHolder(view: View, model: SharePanelViewModel, private val actionHandler: ShareActionHandler?) :
    RecyclerView.ViewHolder(view), WindowAttachCallback {
    /**
     * The lazy lookups are unsynchronized, so they rely on being touched only from the UI thread.
     * Each view is found once, on first use.
     */
    private val singleAvatar by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<AvatarImageView>(R.id.share_avatar_single) }
    private val nameView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<TextView>(R.id.share_username) }
    private val firstAvatar by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<AvatarImageView>(R.id.share_avatar_first) }
    private val secondAvatar by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<AvatarImageView>(R.id.share_avatar_second) }
    private val multiContainer by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<View>(R.id.share_avatar_multi_container) }
    private val batchContainer by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<View>(R.id.share_item_batch_container) }
    /**
     * Kept from bind for onAttachedToWindow. The click lambda uses the bind parameter instead.
     */
    private var contactData: ShareContactsParams? = null
    /**
     * Replaced on each bind, so the click listener always talks to the latest model.
     */
    private var viewModel: SharePanelViewModel = model
    private var rankIndex: Int = -1
    fun bind(contactData: ShareContactsParams, model: SharePanelViewModel, position: Int) {
        rankIndex = position
        this.contactData = contactData
        viewModel = model
        // An empty batch hides the whole container and leaves the inner avatar views untouched.
        if (contactData.batchContacts.isEmpty()) {
            ViewUtils.setVisibilityOf(View.GONE, batchContainer)
        } else if (contactData.batchContacts.size == 1) {
            ImageLoadHelper.loadImage(
                singleAvatar,
                ListProtector.get(contactData.batchContacts, 0).displayAvatar,
                "LongPressShareBatchViewHolder",
                null, null, 0, 0, true, null, false
            )
            ViewUtils.setVisibility(singleAvatar, View.VISIBLE)
            ViewUtils.setVisibilityOf(View.VISIBLE, batchContainer)
            ViewUtils.setVisibility(firstAvatar, View.GONE)
            ViewUtils.setVisibility(secondAvatar, View.GONE)
            ViewUtils.setVisibilityOf(View.GONE, multiContainer)

        } else {
            // Two or more contacts show only the first two avatars. For example, a batch of five
            // loads contacts 0 and 1 and ignores the rest.
            ImageLoadHelper.loadImage(
                firstAvatar,
                ListProtector.get(contactData.batchContacts, 0).displayAvatar,
                "LongPressShareBatchViewHolder:0",
                null, null, 0, 0, true, null, false
            )

            ImageLoadHelper.loadImage(
                secondAvatar,
                ListProtector.get(contactData.batchContacts, 1).displayAvatar,
                "LongPressShareBatchViewHolder:1",
                null, null, 0, 0, true, null, false
            )

            ViewUtils.setVisibility(singleAvatar, View.GONE)
            ViewUtils.setVisibilityOf(View.VISIBLE, batchContainer)
            ViewUtils.setVisibility(firstAvatar, View.VISIBLE)
            ViewUtils.setVisibility(secondAvatar, View.VISIBLE)
            ViewUtils.setVisibilityOf(View.VISIBLE, multiContainer)

        }
        nameView.text = contactData.displayName
        ViewUtils.bindClickListener(View.OnClickListener {

            // A non-Activity context ends the click before anything happens, including the batch
            // selection.
            val activity = itemView.context as? Activity ?: return@OnClickListener
            // Selection is recorded before any chat opens. When the panel-query setting is on, the
            // click only selects.
            viewModel.selectBatchContacts(contactData.batchContacts)

            if (!ShareSettingConfig.isPanelQuery()) {
                val params = ChatGroupSessionParams()
                params.data = contactData.batchContacts
                params.detailType = "multiple_select"
                AccountProxyService.messageService().openChat(activity, params)
            }

        }, itemView)
        // rank_num is this row's index in the model's items, or -1 when absent. It is written into
        // the share package extras on every bind.
        viewModel.sharePackage?.extras?.putInt("rank_num", viewModel.getItems().indexOf(this.contactData))
        ShareEventTracker.trackContactShow(
            shareContactsParams = contactData,
            viewPos = bindingAdapterPosition,
            rankType = "column",
            sharePackage = viewModel.sharePackage,
            enableTopOne = true,
            curUserId = AccountServiceHolder.getService()?.getCurUserId() ?: "",
            analyticsParams = AnalyticsParams.obtain(),
            shareTabType = null
        )
    }

    override fun onAttachedToWindow() {
        val params = HashMap<String, String>()
        // Any other group type, or no data at all, reports "latest".
        params["to_user_id"] =
            if (contactData?.batchGroupType == "top_supporters") "top_supporters" else "latest"
        params["rank_index"] = rankIndex.toString()
        params["icon_type"] = "search_icon"
        // Both relation fields are filled only when the stored data is an IMUser. Otherwise they
        // are empty strings.
        params["share_relation_type"] =
            contactData.let { if (it is IMUser) ShareEventTracker.relationType(it, "") else "" }
        params["panel_source"] = "long_press"
        params["share_follow_status"] = contactData.let { if (it is IMUser) it.followStatus else "" }.toString()
        actionHandler?.onBindReport(params)
    }

    override fun onDetachedFromWindow() {
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
