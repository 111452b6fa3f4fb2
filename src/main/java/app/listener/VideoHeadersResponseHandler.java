/*
 * First step of a two-step lookup. The reply carries a target url and a headers object, which are
 * sent as a new request whose result goes to VideoDetailResponseHandler with the same link. A
 * reply with the error marker is handed to HomeFragment.loadTikTokPage. A parse failure or a
 * request error hides the loading dialog and asks the user to try again.
 */
package app.listener;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.fragment.HomeFragment;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class VideoHeadersResponseHandler implements FutureCallback<String> {
    public final HomeFragment fragment;
    public final String link;

    @Override
    public void onCompleted(Exception exc, String response) {
        // A reply that arrives after the user has left the screen has nowhere to show.
        if (this.fragment.getActivity() == null) {
            return;
        }
        if (exc == null) {
            // The error marker is tested as an exact substring, the same test
            // TikTokLinkResponseHandler uses.
            if (!response.contains("{\"error\":true}")) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject headersJson = json.getJSONObject("headers");
                    Iterator<String> keys = headersJson.keys();
                    // Each header name maps to a one-element list holding its value as a string;
                    // for example, a numeric value 5 becomes "5". This is the map-of-lists form
                    // passed to addHeaders.
                    HashMap headers = new HashMap();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        ArrayList values = new ArrayList();
                        values.add(String.valueOf(headersJson.get(key)));
                        headersJson.get(key);
                        headers.put(key, values);
                    }
                    String url = json.getString("url");
                    HomeFragment homeFragment = this.fragment;
                    String link = this.link;
                    // Ion runs this request asynchronously, and the loading dialog stays up until
                    // VideoDetailResponseHandler either hides it or retries.
                    Ion.with(homeFragment.getContext()).load(url)
                            .addHeaders(headers)
                            .asString().setCallback(new VideoDetailResponseHandler(homeFragment, link));
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ((MainActivity) this.fragment.getActivity()).hideLoadingDialog();
                    this.fragment.showMessage(this.fragment.getString(R.string.txt_video_try_again));
                    return;
                }
            }
            HomeFragment.loadTikTokPage(this.fragment);
            return;
        }
        ((MainActivity) this.fragment.getActivity()).hideLoadingDialog();
        // Transport error: no second request is made.
        HomeFragment homeFragment2 = this.fragment;
        homeFragment2.showMessage(homeFragment2.getString(R.string.txt_video_try_again));
    }

    public VideoHeadersResponseHandler(HomeFragment homeFragment, String link) {
        this.fragment = homeFragment;
        this.link = link;
    }
}
