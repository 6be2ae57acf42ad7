// Stand-in for Media3 common's DeviceInfo (androidx.media3 is not served here): the payload of the device-info listener event.
package androidx.media3.common;

/**
 * Empty here; Media3's DeviceInfo holds playback type and volume range.
 */
public class DeviceInfo {
}
