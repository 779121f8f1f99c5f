/*
 * Collects board edit and board apply timings in static state and sends them as analytics events.
 * The apply flow runs startPerf (new applyRecord, frame monitor started, start time stamped), then
 * markApplyQueued, setCancelReason, markApplyEnd and finishPerf; reportApplyPerf, called from the
 * success path or from onApplyError, sends the record and drops it. The edit flow uses
 * endEditSegment, accumulateEditTime and markEditComplete on editRecord, and setEditVersion sends
 * it through reportEditPerf. Timestamps use -1 as unset, which PerfRecord.diffIfValid turns into a
 * missing duration; resetPerf stops the frame monitor and clears everything.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Board 性能追踪器
 * <p>
 * 记录并上报 Board 编辑流程与应用流程的性能埋点
 * <p>
 * Board 类型:
 * - BOARD_EDIT: 编辑 Board
 * - BOARD_APPLY: 应用 Board
 */
public final class BoardPerfTracker implements BoardApplyCallback {

    /**
     * Edit timings; created by setEditVersion when missing and set to null after each edit report.
     */
    public static BoardUploadStats editRecord;

    /**
     * Apply timings; replaced by startPerf, created by onApplyError when missing, and set to null
     * after each apply report.
     */
    public static ApplyPerfRecord applyRecord;

    /**
     * Frame monitor from the performance service, kept across runs until resetPerf stops and
     * clears it.
     */
    public static FrameMonitor frameMonitor;

    public static final BoardPerfTracker instance;

    static {
        instance = new BoardPerfTracker();
    }

    /**
     * 收集 Board 性能额外信息 Map
     * <p>
     * 收集通用性能数据并添加 FrameMonitor 帧率数据，
     * 过滤空值后将所有值转为字符串
     */
    public static final Map collectPerfExtras() {
        LinkedHashMap<String, Object> targetMap = new LinkedHashMap<>();

        PerfExtrasCollector.collectInto(targetMap);

        // 添加 fps 到目标 Map
        FrameMonitor monitor = frameMonitor;
        // fps is null when no monitor exists and is then dropped by the filter below.
        targetMap.put("fps", monitor != null ? Float.valueOf(monitor.getFps(15)) : null);

        // 过滤 null 值
        LinkedHashMap filteredMap = new LinkedHashMap<>();
        // Entries with null values are left out, so the event carries only measured values.
        for (Map.Entry entry : targetMap.entrySet()) {
            if (entry.getValue() != null) {
                filteredMap.put(entry.getKey(), entry.getValue());
            }
        }

        // 创建最终结果 Map
        HashMap resultMap = new LinkedHashMap<>(MapUtils.capacityFor(filteredMap.size()));

        // Transform
        for (Map.Entry entry : (Set<Map.Entry>) filteredMap.entrySet()) {
            resultMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }

        return resultMap;
    }

    /**
     * 设置 Board 编辑版本并立即上报编辑性能日志
     *
     * @param version 编辑版本标识
     */
    public static final void setEditVersion(String version) {
            // A missing record is created first, so the version is sent even if no edit timing was
            // recorded.
            if (editRecord == null) {
                editRecord = new BoardUploadStats(0);
            }
            BoardUploadStats it = editRecord;
            if (it != null) {
                it.editVersion = version;
            }
            // reportEditPerf sends and then drops the record, so this call ends the edit
            // measurement.
            reportEditPerf();
    }

    /**
     * 累计编辑时间
     * <p>
     * 将当前编辑片段的时长累加到总编辑时间中
     */
    public static final void accumulateEditTime() {
            // Without an open segment (start -1), nothing is added; when editRecord is null, the
            // null check below also adds nothing.
            if (editRecord != null && editRecord.segmentStartTime == -1L) {
                return;
            }

            long currentTime = System.currentTimeMillis();
            BoardUploadStats record = editRecord;
            if (record != null) {
                // Example: a segment started at 1000 and accumulated at 1450 adds 450;
                // segmentStartTime is left unchanged here.
                long segmentDuration = currentTime - record.segmentStartTime;

                record.accumulatedEditTime += segmentDuration;
                record.lastAccumulateTime = currentTime;
            }
    }

