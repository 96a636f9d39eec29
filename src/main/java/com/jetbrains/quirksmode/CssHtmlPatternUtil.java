/*
 * Computes and caches, per HTML tag, the CSS declarations that apply to it (its own plus those
 * inherited from its parent), and per declaration, the tags it applies to, both kept in a
 * SharedProcessingContext under the two keys. buildCaches walks a PSI tree and fills both caches;
 * the getters only read them and return null for anything not yet cached, so buildCaches must run
 * first.
 */
package com.jetbrains.quirksmode;

import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.application.Result;
import com.intellij.openapi.util.Key;
import com.intellij.psi.PsiElement;
import com.intellij.psi.css.CssDeclaration;
import com.intellij.psi.css.CssPropertyDescriptor;
import com.intellij.psi.css.impl.util.CssUtil;
import com.intellij.psi.css.impl.util.table.CssDescriptorsUtil;
import com.intellij.psi.css.resolve.CssResolveManager;
import com.intellij.psi.xml.XmlTag;
import com.intellij.util.SharedProcessingContext;
import com.intellij.util.containers.ContainerUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CssHtmlPatternUtil {
  public static final Key<CssDeclaration[]> COMPUTED_STYLES_KEY = new Key<CssDeclaration[]>("COMPUTED_STYLES_KEY");
  public static final Key<List<XmlTag>> APPLIED_TAGS_KEY = new Key<List<XmlTag>>("APPLIED_TAGS_KEY");

  private CssHtmlPatternUtil() {
  }

  @Nullable
  public static String getStyle(@NotNull PsiElement element,@NotNull @NonNls String propertyName, @NotNull SharedProcessingContext context) {
    final CssDeclaration[] declarations = getStyles(element,context);
    if (declarations == null) return null;
    // Own declarations precede inherited ones in the computed array, so the first match lets a
    // tag's own value take precedence over a parent's.
    for (CssDeclaration decl : declarations) {
      if (propertyName.equals(CssDescriptorsUtil.getCanonicalPropertyName(decl))) return CssUtil.getTokenText(decl.getValue());
    }
    return null;
  }

  @Nullable
  public static CssDeclaration[] getStyles(@NotNull PsiElement element, @NotNull SharedProcessingContext context) {
    return context.get(COMPUTED_STYLES_KEY,  element);
  }

  @Nullable
  public static XmlTag[] getAppliedTags(@NotNull CssDeclaration declaration, @NotNull SharedProcessingContext context) {
    List<XmlTag> list = context.get(APPLIED_TAGS_KEY, declaration);
    // Returns a fresh array built from the cached list.
    return list == null ? null:list.toArray(new XmlTag[list.size()]);
  }

  public static void buildCaches(@NotNull PsiElement element, @NotNull final SharedProcessingContext context) {
    new PsiRecursiveVisitor2() {
      @SuppressWarnings({"unchecked"})
      public void visitElement(final PsiElement element) {
        // Resolving styles reads PSI, so it runs inside a read action.
        new ReadAction() {
          protected void run(Result result) throws Throwable {
            cacheStyles(element,context);
          }
        }.execute();
        CssDeclaration[] declarations = context.get(COMPUTED_STYLES_KEY, element);

        // Computed declarations exist only for tags, since cacheStyles stores nothing for other
        // elements, which makes the cast below hold; inherited declarations are included, so they
        // also list the child tag that inherits them.
        if (declarations != null) {
          for (CssDeclaration decl : declarations) {
            List<XmlTag> appliedTags = context.get(APPLIED_TAGS_KEY, decl);
            if (appliedTags == null) {
              appliedTags = new ArrayList<XmlTag>();
              context.put(APPLIED_TAGS_KEY, decl, appliedTags);
            }
            appliedTags.add((XmlTag)element);
          }
        }
        // Caching before this call means that, if children are visited from here, each child finds
        // its parent's computed styles already stored.
        super.visitElement(element);
      }
    }.accept(element);
  }

  public static void cacheStyles(@Nullable PsiElement element, @NotNull SharedProcessingContext context) {
    final CssDeclaration[] computedStyles = context.get(COMPUTED_STYLES_KEY, element);
    // Already computed for this element, so a repeated visit does no work and keeps the stored
    // array.
    if (computedStyles != null) return;

    if (!(element instanceof XmlTag)) return;

    final ArrayList<CssDeclaration> decls = new ArrayList<CssDeclaration>();
    final CssDeclaration[] styles = CssResolveManager.getInstance().resolve((XmlTag)element);
    // A tag with no resolved declarations of its own still inherits, and passes on what it
    // inherits to its children.
    if (styles != null) {
      ContainerUtil.addAll(decls, styles);
    }

    // Inheritance reads only the parent's cached array, so the parent must be cached first; that
    // array already holds what the parent inherited, so inheritable declarations pass down a chain
    // of cached tag ancestors.
    final PsiElement parent = element.getParent();
    if (parent != null) {
      final CssDeclaration[] parentDecls = context.get(COMPUTED_STYLES_KEY, parent);

      if (parentDecls != null) {
        for (CssDeclaration parentDecl : parentDecls) {
          final CssPropertyDescriptor cssPropertyDescriptor = parentDecl.getDescriptor();
          if (cssPropertyDescriptor != null && cssPropertyDescriptor.getInherited()) {
            decls.add(parentDecl);
          }
        }
      }
    }
    context.put(COMPUTED_STYLES_KEY, element, decls.toArray(new CssDeclaration[decls.size()]));
  }
}
