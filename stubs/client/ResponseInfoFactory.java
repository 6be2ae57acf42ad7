// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package client;

public class ResponseInfoFactory extends app.core2.Binding { public ResponseInfoFactory(Object... inputs) { super(inputs); } }
