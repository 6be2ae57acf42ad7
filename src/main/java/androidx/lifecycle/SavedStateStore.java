/*
 * Keeps keyed values for saved state and builds a Bundle of them when the registry asks. On save,
 * each registered provider is asked for its Bundle. The Bundle is type-checked, then written to
 * the matching MutableLiveData in valueHolders if one exists, or otherwise into values. Every key
 * and value of values is then packed into two parallel lists under "keys" and "values". values
 * starts empty or as a copy of a given map.
 */
package androidx.lifecycle;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.savedstate.SavedStateRegistry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateStore {
    /**
     * A saved value passes if it is an instance of any entry. Class.isInstance is false for the
     * primitive TYPE entries, so boxed primitives pass through Serializable instead.
     */
    public static final Class[] allowedClasses = {Boolean.TYPE, boolean[].class, Double.TYPE, double[].class, Integer.TYPE, int[].class, Long.TYPE, long[].class, String.class, String[].class, Binder.class, Bundle.class, Byte.TYPE, byte[].class, Character.TYPE, char[].class, CharSequence.class, CharSequence[].class, ArrayList.class, Float.TYPE, float[].class, Parcelable.class, Parcelable[].class, Serializable.class, Short.TYPE, short[].class, SparseArray.class, Size.class, SizeF.class};
    public final Map<String, SavedStateRegistry.SavedStateProvider> savedStateProviders = new HashMap();
    public final Map<String, Object> valueHolders = new HashMap();
    public final SavedStateRegistry.SavedStateProvider savedStateProvider = new SavedStateRegistry.SavedStateProvider() {

        @Override
        public final Bundle saveState() {
            // Iterates over a copy of the providers map, so providers added or removed during a
            // saveState call do not disturb the loop.
            for (Map.Entry entry : new HashMap<>(SavedStateStore.this.savedStateProviders).entrySet()) {
                Bundle saveState = ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState();
                SavedStateStore savedStateStore = SavedStateStore.this;
                String str = (String) entry.getKey();
                // Rejects values whose type cannot be stored in a Bundle.
                if (saveState != null) {
                    Class[] clsArr = SavedStateStore.allowedClasses;
                    int length = clsArr.length;
                    int i = 0;
                    while (true) {
                        // If the list runs out without a match, this throws and names the value's
                        // class; a null Bundle skips the check.
                        if (i >= length) {
                            throw new IllegalArgumentException(new StringBuilder("Can't put value with type ").append(saveState.getClass()).append(" into saved state").toString());
                        }
                        if (clsArr[i].isInstance(saveState)) {
                            break;
                        }
                        i++;
                    }
                }
                // A key backed by a MutableLiveData receives the new Bundle through setValue and
                // is not written into values.
                MutableLiveData liveData = (MutableLiveData) savedStateStore.valueHolders.get(str);
                if (liveData != null) {
                    liveData.setValue(saveState);
                } else {
                    savedStateStore.values.put(str, saveState);
                }
            }
            Set<String> keySet = SavedStateStore.this.values.keySet();
            ArrayList arrayList = new ArrayList(keySet.size());
            ArrayList arrayList2 = new ArrayList(arrayList.size());
            // Both lists are filled in the same pass, so position i in "values" belongs to
            // position i in "keys".
            for (String str2 : keySet) {
                arrayList.add(str2);
                arrayList2.add(SavedStateStore.this.values.get(str2));
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("keys", arrayList);
            bundle.putParcelableArrayList("values", arrayList2);
            return bundle;
        }
    };
    public final Map<String, Object> values;

    public SavedStateStore(Map<String, Object> map) {
        // Copies the incoming map, so later changes to the caller's map do not reach this store.
        this.values = new HashMap(map);
    }

    public SavedStateStore() {
        this.values = new HashMap();
    }
}
