/*
 * Checks that the widget's four buttons, b1 to b4, each start CommandService with modes 1 to 4 in
 * that order.
 */
package com.zalvolio.lktRun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LKTWidgetProviderTest {
  @Test
  public void buttonsStartCommandServiceWithModesOneToFour() {
    Application application = RuntimeEnvironment.getApplication();
    AppWidgetManager manager = AppWidgetManager.getInstance(application);
    // createWidget has the provider fill R.layout.widget for a new widget id, and getViewFor gives
    // the view whose buttons can be clicked.
    View widget = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(LKTWidgetProvider.class, R.layout.widget));
    int[] buttons = {R.id.b1, R.id.b2, R.id.b3, R.id.b4};
    for (int k = 0; k < 4; k++) {
      widget.findViewById(buttons[k]).performClick();
      // getNextStartedService removes what it returns, so each pass sees only its own button's
      // start.
      Intent started = shadowOf(application).getNextStartedService();
      assertEquals(CommandService.class.getName(), started.getComponent().getClassName());
      assertEquals(k + 1, started.getIntExtra("mode", 0));
    }
  }
}
