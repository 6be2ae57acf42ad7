// Stand-in for Play services Tasks' Tasks (not served here): only the members the code calls.
package com.google.android.gms.tasks;

public class Tasks {
    public static Task forResult(Object result) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(result);
        return source.task;
    }
}
