// Stand-in for a renamed Play services measurement class (not Facebook's; not served here), under
// the name the app's code uses: it hands out the client the events are logged for.
package com.facebook.appevents;

import app.util.ClientHandle;

public final class e_2 {
    private final ClientHandle client;

    public e_2(ClientHandle client) {
        this.client = client;
    }

    public ClientHandle i() {
        return client;
    }
}
