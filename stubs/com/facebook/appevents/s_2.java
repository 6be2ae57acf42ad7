// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: why the events are flushed.
package com.facebook.appevents;

public enum s_2 {
    EXPLICIT, TIMER, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT
}
