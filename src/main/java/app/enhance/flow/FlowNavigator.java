/*
 * Holds no state. navigate writes the step into the view model first and then calls enhance, so
 * the step changes even before any result arrives.
 */
package app.enhance.flow;

/**
 * Moves the enhance screen to a step (2 the whole photo, 4 the faces) and runs its enhancement.
 */
public final class FlowNavigator {
    private FlowNavigator() {
    }

    /** Does nothing while an enhancement runs, unless forced. */
    public static void navigate(EnhanceImageViewModel viewModel, int step, boolean force) {
        if (viewModel.isLoading() && !force) return;
        viewModel.setStep(step);
        // Only step 4 asks for faces; any other step enhances the whole photo.
        viewModel.enhance(step == 4);
    }

    /** navigate with its defaults: bit 2 of mask leaves force at false. */
    public static void navigate$default(EnhanceImageViewModel viewModel, int step, boolean force, int mask) {
        // Example: mask 2 with force true still calls navigate with false, while mask 0 keeps the
        // force passed in; step always goes through unchanged.
        if ((mask & 2) != 0) {
            force = false;
        }
        navigate(viewModel, step, force);
    }
}
