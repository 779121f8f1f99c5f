/*
 * Holds two untyped captured values and a set of static handlers for music detail and banner UI
 * events, each taking an instance plus one argument and always returning Unit. Each handler casts
 * capturedFirst and capturedSecond to the types it needs (an assem, task, Fragment, View,
 * Dismissable or UrlModel), so the two fields must hold those types when the handler runs. The
 * handlers log favourite clicks, gate favouriting behind login, record how a bottom banner was
 * closed, load a header cover image, and fill the title, used-count and PGC meta views from a
 * MusicDetail.
 */
package kotlin.jvm.internal

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.AssemBinder2
import app.ui.BottomBannerTask
import app.ui.CountFormatter4
import app.ui.CoverImageLoadCallback
import app.ui.Dismissable
import app.ui.EventParams3
import app.ui.EventParams9
import app.ui.EventSender2
import app.ui.EventTracker2
import app.ui.FragmentUtils3
import app.ui.ImageLoader
import app.ui.LambdaBase
import app.ui.LayoutModeChecker
import app.ui.ListUtils3
import app.ui.LoginCallback
import app.ui.MusicCollectState
import app.ui.MusicCoverHelper
import app.ui.MusicEventLogger
import app.ui.MusicPlayModeProvider
import app.ui.MusicUtils
import app.ui.ParamBuilder
import app.ui.ReuseInfoChecker
import app.ui.SearchResultEvent
import app.ui.SearchServiceProxy
import app.ui.ServiceLocator3
import app.ui.SettingsManager2
import app.ui.StringUtils4
import app.ui.TextBuilder
import app.ui.UsedCountTextSetting
import app.ui.UserService2
import app.ui.ViewAlphaUtils
import app.ui.ViewHider5
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.legacy.SearchResultStatisticsImpl
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.assem.MusicFavoriteButtonAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicHeaderBackgroundAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicIgnoreCopyRightCoverAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicIgnoreCopyRightDescAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicPgcMetaInfoAssem
import com.ss.android.ugc.aweme.tako.mob.TakoAIVideoEntranceRecorder
import lambdas.ObjectPairRunnable
import lambdas.ObjectsAndStringClickListener
import lambdas.ObjectsAndStringRunnable
import online.lihon.tiktok.R

/**
 * Carries two captured values for the static handlers below; the class does no type checking of
 * its own, so a wrong capture only fails at the cast inside a handler.
 */
