/*
 * Stand-in for AIDE's debugger runtime (ADRT), the host that traces the app's classes. It records
 * nothing: every call does nothing, except that onClassLoad turns tracing on for the calling class
 * when the system property adrt.enabled is "true", so that its adrt$enabled branches run.
 */
package adrt;

import android.content.Context;

import java.lang.reflect.Field;

public class ADRT {
  private static final ADRTThread THREAD = new ADRTThread();

  /**
   * The name passed is not always the class's real name, so the caller class is the one set.
   */
  public static void onClassLoad(long fileId, String className) {
    if (!Boolean.getBoolean("adrt.enabled")) return;
    Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
    try {
      Field enabled = caller.getDeclaredField("adrt$enabled");
      enabled.setAccessible(true);
      enabled.setBoolean(null, true);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(caller + " has no adrt$enabled", e);
    }
  }

  public static ADRTThread onMethodEnter(long fileId) {
    return THREAD;
  }

  public static void onContext(Context context, String debuggerPackage) {
  }
}
