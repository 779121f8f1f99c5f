/*
 * Holds one immutable snapshot of device and app state (network, foreground, CPU, page, memory,
 * battery, traffic, low-power and websocket state) and serves it by string parameter name to the
 * parameter-lookup base class. Callers pick getIntValue, getDoubleValue or getStringValue by the
 * value type they want. Each method matches the name against the private constants and reads the
 * matching field. An unknown name or a null field gives -1, -1.0 or an empty string. No getter
 * reads userIsLogin, and equals and hashCode compare every constructor field.
 */
package app.ui

import com.tiktok.ttm.ttmparam.ITTMParamData

/**
 * deviceScore takes part in equals, hashCode and toString, but no getter returns it by name.
 */
class DeviceAndAppState constructor(
    val deviceScore: Double? = null,
    val netState: CounterSnapshot? = null,
    val appForegroundState: AppState? = null,
    val cpuState: CpuState? = null,
    val currentPage: String? = null,
    val isInChatPage: Boolean? = null,
    val memoryState: MemoryState? = null,
    val batteryState: BatteryState? = null,
    val trafficState: StatusState? = null,
    val lowPowerModeState: LowPowerModeState? = null,
    val wsConnectState: StateSnapshot? = null,
) : ITTMParamData() {

    /**
     * Returns the snapshot itself, so any consumer of the input data sees the same fields the
     * getters read.
     */
    override fun getInputData(): Any {
        return this
    }

    /**
     * Missing data is signalled with -1L, and the UNKNOWN network states also map to -1L, so a
     * caller cannot tell an absent snapshot from an unknown state.
     */
    override fun getIntValue(paramName: String?, userIsLogin: Int): Long {
        when (paramName) {
            PARAM_netConnectState -> {
                // A null netState and a null connectState both fall through to the trailing -1L;
                // for example CONNECTED gives 1 and UN_CONNECTED gives 0.
                return netState ?.let { it.connectState ?: kotlin.run { null } } ?.let {
                    when (it) {
                        ConnectState.CONNECTED -> 1L
                        ConnectState.UN_CONNECTED -> 0L
                        ConnectState.UNKNOWN -> -1L
                        else -> throw UnknownStateException()
                    }
                } ?: -1L
            }
            PARAM_netConnectType -> {
                // Wi-Fi is 0 and each mobile generation n maps to n - 1, so Traffic4G gives 3 and
                // Traffic5G gives 4.
                return netState ?.let { it.connectType ?: kotlin.run { null } } ?.let {
                    when (it) {
                        NetType.UNKNOWN -> -1L
                        NetType.Wifi -> 0L
                        NetType.Traffic2G -> 1L
                        NetType.Traffic3G -> 2L
                        NetType.Traffic4G -> 3L
                        NetType.Traffic5G -> 4L
                        else -> throw UnknownStateException()
                    }
                } ?: -1L
            }
            PARAM_isAppForeground -> {
                // A missing foreground state returns -1L before BooleanUtils is ever called, so
                // only a present state is converted.
                return appForegroundState ?.let { BooleanUtils.toLong(it.isForeground) } ?: -1L
            }
            PARAM_isInChatPage -> {
                // The Boolean flag itself is nullable here, so null means not known rather than
                // false.
                return isInChatPage ?.let { BooleanUtils.toLong(it) } ?: -1L
            }
            PARAM_memoryAvailMem -> {
                // Memory figures are returned exactly as stored, so a stored 0 stays distinct from
                // the -1L used for a missing memoryState.
                return memoryState ?.availMem ?: -1L
            }
            PARAM_memoryTotalMem -> {
                return memoryState ?.totalMem ?: -1L
            }
            PARAM_memoryGcTime -> {
                return memoryState ?.gcTime ?: -1L
            }
            PARAM_memoryBlockGcTime -> {
                return memoryState ?.blockGcTime ?: -1L
            }
            PARAM_memoryGcCount -> {
                return memoryState ?.gcCount ?: -1L
            }
            PARAM_memoryBlockGcCount -> {
                return memoryState ?.blockGcCount ?: -1L
            }
            PARAM_lowPowerModeIsLowPowerMode -> {
                return lowPowerModeState ?.let { BooleanUtils.toLong(it.isLowPowerMode) } ?: -1L
            }
            PARAM_batteryCurrentBatteryPercent -> {
                // A null battery state and a null percent both give -1L; otherwise the percent is
                // widened with toLong, so 85 becomes 85L.
                return batteryState ?.currentBatteryPercent ?.toLong() ?: -1L
            }
            PARAM_batteryIsChanging -> {
                // The key batteryIsChanging returns the isCharging flag.
                return batteryState ?.let { BooleanUtils.toLong(it.isCharging) } ?: -1L
            }
            PARAM_batteryIsSavePowerMode -> {
                return batteryState ?.let { BooleanUtils.toLong(it.isSavePowerMode) } ?: -1L
            }
            PARAM_trafficRxTrafficByte -> {
                // Traffic figures are returned as stored, with -1L only when trafficState is null.
                return trafficState ?.rxTrafficByte ?: -1L
            }
            PARAM_trafficTxTrafficByte -> {
                return trafficState ?.txTrafficByte ?: -1L
            }
            PARAM_trafficDistanceTimeInMillSecond -> {
                return trafficState ?.distanceTimeInMillSecond ?: -1L
            }
            PARAM_wsConnectState -> {
                // The inner elvis covers a null type value and the outer one covers a null
                // wsConnectState, so both cases return -1L.
                return wsConnectState ?.let { it.getTypeValue() ?.toLong() ?: -1L } ?: -1L
            }
            else -> return -1L
        }
    }

    override fun getDoubleValue(paramName: String?, userIsLogin: Int): Double {
        when (paramName) {
            PARAM_cpuUsagePercent -> {
                return cpuState ?.usagePercent ?.toDouble() ?: -1.0
            }
            PARAM_cpuSpeedPercent -> {
                return cpuState ?.speedPercent ?: -1.0
            }
            else -> return -1.0
        }
    }

    /**
     * currentPage is the only string parameter, and a null page and an unknown name both return an
     * empty string.
     */
    override fun getStringValue(paramName: String?, userIsLogin: Int): String {
        when (paramName) {
            PARAM_currentPage -> {
                return currentPage ?: ""
            }
            else -> return ""
        }
    }

    /**
     * These strings form the lookup contract with callers and must match exactly, because each
     * when branch compares them with equals.
     */
    private companion object {

        const val PARAM_netConnectState = "netConnectState"
        const val PARAM_netConnectType = "netConnectType"

        const val PARAM_cpuUsagePercent = "cpuUsagePercent"
        const val PARAM_cpuSpeedPercent = "cpuSpeedPercent"

        const val PARAM_currentPage = "currentPage"

        const val PARAM_isAppForeground = "isAppForeground"
        const val PARAM_isInChatPage = "isInChatPage"

        const val PARAM_memoryAvailMem = "memoryAvailMem"

        const val PARAM_memoryTotalMem = "memoryTotalMem"
        const val PARAM_memoryGcTime = "memoryGcTime"
        const val PARAM_memoryBlockGcTime = "memoryBlockGcTime"
        const val PARAM_memoryGcCount = "memoryGcCount"
        const val PARAM_memoryBlockGcCount = "memoryBlockGcCount"

        const val PARAM_lowPowerModeIsLowPowerMode = "lowPowerModeIsLowPowerMode"

        const val PARAM_batteryCurrentBatteryPercent = "batteryCurrentBatteryPercent"
        const val PARAM_batteryIsChanging = "batteryIsChanging"
        const val PARAM_batteryIsSavePowerMode = "batteryIsSavePowerMode"

        const val PARAM_trafficRxTrafficByte = "trafficRxTrafficByte"
        const val PARAM_trafficTxTrafficByte = "trafficTxTrafficByte"
        const val PARAM_trafficDistanceTimeInMillSecond = "trafficDistanceTimeInMillSecond"

        const val PARAM_wsConnectState = "wsConnectState"
    }

    override fun toString(): String {
        return "DeviceAndAppStateModel(deviceScore=$deviceScore, netState=$netState, appForegroundState=$appForegroundState, cpuState=$cpuState, currentPage=$currentPage, isInChatPage=$isInChatPage, memoryState=$memoryState, batteryState=$batteryState, trafficState=$trafficState, lowPowerModeState=$lowPowerModeState, wsConnectState=$wsConnectState)"
    }

    /**
     * Combines the fields in constructor order with multiplier 31, and a null field adds 0; a new
     * field must be added here and in equals together.
     */
    override fun hashCode(): Int {
        var result = deviceScore?.hashCode() ?: 0
        result = 31 * result + (netState?.hashCode() ?: 0)
        result = 31 * result + (appForegroundState?.hashCode() ?: 0)
        result = 31 * result + (cpuState?.hashCode() ?: 0)
        result = 31 * result + (currentPage?.hashCode() ?: 0)
        result = 31 * result + (isInChatPage?.hashCode() ?: 0)
        result = 31 * result + (memoryState?.hashCode() ?: 0)
        result = 31 * result + (batteryState?.hashCode() ?: 0)
        result = 31 * result + (trafficState?.hashCode() ?: 0)
        result = 31 * result + (lowPowerModeState?.hashCode() ?: 0)
        result = 31 * result + (wsConnectState?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares all eleven fields in turn, and a subclass instance passes the is check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceAndAppState) return false
        if (deviceScore != other.deviceScore) return false
        if (netState != other.netState) return false
        if (appForegroundState != other.appForegroundState) return false
        if (cpuState != other.cpuState) return false
        if (currentPage != other.currentPage) return false
        if (isInChatPage != other.isInChatPage) return false
        if (memoryState != other.memoryState) return false
        if (batteryState != other.batteryState) return false
        if (trafficState != other.trafficState) return false
        if (lowPowerModeState != other.lowPowerModeState) return false
        return wsConnectState == other.wsConnectState
    }

}
