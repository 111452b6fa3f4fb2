/*
 * Renders the user's wallet, spin chances and invite count whenever the user LiveData changes. It
 * also turns newly counted invites into a pending reward shown on the point-success panel.
 */
package app.spin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.model.UserModel;
import com.zenmeto.tiktokdownloader.spin.SpinActivity;

public final class UserDataObserver implements Observer {
    public final SpinActivity activity;

    public UserDataObserver(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        UserModel userModel = (UserModel) o;
        activity.tvWallet.setText(String.valueOf(userModel.getUserPoint()));
        String textValue = activity.getString(R.string.txt_spin_chances_d_d, userModel.getUserChance(), userModel.getChanceLimit());

        activity.tvSpinChance.setText(textValue);
        TextView tvInviteCount = activity.tvInviteCount;
        textValue = activity.getString(R.string.txt_successful_invited_d_person, userModel.getUserInviteNum());
        tvInviteCount.setText(textValue);

        // New invites pay 1000 points each; for example, 3 new invites give 3000 points and the
        // invite count grows by 3.
        if (userModel.getUserNewInviteNum() > 0) {
            int points = userModel.getUserNewInviteNum() * 1000;
            userModel.setUserInviteNum(userModel.getUserInviteNum() + userModel.getUserNewInviteNum());
            // Zeroing before saving matters: saveUser sets the LiveData, which runs this observer
            // again, and a zero count stops the reward from repeating.
            userModel.setUserNewInviteNum(0);
            activity.viewModel.saveUser(userModel);
            activity.lvGetPointSuccess.setVisibility(View.VISIBLE);
            LottieAnimationView imgLottie = activity.lvGetPointSuccess.findViewById(R.id.imgLottie);
            LottieAnimationView lottieFlower = activity.lvGetPointSuccess.findViewById(R.id.lottieFlower);
            TextView tvPointBox = activity.lvGetPointSuccess.findViewById(R.id.tvPointBox);
            tvPointBox.setText(activity.getString(R.string.txt_add_d, points));

            TextView tvInviteView = activity.lvGetPointSuccess.findViewById(R.id.tvInviteView);
            // Dividing by 1000 recovers the invite count, so 3000 gives 3.
            tvInviteView.setText(activity.getString(R.string.txt_d_persons_invited_successfully, points / 1000));

            tvInviteView.setVisibility(View.VISIBLE);
            // lottieFlower is handed to InviteLottiePlayCallback to run when the 300 ms zoom ends.
            YoYo.with(Techniques.ZoomIn).duration(300).onEnd(new InviteLottiePlayCallback(lottieFlower)).playOn(tvInviteView);

            TextView btOkBox = activity.lvGetPointSuccess.findViewById(R.id.btOkBox);
            SpinActivity spinActivity = activity;
            // Points are added only when OK is pressed, even though the invite count was already
            // saved.
            View.OnClickListener listener = new PointSuccessOkClickListener(spinActivity, points);
            btOkBox.setOnClickListener(listener);
        }
    }

}
