/*
 * Requests partial-asset migration data for one assets type and records the outcome on the shared
 * MessageReminderTracker: the time elapsed since the caller's start time, a result state, an error
 * code and a message. A non-null payload yields SUCCESS_WITH_DATA and is stored, and a null
 * payload yields SUCCESS_EMPTY_DATA. Any exception instead records ERROR_RESPONSE with code -1 and
 * logs an error through a logging service, which is obtained in one of two ways.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MovePartialAssetsRepository
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MovePartialAssetsRequest
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService

suspend fun requestMovePartialAssetsCoroutine(assetsType: Int, startTime: Long) {
    TraceLogger.begin("ShopEntranceMigrationManager@4ec8.requestMovePartialAssetsData\$1")
    try {
        // 创建请求
        val request = MovePartialAssetsRequest(assetsType)
        
        // 获取 API 服务
        val repository = MovePartialAssetsRepository.instanceLazy.value
        val api = repository.api
        
        // 调用 API
        val response = api.getMovePartialAssets(request)
        
        // 计算请求耗时
        val moveTime = System.currentTimeMillis() - startTime
        // The elapsed time is wall-clock now minus startTime, so the caller must pass a
        // System.currentTimeMillis value; for example, a start of 1000 and a now of 1350 store
        // 350.
        MessageReminderTracker.requestTime = moveTime
        
        // 检查返回结果
        val data = response.data
        if (data != null) {
            // 有数据
            MessageReminderTracker.migrationResultState = MigrationResultState.SUCCESS_WITH_DATA
            
            // 保存响应数据
            MessageReminderTracker.movePartialAssetsData = data
        } else {
            // 无数据
            MessageReminderTracker.migrationResultState = MigrationResultState.SUCCESS_EMPTY_DATA
        }
        
        // 更新错误码和消息
        MessageReminderTracker.errorCode = response.error_code
        // The code and message are copied from the response in both data cases, so a successful
        // call overwrites the values left by an earlier failure.
        MessageReminderTracker.errorMsg = response.message
    } catch (e: Exception) {
        // 计算请求耗时
        val errMoveTime = System.currentTimeMillis() - startTime
        MessageReminderTracker.requestTime = errMoveTime
        MessageReminderTracker.migrationResultState = MigrationResultState.ERROR_RESPONSE
        
        // 设置错误码和错误消息
        MessageReminderTracker.errorCode = -1
        MessageReminderTracker.errorMsg = e.message
        
        // 记录错误日志
        val logger: ILogDependencyService?
        if (FeatureFlags6.useMonsterPlugin()) {
            // Both branches call prepare before getting the logger; this branch also times the
            // logger's creation and reports whether one was produced.
            ServiceLocator6.INSTANCE.prepare()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            logger = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceLoaded(
                elapsedRealtime,
                1,
                ILogDependencyService::class.java.name,
                logger?.javaClass?.name,
                logger != null
            )
        } else {
            ServiceLocator6.INSTANCE.prepare()
            logger = ServiceLocator6.registry.getService(ILogDependencyService::class.java)
        }
        logger!!.commonLogE(
            "jdoe/ShopEntranceMigrationManager",
            "requestMovePartialAssetsData() error"
        )
    }
    TraceLogger.end("ShopEntranceMigrationManager@4ec8.requestMovePartialAssetsData\$1")
}
