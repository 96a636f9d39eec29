/*
 * Builds the options panel as a one-column grid whose rows follow Browser declaration order, so a
 * box's component index equals its browser's ordinal.
 */
package com.jetbrains.quirksmode;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * One check box per browser; clicking one changes the bean at once.
 */
public class QuirksModeSettingsPanel extends JPanel {
  public QuirksModeSettingsPanel(@NotNull final SupportedBrowsersBean bean) {
    // Zero rows with one column lets the grid add a row for each box.
    super(new GridLayout(0, 1));
    for (final Browser browser : Browser.values()) {
      // Each box starts from the bean's value at construction; later bean changes made elsewhere
      // do not show.
      final JCheckBox checkBox = new JCheckBox(browser.getName(), bean.isSupported(browser));
      checkBox.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          bean.setSupported(browser, checkBox.isSelected());
        }
      });
      add(checkBox);
    }
  }
}
