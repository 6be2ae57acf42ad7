/*
 * Formats an event record through the base class format helper, with category, action and label
 * set to null and value set to zero.
 */
package app.util;

import android.text.TextUtils;

import java.util.HashMap;

import data.BaseData;

// Carries no values of its own; every entry is reported as empty.
public final class EventData extends BaseData {
  @Override
  public final void copyFrom(BaseData baseData) {
    // The cast throws ClassCastException when given any other BaseData subclass.
    EventData eventData = (EventData) baseData;
    TextUtils.isEmpty(null);
    TextUtils.isEmpty(null);
    TextUtils.isEmpty(null);
  }

  @Override
  public final String toString() {
    HashMap<String, Object> paramsMap = new HashMap<>();
    paramsMap.put("category", null);
    paramsMap.put("action", null);
    paramsMap.put("label", null);
    paramsMap.put("value", 0L);
    return format(paramsMap);
  }
}
