/*
 * Holds a reusable ByteBuffer together with a timestamp and metadata, and lets callers reset it
 * between uses or report that it is too small.
 */
package app.core2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferHolder extends BaseBuffer
{
    public final BufferMetadata metadata = new BufferMetadata();
    public ByteBuffer buffer;
    public long timeUs;

    public BufferHolder(int mode)
    {
        super(0);
    }

    public final void clearBuffer()
    {
        switch (variant)
        {
            case 0:
                flags = 0;
                break;
            default:
                flags = 0;
                break;
        }
        // Buffer.clear resets position and limit but leaves the bytes in place; a null buffer is
        // skipped.
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer != null)
        {
            ((Buffer) byteBuffer).clear();
        }
    }

    /**
     * Always throws; with no buffer set the capacity reads 0, for example "Buffer too small (0 <
     * 1024)".
     */
    public final ByteBuffer requireCapacity(int requiredCapacity)
    {
        ByteBuffer byteBuffer = this.buffer;
        int capacity = byteBuffer == null ? 0 : byteBuffer.capacity();
        throw new IllegalStateException("Buffer too small (" + capacity + " < " + requiredCapacity + ")");
    }
}
