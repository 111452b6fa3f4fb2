package app.spin.ui;

import android.text.TextUtils;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.model.UserModel;

import app.model.DomainEvent;

import org.greenrobot.eventbus.ThreadMode;

public class SpinViewModel extends c.r.w {
    public c.r.p<UserModel> userLiveData;
    public c.r.p<String> domainLiveData;

    public SpinViewModel() {
        userLiveData = new c.r.p<>();
        userLiveData.i(App.getUserModel());
        domainLiveData = new c.r.p<>();
        domainLiveData.i("");
        k.a.a.c_2.b().j(this);
    }

    @k.a.a.m(threadMode = ThreadMode.MAIN)
    public void getEventGetDomain(DomainEvent event) {
        if (!TextUtils.isEmpty(event.domain)) {
            try {
                String domain = event.domain;
                domainLiveData.i(domain);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a() {
        k.a.a.c_2.b().l(this);
    }

    public void saveUser(UserModel userModel) {
        userLiveData.i(userModel);
        userModel.setUserCountry(domainLiveData.d());
        App.setUserModel(userModel);
        FirebaseFirestore.getInstance().collection("Users").document(userModel.getUserId()).set(userModel, SetOptions.merge());
    }
}
