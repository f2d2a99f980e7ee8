/*
 * For each listed class, checks that its static adrt$enabled field matches the adrt.enabled system
 * property, so a run is traced exactly when asked.
 */
package com.zalvolio.lktRun;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Keeps the traced run honest: with adrt.enabled the jobs' classes take their $0$debug paths. */
@RunWith(RobolectricTestRunner.class)
public class TracingTest {
  @Test
  public void classesTraceExactlyWhenAdrtIsEnabled() throws Exception {
    Class<?>[] traced = {InstantTileService.class, InstantTileService.ReadModeCommand.class,
        InstantTileService.StartCommandRunnable.class, LKTWidgetProvider.class, SwicthDialog.class};
    for (Class<?> type : traced) {
      Field enabled = type.getDeclaredField("adrt$enabled");
      enabled.setAccessible(true);
      // Boolean.getBoolean is true only for "true", ignoring case; the null receiver reads the
      // static field, and the class name labels a failure.
      assertEquals(type.getName(), Boolean.getBoolean("adrt.enabled"), enabled.getBoolean(null));
    }
  }
}
