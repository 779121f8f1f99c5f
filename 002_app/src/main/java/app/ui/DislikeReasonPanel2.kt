/*
 * Builds the content of a dislike-reason sheet. The constructor inflates the root layout, attaches
 * each sub-panel to its container, registers callbacks on the shared DislikeReportLogger, and
 * splits DislikeReasonData.allReasons into one pinned reason and the rest. After that,
 * showHashTags or showKeywords add one row for the pinned reason to the filter container and bind
 * the aweme's hashtags to the keyword panel, but only when both exist. State lives in static
 * holders (DislikeReasonData, DislikeReportLogger, DislikeCounter, the companion's dislikeSheet),
 * so building another panel replaces what an earlier one registered there.
 */
package app.ui

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.share.dislike.ChooseItemViewModel
import com.ss.android.ugc.aweme.share.dislike.NewDislikeReason
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import kotlin.jvm.internal.AwS603S0100000_38_I1
import listeners.PairCaptureClickListener
import listeners.SingleCaptureClickListener
import online.lihon.tiktok.R

class DislikeReasonPanel2(
    val activity: ActivityHost,
    val aweme: Aweme,
    val reasonText: String,
    val hashTagText: String
) {
    var themeColor: Int = DarkModeChecker.resolveColor(R.attr.c5, activity)
    /**
     * Scoped to the activity, so other views of the same activity get this instance; init stores
     * hashTagPanel in it.
     */
    val viewModel = ViewModelProviders.of(activity).get(ChooseItemViewModel::class.java)
    val rootView = ViewUtils.inflate(activity, R.layout.bbd, null)
    val reasonListView: ScrollContainer = rootView.findViewById(R.id.g9v)
    val playerManager: PlayerManager2 = PlayerManagerProvider.getInstance()
    val keywordsCallback = AwS603S0100000_38_I1(this, 13)
    val titleText: TuxTextView = rootView.findViewById(R.id.g9q)
    val reasonPanel = DislikeReasonPanel(activity, rootView.findViewById<LinearLayout>(R.id.g9p))
    val hashTagPanel: HashTagPanel = HashTagPanel(activity, rootView.findViewById<LinearLayout>(R.id.g9o))
    val keywordPanel: KeywordPanel
    val blockPanel: BlockPanel
    val filterItemHolder: FilterItemHolder
    val reasons: List<NewDislikeReason>

    init {
        val keywordLayout = rootView.findViewById<LinearLayout>(R.id.g9t)
        keywordPanel = KeywordPanel(activity, keywordLayout)
        blockPanel = BlockPanel(activity, rootView.findViewById<FrameLayout>(R.id.g9r))
        val filterLayout = rootView.findViewById<FrameLayout>(R.id.g9u)
        filterItemHolder = FilterItemHolder(activity, filterLayout)
        // 8 is View.GONE. Both containers start hidden, and the show methods make the filter
        // container visible (0) only when there is something to put in it.
        ViewUtils.setVisibility(8, keywordLayout)
        ViewUtils.setVisibilityNoAnim(8, filterLayout)
        viewModel.reasonPanelRef = hashTagPanel

        // These assignments replace whatever callbacks an earlier panel left on the static logger.
        DislikeReportLogger.primaryCallback = AwS541S0100000_38_I1(this, 370)
        DislikeReportLogger.primaryListener = AwS572S0100000_38_I1(this, 257)
        DislikeReportLogger.secondaryCallback = AwS541S0100000_38_I1(this, 371)
        DislikeReportLogger.secondaryListener = AwS572S0100000_38_I1(this, 258)
        // The reason whose id matches pinnedId goes to pinnedReason and every other reason goes to
        // the filtered list; TextUtils.equals counts two nulls as equal. For example, ids [a, b,
        // c] with pinnedId b give pinnedReason b and the list [a, c]. If several ids match, the
        // last one wins, and if none match, pinnedReason is not cleared here.
        val filteredReasons = ArrayList<NewDislikeReason>()
        for (reason in DislikeReasonData.allReasons) {
            if (TextUtils.equals(reason.id, DislikeReasonData.pinnedId)) {
                DislikeReasonData.pinnedReason = reason
            } else {
                filteredReasons.add(reason)
            }
        }
        DislikeReasonData.filteredReasons = filteredReasons
        // The counter starts again at zero each time a panel is built.
        DislikeCounter.count = AtomicInteger(0)
        // filteredReasons is nullable, so the elvis fallback gives an empty list instead of null.
        val reasonList = DislikeReasonData.filteredReasons ?: ArrayList()
        reasons = reasonList
    }

    /**
     * Delivers keywords the logger already holds, or parks keywordsCallback on the logger so it
     * can be invoked when keywords arrive later.
     */
    fun dispatchKeywords() {
        val filteredKeywords = DislikeReportLogger.keywords
        // The slot is cleared before the callback runs, so the same keywords are delivered only
        // once.
        DislikeReportLogger.keywords = null
        if (filteredKeywords != null) {
            keywordsCallback.invoke(filteredKeywords.list, filteredKeywords.counts)
        } else {
            DislikeReportLogger.pendingKeywordsCallback = keywordsCallback
        }
    }

    fun showHashTags() {
        val tags = DislikeReasonData.hashTagsFor(aweme)
        val selectedReasonText = DislikeReasonData.pinnedReason?.text
        // Nothing is added unless the aweme has hashtags and a pinned reason with non-null text
        // exists.
        if (!tags.isEmpty() && selectedReasonText != null) {
            ViewUtils.setVisibilityNoAnim(0, filterItemHolder.rootView)
            // This method also makes the keyword panel's content visible; showKeywords does not.
            ViewUtils.setVisibility(0, keywordPanel.contentView)
            val holder = filterItemHolder
            val container = holder.rootView
            val itemView = ViewUtils.inflate(container.context, R.layout.bbf, null)
            val reasonView: TuxTextView = itemView.findViewById(R.id.x0d)
            val expandIcon: TuxIconView = itemView.findViewById(R.id.x0c)
            val descriptionView: TuxTextView = itemView.findViewById(R.id.x0b)
            descriptionView.text = Html.fromHtml(itemView.context.getString(2131839369))
            descriptionView.setTuxFont(holder.descriptionFont)
            reasonView.text = selectedReasonText
            reasonView.setTuxFont(holder.reasonFont)
            // The expand icon gets a listener holding the holder and the description view, so a
            // tap can act on that description.
            ViewUtils.bindIconClick(expandIcon, PairCaptureClickListener(holder, descriptionView, 7))
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height set by content.
            ViewUtils.setLayoutParams(itemView, FrameLayout.LayoutParams(-1, -2))
            container.addView(itemView)
            keywordPanel.bind(tags)
        }
    }

    /**
     * Like showHashTags, but the row is checkable, the whole container forwards taps to the check
     * view, and the holder receives itemCallback.
     */
    fun showKeywords() {
        val tags = DislikeReasonData.hashTagsFor(aweme)
        val selectedReasonText = DislikeReasonData.pinnedReason?.text
        if (!tags.isEmpty() && selectedReasonText != null) {
            ViewUtils.setVisibilityNoAnim(0, filterItemHolder.rootView)
            val holder = filterItemHolder
            val itemCallback = AwS572S0100000_38_I1(this, 259)
            val container = holder.rootView
            val itemView = ViewUtils.inflate(container.context, R.layout.bbe, null)
            val reasonView: TuxTextView = itemView.findViewById(R.id.x0d)
            reasonView.text = selectedReasonText
            reasonView.setTuxFont(holder.reasonFont)
            val descriptionView: TuxTextView = itemView.findViewById(R.id.x00)
            descriptionView.text = Html.fromHtml(itemView.context.getString(2131839369))
            descriptionView.setTuxFont(holder.descriptionFont)
            val checkView: CheckableReasonView = itemView.findViewById(R.id.x0a)
            ViewUtils.setCheckedListener(checkView, ReasonCheckedListener(holder, descriptionView))
            val background = holder.rootView
            // The container's own background is replaced, so it also changes for whatever else is
            // drawn in it.
            background.background = background.context.getDrawable(R.drawable.bdl)
            // Tapping anywhere on the container forwards the click to the check view
            ViewUtils.bindContainerClick(background, SingleCaptureClickListener(checkView, 246))
            ViewUtils.setLayoutParams(itemView, FrameLayout.LayoutParams(-1, -2))
            container.addView(itemView)
            // Set after the row is attached; the holder's stored callback is replaced on each
            // call.
            holder.itemCallback = itemCallback
            keywordPanel.bind(tags)
        }
    }

    /**
     * Shows feedback toasts for a result code. It uses the current activity, or AppContextHolder3
     * if there is none, and returns silently when neither is an Activity.
     */
    fun showResult(code: Int) {
        val currentActivity = if (ActivityProvider.currentActivity() != null) {
            ActivityProvider.currentActivity()
        } else {
            AppContextHolder3.get()
        }
        if (currentActivity !is Activity) return

        // Runs for every code once the Activity check passes, before the code-specific toast.
        ToastHelper5(activity).show(0)

        // Codes -2 and 0 share one message, code 2 has another, and every other code gets no
        // second toast.
        if (code == -2 || code == 0) {
            val toast = ToastBuilder3(currentActivity)
            toast.setText(2131839372)
            toast.show()
        } else if (code == 2) {
            val toast = ToastBuilder3(currentActivity)
            toast.setText(2131839371)
            toast.show()
        }
    }

    companion object {
        /**
         * Static, so it is shared by every instance; this class never reads or writes it.
         */
        var dislikeSheet: TuxSheet? = null
    }
}
