/*
 * Mutable static state: disabled, with null settings, monitor and reporter, and NATIVE hook mode
 * until assigned.
 */
package app.ui;

/**
 * 功能描述：全局状态管理
 */
public final class AspectGlobalState {
    
    public static boolean enabled = false;
    
    public static AspectSettings settings = null;
    
    public static AspectMonitor monitor = null;

    public static AspectReporter reporter = null;

    public static HookMode hookMode = HookMode.NATIVE;
}
