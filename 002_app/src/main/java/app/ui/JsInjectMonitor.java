/*
 * Reports JavaScript injection events for a WebView. doInject reads tags, a resolved route, page
 * type and id, and a context value from the view on the calling thread. It then hands them to a
 * lazily created single-thread executor as an InjectJsTask. Any throwable while collecting or
 * submitting is turned into a failure result and reported to the error monitor as
 * "reportInjectJs_error". The static executor is shared by every call.
 */
package app.ui;

import android.webkit.WebView;

import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.Unit;

public final class JsInjectMonitor {
    
    // 单线程执行器
    public static ExecutorService executor;
    
    // 监控上报器
    public static IMonitorReporter reporter;
    
    // 主线程 Handler
    public static final LazyValue mainHandler$delegate = LazyFactory.lazy(new MainHandlerProvider());
    
    
    
    // 在单线程执行器中异步上报 JS 注入信息，失败时上报错误
    public static void doInject(String action, String jsName, WebView view,
                                      boolean main, Throwable err, String msg) {
        Object result = null;
        try {
            // 1. 提取 JsInjectTag（按需）
            JsInjectTag injectTag = null;
            // If the tag is absent or of another type, injectTag stays null and is passed on as
            // null.
            Object v = view.getTag(2131402519);
            if (v instanceof JsInjectTag) {
                injectTag = (JsInjectTag) v;
            }
            
            // 2. 解析 Jsb 路由（按需）
            JsbRoute jsbRoute = JsbRouteResolver.resolve(view.getUrl());
            
            // 3. 提取页面标识信息 PageInfo<pageType, pageId>
            PageInfo info = JsonUtils.extractInfo(view);
            String viewClassName = view.getClass().getCanonicalName();
            // getCanonicalName returns null for anonymous and local classes, so the binary name is
            // used instead.
            if (viewClassName == null) {
                viewClassName = view.getClass().getName();
            }
            String pageType;
            // With no page info or a null first element, pageType defaults to "Activity".
            if (info == null || (pageType = (String) info.getFirst()) == null) {
                pageType = "Activity";
            }
            String pageId;
            // With a null second element, the page id falls back to the view's own name.
            if (info == null || (pageId = (String) info.getSecond()) == null) {
                pageId = JsonUtils.getViewName(view);
            }
            
            // 4. 提取 ContextTag.value
            String ctx = null;
            v = view.getTag(2131402510);
            if (v instanceof ContextTag) {
                ctx = ((ContextTag) v).value;
            }
            
            // 5+6. 确保 Executor 创建 + 提交任务
            if (executor == null) {
                // Built only on a call that finds the field null. A fixed pool of one thread runs
                // reports one at a time in submission order.
                ThreadPoolConfigBuilder builder = new ThreadPoolConfigBuilder(
                    ThreadPoolType.FIXED
                );
                builder.threadCount = 1;  // 单线程
                builder.threadName = "hybrid_security_monitor_jsGuard";
                executor = BackgroundExecutors.create(
                    new ThreadPoolConfig(builder)
                );
            }
            ExecutorService service = executor;
            if (service != null) {
                service.execute(new InjectJsTask(
                    action,
                    msg,
                    main,
                    jsbRoute,
                    jsName,
                    viewClassName,
                    pageId,
                    pageType,
                    ctx,
                    injectTag,
                    err
                ));
                // A non-null result marks a successful submission.
                result = Unit.INSTANCE;
            }
            Results.constructor_impl(result);
        } catch (Throwable t) {
            // Any throwable from the steps above, including a null view, is wrapped as a failure
            // rather than propagated to the caller.
            result = new ResultFailure(t);
            Results.constructor_impl(result);
        }
        Throwable failure = Results.exceptionOrNull_impl(result);
        // The failure is reported with a fixed message map and is not rethrown.
        if (failure != null) {
            ErrorMonitor.report(failure, "reportInjectJs_error",
                MapUtils.mapOfPair(new Pair<>("message", "reportInjectJs_error")));
        }
    }
}
