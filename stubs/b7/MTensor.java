// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under a descriptive name: a tensor, its shape and its floats.
package b7;

public class MTensor {
    public final int[] shape;
    public final float[] data;

    public MTensor(int[] shape) {
        this.shape = shape;
        int count = 1;
        for (int dim : shape) count *= dim;
        data = new float[count];
    }
}