    /**
     * 结束一个编辑片段
     * <p>
     * 如果初始预览尚未准备好，则将当前时间作为初始预览准备完成时间。
     * 否则，在片段已经开始时记录片段结束时间并重置片段开始时间。
     */
    public static final void endEditSegment() {
            // Calls act by the record's state: before openTime is set they are ignored, the first
            // call after that marks the initial preview as ready, and later calls close any open
            // segment.
            long now = System.currentTimeMillis();
            BoardUploadStats item = editRecord;

            // 如果对象不为空并且开始时间为-1，则直接返回
            if (item != null && item.openTime == -1L) {
                return;
            }

            // 如果初始预览准备完成时间为-1，则更新初始预览准备完成时间，并返回
            if (item != null && item.initialPreviewReadyTime == -1L) {
                // Example: with openTime 1000 and initialPreviewReadyTime -1, a call at 1300
                // stores 1300, giving an initial preview duration of 300.
                item.initialPreviewReadyTime = now;
                return;
            }

            // 如果对象不为空并且段开始时间为-1，则返回
            if (item != null && item.segmentStartTime == -1L) {
                return;
            }

            // 更新段结束时间，并重置段开始时间
            if (item != null) {
                item.segmentEndTime = now;
                // Resetting to -1 makes a repeat call return early until a new segment starts.
                item.segmentStartTime = -1L;
            }
    }

    /**
     * 标记编辑完成
     * <p>
     * 在 upsert 已开始时记录 upsert 结束时间
     */
    public static final void markEditComplete() {
            // upsertEndTime stays unset while upsertStartTime is -1, so an end is only recorded
            // after a start.
            BoardUploadStats it = editRecord;
            if (it != null && it.upsertStartTime == -1L) {
                return;
            }
            if (it != null) {
                it.upsertEndTime = System.currentTimeMillis();
            }
    }

    /**
     * 重置性能追踪器状态
     */
    public static final void resetPerf() {
            // The monitor is stopped before it is dropped, so no frame sampling continues after
            // reset.
            FrameMonitor monitor = frameMonitor;
            if (monitor != null) {
                monitor.stop();
            }
            frameMonitor = null;
            editRecord = null;
            applyRecord = null;
    }

    /**
     * 上报Apply性能日志
     */
    public static final void reportApplyPerf() {
            // startTime holds the board id written by finishPerf; a record still at 0 is dropped
            // without being sent.
            ApplyPerfRecord record = applyRecord;

            // 仅在 record 存在且 board id 不为 0 时上报
            if (record != null && record.startTime != 0L) {
                // 计算耗时
                Long excludeDuration = PerfRecord.diffIfValid(record.applyEndTime, record.queuedTime);
                long fetchDuration = record.fetchDuration;
                Long applyDuration = PerfRecord.diffIfValid(record.applyStartTime, record.applyEndTime);
                Long queuedDuration = PerfRecord.diffIfValid(record.queuedTime, record.successTime);
                Long successDuration = PerfRecord.diffIfValid(record.applyStartTime, record.successTime);
                // Example: applyStartTime 1000, successTime 1800 and fetchDuration 200 give 1000;
                // without a success time, only the 200 remains.
                long completeDuration = (successDuration != null ? successDuration.longValue() : 0) + record.fetchDuration;


                EventBuilder3 event = EventFactory.create("livesdk_board_application_perf");
                // EventBuilder3.put takes the value first and the key second.
                event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                event.put(record.startTime, "board_id");
                event.put(record.dslVersion, "dsl_version");
                event.put(record.applicationType, "board_application_type");
                event.put(excludeDuration, "board_excl_duration");
                event.put(fetchDuration, "board_fetch_duration");
                event.put(applyDuration, "board_cancel_duration");
                event.put(queuedDuration, "board_apply_duration");
                event.put(completeDuration, "board_complete_duration");
                event.put(record.errorCode, "board_error_code");
                event.put(record.errorMessage, "board_apply_error_str");

                // 添加收集更多性能 extras
                event.putAll(collectPerfExtras());

                // applyRecord is cleared after this, whether or not an event was sent.
                event.send();
            }

            // 释放 record
            applyRecord = null;
    }

