/*
 * Binds each KrConsentCheckbox to a row with its content text, a checkbox and an optional detail
 * link. The checked state of every row lives in checkedStates, indexed by adapter position, so a
 * recycled row shows the stored state and not whatever its view last held. Checkbox clicks go to a
 * KrCheckedLambda built from this adapter and the row's position. allChecked and
 * allRequiredChecked read the same array, so callers can tell whether every box, or only every
 * non-optional one, is ticked. onCreateViewHolder inflates a single layout and tags the view with
 * a fragment lookup and the parent's hash code. It also detaches the view if it already has a
 * parent.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.compliance.api.services.consent.model.KrConsentCheckbox
import kotlin.jvm.internal.AwS156S1100000_30_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1
import online.lihon.tiktok.R

class KrConsentCheckboxAdapter(
    val title: String,
    val checkboxes: List<KrConsentCheckbox>,
    onCheckedChange: AwS595S0100000_30_I1
) : RecyclerAdapter() {
    val onCheckedChange: (Boolean, Boolean) -> Unit = onCheckedChange
    /**
     * The size is fixed from checkboxes.size when the adapter is built, and every entry starts
     * false. If the list grew later, checkedStates[position] in onBindViewHolder would go out of
     * range.
     */
    val checkedStates = BooleanArray(checkboxes.size)

    /**
     * An empty list gives true, since all over no elements is true.
     */
    val allChecked: Boolean
        get() = checkedStates.all { it }

    /**
     * Optional items pass whatever their state. For example, states [true, false] give true when
     * the second item is optional and false when it is required.
     */
    val allRequiredChecked: Boolean
        get() = checkboxes.withIndex().all { (i, item) ->
            item.optional || checkedStates[i]
        }

    override fun getItemCount(): Int = checkboxes.size

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as KrConsentCheckboxHolder
        val checkbox = ListProtector.get(checkboxes, position)
        holder.textView.setText(checkbox.content ?: "")

        // The listener is detached while the stored state is applied.
        ViewUtils.setClickListener(holder.checkBox, null)
        holder.checkBox.setChecked(checkedStates[position])
        // A new click object is made on each bind, so it carries the position this view holder now
        // shows.
        ViewUtils.setClickListener(holder.checkBox, KrCheckedLambda(this, position))
        val detailUrl = checkbox.detailUrl
        val detailText = checkbox.detail

        // The detail link is shown only when both the URL and the text are non-empty. Visibility 0
        // is View.VISIBLE and 8 is View.GONE.
        if (!detailUrl.isNullOrEmpty() && !detailText.isNullOrEmpty()) {
            ViewUtils.setVisibility(holder.detailView, 0)
            holder.detailView.setMovementMethod(LinkMovementHelper.instance)

            val spanBuilder = ClickableSpanBuilder()
            spanBuilder.text = detailText
            spanBuilder.underlined = true
            spanBuilder.setColorRes(51)
            spanBuilder.setStyle(2)
            // The click object is built from this adapter and the item's own detailUrl, so each
            // row opens its own URL.
            spanBuilder.onClick = AwS156S1100000_30_I1(this, detailUrl, 12)
            val spannable = spanBuilder.build(holder.detailView.getContext())

            holder.detailView.setText(spannable)
        } else {
            // The movement method and text are cleared so a recycled row keeps no link from the
            // item it showed before.
            ViewUtils.setVisibility(holder.detailView, 8)
            holder.detailView.setMovementMethod(null)
            holder.detailView.setText("")
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(ViewUtils.layoutInflater(parent.getContext()), R.layout.d4c, parent, false)
        val holder = KrConsentCheckboxHolder(view)

        // A failed fragment lookup is swallowed, and the view is then left without that tag.
        try {
            holder.itemView?.setTag(R.id.ex3, FragmentFinder.find(parent))
        } catch (e: Throwable) {}

        holder.itemView.setTag(R.id.zp5, Integer.valueOf(parent.hashCode()))

        try {
            // A freshly inflated item view should not have a parent yet; detach it if it does.
            if (holder.itemView.getParent() != null) {
                // If reading the setting throws, the detach hook stays on, matching the setting's
                // default of true.
                val shouldHook = try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) { true }

                if (shouldHook) {
                    Logger5.logWarning(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(KrConsentCheckboxHolder::class.java.getName())
                            .append(" parent ").append(parent.javaClass.getName())
                            .append(" viewType ").append(viewType).toString()
                    )
                    val p = holder.itemView.getParent() as ViewGroup?
                    if (p != null) {
                        ViewUtils.removeFromParent(holder.itemView, p)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during the parent check goes to both reporters instead of failing view
            // holder creation.
            CrashReporter3.report(e)
            ErrorReporter.report(e)
        }

        // Records the holder class name after every creation, whichever branch ran above.
        CrashContext.current = KrConsentCheckboxHolder::class.java.getName()
        return holder
    }
}
