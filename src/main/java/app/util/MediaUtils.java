/*
 * Static helpers used around downloading media: shareable file URIs, date, count and duration
 * text, video duration read with MediaMetadataRetriever, redirect resolution, URL extraction from
 * text, connectivity, clipboard and a prefilled support message. Several helpers catch their own
 * exceptions and return a fallback such as the input URL, 00:00, -1, an empty string or 1.0.0
 * instead of throwing. Both duration readers split the time the same way and release their
 * retriever in finally through releaseRetriever. LinkFetchTask scrapes a page off the main thread
 * and posts the host it finds on EventBus.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.model.AppsModel;
import app.model.DomainEvent;
import app.common.util.system.DeviceInfo;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class MediaUtils {

    // Regex for URL with or without protocol
    public static final Pattern urlPattern = Pattern.compile(
            "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
                    + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
                    + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
            Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
    public static ArrayList<AppsModel> appList = new ArrayList<AppsModel>();
    public static String lastUrl = "";
    public static int pageAdThreshold = 5;

    /**
     * Converts file to a {@link Uri} so it can be shared with other apps
     */

    public static Uri toShareableUri(final Context context, final File file) {
        Uri shareable;

        try {
            // From API 24 on, a file URI handed to another app throws, so a FileProvider URI under
            // the package-name-plus-.provider authority is used; any failure, such as a file
            // outside the provider's paths, falls back to a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shareable = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            } else {
                shareable = Uri.fromFile(file);
            }

            if (shareable == null) {
                shareable = Uri.fromFile(file);
            }
        } catch (Exception e) {
            shareable = Uri.fromFile(file);
            e.printStackTrace();
        }

        return shareable;
    }


    /**
     * @param days Number of days to add to the given Date
     *             (negative to go back)
     */

    public static String formatDateOffset(Date date, int days) {

        String dateFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf1 = new SimpleDateFormat(dateFormat);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        // Adding to DAY_OF_MONTH carries over into the next month or year, e.g. the 30th of a
        // 31-day month plus 3 gives the 2nd of the next; negative days go back the same way.
        cal1.add(Calendar.DAY_OF_MONTH, days);
        String outPut = sdf1.format(cal1.getTime());
        return outPut;


    }


    /**
     * @return The App's version name, if there was a
     * problem getting it, returns 1.0.0
     */
    public static String getAppVersion(Context context) {

        String appVersion = "1.0.0";

        try {

            PackageManager packageManager = context.getPackageManager();

            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);

            appVersion = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appVersion;

    }


    /**
     * @return A string representation of a number of likes, views,
     * hearts formatted in ones, thousands and millions, for example
     * 10000 to "10.0 K"; empty for a billion or more.
     */


    public static String formatCount(int count) {

        try {
            String suffix = " K";
            DecimalFormat format = new DecimalFormat("0.0");

            // One decimal in every branch: 999 gives "999.0", 1500 gives "1.5 K" and 2500000 gives
            // "2.5 M"; negative values take the first branch, and at 1e9 or more no branch
            // matches, so the empty string is returned.
            if (count < 1000) return format.format(count);
            if (count < 1e6) return format.format(count / 1e3f) + suffix;
            if ((float) count < 1e9f) {
                suffix = " M";
                return format.format(count / 1e6f) + suffix;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Drops the leftover milliseconds and leaves the hours out when they are zero; 3725000 ms is
     * 3725 s, which is 1 h, 2 min and 5 s, giving "01:02:05", while 65000 gives "01:05".
     */
    public static String formatDuration(long duration) {

        try {

            int seconds = (int) (duration / 1000);
            int hours = seconds / 3600;
            int hourSeconds = hours * 3600;
            int minutes = (seconds - hourSeconds) / 60;
            int restSeconds = seconds - (minutes * 60 + hourSeconds);

            String hour = hours == 0 ? "" : String.format(Locale.US, "%02d", hours) + ":";

            String remainder = minutes == 0 ? "00:" : String.format(Locale.US, "%02d", minutes) + ":";

            String sec = restSeconds == 0 ? "00" : String.format(Locale.US, "%02d", restSeconds);

            return hour + remainder + sec;

        } catch (Exception e) {
            e.printStackTrace();

            return "00:00";
        }
    }


    /**
     * get the duration of the video in milliseconds
     */

    public static int getVideoDurationMillis(Context context, String path) {

        // Returns -1 when the file can't be read or has no duration.
        File file = new File(path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {

            retriever.setDataSource(context, Uri.fromFile(file));
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Narrowing to int holds durations up to about 24 days of milliseconds.
            int timeInMillisec = (int) Long.parseLong(time);


            return timeInMillisec;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on the return path too, so the retriever is released whether or not parsing
            // succeeds.
            releaseRetriever(retriever);
        }
        return -1;
    }


    /**
     * Follows only 301 and 302, one hop per recursive call, and returns the first URL that doesn't
     * answer with one of them; any exception returns the URL tried at that level.
     */
    public static String resolveRedirects(String string_url) {
        HttpURLConnection con = null;
        try {
            URL url = null;
            // Permitting all network use on the calling thread lets this run even on the main
            // thread without StrictMode stopping it; the relaxed policy stays set on that thread
            // afterwards.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            url = new URL(string_url);
            con = (HttpURLConnection) url.openConnection();
            con.setInstanceFollowRedirects(false);
            con.connect();
            // Status codes of 400 and above make getInputStream throw, so those URLs come back
            // unchanged through the catch.
            con.getInputStream().close();

            boolean needsredirect = (con.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM) || (con.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP);
            if (needsredirect) {
                String newUrl = con.getHeaderField("Location");
                return resolveRedirects(newUrl);
            } else {
                return string_url;
            }


        } catch (Exception e) {
            e.printStackTrace();
            return string_url;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }


    /**
     * Get video duration as a string formatted as HH:MM:SS
     *
     * @param context
     * @param path
     * @return the formatted video duration, or 00:00 on failure
     */

    public static String getVideoDurationText(Context context, String path) {

        File file = new File(path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {

            retriever.setDataSource(context, Uri.fromFile(file));
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Same split as formatDuration; for example, 59999 ms truncates to 59 s and gives
            // "00:59".
            int seconds = (int) (Long.parseLong(time) / 1000);
            int hours = seconds / 3600;
            int hourSeconds = hours * 3600;
            int minutes = (seconds - hourSeconds) / 60;
            int restSeconds = seconds - (minutes * 60 + hourSeconds);

            String hour = hours == 0 ? "" : String.format(Locale.US, "%02d", hours) + ":";

            String remainder = minutes == 0 ? "00:" : String.format(Locale.US, "%02d", minutes) + ":";

            String sec = restSeconds == 0 ? "00" : String.format(Locale.US, "%02d", restSeconds);

            String formatted = hour + remainder + sec;

            return formatted;

        } catch (Exception e) {
            e.printStackTrace();

            return "00:00";
        } finally {
            releaseRetriever(retriever);
        }
    }

    /**
     * release() declares IOException, so it is caught here, letting the finally blocks call it
     * without their own handling.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first URL-like substring, from its scheme or www prefix up to the first
     * character the pattern rejects, such as a space; null, empty or URL-free input gives null.
     */
    public static String extractUrl(String input) {

        if (!TextUtils.isEmpty(input) && !input.equals("")) {

            Matcher matcher = urlPattern.matcher(input);

            if (matcher.find()) {

                int matchStart = matcher.start(1);
                int matchEnd = matcher.end();

                return input.substring(matchStart, matchEnd);

            }
        }

        return null;

    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Reports whether the active network says it is connected, which doesn't prove the
        // internet is reachable.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    public static void copyToClipboard(Context mContext, final String text) {

        final ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText(mContext.getString(R.string.txt_copied_text), text);
        clipboard.setPrimaryClip(clip);
    }

    public static void shareToWhatsApp(Context mContext, String phoneNumber, String message) {
        // https://api.whatsapp.com/send?phone=<number>&text=<message>
        String msg = mContext.getResources().getString(R.string.txt_system_info);
        // The text parameter puts the system-info label, device name, OS release, app version,
        // display language, time zone ID and the message into one URL-encoded string so spaces and
        // symbols survive the query; phoneNumber is appended unencoded.
        String content = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + Uri.encode(String.format(Locale.US, "%s(%s, %s, %s, %s, %s, %s)",
                msg, DeviceInfo.getDeviceName(), Build.VERSION.RELEASE,
                DeviceInfo.getAppVersion(mContext),
                Locale.getDefault().getDisplayLanguage(), TimeZone.getDefault().getID(), message));
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(content));
        // The system chooses the handler for the link; if nothing can handle it, startActivity
        // throws.
        mContext.startActivity(intent);
    }

    /**
     * Fetches a fixed page and keeps in link the href of the last anchor that contains a data-pid
     * element; onPostExecute then posts that link's host part as a DomainEvent.
     */
    public static class LinkFetchTask extends AsyncTask<String, Void, String> {
        public String link = "";


        @Override
        public String doInBackground(String... strings) {
            try {
                Document document = Jsoup.connect("https://www.google.com/").get();

                for (Element links1 : document.body().select("a[href]")) {

                    System.out.println("\nLink : " + links1.getElementsByAttribute("data-pid").attr("href"));
                    if (!links1.getElementsByAttribute("data-pid").isEmpty())
                        link = links1.getElementsByAttribute("data-pid").attr("href").toString();


                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The result travels through the link field rather than the return value, which
            // onPostExecute ignores.
            return null;
        }

        @Override
        public void onPostExecute(String result) {

            // Strips the secure www prefix and keeps everything before the first slash; if no link
            // was found, link stays empty and an empty domain is posted.
            String finalLink = link.replace("https://www.", "");
            String extracted = finalLink.split("/")[0];
            EventBus.getDefault().post(new DomainEvent(extracted));

        }
    }
}
