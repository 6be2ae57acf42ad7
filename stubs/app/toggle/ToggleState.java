// Plain stand-in for a class of an unknown library that ActionRunnable's default kind names; nothing reaches it.
package app.toggle;

public class ToggleState {
    public Toggle primary;
    public Toggle secondary;

    public interface Toggle {
        void update(boolean enabled);
    }
}
