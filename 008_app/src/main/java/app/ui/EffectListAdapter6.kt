/*
 * Binds effect rows in a RecyclerView list and creates their holders through one static factory.
 * During binding, the row at selectedPosition gets a stroked pill background and every other row
 * gets a plain one. Each row's title comes from its effect's fusion tracking type.
 * onCreateViewHolder builds the holder via createHolder and tags its item view. If a remote
 * setting allows it, a view that already has a parent is logged and detached before the holder is
 * returned. Setting selectedPosition does not rebind any rows by itself.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectListAdapter6 : SecondObjectListAdapterBase() {

    /**
     * Defaults to NO_POSITION (-1), which no bound index equals, so no row starts highlighted.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(k: SecondObjectViewHolder, i: Int) {
        // The base binding runs first. The rest applies only to ControllerHolder4 holders; any
        // other holder keeps what super bound.
        super.onBindViewHolder(k, i)
        (k as? ControllerHolder4)?.let { k ->

            val context = k.holder.root.context
            // Both drawables are rebuilt on every bind. The selected one adds a stroke of four
            // density-scaled pixels, e.g. a density of 2.75 gives (11.0f).toInt() = 11 px.
            val selectedLayerDrawable = GradientDrawableBuilder().run {
                strokeColorAttr = R.color.main_color
                strokeWidth = (ScreenUtils.getDensity() * 4f).toInt()
                cornerRadius = 999.dp()
                fillColor = R.color.c_s_theme_bg
                build(context)
            }
            val unselectedLayerDrawable = GradientDrawableBuilder().run {
                cornerRadius = 999.dp()
                fillColor = R.color.c_s_theme_bg
                build(context)
            }

            k.holder.card.background = if (i == selectedPosition) {
                selectedLayerDrawable
            } else { unselectedLayerDrawable }

            // The title is an empty string when i is out of range or the entry is null. The two
            // fusion tracking types map to localized labels, and any other type shows the effect's
            // own name.
            k.holder.title.text = (CollectionUtils.getOrNull(i, dataList) as Effect?)?.let { effect ->
                when (EffectExtras.getTrackingType(effect)) {
                    FusionTrackingType.REAL_TIME_TRACKING_TYPE_FUSION.typeName -> { context.getString(R.string.ame_fusion_effect_realtime_tracking) }
                    FusionTrackingType.NON_REAL_TIME_TRACKING_TYPE_FUSION.typeName -> { context.getString(R.string.ame_fusion_effect_non_realtime_tracking) }
                    else -> { effect.name }
                }
            } ?: ""
        }
    }

    companion object {
        /**
         * Exposed as a static method named createHolder so Java callers can build holders without
         * an adapter instance.
         */
        @JvmStatic
        @JvmName("createHolder")
        fun createHolder(group: ViewGroup): SecondObjectViewHolder =
            ItemViewBinding.inflate(ViewUtils.getInflater(group.context), group).let { binding ->
                ControllerHolder4(binding)
            }
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val createHolder = createHolder(group)
        try {
            // A failure while looking up or tagging the fragment is swallowed, so holder creation
            // still goes on.
            createHolder.itemView?.setTag(2131368625, FragmentFinder.find(group))
        } catch (th: Throwable) {
        }
        // Records the hash code of the parent group that created this view.
        createHolder.itemView.setTag(com.bykv.vk.openvk.live.player.R.id.group_hashcode, group.hashCode())
        try {
            // An item view that still has a parent is detached before being handed out
            if (createHolder.itemView.parent != null) {
                // Stays true when the settings read throws, so the detach check defaults to on.
                var enable = true
                try {
                    enable = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (enable) {
                    // The logged message names the holder class, the parent group class and the
                    // view type, e.g. "..., holder X parent Y viewType 0".
                    var exp = StringBuffer("onCreateViewHolder getParent() != null crash hook")
                        .append(", holder ").append(createHolder.javaClass.name)
                        .append(" parent ").append(group.javaClass.name).append(" ")
                        .append("viewType ").append(i).toString()

                    LameJniB621.log(exp)
                    (createHolder.itemView.parent as ViewGroup?)?.let {
                        ViewUtils.removeFromParent(createHolder.itemView, it)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the parent check goes to both reporters, and the holder is still
            // returned.
            DefaultCbcLogger.report(e)
            ErrorReporter.report(e)
        }
        // Stores the class name of the most recently created holder in the crash context.
        CrashContext.viewHolderClassName = createHolder.javaClass.name
        return createHolder
    }

}
