/*
 * Player view with two extras. It keeps the controller the base class creates, so other code can
 * reach it. It can also show a message over the video and later remove it.
 */
package com.zenmeto.tiktokdownloader.player;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The player screen's video view. It keeps its controller at hand and can show a short message
 * over the video, which clearMessageRunnable takes away again.
 */
public class CustomPlayerView extends StyledPlayerView {
    public StyledPlayerControlView controller;

    /**
     * Passing null to setCustomErrorMessage takes away whatever custom message is shown. Being a
     * field, this one Runnable can be posted and later removed from a handler by the same
     * reference.
     */
    public final Runnable clearMessageRunnable = new Runnable() {
        @Override
        public void run() {
            setCustomErrorMessage(null);
        }
    };

    public CustomPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The base class creates its controller under this id and keeps it private.
        controller = findViewById(R.id.exo_controller);
    }

    /**
     * Shows the controller, so the message set next appears together with it.
     */
    public void prepareMessage() {
        // Showing the controller first keeps a message set afterwards from appearing on a bare
        // video.
        showController();
    }
}
