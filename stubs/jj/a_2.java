// Stand-in for the Kotlin runtime's Charsets as the shrunk code names it.
package jj;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class a_2 {
    public static final Charset b = StandardCharsets.UTF_8;
}
