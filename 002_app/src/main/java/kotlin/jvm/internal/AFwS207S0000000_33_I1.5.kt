package kotlin.jvm.internal

import X._02td
import app.ui.ActionDispatcher
import app.ui.AgentCard
import app.ui.BotPageState
import app.ui.ChatItem2
import app.ui.ChatPageState
import app.ui.ChatSubtype
import app.ui.CollectionUtils
import app.ui.EmptyItem5
import app.ui.LambdaBase
import app.ui.MediaItem6
import app.ui.MessageItem3
import app.ui.MissingServiceException
import app.ui.PagedState
import app.ui.PlaceholderItem4
import app.ui.PlayerHolder
import app.ui.ProductIndex
import app.ui.SafCheck
import app.ui.ScrollLocateMode
import app.ui.ScrollRequest
import app.ui.ServiceLocator13
import app.ui.SugItem2
import app.ui.TakoSafConfigHolder
import app.ui.TrackingEvent2
import app.ui.ValueHolder4
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.model.AnoleAdCardModel
import com.ss.android.ugc.aweme.model.AnoleProductModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.router.model.TakoChatContainerData

// Lambda bodies that read ad card product data, toggle the player controller and the
// SAF flag, and rebuild bot and chat page states.
class AFwS207S0000000_33_I1 : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        @JvmStatic
        fun `invoke$418`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ServiceLocator13
            val index = ((locator.lookup(ProductIndex::class.java)
                ?: throw MissingServiceException(ProductIndex::class.java)) as ProductIndex).index
            val productList = ((locator.lookup(AnoleAdCardModel::class.java)
                ?: throw MissingServiceException(AnoleAdCardModel::class.java)) as AnoleAdCardModel).productList
            (productList?.let { CollectionUtils.getOrNull(index, it) } as AnoleProductModel?)?.productTitle
        }

        @JvmStatic
        fun `invoke$419`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ServiceLocator13
            val index = ((locator.lookup(ProductIndex::class.java)
                ?: throw MissingServiceException(ProductIndex::class.java)) as ProductIndex).index
            val productList = ((locator.lookup(AnoleAdCardModel::class.java)
                ?: throw MissingServiceException(AnoleAdCardModel::class.java)) as AnoleAdCardModel).productList
            (productList?.let { CollectionUtils.getOrNull(index, it) } as AnoleProductModel?)?.productId
        }

        @JvmStatic
        fun `invoke$42`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val dispatcher = value as ActionDispatcher
            dispatcher.dispatch(AFwS158S0000000_33_I1.`get$arr$`(39))
            dispatcher.dispatch(AFwS158S0000000_33_I1.`get$arr$`(40))
            Unit
        }

        @JvmStatic
        fun `invoke$420`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ServiceLocator13
            (((locator.lookup(ProductIndex::class.java)
                ?: throw MissingServiceException(ProductIndex::class.java)) as ProductIndex).index + 1)
        }

        @JvmStatic
        fun `invoke$421`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ServiceLocator13
            val index = ((locator.lookup(ProductIndex::class.java)
                ?: throw MissingServiceException(ProductIndex::class.java)) as ProductIndex).index
            val productList = ((locator.lookup(AnoleAdCardModel::class.java)
                ?: throw MissingServiceException(AnoleAdCardModel::class.java)) as AnoleAdCardModel).productList
            (productList?.let { CollectionUtils.getOrNull(index, it) } as AnoleProductModel?)?.productTitle
        }

        @JvmStatic
        fun `invoke$422`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ServiceLocator13
            val index = ((locator.lookup(ProductIndex::class.java)
                ?: throw MissingServiceException(ProductIndex::class.java)) as ProductIndex).index
            val productList = ((locator.lookup(AnoleAdCardModel::class.java)
                ?: throw MissingServiceException(AnoleAdCardModel::class.java)) as AnoleAdCardModel).productList
            (productList?.let { CollectionUtils.getOrNull(index, it) } as AnoleProductModel?)?.productTitle
        }

        @JvmStatic
        fun `invoke$423`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ServiceLocator13
            (((locator.lookup(ProductIndex::class.java)
                ?: throw MissingServiceException(ProductIndex::class.java)) as ProductIndex).index + 1)
        }

        @JvmStatic
        fun `invoke$424`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ServiceLocator13
            val index = ((locator.lookup(ProductIndex::class.java)
                ?: throw MissingServiceException(ProductIndex::class.java)) as ProductIndex).index
            val productList = ((locator.lookup(AnoleAdCardModel::class.java)
                ?: throw MissingServiceException(AnoleAdCardModel::class.java)) as AnoleAdCardModel).productList
            (productList?.let { CollectionUtils.getOrNull(index, it) } as AnoleProductModel?)?.productTitle
        }

        @JvmStatic
        fun `invoke$425`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ServiceLocator13
            ((locator.lookup(ProductIndex::class.java)
                ?: throw MissingServiceException(ProductIndex::class.java)) as ProductIndex).altIndex
        }

        @JvmStatic
        fun `invoke$426`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ServiceLocator13
            val index = ((locator.lookup(ProductIndex::class.java)
                ?: throw MissingServiceException(ProductIndex::class.java)) as ProductIndex).index
            val productList = ((locator.lookup(AnoleAdCardModel::class.java)
                ?: throw MissingServiceException(AnoleAdCardModel::class.java)) as AnoleAdCardModel).productList
            (productList?.let { CollectionUtils.getOrNull(index, it) } as AnoleProductModel?)?.videoData?.videoLength ?: 0
        }

        @JvmStatic
        fun `invoke$427`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ServiceLocator13
            val productList = ((locator.lookup(AnoleAdCardModel::class.java)
                ?: throw MissingServiceException(AnoleAdCardModel::class.java)) as AnoleAdCardModel).productList
            var initial: Int = 0
            productList?.forEach { player ->
                initial += (player.videoData?.videoLength ?: 0)
            }
            initial
        }

        @JvmStatic
        fun `invoke$428`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as Boolean
            PlayerHolder.instance?.getController()?.setEnabled(locator)
            Unit
        }

        @JvmStatic
        fun `invoke$429`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as Boolean
            PlayerHolder.instance?.getController()?.setEnabled(locator)
            Unit
        }

        @JvmStatic
        fun `invoke$43`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            (value as ActionDispatcher).dispatch(AFwS158S0000000_33_I1.`get$arr$`(42))
            Unit
        }

        @JvmStatic
        fun `invoke$430`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as PagedState
            PagedState.copy(locator, -1, _02td.INSTANCE)
        }

        @JvmStatic
        fun `invoke$431`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as TrackingEvent2
            locator.url
        }

        @JvmStatic
        fun `invoke$432`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$433`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = "1"

        @JvmStatic
        fun `invoke$434`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as Boolean
            PlayerHolder.instance?.getController()?.setEnabled(locator)
            Unit
        }

        @JvmStatic
        fun `invoke$435`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$436`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as Boolean
            val isEnabled = PlayerHolder.instance!!.getController()
            isEnabled?.setEnabled(locator)
            Unit
        }

        @JvmStatic
        fun `invoke$437`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as TakoChatContainerData
            locator.setOpenBySAF(SafCheck.check() &&
                TakoSafConfigHolder.getSafControl().searchAskTakoSafEnable)
            Unit
        }

        @JvmStatic
        fun `invoke$438`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = value

        @JvmStatic
        fun `invoke$439`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = value

        @JvmStatic
        fun `invoke$44`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            (value as ActionDispatcher).dispatch(AFwS158S0000000_33_I1.`get$arr$`(43))
            Unit
        }

        @JvmStatic
        fun `invoke$440`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as BotPageState
            BotPageState.copy(
                locator, null, false, false, null, false, false, null, false, 2043
            )
        }

        @JvmStatic
        fun `invoke$441`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as BotPageState
            BotPageState.copy(
                locator,
                ValueHolder4(ArrayList<AgentCard>().apply {
                  addAll(locator.items.value.map { player ->
                    when (player) {
                      is MessageItem3 -> {
                        player.message.hidden = false
                        val scrollRequest = player.scrollRequest
                        MessageItem3.copy(player, null,
                            ScrollRequest(ScrollLocateMode.NORMAL, scrollRequest.primary, scrollRequest.secondary),
                            23
                        )
                      }

                      else -> player
                    }
                  })
                }),
                false, false, null, false, false, null, false, 2046
            )
        }

        @JvmStatic
        fun `invoke$442`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as BotPageState
            BotPageState.copy(
                locator,
                ValueHolder4(ArrayList<AgentCard>().apply {
                  addAll(locator.items.value.map { player ->
                    when (player) {
                      is MessageItem3 -> {
                        player.message.hidden = false
                        MessageItem3.copy(player, null,
                            ScrollRequest(ScrollLocateMode.NORMAL, 6),
                            23
                        )
                      }

                      else -> player
                    }
                  })
                }),
                false, false, null, false, false, null, true, 1534
            )
        }

        @JvmStatic
        fun `invoke$443`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as BotPageState
            BotPageState.copy(
                locator,
                ValueHolder4(ArrayList<AgentCard>().apply {
                  addAll(locator.items.value.map { player ->
                    when (player) {
                      is MessageItem3 -> {
                        player.message.hidden = false
                        MessageItem3.copy(player, null,
                            ScrollRequest(ScrollLocateMode.NORMAL, 6),
                            23
                        )
                      }

                      else -> player
                    }
                  })
                }),
                false, true, null, false, false, null, false, 2042
            )
        }

        @JvmStatic
        fun `invoke$444`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as TakoChatContainerData
            locator.setOpenBySAF(SafCheck.check() &&
                TakoSafConfigHolder.getSafControl().searchMiddleButtonEnable)
            Unit
        }

        @JvmStatic
        fun `invoke$445`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as TakoChatContainerData
            locator.setOpenBySAF(SafCheck.check() &&
                TakoSafConfigHolder.getSafControl().searchTabSafEnable)
            Unit
        }

        @JvmStatic
        fun `invoke$446`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as TakoChatContainerData
            locator.setOpenBySAF(TakoSafConfigHolder.isSafEnabled())
            Unit
        }

        @JvmStatic
        fun `invoke$447`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as TakoChatContainerData
            locator.setOpenBySAF(SafCheck.check() &&
              TakoSafConfigHolder.getSafControl().searchMiddleButtonEnable)
            Unit
        }

        @JvmStatic
        fun `invoke$448`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as TakoChatContainerData
            locator.setOpenBySAF(TakoSafConfigHolder.isSafEnabled())
            Unit
        }

        @JvmStatic
        fun `invoke$449`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = Unit

        @JvmStatic
        fun `invoke$45`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            (value as ActionDispatcher).dispatch(AFwS158S0000000_33_I1.`get$arr$`(44))
            Unit
        }

        @JvmStatic
        fun `invoke$450`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ChatPageState
            ChatPageState.copy(
                locator,
                ValueHolder4(ArrayList<ChatItem2>().apply {
                  // The empty item goes first, and only when the list holds none yet
                  if (locator.items.value.any { player -> player is EmptyItem5 }.not()) {
                    add(EmptyItem5(0))
                  }
                  addAll(locator.items.value)
                }),
                false, false, null, null, false, false, null, null, false, 0L, false,
                null, null, null, null, null, false, null, false, null, 0L, null, null, null, null, null, null, null,
                -2
            )
        }

        @JvmStatic
        fun `invoke$451`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ChatPageState
            ChatPageState.copy(
                locator, null, false, false, null, null, false, false, null, null, true, 0L, false, null,
                null, null, null, null, false, null, false, null, 0L, null, null, null, null, null, null, null, -1025
            )
        }

        @JvmStatic
        fun `invoke$452`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ChatPageState
            ChatPageState.copy(
                locator,
                ValueHolder4(ArrayList<ChatItem2>().apply {
                  addAll(
                    locator.items.value
                  )
                  if (locator.items.value.size != 3 || ListProtector.get(locator.items.value, 0) !is PlaceholderItem4) {
                    add(MediaItem6(0))
                  }
                }),
                false, false, null, null, false, false, null, null, false, 0L, false,
                null, null, null, null, null, false, null, false, null, 0L, null, null, null, null, null, null, null,
                -6
            )
        }

        @JvmStatic
        fun `invoke$453`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ChatPageState
            ChatPageState.copy(
                locator, null, false, false, null, null, false, false, null, null, false,
                System.currentTimeMillis(), false, null, null, null, null, null, false, null, false, null, 0L, null,
                null, null, null, null, null, null, -6145
            )
        }

        @JvmStatic
        fun `invoke$454`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ChatPageState
            ChatPageState.copy(
                locator,
                ValueHolder4(
                  locator.items.value.filterNot {
                      it is ChatSubtype
                    }
                ),
                false, false, null, null, false, false, null, null, false, 0L, false,
                null, null, null, null, null, false, null, false, null, 0L, null, null, null, null, null, null, null,
                -2
            )
        }

        @JvmStatic
        fun `invoke$455`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val locator = value as ChatPageState
            ChatPageState.copy(
                locator,
                ValueHolder4(ArrayList<ChatItem2>().apply {
                  addAll(
                    locator.items.value
                      .filterNot { player ->
                        val item = player
                        item is SugItem2
                            && item.sug.hidden
                            && !item.sug.visible
                      }
                  )
                }),
                false, false, null, null, false, false, null, null, false, 0L, false,
                null, null, null, null, null, false, null, false, null, 0L, null, null, null, null, null, null, null,
                -6
            )
        }

        @JvmStatic
        fun `invoke$456`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val player = value as TakoMixFeed
            player.sug = null
        }

        @JvmStatic
        fun `invoke$457`(instance: AFwS207S0000000_33_I1, value: Any?): Any? = run {
            val player = value as TakoMixFeed
            player.sug = null
        }

    }
}
