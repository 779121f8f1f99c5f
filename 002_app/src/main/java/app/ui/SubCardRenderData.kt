/*
 * Non-sticky sub-card item for one video in a SearchMixFeed. It is rendered as a full-span tracked
 * cell built from small-card assems plus a switch section whose assem groups take the expanded
 * flag. Both diff checks defer to equals, and no change payload is produced.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * @Description: 搜索结果-子卡Render数据类
 */
class SubCardRenderData(
    override val searchMixFeed: SearchMixFeed,
    override val aweme: Aweme,
    val expanded: Boolean,
) : SubCardRender {
    /**
     * A getter, so each read builds a new BindingHolder instead of reusing one.
     */
    override val renderModel: BindingHolder
        get() {
            return BindingHolder {
                trackBind(aweme = aweme) {
                    fullSpan()
                    bindView<View> {
                        // The sub-card key and the switch request id both combine requestId with
                        // the log impression id; a null requestId gives null for both.
                        // needAutoPlay is passed as false.
                        searchMixSmallViewAssem(
                            assemCell = this@trackBind,
                            subCardKey = searchMixFeed.requestId?.withIndex(searchMixFeed.logPb?.impr_id),
                            subCardAweme = aweme,
                            paras = this@trackBind.simpleBindParas(),
                            needAutoPlay = false
                        ) {
                            +SearchMixSmallCellAssem.fullSpan()
                            +ProfileAssem().by(aweme, SearchUserNamePlugin())
                            +DescriptionAssem().by(aweme)
                            +VideoPlayBtnAssem()
                            +VideoSoundAssem()
                            +PlayProgressAssem()
                            +DramaThirdLabelAssem().by(aweme)
                            // The switch key is USER_ALL_VIDEO paired with videoGroupId, and
                            // offline state is checked through a lambda on each call.
                            bindSwitch(requestId = searchMixFeed.requestId?.withIndex(searchMixFeed.logPb?.impr_id),
                                isInternetOffline = { DeviceUtils.isOffline(FImageUtils.getContext()) },
                                provideSwitchKey = { BooleanKey.USER_ALL_VIDEO to videoGroupId }) {
                                // Two assem groups are chained. The first is built from expanded,
                                // groupId and aweme and holds the description, music, collect and
                                // recommend assems. The second holds VideoRCAssem.
                                expanded.bindAssem(
                                    groupId = videoGroupId,
                                    aweme = aweme
                                ) {
                                    VideoItemSimpleDescAssem(expanded = expanded) {}.by(aweme)
                                    +MusicItemAssem().bind(aweme, showEntrance = true)
                                    +VideoItemCollectAssem().bind {}.by(aweme)
                                    +VideoItemRecommendAssem().bind {
                                        // A recommend click logs a mix-feed control click with the
                                        // VIDEO type and the recommend action type.
                                        SearchMixFeedEventHelper.logSearchMixFeedControllClick(
                                            searchMixFeed, VIDEO, ACTION_TYPE_RECOMMEND
                                        )
                                    }
                                }.bindAssem {
                                    +VideoRCAssem().by(aweme)
                                }
                            }
                        }
                    }
                }
            }
        }

    override val isSticky: Boolean get() = false

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }
}
