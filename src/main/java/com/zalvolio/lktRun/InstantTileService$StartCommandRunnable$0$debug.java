/*
 * Traced version of StartCommandRunnable.run, which builds an Intent for CommandService, stores
 * the mode, starts the service and shows a toast, reporting each step for id 5841. The enclosing
 * service comes from outerOf because the runnable's outer field is private.
 */
package com.zalvolio.lktRun;

import adrt.ADRT;
import adrt.ADRTThread;

import android.content.Intent;
import android.widget.Toast;

public class InstantTileService$StartCommandRunnable$0$debug {

  public static final void run(InstantTileService.StartCommandRunnable runnable) {
    ADRTThread adrtThread = ADRT.onMethodEnter(5841);
    try {
      adrtThread.onThisAvailable(runnable);
      adrtThread.onStatementStart(20);
      adrtThread.onObjectVariableDeclare("intent", 2);
      Intent intent = new Intent(InstantTileService.StartCommandRunnable.outerOf(runnable), CommandService.class);
      adrtThread.onVariableWrite(2, intent);
      adrtThread.onStatementStart(21);
      // The mode is the outer index plus one, so indexes 0 to 3 map to 1 to 4.
      intent.putExtra("mode", InstantTileService.StartCommandRunnable.outerOf(runnable).index + 1);
      adrtThread.onStatementStart(22);
      InstantTileService.StartCommandRunnable.outerOf(runnable).startService(intent);
      adrtThread.onStatementStart(23);
      Toast.makeText(InstantTileService.StartCommandRunnable.outerOf(runnable).getApplicationContext(), "sss", 1000).show();
      adrtThread.onStatementStart(24);
    } finally {
      adrtThread.onMethodExit();
    }
  }
}
