// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: the impression
// storage client's writing side. Its store a writes the whole impression list to the file; the write's d runs an
// action once it is done (rxjava 2's doOnComplete), and the list written is kept in memory.
package ue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

public class f1_2 {
    public final Store a;
    /** The impressions last written (the in-memory cache). */
    public d1_2 cache;

    public f1_2(File file) {
        a = new Store(file);
    }

    /** The storage client over one file. */
    public static class Store {
        private final File file;

        Store(File file) {
            this.file = file;
        }

        /** write: the list replaces the file's content. */
        public Write b(d1_2 item) {
            return new Write(Completable.fromAction(() -> Files.write(file.toPath(), item.lines, StandardCharsets.UTF_8)));
        }
    }

    /** A pending write. */
    public static class Write {
        private final Completable write;

        Write(Completable write) {
            this.write = write;
        }

        /** doOnComplete. */
        public Completable d(Object action) {
            return write.doOnComplete((Action) action);
        }
    }
}
