/*
 * Abstract base activity that applies the user's chosen interface language to the context it
 * attaches, builds a hashed device identifier from telephony, build, settings, Wi-Fi and Bluetooth
 * values, and gives subclasses toast, keyboard, window-flag and loading-dialog helpers. The
 * language is applied in attachBaseContext, before the activity is created. The loading dialog
 * lives in one public field, so showLoadingDialog and hideLoadingDialog work as a pair: a second
 * show while one is up does nothing, and hide clears the field so the next show builds a new
 * fragment.
 */
package app.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.utils.LoadingDialogFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Non-null only between a showLoadingDialog call and the matching hideLoadingDialog.
     */
    public LoadingDialogFragment loadingDialog;

    /**
     * Turns the stored language setting into a locale and attaches a context whose configuration
     * uses it, so every resource lookup in the activity resolves in that language.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        String l = App.getLanguage();
        // Settings "0" to "10" map to language codes, for example "6" becomes "fr"; any other
        // value is passed to Locale unchanged.
        switch (l) {
            case "0":
                l = "en";
                break;
            case "1":
                l = "ar";
                break;
            case "2":
                l = "zh";
                break;
            case "3":
                l = "hi";
                break;
            case "4":
                l = "ur";
                break;
            case "5":
                l = "in";
                break;
            case "6":
                l = "fr";
                break;
            case "7":
                l = "es";
                break;
            case "8":
                l = "ko";
                break;
            case "9":
                l = "tr";
                break;
            case "10":
                l = "fa";
                break;
        }
        Locale locale = new Locale(l);
        Context baseContext;
        Configuration baseConfig = newBase.getResources().getConfiguration();
        int sdkInt = Build.VERSION.SDK_INT;
        baseConfig.setLocale(locale);
        // From API 24 the configuration holds a locale list, so the list and the process default
        // are set as well as the single locale.
        if (sdkInt >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            baseConfig.setLocales(localeList);
        }
        // The new configuration only takes effect through the derived context, which is what gets
        // attached.
        baseContext = newBase.createConfigurationContext(baseConfig);
        super.attachBaseContext(new LocaleContextWrapper(baseContext));
    }

    /**
     * Concatenates up to five device values and returns their MD5 digest as 32 uppercase hex
     * characters; a source that throws contributes an empty string, so the hash depends on which
     * values could be read.
     */
    public String getDeviceID() {
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String CPUSerialNumber = "";
        try {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                CPUSerialNumber = tm.getDeviceId();
            } else {
                // Without the permission, it is requested below API 23 or when no rationale is
                // due; either way this call continues without the telephony value, and a grant
                // only affects later calls.
                boolean userDontAskAgain = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE);
                if (userDontAskAgain) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1110);
                }
            }
        } catch (Exception e) {
            CPUSerialNumber = "";
            e.printStackTrace();
        }
        // One digit per build string, its length modulo 10; a model string of length 7 gives "7",
        // so the part is "35" plus 13 digits.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);
        String ANDROID_ID = "";
        try {
            ANDROID_ID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String m_szWLANMAC = "";
        try {
            m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        BluetoothAdapter m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        String m_szBTMAC = "";
        try {
            m_szBTMAC = m_BluetoothAdapter.getAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String m_szLongID = CPUSerialNumber + m_szDevIDShort
                + ANDROID_ID + m_szWLANMAC + m_szBTMAC;
        // compute md5
        MessageDigest m = null;
        try {
            m = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
        // get md5 bytes
        byte p_md5Data[] = m.digest();
        // create a hex string
        String m_szUniqueIDs = new String();
        // Each byte is masked to 0 to 255 and padded to two digits, so byte 0x0A gives "0a" and
        // the 16 digest bytes give 32 characters.
        for (int i = 0; i < p_md5Data.length; i++) {
            int b = (0xFF & p_md5Data[i]);
            // if it is a single digit, make sure it have 0 in front (proper padding)
            if (b <= 0xF)
                m_szUniqueIDs += "0";
            // add number to string
            m_szUniqueIDs += Integer.toHexString(b);
        } // hex string to uppercase
        return m_szUniqueIDs.toUpperCase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    /**
     * Asks the window to keep the soft keyboard hidden.
     */
    public void hideKeyBoard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void showMessages(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessages(int messageRes) {
        Toast.makeText(this, getResources().getText(messageRes), Toast.LENGTH_SHORT).show();
    }

    /**
     * Lets the window draw past the screen decorations.
     */
    public static void setFullScreen(Activity activity) {
        Window w = activity.getWindow();
        w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Creates, configures and shows the non-cancellable dialog fragment only when none is held;
     * the title reaches the fragment through its arguments under "title".
     */
    public void showLoadingDialog(String title) {
        try {
            if (loadingDialog == null) {
                LoadingDialogFragment fragment = new LoadingDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                fragment.setArguments(bundle);
                this.loadingDialog = fragment;
                this.loadingDialog.setCancelable(false);
                // Before show the fragment usually has no dialog yet, so this is guarded and
                // setCancelable on the fragment does the main work.
                Dialog dialog = this.loadingDialog.getDialog();
                if (dialog != null) {
                    this.loadingDialog.getDialog().setCancelable(false);
                }
                this.loadingDialog.show(getSupportFragmentManager(), "loading");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses and forgets the held dialog; errors during dismissal are printed and swallowed.
     */
    public void hideLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays content out behind the status bar while keeping insets stable.
     */
    public void setTransparentStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

}
