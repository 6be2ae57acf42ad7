// Stand-in for a Firebase internal (not served here), under the name the app's code uses: only the members the code calls.
package nd;

public class a_2 {
    public pd.AnalyticsEventLogger b;
}
