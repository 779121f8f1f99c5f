package kotlin.jvm.internal

import app.ui.ActionDispatcher
import app.ui.ActionReporter
import app.ui.AltStrategy
import app.ui.AssemBuilder
import app.ui.BannerInfo
import app.ui.BoundHolder
import app.ui.CardState
import app.ui.ChatPageState
import app.ui.CollectionUtils
import app.ui.ComponentBuilder
import app.ui.ConversationCache
import app.ui.DialogState
import app.ui.DslBuilder
import app.ui.FeatureFlags
import app.ui.ItemPair
import app.ui.JsonParser
import app.ui.KClassFactory
import app.ui.LambdaBase
import app.ui.Logger
import app.ui.MessageFilter
import app.ui.PreviewState
import app.ui.PrimaryAndSecondary
import app.ui.ServiceLocator
import app.ui.SugPerfData
import app.ui.SuccessResult
import app.ui.TakoMarkdownAssemHolder
import app.ui.ViewConfig
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.photo.PhotoPickerEntrancePanelAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.reference.ReferenceAskInfoAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.shortcuts.ImageShortcutsAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.skilllabel.TakoInputSkillLabelAssemV2
import com.ss.android.ugc.aweme.tako.botpage.components.csp.sendcard.TakoMediaOrderCardAssem
import com.ss.android.ugc.aweme.tako.botpage.components.csp.sendcard.TakoMediaVideoCardAssem
import com.ss.android.ugc.aweme.tako.botpage.components.imagelist.TakoImageListNewAssem
import com.ss.android.ugc.aweme.tako.botpage.components.interaction.TakoInteractionAssem
import com.ss.android.ugc.aweme.tako.botpage.components.loading.TakoLoadingAssem
import com.ss.android.ugc.aweme.tako.botpage.components.lynx.TakoLynxAssem
import com.ss.android.ugc.aweme.tako.botpage.components.referencetext.TakoReferenceTextAssem
import com.ss.android.ugc.aweme.tako.botpage.components.video.singlevideo.TakoSingleVideoAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoBannerCustomizedInfo
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

open class AFwS207S0000000_33_I1 : LambdaBase(), Function1<Any?, Any?> {

    companion object {
        // The last argument of the static copy calls marks the fields that keep their current value.
        @JvmStatic
        fun invoke190(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return DialogState.copy(value as DialogState, null, SuccessResult(true), null, null, null, null, null, null, 253)
        }

        @JvmStatic
        fun invoke191(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return DialogState.copy(value as DialogState, null, null, null, null, null, null, null, null, 223)
        }

        @JvmStatic
        fun invoke192(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return DialogState.copy(value as DialogState, null, null, null, null, null, null, null, null, 191)
        }

        @JvmStatic
        fun invoke193(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return null
        }

        @JvmStatic
        fun invoke194(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as ActionDispatcher).dispatch(AFwS158S0000000_33_I1.`get$arr$`(211))
            return Unit
        }

        @JvmStatic
        fun invoke195(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val struct = value as BannerCommonStruct
            val info: TakoBannerCustomizedInfo? = try {
                val customizedInfo = struct.customizedInfo
                if (customizedInfo != null) {
                    JsonParser.instance().fromJson(customizedInfo, TakoBannerCustomizedInfo::class.java) as TakoBannerCustomizedInfo?
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger.error("TakoBottomBanner")
                null
            }

            val query = info?.query
            if (query != null && !query.isBlank()) {
                return query
            }
            return null
        }

        @JvmStatic
        fun invoke196(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return (value as PrimaryAndSecondary).primary
        }

        @JvmStatic
        fun invoke197(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return (value as PrimaryAndSecondary).secondary
        }

        @JvmStatic
        fun invoke198(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val feed = value as TakoMixFeed
            val images = feed.images
            val list = ArrayList<BaseImage>(CollectionUtils.capacityFor(images, 10))
            for (s in images) {
                list.add(
                    s.copy(
                        s.imageId, s.innerUrlList, s.urlList, s.thumbnailUrlList, s.width, s.height, s.uri, 100L,
                        s.localCachePath, s.compressedFilePath, s.compressedFileSize, s.imageSource, 3,
                        s.originalFileSize, s.imageUuid, s.stdSize, s.imageSceneType, s.extraInfo
                    )
                )
            }

            feed.images = list
            return Unit
        }

        @JvmStatic
        fun invoke199(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as TakoMixFeed).msgExt.put("regen_recovery_pending", "true")
            return Unit
        }

