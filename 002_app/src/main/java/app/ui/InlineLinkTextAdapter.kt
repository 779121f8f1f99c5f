package app.ui

import android.text.Spannable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.TextWithInlineLink
import kotlin.jvm.internal.AFwS246S0000000_30_I1
import kotlin.jvm.internal.AwS426S0200000_30_I1
import online.lihon.tiktok.R

class InlineLinkTextAdapter(
    val textItems: List<TextWithInlineLink>
) : RecyclerAdapter() {

    override fun getItemCount(): Int = textItems.size

    // The last item uses its own layout.
    override fun getItemViewType(position: Int): Int {
        return if (position == textItems.size - 1) 1 else 0
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as InlineLinkTextHolder
        val textObj = ListProtector.get(textItems, position)
        val context = holder.itemView.getContext()
        val linkTextClick = AFwS246S0000000_30_I1.`get$arr$`(45)

        val spanBuilder = ClickableSpanBuilder()
        spanBuilder.setStyle(1)
        spanBuilder.underlined = false
        spanBuilder.setColorRes(43)

        val linkSpans = ArrayList<Spannable>()

        val links = textObj.links
        if (links != null) {
            for (link in links) {
                spanBuilder.text = link.text
                spanBuilder.onClick = AwS426S0200000_30_I1(linkTextClick, link, 104)
                val builtSpan = spanBuilder.build(context)
                linkSpans.add(builtSpan)
            }
        }

        val mainText = textObj.text ?: ""
        val spans = linkSpans.toTypedArray()
        val finalText = TucSpannedFactory.build(mainText, *spans)

        holder.textView.setText(finalText)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = if (viewType == 1) R.layout.bgb else R.layout.bga
        val view = ViewUtils.inflate(ViewUtils.layoutInflater(parent.getContext()), layoutId, parent, false)
        val holder = InlineLinkTextHolder(view)

        try {
            holder.itemView?.setTag(R.id.ex3, FragmentFinder.find(parent))
        } catch (e: Throwable) {}

        holder.itemView.setTag(R.id.zp5, Integer.valueOf(parent.hashCode()))

        try {
            // A freshly inflated item view should not have a parent yet; detach it if it does.
            if (holder.itemView.getParent() != null) {
                val shouldHook = try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) { true }

                if (shouldHook) {
                    Logger5.logWarning(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(InlineLinkTextHolder::class.java.getName())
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
            CrashReporter3.report(e)
            ErrorReporter.report(e)
        }

        CrashContext.current = InlineLinkTextHolder::class.java.getName()
        return holder
    }
}
