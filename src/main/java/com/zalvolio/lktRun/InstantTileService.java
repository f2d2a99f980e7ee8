/*
 * Runs a quick settings tile that cycles through four mode labels and starts CommandService with
 * the chosen mode once clicks pause. Each click advances index, relabels the tile and reposts a
 * delayed starter on the Handler after cancelling the previous post. getMode reads the current
 * setting through a root shell. ReadModeCommand parses that output and updates name, index and the
 * tile. Each entry point hands off to an ADRT debug twin when adrt$enabled is set and otherwise
 * runs inline.
 */
package com.zalvolio.lktRun;

import adrt.ADRT;
import adrt.ADRTThread;

import android.content.Intent;
import android.os.Handler;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.Toast;

import com.stericson.RootShell.execution.Command;
import com.stericson.RootTools.RootTools;

import java.util.Arrays;

public class InstantTileService extends TileService {
  /**
   * Switches between the plain and the ADRT-traced code paths.
   */
  private static boolean adrt$enabled;

  static {
    ADRT.onClassLoad(5841, "com.zalvolio.lktRun.InstantTileService");
  }

  /**
   * Runs starter after the 2500 ms delay.
   */
  Handler handle;

  /**
   * Set in the constructor to a StartCommandRunnable; the same object is posted and removed, so
   * removeCallbacks finds the pending post.
   */
  Runnable starter;

  /**
   * Labels indexed by index; getNextIndex reaches 3, so the array needs at least four entries.
   */
  String[] tiles;

  /**
   * Position of the shown label in tiles; ReadModeCommand sets it to -1 when the parsed name
   * matches no label.
   */
  int index;

  /**
   * Last mode name parsed from the root shell output.
   */
  String name;

  @Override
  public void onTileAdded() {
    // Each lifecycle method registers this service with ADRT before choosing the plain or traced
    // path.
    ADRT.onContext(this, "com.aide.ui");
    if (adrt$enabled) {
      InstantTileService$0$debug.onTileAdded(this);
    } else {
      super.onTileAdded();
    }
  }

  @Override
  public void onTileRemoved() {
    ADRT.onContext(this, "com.aide.ui");
    if (adrt$enabled) {
      InstantTileService$0$debug.onTileRemoved(this);
    } else {
      super.onTileRemoved();
    }
  }

  @Override
  public void onClick() {
    ADRT.onContext(this, "com.aide.ui");
    if (adrt$enabled) {
      InstantTileService$0$debug.onClick(this);
    } else {
      try {
        // Cancels a starter still waiting from an earlier click, so only the last click in a burst
        // starts CommandService; any exception here is ignored.
        handle.removeCallbacks(starter);
      }
       catch (Exception e) {}
      super.onClick();
      // After a read that matched no label, index -1 becomes 0 here.
      index = getNextIndex(index);
      Tile tile = getQsTile();
      tile.setLabel(tiles[index]);
      tile.updateTile();
      // Apply the chosen mode only after the user stops clicking for a moment
      handle.postDelayed(starter, 2500);
    }
  }

  final int getNextIndex(int i) {
    if (adrt$enabled) return InstantTileService$0$debug.getNextIndex(this, i);
    // Values below 3 step up by one, and 3 or more wrap to 0.
    if (i < 3) {
      return i + 1;
    }
    return 0;
  }

  @Override
  public void onStartListening() {
    ADRT.onContext(this, "com.aide.ui");
    if (adrt$enabled) {
      InstantTileService$0$debug.onStartListening(this);
    } else {
      super.onStartListening();
    }
  }

  @Override
  public void onStopListening() {
    ADRT.onContext(this, "com.aide.ui");
    if (adrt$enabled) {
      InstantTileService$0$debug.onStopListening(this);
    } else {
      super.onStopListening();
    }
  }

  public void getMode() throws Exception {
    ADRT.onContext(this, "com.aide.ui");
    if (adrt$enabled) {
      InstantTileService$0$debug.getMode(this);
    } else {
      // Nothing is returned here; the shell delivers each output line to
      // ReadModeCommand.commandOutput.
      RootTools.getShell(true).add(new ReadModeCommand(0, new String[]{"sed -n '1,3p' /data/LKT.prop|xargs echo -n"}));
    }
  }

  public InstantTileService() {
    // Both branches set the same start state of a Handler, one starter, four labels and index 0;
    // the traced branch only adds reporting.
    if (!adrt$enabled) {
      // new Handler() binds to the Looper of the thread running the constructor.
      handle = new Handler();
      starter = new StartCommandRunnable();
      tiles = new String[]{"省电", "均衡", "游戏", "极限"};
      index = 0;
    } else {
      ADRTThread adrtThread = ADRT.onMethodEnter(5841);
      try {
        adrtThread.onStatementStart(108);
        adrtThread.onThisAvailable(this);
        handle = new Handler();
        starter = new StartCommandRunnable();
        tiles = new String[]{"省电", "均衡", "游戏", "极限"};
        index = 0;
        adrtThread.onStatementStart(111);
      } finally {
        adrtThread.onMethodExit();
      }
    }
  }

