package app.ui

import Y.RunnableLambda
import android.app.Activity
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.model.TextExtraStruct
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.AFwS201S0000000_29_I1
import kotlin.jvm.internal.AwS409S0200000_13_I1
import online.lihon.tiktok.R

class HashtagClickListener(
    @JvmField val aweme: Aweme,
    @JvmField val label: String?,
    @JvmField val hashtagHolder: ValueHolder<String>,
    @JvmField val activity: Activity,
    @JvmField val dismisser: ToastBuilder2
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val aid = aweme.aid
        val authorId = getAuthorUid(aweme)
        val status = aweme.author.followStatus

        val params = ParamBuilder()
        params.putEncoded("group_id", aid)
        params.putEncoded("author_id", authorId)
        params.putInt(status, "follow_status")
        val payload = params.values
        EventTracker2.logEvent("filter_hashtag_click_details", payload)

        HashtagTracker.trackAweme(aweme)
        val hashtag = hashtagHolder.element
        HashtagTracker.trackClick(aweme, label, hashtag)

        val resolvedActivity = ContextUtils.findHostActivity(activity)
        if (resolvedActivity != null) {
            val manager = resolvedActivity.supportFragmentManager
            if (manager != null) {
                val keywordArr = AFwS201S0000000_29_I1.`get$arr$`(249)
                val sheet = HashtagSheet(ContextUtils.resolveActivity(activity), keywordArr, false)
                val sidebarParams = ParamBuilder()
                sidebarParams.putEncoded("enter_from", "long_press_not_interested")
                EventTracker2.logEvent("enter_video_filter_kw", sidebarParams.values)
                sheet.mAweme = aweme

                val textExtra = aweme.textExtra
                val hashTagTypes = 1
                // Hashtag entries whose lowercased name is not in the excluded list.
                val hashTags: Iterable<String> = if (textExtra != null) {
                    val filtered = ArrayList<TextExtraStruct>()
                    for (item in textExtra) {
                        if (item.type == hashTagTypes) {
                            val name = item.hashTagName
                            if (name != null) {
                                val lowerName = name.lowercase(Locale.ROOT)
                                if (ArrayUtils.indexOf(lowerName, HashtagConfig.excludedHashtags()) < 0) {
                                    filtered.add(item)
                                }
                            }
                        }
                    }
                    val mapped = ArrayList<String>(CollectionUtils.sizeOrDefault(filtered, 10))
                    for (item in filtered) {
                        item.hashTagName?.let { mapped.add(it) }
                    }
                    mapped
                } else {
                    EmptyList
                }

                val list = sheet.mAdapter.items
                for (tag in hashTags) {
                    val prefixed = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append('#').append(tag)
                    )
                    (list as ArrayList<HashtagItem>).add(HashtagItem(prefixed, 2))
                }

                HandlerHook.viewPost(sheet.hashtagsFromXml, RunnableLambda(sheet, 201))

                val builder = SheetBuilder(false)
                val navBuilder = NavActionsBuilder()
                val navTitle = NavTitle()
                navTitle.text = activity.getString(2131837337)
                navBuilder.title = navTitle

                val closeAction = NavIconAction()
                closeAction.init()
                val userActionButton = TuxIconParams()
                userActionButton.iconRes = R.raw.icon_x_mark_small
                closeAction.icon = userActionButton

                val iconClickLambda = AwS409S0200000_13_I1(aweme, sheet, 46)
                closeAction.setOnClick(iconClickLambda)
                navBuilder.setActions(arrayOf<NavAction>(closeAction))

                val sheetModel = builder.sheet
                sheetModel.navBar = navBuilder
                sheetModel.header = null
                sheetModel.content = sheet
                builder.setMode(1)
                val sheetModel2 = builder.sheet
                sheetModel2.dragEnabled = false

                SheetSceneHelper.logShow(sheetModel2, "not_interested_reason_choose_nscreen")

                sheetModel2.show(manager, "hashtag")
            }
        }

        dismisser.dismiss()
    }
}