        @JvmStatic
        fun invoke2(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return (value as BoundHolder<*>).bound().boundValue
        }

        @JvmStatic
        fun invoke20(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return (value as ItemPair<*, *, *>).second
        }

        @JvmStatic
        fun invoke200(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val message = value as Message
            // Only positive bot ids other than 1 can match the message's bot.
            return ConversationCache.botIds.any { it > 0L && it != 1L && it == message.botId }
        }

        @JvmStatic
        fun invoke201(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as SugPerfData).lastUpdated = System.currentTimeMillis()
            return Unit
        }

        @JvmStatic
        fun invoke202(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke203(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke204(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke205(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as ComponentBuilder
            builder.viewId = R.id.r5r
            builder.componentClass = KClassFactory.createFor(PhotoPickerEntrancePanelAssem::class.java)
            builder.strategy = AltStrategy.AUTO
            return Unit
        }

        @JvmStatic
        fun invoke206(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke207(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke208(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke209(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as ComponentBuilder
            builder.viewId = R.id.yib
            builder.componentClass = KClassFactory.createFor(ReferenceAskInfoAssem::class.java)
            builder.strategy = AltStrategy.AUTO
            return Unit
        }

        @JvmStatic
        fun invoke21(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return (value as ItemPair<*, *, *>).third
        }

        @JvmStatic
        fun invoke210(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke211(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke212(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke213(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke214(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as ComponentBuilder
            builder.viewId = R.id.l2k
            builder.componentClass = KClassFactory.createFor(ImageShortcutsAssem::class.java)
            builder.strategy = AltStrategy.AUTO
            return Unit
        }

        @JvmStatic
        fun invoke215(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as ComponentBuilder
            builder.viewId = R.id.wk1
            builder.componentClass = KClassFactory.createFor(TakoInputSkillLabelAssemV2::class.java)
            builder.strategy = AltStrategy.AUTO
            return Unit
        }

        @JvmStatic
        fun invoke216(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke217(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke218(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke219(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke22(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return (value as ServiceLocator).getServiceSafely(BannerInfo::class.java)?.title
        }

        @JvmStatic
        fun invoke220(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke221(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke222(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke223(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke224(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke225(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke226(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke227(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke228(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke229(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return CardState.copy(value as CardState, false, false, null, null, null, null, null, 125)
        }

        @JvmStatic
        fun invoke23(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return (value as ServiceLocator).getServiceSafely(BannerInfo::class.java)?.subtitle
        }

        @JvmStatic
        fun invoke230(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return CardState.copy(value as CardState, false, false, null, null, null, null, null, 125)
        }

        @JvmStatic
        fun invoke231(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = KClassFactory.createFor(TakoLoadingAssem::class.java)
            builder.viewId = R.id.f2t
            if ((FeatureFlags.flags() and 2) == 2) {
                builder.strategy = AltStrategy.AUTO
            }

            return Unit
        }

        @JvmStatic
        fun invoke232(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = KClassFactory.createFor(TakoInteractionAssem::class.java)
            builder.viewId = R.id.f2l
            return Unit
        }

        @JvmStatic
        fun invoke233(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = TakoMarkdownAssemHolder.getNewMarkdownAssem()
            builder.viewId = R.id.f3u
            return Unit
        }

        @JvmStatic
        fun invoke234(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return MessageFilter.isFiltered(value as Message)
        }

        @JvmStatic
        fun invoke235(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke236(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = TakoMarkdownAssemHolder.getNewMarkdownAssem()
            builder.viewId = R.id.f3u
            return Unit
        }

        @JvmStatic
        fun invoke237(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = TakoMarkdownAssemHolder.getNewMarkdownAssem()
            builder.viewId = R.id.f3u
            return Unit
        }

        @JvmStatic
        fun invoke238(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = KClassFactory.createFor(TakoImageListNewAssem::class.java)
            builder.viewId = R.id.f2g
            return Unit
        }

        @JvmStatic
        fun invoke239(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = TakoMarkdownAssemHolder.getNewMarkdownAssem()
            builder.viewId = R.id.f3u
            return Unit
        }

        @JvmStatic
        fun invoke24(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return (value as ServiceLocator).getServiceSafely(BannerInfo::class.java)?.count?.toString()
        }

        @JvmStatic
        fun invoke240(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = KClassFactory.createFor(TakoImageListNewAssem::class.java)
            builder.viewId = R.id.f2g
            return Unit
        }

        @JvmStatic
        fun invoke241(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = KClassFactory.createFor(TakoReferenceTextAssem::class.java)
            builder.viewId = R.id.f3c
            return Unit
        }

        @JvmStatic
        fun invoke242(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = KClassFactory.createFor(TakoReferenceTextAssem::class.java)
            builder.viewId = R.id.f3c
            return Unit
        }

        @JvmStatic
        fun invoke243(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke244(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = KClassFactory.createFor(TakoSingleVideoAssem::class.java)
            builder.viewId = R.id.f41
            return Unit
        }

        @JvmStatic
        fun invoke245(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as SugPerfData).lastRendered = System.currentTimeMillis()
            return Unit
        }

        @JvmStatic
        fun invoke246(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val config = value as ViewConfig
            config.componentClass = KClassFactory.createFor(TakoLynxAssem::class.java)
            config.viewId = R.id.ok9
            return Unit
        }

        @JvmStatic
        fun invoke247(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = KClassFactory.createFor(TakoMediaVideoCardAssem::class.java)
            builder.viewId = R.id.flo
            return Unit
        }

        @JvmStatic
        fun invoke248(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val builder = value as AssemBuilder
            builder.componentClass = KClassFactory.createFor(TakoMediaOrderCardAssem::class.java)
            builder.viewId = R.id.fli
            return Unit
        }

        @JvmStatic
        fun invoke249(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return (value as TakoVideoItem).awemeId
        }

        @JvmStatic
        fun invoke25(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return (value as ServiceLocator).getServiceSafely(BannerInfo::class.java)?.link
        }

        @JvmStatic
        fun invoke250(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke251(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val state = value as PreviewState
            return PreviewState.copy(state, 0.0f, state.dismissSignal + 1, 3)
        }

        @JvmStatic
        fun invoke252(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return PreviewState.copy(value as PreviewState, 0.0f, 0, 6)
        }

        @JvmStatic
        fun invoke253(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return value
        }

        @JvmStatic
        fun invoke254(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return value
        }

        @JvmStatic
        fun invoke255(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            (value as DslBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke256(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return value
        }

        @JvmStatic
        fun invoke257(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            val longValue = (value as Number).toLong()
            ActionReporter.reporter.reportSendMessageFailed(-1, longValue.toInt(), "image upload error", false)
            return Unit
        }

        @JvmStatic
        fun invoke258(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return ChatPageState.copy(
                value as ChatPageState, null, false, false, null, null, false, false, null, null, true,
                0L, false, null, null, null, null, null, false, null, false,
                null, 0L, null, null, null, null, null, null, null, -1025
            )
        }

        @JvmStatic
        fun invoke259(receiver: AFwS207S0000000_33_I1, value: Any?): Any? {
            return ChatPageState.copy(
                value as ChatPageState, null, true, false, null, null, false, false, null, null, false,
                0L, false, null, null, null, null, null, false, null, false,
                null, 0L, null, null, null, null, null, null, null, -3
            )
        }
    }
}
