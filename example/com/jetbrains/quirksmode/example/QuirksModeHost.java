/*
 * Both modes start from loadInspection, which reads a class name out of plugin.xml on the
 * classpath and builds the tool by reflection; settings XML then reaches the tool through
 * readSettings before it is used. In inspect mode the file text becomes a PSI file, inspect walks
 * it with the tool's visitor into a holder, and main prints what the holder collected. In
 * configure mode the options panel edits the tool's state in place, and writeSettings captures
 * that state once the window has been disposed.
 */
package com.jetbrains.quirksmode.example;

import com.intellij.codeInspection.LocalInspectionTool;
import com.intellij.codeInspection.LocalInspectionToolSession;
import com.intellij.codeInspection.ProblemDescriptor;
import com.intellij.codeInspection.ProblemsHolder;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.jetbrains.quirksmode.PsiRecursiveVisitor2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

/**
 * Does the host's part: loads the inspection that plugin.xml names, then runs it over a file
 * ("inspect FILE [SETTINGS]") or shows its options and saves them when the window closes
 * ("configure SETTINGS").
 */
public class QuirksModeHost {
  public static void main(String[] args) throws Exception {
    final LocalInspectionTool tool = loadInspection();
    if (args.length > 1 && args[0].equals("inspect")) {
      // The optional third argument names a settings XML file; its root element is handed to the
      // tool before the inspection runs.
      if (args.length > 2) tool.readSettings(new SAXBuilder().build(new File(args[2])).getRootElement());
      final File file = new File(args[1]);
      // The file name travels with the text, and the tests get different results for .html, .xhtml
      // and .css names, so the extension matters.
      final PsiFile psiFile = PsiFileFactory.createFileFromText(file.getName(), new String(Files.readAllBytes(file.toPath()), "UTF-8"));
      for (ProblemDescriptor problem : inspect(tool, psiFile).getResults()) {
        // ProblemDetector has already appended the concerned browsers in parentheses to the
        // message printed here.
        System.out.println(problem.getPsiElement().getText() + ": " + problem.getDescriptionTemplate());
      }
    } else if (args.length > 1 && args[0].equals("configure")) {
      final File settings = new File(args[1]);
      // A missing settings file is not an error: the tool keeps its defaults, and FileWriter
      // creates the file when the window closes.
      if (settings.exists()) tool.readSettings(new SAXBuilder().build(settings).getRootElement());
      final JFrame frame = new JFrame("Target browsers");
      frame.add(tool.createOptionsPanel());
      // windowClosed fires only after the window is disposed, so without DISPOSE_ON_CLOSE the
      // settings would never be written.
      frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosed(WindowEvent e) {
          final Element root = new Element("settings");
          // FileWriter truncates the file, so it ends up holding only what writeSettings put under
          // the new root.
          try (Writer writer = new FileWriter(settings)) {
            tool.writeSettings(root);
            new XMLOutputter().output(new Document(root), writer);
          } catch (Exception ex) {
            // windowClosed cannot throw checked exceptions, so failures are wrapped and surface on
            // the Swing event thread.
            throw new RuntimeException(ex);
          }
        }
      });
      frame.pack();
      frame.setVisible(true);
    } else {
      System.err.println("usage: inspect FILE [SETTINGS] | configure SETTINGS");
    }
  }

  /**
   * Takes the first localInspection under the first extensions element and calls its no-argument
   * constructor; a missing element or attribute ends in a NullPointerException, and a class that
   * is not a LocalInspectionTool ends in a ClassCastException.
   */
  public static LocalInspectionTool loadInspection() throws Exception {
    final Element plugin = new SAXBuilder().build(QuirksModeHost.class.getResource("/META-INF/plugin.xml")).getRootElement();
    final String name = plugin.getChild("extensions").getChild("localInspection").getAttributeValue("implementationClass");
    return (LocalInspectionTool)Class.forName(name).getDeclaredConstructor().newInstance();
  }

  /**
   * Runs the inspection with one session on every element of the file, in pre-order.
   */
  public static ProblemsHolder inspect(LocalInspectionTool tool, PsiFile file) {
    final ProblemsHolder holder = new ProblemsHolder();
    // A new session per call keeps session data from carrying over between files; isOnTheFly is
    // false.
    final PsiElementVisitor visitor = tool.buildVisitor(holder, false, new LocalInspectionToolSession());
    new PsiRecursiveVisitor2() {
      public void visitElement(PsiElement element) {
        // The inspection's visitor sees each element before its children, which fixes the report
        // order the tests compare against.
        visitor.visitElement(element);
        // Without this call the walk would stop at the file itself.
        super.visitElement(element);
      }
    }.accept(file);
    return holder;
  }
}
