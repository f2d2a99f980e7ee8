/*
 * Traced copy of ReadModeCommand.commandOutput: each step is reported to the ADRTThread before it
 * runs, and the finally block reports the exit even when a step throws. It turns a profile line
 * into a label and an index on the outer service, then shows that label on the service's quick
 * settings tile as active.
 */
package com.zalvolio.lktRun;

import adrt.ADRT;
import adrt.ADRTThread;

import android.service.quicksettings.Tile;
import android.widget.Toast;

import java.util.Arrays;

/**
 * Traced twin of ReadModeCommand.commandOutput. outerOf is needed because the outer field is
 * private to the command.
 */
public class InstantTileService$ReadModeCommand$0$debug {

  public static final void commandOutput(InstantTileService.ReadModeCommand command, int id, String line) {
    ADRTThread adrtThread = ADRT.onMethodEnter(5841);
    try {
      adrtThread.onThisAvailable(command);
      adrtThread.onIntVariableDeclare("id", 1);
      adrtThread.onVariableWrite(1, id);
      adrtThread.onObjectVariableDeclare("line", 2);
      adrtThread.onVariableWrite(2, line);
      adrtThread.onStatementStart(91);
      // A static method cannot call super, so it goes through the accessor.
      InstantTileService.ReadModeCommand.accessSuperCommandOutput(command, id, line);
      adrtThread.onStatementStart(92);
      // Lines containing "found", such as "lkt: not found", leave the tile and both fields as they
      // are.
      if (!line.contains("found")) {
        InstantTileService service = InstantTileService.ReadModeCommand.outerOf(command);
        adrtThread.onStatementStart(93);
        adrtThread.onIntVariableDeclare("colon", 3);
        int colon = line.indexOf(":");
        adrtThread.onVariableWrite(3, colon);
        adrtThread.onStatementStart(94);
        // For "PROFILE : Performance" the colon is at 8, so trans gets " Performance". A line with
        // no colon gives -1, so trans gets the whole line.
        service.name = MainActivity.trans(line.substring(colon + 1));
        adrtThread.onStatementStart(95);
        // index is -1 when the label is not one of tiles.
        service.index = Arrays.asList(service.tiles).indexOf(service.name);
        adrtThread.onStatementStart(96);
        adrtThread.onObjectVariableDeclare("tile", 4);
        Tile tile = service.getQsTile();
        adrtThread.onVariableWrite(4, tile);
        adrtThread.onStatementStart(97);
        tile.setLabel(service.name);
        adrtThread.onStatementStart(98);
        tile.setState(Tile.STATE_ACTIVE);
        adrtThread.onStatementStart(99);
        tile.updateTile();
        adrtThread.onStatementStart(100);
        Toast.makeText(service.getApplicationContext(), service.name + service.index, Toast.LENGTH_LONG).show();
      }
      adrtThread.onStatementStart(102);
    } finally {
      adrtThread.onMethodExit();
    }
  }
}
