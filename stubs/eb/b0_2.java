// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the instrument files.
package eb;

import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class b0_2 {
    /** The folder the reports go to; set when the SDK starts. */
    public static File folder;

    /** writeFile. */
    public static void h(String name, String content) {
        try {
            folder.mkdirs();
            Files.write(new File(folder, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
            Log.i("FacebookSDK", "Error report " + name + " saved: " + content);
        } catch (Exception ignored) {
        }
    }
}