open class AwS389S0200000_24_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField var capturedFirst: Any? = null
    /**
     * The companion value for the handler: a Fragment, root View, Dismissable or UrlModel,
     * depending on which handler reads it.
     */
    @JvmField var capturedSecond: Any? = null

    companion object {
        /**
         * Only a collect status of exactly 1 counts as already favourited, so null or any other
         * value is treated as not favourited. The event is logged before the login check, so it is
         * sent even when login is required and no toggle happens.
         */
        @JvmStatic fun onFavoriteClick(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val state = arg as MusicCollectState
            val it = state.collectStatus.getValue()
            val isFavorite = it != null && it == 1

            trackFavoriteClick(lambda, isFavorite)

            // Logged-out users get a login prompt instead of a toggle; the collect state changes
            // only for logged-in users.
            if (!(ServiceLocator3.getUserService() as UserService2).isLogin()) {
                trackLoginAndExecuteCallback(lambda)
            } else {
                (lambda.capturedFirst as MusicFavoriteButtonAssem).getCollectModel().toggleCollect()
            }
            return Unit
        }

        private fun trackFavoriteClick(lambda: AwS389S0200000_24_I1, isFavorite: Boolean) {
            val assem = lambda.capturedFirst as MusicFavoriteButtonAssem
            val params = ParamBuilder().apply {
                // Only the exact source "share_from_resso" is passed through; every other source
                // is reported as "single_song".
                putEncoded("enter_from", if (assem.from == "share_from_resso") "share_from_resso" else "single_song")
                // A negative mode reads arguments through the lazy delegates, otherwise they are cached from the fragment bundle
                val processId: String
                // With a non-negative mode the value is read once from the fragment's "process_id"
                // argument. A missing fragment or argument caches "", which is non-null, so later
                // calls keep "" and do not read the arguments again.
                if (assem.argumentMode < 0) {
                    processId = assem.processIdLazy.value as String
                } else {
                    var cachedProcessId = assem.processIdCache
                    if (cachedProcessId == null) {
                        cachedProcessId = FragmentUtils3.getFragment(assem)?.arguments?.getString("process_id") ?: ""
                        assem.processIdCache = cachedProcessId
                    }
                    processId = cachedProcessId
                }
                putEncoded("process_id", processId)
                // A null music id is sent as "" so the key is always present.
                putEncoded("music_id", assem.getCollectModel().musicId ?: "")
                putEncoded("group_id", assem.awemeId)
                val isPanel: Boolean
                if (assem.argumentMode < 0) {
                    isPanel = assem.isPanelLazy.value as Boolean
                } else {
                    // As with process_id, a missing "IS_PANEL" argument caches false, and that
                    // false is reused on later calls.
                    var cachedPanel = assem.isPanelCache
                    if (cachedPanel == null) {
                        cachedPanel = FragmentUtils3.getFragment(assem)?.arguments?.getBoolean("IS_PANEL", false) ?: false
                        assem.isPanelCache = cachedPanel
                    }
                    isPanel = cachedPanel
                }
                putEncoded("page_model", if (isPanel) "panel" else "detail")
            }
            // Both callbacks get the same params builder together with the detail view model. This
            // happens before page_name and the Tako entries are added.
            assem.withState(assem.getDetailViewModel(), AwS389S0200000_24_I1(params, assem, 71))
            assem.withState(assem.getDetailViewModel(), AwS558S0100000_24_I1(params, 240))
            // page_name is added only when the view model enables it; otherwise the key is left
            // out.
            if (assem.getDetailViewModel().pageNameEnabled) {
                params.putString("page_name", assem.getDetailViewModel().pageName)
            }

            // Every entry from the AI video entrance recorder is copied into the same params
            // before the event is sent.
            TakoAIVideoEntranceRecorder.toParams().forEach { entry ->
                params.putString(entry.key, entry.value)
            }
            // Adding a favourite sends favourite_song with promo_id, and removing one sends
            // cancel_favourite_song without it. A missing promo_id leaves the cache null, so the
            // fragment arguments are read again on each add.
            if (!isFavorite) {
                assem.withState(assem.getDetailViewModel(), AwS558S0100000_24_I1(params, 241))
                val promoId: String?
                if (assem.argumentMode < 0) {
                    promoId = assem.promoIdLazy.value as String?
                } else {
                    var cachedPromoId = assem.promoIdCache
                    if (cachedPromoId == null) {
                        cachedPromoId = FragmentUtils3.getFragment(assem)?.arguments?.getString("promo_id")
                        assem.promoIdCache = cachedPromoId
                    }
                    promoId = cachedPromoId
                }
                params.putString("promo_id", promoId)
                EventTracker2.sendEvent("favourite_song", params.params)
            } else {
                EventTracker2.sendEvent("cancel_favourite_song", params.params)
            }
            // Search statistics are logged only when a favourite is added from a source that
            // SearchServiceProxy treats as search.
            if (SearchServiceProxy.INSTANCE.isFromSearch(assem.from) && !isFavorite) {
                val statistics = SearchResultStatisticsImpl.getInstance()
                val musicId = assem.getCollectModel().musicId ?: ""
                TextUtils.equals(assem.from, "search_result")
                statistics.logEvent(SearchResultEvent(musicId))
            }
        }

        /**
         * Starts the login flow from the captured Fragment with fixed source labels; the
         * LoginCallback receives the favourite button assem.
         */
        private fun trackLoginAndExecuteCallback(lambda: AwS389S0200000_24_I1) {
            EventSender2.requireLogin(
                (lambda.capturedSecond as Fragment),
                "single_song",
                "click_favorite_music",
                EventParams9().bundle,
                LoginCallback(lambda.capturedFirst as MusicFavoriteButtonAssem, 2)
            )
        }

        /**
         * The argument is a close reason: 0 logs "auto_disappear" only, 1 logs "swipe_down" and 2
         * logs "click_x". For example, an argument of 2 logs "click_x" and also sets the permanent
         * quit flag.
         */
        @JvmStatic fun onBannerClose(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            when (val it = (arg as Number).toInt()) {
                0 -> {
                    EventParams3().apply {
                        put("enter_from", "personal_homepage")
                        put("enter_method", "auto_disappear")
                    }.let { EventTracker2.sendEvent("playlist_bottom_banner_close", it.params) }
                }
                // Only closes the user chose (swipe or tap) store the permanent flag; an automatic
                // disappearance still lets the banner show again later.
                1, 2 -> {
                    EventParams3().apply {
                        put("enter_from", "personal_homepage")
                        put("enter_method", if (it == 2) "click_x" else "swipe_down")
                    }.let { EventTracker2.sendEvent("playlist_bottom_banner_close", it.params) }
                    (lambda.capturedFirst as BottomBannerTask).bannerStore.storage.putBoolean("is_quit_forever_v1", true)
                }
            }
            (lambda.capturedSecond as Dismissable).dismiss()
            return Unit
        }

        /**
         * Converts the numeric argument with toInt and forwards it, with the assem and Fragment,
         * into a new handler run under the detail view model's state.
         */
        @JvmStatic fun onStateChanged(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val value = (arg as Number).toInt()
            val assem = lambda.capturedFirst as MusicFavoriteButtonAssem
            assem.withState(assem.getDetailViewModel(), AwS93S0201000_24_I1(lambda.capturedFirst as MusicFavoriteButtonAssem, value, lambda.capturedSecond as Fragment, 2))
            return Unit
        }

        /**
         * Prefers the special cover when the music has one and falls back to the medium cover
         * otherwise, taking the first URL of the chosen list. When no music, list or URL is found,
         * no image load starts.
         */
        @JvmStatic fun onDetailCoverLoaded(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val it = arg as MusicDetail
            val music = it.music
            val url = if (music != null && MusicCoverHelper.hasSpecialCover(music)) {
                it.music?.let { MusicCoverHelper.getSpecialCover(it) }?.urlList?.let { ListUtils3.firstOrNull(it) }
            } else {
                it.music?.coverMedium?.urlList?.let { ListUtils3.firstOrNull(it) }
            }
            if (url != null) {
                val assem = lambda.capturedFirst as MusicHeaderBackgroundAssem
                val view = lambda.capturedSecond as View
                ImageLoader.load(url).enqueue(CoverImageLoadCallback(view, assem))
            }
            return Unit
        }

        /**
         * The argument is ignored; the captured UrlModel is applied once the cover assem's view is
         * available.
         */
        @JvmStatic fun onIgnoreCopyRightCover(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            AssemBinder2.runWithView(lambda.capturedFirst as MusicIgnoreCopyRightCoverAssem, AwS558S0100000_24_I1(lambda.capturedSecond as UrlModel, 244))
            return Unit
        }

        /**
         * Returns without touching any view when the detail has no music or the assem has no
         * context.
         */
        @JvmStatic fun onIgnoreCopyRightDesc(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val it = arg as MusicDetail
            val assem = lambda.capturedFirst as MusicIgnoreCopyRightDescAssem
            val view = lambda.capturedSecond as View
            val music = it.music ?: return Unit
            val context = assem.getAssemContext() ?: return Unit
            val isOriginalMusic = music.isOriginMusic
            // An owner sound must belong to the current user and must not be metadata-matched; a
            // matched own sound does not count.
            val isOwnerSound = StringUtils4.isOwnUserId(music.ownerId) && !music.isMatchMetadata
            val isMatchPgcSound = !music.isPgc && music.matchedPGCSoundInfo?.title != null
            // 8 is View.GONE, so this container is hidden on every render.
            ViewUtils.setLayoutVisibility(8, view.findViewById<LinearLayout>(R.id.at2))
            val titleView = view.findViewById<TuxTextView>(R.id.title)
            assem.titleView = titleView
            titleView.setTuxTextSize(20.0f)
            // Original and own sounds get a link movement method with a transparent highlight, so
            // clickable spans in the title respond to taps without a coloured flash.
            if (isOriginalMusic || isOwnerSound) {
                titleView.setHighlightColor(0)
                titleView.movementMethod = LinkMovementMethod.getInstance()
            }
            // The title follows a fixed priority: layout mode first, then a matched PGC sound,
            // then the fallback. Each branch stores the same text in titleText for the content
            // description built at the end.
            if (LayoutModeChecker.isEnabled()) {
                val name = context.getString(2131849865) ?: "Sound unavailable"
                titleView.text = name
                assem.titleText = name
                HandlerHook.viewPost(titleView, ObjectsAndStringRunnable(assem, titleView, music, name, 1))
            } else if (isMatchPgcSound) {
                // A missing matched title is formatted as "".
                val matchSoundTitleText = it.music?.let { music1 ->
                    context.getString(2131829838, music1.matchedPGCSoundInfo?.title ?: "")
                }
                titleView.text = matchSoundTitleText
                assem.titleText = matchSoundTitleText
                // The low-light colour depends on a setting that defaults to true.
                if (SettingsManager2.getInstance().getBooleanValue(31744, "offline_music_mdp_title_lowlight", true, true)) {
                    titleView.setTextColorRes(R.attr.a2d)
                }
                HandlerHook.viewPost(titleView, ObjectPairRunnable(assem, titleView, 36))
            } else {
                // The stored music name is shown only for PGC music; non-PGC music always gets a
                // resource string instead.
                var name = music.musicName ?: ""
                if (!music.isPgc) {
                    name = context.getString(2131840203)
                }
                titleView.text = name
                assem.titleText = name
                if (music.isPgc && SettingsManager2.getInstance().getBooleanValue(31744, "offline_music_mdp_title_lowlight", true, true)) {
                    titleView.setTextColorRes(R.attr.a2d)
                }
                HandlerHook.viewPost(titleView, ObjectPairRunnable(assem, titleView, 37))
            }
            ViewHider5.hide(view.findViewById<View>(R.id.piv))
            ViewHider5.hide(view.findViewById<View>(R.id.pis))
            val usedCountRoot = view.findViewById<View>(R.id.used_count_root)
            assem.usedCountView = usedCountRoot.findViewById<TuxTextView>(R.id.used_count)
            assem.usedCountIconView = usedCountRoot.findViewById<TuxIconView>(R.id.used_count_icon)
            // The plural form is chosen by the raw userCount, while the formatted count is the
            // value shown. The setting decides which of two plural resources is used.
            val formattedCount = CountFormatter4.format(music.userCount)
            val textBuilder = TextBuilder()
            val quantityString = assem.contentView.resources.getQuantityString(
                if (UsedCountTextSetting.INSTANCE.isEnabled()) 2131755242 else 2131755187,
                music.userCount,
                formattedCount
            )
            textBuilder.spannable.append(quantityString)
            val usedCountText = textBuilder.spannable
            // The built count text reaches the view only in layout mode. Otherwise the icon is
            // made visible and the count view shows the unavailable string instead.
            if (LayoutModeChecker.isEnabled()) {
                assem.usedCountView?.text = usedCountText
            } else {
                assem.usedCountIconView?.let {
                    ViewUtils.setVisibility(it, 0)
                }
                assem.usedCountView?.text = context.getString(2131849865) ?: "Sound unavailable"
            }
            // Joins title and count text with one space, added only when the count view has text.
            // For example, title "A" and count "5 videos" give "A 5 videos".
            val contentDesc = StringBuilder()

            assem.titleText?.let { contentDesc.append(it) }
            assem.usedCountView?.text?.let { countText ->
                contentDesc.append(" ").append(countText)
            }
            assem.titleView?.contentDescription = contentDesc
            return Unit
        }

        /**
         * Renders only when a themed context, music, music mid and matched PGC info all exist;
         * otherwise the views stay as they were.
         */
        @JvmStatic fun onPgcMetaInfo(lambda: AwS389S0200000_24_I1, arg: Any?): Any? {
            val detail = arg as MusicDetail
            val assem = lambda.capturedFirst as MusicPgcMetaInfoAssem
            val view = lambda.capturedSecond as View
            val music = detail.music
            val themedContext = FragmentUtils3.getThemedContext(assem)
            if (themedContext != null && music != null) {
                val mid = music.mid
                if (mid != null) {
                    val pgcInfo = music.matchedPGCSoundInfo ?: return Unit
                    val textView = view.findViewById<TextView>(R.id.text)
                    // The reuse view is hidden or shown on every render, based on the current
                    // reuse struct in the detail state.
                    view.findViewById<View>(2131402415)?.run {
                        if (ReuseInfoChecker.shouldHide(assem.getMusicDetailState().reuseMusicStruct)) {
                            ViewUtils.setViewVisibility(8, this)
                        } else {
                            ViewUtils.setViewVisibility(0, this)
                        }
                    }
                    // Show events are logged only for details not served from cache, so a cached
                    // re-render does not log twice. A missing aweme_id is sent as "".
                    if (!detail.isFromCache) {
                        val awemeId = FragmentUtils3.getFragment(assem)?.arguments?.getString("aweme_id").orEmpty()
                        MusicEventLogger.logShow(mid, assem.getPageName(), awemeId, music.logExtraMap)
                    }
                    // Mode 4 gets a plain title with the icon hidden and no click handling. Any
                    // other mode gets a bold meta span, a visible icon and a click listener.
                    var showModeData = MusicPlayModeProvider.getMode() == 4
                    if (!showModeData) {
                        ViewAlphaUtils.setAlpha(assem.contentView, 0.0f)
                        view.findViewById<TuxIconView>(R.id.kki)?.let { ViewUtils.setVisibility(it, 0) }
                        val meta = pgcInfo.showInfo
                        val spanMeta = themedContext.resources.getString(2131821398, meta)
                        val spanableTitle = SpannableStringBuilder(spanMeta)
                        // The bold span covers the meta text where it first appears in the
                        // formatted string. For example, "By: X" with meta "X" gives start 4 and
                        // end 5. A span is set only when both strings are non-empty and the meta
                        // is found, and any exception from setSpan is swallowed.
                        val spanStart = spanMeta.indexOf(meta)
                        val spanEnd = meta.length + spanStart
                        if (!TextUtils.isEmpty(spanMeta) && !TextUtils.isEmpty(meta) && spanStart >= 0) {
                            try {
                                spanableTitle.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            } catch (ignored: Throwable) {}
                        }
                        MusicUtils.decorateTitle(spanableTitle, music, assem.getAssemContext(), false, true)
                        val enterFrom = assem.getMusicDetailState().enterFrom
                        // Once logTagShow returns true, the tag show is never logged again for
                        // this assem; a false result lets the next render retry.
                        if (!assem.tagShowLogged) {
                            assem.tagShowLogged = MusicUtils.logTagShow(music, enterFrom, false)
                        }
                        textView.setText(spanableTitle)
                        ViewUtils.setClickListener(ObjectsAndStringClickListener(
                            themedContext, assem, pgcInfo, mid, 1
                        ), assem.contentView)

                    } else {
                        val meta = pgcInfo.showInfo
                        val spanMeta = themedContext.resources.getString(2131821398, meta)
                        val spanableTitle = SpannableStringBuilder(spanMeta)
                        MusicUtils.decorateTitle(spanableTitle, music, assem.getAssemContext(), false, true)
                        val enterFrom = assem.getMusicDetailState().enterFrom
                        if (!assem.tagShowLogged) {
                            assem.tagShowLogged = MusicUtils.logTagShow(music, enterFrom, false)
                        }
                        textView.setText(spanableTitle)
                        view.findViewById<TuxIconView>(R.id.kki)?.let { ViewUtils.setVisibility(it, 8) }
                        // Touch and click listeners are cleared so a view that was clickable in
                        // another mode stops responding in mode 4.
                        assem.contentView.setOnTouchListener(null)
                        ViewUtils.setClickListener(null, assem.contentView)
                    }
                }
            }
            return Unit
        }
    }
}
