/*
 * Drives the points screen through Robolectric. Each test sets a user on App, opens MainActivity
 * or SpinActivity through controllers kept in opened, clicks views and advances the main looper.
 * It then checks the user twice: as App holds it, and as read back from the Firestore "Users"
 * collection. setUp clears shared singletons before each test, and tearDown destroys every opened
 * activity and drains the looper, so one test's state does not reach the next. The helpers build
 * users with fixed points and streak day, compute invite codes, and lay out the check-in list so
 * its cells can be clicked.
 */
package com.zenmeto.tiktokdownloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.dialog.InputInviteCodeDialog;
import com.zenmeto.tiktokdownloader.model.UserModel;
import com.zenmeto.tiktokdownloader.spin.SpinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import app.util.MediaUtils;

/** The points screen (issue 11): spins, chances, the daily check-in and invite codes. */
@RunWith(RobolectricTestRunner.class)
public class SpinTest {
    /**
     * Every controller that open() set up, in order, so tearDown can take each one through pause,
     * stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, so each test gets fresh database singletons and
        // ButterKnife clicks that work.
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Runs what the destroy calls posted, so it cannot fire inside the next test.
        idle();
    }

    @Test
    public void spinShowsTheLandedPrizeThenPaysItAndCountsTheChance() {
        // Three chances used of a limit of 10, so exactly one spin is counted here; the user
        // starts at 1000 points.
        App.setUserModel(user("spinner", 3, 10, 0));
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        click(main.findViewById(R.id.btSideSpin));
        // The side button only records the start of SpinActivity, so the activity is built from
        // that recorded intent.
        SpinActivity spin = open(Robolectric.buildActivity(SpinActivity.class, shadowOf(main).getNextStartedActivity()));

        click(spin.btPlay);
        // Twelve seconds of looper time lets the spin animation run to its end and post its
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        // the slice under the pointer: slice i is at the top when the wheel has turned 360 - i * 45
        float turned = spin.luckyWheelView.pielView.getRotation() % 360f;
        // Worked example: a total turn of 1035 degrees leaves turned at 315, and (360 - 315) / 45
        // is slice 1. A turn of 0 gives 360 % 360 = 0, slice 0. The last % 8 maps a value rounded
        // up to 8 back to slice 0.
        int landed = Math.round((360f - turned) % 360f / 45f) % 8;
        int prize = spin.wheelItems.get(landed).points;
        int points = 1000 + prize;
        // the prize shows first and is paid by the overlay's button
        assertEquals(View.VISIBLE, spin.lvGetSuperSurprise.getVisibility());
        assertEquals("+" + prize, ((TextView) spin.lvGetSuperSurprise.findViewById(R.id.tvPointBox)).getText().toString());
        // Still 1000: nothing is paid while the overlay is only showing.
        assertEquals(1000, App.getUserModel().getUserPoint());
        click(spin.lvGetSuperSurprise.findViewById(R.id.btOkBox));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, spin.lvGetSuperSurprise.getVisibility());
        UserModel saved = App.getUserModel();
        // 1000 plus the landed slice's points, now paid by the OK button.
        assertEquals(points, saved.getUserPoint());
        // The used chance count went from 3 to 4.
        assertEquals(4, saved.getUserChance());
        assertEquals(String.valueOf(points), spin.tvWallet.getText().toString());
        // The stored copy has the same count, so the spin was saved and not only kept in App.
        assertEquals(4, stored(saved.getUserId()).getUserChance());
    }

    @Test
    public void withNoChanceLeftTheGetChancesPanelShowsAndNothingSpins() {
        // Chance equals the limit of 10, so no spin is left.
        App.setUserModel(user("nochance", 10, 10, 0));
        SpinActivity spin = open(Robolectric.buildActivity(SpinActivity.class));

        click(spin.btPlay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        assertEquals(View.VISIBLE, spin.lvGetChance.getVisibility());
        // A rotation of exactly 0 shows the wheel never started turning.
        assertEquals(0f, spin.luckyWheelView.pielView.getRotation(), 0f);
        assertEquals(1000, App.getUserModel().getUserPoint());
        assertEquals(10, App.getUserModel().getUserChance());
    }

    @Test
    public void checkInPaysTheDayOnceADay() {
        // day 2 of the streak (100 points), not yet claimed today
        App.setUserModel(user("checkin", 0, 10, -1));
        // With claimedOffset -1, yesterday is one day before today, so the check-in panel opens by
        // itself on this visit.
        SpinActivity spin = open(Robolectric.buildActivity(SpinActivity.class));
        assertEquals(View.VISIBLE, spin.lvDailyCheckIn.getVisibility());

        // todaysCell lays the list out first; without that, there would be no cell to click.
        click(todaysCell(spin));
        assertEquals(View.VISIBLE, spin.lvGetCheckedSuccess.getVisibility());
        // The panel's own button only closes it; the points are checked after the success
        // overlay's OK.
        click(spin.lvDailyCheckIn.findViewById(R.id.btCheckInDailyCheckIn));
        assertEquals(View.GONE, spin.lvDailyCheckIn.getVisibility());
        click(spin.lvGetCheckedSuccess.findViewById(R.id.btOkBox));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 1000 starting points plus the 100 for day 2 of the streak.
        assertEquals(1100, App.getUserModel().getUserPoint());

        // neither today's cell nor a new visit pays again
        click(todaysCell(spin));
        // A second click leaves the success overlay hidden, so no second payment can start from
        // here.
        assertEquals(View.GONE, spin.lvGetCheckedSuccess.getVisibility());
        // A fresh SpinActivity for the same user does not reopen the check-in panel.
        SpinActivity again = open(Robolectric.buildActivity(SpinActivity.class));
        assertEquals(View.GONE, again.lvDailyCheckIn.getVisibility());
        assertEquals(1100, App.getUserModel().getUserPoint());
    }

    @Test
    public void inviteCodeCreditsItsOwnerOnceAndAWrongOneNothing() {
        UserModel inviter = user("inviter", 0, 10, 0);
        // The inviter must be in "Users" before a code is sent, because the code is matched
        // against stored users.
        FirebaseFirestore.getInstance().collection("Users").document(inviter.getUserId()).set(inviter);
        UserModel me = user("invitee", 0, 10, 0);
        App.setUserModel(me);
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        click(main.findViewById(R.id.lvSideInvite));
        // The side invite item opens the code dialog, taken here as the newest dialog.
        InputInviteCodeDialog dialog = (InputInviteCodeDialog) ShadowDialog.getLatestDialog();

        // Nine characters like a real prefix, but no stored id starts with them, so nobody is
        // credited.
        dialog.edtCode.setText(code("someone00"));
        click(dialog.btSend);
        assertEquals(0, stored(inviter.getUserId()).getUserNewInviteNum());
        assertEquals(0, App.getUserModel().isInvited());

        // The inviter's own code: URL-safe Base64 of the first nine characters of its id.
        dialog.edtCode.setText(code(inviter.getUserId().substring(0, 9)));
        click(dialog.btSend);
        assertEquals(1, stored(inviter.getUserId()).getUserNewInviteNum());
        assertEquals(1, App.getUserModel().isInvited());
        // Both App's copy and the stored invitee are marked invited.
        assertEquals(1, stored(me.getUserId()).isInvited());

        // the inviter's next visit (its user as the splash loads it) pays 1000 for it, once
        App.setUserModel(stored(inviter.getUserId()));
        // Opened as the inviter, with its pending invite count of 1, so the point overlay shows.
        SpinActivity spin = open(Robolectric.buildActivity(SpinActivity.class));
        click(spin.lvGetPointSuccess.findViewById(R.id.btOkBox));
        // 1000 starting points plus 1000 for the one invite.
        assertEquals(2000, App.getUserModel().getUserPoint());
        assertEquals(1, App.getUserModel().getUserInviteNum());
        // The stored pending count is back to 0, so a later visit pays nothing for the same
        // invite.
        assertEquals(0, stored(inviter.getUserId()).getUserNewInviteNum());
    }

    /** Every slice can come up, the last one too. */
    @Test
    public void theWheelCanLandOnItsLastSlice() {
        // No chances used and a limit of 1000, so the loop's 200 spins never run out of chances.
        App.setUserModel(user("lastslice", 0, 1000, 0));
        SpinActivity spin = open(Robolectric.buildActivity(SpinActivity.class));
        String last = "+" + spin.wheelItems.get(spin.wheelItems.size() - 1).points;
        TextView prize = spin.lvGetSuperSurprise.findViewById(R.id.tvPointBox);

        // Stops as soon as the overlay shows the last slice's prize; 200 spins bound the run, and
        // the assertion below fails if it never landed.
        for (int spins = 0; spins < 200 && !last.equals(prize.getText().toString()); spins++) {
            click(spin.btPlay);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            // OK pays and hides the overlay so the next spin can start.
            click(spin.lvGetSuperSurprise.findViewById(R.id.btOkBox));
        }
        assertEquals(last, prize.getText().toString());
    }

