/*
 * Abstract playback timeline of windows and periods. Subclasses supply counts and lookups, while
 * the final helpers fill caller-supplied period and window objects to step through periods under a
 * repeat mode.
 */
package app.core2;

public abstract class Timeline
{
    public static final Timeline EMPTY = new EmptyTimeline();

    public abstract int getIndexOfPeriod(Object uid);

    public abstract int getPeriodCount();

    public abstract int getWindowCount();

    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public abstract TimelineWindow getWindowAt(int windowIndex, TimelineWindow window, boolean setIds, long defaultPositionMs);

    /**
     * Fills period and window 0, then returns periodIndex + 1 for any nonzero index. For index 0
     * the repeat mode decides: mode 0 with one window returns -1, and otherwise the chosen window
     * is loaded into window and 0 is returned. For example, three windows in mode 0 load window 1.
     * An unknown mode throws, but only when the index is 0.
     */
    public final int getNextPeriodIndex(int periodIndex, TimelinePeriod period, TimelineWindow window, int repeatMode)
    {
        getPeriod(periodIndex, period, false);
        getWindow(0, window);
        int nextIndex = 1;
        if (periodIndex == 0)
        {
            switch (repeatMode)
            {
                case 0:
                    if ((getWindowCount() - 1) == 0)
                    {
                        nextIndex = -1;
                    }
                    break;
                case 1:
                    nextIndex = 0;
                    break;
                case 2:
                    if ((getWindowCount() - 1) == 0)
                    {
                        nextIndex = 0;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }

            if (nextIndex == -1)
            {
                return -1;

            }

            getWindow(nextIndex, window);
            return 0;
        }
        return periodIndex + 1;
    }

    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window)
    {
        return getWindowAt(windowIndex, window, false, 0L);
    }

    public final boolean isEmpty()
    {
        return getWindowCount() == 0;
    }
}
