/*
 * Holds the traced versions of the LKTWidgetProvider callbacks, each taking the provider as _this
 * and doing the same work as its untraced branch. Every method opens an ADRTThread with the shared
 * id 172 and reports _this. It declares each argument under a numbered slot, writes the argument's
 * value, and marks each statement with onStatementStart before running it. Calls to the
 * AppWidgetProvider base go through LKTWidgetProvider's callSuper* helpers. Each body ends with
 * onMethodExit, and a catch also calls it before rethrowing, so the trace closes on both normal
 * and failing exits.
 */
package com.zalvolio.lktRun;

import adrt.ADRT;
import adrt.ADRTThread;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Debug-traced bodies of the LKTWidgetProvider callbacks.
 */
public class LKTWidgetProviderDebug {
  public static final void onReceive(final LKTWidgetProvider _this, final Context context, final Intent intent)
    {
        ADRTThread thread = ADRT.onMethodEnter(172L);
        try {
            thread.onThisAvailable(_this);
            // Slot numbers tie later onVariableWrite calls to a declared name; here slot 1 is
            // context and slot 2 is intent.
            thread.onObjectVariableDeclare("context", 1);
            thread.onVariableWrite(1, context);
            thread.onObjectVariableDeclare("intent", 2);
            thread.onVariableWrite(2, intent);
            thread.onStatementStart(22);
            // Runs AppWidgetProvider.onReceive, which dispatches the broadcast to the provider's
            // overridden callbacks such as onUpdate; while tracing is on, those route back into
            // this class.
            LKTWidgetProvider.callSuperOnReceive(_this, context, intent);
            thread.onStatementStart(26);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    /**
     * Same shape as onReceive: context goes in slot 1, and the base onEnabled runs through
     * callSuperOnEnabled.
     */
    public static final void onEnabled(final LKTWidgetProvider _this, final Context context)
    {
        ADRTThread thread = ADRT.onMethodEnter(172L);
        try {
            thread.onThisAvailable(_this);
            thread.onObjectVariableDeclare("context", 1);
            thread.onVariableWrite(1, context);
            thread.onStatementStart(31);
            LKTWidgetProvider.callSuperOnEnabled(_this, context);
            thread.onStatementStart(33);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    public static final void onUpdate(final LKTWidgetProvider _this, final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds)
    {
        // Declared before the try so that the loop test and the increment share one counter; its
        // value is reported under slot 5.
        int i = 0;
        ADRTThread thread = ADRT.onMethodEnter(172L);
        try {
            thread.onThisAvailable(_this);
            thread.onObjectVariableDeclare("context", 1);
            thread.onVariableWrite(1, context);
            thread.onObjectVariableDeclare("appWidgetManager", 2);
            thread.onVariableWrite(2, appWidgetManager);
            thread.onObjectVariableDeclare("appWidgetIds", 3);
            thread.onVariableWrite(3, appWidgetIds);
            thread.onStatementStart(42);
            LKTWidgetProvider.callSuperOnUpdate(_this, context, appWidgetManager, appWidgetIds);
            thread.onStatementStart(43);
            thread.onStatementStart(43);
            thread.onIntVariableDeclare("i", 5);
            thread.onVariableWrite(5, 0);
            // Iterates like the plain for loop: i runs from 0 to appWidgetIds.length - 1, with one
            // pass per widget.
            while (i < appWidgetIds.length) {
                thread.onStatementStart(45);
                thread.onObjectVariableDeclare("views", 6);
                // The views slot is declared before the RemoteViews exists, so the trace records
                // the declaration first and the value only after construction.
                String packageName =  context.getPackageName();
                RemoteViews views = new RemoteViews(packageName, R.layout.widget);
                thread.onVariableWrite(6, views);
                thread.onStatementStart(46);
                thread.onObjectVariableDeclare("intent", 7);
                Intent intent = new Intent(context, CommandService.class);
                thread.onVariableWrite(7, intent);
                thread.onStatementStart(47);
                intent.putExtra("mode", 1);
                thread.onStatementStart(48);
                thread.onObjectVariableDeclare("pintent", 9);
                // Request codes 0, 1, 2 and 3 match those of the untraced onUpdate, keeping each
                // button's PendingIntent, with its own mode extra, separate.
                PendingIntent pintent = PendingIntent.getService(context, 0, intent, 0);
                thread.onVariableWrite(9, pintent);
                thread.onStatementStart(50);
                views.setOnClickPendingIntent(R.id.b1, pintent);
                thread.onStatementStart(51);
                thread.onObjectVariableDeclare("intent1", 10);
                Intent intent1 = new Intent(context, CommandService.class);
                thread.onVariableWrite(10, intent1);
                thread.onStatementStart(52);
                intent1.putExtra("mode", 2);
                thread.onStatementStart(53);
                thread.onObjectVariableDeclare("pintent1", 12);
                PendingIntent pintent1 = PendingIntent.getService(context, 1, intent1, 1);
                thread.onVariableWrite(12, pintent1);
                thread.onStatementStart(54);
                views.setOnClickPendingIntent(R.id.b2, pintent1);
                thread.onStatementStart(55);
                thread.onObjectVariableDeclare("intent2", 13);
                Intent intent2 = new Intent(context, CommandService.class);
                thread.onVariableWrite(13, intent2);
                thread.onStatementStart(56);
                intent2.putExtra("mode", 3);
                thread.onStatementStart(57);
                thread.onObjectVariableDeclare("pintent2", 15);
                PendingIntent pintent2 = PendingIntent.getService(context, 2, intent2, 2);
                thread.onVariableWrite(15, pintent2);
                thread.onStatementStart(58);
                views.setOnClickPendingIntent(R.id.b3, pintent2);
                thread.onStatementStart(59);
                thread.onObjectVariableDeclare("intent3", 16);
                Intent intent3 = new Intent(context, CommandService.class);
                thread.onVariableWrite(16, intent3);
                thread.onStatementStart(60);
                intent3.putExtra("mode", 4);
                thread.onStatementStart(61);
                thread.onObjectVariableDeclare("pintent3", 18);
                PendingIntent pintent3 = PendingIntent.getService(context, 3, intent3, 3);
                thread.onVariableWrite(18, pintent3);
                thread.onStatementStart(62);
                views.setOnClickPendingIntent(R.id.b4, pintent3);
                thread.onStatementStart(70);
                // Pushes the finished views to the widget at index i before the counter advances.
                appWidgetManager.updateAppWidget(appWidgetIds[i], views);
                thread.onStatementStart(43);
                // The counter is incremented first and then written to slot 5, so the trace shows
                // the value that the next loop test uses.
                i++;
                thread.onVariableWrite(5, i);
            }
            thread.onStatementStart(74);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
    public static final void onAppWidgetUpdate(final LKTWidgetProvider _this, final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId)
    {
        ADRTThread thread = ADRT.onMethodEnter(172L);
        try {
            thread.onThisAvailable(_this);
            thread.onObjectVariableDeclare("context", 1);
            thread.onVariableWrite(1, context);
            thread.onObjectVariableDeclare("appWidgetManager", 2);
            thread.onVariableWrite(2, appWidgetManager);
            thread.onIntVariableDeclare("appWidgetId", 3);
            thread.onVariableWrite(3, appWidgetId);
            thread.onStatementStart(85);
            thread.onMethodExit();
        } catch (Throwable e) {
            thread.onMethodExit();
            throw e;
        }
    }
}
