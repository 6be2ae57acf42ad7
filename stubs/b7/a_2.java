// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: a tensor, its shape and its floats.
package b7;

public class a_2 {
    public final int[] shape;
    public final float[] c;

    public a_2(int[] shape) {
        this.shape = shape;
        int count = 1;
        for (int dim : shape) count *= dim;
        c = new float[count];
    }
}
