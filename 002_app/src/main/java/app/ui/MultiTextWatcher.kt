package app.ui

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSearchFragment
import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchResultFragment
import com.bytedance.android.livesdk.settings.customtab.KevaDebugFragment
import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity

import java.util.ArrayList
import java.util.regex.Pattern

import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.text.b0

import online.lihon.tiktok.R

/** Text watcher shared by several input screens; [kind] tells which screen [target] belongs to. */
class MultiTextWatcher(var target: Any?, val kind: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val kevaDebugFragment = target as KevaDebugFragment
                if (s != null) {
                    val query = b0.LJLJI(s.toString()).toString()
                    val arrayList = ArrayList<SearchItem2>()
                    kevaDebugFragment.allItems.forEach {
                        it as SearchItem2
                        if (PatternProtector.compile(StringBuilderUtils.release(StringBuilderUtils.obtain().append("(?i)").append(Pattern.quote(query)))).matcher(
                                if (it.key == null) "" else it.key
                            ).find()
                        ) {
                            arrayList.add(it)
                        }
                    }
                    if (arrayList.isEmpty()) {
                        kevaDebugFragment.recyclerView?.let { ViewUtils4.hide(it) }
                        kevaDebugFragment.emptyView?.let { ViewUtils4.show(it) }
                    } else {
                        kevaDebugFragment.recyclerView?.let { ViewUtils4.show(it) }
                        kevaDebugFragment.emptyView?.let { ViewUtils4.hide(it) }
                        val searchListAdapter2 = kevaDebugFragment.searchAdapter
                        if (searchListAdapter2 != null) {
                            searchListAdapter2.items = arrayList
                            searchListAdapter2.notifyDataSetChanged()
                        }
                    }
                }
            }

            1 -> {}
            2 -> {
                (target as TopicItem).topic.title = s.toString()
            }

            3 -> {
                if ((target as TopicItem).topic.content.isEmpty()) {
                    (target as TopicItem).topic.content.add(s.toString())
                } else {
                    ListProtector.set((target as TopicItem).topic.content, 0, s.toString())
                }
            }

            4 -> {
                if (s.toString() == " ") {
                    (target as MultiCoHostSearchFragment).searchInput?.setText("")
                    return
                }
                if (s.toString().length > 0) {
                    (target as MultiCoHostSearchFragment).searchJob?.LIZ(null)
                    val multiCoHostSearchFragment = target as MultiCoHostSearchFragment
                    multiCoHostSearchFragment.searchJob = CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(IoDispatcher.instance),
                        null,
                        null,
                        SearchCoroutine(
                            target as MultiCoHostSearchFragment,
                            s.toString(),
                            null
                        ),
                        3
                    )
                } else {
                    Logger7.log("MultiCoHostSearchFrag", "search job cancel by 'search word is null'")
                    (target as MultiCoHostSearchFragment).searchJob?.LIZ(null)
                }
            }

            5 -> {
                val l = s?.length ?: 0
                (target as CommentInputFragment).countView?.setText(l.toString())
                val commentInputFragment = target as CommentInputFragment
                if (commentInputFragment.heightFixed) {
                    return
                }
                val view4 = commentInputFragment.inputContainer
                if (commentInputFragment.lastHeight > 0) {
                    if (view4 == null) {
                        commentInputFragment.lastHeight = 0
                        return
                    }
                    val height = view4.height - commentInputFragment.lastHeight
                    commentInputFragment.lastHeight = view4.height
                    if (height != 0) {
                        (target as CommentInputFragment).heightListener?.onHeightChanged(height)
                    }
                } else {
                    commentInputFragment.lastHeight = view4?.height ?: 0
                }
            }

            6 -> {
                val l = s?.length ?: 0
                (target as CommentCounterFragment).counterView?.setText(l.toString())
            }

            7 -> {
                val str = s.toString()

                val fragment = target as LiveSearchResultFragment

                if (!TextUtils.isEmpty(str)) {
                    ScreenUtils2.applyVisibility(0, fragment.clearButton)
                } else {
                    ScreenUtils2.applyVisibility(8, fragment.clearButton)
                }

                if (!TextUtils.equals(fragment.lastQuery, str)) {
                    val str2 = fragment.lastQuery
                    str.toString()
                    fragment.lastQuery = str
                    if (TextUtils.isEmpty(str)) {
                        fragment.clearSearchResult()
                        fragment.reportSearch(str2, "cancel")
                    } else if (fragment.searchState != 1) {
                        str.toString()
                        fragment.search(str)
                    }
                }
            }

            8 -> {
                val karaokePageFragment = target as KaraokePageFragment
                if (s != null) {
                    if (s.length == 0) {
                        ViewUtils4.hide(karaokePageFragment.clearView)
                    } else {
                        ViewUtils4.show(karaokePageFragment.clearView)
                    }
                    CoroutineLauncher.launch(
                        karaokePageFragment.lifecycleScope, null, null, KaraokeSearchCoroutine(karaokePageFragment, s, null), 3
                    )
                }
            }

            9 -> {
                (target as TakoWaitingListActivity).findViewById<TextView>(R.id.ys_)
                    .setText(
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain()
                                .append(s?.length ?: 0)
                                .append("/200")
                        )
                    )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            1 -> {
                val inputFragment = target as InputFragment
                inputFragment.inputText = s.toString()
                val length = s?.length ?: 0
                val formatMaxSubSize = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(length).append(
                        "/200"
                    )
                )
                if (length > 200) {
                    if ((target as InputFragment).clampCount) {
                        (target as InputFragment).countTextView?.setText("200/200")
                        return
                    }
                    val StringShowTextLength = length.toString().length
                    val LInputLinearLayout = SpannableStringBuilder(formatMaxSubSize)
                    val span = ForegroundColorSpan(ColorResolver.resolve(R.attr.a0f, (target as InputFragment).getContext()))

                    try {
                        LInputLinearLayout.setSpan(
                            span,
                            0,
                            StringShowTextLength,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Throwable) {
                    }
                    (target as InputFragment).countTextView?.setText(LInputLinearLayout)

                    val submitButton: TuxButton = (target as InputFragment).submitButton ?: return
                    submitButton.isEnabled = false
                    submitButton.isClickable = false
                } else {
                    (target as InputFragment).countTextView?.setText(formatMaxSubSize)
                    if (length > 0) {
                        (target as InputFragment).submitButton?.apply {
                            isEnabled = true
                            isClickable = true
                        }
                    } else {
                        (target as InputFragment).submitButton?.apply {
                            isEnabled = false
                            isClickable = false
                        }
                    }
                }
            }

            4 -> {
                if (s.toString() == " ") {
                    (target as MultiCoHostSearchFragment).searchInput?.setText("")
                    return
                }

                if (s.toString().length <= 0) {
                    Logger7.log("MultiCoHostSearchFrag", "auto search to show historyView")
                    (target as MultiCoHostSearchFragment).clearIcon?.let { ViewUtils.setVisibility(it, 8) }

                    val multiCoHostSearchFragment = target as MultiCoHostSearchFragment
                    multiCoHostSearchFragment.switchContentView(
                        multiCoHostSearchFragment.historyView,
                        AFwS152S0000000_28_I1.`get$arr$`(235)
                    )
                    val searchHistory = MatchShownStore.searchHistory
                    if (searchHistory.get() != null) {
                        val list = searchHistory.get()
                        if (list == null || list.size != 0) {
                            (target as MultiCoHostSearchFragment).showHistory(true)
                            (target as MultiCoHostSearchFragment).historyPanel?.adapter?.refresh()
                            return
                        }
                    }
                    (target as MultiCoHostSearchFragment).showHistory(false)
                } else {
                    Logger7.log("MultiCoHostSearchFrag", "auto search to show preLoadView")
                    (target as MultiCoHostSearchFragment).clearIcon?.let { ViewUtils.setVisibility(it, 0) }
                    val multiCoHostSearchFragment = target as MultiCoHostSearchFragment
                    multiCoHostSearchFragment.switchContentView(
                        multiCoHostSearchFragment.preloadView,
                        AFwS152S0000000_28_I1.`get$arr$`(234)
                    )
                }
            }
        }
    }
}
