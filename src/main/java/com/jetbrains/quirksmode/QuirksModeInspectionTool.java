/*
 * Runs the registered quirks-mode problem detectors over elements of HTML, XHTML, JSP, JSPX and
 * CSS files and reports through the ProblemsHolder. Detectors enter a static list through
 * register, which QuirksModeRegistrar drives from the static initializer. The browser choice lives
 * in a SupportedBrowsersBean that the options panel edits and readSettings and writeSettings
 * persist. The first visited element of a session builds one ProcessingContext holding pattern
 * caches and the active browsers, stores it on the session, and later elements reuse it.
 */
package com.jetbrains.quirksmode;

import com.intellij.codeInspection.LocalInspectionTool;
import com.intellij.codeInspection.LocalInspectionToolSession;
import com.intellij.codeInspection.ProblemsHolder;
import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.StdFileTypes;
import com.intellij.openapi.util.InvalidDataException;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.WriteExternalException;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.css.CssFileType;
import com.intellij.util.ProcessingContext;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.jdom.Element;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QuirksModeInspectionTool extends LocalInspectionTool {
	private static final Key<ProcessingContext> CONTEXT_KEY = Key.create("quirks.context");
	/**
	 * Static, so every tool instance runs the same detectors, in registration order.
	 */
	private static final List<ProblemDetector> ourDetectors = new ArrayList<ProblemDetector>();
	private final SupportedBrowsersBean mySupportedBrowsersBean = new SupportedBrowsersBean();

	static {
		// Runs once when the class is initialized, before any instance exists and so before
		// buildVisitor is called.
		QuirksModeRegistrar.register();
	}

	@Nullable
	public JComponent createOptionsPanel() {
		return new QuirksModeSettingsPanel(mySupportedBrowsersBean);
	}

	public void readSettings(@NotNull Element node) throws InvalidDataException {
		mySupportedBrowsersBean.readSettings(node);
	}

	public void writeSettings(@NotNull Element node) throws WriteExternalException {
		mySupportedBrowsersBean.writeSettings(node);
	}

	SupportedBrowsersBean getSupportedBrowsersBean() {
		return mySupportedBrowsersBean;
	}

	@NotNull
	public PsiElementVisitor buildVisitor(@NotNull final ProblemsHolder holder,
										  boolean isOnTheFly,
										  @NotNull final LocalInspectionToolSession session) {
		return new PsiElementVisitor() {
			public void visitElement(final PsiElement element) {
				final PsiFile psiFile = element.getContainingFile();
				final Language l = psiFile.getLanguage();
				// Languages are compared by identity with those of the listed file types; elements
				// of any other language are skipped.
				if (l != StdFileTypes.HTML.getLanguage() &&
						l != StdFileTypes.XHTML.getLanguage() &&
						l != StdFileTypes.JSP.getLanguage() &&
						l != StdFileTypes.JSPX.getLanguage() &&
						l != CssFileType.INSTANCE.getLanguage()
						)
				{
					return;
				}

				// Settings are read only when the session has no context yet, so later elements of
				// the same session use the browser set stored at that point.
				ProcessingContext patternContext = session.getUserData(CONTEXT_KEY);
				BrowserSet browserSet = null;

				if (patternContext == null) {
					patternContext = new ProcessingContext();
					// Caches are built from the file of the first element visited in the session.
					CssHtmlPatternUtil.buildCaches(psiFile, patternContext.getSharedContext());
					browserSet = getSupportedBrowsersBean().getBrowserSet();
					patternContext.getSharedContext().put(HtmlFilePattern.ACTIVE_BROWSERS_KEY, browserSet);
					session.putUserData(CONTEXT_KEY, patternContext);
				} else {
					browserSet = patternContext.getSharedContext().get(HtmlFilePattern.ACTIVE_BROWSERS_KEY);
				}

				// Detectors that are inactive for the browser set are dropped before any pattern
				// is evaluated.
				List<ProblemDetector> matchingDetectors = new ArrayList<ProblemDetector>();

				for (ProblemDetector problemDetector : ourDetectors) {
					if (problemDetector.isActive(browserSet)) {
						matchingDetectors.add(problemDetector);
					}
				}

				for (final ProblemDetector detector : matchingDetectors) {
					// Each pattern is tested with the shared context, which carries the caches and
					// the ACTIVE_BROWSERS_KEY entry that HtmlFilePattern.inQuirksMode reads.
					if (detector.getPattern().getCondition().accepts(element, patternContext)) {
						detector.createDescriptors(element, holder, browserSet, isOnTheFly);
					}
				}
			}
		};
	}

	/**
	 * Duplicates are not checked, so a detector registered twice is tested and reports twice.
	 */
	static void register(@NotNull ProblemDetector detector) {
		ourDetectors.add(detector);
	}

}
