/*
 * Traced twins of InstantTileService methods that take the service as an explicit argument in
 * place of this. Each one opens an ADRTThread with id 5841 and reports the service and its
 * statement positions while repeating the plain method's steps. The thread is closed in finally,
 * so the exit is reported even when a step throws. Super calls go through the service's static
 * accessSuper methods. Fields are read and written directly on the service, so state stays shared
 * with the plain path.
 */
package com.zalvolio.lktRun;

import adrt.ADRT;
import adrt.ADRTThread;

import android.service.quicksettings.Tile;

import com.stericson.RootTools.RootTools;

public class InstantTileService$0$debug {

  public static final void onTileAdded(InstantTileService service) {
    ADRTThread adrtThread = ADRT.onMethodEnter(5841);
    try {
      adrtThread.onThisAvailable(service);
      adrtThread.onStatementStart(32);
      // A static method has no super, so TileService.onTileAdded is reached through the service's
      // accessor.
      InstantTileService.accessSuperOnTileAdded(service);
      adrtThread.onStatementStart(33);
    } finally {
      adrtThread.onMethodExit();
    }
  }

  public static final void onTileRemoved(InstantTileService service) {
    ADRTThread adrtThread = ADRT.onMethodEnter(5841);
    try {
      adrtThread.onThisAvailable(service);
      adrtThread.onStatementStart(38);
      InstantTileService.accessSuperOnTileRemoved(service);
      adrtThread.onStatementStart(39);
    } finally {
      adrtThread.onMethodExit();
    }
  }

  public static final void onClick(InstantTileService service) {
    ADRTThread adrtThread = ADRT.onMethodEnter(5841);
    try {
      adrtThread.onThisAvailable(service);
      adrtThread.onStatementStart(45);
      try {
        adrtThread.onStatementStart(46);
        // Cancels any pending starter so the 2500 ms wait restarts with each click; a failure is
        // recorded as variable e and otherwise ignored.
        service.handle.removeCallbacks(service.starter);
      } catch (Exception e) {
        adrtThread.onObjectVariableDeclare("e", 2);
        adrtThread.onVariableWrite(2, e);
        adrtThread.onStatementStart(47);
      }
      adrtThread.onStatementStart(50);
      InstantTileService.accessSuperOnClick(service);
      adrtThread.onStatementStart(51);
      // Advances the shared index before the label is read, so tiles[index] shows the new mode.
      service.index = service.getNextIndex(service.index);
      adrtThread.onStatementStart(52);
      adrtThread.onObjectVariableDeclare("tile", 2);
      Tile tile = service.getQsTile();
      adrtThread.onVariableWrite(2, tile);
      adrtThread.onStatementStart(53);
      tile.setLabel(service.tiles[service.index]);
      adrtThread.onStatementStart(54);
      tile.updateTile();
      adrtThread.onStatementStart(55);
      // Schedules StartCommandRunnable on the service's Handler; a later click removes it again at
      // the top of this method.
      service.handle.postDelayed(service.starter, 2500);
      adrtThread.onStatementStart(56);
    } finally {
      adrtThread.onMethodExit();
    }
  }

  public static final int getNextIndex(InstantTileService service, int i) {
    ADRTThread adrtThread = ADRT.onMethodEnter(5841);
    try {
      adrtThread.onThisAvailable(service);
      adrtThread.onIntVariableDeclare("i", 1);
      adrtThread.onVariableWrite(1, i);
      adrtThread.onStatementStart(59);
      // Example: 0, 1 and 2 step to 1, 2 and 3; 3 or more wraps to 0, and -1 gives 0.
      if (i < 3) {
        adrtThread.onStatementStart(60);
        return i + 1;
      }
      adrtThread.onStatementStart(62);
      return 0;
    } finally {
      adrtThread.onMethodExit();
    }
  }

  public static final void onStartListening(InstantTileService service) {
    ADRTThread adrtThread = ADRT.onMethodEnter(5841);
    try {
      adrtThread.onThisAvailable(service);
      adrtThread.onStatementStart(68);
      InstantTileService.accessSuperOnStartListening(service);
      adrtThread.onStatementStart(70);
    } finally {
      adrtThread.onMethodExit();
    }
  }

  public static final void onStopListening(InstantTileService service) {
    ADRTThread adrtThread = ADRT.onMethodEnter(5841);
    try {
      adrtThread.onThisAvailable(service);
      adrtThread.onStatementStart(76);
      InstantTileService.accessSuperOnStopListening(service);
      adrtThread.onStatementStart(84);
    } finally {
      adrtThread.onMethodExit();
    }
  }

  /**
   * Exceptions from getShell or add propagate to the caller after finally has reported the exit.
   */
  public static final void getMode(InstantTileService service) throws Exception {
    ADRTThread adrtThread = ADRT.onMethodEnter(5841);
    try {
      adrtThread.onThisAvailable(service);
      adrtThread.onStatementStart(87);
      RootTools.getShell(true).add(service.new ReadModeCommand(0, new String[]{"sed -n '1,3p' /data/LKT.prop|xargs echo -n"}));
      adrtThread.onStatementStart(108);
    } finally {
      adrtThread.onMethodExit();
    }
  }
}
