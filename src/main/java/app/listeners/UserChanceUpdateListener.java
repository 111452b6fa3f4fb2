/*
 * Handles the result of fetching one user's Firestore document and writes the updated record back
 * to the "Users" collection with merge. For an existing record dated other than today, the chance
 * count is reset to 0 and the day count is raised by one. The day count is then checked against
 * the stored previous date. A missing record gets default values. The model is passed to
 * App.setUserModel before the write, and a failed fetch or a failed step is only logged.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.model.UserModel;

import app.util.MediaUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class UserChanceUpdateListener implements OnCompleteListener<DocumentSnapshot> {
    public final String userId;

    public UserChanceUpdateListener(String userId) {
        this.userId = userId;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            try {
                UserModel model = task.getResult().toObject(UserModel.class);
                if (model != null) {
                    // Both checks compare against the stored date before setToday overwrites it,
                    // so they must stay ahead of that call. A null stored date throws here, and
                    // the catch then skips the write.
                    if (!model.getToday().equalsIgnoreCase(MediaUtils.formatDateOffset(new Date(), 0))) {
                        model.setUserChance(0);
                    }
                    if (!model.getToday().equalsIgnoreCase(MediaUtils.formatDateOffset(new Date(), 0))) {
                        model.setDayCount(model.getDayCount() + 1);
                    }
                    model.setToday(MediaUtils.formatDateOffset(new Date(), 0));
                    String yesterday = model.getYesterday();
                    String today = model.getToday();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    long days;
                    try {
                        Date yesterdayDate = format.parse(yesterday);
                        Date todayDate = format.parse(today);
                        // TimeUnit.DAYS.convert truncates, so a gap of 47 hours counts as 1 day.
                        // An unparsable date gives 0 days, which leaves the count as it is.
                        days = TimeUnit.DAYS.convert(todayDate.getTime() - yesterdayDate.getTime(), TimeUnit.MILLISECONDS);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        days = 0L;
                    }
                    long abs = Math.abs(days);
                    // Example: a gap of 1 day with a count of 7 restarts the count at 1. A gap of
                    // 3 days also restarts it at 1 and moves yesterday to one day before now.
                    if (abs <= 1L) {
                        if (abs == 1L && model.getDayCount() == 7) {
                            model.setDayCount(1);
                        }
                    } else {
                        model.setDayCount(1);
                        model.setYesterday(MediaUtils.formatDateOffset(new Date(), -1));
                    }
                } else {
                    // A new record starts with a day count of 1, a chance frequency of 5 and a
                    // chance limit of 10, with yesterday set to one day before now.
                    model = new UserModel();
                    model.setUserId(this.userId);
                    model.setDayCount(1);
                    model.setChanceFrequency(5);
                    model.setChanceLimit(10);
                    model.setYesterday(MediaUtils.formatDateOffset(new Date(), -1));
                }
                // Today is set here for both branches, so a new record gets it too.
                model.setToday(MediaUtils.formatDateOffset(new Date(), 0));
                App.setUserModel(model);
                // SetOptions.merge() writes only the model's fields and keeps the other fields
                // already in the document. The returned Task is not observed, so a failed write is
                // not reported.
                FirebaseFirestore.getInstance().collection("Users").document(this.userId).set(model, SetOptions.merge());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
