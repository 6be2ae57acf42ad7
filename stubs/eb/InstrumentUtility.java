// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under a descriptive name: the instrument files.
package eb;

import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class InstrumentUtility {
    /** The folder the reports go to; set when the SDK starts. */
    public static File folder;

    public static void writeFile(String name, String content) {
        try {
            folder.mkdirs();
            Files.write(new File(folder, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
            Log.i("FacebookSDK", "Error report " + name + " saved: " + content);
        } catch (Exception ignored) {
        }
    }
}
