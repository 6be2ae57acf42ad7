// Stand-in for a Firebase internal (not served here), under the name the app's code uses: only the members the code calls.
package pd;

import android.os.Bundle;

public interface a_2 {
    void c(String name, Bundle params);
}
