/*
 * Checks InstantTileService's tile. Clicks in quick succession step its label, and once the clicks
 * pause CommandService starts once with the last label's mode. getMode shows the profile read
 * through the root shell, and the next click follows on from it.
 */
package com.zalvolio.lktRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.Tile;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstantTileServiceTest {
  /**
   * JUnit builds a new test instance for each test, so each test gets a fresh service and tile.
   */
  private final InstantTileService service = Robolectric.setupService(InstantTileService.class);
  private final Tile tile = service.getQsTile();
  private final Application application = RuntimeEnvironment.getApplication();

  @Test
  public void clickBurstStartsLastModeAfterPause() {
    String[] labels = new String[3];
    for (int k = 0; k < 3; k++) {
      if (k > 0) idleFor(2000);
      service.onClick();
      labels[k] = tile.getLabel().toString();
    }
    assertEquals("均衡 游戏 极限", String.join(" ", labels));
    // The clicks come at 0, 2000 and 4000 ms, and the test expects the start 2500 ms after the
    // last click, not after the first.
    idleFor(2499);
    assertNull(shadowOf(application).getNextStartedService());

    idleFor(1);
    Intent started = shadowOf(application).getNextStartedService();
    assertEquals(CommandService.class.getName(), started.getComponent().getClassName());
    // Mode 4 matches the last label, which is fourth in trans's keyword order.
    assertEquals(4, started.getIntExtra("mode", 0));
    assertNull(shadowOf(application).getNextStartedService());
    assertEquals("sss", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void getModeShowsProfileAndNextClickFollowsIt() throws Exception {
    Device.profile("PROFILE : Performance");
    service.getMode();
    Device.drain();
    assertEquals("游戏", tile.getLabel());
    assertEquals(Tile.STATE_ACTIVE, tile.getState());
    service.onClick();
    assertEquals("极限", tile.getLabel());
  }

  private static void idleFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }
}
