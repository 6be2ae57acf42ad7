// Stand-in for an outlined string helper as the shrunk code names it: appends two values and gives the text.
package u;

public class d_2 {
    public static String b(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
