/*
 * Shows tool items in a RecyclerView by mapping each item class to one view type and one holder
 * class. getItemViewType returns 0 for headers, 1 for play entries and 2 for game play content.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back to
 * that class, so these two mappings must stay in step. The items list is set from outside and read
 * by position on each call. The data channel and source string are passed to the holders that take
 * them.
 */
package app.ui

import app.listeners.ActionClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS552S0100000_18_I1
import online.lihon.tiktok.R

class MultiGuestToolAdapter(val dataChannel: DataChannel, val source: String) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not by itself notify the adapter of the change.
     */
    var items: List<GamePlayItem> = emptyList()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = ViewUtils.createInflater(group.context)
        // Detaching a still-attached view is on by default, and only the settings lookup below can
        // turn it off.
        var catchCrash = true
        // The view type comes from getItemViewType. Any value other than 0, 1 or 2 throws.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            0 -> {
                HeaderViewHolder(ViewUtils.inflate(inflater, R.layout.dv5, group, false))
            }
            1 -> {
                PlayEntryViewHolder(ViewUtils.inflate(inflater, R.layout.dv6, group, false), dataChannel)
            }
            2 -> {
                CountDownPresenter(ViewUtils.inflate(inflater, R.layout.dv4, group, false), dataChannel, source)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
        // Tagging with the parent is best effort: any throwable here is swallowed so that holder
        // creation continues.
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, ViewHolderTags.parentTag(group))
            }
        } catch (e: Throwable) {
        }
        // Stores the parent's hash code under a second tag, which records which parent created the
        // holder.
        holder.itemView.setTag(R.id.zp5, group.hashCode())
        try {
            // An item view that is still attached to a parent is detached, unless the setting turns this off
            if (holder.itemView.parent != null) {
                // If reading the setting fails, the default of true is kept.
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    // Logs the holder class, the parent class and the view type before the view is
                    // removed, so each occurrence can be traced.
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name).append(" parent ").append(group.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils.removeViewFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions in the detach path are reported and logged rather than thrown, so a
            // holder is still returned.
            ExceptionReporter.report(e)
            ErrorLogger.log(e)
        }
        // Keeps the most recent holder class name in a shared static field, which each creation
        // overwrites.
        ViewHolderTracker.lastHolderName = holder.javaClass.name
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        // Each branch casts the holder to the class created for the same item kind. If the view
        // type mapping and these casts drift apart, a ClassCastException follows.
        if (item is HeaderItem6) {
            (viewHolder as HeaderViewHolder).titleView.setText(item.title)
            return
        }
        if (item is PlayEntryItem) {
            val presenter = viewHolder as PlayEntryViewHolder
            val type: PlayEntryType = item.type
            // Only noticeboard and wallpaper entries are handled. Any other entry type throws.
            when (type) {
                PlayEntryType.NOTICEBOARD -> {
                    presenter.iconView.setIconRes(R.raw.icon_billboard_ltr)
                    // The noticeboard title depends on whether the noticeboard template setting is
                    // on.
                    val titleRes: Int = if (MultiguestNoticeboardV2Setting.templateEnable()) {
                        2131857149
                    } else {
                        2131855993
                    }
                    presenter.titleView.setText(titleRes)
                    // Clicks go to the holder together with an integer that differs per entry: 30
                    // for the noticeboard and 31 for the wallpaper.
                    ViewUtils.bindClickListener(ActionClickListener(presenter, 30), presenter.clickView)
                }
                PlayEntryType.WALLPAPER -> {
                    presenter.iconView.setIconRes(R.raw.icon_image_alt_1_fill)
                    presenter.titleView.setText(2131844707)
                    ViewUtils.bindClickListener(ActionClickListener(presenter, 31), presenter.clickView)
                }
                else -> throw UnknownStateException()
            }
        } else if (item is GamePlayContent2) {
            val presenter = viewHolder as CountDownPresenter
            val type: GamePlayType = item.type
            // Each play type sets its own title, subtitle and icon, plus a 500 ms debounced click
            // on the whole row with a per-type number. Types not listed here throw.
            when (type) {
                GamePlayType.LIVE_SHOW -> {
                    presenter.titleView.setText(2131844881)
                    presenter.subtitleView.setText(2131855992)
                    presenter.iconView.setIconRes(R.raw.icon_disco_ball_fill)
                    ViewUtils4.setDebouncedClick(500L, presenter.rootView, AwS552S0100000_18_I1(presenter, 1053))
                }
                GamePlayType.COUNT_DOWN_FOR_ALL -> {
                    presenter.titleView.setText(2131855990)
                    presenter.subtitleView.setText(2131855989)
                    presenter.iconView.setIconRes(R.raw.icon_double_timer_fill)
                    ViewUtils4.setDebouncedClick(500L, presenter.rootView, AwS552S0100000_18_I1(presenter, 1049))
                }
                GamePlayType.GUEST_SHOWDOWN -> {
                    presenter.titleView.setText(2131854721)
                    presenter.subtitleView.setText(2131854757)
                    presenter.iconView.setIconRes(R.raw.icon_crown_fill)
                    ViewUtils4.setDebouncedClick(500L, presenter.rootView, AwS552S0100000_18_I1(presenter, 1050))
                }
                GamePlayType.TOP_GUEST -> {
                    presenter.titleView.setText(2131856582)
                    presenter.subtitleView.setText(ResUtil.resolveStringValue(2131856856, "ttlive_multiguest_tools_topguests_entry_subtext"))
                    presenter.iconView.setIconRes(R.raw.icon_three_person_fill)
                    ViewUtils4.setDebouncedClick(500L, presenter.rootView, AwS552S0100000_18_I1(presenter, 1054))
                }
                GamePlayType.LETS_DANCE -> {
                    // Unlike the other cases, this text is first resolved to a string through
                    // StringResolver2 and then set.
                    presenter.titleView.setText(StringResolver2.getString(2131856534))
                    presenter.subtitleView.setText(StringResolver2.getString(2131856575))
                    presenter.iconView.setIconRes(R.raw.icon_dance_fill)
                    ViewUtils4.setDebouncedClick(500L, presenter.rootView, AwS552S0100000_18_I1(presenter, 1052))
                }
                GamePlayType.VIBING -> {
                    presenter.titleView.setText(2131856955)
                    presenter.subtitleView.setText(2131857003)
                    presenter.iconView.setIconRes(R.raw.icon_heart_rate_fill)
                    ViewUtils4.setDebouncedClick(500L, presenter.rootView, AwS552S0100000_18_I1(presenter, 1055))
                }
                else -> throw UnknownStateException()
            }
            // The red dot is shown when hasStartedPlay is true and hidden when it is false.
            // Because this runs on every bind, it also corrects a recycled holder.
            ViewUtils4.setVisible(presenter.redDotView, item.hasStartedPlay)
        } else {
            // Items of any other class cannot be shown and throw.
            throw UnknownStateException()
        }
    }

    /**
     * The numbers returned here must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = ListProtector.get(items, position)
        return if (item is HeaderItem6) {
            0
        } else if (item is PlayEntryItem) {
            1
        } else if (item is GamePlayContent2) {
            2
        } else {
            throw UnknownStateException()
        }
    }

    /**
     * Runs once per adapter after the constructor properties are assigned, so source is already
     * available.
     */
    init {
        val logBuilder = StringBuilderUtils.obtain().append("MultiGuestToolAndPlayAdapter_init source:")
        logBuilder.append(source)
        // The finished message is not used any further
        StringBuilderUtils.finish(logBuilder)
    }
}
