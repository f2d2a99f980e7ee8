/*
 * Supplies a home-screen widget whose four buttons each start CommandService with a different
 * "mode" extra, from 1 to 4. Every callback first checks the static adrt$enabled flag. When the
 * flag is false the work runs inline; when it is true the work goes to LKTWidgetProviderDebug,
 * which performs the same steps while reporting them to ADRT. LKTWidgetProviderDebug cannot make
 * super calls on this object, so the package-private callSuper* helpers forward to private
 * superOn* methods that can. AppWidgetProvider.onReceive dispatches broadcasts to the overridden
 * onUpdate and onEnabled, so even a traced onReceive lands back in these methods, which check the
 * flag again.
 */
package com.zalvolio.lktRun;

import adrt.ADRT;
import adrt.ADRTLogCatReader;
import adrt.ADRTThread;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Implementation of App Widget functionality.
 */
public class LKTWidgetProvider extends AppWidgetProvider {
    // When true, calls are routed through the instrumented bodies in LKTWidgetProviderDebug
    private static boolean adrt$enabled;
  /**
   * View ids of the four widget buttons, filled in the constructor on both paths.
   */
  private int[] buttonId;

    static {
        // Registers the class with ADRT under id 172, the same id that the constructor's traced
        // branch and every method in LKTWidgetProviderDebug pass to onMethodEnter.
        ADRT.onClassLoad(172L, "com.zalvolio.lktRun.LKTWidgetProvider");
    }

    public LKTWidgetProvider () {
        super();
        if (!adrt$enabled) {
            buttonId = new int[]{R.id.b1, R.id.b2, R.id.b3, R.id.b4};
        } else {
            ADRTThread thread = ADRT.onMethodEnter(172L);
            try {
                thread.onStatementStart(17);
                thread.onThisAvailable(this);
                buttonId = new int[]{R.id.b1, R.id.b2, R.id.b3, R.id.b4};
                thread.onStatementStart(18);
                thread.onMethodExit();
            } catch (Throwable e) {
                thread.onMethodExit();
                throw e;
            }
        }
    }


    @Override
    public void onReceive(Context context, Intent intent)
    {
		// Runs on every broadcast before the flag is checked, so it happens whether or not tracing
		// is on.
		ADRTLogCatReader.onContext(context, "com.aide.ui");
		if(adrt$enabled) { LKTWidgetProviderDebug.onReceive(this, context, intent); } else 
		{
        super.onReceive(context, intent);
		}
    }
    @Override
    public void onEnabled(Context context)
    {
		if(adrt$enabled) { LKTWidgetProviderDebug.onEnabled(this, context); } else 
		{
        super.onEnabled(context);
		}
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		if(adrt$enabled) { LKTWidgetProviderDebug.onUpdate(this, context, appWidgetManager, appWidgetIds); } else 
		{
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // One RemoteViews is built and pushed for each widget id; an empty id array updates
        // nothing.
        for (int i = 0; i < appWidgetIds.length; i++) {
            String packageName =  context.getPackageName();
            RemoteViews views = new RemoteViews(packageName, R.layout.widget);

            Intent intent = new Intent(context, CommandService.class);
            intent.putExtra("mode", 1);
            // The request codes 0 to 3 keep the four PendingIntents apart. Intents that differ
            // only in their extras match each other, so with one shared code the buttons could end
            // up delivering the same mode.
            PendingIntent pintent = PendingIntent.getService(context, 0, intent, 0);
            views.setOnClickPendingIntent(R.id.b1, pintent);

            Intent intent1 = new Intent(context, CommandService.class);
            intent1.putExtra("mode", 2);
            PendingIntent pintent1 = PendingIntent.getService(context, 1, intent1, 1);
            views.setOnClickPendingIntent(R.id.b2, pintent1);

            Intent intent2 = new Intent(context, CommandService.class);
            intent2.putExtra("mode", 3);
            PendingIntent pintent2 = PendingIntent.getService(context, 2, intent2, 2);
            views.setOnClickPendingIntent(R.id.b3, pintent2);

            Intent intent3 = new Intent(context, CommandService.class);
            intent3.putExtra("mode", 4);
            PendingIntent pintent3 = PendingIntent.getService(context, 3, intent3, 3);
            views.setOnClickPendingIntent(R.id.b4, pintent3);

            // Replaces the whole layout of that widget instance with the views just configured.
            appWidgetManager.updateAppWidget(appWidgetIds[i], views);
        }
		}
    }

    /**
     * Lets LKTWidgetProviderDebug run the AppWidgetProvider implementation on a given instance,
     * because a super call can only be written inside this class; the two helpers below do the
     * same for onUpdate and onEnabled.
     */
    static void callSuperOnReceive(LKTWidgetProvider provider, Context context, Intent intent) {
        provider.superOnReceive(context, intent);
    }

    static void callSuperOnUpdate(LKTWidgetProvider provider, Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        provider.superOnUpdate(context, appWidgetManager, appWidgetIds);
    }

    static void callSuperOnEnabled(LKTWidgetProvider provider, Context context) {
        provider.superOnEnabled(context);
    }

    private void onAppWidgetUpdate (Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
		if(adrt$enabled) { LKTWidgetProviderDebug.onAppWidgetUpdate(this, context, appWidgetManager, appWidgetId); } 
    }

    private void superOnReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    private void superOnUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    private void superOnEnabled(Context context) {
        super.onEnabled(context);
    }
}
