/*
 * Serves the title panel's comment pieces to callers of ITitlePanelCommentService. Most methods
 * are factories that return a fresh instance on every call, so nothing is shared between calls or
 * cached here. The search-word anchor and the two more panels are the conditional parts. The
 * anchor depends on a merge flag and on the anchor's own check, and the more panels come from a
 * plugin that may not resolve, in which case they are null.
 */
package com.ss.android.ugc.aweme.commentv2.title

import app.ui.AnchorPanel
import app.ui.CommentActionChecker
import app.ui.CommentActionHandler
import app.ui.CommentSourceBinder
import app.ui.MorePanel
import app.ui.SearchTopBarAnchor
import app.ui.SearchWordMergeConfig
import app.ui.TitleBinder
import app.ui.TitleConfig
import app.ui.TitleDesc
import app.ui.TitleExtra
import app.ui.TitleModel
import app.ui.TitleMusic
import app.ui.TitleSearchWord
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ad.feed.component.ITextMorePanelService
import com.ss.android.ugc.aweme.comment.api.ITitlePanelCommentService
import com.ss.android.ugc.aweme.commentv2.title.anchor.TitlePanelAnchorSearchWordCell
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal class TitlePanelCommentService : ITitlePanelCommentService {
    override fun createTitleModel(): TitleModel {
        return TitleModel()
    }

    override fun createTitleBinder(): TitleBinder {
        return TitleBinder()
    }

    override fun getSearchWord(): TitleSearchWord {
        return TitleSearchWord()
    }

    override fun getMusic(): TitleMusic {
        return TitleMusic()
    }

    override fun getDesc(): TitleDesc {
        return TitleDesc()
    }

    override fun getContext(): CommentSourceBinder {
        return CommentSourceBinder()
    }

    override fun getConfig(): TitleConfig {
        return TitleConfig()
    }

    override fun createTitleExtra(): TitleExtra {
        return TitleExtra()
    }

    override fun createTitleSpan(): CommentActionChecker {
        return CommentActionChecker()
    }

    override fun createAnchorPanel(aweme: Aweme?, searchWord: String?, showInBottom: Boolean): AnchorPanel? {
        // With merging off, no anchor is built and callers get null.
        if (!SearchWordMergeConfig.mergeAnchorEnabled) {
            return null
        }
        var anchorPanel: AnchorPanel? = null
        val searchWordAnchor = SearchTopBarAnchor(aweme, searchWord, showInBottom)
        // The check is given a position of 0 and a newly built AnchorCommonStruct. If it fails,
        // the method returns null rather than a panel.
        if (searchWordAnchor.shouldShow(0, AnchorCommonStruct(), aweme, searchWord)) {
            anchorPanel = AnchorPanel(searchWordAnchor)
        }
        return anchorPanel
    }

    override fun createActionHandler(): CommentActionHandler {
        return CommentActionHandler()
    }

    override fun getCellClass(): Class<out PowerCell<*>> {
        return TitlePanelAnchorSearchWordCell::class.java
    }

    /**
     * Both more panels are null when the ITextMorePanelService plugin cannot be resolved.
     */
    override fun getTopMorePanel(): MorePanel? {
        return pluggableSpi(ITextMorePanelService::class.java)?.createTopMorePanel()
    }

    override fun getBottomMorePanel(): MorePanel? {
        return pluggableSpi(ITextMorePanelService::class.java)?.createBottomMorePanel()
    }
}
