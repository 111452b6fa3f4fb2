/*
 * Runs a lucky-wheel reward screen. onCreate binds the views, loads ads, fills the wheel with
 * eight point slices and a random round count, and hands spin and result events to listener
 * objects. It then builds the seven-day check-in strip from the current user. Points reach the
 * user through addPoints, which multiplies by a per-domain value, saves through the view model and
 * animates the wallet text. The point, check-in and prize overlays each show an amount and give
 * their OK button to a listener holding the activity and that amount. setupDailyCheckIn and
 * addPoints both read userLiveData without a null check, so a user must already be loaded before
 * either runs.
 */
package com.zenmeto.tiktokdownloader.spin;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.model.UserModel;
import com.zenmeto.tiktokdownloader.spin.library.LuckyWheelView;

import app.base.BaseActivity;
import app.model.AppConfig;
import app.database.CacheStore;
import app.media.item.WheelItem;
import app.spin.ui.SurpriseLottiePlayCallback;
import app.spin.ui.CheckInSuccessClickListener;
import app.spin.ui.CountryListListener;
import app.spin.ui.DailyCheckInClickListener;
import app.spin.ui.DailyCheckInItem;
import app.spin.ui.GetSuperSurpriseClickListener;
import app.spin.ui.HideDailyCheckInClickListener;
import app.spin.ui.CheckInLottiePlayCallback;
import app.spin.ui.PointLottiePlayCallback;
import app.spin.ui.PointSuccessClickListener;
import app.spin.ui.SpinButtonClickListener;
import app.spin.ui.SpinCallbackAdapter;
import app.spin.ui.SpinViewModel;
import app.spin.ui.UserDataObserver;
import app.spin.ui.ValueTextUpdater;
import app.spin.ui.WheelEventListener;
import app.util.AdManager;
import app.util.MediaUtils;
import app.util.RewardEarnedListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;

public class SpinActivity extends BaseActivity {
    public static final int  DEFAULT_INDEX = 0;

    public
    @BindView(R.id.btPlay)
    ImageView btPlay;
    public @BindView(R.id.lvDailyCheckIn)
    RelativeLayout lvDailyCheckIn;
    public @BindView(R.id.lvGetCheckedSuccess)
    RelativeLayout lvGetCheckedSuccess;
    public @BindView(R.id.lvGetPointSuccess)
    RelativeLayout lvGetPointSuccess;
    public @BindView(R.id.lvGetSuperSurprise)
    RelativeLayout lvGetSuperSurprise;
    public @BindView(R.id.lvGetChance)
    RelativeLayout lvGetChance;
    public @BindView(R.id.tvWallet)
    TextView tvWallet;
    public @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public @BindView(R.id.luckyWheelView)
    LuckyWheelView luckyWheelView;
    /**
     * Rebuilt on every setupDailyCheckIn call, and given a copy of dailyItems at construction
     * time.
     */
    public SpinDailyRecyclerAdapter adapter;

    public SpinViewModel viewModel;

    /**
     * Seven entries after setupDailyCheckIn, where index i is day i + 1. The adapter keeps its own
     * list holding the same item objects, so flag changes show after a rebind but adding or
     * removing here does not reach it.
     */
    public ArrayList<DailyCheckInItem> dailyItems = new ArrayList<>();
    /**
     * Only appended to, in onCreate. Its order is the slice order passed to
     * luckyWheelView.setData.
     */
    public ArrayList<WheelItem> wheelItems = new ArrayList<>();

    public @BindView(R.id.tvSpinChance)
    TextView tvSpinChance;
    public @BindView(R.id.tvInviteCount)
    TextView tvInviteCount;
    /**
     * Loaded from resources at bind time and handed to the CountryListListener attached in
     * onStart.
     */
    public @BindArray(R.array.country_array)
    String[] countryArray;

    @OnClick(R.id.btClose)
    public void onClickClose() {
        finish();
    }

