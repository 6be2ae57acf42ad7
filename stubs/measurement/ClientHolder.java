// Stand-in for a renamed Play services measurement class (not served here): it hands out the client
// the events are logged for.
package measurement;

import app.util.ClientHandle;

public final class ClientHolder {
    private final ClientHandle client;

    public ClientHolder(ClientHandle client) {
        this.client = client;
    }

    public ClientHandle getClient() {
        return client;
    }
}
