// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package registry;

public class ListenerRegistry extends app.core2.Binding { public ListenerRegistry(Object... inputs) { super(inputs); } }
