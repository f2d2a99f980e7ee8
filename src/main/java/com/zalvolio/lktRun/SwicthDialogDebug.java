/*
 * Runs the traced form of SwicthDialog.onCreate under ADRT id 167, the id SwicthDialog registers
 * at class load. It calls the base onCreate, inflates dmax_spots_dialog with the dialog's stored
 * context and sets it as the content view, reporting each step.
 */
package com.zalvolio.lktRun;

import adrt.ADRT;
import adrt.ADRTThread;

import android.os.Bundle;
import android.view.View;

/**
 * Debug-traced body of SwicthDialog.onCreate.
 */
public class SwicthDialogDebug {
  public static final void onCreate(final SwicthDialog _this, Bundle savedInstanceState)
    {
        ADRTThread thread = ADRT.onMethodEnter(167L);
        try {
            thread.onThisAvailable(_this);
            thread.onObjectVariableDeclare("savedInstanceState", 1);
            thread.onVariableWrite(1, savedInstanceState);
            thread.onStatementStart(20);
            SwicthDialog.callSuperOnCreate(_this, savedInstanceState);
            thread.onStatementStart(21);
            thread.onObjectVariableDeclare("view", 3);
            // Reads the context field set by the constructor, which must therefore have run before
            // onCreate.
            View view = View.inflate(_this.context, R.layout.dmax_spots_dialog, null);
            thread.onVariableWrite(3, view);
            thread.onStatementStart(22);
            _this.setContentView(view);
            thread.onStatementStart(23);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
