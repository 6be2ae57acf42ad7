/*
 * Packs several decoder input buffers into one buffer so they can be passed on as a batch.
 * tryAppend copies each accepted sample's bytes into data, takes timeUs and flag 1 from the first
 * sample, and records the last sample's time. clear resets the count so a new batch can start.
 */
package app.core2;

import java.nio.ByteBuffer;

public final class SampleBatchBuffer extends DecoderInputBuffer {
    public long lastTimestampUs;
    public int sampleCount;
    public int maxSampleCount = 32;

    public SampleBatchBuffer() {
        super(2, 0);
    }

    @Override
    public final void clear() {
        super.clear();
        this.sampleCount = 0;
    }

    // Returns false when the buffer cannot join the batch (batch full, flag mismatch or too much data).
    public final boolean tryAppend(DecoderInputBuffer decoderInputBuffer) {
        // Buffers carrying flag 1073741824, 268435456 or 4 must not be offered; these checks throw
        // rather than return false.
        androidx.media3.common.util.Assertions.checkArgument(!decoderInputBuffer.hasFlag(1073741824));
        androidx.media3.common.util.Assertions.checkArgument(!decoderInputBuffer.hasFlag(268435456));
        androidx.media3.common.util.Assertions.checkArgument(!decoderInputBuffer.hasFlag(4));
        if (hasSamples()) {
            // Once a batch has begun, a sample is refused when maxSampleCount samples are already
            // held or its Integer.MIN_VALUE flag differs from the batch's, so all samples agree on
            // that flag.
            if (this.sampleCount >= this.maxSampleCount || decoderInputBuffer.hasFlag(Integer.MIN_VALUE) != hasFlag(Integer.MIN_VALUE)) {
                return false;
            }
            ByteBuffer incoming = decoderInputBuffer.data;
            if (incoming != null) {
                ByteBuffer current = this.data;
                if (current != null) {
                    int position = current.position();
                    // With 3,000,000 bytes already written, a 100,000-byte sample gives 3,100,000
                    // > 3,072,000 and is refused; the first sample is never refused by size.
                    if (incoming.remaining() + position > 3072000) {
                        return false;
                    }
                }
            }
        }

        // The post-increment means only the first accepted sample sets timeUs and flag 1.
        if (this.sampleCount++ == 0) {
            this.timeUs = decoderInputBuffer.timeUs;
            if (decoderInputBuffer.hasFlag(1)) {
                addFlag(1);
            }
        }
        if (decoderInputBuffer.hasFlag(Integer.MIN_VALUE)) {
            addFlag(Integer.MIN_VALUE);
        }
        ByteBuffer incomingData = decoderInputBuffer.data;
        if (incomingData != null) {
            ensureCapacity(incomingData.remaining());
            this.data.put(incomingData);
        }
        this.lastTimestampUs = decoderInputBuffer.timeUs;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }
}
