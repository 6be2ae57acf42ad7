/*
 * Fixed-size slot array with a head index, a count starting at zero, and an owner.
 */
package app.core2;

public final class SlotBuffer {
    public final Slot[] slots;
    public int head;
    public int count;
    public SlotOwner owner;

    public SlotBuffer(int capacity) {
        slots = new Slot[capacity];
        count = 0;
    }
}
