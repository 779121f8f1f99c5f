package com.bytedance.jarvis.trace.lock;

import app.ui.ContextProvider8;
import app.ui.LockEvent;

import android.content.Context;

import com.bytedance.jarvis.trace.SimpleNativePerfMonitor;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 原生锁竞争监控；向 native 层传递配置，以及 wait/notify/park 等方法是否为 native 方法。
 */
public final class LockMonitor extends
    SimpleNativePerfMonitor<LockMonitorConfig, LockEvent> {

  /**
   * Created during class initialization, so the context is fetched when LockMonitor is first
   * loaded.
   */
  public static final LockMonitor INSTANCE = new LockMonitor(
      ContextProvider8.get()
  );

  public LockMonitor(Context context) {
    super(
        context,
        true
    );
  }

  /**
   * Returns false when the method is missing or the lookup throws. getMethod finds only public
   * methods, including inherited ones.
   */
  public static boolean isNativeMethod(
      Class<?> clazz, String name, Class<?>... parameterTypes
  ) {
    try {
      Method method = clazz.getMethod(name, parameterTypes);
      return Modifier.isNative(method.getModifiers());
    } catch (Exception e) {
      return false;
    }
  }

  @Override
  public long getCollectorBufferCapacity() {
    return 512;
  }

  @Override
  public String getName() {
    return "cprf_jarvis_lock";
  }

  @Override
  public LockEvent wrapNativeCollectResult(Object arrayList) {
    getName();
    return new LockEvent(arrayList);
  }

  @Override
  public int getType() {
    return 5;
  }

  /**
   * @return 0、阻塞时间阈值
   * 1、是否获取堆栈
   * 2、wait 是否为 native 方法
   * 3、notify 是否为 native 方法
   * 4、notifyAll 是否为 native 方法
   * 5、sun.misc.Unsafe 的 park 是否为 native 方法
   * 6、sun.misc.Unsafe 的 unpark 是否为 native 方法
   */
  @Override
  public long[] getConfigs() {
    LockMonitorConfig monitorConfig = this.monitorConfig;
    // If monitorConfig is null, all seven slots stay 0, and that includes the threshold.
    long[] statusList = new long[7];
    if (monitorConfig != null) {
      statusList[0] = monitorConfig.getBlockTimeMsThreshold();
      statusList[1] = monitorConfig.isWithStackTrace() ? 1 : 0;
      // This checks only the two-argument wait(long, int) overload.
      statusList[2] = isNativeMethod(Object.class, "wait", long.class, int.class) ? 1 : 0;
      statusList[3] = isNativeMethod(Object.class, "notify") ? 1 : 0;
      statusList[4] = isNativeMethod(Object.class, "notifyAll") ? 1 : 0;
      try {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        statusList[5] = isNativeMethod(unsafeClass, "park", boolean.class, long.class) ? 1 : 0;
        statusList[6] = isNativeMethod(unsafeClass, "unpark", Object.class) ? 1 : 0;
      } catch (Exception e) {
        statusList[5] = 0;
        statusList[6] = 0;
      }
    }
    return statusList;
  }

  /**
   * @return 0、wait 是否为 native 方法
   * 1、notify 是否为 native 方法
   * 2、notifyAll 是否为 native 方法
   * 3、sun.misc.Unsafe 的 park 是否为 native 方法
   * 4、sun.misc.Unsafe 的 unpark 是否为 native 方法
   * 5、jdk.internal.misc.Unsafe 的 park 是否为 native 方法
   * 6、jdk.internal.misc.Unsafe 的 unpark 是否为 native 方法
   */
  @Override
  public long[] getAsyncConfigs() {
    // Independent of monitorConfig. The index layout differs from getConfigs: the native flags
    // start at 0 here, not 2.
    long[] statusList = new long[7];
    statusList[0] = isNativeMethod(Object.class, "wait", long.class, int.class) ? 1 : 0;
    statusList[1] = isNativeMethod(Object.class, "notify") ? 1 : 0;
    statusList[2] = isNativeMethod(Object.class, "notifyAll") ? 1 : 0;
    try {
      Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
      statusList[3] = isNativeMethod(unsafeClass, "park", boolean.class, long.class) ? 1 : 0;
      statusList[4] = isNativeMethod(unsafeClass, "unpark", Object.class) ? 1 : 0;
      // This shares the try with sun.misc.Unsafe. If this class fails to load, slots 3 and 4 are
      // zeroed as well, even when sun.misc.Unsafe was found.
      Class<?> jdkUnsafeClass = Class.forName("jdk.internal.misc.Unsafe");
      statusList[5] = isNativeMethod(jdkUnsafeClass, "park", boolean.class, long.class) ? 1 : 0;
      statusList[6] = isNativeMethod(jdkUnsafeClass, "unpark", Object.class) ? 1 : 0;
    } catch (Exception e) {
      statusList[3] = 0;
      statusList[4] = 0;
      statusList[5] = 0;
      statusList[6] = 0;
    }
    return statusList;
  }
}
