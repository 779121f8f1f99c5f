package kotlin.jvm.internal

import app.ui.AdContext4
import app.ui.AdWebEvent
import app.ui.JsonParser
import app.LambdaBase
import app.ui.MissingServiceException
import app.ui.PopupBuilder
import app.ui.ServiceLocator13
import app.ui.SessionStats
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.NonAdWebModel
import com.ss.android.ugc.aweme.log.AdWebLogModel

// 合并后的 lambda 实现：多数方法从 service locator 取出服务并返回其中的值，少数返回常量。
open class AFwS215S0000000_37_I1 : LambdaBase(), Function1<Any?, Any?> {
    companion object {
        // 读取广告公共数据中的会话类型值。
        @JvmStatic
        fun `invoke$215`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdContext4::class.java)
                    ?: throw MissingServiceException(AdContext4::class.java)).adCommonData.sessionType.value
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$216`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdContext4::class.java) ?: throw MissingServiceException(AdContext4::class.java)).preloadAdChannel
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$217`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return (input as ServiceLocator13).locate(AdContext4::class.java)?.neFromRetry
        }

        // 读取当前网页加载状态数据。
        @JvmStatic
        fun `invoke$218`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdContext4::class.java) ?: throw MissingServiceException(AdContext4::class.java)).webLoadStatusModel.loadingStatus.toLong()
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$219`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.sessionId
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取会话统计里的一个指标。
        @JvmStatic
        fun `invoke$22`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(SessionStats::class.java) ?: throw MissingServiceException(SessionStats::class.java)).startTime.toLong()
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$220`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.url
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取是否来自 JSB，返回 1 或 0。
        @JvmStatic
        fun `invoke$221`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                if (((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.isFromJsb == true) 1 else 0
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 返回固定值。
        @JvmStatic
        fun `invoke$222`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return 1
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$223`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.isNineScreen
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$224`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.firstPage
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$225`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.preloadStatus
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 返回固定值。
        @JvmStatic
        fun `invoke$226`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return "iab"
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$227`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.preloadAdChannel
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 返回固定值。
        @JvmStatic
        fun `invoke$228`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return "h5"
        }

        // 读取事件中的字段。
        @JvmStatic
        fun `invoke$229`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).eventType
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取会话统计里的一个指标。
        @JvmStatic
        fun `invoke$23`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(SessionStats::class.java) ?: throw MissingServiceException(SessionStats::class.java)).endTime
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取 IAB 类型，缺省为 1。
        @JvmStatic
        fun `invoke$230`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.iabType ?: 1
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$231`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.pageCount
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$232`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.sheetRatio
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前网页加载状态数据，取不到时返回 -1。
        @JvmStatic
        fun `invoke$233`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.webLoadStatusModel?.loadingStatus ?: -1
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前页面地址。
        @JvmStatic
        fun `invoke$234`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            val locator = input as ServiceLocator13
            return try {
                (locator.locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.currentUrl
                    ?: (locator.locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.url
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前页面地址。
        @JvmStatic
        fun `invoke$235`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            val locator = input as ServiceLocator13
            return try {
                (locator.locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.currentUrl
                    ?: (locator.locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.url
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取事件中的字段。
        @JvmStatic
        fun `invoke$236`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).eventTime
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取事件中的字段。
        @JvmStatic
        fun `invoke$237`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).duration
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取事件中的字段。
        @JvmStatic
        fun `invoke$238`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).source
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取事件中的字段。
        @JvmStatic
        fun `invoke$239`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).extra
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取会话统计里的一个指标。
        @JvmStatic
        fun `invoke$24`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(SessionStats::class.java) ?: throw MissingServiceException(SessionStats::class.java)).count.toLong()
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$240`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.pageSource
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$241`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.jumpTimes
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$242`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.isBackground
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$243`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdWebEvent::class.java) ?: throw MissingServiceException(AdWebEvent::class.java)).adContext?.refer
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 不做任何事，返回 Unit。
        @JvmStatic
        fun `invoke$244`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return Unit
        }

        // 不做任何事，返回 Unit。
        @JvmStatic
        fun `invoke$245`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return Unit
        }

        // 不做任何事，返回 Unit。
        @JvmStatic
        fun `invoke$246`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return Unit
        }

        // 不做任何事，返回 Unit。
        @JvmStatic
        fun `invoke$247`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return Unit
        }

        // 不做任何事，返回 Unit。
        @JvmStatic
        fun `invoke$248`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return Unit
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$249`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return (input as ServiceLocator13).locate(AdContext4::class.java)?.firstPage
        }

        // 读取会话统计里的一个指标。
        @JvmStatic
        fun `invoke$25`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(SessionStats::class.java) ?: throw MissingServiceException(SessionStats::class.java)).lastTime.toLong()
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$250`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return (input as ServiceLocator13).locate(AdContext4::class.java)?.currentUrl
        }

        // 返回固定值。
        @JvmStatic
        fun `invoke$251`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return -1
        }

        // 返回固定值。
        @JvmStatic
        fun `invoke$252`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return "iab"
        }

        // 返回固定值。
        @JvmStatic
        fun `invoke$253`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return ""
        }

        // 返回固定值。
        @JvmStatic
        fun `invoke$254`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return "h5"
        }

        // 依次从广告上下文、日志模型和 locator 取非广告网页模型，再交给 JsonParser 转换。
        @JvmStatic
        fun `invoke$255`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            val locator = input as ServiceLocator13
            val model: Any? = locator.locate(AdContext4::class.java)?.nonAdWebModel
                ?: locator.locate(AdWebLogModel::class.java)?.nonAdWebModel
                ?: locator.locate(NonAdWebModel::class.java)
                ?: ""
            return JsonParser.toJson(model)
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$256`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdContext4::class.java) ?: throw MissingServiceException(AdContext4::class.java)).isBack
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$257`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(AdContext4::class.java) ?: throw MissingServiceException(AdContext4::class.java)).pageOrder
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$258`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return (input as ServiceLocator13).locate(AdContext4::class.java)?.pageSource ?: -1
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$259`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return (input as ServiceLocator13).locate(AdContext4::class.java)?.jumpTimes
        }

        // 读取会话统计里的一个指标。
        @JvmStatic
        fun `invoke$26`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return try {
                ((input as ServiceLocator13).locate(SessionStats::class.java) ?: throw MissingServiceException(SessionStats::class.java)).errorCount.toLong()
            } catch (t: Throwable) {
                throw `rethrow$`<RuntimeException>(t)
            }
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$260`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return (input as ServiceLocator13).locate(AdContext4::class.java)?.isBackground
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$261`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            val locator = input as ServiceLocator13
            return locator.locate(AdContext4::class.java)?.refer
                ?: locator.locate(AdWebLogModel::class.java)?.refer
        }

        // 读取会话 ID，取不到时返回 "0"。
        @JvmStatic
        fun `invoke$262`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            val locator = input as ServiceLocator13
            return locator.locate(AdContext4::class.java)?.sessionId
                ?: locator.locate(AdWebLogModel::class.java)?.sessionId
                ?: "0"
        }

        // 读取当前页面地址。
        @JvmStatic
        fun `invoke$263`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            val locator = input as ServiceLocator13
            return locator.locate(AdContext4::class.java)?.url
                ?: locator.locate(AdWebLogModel::class.java)?.webUrl
        }

        // 优先取日志模型的外链标记，否则按是否来自 JSB 返回 1 或 0。
        @JvmStatic
        fun `invoke$264`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            val locator = input as ServiceLocator13
            val model = locator.locate(AdWebLogModel::class.java)
            if (model != null) {
                return model.ixToExternalurl
            }
            return if (locator.locate(AdContext4::class.java)?.isFromJsb == true) 1 else 0
        }

        // 返回固定值。
        @JvmStatic
        fun `invoke$265`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return 0
        }

        // 读取当前会话上下文中的值。
        @JvmStatic
        fun `invoke$266`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            return (input as ServiceLocator13).locate(AdContext4::class.java)?.isNineScreen
        }

        // 为构建器设置回调，并传入另一组 lambda 中的第 19 个实例。
        @JvmStatic
        fun `invoke$267`(__this__: AFwS215S0000000_37_I1, input: Any?): Any? {
            val sheet = input as PopupBuilder
            sheet.callback = AwS517S0100000_14_I1(sheet, 76)
            sheet.install(AFwS233S0000000_18_I1.`get$arr$`(19))
            return Unit
        }
    }
}
