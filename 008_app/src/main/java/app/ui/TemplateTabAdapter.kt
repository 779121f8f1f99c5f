/*
 * Binds EffectTemplate entries from the base list into template tab cells. Each bind loads the
 * cover image, sets the name and a localized label in the template's text color, attaches a click
 * listener, marks the cell when templateId and variant match selectedTemplate, and logs a show
 * event. selectTemplate notifies the handler, ignoring repeats of the current or last selection.
 * The RecyclerView reference is held only between attach and detach. onCreateViewHolder inflates a
 * cell and, when a setting allows, detaches it from any parent it already has.
 */
package app.ui

import X._05Rw
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Template tab adapter
 */
class TemplateTabAdapter(
    templateSelectHandler: TemplateSelectHandler
) : ItemList2<EffectTemplate, TemplateTabViewHolder>() {
    /**
     * Read by onBindViewHolder to draw the indicator; nothing in this class assigns it, while
     * selectTemplate updates only lastSelectedTemplate.
     */
    var selectedTemplate: EffectTemplate? = null
    var lastSelectedTemplate: EffectTemplate? = null

    val templateSelectListener: TemplateSelectListener = templateSelectHandler
    var recyclerView: RecyclerView? = null
    /**
     * One instance shared by every cell's click listener.
     */
    val thumbnailCache = DraftPanelHost(800)

    /**
     * The count always equals the size of the base class's item list.
     */
    override fun getItemCount(): Int = super.getArchiveNoticeFlags().size


    fun selectTemplate(effectTemplate: EffectTemplate) {
        // Uses EffectTemplate equality, so choosing the same template again returns before the
        // clock and listener run.
        if (selectedTemplate == effectTemplate || lastSelectedTemplate == effectTemplate) {
            return
        }
        // The clock is reset and tagged with the template id and type "Template" before the
        // handler is told.
        val clock = ClockFactory.create()
        clock.reset()
        clock.getInfo().apply {
            setId(effectTemplate.id)
            setType("Template")
        }
        templateSelectListener.onTemplateSelected(effectTemplate)
        lastSelectedTemplate = effectTemplate
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as TemplateTabViewHolder
        val effectTemplate = ListProtector.get(super.getArchiveNoticeFlags(), position) as EffectTemplate
        val draweeView = holder.coverImage
        val coverUrl = effectTemplate.imageUrl
        // With an empty imageUrl no new controller is set, so the view keeps the controller it
        // already had.
        if (coverUrl.isNotEmpty()) {
            val builder = _05Rw.LIZLLL(UriProtector.parse(coverUrl)).apply {
                LJIIL = GestureSink.HIGH
            }
            val request = builder.LIZ()
            val controllerBuilder = DraweeControllerFactory.newBuilder().apply {
                autoPlayAnimations = true
                setImageRequest(request)
            }
            draweeView.setController(controllerBuilder.build())
        }
        (holder.nameView as TextView).text = effectTemplate.name
        holder.labelView.apply {
            val context = context
            // Adds the prefix only when it is absent: "face" becomes "effect_tool_face", while
            // "effect_tool_face" stays as it is.
            val key = effectTemplate.key.let {
                if (it.startsWith("effect_tool_")) it else "effect_tool_$it"
            }
            val label = TriggerLabels.getLabel(context, key, TriggerLabels.labelMap.value)
            // Fallback text comes from the part after the first underscore, or from the whole key
            // if it has none: "ai_face" gives "face".
            text = label ?: effectTemplate.key.substringAfter("_", effectTemplate.key).let {
                TriggerLabels.getDefaultLabel(context, key, it)
            }
            // A null or malformed color string makes parseColor throw, and white is used instead.
            setTextColor(
                try {
                    Color.parseColor(effectTemplate.textColor)
                } catch (_: Exception) {
                    Color.WHITE
                }
            )
        }
        ViewUtils.bindClickListener(
            TemplateClickListener(thumbnailCache, this, holder, effectTemplate), holder.itemView
        )
        // Compares by templateId and variant rather than by object, and the else branch clears the
        // background left on a recycled cell.
        if (effectTemplate.templateId == selectedTemplate?.templateId &&
            effectTemplate.variant == selectedTemplate?.variant
        ) {
            holder.indicatorView.setBackgroundResource(Res.template_select_indicator_background)
        } else {
            holder.indicatorView.setBackgroundResource(0)
        }
        // Fires on every bind, so scrolling back to a cell logs it again.
        AnalyticsHolder4.getTracker()?.track(
            "bottomtab_template_show", mapOf(
                "template_id" to effectTemplate.templateId,
                "category_key" to effectTemplate.categoryKey
            )
        )
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val parent = viewGroup
        val inflater = ViewUtils.getInflater(viewGroup.context)
        val view = ViewUtils.inflate(inflater,Res.template_tab_item,viewGroup,false)
        val draweeView = view.findViewById<ViewGroup>(Res.draw_view)
        view as FrameLayout
        val viewHolder = TemplateTabViewHolder(draweeView, view)

        try {
            // Any failure in finding the fragment is ignored, and the tag is then left unset.
            viewHolder.itemView?.setTag(2131368625, FragmentFinder.find(parent))
        } catch (_: Throwable) {}

        viewHolder.itemView.setTag(2131397078, parent.hashCode())
        try {
            // The view is inflated with attachToRoot false; this branch handles the case where it
            // still has a parent. The setting defaults to true and is also treated as true if
            // reading it throws.
            if (viewHolder.itemView.parent != null) {
                val catchEnabled = try {
                    SettingsManager.getInstance()
                        .getBoolean("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    true
                }
                if (catchEnabled) {
                    Logger5.log(
                        StringBuffer()
                            .append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(TemplateTabViewHolder::class.java.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(i)
                            .toString()
                    )
                    // The view is removed from its old parent so the RecyclerView can attach it.
                    val oldParent = viewHolder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewUtils.detachView(viewHolder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are sent to both reporters, and the holder is still returned.
            CrashReporter3.report(e)
            ErrorReporter.report(e)
        }
        // Records the holder class name once, after the holder is fully set up.
        CrashContext.holderClassName = TemplateTabViewHolder::class.java.name
        return viewHolder
    }

}
