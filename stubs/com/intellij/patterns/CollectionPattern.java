// Stand-in for the IDE platform's collection pattern.
package com.intellij.patterns;

import com.intellij.util.ProcessingContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CollectionPattern<T> extends ObjectPattern<Collection<T>, CollectionPattern<T>> {
  CollectionPattern() {
    super((Class)Collection.class);
  }

  public CollectionPattern<T> empty() {
    return with(new PatternCondition<Collection<T>>("empty") {
      public boolean accepts(Collection<T> collection, ProcessingContext context) {
        return collection.isEmpty();
      }
    });
  }

  public CollectionPattern<T> atLeastOne(final ElementPattern<? extends T> pattern) {
    return with(new PatternCondition<Collection<T>>("atLeastOne") {
      public boolean accepts(Collection<T> collection, ProcessingContext context) {
        for (T t : collection) {
          if (pattern.getCondition().accepts(t, context)) return true;
        }
        return false;
      }
    });
  }

  public CollectionPattern<T> all(final ElementPattern<? extends T> pattern) {
    return with(new PatternCondition<Collection<T>>("all") {
      public boolean accepts(Collection<T> collection, ProcessingContext context) {
        for (T t : collection) {
          if (!pattern.getCondition().accepts(t, context)) return false;
        }
        return true;
      }
    });
  }

  public CollectionPattern<T> filter(final ElementPattern<? extends T> filter, final ElementPattern<Collection<T>> pattern) {
    return with(new PatternCondition<Collection<T>>("filter") {
      public boolean accepts(Collection<T> collection, ProcessingContext context) {
        List<T> filtered = new ArrayList<T>();
        for (T t : collection) {
          if (filter.getCondition().accepts(t, context)) filtered.add(t);
        }
        return pattern.getCondition().accepts(filtered, context);
      }
    });
  }
}
