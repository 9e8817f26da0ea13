// Stand-in for the support library's MediaSessionCompat: hands on to android.media.session.MediaSession.
// Callback keeps the support library's obfuscated names: a(long) seek, c() play, d() pause,
// g() next, h() previous, i() stop.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

public class MediaSessionCompat {
    public final MediaSession session;

    public MediaSessionCompat(Context context, String tag) {
        session = new MediaSession(context, tag);
    }

    public void setCallback(Callback callback) {
        session.setCallback(callback == null ? null : callback.platform);
    }

    public void setActive(boolean active) {
        session.setActive(active);
    }

    public boolean isActive() {
        return session.isActive();
    }

    /** state is one of PlaybackState's STATE_ values. */
    public void setPlaybackState(int state, long position) {
        session.setPlaybackState(new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE
                        | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackState.ACTION_STOP | PlaybackState.ACTION_SEEK_TO)
                .setState(state, position, 1f).build());
    }

    public void release() {
        session.release();
    }

    public abstract static class Callback {
        final MediaSession.Callback platform = new MediaSession.Callback() {
            @Override
            public void onSeekTo(long pos) {
                a(pos);
            }

            @Override
            public void onPlay() {
                c();
            }

            @Override
            public void onPause() {
                d();
            }

            @Override
            public void onSkipToNext() {
                g();
            }

            @Override
            public void onSkipToPrevious() {
                h();
            }

            @Override
            public void onStop() {
                i();
            }
        };

        public void a(long position) {
        }

        public void c() {
        }

        public void d() {
        }

        public void g() {
        }

        public void h() {
        }

        public void i() {
        }
    }
}
