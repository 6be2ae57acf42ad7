// Stand-in for Media3 common's DeviceInfo under its shrunk name (androidx.media3 is not served here): the payload of the device-info listener event.
package g1;

public class p_2 {
}
