/*
 * Holds an integer key, a value and a growing list of entries, and builds a ValueRecord from them.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ValueBuilder {
  public final List<Object> entries;
  public final Integer key;
  public final Object value;

  public ValueBuilder(int key, Object value) {
    this.entries = new ArrayList<>();
    this.key = key;
    this.value = value;
  }

  public final ValueRecord build() {
    Objects.requireNonNull(key, "null reference");
    // A null value given to the constructor is caught only here, when build runs.
    Objects.requireNonNull(value, "null reference");
    return new ValueRecord(key, value, entries);
  }
}