    /** A closed invite dialog stops listening for codes, and below API 26 a code is decoded too. */
    @Test
    public void inviteDialogStopsListeningWhenClosedAndDecodesBelowApi26() {
        App.setUserModel(user("invitee", 0, 10, 0));
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        // latecomer is not stored yet, so the code sent below has no owner at that moment.
        UserModel late = user("latecomer", 0, 10, 0);
        click(main.findViewById(R.id.lvSideInvite));
        InputInviteCodeDialog dialog = (InputInviteCodeDialog) ShadowDialog.getLatestDialog();
        dialog.edtCode.setText(code(late.getUserId().substring(0, 9)));
        click(dialog.btSend);
        // The dialog is closed after a send that found no match; the store below must then credit
        // nothing.
        dialog.dismiss();

        // the code's owner joins after the dialog was closed
        FirebaseFirestore.getInstance().collection("Users").document(late.getUserId()).set(late);
        // Runs any callbacks the new document could trigger before the checks.
        idle();
        assertEquals(0, stored(late.getUserId()).getUserNewInviteNum());
        assertEquals(0, App.getUserModel().isInvited());

        click(main.findViewById(R.id.lvSideInvite));
        dialog = (InputInviteCodeDialog) ShadowDialog.getLatestDialog();
        dialog.edtCode.setText(code(late.getUserId().substring(0, 9)));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 25 only around this click, so the code goes through the below-26
        // decoding; finally restores it even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            click(dialog.btSend);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The owner exists now, so the code credits it once.
        assertEquals(1, stored(late.getUserId()).getUserNewInviteNum());
        assertEquals(1, App.getUserModel().isInvited());
    }

