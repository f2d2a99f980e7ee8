/*
 * Checks lktTileService. A click reads the profile through the root shell, shows its label on an
 * active tile and opens a mode list; picking from that list starts CommandService and relabels the
 * tile. A profile line containing "found" gives only a toast, and getMode alone updates the tile.
 */
package com.zalvolio.lktRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.service.quicksettings.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LktTileServiceTest {
  private final lktTileService service = Robolectric.setupService(lktTileService.class);
  private final Tile tile = service.getQsTile();

  @Test
  public void clickShowsProfileAndPickedModeStartsCommandService() throws Exception {
    Device.profile("PROFILE : Balanced");
    service.onClick();
    Device.drain();
    assertEquals("均衡", tile.getLabel());
    assertEquals(Tile.STATE_ACTIVE, tile.getState());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("选择模式", shadowOf(dialog).getTitle());
    // Balanced is second in trans's keyword order, so it sits at position 1, one below its mode
    // number.
    assertEquals(1, dialog.getListView().getCheckedItemPosition());

    shadowOf(dialog).clickOnItem(2);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(CommandService.class.getName(), started.getComponent().getClassName());
    // Item 2 gives mode 3, the Performance label seen in the next check.
    assertEquals(3, started.getIntExtra("mode", 0));
    assertEquals("游戏", tile.getLabel());
  }

  @Test
  public void clickWithoutModuleOnlyToasts() throws Exception {
    // A line containing "found" must give only the toast checked below.
    Device.profile("lkt: not found");
    service.onClick();
    Device.drain();
    assertEquals("模块配置未安装", ShadowToast.getTextOfLatestToast());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertNull(tile.getLabel());
  }

  @Test
  public void getModeShowsProfileOnTile() throws Exception {
    Device.profile("PROFILE : Performance");
    service.getMode();
    Device.drain();
    assertEquals("游戏", tile.getLabel());
    assertEquals(Tile.STATE_ACTIVE, tile.getState());
  }
}
