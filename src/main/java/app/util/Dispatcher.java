/*
 * Holds one process-wide dispatcher that owns a worker thread running a DispatchTask and a task
 * handler bound to this instance. getInstance creates it lazily with double-checked locking on a
 * shared lock and starts the worker only once; the volatile instance field publishes the finished
 * object to other threads. Callers use waitBriefly to pause for up to half a second, and each
 * pause first notifies a thread waiting on waitLock when more than 30 seconds have passed.
 */
package app.util;

import android.content.Context;

import common.Clock;
import common.Clocks;
import identifier.ListenerHolder;
import tasks.DispatchTask;

public final class Dispatcher {
  public static final Object lock = new Object();
  public static volatile Dispatcher instance;

  public final TaskHandler taskHandler;
  public final Thread worker;
  public final Context appContext;
  public final Object waitLock;
  public volatile boolean running;
  public volatile ListenerHolder.Listener listener;
  public volatile long startTime;
  public volatile long lastRefreshTime;

  public Dispatcher(
      Context context,
      TaskHandler unusedTaskHandler,
      Clock unusedClock) {
    this.running = true;

    this.waitLock = new Object();

    taskHandler = new TaskHandlerImpl(this);

    Runnable dispatchTask = new DispatchTask(this, 6);
    worker = new Thread(dispatchTask);

    // Keeps the application-wide context rather than the one passed in, or null when no context is
    // given.
    if (context != null) appContext = context.getApplicationContext();
    else appContext = null;

    // Starts the 30-second staleness window at construction time.
    startTime = System.currentTimeMillis();
  }

  /**
   * Only the first call's context is used; later calls return the existing instance whatever
   * context they pass.
   */
  public static Dispatcher getInstance(Context context) {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new Dispatcher(context, null, Clocks.SYSTEM);
          // Started inside the lock, so only the thread that created the instance starts the
          // worker.
          instance.worker.start();
        }
      }
    }

    return instance;
  }

  // Wakes the worker when more than 30 seconds have passed since the last wake-up.
  public final void wakeIfStale() {
    if (System.currentTimeMillis() - startTime > 30_000L) {
      synchronized (waitLock) {
        waitLock.notify();
      }
      // Reset after notifying, so the next notify is at least 30 seconds away.
      startTime = System.currentTimeMillis();
    }
  }

  /**
   * Waits on this object's monitor for at most 500 ms; an interrupt ends the wait early and is
   * swallowed, which clears the thread's interrupted status.
   */
  public final void waitBriefly() {
    synchronized (this) {
      try {
        wakeIfStale();
        wait(500L);
      } catch (InterruptedException ignored) {
      }
    }
  }
}
