// Stand-in for Google Analytics' hit-data base class (not served here): copying into another
// instance and the text form of its fields.
package data;

import java.util.Map;
import java.util.TreeMap;

public abstract class BaseData {
    public abstract void copyFrom(BaseData data);

    protected static String format(Map<String, Object> fields) {
        return new TreeMap<>(fields).toString();
    }
}
