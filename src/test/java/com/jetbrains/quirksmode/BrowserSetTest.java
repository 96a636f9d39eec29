/*
 * Checks that intersects gives the same answer both ways between a family set and a one-browser
 * set, and false across families.
 */
package com.jetbrains.quirksmode;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BrowserSetTest {
  @Test
  public void familyIntersectsOneOfItsBrowsersBothWays() {
    final BrowserSet ie6 = new BrowserSet(Browser.IE_6_WINDOWS);
    assertTrue(BrowserSet.IE.intersects(ie6));
    assertTrue(ie6.intersects(BrowserSet.IE));
    assertFalse(BrowserSet.MOZILLA.intersects(ie6));
  }
}
