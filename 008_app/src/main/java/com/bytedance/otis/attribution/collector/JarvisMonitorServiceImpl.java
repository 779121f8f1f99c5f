/*
 * Acts as a thin factory for the attribution collectors: each create method prints a tagged line
 * to standard output and returns a new collector, with nothing cached, so every call yields a
 * separate monitor. symbolize hands the id array to StackTrace.symbolize with a null second
 * argument. initJarvisJavaMonitor calls AttributionJavaMonitor.LIZLLL.LIZ() and swallows any
 * Throwable, so setup failures never reach the caller.
 */
package com.bytedance.otis.attribution.collector;

import helpers.StringBuilderUtils;

import com.bytedance.jarvis.trace.stack.AttributionJavaMonitor;
import com.bytedance.jarvis.trace.stack.StackTrace;
import com.bytedance.otis.attribution.api.IJarvisMonitorService;
import com.bytedance.otis.attribution.api.IJavaStackBackMonitor;
import com.bytedance.otis.attribution.api.IJavaStackMainMonitor;
import com.bytedance.otis.attribution.api.ILiteLockMonitor;
import com.bytedance.otis.attribution.api.INativeStackMonitor;

public final class JarvisMonitorServiceImpl implements IJarvisMonitorService {

    /**
     * stageCount is passed to the new monitor unchanged; there it sets how many start/stop stages
     * make up one round, and one stage per round is picked for capture.
     */
    @Override // com.bytedance.otis.attribution.api.IJarvisMonitorService
    public IJavaStackMainMonitor createJavaStackMainMonitor(int stageCount) {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        String str = "XJL-Attribution JarvisMonitorServiceImpl.createJavaStackMainMonitor(stageCount=";
        System.out.println(StringBuilderUtils.finish(stringBuilder.append(str).append(stageCount).append(')')));
        return new JavaStackMainMonitor(stageCount);
    }

    @Override // com.bytedance.otis.attribution.api.IJarvisMonitorService
    public ILiteLockMonitor createLiteLockMonitor() {
        System.out.println("XJL-Attribution JarvisMonitorServiceImpl.createLiteLockMonitor()");
        return new LiteLockMonitor();
    }

    /**
     * Reading ids.length throws NullPointerException for a null array before symbolize is reached.
     */
    @Override // com.bytedance.otis.attribution.api.IJarvisMonitorService
    public String[] symbolize(long[] ids) {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        String str = "XJL-Attribution JarvisMonitorServiceImpl.symbolize(ids.size=";
        System.out.println(StringBuilderUtils.finish(stringBuilder.append(str).append(ids.length).append(')')));
        return StackTrace.symbolize(ids, null);
    }

    @Override // com.bytedance.otis.attribution.api.IJarvisMonitorService
    public IJavaStackBackMonitor createJavaStackBackMonitor() {
        System.out.println("XJL-Attribution JarvisMonitorServiceImpl.createJavaStackBackMonitor()");
        return new JavaStackBackMonitor();
    }

    /**
     * Errors are caught along with exceptions, so this call returns normally even if the monitor
     * setup throws.
     */
    @Override // com.bytedance.otis.attribution.api.IJarvisMonitorService
    public void initJarvisJavaMonitor() {
        System.out.println("XJL-Attribution JarvisMonitorServiceImpl.initJarvisJavaMonitor()");
        try {
            AttributionJavaMonitor.LIZLLL.LIZ();
        } catch (Throwable e) {
        }
    }

    @Override // com.bytedance.otis.attribution.api.IJarvisMonitorService
    public INativeStackMonitor createNativeStackMonitor() {
        System.out.println("XJL-Attribution JarvisMonitorServiceImpl.createNativeStackMonitor()");
        return new NativeStackMonitor();
    }
}
