// Stand-in for a type the shrinker used only to tell merged constructors apart (no library counterpart), under the name the app's code uses.
package android.support.v4.media;

public class a_2 {
}
