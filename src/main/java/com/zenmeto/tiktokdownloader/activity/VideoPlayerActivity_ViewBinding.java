/*
 * Connects VideoPlayerActivity's layout to its fields and click handlers. The constructor looks up
 * each required view by id in the given root view and casts it into the matching activity field.
 * For eight buttons it also installs a debouncing listener that calls one onClick method on the
 * activity, and keeps its own reference to each of those eight views. unbind later uses those
 * references to detach the listeners, so it needs the constructor to have finished and can run
 * only once, because it nulls what it reads. Until unbind runs, each listener keeps the activity
 * reachable from its view.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeto.tiktokdownloader.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Each of the eight view fields holds the uncast view found for one clickable id, so unbind
     * can clear its listener without going through the activity's fields.
     */
    public View viewBtBack;

    public View viewBtCopy;

    public View viewBtTikTok;

    public View viewBtShare;

    public View viewBtVolume;

    public View viewBtForward;

    public View viewBtRewind;

    public View viewBtPlayerUnLock;

    /**
     * Each listener class below holds the activity and forwards a tap to exactly one handler,
     * ignoring the view argument. Extending DebouncingOnClickListener means doClick runs in place
     * of onClick, and the base class drops rapid repeat taps.
     */
    public class BackClickListener extends DebouncingOnClickListener {
        public final VideoPlayerActivity target;

        public BackClickListener(VideoPlayerActivity videoPlayerActivity) {
            this.target = videoPlayerActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickBack();
        }
    }

    public class CopyClickListener extends DebouncingOnClickListener {
        public final VideoPlayerActivity target;

        public CopyClickListener(VideoPlayerActivity videoPlayerActivity) {
            this.target = videoPlayerActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickCopy();
        }
    }

    public class TikTokClickListener extends DebouncingOnClickListener {
        public final VideoPlayerActivity target;

        public TikTokClickListener(VideoPlayerActivity videoPlayerActivity) {
            this.target = videoPlayerActivity;
        }

        /**
         * The TikTok button maps to onClickTik, not to a method named after the view.
         */
        @Override
        public void doClick(View view) {
            this.target.onClickTik();
        }
    }

    public class ShareClickListener extends DebouncingOnClickListener {
        public final VideoPlayerActivity target;

        public ShareClickListener(VideoPlayerActivity videoPlayerActivity) {
            this.target = videoPlayerActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickShare();
        }
    }

    public class VolumeClickListener extends DebouncingOnClickListener {
        public final VideoPlayerActivity target;

        public VolumeClickListener(VideoPlayerActivity videoPlayerActivity) {
            this.target = videoPlayerActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickVolume();
        }
    }

    public class ForwardClickListener extends DebouncingOnClickListener {
        public final VideoPlayerActivity target;

        public ForwardClickListener(VideoPlayerActivity videoPlayerActivity) {
            this.target = videoPlayerActivity;
        }

        /**
         * The forward and rewind listeners are attached to the btForward_5 and btRewind_5 views.
         */
        @Override
        public void doClick(View view) {
            this.target.onClickForward();
        }
    }

    public class RewindClickListener extends DebouncingOnClickListener {
        public final VideoPlayerActivity target;

        public RewindClickListener(VideoPlayerActivity videoPlayerActivity) {
            this.target = videoPlayerActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickRewind();
        }
    }

    public class PlayerUnLockClickListener extends DebouncingOnClickListener {
        public final VideoPlayerActivity target;

        public PlayerUnLockClickListener(VideoPlayerActivity videoPlayerActivity) {
            this.target = videoPlayerActivity;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickPlayerUnLock();
        }
    }

    /**
     * Views are bound in layout order. The first missing id or wrong view type throws from Utils,
     * construction fails, and later fields and listeners stay unset.
     */
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity videoPlayerActivity, View view) {

        // The top toolbar has no click handler, so it is only found and cast to LinearLayout; a
        // different view type fails the cast with this field name in the message.
        videoPlayerActivity.lvTopToolbar = Utils.castView(Utils.findRequiredView(view, R.id.lvTopToolbar, "field 'lvTopToolbar'"), R.id.lvTopToolbar, "field 'lvTopToolbar'", LinearLayout.class);
        // The description names both the field and the method, so a missing btBack id reports both
        // uses in the exception message.
        View findRequiredView = Utils.findRequiredView(view, R.id.btBack, "field 'btBack' and method 'onClickBack'");

        videoPlayerActivity.btBack = Utils.castView(findRequiredView, R.id.btBack, "field 'btBack'", ImageView.class);

        // The same object as the activity's btBack is kept here, so unbind does not depend on the
        // activity's field keeping its value.
        this.viewBtBack = findRequiredView;
        // The listener is attached only after the cast succeeds, so a wrong type never leaves a
        // listener behind.
        findRequiredView.setOnClickListener(new BackClickListener(videoPlayerActivity));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btCopy, "field 'btCopy' and method 'onClickCopy'");

        videoPlayerActivity.btCopy = Utils.castView(findRequiredView2, R.id.btCopy, "field 'btCopy'", ImageView.class);

        this.viewBtCopy = findRequiredView2;
        findRequiredView2.setOnClickListener(new CopyClickListener(videoPlayerActivity));
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btTikTok, "field 'btTikTok' and method 'onClickTik'");

        videoPlayerActivity.btTikTok = Utils.castView(findRequiredView3, R.id.btTikTok, "field 'btTikTok'", ImageView.class);

        this.viewBtTikTok = findRequiredView3;
        findRequiredView3.setOnClickListener(new TikTokClickListener(videoPlayerActivity));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.btShare, "field 'btShare' and method 'onClickShare'");

        videoPlayerActivity.btShare = Utils.castView(findRequiredView4, R.id.btShare, "field 'btShare'", ImageView.class);

        this.viewBtShare = findRequiredView4;
        findRequiredView4.setOnClickListener(new ShareClickListener(videoPlayerActivity));
        View findRequiredView5 = Utils.findRequiredView(view, R.id.btVolume, "field 'btVolume' and method 'onClickVolume'");

        videoPlayerActivity.btVolume = Utils.castView(findRequiredView5, R.id.btVolume, "field 'btVolume'", ImageView.class);

        this.viewBtVolume = findRequiredView5;
        findRequiredView5.setOnClickListener(new VolumeClickListener(videoPlayerActivity));
        View findRequiredView6 = Utils.findRequiredView(view, R.id.btForward_5, "field 'btForward_5' and method 'onClickForward'");

        videoPlayerActivity.btForward_5 = Utils.castView(findRequiredView6, R.id.btForward_5, "field 'btForward_5'", ImageView.class);

        this.viewBtForward = findRequiredView6;
        findRequiredView6.setOnClickListener(new ForwardClickListener(videoPlayerActivity));
        View findRequiredView7 = Utils.findRequiredView(view, R.id.btRewind_5, "field 'btRewind_5' and method 'onClickRewind'");

        videoPlayerActivity.btRewind_5 = Utils.castView(findRequiredView7, R.id.btRewind_5, "field 'btRewind_5'", ImageView.class);

        this.viewBtRewind = findRequiredView7;
        findRequiredView7.setOnClickListener(new RewindClickListener(videoPlayerActivity));

        // The controller frame is found under the id exo_controls_background but stored as
        // videoControllerView, and it is not clickable here.
        videoPlayerActivity.videoControllerView = Utils.castView(Utils.findRequiredView(view, R.id.exo_controls_background, "field 'videoControllerView'"), R.id.exo_controls_background, "field 'videoControllerView'", FrameLayout.class);
        View findRequiredView8 = Utils.findRequiredView(view, R.id.btPlayerUnLock, "field 'btPlayerUnLock' and method 'onClickPlayerUnLock'");

        videoPlayerActivity.btPlayerUnLock = Utils.castView(findRequiredView8, R.id.btPlayerUnLock, "field 'btPlayerUnLock'", ImageView.class);

        this.viewBtPlayerUnLock = findRequiredView8;
        findRequiredView8.setOnClickListener(new PlayerUnLockClickListener(videoPlayerActivity));

        // lvUnLokView and lvPlayerGuide are only found and cast to RelativeLayout; unbind does not
        // touch them or any other field set on the activity.
        videoPlayerActivity.lvUnLokView = Utils.castView(Utils.findRequiredView(view, R.id.lvUnLokView, "field 'lvUnLokView'"), R.id.lvUnLokView, "field 'lvUnLokView'", RelativeLayout.class);

        videoPlayerActivity.lvPlayerGuide = Utils.castView(Utils.findRequiredView(view, R.id.lvPlayerGuide, "field 'lvPlayerGuide'"), R.id.lvPlayerGuide, "field 'lvPlayerGuide'", RelativeLayout.class);
    }

    /**
     * Removing the eight listeners breaks the link from those views back to the activity.
     */
    @Override
    public void unbind() {
        viewBtBack.setOnClickListener(null);
        viewBtCopy.setOnClickListener(null);
        viewBtTikTok.setOnClickListener(null);
        viewBtShare.setOnClickListener(null);
        viewBtVolume.setOnClickListener(null);
        viewBtForward.setOnClickListener(null);
        viewBtRewind.setOnClickListener(null);
        viewBtPlayerUnLock.setOnClickListener(null);
        // The holders are nulled only after every listener is removed.
        viewBtBack = null;
        viewBtCopy = null;
        viewBtTikTok = null;
        viewBtShare = null;
        viewBtVolume = null;
        viewBtForward = null;
        viewBtRewind = null;
        viewBtPlayerUnLock = null;
    }
}
