/*
 * Works like the single-list consent adapter, on its own layout and holder types. Each row pairs a
 * KrConsentCheckbox's content with a checkbox whose state is kept in checkedStates by position,
 * and it gets an underlined detail link when the item has both a URL and detail text. Clicks are
 * routed to a KrListCheckedLambda made with this adapter and the position. The allChecked and
 * allRequiredChecked getters let the owner test the whole set or just the required items. Creating
 * a view holder inflates the bdz layout and tags the item view with the owning fragment and the
 * parent's hash code. It then removes the view from any parent it already has.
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

class KrConsentCheckboxListAdapter(
    val title: String,
    val checkboxes: List<KrConsentCheckbox>,
    onCheckedChange: AwS595S0100000_30_I1
) : RecyclerAdapter() {

    val onCheckedChange: (Boolean, Boolean) -> Unit = onCheckedChange
    /**
     * One entry per checkbox, all false at the start. The array does not follow later changes to
     * the list's size, so positions past the original size would overflow it.
     */
    val checkedStates = BooleanArray(checkboxes.size)

    /**
     * True when there are no checkboxes at all.
     */
    val allChecked: Boolean
        get() = checkedStates.all { it }

    /**
     * An item counts as satisfied when it is optional or ticked. For example, three items
     * [required ticked, optional unticked, required unticked] give false, because of the third
     * item.
     */
    val allRequiredChecked: Boolean
        get() = checkboxes.withIndex().all { (i, item) ->
            item.optional || checkedStates[i]
        }

    override fun getItemCount(): Int = checkboxes.size

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as KrConsentCheckboxListHolder
        val checkbox = ListProtector.get(checkboxes, position)
        holder.textView.setText(checkbox.content ?: "")

        // The listener is detached while the stored state is applied.
        ViewUtils.setClickListener(holder.checkBox, null)
        holder.checkBox.setChecked(checkedStates[position])
        // The listener is rebuilt with the current position on each bind, so a recycled holder
        // never reports its old position.
        ViewUtils.setClickListener(holder.checkBox, KrListCheckedLambda(this, position))

        val detailUrl = checkbox.detailUrl
        val detailText = checkbox.detail

        // A null or empty URL, or null or empty detail text, takes the else branch and hides the
        // link with View.GONE (8).
        if (!detailUrl.isNullOrEmpty() && !detailText.isNullOrEmpty()) {
            ViewUtils.setVisibility(holder.detailView, 0)
            holder.detailView.setMovementMethod(LinkMovementHelper.instance)

            val spanBuilder = ClickableSpanBuilder()
            spanBuilder.text = detailText
            spanBuilder.underlined = true
            spanBuilder.setColorRes(52)
            spanBuilder.setStyle(0)
            // The click object is given this adapter and this row's detailUrl.
            spanBuilder.onClick = AwS156S1100000_30_I1(this, detailUrl, 11)
            val spannedText = spanBuilder.build(holder.detailView.getContext())

            holder.detailView.setText(spannedText)
        } else {
            // Hiding the view alone would leave the previous item's spans and link handling in a
            // recycled row, so both are reset as well.
            ViewUtils.setVisibility(holder.detailView, 8)
            holder.detailView.setMovementMethod(null)
            holder.detailView.setText("")
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = ViewUtils.layoutInflater(parent.getContext())
        val view = ViewUtils.inflate(layoutInflater, R.layout.bdz, parent, false)
        val holder = KrConsentCheckboxListHolder(view)

        try {
            // Errors while finding the fragment are ignored, and the tag is then not set.
            holder.itemView?.setTag(R.id.ex3, FragmentFinder.find(parent))
        } catch (e: Throwable) {}

        holder.itemView.setTag(R.id.zp5, Integer.valueOf(parent.hashCode()))

        try {
            // A freshly inflated item view should not have a parent yet; detach it if it does.
            if (holder.itemView.getParent() != null) {
                // A failure to read the setting counts as enabled, the same as the setting's
                // default.
                val shouldHook = try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) { true }

                if (shouldHook) {
                    Logger5.logWarning(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(KrConsentCheckboxListHolder::class.java.getName())
                            .append(" parent ").append(parent.javaClass.getName())
                            .append(" viewType ").append(viewType).toString()
                    )
                    val p = holder.itemView.getParent() as ViewGroup?
                    if (p != null) {
                        // Only a parent that casts to ViewGroup can be detached. A null parent
                        // means there is nothing to do.
                        ViewUtils.removeFromParent(holder.itemView, p)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by the check, logging or detach are reported twice and not
            // rethrown.
            CrashReporter3.report(e)
            ErrorReporter.report(e)
        }

        // Set on every successful creation, after the tags and the parent check.
        CrashContext.current = KrConsentCheckboxListHolder::class.java.getName()
        return holder
    }
}
