/*
 * Declares only an empty nested Listener interface, with no methods.
 */
package app.media.playback;

public interface Listeners {

    interface Listener {}

}
