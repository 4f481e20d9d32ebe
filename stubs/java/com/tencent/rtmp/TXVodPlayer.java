// Stand-in for Tencent LiteAV's TXVodPlayer (com.tencent.rtmp). The served SDK
// (LiteAVSDK_Professional) is native code that cannot run under Robolectric, so this plays the URL
// with the host's android.media.MediaPlayer into a TextureView inside the TXCloudVideoView, and
// reports the SDK's event numbers for what MediaPlayer tells: prepared (2013), video size (2009,
// EVT_PARAM1/EVT_PARAM2 = width/height), end of play (2006), error (-2301). Network status is not
// reported: MediaPlayer gives none.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;

public class TXVodPlayer {

    private static final int PLAY_EVT_CHANGE_RESOLUTION = 2009;
    private static final int PLAY_EVT_PLAY_END = 2006;
    private static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    private static final int PLAY_ERR_NET_DISCONNECT = -2301;
    /** Render mode 0 fills the view (cropping); 1 shows the whole picture inside it. */
    private static final int RENDER_MODE_FULL_FILL_SCREEN = 0;

    private final Context context;
    private TXCloudVideoView playerView;
    private TextureView textureView;
    private Surface surface;
    private int renderRotation;
    private int renderMode;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private boolean autoPlay = true;
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
        textureView = new TextureView(context);
        textureView.setRotation(renderRotation);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                surface = new Surface(surfaceTexture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        view.addView(textureView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
        if (textureView != null) {
            textureView.setRotation(rotation);
        }
    }

    public void setRenderMode(int mode) {
        // The mode is only read in fitVideo, so a change shows at the next video size report and
        // not on the picture already on screen, whereas the SDK applies it at once.
        renderMode = mode;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    /** With auto-play off, the player stops once prepared (event 2013) until resume(). */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Returns 0 once the URL is being loaded, -1 if the player cannot take it.
     */
    public int startPlay(String url) {
        stopPlay(false);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException | IllegalArgumentException e) {
            mediaPlayer.release();
            mediaPlayer = null;
            return -1;
        }
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        if (textureView != null) {
            textureView.setVisibility(View.VISIBLE);
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (autoPlay) {
                    mp.start();
                }
                event(PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                fitVideo(width, height);
                Bundle param = new Bundle();
                param.putInt("EVT_PARAM1", width);
                param.putInt("EVT_PARAM2", height);
                event(PLAY_EVT_CHANGE_RESOLUTION, param);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                event(PLAY_EVT_PLAY_END, new Bundle());
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Every MediaPlayer error, whatever its what and extra, is reported as -2301, the
                // SDK's code for a lost network, where the SDK gives other failures codes of their
                // own.
                event(PLAY_ERR_NET_DISCONNECT, new Bundle());
                return true;
            }
        });
        mediaPlayer.prepareAsync();
        return 0;
    }

    /**
     * clearLastFrame hides the last picture shown; startPlay shows the view again.
     */
    public int stopPlay(boolean clearLastFrame) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        if (clearLastFrame && textureView != null) {
            textureView.setVisibility(View.INVISIBLE);
        }
        return 0;
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    /**
     * Only the four codes above pass through here; the SDK also reports events this stub never
     * sends, such as begin of play (2004) and play progress (2005).
     */
    private void event(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }

    /**
     * Sizes the picture to the view keeping its proportions: covering the view in mode 0, inside
     * it otherwise.
     */
    private void fitVideo(int videoWidth, int videoHeight) {
        if (textureView == null || videoWidth == 0 || videoHeight == 0
                || playerView.getWidth() == 0 || playerView.getHeight() == 0) {
            return;
        }
        float scaleX = (float) playerView.getWidth() / videoWidth;
        float scaleY = (float) playerView.getHeight() / videoHeight;
        float scale = renderMode == RENDER_MODE_FULL_FILL_SCREEN ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        textureView.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (videoWidth * scale), (int) (videoHeight * scale), Gravity.CENTER));
    }
}