    /**
     * 上报Edit性能日志
     */
    public static final void reportEditPerf() {
            BoardUploadStats it = editRecord;
            if (it == null) {
                return;
            }

            // 计算耗时
            Long initialPreviewDuration = PerfRecord.diffIfValid(it.openTime, it.initialPreviewReadyTime);
            Long editItemDuration = PerfRecord.diffIfValid(it.editItemStartTime, it.editItemReadyTime);
            long accumulatedEditTime = it.accumulatedEditTime;

            Long itemUpdateDuration = null;
            // 如果累计编辑时间大于0且编辑段数大于0，则计算平均耗时
            if (accumulatedEditTime > 0 && it.segmentCount > 0) {
                // Integer average per segment: 900 ms over 4 segments gives 225; the value stays
                // null when either count is zero.
                itemUpdateDuration = Long.valueOf(accumulatedEditTime / it.segmentCount);
            }

            Long uploadDuration = PerfRecord.diffIfValid(it.upsertStartTime, it.upsertEndTime);

            EventBuilder3 event = EventFactory.create("livesdk_board_edit_process_perf");
            event.put(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
            // board_id comes from startTime and board_version from state, both written by
            // finishPerf.
            event.put(it.startTime, "board_id");
            event.put(it.state, "board_version");
            event.put(initialPreviewDuration, "board_initial_preview_ready_duration");
            event.put(editItemDuration, "board_edit_item_ready_duration");
            event.put(itemUpdateDuration, "board_item_upsert_duration");
            event.put(uploadDuration, "board_upsert_duration");

            // 添加收集更多性能 extras
            event.putAll(collectPerfExtras());

            // The record is dropped after sending, so the next edit starts a new one.
            event.send();

            // 释放 record
            editRecord = null;
    }

    /**
     * 根据 type 将 board 信息写入对应的记录
     */
    public static final void finishPerf(BoardPerfType type, long boardId, int dslVersion) {
            PerfRecord record;
            // An unknown type throws UnknownStateException before any field is written.
            switch (type) {
                case BOARD_EDIT:
                    record = editRecord;
                    break;
                case BOARD_APPLY:
                    record = applyRecord;
                    break;
                default:
                    throw new UnknownStateException();
            }

            if (record != null) {
                // The board id goes into startTime, the field reportApplyPerf later checks for
                // non-zero; state 2 marks the record finished.
                record.startTime = boardId;
                record.state = 2;
                record.dslVersion = dslVersion;
            }

            // 对于 BOARD_APPLY 类型，同步通知监控
            if (type == BoardPerfType.BOARD_APPLY) {
                // For apply runs, the board id is also reported as a string to the PCS monitor
                // holder with true.
                MonitorHolder monitorHolder = ServiceLocator7
                        .get(IPcsService.class)
                        .sw0()
                        .getMonitorHolder();

                if (monitorHolder != null) {
                    monitorHolder.report(String.valueOf(boardId), true);
                }
            }
    }

    /**
     * 开始 Apply 性能记录
     */
    @Override
    public final void startPerf(long startTime) {
            // The type is fixed to BOARD_APPLY, so each call replaces applyRecord and leaves
            // editRecord as it is.
            BoardPerfType type = BoardPerfType.BOARD_APPLY;
            switch (type) {
                case BOARD_EDIT:
                    // 重置编辑记录以便开始新的监控
                    editRecord = new BoardUploadStats(0);
                    break;
                case BOARD_APPLY:
                    // 重置应用记录以便开始新的监控
                    applyRecord = new ApplyPerfRecord(0);
                    break;
                default:
                    throw new UnknownStateException();
            }

            // 启动性能监控（初始化 FrameMonitor）
            if (frameMonitor == null) {
                // zE is only called when no monitor is held; the same monitor is restarted on
                // later runs.
                frameMonitor = ServiceLocator7.get(IPerformanceService.class).zE();
            }
            FrameMonitor monitor = frameMonitor;
            if (monitor != null) {
                monitor.start();
            }

            ApplyPerfRecord applyRecord1 = applyRecord;
            if (applyRecord1 != null) {
                applyRecord1.applyStartTime = System.currentTimeMillis();
            }
            ApplyPerfRecord applyRecord2 = applyRecord;
            if (applyRecord2 != null) {
                // The argument is stored as fetchDuration and later added to
                // board_complete_duration.
                applyRecord2.fetchDuration = startTime;
            }
    }

    /**
     * 应用 Board 过程,失败时立即上报
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    @Override
    public final void onApplyError(int errorCode, String errorMessage) {
        // 参数校验
            if (errorMessage == null) {
                return;
            }

            // A missing record is recreated so the error fields have somewhere to go;
            // reportApplyPerf still sends only when a board id was set.
            if (applyRecord == null) {
                // 如果记录丢失,重新初始化
                applyRecord = new ApplyPerfRecord(0);
            }

            ApplyPerfRecord applyRecord1 = applyRecord;
            if (applyRecord1 != null) {
                applyRecord1.errorCode = errorCode;
            }

            ApplyPerfRecord applyRecord2 = applyRecord;
            if (applyRecord2 != null) {
                applyRecord2.errorMessage = errorMessage;
            }

            // Reporting here also clears applyRecord, so a later success call finds none.
            reportApplyPerf();
    }

    /**
     * 标记 Apply 流程结束
     */
    @Override
    public final void markApplyEnd() {
        ApplyPerfRecord applyRecord1 = applyRecord;
        if (applyRecord1 != null) {
            applyRecord1.applyEndTime = System.currentTimeMillis();
        }

        // 如果是用户取消 Board，直接上报性能数据
        ApplyPerfRecord applyRecord2 = applyRecord;
        if (applyRecord2 != null) {
            BoardCancelReason reason = BoardCancelReason.USER_CANCEL_BOARD;
            // Only a user cancel sends at once; other application types wait for the render
            // success handler or onApplyError to report.
            if (applyRecord2.applicationType == reason.getValue()) {
                reportApplyPerf();
            }
        }
    }

    /**
     * 记录 Board 应用类型
     */
    @Override
    public final void setCancelReason(BoardCancelReason reason) {
            ApplyPerfRecord applyRecord1 = applyRecord;
            if (applyRecord1 != null) {
                // The cancel reason's value is kept as applicationType and sent as
                // board_application_type.
                applyRecord1.applicationType = reason.getValue();
            }

            // 如果是用户取消 Board，通知监控
            if (reason == BoardCancelReason.USER_CANCEL_BOARD) {
                MonitorHolder monitorHolder = ServiceLocator7
                        .get(IPcsService.class)
                        .sw0()
                        .getMonitorHolder();

                if (monitorHolder != null) {
                    // A user cancel is reported to the monitor holder with an empty id and false.
                    monitorHolder.report("", false);
                }
            }
    }

    /**
     * 记录 Apply 流程排队时间
     */
    @Override
    public final void markApplyQueued() {
            ApplyPerfRecord applyRecord1 = applyRecord;
            if (applyRecord1 == null) {
                return;
            }

            // 仅在未设置时记录排队时间
            if (applyRecord1.queuedTime != -1L) {
                return;
            }

            applyRecord1.queuedTime = System.currentTimeMillis();
    }
}
