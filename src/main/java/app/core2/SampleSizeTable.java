/*
 * Reads a sample-size box: after skipping 12 bytes it takes a fixed size and a sample count.
 * getValue returns the fixed size, or, when that is zero, reads the next per-sample size from the
 * same reader, so calls must follow sample order.
 */
package app.core2;

public final class SampleSizeTable implements SampleSizeSource {

    public final ByteReader reader;
    public final int fixedSampleSize;
    public final int sampleCount;

    public SampleSizeTable(LeafBox box) {
        reader = box.data;
        reader.skip(12);
        fixedSampleSize = reader.readInt();
        sampleCount = reader.readInt();
    }

    @Override
    public final int getValue() {
        int size = fixedSampleSize;
        return size == 0 ? reader.readInt() : size;
    }

    @Override
    public final int getFeatureVersion() {
        return sampleCount;
    }

    @Override
    public final boolean isReady() {
        return fixedSampleSize != 0;
    }
}
