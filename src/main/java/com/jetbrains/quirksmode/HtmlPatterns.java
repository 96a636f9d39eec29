/*
 * Static factories for the HTML tag and file patterns. The class cannot be instantiated and
 * extends PlatformPatterns, so these factories sit beside the inherited ones.
 */
package com.jetbrains.quirksmode;

import com.intellij.patterns.PlatformPatterns;
import com.intellij.patterns.StandardPatterns;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class HtmlPatterns extends PlatformPatterns {
	private HtmlPatterns() { }

	/**
	 * A tag is matched only in one of the two listed namespaces, so tags in other namespaces are
	 * rejected.
	 */
	public static HtmlTagPattern htmlTag() {
		return new HtmlTagPattern().withNamespace(
				StandardPatterns.string().oneOf("http://www.w3.org/1999/html", "http://www.w3.org/1999/xhtml"));
	}

	@NotNull
	public static HtmlTagPattern htmlTag(@NotNull @NonNls String name) {
		return htmlTag().withLocalName(name);
	}

	public static HtmlFilePattern htmlFile() { 
		return new HtmlFilePattern();
	}
}
