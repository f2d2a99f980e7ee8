/*
 * Checks trans's keyword priority and its pass-through of unknown text.
 */
package com.zalvolio.lktRun;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void transLabelsFirstKeywordInOrderAndKeepsOtherText() {
    assertEquals("省电", MainActivity.trans("PROFILE : Battery"));
    // Balanced wins although Turbo comes first in the text, because keyword order, not position,
    // decides.
    assertEquals("均衡", MainActivity.trans("Turbo Balanced"));
    assertEquals("游戏", MainActivity.trans("Turbo Performance"));
    assertEquals("极限", MainActivity.trans(" Turbo"));
    // Unmatched text keeps even its leading space.
    assertEquals(" unknown", MainActivity.trans(" unknown"));
  }
}
