/*
 * Keeps the spin screen's user and country domain in LiveData. The user starts from App's stored
 * model and the domain from DomainEvents posted on EventBus, and saveUser publishes, stores and
 * uploads the user in one call.
 */
package app.spin.ui;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.model.UserModel;

import app.model.DomainEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpinViewModel extends ViewModel {
    public MutableLiveData<UserModel> userLiveData;
    public MutableLiveData<String> domainLiveData;

    public SpinViewModel() {
        userLiveData = new MutableLiveData<>();
        userLiveData.setValue(App.getUserModel());
        domainLiveData = new MutableLiveData<>();
        domainLiveData.setValue("");
        // Registration lasts until onCleared, which unregisters so that EventBus holds no dead
        // view model.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventGetDomain(DomainEvent event) {
        // Empty or null domains are ignored, keeping the last known value.
        if (!TextUtils.isEmpty(event.domain)) {
            try {
                String domain = event.domain;
                domainLiveData.setValue(domain);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCleared() {
        EventBus.getDefault().unregister(this);
    }

    public void saveUser(UserModel userModel) {
        // Observers such as UserDataObserver run on this setValue before the country is stamped.
        // setValue must be called on the main thread.
        userLiveData.setValue(userModel);
        userModel.setUserCountry(domainLiveData.getValue());
        App.setUserModel(userModel);
        // The merge keeps any document fields that the model does not write.
        FirebaseFirestore.getInstance().collection("Users").document(userModel.getUserId()).set(userModel, SetOptions.merge());
    }
}