  /**
   * Callers must pass at least four labels, because getNextIndex can produce index 3.
   */
  static void setTiles(InstantTileService service, String[] tiles) {
    service.tiles = tiles;
  }

  // Static accessors let the ADRT debug classes reach the TileService super methods
  static void accessSuperOnTileAdded(InstantTileService service) {
    service.superOnTileAdded();
  }

  static void accessSuperOnTileRemoved(InstantTileService service) {
    service.superOnTileRemoved();
  }

  static void accessSuperOnStartListening(InstantTileService service) {
    service.superOnStartListening();
  }

  static void accessSuperOnStopListening(InstantTileService service) {
    service.superOnStopListening();
  }

  static void accessSuperOnClick(InstantTileService service) {
    service.superOnClick();
  }

  /**
   * Posted by onClick; starts CommandService for the current index.
   */
  class StartCommandRunnable implements Runnable {
    /**
     * Switches between the plain and the ADRT-traced code paths.
     */
    private static boolean adrt$enabled;

    static {
      ADRT.onClassLoad(5841, "com.zalvolio.lktRun.InstantTileService$100000000");
    }

    /**
     * Refers to the same enclosing instance; keeping it in a field lets outerOf return it.
     */
    private final InstantTileService outer = InstantTileService.this;

    public void run() {
      if (adrt$enabled) {
        InstantTileService$StartCommandRunnable$0$debug.run(this);
      } else {
        Intent intent = new Intent(outer, CommandService.class);
        // Reads index when it runs, not when it was posted, so it reflects the last click; indexes
        // 0 to 3 give modes 1 to 4, and -1 gives 0.
        intent.putExtra("mode", index + 1);
        outer.startService(intent);
        Toast.makeText(getApplicationContext(), "sss", 1000).show();
      }
    }

    // Gives the debug class access to the private outer reference
    static InstantTileService outerOf(StartCommandRunnable runnable) {
      return runnable.outer;
    }
  }

  /**
   * Root shell command whose output lines relabel the tile with the current mode.
   */
  class ReadModeCommand extends Command {
    /**
     * Switches between the plain and the ADRT-traced code paths.
     */
    private static boolean adrt$enabled;

    static {
      ADRT.onClassLoad(5841, "com.zalvolio.lktRun.InstantTileService$100000001");
    }

    ReadModeCommand(int id, String[] cmds) {
      super(id, cmds);
    }

    public void commandOutput(int id, String line) {
      if (adrt$enabled) {
        InstantTileService$ReadModeCommand$0$debug.commandOutput(this, id, line);
      } else {
        super.commandOutput(id, line);
        // Lines containing found are skipped and leave name, index and the tile unchanged.
        if (!line.contains("found")) {
          // Keeps the text after the first colon. For "a:b", colon is 1 and substring(2) gives "b".
          // Without a colon it is -1 and the whole line is kept.
          int colon = line.indexOf(":");
          name = MainActivity.trans(line.substring(colon + 1));
          // indexOf compares with equals, so index is -1 when the translated name equals no label.
          index = Arrays.asList(tiles).indexOf(name);
          Tile tile = getQsTile();
          tile.setLabel(name);
          // Marks the tile active as well as relabeling it, while onClick only changes the label.
          tile.setState(Tile.STATE_ACTIVE);
          tile.updateTile();
          // Shows the name with index appended directly, for example the third label followed by
          // 2.
          Toast.makeText(getApplicationContext(), name + index, Toast.LENGTH_LONG).show();
        }
      }
    }

    private final InstantTileService outer = InstantTileService.this;

    // Gives the debug class access to the private outer reference
    static InstantTileService outerOf(ReadModeCommand command) {
      return command.outer;
    }

    // Lets the debug class reach Command.commandOutput, which only this class can call through super
    static void accessSuperCommandOutput(ReadModeCommand command, int id, String line) {
      command.superCommandOutput(id, line);
    }

    /**
     * Lets the static accessor invoke Command.commandOutput on the given instance.
     */
    private void superCommandOutput(int id, String line) {
      super.commandOutput(id, line);
    }
  }

  /**
   * These private wrappers call the TileService versions, and the static accessSuper methods
   * forward to them.
   */
  private void superOnTileAdded() {
    super.onTileAdded();
  }

  private void superOnTileRemoved() {
    super.onTileRemoved();
  }

  private void superOnStartListening() {
    super.onStartListening();
  }

  private void superOnStopListening() {
    super.onStopListening();
  }

  private void superOnClick() {
    super.onClick();
  }
}
