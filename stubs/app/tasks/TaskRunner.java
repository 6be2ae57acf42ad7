// Plain stand-in for a class of an unknown library that ActionRunnable's kind 1 names; nothing reaches it.
package app.tasks;

import java.util.concurrent.Executor;

public class TaskRunner {
    public Executor executor;
}