    // --- helpers

    /** A user with 1000 points on day 2 of the streak; yesterday is claimedOffset days from today. */
    private static UserModel user(String name, int chance, int limit, int claimedOffset) {
        UserModel user = new UserModel();
        // The nanoTime suffix keeps ids unique, so two users made from the same name, such as
        // "invitee", do not share a stored document.
        user.setUserId(name + System.nanoTime());
        user.setUserPoint(1000);
        user.setUserChance(chance);
        user.setChanceLimit(limit);
        user.setChanceFrequency(5);
        user.setDayCount(2);
        // Today is the current date, formatted by the same helper the yesterday value uses.
        user.setToday(MediaUtils.formatDateOffset(new Date(), 0));
        user.setYesterday(MediaUtils.formatDateOffset(new Date(), claimedOffset));
        return user;
    }

    private static View todaysCell(SpinActivity spin) {
        // A measure and a fixed layout make the RecyclerView bind its rows; before layout,
        // findViewHolderForAdapterPosition returns null.
        spin.recyclerView.measure(0, 0);
        spin.recyclerView.layout(0, 0, 1080, 400);
        // The second cell, the one for day 2 that user() sets.
        return spin.recyclerView.findViewHolderForAdapterPosition(1).itemView;
    }

    /** The invite code SpinActivity shares for these 9 characters. */
    private static String code(String first9) {
        // Nine bytes encode to exactly 12 Base64 characters, so no padding is added.
        return Base64.getUrlEncoder().encodeToString(first9.getBytes());
    }

    private static UserModel stored(String id) {
        // The document as saved, not App's in-memory user.
        return FirebaseFirestore.getInstance().collection("Users").document(id).get().getResult().toObject(UserModel.class);
    }

    private <T extends android.app.Activity> T open(ActivityController<T> controller) {
        // Kept before setup so tearDown can destroy it later.
        opened.add(controller);
        return controller.setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Runs what the click posted before the test goes on.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
