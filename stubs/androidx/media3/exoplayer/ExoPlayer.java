// Stand-in for Media3's ExoPlayer (androidx.media3 is not served here): the Builder builds the
// player class the app's listeners name, ExoPlayerImpl.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.Player;

public interface ExoPlayer extends Player {
    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Unlike Media3's Builder, can build more than once.
         */
        public ExoPlayer build() {
            return new ExoPlayerImpl(context);
        }
    }
}
