/*
 * Mutable record of start and end times, a source and a count.
 */
package app.core2;

public final class TimingSnapshot {
    public long startTime;
    public long endTime;
    public TimingSource source;
    public int count;
}
