// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under a descriptive name: the file download task, which
// copies a uri into a file off the main thread and calls back on it.
package a7;

import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileDownloadTask extends AsyncTask<String, Void, Boolean> {
    private final String uri;
    private final File destination;
    private final Callback onSuccess;

    public FileDownloadTask(String uri, File destination, Callback onSuccess) {
        this.uri = uri;
        this.destination = destination;
        this.onSuccess = onSuccess;
    }

    @Override
    protected Boolean doInBackground(String... unused) {
        try (InputStream in = new URL(uri).openStream()) {
            Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done) onSuccess.onComplete(destination);
    }

    /** The callback with the file. */
    public interface Callback {
        void onComplete(File file);
    }
}
