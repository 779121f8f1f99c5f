package app.ui;

import com.ss.android.ugc.bytex.pthread.base.proxy.PThreadPoolExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public final class LatexThreadPoolFactory extends LambdaBase implements Function0<ThreadPoolExecutor> {
    public LatexThreadPoolFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        PThreadPoolExecutor pthreadExecutor = new LatexThreadPool(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), LatexThreadFactories2.THREAD_FACTORY);
        // With core timeout allowed, the single thread exits after 60 idle seconds, and a new one
        // starts when the next task arrives.
        pthreadExecutor.allowCoreThreadTimeOut(true);
        return pthreadExecutor;
    }
}
