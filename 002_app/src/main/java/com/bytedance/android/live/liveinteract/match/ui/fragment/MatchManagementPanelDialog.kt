/*
 * Hosts the match management panel as a sheet. onCreateContentView builds a full-size
 * PanelContainerView with a generated id and stores that id. onViewCreated then places a content
 * fragment into that container through the parent fragment manager.
 * MatchPanelSettings.containerMode, read once when the dialog is constructed, picks the source: a
 * negative value uses lazyContent, and otherwise a factory-made fragment cached in contentFragment
 * is used.
 */
package com.bytedance.android.live.liveinteract.match.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.MatchFragmentFactory
import app.ui.MatchPanelArgs
import app.ui.MatchPanelSettings
import app.ui.PanelContainerView
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import kotlin.jvm.internal.AwS531S0100000_28_I1

/**
 * 比赛管理面板弹窗
 */
class MatchManagementPanelDialog(val args: MatchPanelArgs) : LiveSheetFragment() {

    /**
     * Cached so later onViewCreated calls reuse the same fragment instead of calling the factory
     * again.
     */
    var contentFragment: MatchManagementFragment? = null
    var containerId: Int? = null

    val flagValue = MatchPanelSettings.containerMode

    // 配置值小于 0 时由懒加载提供内容 Fragment
    val lazyContent: Lazy<Any?>? =
        if (flagValue >= 0) null else lazy(AwS531S0100000_28_I1(this, 165))

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val ctx = inflater.context
        val res = PanelContainerView(ctx).also {
            it.id = View.generateViewId()
            ViewUtils.setContainerLayoutParams(
                it,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // Saved so onViewCreated can target this container; it stays null until the content
            // view is created.
            containerId = it.id
        }

        return res
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a created container there is nowhere to place content, so nothing is added.
        val wrapperSize = containerId ?: return
        val ga = parentFragmentManager.LJIIJ()
        // A negative flagValue guarantees lazyContent is non-null, so the !! holds; its value must
        // be a Fragment, or the cast throws.
        val target: Fragment = if (flagValue < 0) {
            lazyContent!!.value as Fragment
        } else {
            contentFragment ?: MatchFragmentFactory.create(
                this, args
            ).also { contentFragment = it }
        }

        ga.LIZIZ(wrapperSize, target)
        ga.LJIIJJI()
    }

    companion object {
        @JvmField
        val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyIyHELIOSPCYkZzo6ZiM+KCg+LSs4ZwIyPCYkBC49KSIpJCo9PBUtJyo/DCwtJSA0"
    }
}
