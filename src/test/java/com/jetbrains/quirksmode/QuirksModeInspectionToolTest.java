/*
 * Loads the inspection through plugin.xml, runs it on sample files for chosen target browsers and
 * compares the texts of the flagged elements in report order. Further tests cover a settings round
 * trip, refusal of unknown browsers, and the options panel changing the targets.
 */
package com.jetbrains.quirksmode;

import com.intellij.codeInspection.ProblemDescriptor;
import com.intellij.openapi.util.InvalidDataException;
import com.intellij.psi.PsiFileFactory;
import com.jetbrains.quirksmode.example.QuirksModeHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JCheckBox;

import org.jdom.Element;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QuirksModeInspectionToolTest {
  /**
   * No doctype, so IE 6 is in quirks mode; the page holds div > p, div:hover, and a div with a
   * width and horizontal padding.
   */
  private static final String PAGE = "<html><head><style>div > p { } div:hover { } div { width: 100px; padding: 0 5px }</style></head>"
    + "<body><div><p>x</p></div></body></html>";

  /**
   * Every browser is switched on or off explicitly, so the default of all browsers does not leak
   * in; each call gets a new tool instance.
   */
  private static List<String> problems(String name, String text, Browser... targets) throws Exception {
    final QuirksModeInspectionTool tool = (QuirksModeInspectionTool)QuirksModeHost.loadInspection();
    for (Browser browser : Browser.values()) {
      tool.getSupportedBrowsersBean().setSupported(browser, Arrays.asList(targets).contains(browser));
    }
    final List<String> elements = new ArrayList<String>();
    for (ProblemDescriptor problem : QuirksModeHost.inspect(tool, PsiFileFactory.createFileFromText(name, text)).getResults()) {
      elements.add(problem.getPsiElement().getText());
    }
    return elements;
  }

  @Test
  public void reportsTheFaultsOfTargetedBrowsersOnly() throws Exception {
    // For IE 6 the three elements come back in document order; with Firefox as the only target,
    // nothing is reported on the same page.
    assertEquals(Arrays.asList("div > p", "div:hover", "padding: 0 5px"), problems("page.html", PAGE, Browser.IE_6_WINDOWS));
    assertEquals(Collections.emptyList(), problems("page.html", PAGE, Browser.FIREFOX));
  }

  @Test
  public void cssFileDeclarationsApplyToNoTag() throws Exception {
    // No tags apply to declarations in a .css file, so the inline-block rule stays silent and only
    // the selector is flagged.
    assertEquals(Arrays.asList("div > p"), problems("style.css", "div > p { display: inline-block }", Browser.IE_6_WINDOWS));
  }

  @Test
  public void boxModelProblemNeedsQuirksMode() throws Exception {
    final String page = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\">" + PAGE;
    // The strict doctype takes IE 6 out of quirks mode, so the padding drops out and the selector
    // problems remain.
    assertEquals(Arrays.asList("div > p", "div:hover"), problems("page.html", page, Browser.IE_6_WINDOWS));
  }

  @Test
  public void browserTurnedOffStaysOffAfterSettingsRoundTrip() throws Exception {
    // Settings are written from one instance and read into a new one that starts with every
    // browser, so reading must turn IE 6 off while keeping Firefox.
    final QuirksModeInspectionTool written = new QuirksModeInspectionTool();
    written.getSupportedBrowsersBean().setSupported(Browser.IE_6_WINDOWS, false);
    final Element node = new Element("settings");
    written.writeSettings(node);
    final QuirksModeInspectionTool read = new QuirksModeInspectionTool();
    read.readSettings(node);
    assertFalse(read.getSupportedBrowsersBean().getBrowserSet().contains(Browser.IE_6_WINDOWS));
    assertTrue(read.getSupportedBrowsersBean().getBrowserSet().contains(Browser.FIREFOX));
  }

  @Test(expected = InvalidDataException.class)
  public void unknownBrowserInSettingsIsRefused() throws Exception {
    // NETSCAPE_4 is not a Browser constant.
    new QuirksModeInspectionTool().readSettings(new Element("settings").addContent(new Element("browser").setText("NETSCAPE_4")));
  }

  @Test
  public void clickingCheckBoxChangesTargetBrowsers() {
    final QuirksModeInspectionTool tool = new QuirksModeInspectionTool();
    ((JCheckBox)tool.createOptionsPanel().getComponent(Browser.IE_6_WINDOWS.ordinal())).doClick();
    assertFalse(tool.getSupportedBrowsersBean().getBrowserSet().contains(Browser.IE_6_WINDOWS));
  }
}
