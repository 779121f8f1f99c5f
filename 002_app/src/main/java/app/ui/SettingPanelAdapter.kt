package app.ui

import Y.StyleRunnable

import android.view.View
import android.view.ViewGroup

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager

import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS383S0200000_18_I1

import online.lihon.tiktok.R

open class SettingPanelAdapter(
    val panelName: String,
    val dataSource: SimpleLayoutDataSource,
) : DiffListAdapter<SettingOption, SelectionViewHolder>(SettingOptionDiffCallback()) {
    var previousCount = 0
    var previousIndex = 0
    var countListener: SelectionListener3? = null
    var selectedIndex = 1
    var highlightedIndex = -1
    val selectedBackground: LazyValue = LazyFactory2.create(AFwS139S0000000_18_I1.`get$arr$`(233))

    constructor(dataSource: SimpleLayoutDataSource) : this("setting_panel", dataSource)

    fun getSelectedLayoutType(): Int {
        val index = selectedIndex
        if (index >= 0 && index < itemCount) {
            return getItemAt(index).value
        }
        return dataSource.panelLayoutType
    }

    open fun getItemSpacing(): Int {
        val screenWidth = ResourceUtils.getScreenWidth()
        val step = ResourceUtils.dp2px(80.0f).toInt()
        val itemsWidth = ViewHider2.dpToPx(72) * itemCount
        val gapCount = itemCount - 1
        if (screenWidth - ViewHider2.dpToPx(16) * 2 - itemsWidth > 0 && gapCount > 0) {
            return (screenWidth - ViewHider2.dpToPx(16) * 2 - itemsWidth) / gapCount
        }
        return (if ((screenWidth - ResourceUtils.dp2px(16.0f).toInt()) % step != 0) ResourceUtils.dp2px(8.0f) else ResourceUtils.dp2px(4.0f)).toInt()
    }

    open fun createHolder(group: ViewGroup): SelectionViewHolder {
        val view = if (panelName == "setting_panel") {
            ViewUtils.inflate(ViewUtils.getLayoutInflater(group.context), R.layout.hip, group, false)
        } else {
            ViewUtils.inflate(ViewUtils.getLayoutInflater(group.context), R.layout.hiq, group, false)
        }
        return SelectionViewHolder(view)
    }

    fun updateSelectedIndex(index: Int) {
        runCatching {
            if (selectedIndex != index) {
                val count = itemCount
                val current = selectedIndex
                if (current >= 0 && current < count) {
                    previousIndex = current
                    val option = getItemAt(current)
                    previousCount = dataSource.getSlotCount(option.value) - 1
                }
            }
        }
        selectedIndex = index
    }

    fun shouldShowCount(index: Int): Boolean {
        val hasCount = if (index >= 0 && index < itemCount) {
            val option = getItemAt(index)
            !GuestCountHelper.getCountLabel(option.value).isEmpty()
        } else {
            false
        }
        return selectedIndex == index && hasCount
    }

    fun selectByValue(value: Int) {
        val newIndex = listDiffer.currentList.indexOfFirst { it.value == value }
        val oldIndex = selectedIndex
        if (newIndex != oldIndex) {
            updateSelectedIndex(newIndex)
            if (oldIndex >= 0 && oldIndex < itemCount) {
                notifyItemChanged(oldIndex)
            }
            if (newIndex >= 0) {
                notifyItemChanged(newIndex)
            }
        }
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val option = getItemAt(position)
        holder.title.setText(option.label)
        holder.icon.setImageResource(option.iconRes)
        if (SettingPanelExperiment.isEnabled()) {
            ViewHelper.setSize(ViewHider2.dpToPx(64), ViewHider2.dpToPx(102), holder.icon)
        }
        if (option.enabled) {
            holder.title.setTextColor(FallbackColorResolver.resolveColor(R.attr.f4u, holder.itemView.context) ?: 0)
            ViewUtils.setAlpha(holder.icon, 1.0f)
        } else {
            holder.title.setTextColor(FallbackColorResolver.resolveColor(R.attr.f52, holder.itemView.context) ?: 0)
            ViewUtils.setAlpha(holder.icon, 0.34f)
        }
        if (SettingPanelExperiment.isEnabled() && shouldShowCount(position)) {
            val current = getItemAt(position)
            ViewUtils.setVisibility(holder.title, 8)
            val count = dataSource.getSlotCount(current.value) - 1
            val countBadge = holder.countBadge
            if (countBadge != null) {
                ViewUtils.applyVisibility(0, countBadge)
            }
            val countText = holder.countText
            if (countText != null) {
                countText.setText(count.toString())
            }
            if (previousIndex != position) {
                val listener = countListener
                if (listener != null) {
                    listener.onCountChanged(previousCount, count)
                }
            }
        } else {
            ViewUtils.setVisibility(holder.title, 0)
            val countBadge = holder.countBadge
            if (countBadge != null) {
                ViewUtils.applyVisibility(8, countBadge)
            }
        }
        if (highlightedIndex == position) {
            val indicator = holder.indicator
            if (indicator != null) {
                ViewUtils.applyVisibility(0, indicator)
            }
            holder.icon.setBackgroundResource((selectedBackground.value as Number).toInt())
            HandlerHook.viewPost(holder.title, StyleRunnable(holder, R.style.a9o, 2))
        } else if (selectedIndex == position) {
            val indicator = holder.indicator
            if (indicator != null) {
                ViewUtils.applyVisibility(4, indicator)
            }
            holder.icon.setBackgroundResource((selectedBackground.value as Number).toInt())
            HandlerHook.viewPost(holder.title, StyleRunnable(holder, R.style.a9o, 2))
        } else {
            val indicator = holder.indicator
            if (indicator != null) {
                ViewUtils.applyVisibility(4, indicator)
            }
            if (SettingPanelExperiment.isEnabled()) {
                holder.icon.setBackgroundResource(R.drawable.fae)
            } else {
                holder.icon.setBackgroundResource(0)
            }
            HandlerHook.viewPost(holder.title, StyleRunnable(holder, R.style.a9n, 2))
        }
        ViewHelper.setDebouncedClickListener(500L, holder.itemView, AwS383S0200000_18_I1(this, holder, 110))
        val countBadge = holder.countBadge
        if (countBadge != null) {
            ViewHelper.setDebouncedClickListener(500L, countBadge, AwS383S0200000_18_I1(this, holder, 111))
        }
        val layoutParams = holder.title.layoutParams
        layoutParams.height = -2
        ViewUtils.setLayoutParams(holder.title, layoutParams)
        holder.title.requestLayout()
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): SelectionViewHolder {
        val holder = createHolder(group)
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, FragmentFinder.findFragment(group))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, group.hashCode())
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    Logger5.logError(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SelectionViewHolder::class.java.name).append(" parent ").append(group.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils.removeViewFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter3.report(e)
            ErrorReporter.report(e)
        }
        CrashContext.viewHolderName = SelectionViewHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        for (payload in payloads) {
            if (payload == 1) {
                val indicator = holder.indicator
                if (indicator != null) {
                    ViewUtils.applyVisibility(4, indicator)
                }
                continue
            }
            onBindViewHolder(holder, position)
        }
    }
}
