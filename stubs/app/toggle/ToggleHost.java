// Plain stand-in for a class of an unknown library that ActionRunnable's default kind names; nothing reaches it.
package app.toggle;

public class ToggleHost {
    public ToggleState state;
    public boolean enabled;
}
