/*
 * Handles two bulletin-board results, picked by the fixed branch, with each field cast to a
 * different role per branch. Branch 0 finishes a playlist delete. Status 0 runs a success
 * callback, posts a removal event and logs success, while any other status sends an exception to
 * an error callback and logs its message. Branch 1 rebuilds a translated long URL with convert_url
 * and backurl. It opens the URL when its host is whitelisted and it resolves, and otherwise opens
 * the fallback page.
 */
package Y

import android.content.Context
import app.ui.BulletinNavigator
import app.ui.Consumer2
import app.ui.DialogUtils
import app.ui.EmptyList
import app.ui.EventBus4
import app.ui.ListUtils3
import app.ui.LoadingDialog3
import app.ui.ObjectRef
import app.ui.PlaylistMonitor
import app.ui.PlaylistRemoveRequest
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.UriParamReader2
import app.ui.UrlParamAppender
import app.ui.Disposable2
import app.ui.HostWhitelistProvider
import app.ui.Logger4
import app.ui.LogConfig
import app.ui.BulletinEventTracker
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.LinkTransResult

class PlaylistBulletinConsumer(
    @JvmField var context: Any?,
    @JvmField var dialog: Any?,
    @JvmField var playlistId: String?,
    @JvmField var params: Any?,
    @JvmField val branch: Int,
) : Consumer2 {

    override fun accept(o: Any?) {
        when (branch) {
            0 -> acceptDeletePlaylist(o)
            1 -> acceptOpenLink(o)
        }
    }

    private fun acceptDeletePlaylist(o: Any?) {
        TraceLogger.begin("PlaylistManageRepo@fa57.deletePlaylist\$1")
        val response = o as BaseResponse
        if (response.status_code == 0) {
            @Suppress("UNCHECKED_CAST")
            (dialog as (() -> Unit)?)?.invoke()
            EventBus4.post(PlaylistRemoveRequest(null, playlistId))
            PlaylistMonitor.track(playlistId, "success")
        } else {
            @Suppress("UNCHECKED_CAST")
            (context as ((Exception) -> Unit)?)?.invoke(
                Exception(response.message)
            )
            PlaylistMonitor.track(
                playlistId,
                StringBuilderUtils.build(
                    StringBuilderUtils.create()
                        .append("failed, error message: ")
                        .append(response.message)
                )
            )
        }
        // Disposing here, after either outcome, ends the request's subscription once the first
        // response has been handled.
        @Suppress("UNCHECKED_CAST")
        (params as ObjectRef<Disposable2?>).element?.dispose()
        TraceLogger.end("PlaylistManageRepo@fa57.deletePlaylist\$1")
    }

    private fun acceptOpenLink(o: Any?) {
        TraceLogger.begin("BulletinBoardUtils@33ce.openLinkInBulletin\$2")
        val result = o as LinkTransResult?
        try {
            (dialog as LoadingDialog3?)?.let { d ->
                d.dismiss()
                DialogUtils.dismiss(d)
            }
            val longUrl = result!!.longUrl
            if (longUrl.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                BulletinNavigator.openFallback(
                    context as Context?,
                    playlistId,
                    params as Map<String, Long>?
                )
                TraceLogger.end("BulletinBoardUtils@33ce.openLinkInBulletin\$2")
                return
            }
            // In this branch, playlistId holds the source link, and its backurl parameter is
            // carried over to the new URI.
            val backUrl = UriParamReader2.getParam(UriProtector.parse(playlistId), "backurl")
            val uri = UriProtector.parse(longUrl)
            UriParamReader2.getParam(uri, "user_id")
            val builder = UriProtector.parse(uri.toString()).buildUpon()
            // Kotlin's regex split keeps trailing empty parts, so "h/p?a=1?" gives ["h/p", "a=1",
            // ""]. The backward scan stops at "a=1" (index 1), and nextIndex()+1 passes 2 to
            // subList. Only element 0, the text before the first "?", is then used as convert_url.
            // If every part is empty, as for "?", convertUrl stays empty, the index below throws,
            // and the catch opens the fallback.
            val parts = longUrl.split("\\?".toRegex())
            var convertUrl: List<String> = EmptyList
            if (parts.isNotEmpty()) {
                val iter = parts.listIterator(parts.size)
                while (iter.hasPrevious()) {
                    if (iter.previous().isNotEmpty()) {
                        convertUrl = ListUtils3.subList(parts, iter.nextIndex() + 1)
                        break
                    }
                }
            }
            builder.appendQueryParameter("convert_url", convertUrl.toTypedArray()[0])
            if (backUrl != null && backUrl.isNotBlank()) {
                builder.appendQueryParameter("backurl", backUrl)
            }
            val finalUri = builder.build()
            // Only the first whitelisted host equal to the URI's host is tried. If the URI
            // resolves, the route opens with enter_method=bulletin_board and the open is tracked.
            // If it does not resolve, the loop still stops and the fallback below runs, and having
            // no matching host also leads to the fallback.
            val hosts = HostWhitelistProvider.hosts()
            var opened = false
            for (host in hosts) {
                if (host == finalUri.host) {
                    val resolved = BulletinNavigator.resolve(finalUri)
                    if (resolved != null) {
                        val finalUrl = UrlParamAppender.appendParam(
                            resolved.toString(), "enter_method", "bulletin_board"
                        )
                        val level = LogConfig.level
                        Logger4.log(
                            "linkdebug",
                            StringBuilderUtils.build(
                                StringBuilderUtils.create()
                                    .append("finalUrl: ")
                                    .append(finalUrl)
                            )
                        )
                        SmartRouter.buildRoute(context as Context?, finalUrl).open()
                        @Suppress("UNCHECKED_CAST")
                        BulletinEventTracker.trackOpen(
                            playlistId,
                            params as Map<String, Long>?
                        )
                        opened = true
                    }
                    break
                }
            }
            if (!opened) {
                @Suppress("UNCHECKED_CAST")
                BulletinNavigator.openFallback(
                    context as Context?,
                    playlistId,
                    params as Map<String, Long>?
                )
            }
        } catch (e: Exception) {
            (dialog as LoadingDialog3?)?.let { d ->
                d.dismiss()
                DialogUtils.dismiss(d)
            }
            // Any exception above, such as a null result or an empty convertUrl, lands here and
            // opens the fallback page after the dialog is closed again.
            @Suppress("UNCHECKED_CAST")
            BulletinNavigator.openFallback(
                context as Context?,
                playlistId,
                params as Map<String, Long>?
            )
        }
        TraceLogger.end("BulletinBoardUtils@33ce.openLinkInBulletin\$2")
    }
}
