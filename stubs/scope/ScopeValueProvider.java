// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package scope;

public class ScopeValueProvider extends app.core2.Binding { public ScopeValueProvider(Object... inputs) { super(inputs); } }
