/*
 * Reuses XmlTagPattern for HTML tags and adds no conditions of its own.
 */
package com.jetbrains.quirksmode;

import com.intellij.patterns.XmlTagPattern;

public class HtmlTagPattern extends XmlTagPattern<HtmlTagPattern> {
}