    /**
     * Does nothing if no rewarded ad has loaded yet. Otherwise the ad shows, and the point overlay
     * opens only once RewardEarnedListener reports the reward through rewardCallback.
     */
    @OnClick(R.id.lvWatchVideo)
    public void onClickWatchVideo() {
        AdManager.RewardCallback rewardCallback = new AdManager.RewardCallback() {
            @Override
            public void onRewarded() {

                // Passes a raw 100. showPointSuccess displays it without the domain multiplier,
                // unlike showSuperSurprise.
                showPointSuccess(SpinActivity.this, 100);

            }
        };

        RewardedAd rewardedAd = AdManager.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show(SpinActivity.this, new RewardEarnedListener( rewardCallback,SpinActivity.this));

        }
    }

    /**
     * Adds point times the per-domain multiplier from CacheStore to the wallet and saves the user.
     * For example, a multiplier of 2 and a point of 100 add 200. The user from userLiveData.getValue()
     * must be non-null.
     */
    public final void addPoints(int point, boolean incrementDay) {
        UserModel currentUser = viewModel.userLiveData.getValue();
        int multiplier = CacheStore.getInstance().getPoint(viewModel.domainLiveData.getValue());
        int newEarned = multiplier * point;

        // Update user point
        currentUser.setUserPoint(currentUser.getUserPoint() + newEarned);
        if (incrementDay) {
            // Copies today into yesterday, so the string comparison in setupDailyCheckIn sees them
            // equal and treats today's check-in as done.
            currentUser.setYesterday(currentUser.getToday());
        }
        // The user object is changed in place before saving, so the animation bounds below are
        // read from the updated total.
        viewModel.saveUser(currentUser);

        // Animate the wallet text value
        int startValue = currentUser.getUserPoint() - newEarned;
        int endValue = currentUser.getUserPoint();
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setDuration(500); // Animation duration
        // Each animation frame is pushed into tvWallet through ValueTextUpdater.
        animator.addUpdateListener(new ValueTextUpdater( this,tvWallet));
        animator.start();

        // Show ad if configured
        AppConfig config = App.getAdConfig();
        // The interstitial is attempted only when both the global ad flag and the spin ad flag are
        // true. SpinCallbackAdapter receives the activity so the ad's callbacks can reach it.
        if (config.adsEnabled && config.spinAdEnabled) {
            AdManager.showInterstitial(SpinActivity.this, new SpinCallbackAdapter(this));
        }
    }

    /**
     * Builds the seven fixed daily rewards (50, 100, 150, 80, 100, 150, 200), marks past days, and
     * opens the check-in overlay when today is unclaimed. It then installs a new adapter over the
     * list.
     */
    public final void setupDailyCheckIn() {
        dailyItems.clear();
        dailyItems.add(new DailyCheckInItem(1, 50, false, false));
        dailyItems.add(new DailyCheckInItem(2, 100, false, false));
        dailyItems.add(new DailyCheckInItem(3, 150, false, false));
        dailyItems.add(new DailyCheckInItem(4, 80, false, false));
        dailyItems.add(new DailyCheckInItem(5, 100, false, false));
        dailyItems.add(new DailyCheckInItem(6, 150, false, false));
        dailyItems.add(new DailyCheckInItem(7, 200, false, false));

        UserModel currentUser = viewModel.userLiveData.getValue();

        // The dayCount test has the same result on every pass. For dayCount 3, items 0 to 2 become
        // special. For dayCount 1, only item 0 can be marked, and only when yesterday equals
        // today; the break then ends the loop after its first pass.
        for (int i = 0; i < dailyItems.size(); i++) {
            if (currentUser.getDayCount() == 1) {
                if (currentUser.getYesterday().equalsIgnoreCase(currentUser.getToday())) {
                    dailyItems.get(i).isSpecial = true;
                }
                break;
            } else {
                if (i < currentUser.getDayCount()) {
                    dailyItems.get(i).isSpecial = true;
                }
            }
        }

        // Unequal yesterday and today means today's reward has not been taken. Item dayCount - 1
        // becomes the claimable one, so dayCount must be 1 to 7 here or get throws. For example,
        // dayCount 3 leaves days 1 and 2 special and makes day 3 checked.
        if (!currentUser.getYesterday().equalsIgnoreCase(currentUser.getToday())) {
            dailyItems.get(currentUser.getDayCount() - 1).isSpecial = false;
            dailyItems.get(currentUser.getDayCount() - 1).isChecked = true;

            lvDailyCheckIn.setVisibility(View.VISIBLE);

            // Initialize views
            ImageView imgBack1 = (ImageView) lvDailyCheckIn.findViewById(R.id.img_back_1);
            ImageView imgBack2 = (ImageView) lvDailyCheckIn.findViewById(R.id.img_back_2);
            ImageView imgBack3 = (ImageView) lvDailyCheckIn.findViewById(R.id.img_back_3);
            ImageView imgBack4 = (ImageView) lvDailyCheckIn.findViewById(R.id.img_back_4);
            ImageView imgBack5 = (ImageView) lvDailyCheckIn.findViewById(R.id.img_back_5);
            ImageView imgBack6 = (ImageView) lvDailyCheckIn.findViewById(R.id.img_back_6);
            ImageView imgBack7 = (ImageView) lvDailyCheckIn.findViewById(R.id.img_back_7);

            TextView tvName1 = (TextView) lvDailyCheckIn.findViewById(R.id.tvName_1);
            TextView tvName2 = (TextView) lvDailyCheckIn.findViewById(R.id.tvName_2);
            TextView tvName3 = (TextView) lvDailyCheckIn.findViewById(R.id.tvName_3);
            TextView tvName4 = (TextView) lvDailyCheckIn.findViewById(R.id.tvName_4);
            TextView tvName5 = (TextView) lvDailyCheckIn.findViewById(R.id.tvName_5);
            TextView tvName6 = (TextView) lvDailyCheckIn.findViewById(R.id.tvName_6);
            TextView tvName7 = (TextView) lvDailyCheckIn.findViewById(R.id.tvName_7);

            tvName1.setText(getString(R.string.txt_day_d, 1));
            tvName2.setText(getString(R.string.txt_day_d, 2));
            tvName3.setText(getString(R.string.txt_day_d, 3));
            tvName4.setText(getString(R.string.txt_day_d, 4));
            tvName5.setText(getString(R.string.txt_day_d, 5));
            tvName6.setText(getString(R.string.txt_day_d, 6));
            tvName7.setText(getString(R.string.txt_day_d, 7));

            TextView tvPoint1 = (TextView) lvDailyCheckIn.findViewById(R.id.tvPoint_1);
            TextView tvPoint2 = (TextView) lvDailyCheckIn.findViewById(R.id.tvPoint_2);
            TextView tvPoint3 = (TextView) lvDailyCheckIn.findViewById(R.id.tvPoint_3);
            TextView tvPoint4 = (TextView) lvDailyCheckIn.findViewById(R.id.tvPoint_4);
            TextView tvPoint5 = (TextView) lvDailyCheckIn.findViewById(R.id.tvPoint_5);
            TextView tvPoint6 = (TextView) lvDailyCheckIn.findViewById(R.id.tvPoint_6);
            TextView tvPoint7 = (TextView) lvDailyCheckIn.findViewById(R.id.tvPoint_7);

            // These lists run parallel to dailyItems by index. Index 6, the seventh day, uses the
            // long drawables.
            ArrayList<ImageView> imagePointViews = new ArrayList<>(Arrays.asList(
                    imgBack1, imgBack2, imgBack3, imgBack4, imgBack5, imgBack6, imgBack7));
            ArrayList<TextView> pointTextViews = new ArrayList<>(Arrays.asList(
                    tvPoint1, tvPoint2, tvPoint3, tvPoint4, tvPoint5, tvPoint6, tvPoint7));

            for (int i = 0; i < dailyItems.size(); i++) {
                if (dailyItems.get(i).isChecked) {
                    imagePointViews.get(i).setImageResource(
                            i == 6 ? R.drawable.ic_spin_daily_checkin_active_long : R.drawable.ic_spin_daily_checkin_active);
                    pointTextViews.get(i).setTextColor(getResources().getColor(R.color.spin_item_selected_color));
                }

                // Applied after the checked styling, so an item carrying both flags ends up with
                // the disabled look. Today's item had its special flag cleared above, so it keeps
                // the active look.
                if (dailyItems.get(i).isSpecial) {
                    imagePointViews.get(i).setImageResource(
                            i == 6 ? R.drawable.ic_spin_daily_checkin_disable_long : R.drawable.ic_spin_daily_checkin_disable);
                    pointTextViews.get(i).setTextColor(getResources().getColor(R.color.grey_light));

                    // The two-argument fromHtml exists only from API 24. Older devices use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        pointTextViews.get(i).setText(Html.fromHtml(
                                getResources().getString(R.string.txt_checked_symbol), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        pointTextViews.get(i).setText(Html.fromHtml(
                                getResources().getString(R.string.txt_checked_symbol)));
                    }
                }
            }

            ImageView btClose = (ImageView) lvDailyCheckIn.findViewById(R.id.btCloseDailyCheckIn);
            btClose.setOnClickListener(new HideDailyCheckInClickListener(this));

            TextView btCheckIn = (TextView) lvDailyCheckIn.findViewById(R.id.btCheckInDailyCheckIn);
            btCheckIn.setOnClickListener(new DailyCheckInClickListener(this));
        }

        // Setup RecyclerView
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        adapter = new SpinDailyRecyclerAdapter(this, dailyItems, new DailyCheckInListener(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shares an invite text holding a code made from the first nine characters of the user id.
     * substring throws if the id is shorter than nine characters.
     */
    @OnClick(R.id.lvInviteFriends)
    public void onClickInviteFriends() {
        String token = viewModel.userLiveData.getValue().getUserId().substring(0, 9);
        String domain = MediaUtils.lastUrl;
        String encodedToken = null;

        try {
            byte[] data = token.getBytes("UTF-8");
            // Both branches give URL-safe Base64 with padding on a single line. Nine single-byte
            // characters make nine bytes, which encode to 12 characters with no padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                encodedToken = Base64.getUrlEncoder().encodeToString(data);
            } else {
                encodedToken = android.util.Base64.encodeToString(data,
                        android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The message is the localized prompt, the code, a blank line, and the store listing link
        // built from this app's package name.
        String inviteMessage = getString(R.string.txt_please_install_app_with_code) +
                encodedToken + "\n\n" +
                "https://play.google.com/store/apps/details?id=" + getPackageName();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.txt_invite_friends)));
    }

    /**
     * Static, and reaches every view through the passed activity. The amount shown is exactly the
     * point argument.
     */
    public static void showPointSuccess(SpinActivity activity, int point) {
        activity.lvGetPointSuccess.setVisibility(View.VISIBLE);

        LottieAnimationView imgLottie = (LottieAnimationView) activity.lvGetPointSuccess.findViewById(R.id.imgLottie);
        LottieAnimationView lottieFlower = (LottieAnimationView) activity.lvGetPointSuccess.findViewById(R.id.lottieFlower);

        TextView tvPointBox = (TextView) activity.lvGetPointSuccess.findViewById(R.id.tvPointBox);
        tvPointBox.setText(activity.getString(R.string.txt_add_d, point));

        // After a 300 ms zoom-in of the amount text, PointLottiePlayCallback receives the flower
        // animation view.
        YoYo.with(Techniques.ZoomIn)
                .duration(300)
                .onEnd(new PointLottiePlayCallback(lottieFlower))
                .playOn(tvPointBox);

        TextView tvInviteView = (TextView) activity.lvGetPointSuccess.findViewById(R.id.tvInviteView);
        // The invite line is hidden for this reward.
        tvInviteView.setVisibility(View.GONE);

        TextView btOkBox = (TextView) activity.lvGetPointSuccess.findViewById(R.id.btOkBox);
        btOkBox.setOnClickListener(new PointSuccessClickListener(activity, point));
    }

    /**
     * The wheel's prize: the overlay shows the slice's points times the multiplier that addPoints
     * applies, and its button pays them.
     */
    public final void showSuperSurprise(int point) {
        lvGetSuperSurprise.setVisibility(View.VISIBLE);

        LottieAnimationView lottieFlower = (LottieAnimationView) lvGetSuperSurprise.findViewById(R.id.lottieFlower);

        TextView tvPointBox = (TextView) lvGetSuperSurprise.findViewById(R.id.tvPointBox);
        // Reads the same multiplier that addPoints uses. GetSuperSurpriseClickListener still
        // receives the raw point, so the shown amount and the value passed on differ by that
        // factor.
        int multiplier = CacheStore.getInstance().getPoint(viewModel.domainLiveData.getValue());
        tvPointBox.setText(getString(R.string.txt_add_d, multiplier * point));

        YoYo.with(Techniques.ZoomIn)
                .duration(300)
                .onEnd(new SurpriseLottiePlayCallback(lottieFlower))
                .playOn(tvPointBox);

        TextView btOkBox = (TextView) lvGetSuperSurprise.findViewById(R.id.btOkBox);
        btOkBox.setOnClickListener(new GetSuperSurpriseClickListener(this, point));
    }

    /**
     * Order matters. The view model must exist and ButterKnife must bind before any bound field is
     * touched, and the wheel and check-in setup depend on both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Look up or create the view model in this activity's store
        viewModel = new ViewModelProvider(this).get(SpinViewModel.class);

        setContentView(R.layout.activity_spin);
        setFullScreen(this);
        ButterKnife.bind(this, getWindow().getDecorView());
        lvDailyCheckIn.setVisibility(View.GONE);
        lvGetPointSuccess.setVisibility(View.GONE);
        lvGetCheckedSuccess.setVisibility(View.GONE);

        // Loads ahead of time, so that onClickWatchVideo can find AdManager.rewardedAd once
        // loading finishes.
        AdManager.loadRewardedAd(this);
        AdManager.loadInterstitial(this);

        // Eight slices, each with a text label and a matching numeric value.
        wheelItems.add(new WheelItem("30", "", 0, 0, 0, 30));
        wheelItems.add(new WheelItem("50", "", 0, 0, 0, 50));
        wheelItems.add(new WheelItem("10", "", 0, 0, 0, 10));
        wheelItems.add(new WheelItem("75", "", 0, 0, 0, 75));
        wheelItems.add(new WheelItem("120", "", 0, 0, 0, 120));
        wheelItems.add(new WheelItem("20", "", 0, 0, 0, 20));
        wheelItems.add(new WheelItem("5", "", 0, 0, 0, 5));
        wheelItems.add(new WheelItem("100", "", 0, 0, 0, 100));

        luckyWheelView.setData(wheelItems);

        Random random = new Random();
        // nextInt(5) returns 0 to 4, so the wheel turns 5 to 9 rounds.
        int rounds = random.nextInt(5) + 5;
        luckyWheelView.setRound(rounds);

        btPlay.setOnClickListener(new SpinButtonClickListener(this));

        // Dragging the wheel is switched off, so spins start through btPlay's listener.
        luckyWheelView.setTouchEnabled(false);
        luckyWheelView.setLuckyRoundItemSelectedListener(new WheelEventListener(this));

        // userLiveData must already hold a user at this point, because setupDailyCheckIn reads it
        // directly.
        setupDailyCheckIn();

        // Registered once here: the observer stays for the activity's life.
        this.viewModel.userLiveData.observe(this, new UserDataObserver( this));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Passing the activity scopes the listener so Firestore removes it when the activity
        // stops. Re-adding it on each onStart keeps one listener per visible period.
        FirebaseFirestore.getInstance().collection("Conf").document("CountryPoint")
                .addSnapshotListener(this, new CountryListListener(countryArray));
    }

    /**
     * Check-in overlay. The point is shown as given, with no multiplier, and is passed on to
     * CheckInSuccessClickListener.
     */
    public final void showCheckedSuccess(int point) {
        lvGetCheckedSuccess.setVisibility(View.VISIBLE);

        LottieAnimationView imgLottie = (LottieAnimationView) lvGetCheckedSuccess.findViewById(R.id.imgLottie);
        LottieAnimationView lottieFlower = (LottieAnimationView) lvGetCheckedSuccess.findViewById(R.id.lottieFlower);

        TextView tvPointBox = (TextView) lvGetCheckedSuccess.findViewById(R.id.tvPointBox);
        tvPointBox.setText(getString(R.string.txt_add_d, point));

        YoYo.with(Techniques.ZoomIn)
                .duration(300)
                .onEnd(new CheckInLottiePlayCallback( lottieFlower))
                .playOn(tvPointBox);

        TextView btOkBox = (TextView) lvGetCheckedSuccess.findViewById(R.id.btOkBox);
        btOkBox.setOnClickListener(new CheckInSuccessClickListener(this, point));
    }

    /**
     * Item callback of the daily list: tapping today's (checked) item opens the check-in overlay.
     */
    public static class DailyCheckInListener implements SpinDailyRecyclerAdapter.ItemCallback {
        public final SpinActivity activity;

        public DailyCheckInListener(SpinActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(DailyCheckInItem item, int position) {
            // Only the item marked checked, which is today's unclaimed day, opens the overlay.
            // Taps on every other row do nothing.
            if (item.isChecked) {
                activity.showCheckedSuccess(item.amount);
            }
        }
    }

}
