/*
 * Inbox banner that promotes DM auto-archive. Each time it is shown, it increments a per-user
 * counter in Keva and logs a "show" event. It hides itself when its close button is tapped or when
 * ArchiveSettingChangeNotifier emits anything. A view holder is built only for
 * ArchiveSettingsHolder items.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.guidebanner

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.inbox.banner.InboxBannerCustomAssem
import app.ui.ArchiveBannerViewHolder
import app.ui.ArchiveSettingsHolder
import common.AutoArchiveBannerTracker
import app.ui.CurrentUserProvider
import common.LayoutInflaterProxy
import common.ListItem
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import kotlin.reflect.KClass

/**
 * DM自动归档Banner引导组件
 */
internal class DmAutoArchiveGuideBannerAssem : InboxBannerCustomAssem() {

    override fun onBannerShow() {
        bannerShown = true
        // 记录Banner曝光次数（本地保存）
        Keva.getRepo(Constants.GUIDE_BANNER_KEVA + CurrentUserProvider.currentUserId()).run {
            // Read, add one, then write: a first show reads the default 0 and stores 1, and a
            // stored 2 becomes 3.
            storeInt(
                Constants.KEVA_SHOWN_TIMES,
                getInt(Constants.KEVA_SHOWN_TIMES, 0) + 1
            )
        }
        // DM-banner曝光埋点
        AutoArchiveBannerTracker.log("show")
    }

    override fun onCreate() {
        super.onCreate()

        // Collection runs in lifecycleScope, so it stops with this assem's lifecycle. Every
        // emission hides the banner, whatever its value.
        lifecycleScope.launch {
            // 归档设置变更后直接隐藏即可
            ArchiveSettingChangeNotifier.changes.collect { hideBanner() }
        }
    }

    override fun createBannerViewHolder(
        parent: ViewGroup,
        assemClass: KClass<out ListItem>
    ): RecyclerView.ViewHolder? = when {
        assemClass == ArchiveSettingsHolder::class -> ArchiveBannerViewHolder(
            LayoutInflaterProxy.inflate(
                LayoutInflaterProxy.from(parent.context),
                R.layout.d6k,
                parent,
                false
            ),
            closeListener = {
                hideBanner()
            }
        )

        else -> null
    }

    companion object {
        private object Constants {
            const val GUIDE_BANNER_KEVA = "dm_auto_archive_guide_banner_keva:"
            const val KEVA_SHOWN_TIMES = "auto_archive_banner_shown_time"
        }
    }

    /**
     * Banner 是否被展示，会在onBannerShow中更新
     */
    var bannerShown = false
}
