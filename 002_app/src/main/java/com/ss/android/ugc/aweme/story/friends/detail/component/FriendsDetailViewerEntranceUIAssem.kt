/*
 * Shows the viewer-count entrance of a friends story detail cell. onViewCreated looks up the count
 * text, icon and avatar views, and showViewerCount, reached through the UI ability this class
 * provides, sets the count text, icon visibility and text color, then posts the avatar update.
 * onCreate binds a viewer callback for the host activity, and onParentSet registers this class as
 * an ability provider. showViewerEntrance fades the root in only when it is not already visible.
 */
package com.ss.android.ugc.aweme.story.friends.detail.component

import adapters.ViewerCountUpdater
import android.view.View
import android.view.animation.LinearInterpolator
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemHostUtils
import app.ui.AttrResolver
import app.ui.AwemeCache
import app.ui.BubbleEvent
import app.ui.Disposable
import app.ui.InsertUserCacheListener
import app.ui.NumberFormatter
import app.ui.ViewUtils
import app.ui.ViewVisibilityUtils
import app.ui.ViewerListTypeResolver
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.friends.detail.ability.FriendsDetailViewerEntranceUIAbility
import kotlin.jvm.internal.AwS527S0100000_24_I1
import app.ui.click.VisibilityLambda
import online.lihon.tiktok.R

/**
 * 查看人数入口 UI Assem
 */
class FriendsDetailViewerEntranceUIAssem : UISlotAssem(),
    FriendsDetailViewerEntranceUIAbility,
    AbilityProvider {

    var currentAweme: Aweme? = null
    var viewerCountView: TuxTextView? = null
    var viewerIconView: TuxIconView? = null
    var avatarView: SmartImageView? = null
    var viewerCountDisposable: Disposable? = null
    val logicAbilityLazy = lazy(AwS527S0100000_24_I1(this, 876))
    val entranceViewModelLazy = lazy(AwS527S0100000_24_I1(this, 877))

    /**
     * 显示观看者入口 UI（淡入）
     */
    fun showViewerEntrance() {
        // Returning early keeps a repeated call from resetting alpha to 0 and restarting the 150
        // ms fade on an entrance that is already shown.
        if (rootView.visibility == View.VISIBLE) return
        ViewUtils.setAlpha(rootView, 0f)
        ViewVisibilityUtils.show(rootView)
        rootView.animate()
            .alpha(1f)
            .setDuration(150L)
            .setInterpolator(LinearInterpolator())
            .start()
    }

    override fun onCreate() {
        super.onCreate()
        val activity = AssemHostUtils.getActivity(this)
        // Without an activity no callback is bound, so this instance then gets no insert-user
        // cache updates.
        if (activity != null) {
            AwemeCache.bindViewerCallback(activity, this, InsertUserCacheListener(this))
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.registerAbilities(this)
    }

    /**
     * 更新数字颜色
     */
    fun updateViewerCountColor(colorAttr: Int) {
        // The mutable property is copied to a local so the null check still holds when it is used;
        // if the attribute does not resolve, the text keeps its previous color.
        val view = viewerCountView
        if (view != null) {
            val textColor = AttrResolver.resolve(colorAttr, view.context)
            if (textColor != null) {
                view.setTextColor(textColor)
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        viewerCountView = view.findViewById<TuxTextView>(R.id.tv_viewer_count)
        viewerIconView = view.findViewById<TuxIconView>(R.id.kfn)
        avatarView = view.findViewById<SmartImageView>(R.id.view_entrance_avatar_view)
        view.findViewById<View>(R.id.e45)
        ViewUtils.runOnView(VisibilityLambda(this, 33, 42, 42), view)
    }

    /**
     * 处理数字气泡更新
     */
    override fun showViewerCount(event: BubbleEvent) {
        val updatedAwemeId = event.id
        val updatedInsertUsers = event.users
        val aweme = event.aweme
        val count = event.count
        // An event without an id changes nothing, not even the avatars.
        if (updatedAwemeId != null) {
            val displayConfig = ViewerListTypeResolver.resolve(aweme)
            // A null count is treated as 0, so it shows the zero plural text with the icon hidden.
            val viewerCount = count ?: 0L
            // 更新数量
            if (viewerCount == 0L) {
                viewerIconView?.let { ViewUtils.setVisibility(it, View.GONE) }
                updateViewerCountColor(R.attr.eu)
                viewerCountView?.let {
                    it.text = it.context.resources.getQuantityString(
                        displayConfig.plural, 0, NumberFormatter.format(viewerCount)
                    )
                }
            } else if (viewerCount < 0L) {
                viewerCountView?.let { it.text = it.context.getString(displayConfig.empty) }
                viewerIconView?.let { ViewUtils.setVisibility(it, View.GONE) }
                updateViewerCountColor(R.attr.eu)
            } else {
                // For a count of 3, the plural is chosen with quantity 3, the formatted number
                // fills the text, the icon is shown and the color uses the other attribute.
                viewerCountView?.let {
                    it.text = it.context.resources.getQuantityString(
                        displayConfig.plural, viewerCount.toInt(), NumberFormatter.format(viewerCount)
                    )
                }
                viewerIconView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
                updateViewerCountColor(R.attr.er)
            }

            // 头像单独更新
            viewerCountView?.let {
                // Posting to the count view runs the avatar update after the current message on
                // that view's handler, so it comes after the text and icon changes made above.
                HandlerHook.viewPost(it, ViewerCountUpdater(this, updatedInsertUsers, updatedAwemeId, 1))
            }
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun provideAbility(abilityType: String): Ability? {
        // This instance is returned only for the ability type whose string hash equals this
        // constant; any other type gets null.
        if (abilityType.hashCode() != -76107853) {
            return null
        }
        return this
    }

    override fun getLayoutId(): Int = R.layout.fkb
}
