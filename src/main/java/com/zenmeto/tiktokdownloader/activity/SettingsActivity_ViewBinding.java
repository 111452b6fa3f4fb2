/*
 * Connects SettingsActivity to its layout. The back button and three text labels are cast into the
 * activity's fields. Debounced listeners on the back, copy, download, feedback, privacy, request
 * and language views call the matching activity handlers. The setting_language string array is
 * loaded into languageItems. Every view is found with findRequiredView, so a layout missing any of
 * these ids fails during construction. Only the seven views with listeners are held here, so
 * unbind detaches those listeners and leaves the activity's fields alone.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenmeto.tiktokdownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * These hold the views that carry listeners so that unbind can reach them after the
     * constructor's local variable is gone.
     */
    public View btnBackView;
    public View btCopyIdView;
    public View lvSettingDownloadView;
    public View lvSettingFeedbackView;
    public View lvSettingPrivacyView;
    public View lvSettingRequestView;
    public View lvSettingLanguageView;

    /**
     * All lookups search below source, the view that the activity passes in. Each lookup must
     * succeed before the next step runs.
     */
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        // The back button is both an activity field and a click target, so the same view is cast
        // and also given a listener.
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClickBack'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
        // handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBack();
            }
        });
        target.tvSettingDownloadPath = Utils.castView(Utils.findRequiredView(source, R.id.tvSettingDownloadPath, "field 'tvSettingDownloadPath'"), R.id.tvSettingDownloadPath, "field 'tvSettingDownloadPath'", TextView.class);
        target.tvSettingLanguage = Utils.castView(Utils.findRequiredView(source, R.id.tvSettingLanguage, "field 'tvSettingLanguage'"), R.id.tvSettingLanguage, "field 'tvSettingLanguage'", TextView.class);
        target.tvSettingDeviceId = Utils.castView(Utils.findRequiredView(source, R.id.tvSettingDeviceId, "field 'tvSettingDeviceId'"), R.id.tvSettingDeviceId, "field 'tvSettingDeviceId'", TextView.class);
        // The copy, download, feedback, privacy, request and language views have click methods but
        // no activity fields, so they are looked up but not cast.
        view = Utils.findRequiredView(source, R.id.btCopyId, "method 'onClickCopy'");
        btCopyIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCopy();
            }
        });
        // The download row starts the path picker, and the result comes back through
        // SettingsActivity.onActivityResult.
        view = Utils.findRequiredView(source, R.id.lvSettingDownload, "method 'onClickDownload'");
        lvSettingDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickDownload();
            }
        });
        view = Utils.findRequiredView(source, R.id.lvSettingFeedback, "method 'onClickFeedback'");
        lvSettingFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickFeedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.lvSettingPrivacy, "method 'onClickPrivacy'");
        lvSettingPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.lvSettingRequest, "method 'onClickRequest'");
        lvSettingRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickRequest();
            }
        });
        view = Utils.findRequiredView(source, R.id.lvSettingLanguage, "method 'onClickLanguage'");
        lvSettingLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLanguage();
            }
        });
        // The array is read from the resources of source's context, so it follows that context's
        // locale.
        target.languageItems = source.getContext().getResources().getStringArray(R.array.setting_language);
    }

    @Override
    public void unbind() {
        // Listeners are removed before the references are nulled. A second call would read null
        // fields, so unbind must run at most once.
        btnBackView.setOnClickListener(null);
        btCopyIdView.setOnClickListener(null);
        lvSettingDownloadView.setOnClickListener(null);
        lvSettingFeedbackView.setOnClickListener(null);
        lvSettingPrivacyView.setOnClickListener(null);
        lvSettingRequestView.setOnClickListener(null);
        lvSettingLanguageView.setOnClickListener(null);
        btnBackView = null;
        btCopyIdView = null;
        lvSettingDownloadView = null;
        lvSettingFeedbackView = null;
        lvSettingPrivacyView = null;
        lvSettingRequestView = null;
        lvSettingLanguageView = null;
    }
}
