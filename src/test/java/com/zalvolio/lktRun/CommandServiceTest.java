/*
 * Drives CommandService through a real root shell process. A start with mode 2 must show
 * SwicthDialog and move the profile file from Battery to Balanced, then dismiss the dialog, toast
 * success and stop itself. A start without a mode must toast failure.
 */
package com.zalvolio.lktRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommandServiceTest {
  @Test
  public void switchesProfileWhileShowingSwitchDialog() throws Exception {
    Device.profile("PROFILE : Battery");
    CommandService service = start(new Intent().putExtra("mode", 2));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof SwicthDialog);
    assertTrue(dialog.isShowing());
    assertEquals("Loading…", ((TextView) dialog.findViewById(R.id.dmax_spots_title)).getText().toString());

    // The shell's callbacks are posted to the main looper, so until drain runs them the dialog
    // stays up and no toast exists.
    Device.drain();
    assertEquals("PROFILE : Balanced", Device.profile());
    assertFalse(dialog.isShowing());
    assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
    // This holds because stopSelf got start id 1, the only start.
    assertTrue(shadowOf(service).isStoppedBySelf());
  }

  @Test
  public void startWithoutModeFails() throws Exception {
    // No extra means mode 0, so the service runs "lkt 0", which this test expects to fail.
    start(new Intent());
    Device.drain();
    assertEquals("配置不成功", ShadowToast.getTextOfLatestToast());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  /** Calls onStartCommand directly: the service's controller would idle the main looper after it. */
  private static CommandService start(Intent intent) {
    CommandService service = Robolectric.setupService(CommandService.class);
    service.onStartCommand(intent, 0, 1);
    return service;
  }
}
