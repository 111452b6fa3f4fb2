/*
 * Turns a pasted, typed or clipboard-delivered video link into a list entry and a download request
 * for App.downloadCloudVideo. A click, a paste or a ClipboardLinkEvent puts the link into edtLink
 * and currentUrl. startDownload validates the link, configures tikWebView and opens a
 * WebViewDialog whose cookie callback loads the returned URL into tikWebView. TikWebViewClient
 * fills and submits that page's form, reads a link after two seconds and de-duplicates by
 * thumbnail; the WebView download listener is a second route to the same item-building steps.
 * currentUrl and downloadDone are shared by all these callbacks, so startDownload must reset
 * downloadDone before each new link.
 */
package com.zenmeto.tiktokdownloader.fragment;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.activity.HowToActivity;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.application.App;

import app.cookie.webview.CookieCallback;
import app.cookie.webview.dialog.WebViewDialog;
import app.adapter.CloudDownloadAdapter;
import app.base.BaseFragment;
import app.database.VideoCacheStore;
import app.database.VideoDbHelper;
import app.model.ClipboardLinkEvent;
import app.model.CloudVideoItem;
import app.model.GuideEvent;
import app.util.AdManager;
import app.util.MediaUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.HttpCookie;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment_cloud extends BaseFragment {

    /**
     * Only one of the two native ad views is made visible; onCreateView picks it from the screen
     * height.
     */
    @BindView(R.id.adViewNativeBig)
    public TemplateView adViewNativeBig;
    @BindView(R.id.adViewNativeSmall)
    public TemplateView adViewNativeSmall;

    @BindView(R.id.btClearUrl)
    public ImageView btClearUrl;
    @BindView(R.id.btDownloadGuide)
    public TextView btDownloadGuide;
    @BindView(R.id.btDownload)
    public TextView btDownload;
    @BindView(R.id.btPasteLink)
    public TextView btPasteLink;
    @BindView(R.id.edtLink)
    public EditText edtLink;

    @BindView(R.id.lvGuide_1)
    public LinearLayout lvGuide_1;

    /**
     * Receives the URL from the cookie dialog and is then scripted by TikWebViewClient; its cache
     * is cleared in onPause, onStop and onDestroy.
     */
    @BindView(R.id.tikWebView)
    public WebView tikWebView;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public View rootView;
    /**
     * Replaced by a new instance on every showVideoList call; TikWebViewClient reads whichever
     * instance is current to patch a row's thumbnail.
     */
    public CloudDownloadAdapter adapter;

    /**
     * Becomes true once the delayed link check has queued a download, and startDownload resets it.
     * It stops later onPageFinished runs for the same link from queueing the video a second time.
     */
    public boolean downloadDone = false;

    /**
     * The body is empty, so the superclass is not called and nothing is written into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Holds the link last taken from edtLink, and is empty until a paste, download or clipboard
     * event sets it. It is read when the script is injected and when items are built, so the value
     * at callback time is the one that gets recorded.
     */
    public String currentUrl = "";

    @OnClick(R.id.btClearUrl)
    public void onClickClearUrl() {
        // Only the text field is cleared; currentUrl keeps its value until startDownload or a
        // paste reads the field again.
        edtLink.getText().clear();
    }

    @OnClick(R.id.btDownloadGuide)
    public void onClickGuideButton() {
        Intent mainIntent = new Intent(getActivity(), HowToActivity.class);
        // The flag lets the guide screen start from a context that is not an activity task, and it
        // is harmless from an activity.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
    }

    @OnClick(R.id.btDownload)
    public void onClickDownload() {
        startDownload();
    }

    @OnClick(R.id.btPasteLink)
    public void onClickPaste() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only plain-text clips are considered. The first item's text is reduced to a URL by
        // MediaUtils.extractUrl and used only if it is non-empty and contains the same marker
        // substring that startDownload requires; otherwise the field keeps its old text.
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            String fullText = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            String text = MediaUtils.extractUrl(fullText);
            if (!TextUtils.isEmpty(text) && text.contains("tiktok")) {
                edtLink.setText(text);
                currentUrl = edtLink.getText().toString();
            }
        }
    }

    /**
     * Checks run in order: network, non-blank field, marker substring, then the cache store by
     * URL. Each failure shows a message and returns before the web view is touched; for example, a
     * field of "   " trims to length 0 and produces the paste prompt.
     */
    public final void startDownload() {
        if (MediaUtils.isNetworkAvailable(getContext())) {
            if (edtLink.getText().toString().trim().length() == 0) {
                showMessage(getString(R.string.txt_please_paste_url_and_download));
                return;
            }
            currentUrl = edtLink.getText().toString();
            if (currentUrl.contains("tiktok")) {
                try {
                    CloudVideoItem tempItem = VideoCacheStore.getInstance().getVideoByUrl(currentUrl);
                    if (tempItem != null) {
                        showMessage(getString(R.string.txt_already_download));
                        return;
                    }
                } catch (Exception e) {
                    // A failing store lookup is only printed, so the download proceeds as if the
                    // link were new.
                    e.printStackTrace();
                }
                // A new link may start its own download.
                downloadDone = false;
                ((MainActivity) getActivity()).showLoadingDialog(getString(R.string.txt_checking_url));


                WeakReference<Context> context;
                CookieCallback cookieCallback;
                String userAgent;
                // Both branches do the same setup. They differ only in setSupportZoom (true on N
                // and above, false below) and in using getContext or getActivity for the error
                // toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tikWebView.clearFormData();
                    tikWebView.getSettings().setSaveFormData(true);
                    tikWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    tikWebView.setWebViewClient(new TikWebViewClient());
                    // 5 * 1024 * 1024 = 5,242,880 bytes.
                    tikWebView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
                    tikWebView.getSettings().setAllowFileAccess(true);
                    tikWebView.getSettings().setAppCacheEnabled(true);
                    tikWebView.getSettings().setJavaScriptEnabled(true);
                    tikWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    // Cached copies are preferred over the network; the lifecycle methods wipe
                    // that cache with clearCache(true).
                    tikWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    tikWebView.getSettings().setDatabaseEnabled(true);
                    tikWebView.getSettings().setBuiltInZoomControls(false);
                    tikWebView.getSettings().setSupportZoom(true);
                    tikWebView.getSettings().setUseWideViewPort(true);
                    tikWebView.getSettings().setDomStorageEnabled(true);
                    tikWebView.getSettings().setAllowFileAccess(true);
                    tikWebView.getSettings().setLoadWithOverviewMode(true);
                    tikWebView.getSettings().setLoadsImagesAutomatically(true);
                    tikWebView.getSettings().setBlockNetworkImage(false);
                    tikWebView.getSettings().setBlockNetworkLoads(false);
                    tikWebView.getSettings().setLoadWithOverviewMode(true);
                    tikWebView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onPermissionRequest(final PermissionRequest request) {
                            // Grants every resource the page asks for, without prompting the user.
                            request.grant(request.getResources());
                        }
                    });

                    // Fires when a page starts a file download directly. The item id and file name
                    // both come from a second-resolution timestamp, so two items created in the
                    // same second share an id and a file name.
                    tikWebView.setDownloadListener(new DownloadListener() {

                        @Override
                        public void onDownloadStart(String url, String userAgent,
                                                    String contentDisposition, String mimeType,
                                                    long contentLength) {
                            try {
                                ((MainActivity) getActivity()).hideLoadingDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                            String filename = "TTok_" + time + ".mp4";

                            CloudVideoItem item = new CloudVideoItem();
                            item.setId(time);
                            item.setFileName(filename);
                            // The path is the external storage root, then App.getDownloadPath(),
                            // then a separator, then the generated file name.
                            item.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath() + File.separator + filename);
                            item.setSourceUrl(currentUrl);
                            item.setDownloadUrl(url);
                            // addVideo shows the item in the list before the same object is passed
                            // to App.downloadCloudVideo.
                            addVideo(item);
                            App.downloadCloudVideo(item);
                        }
                    });

                    tikWebView.setWebChromeClient(new WebChromeClient() {

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                        }
                    });

                    // Held weakly and read only once, when the dialog is shown, to reach the
                    // activity's FragmentManager.
                    context = new WeakReference<>(getContext());
                    // Passed to the dialog under "ua" so both pages report the user agent of
                    // tikWebView.
                    userAgent = tikWebView.getSettings().getUserAgentString();
                    // onSuccess ignores the cookies and isPopUI and only loads the returned URL
                    // into tikWebView, which later triggers TikWebViewClient.onPageFinished. In
                    // onError, the "" + error concatenation turns a null message into the text
                    // "null".
                    cookieCallback = new CookieCallback() {
                        @Override
                        public void onSuccess(List<HttpCookie> cookies, boolean isPopUI, final String url) {
                            tikWebView.loadUrl(url);
                        }

                        @Override
                        public void onError(int errorCode, String error) {
                            Toast.makeText(getContext(), "" + error, Toast.LENGTH_SHORT).show();
                        }
                    };
                } else {
                    // Same configuration as the branch above.
                    tikWebView.clearFormData();
                    tikWebView.getSettings().setSaveFormData(true);
                    tikWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    tikWebView.setWebViewClient(new TikWebViewClient());
                    tikWebView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
                    tikWebView.getSettings().setAllowFileAccess(true);
                    tikWebView.getSettings().setAppCacheEnabled(true);
                    tikWebView.getSettings().setJavaScriptEnabled(true);
                    tikWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    tikWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    tikWebView.getSettings().setDatabaseEnabled(true);
                    tikWebView.getSettings().setBuiltInZoomControls(false);
                    // The only setting that differs from the other branch: zoom support is off
                    // here.
                    tikWebView.getSettings().setSupportZoom(false);
                    tikWebView.getSettings().setUseWideViewPort(true);
                    tikWebView.getSettings().setDomStorageEnabled(true);
                    tikWebView.getSettings().setAllowFileAccess(true);
                    tikWebView.getSettings().setLoadWithOverviewMode(true);
                    tikWebView.getSettings().setLoadsImagesAutomatically(true);
                    tikWebView.getSettings().setBlockNetworkImage(false);
                    tikWebView.getSettings().setBlockNetworkLoads(false);
                    tikWebView.getSettings().setLoadWithOverviewMode(true);
                    tikWebView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onPermissionRequest(final PermissionRequest request) {
                            request.grant(request.getResources());
                        }
                    });

                    tikWebView.setDownloadListener(new DownloadListener() {

                        @Override
                        public void onDownloadStart(String url, String userAgent,
                                                    String contentDisposition, String mimeType,
                                                    long contentLength) {
                            try {
                                ((MainActivity) getActivity()).hideLoadingDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                            String filename = "TTok_" + time + ".mp4";

                            CloudVideoItem item = new CloudVideoItem();
                            item.setId(time);
                            item.setFileName(filename);
                            item.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath() + File.separator + filename);
                            item.setSourceUrl(currentUrl);
                            item.setDownloadUrl(url);
                            addVideo(item);
                            App.downloadCloudVideo(item);
                        }
                    });

                    tikWebView.setWebChromeClient(new WebChromeClient() {

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                        }
                    });

                    context = new WeakReference<>(getContext());
                    userAgent = tikWebView.getSettings().getUserAgentString();
                    cookieCallback = new CookieCallback() {
                        @Override
                        public void onSuccess(List<HttpCookie> cookies, boolean isPopUI, final String url) {
                            tikWebView.loadUrl(url);
                        }

                        @Override
                        public void onError(int errorCode, String error) {
                            // Uses the activity rather than getContext for the toast; the rest
                            // matches the other branch.
                            Toast.makeText(getActivity(), "" + error, Toast.LENGTH_SHORT).show();
                        }
                    };
                }

                // The dialog opens a fixed start page passed under "url", and the callback set on
                // it resumes the flow in tikWebView.
                WebViewDialog dialog = new WebViewDialog();
                Bundle args = new Bundle();
                args.putString("url", "https://musicallydown.com/");
                args.putString("ua", userAgent);
                dialog.setArguments(args);
                dialog.cookieCallback = cookieCallback;
                // Requires the host activity to be an AppCompatActivity, since the weakly held
                // context is cast to it.
                dialog.show(((AppCompatActivity) context.get()).getSupportFragmentManager(), "WebViewDialog");

            } else {
                // Reached when the link lacks the marker substring.
                Toast.makeText(getActivity(), getResources().getString(R.string.txt_url_not_exist), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.txt_no_internet), Toast.LENGTH_SHORT)
                    .show();
        }
    }


    /**
     * Drives the page loaded into tikWebView: it submits currentUrl through the page form, then
     * extracts the download and thumbnail URLs with script calls.
     */
    public class TikWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);

            // Fill the link into the page's form and submit it; the link is escaped for the JS string literal
            String escapedUrl = currentUrl.replace("\\", "\\\\").replace("'", "\\'");
            // The script sets the element with id link_url and clicks the first button on the
            // page. Backslashes are doubled before quotes are escaped, so a link a'b becomes a\'b;
            // in the other order, the backslash added before each quote would itself be doubled.
            String javascriptCmd = "javascript:(function() { document.getElementById(\"link_url\").value ='" + escapedUrl + "';document.getElementsByTagName('button')[0].click();})();";

            // The script's return value is not used.
            view.evaluateJavascript(
                    javascriptCmd,
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });

            // The try only covers scheduling; exceptions thrown inside the delayed runnable are
            // not caught here.
            try {
                // Give the page time to produce the download link
                Handler handler = new Handler();
                // A single check runs 2000 ms after this page finishes and is not repeated. If the
                // link is not present by then, nothing more happens until another page finishes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Reads the href of the anchor at index 22. evaluateJavascript returns a
                        // JSON value, so a found link arrives wrapped in double quotes, and a
                        // missing element arrives as null, which fails the "http" test.
                        view.evaluateJavascript("javascript:document.getElementsByTagName('a')[22].getAttribute('href')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String href) {
                                if (href.toString() != null && href.toString().contains("http")) {
                                    // Clears only this handler's queue; each onPageFinished run
                                    // creates its own Handler.
                                    handler.removeCallbacksAndMessages(null);
                                    // Once a download has been queued for this link, later page
                                    // finishes stop here.
                                    if (!downloadDone) {
                                        try {
                                            ((MainActivity) getActivity()).hideLoadingDialog();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                                        String filename = "TTok_" + time + ".mp4";

                                        CloudVideoItem item = new CloudVideoItem();
                                        item.setId(time);
                                        item.setFileName(filename);
                                        item.setSourceUrl(currentUrl);
                                        item.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath() + File.separator + filename);

                                        // Strips the JSON quotes, so "\"http…\"" becomes http….
                                        item.setDownloadUrl(href.toString().replace("\"", ""));

                                        // The first image's src serves both as the thumbnail and
                                        // as the key for detecting an already saved video. If it
                                        // lacks "http", the item is dropped and no download is
                                        // queued.
                                        view.evaluateJavascript("javascript:document.getElementsByTagName('img')[0].getAttribute('src')", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String src) {
                                                if (src.toString() != null && src.toString().contains("http")) {
                                                    String thumbs = src.toString().replace("\"", "");

                                                    // Look up an already saved video with the same thumbnail
                                                    VideoCacheStore store = VideoCacheStore.getInstance();
                                                    // Opens a writable database through store.helper and
                                                    // stores it in store.database; the finally block
                                                    // closes it after this single lookup.
                                                    SQLiteDatabase database = store.database = store.helper.getWritableDatabase();
                                                    CloudVideoItem itemTmp;
                                                    try {
                                                        // Only the first matching row is read. Columns are
                                                        // taken by position in VideoDbHelper.COLUMNS order
                                                        // as id, file name, thumbnail, duration, capacity,
                                                        // source URL, path and download URL.
                                                        Cursor cursor = database.query("Table_VIDEO", VideoDbHelper.COLUMNS,
                                                                "key_image= ?", new String[]{thumbs}, null, null, null);
                                                        if (cursor != null && cursor.getCount() > 0) {
                                                            cursor.moveToFirst();
                                                            itemTmp = new CloudVideoItem();
                                                            itemTmp.setId(cursor.getString(0));
                                                            itemTmp.setFileName(cursor.getString(1));
                                                            itemTmp.setThumbnail(cursor.getString(2));
                                                            itemTmp.setDuration(cursor.getString(3));
                                                            itemTmp.setCapacity(cursor.getString(4));
                                                            itemTmp.setSourceUrl(cursor.getString(5));
                                                            itemTmp.setPath(cursor.getString(6));
                                                            itemTmp.setDownloadUrl(cursor.getString(7));
                                                            cursor.close();
                                                        } else {
                                                            if (cursor != null) {
                                                                cursor.close();
                                                            }
                                                            // A null or empty cursor means no saved video has
                                                            // this thumbnail, so the new item is downloaded.
                                                            itemTmp = null;
                                                        }
                                                    } finally {
                                                        store.database.close();
                                                    }

                                                    if (itemTmp == null) {
                                                        addVideo(item);
                                                        App.downloadCloudVideo(item);
                                                        // Set only after the item has been handed to the
                                                        // downloader; it blocks repeats from later page
                                                        // finishes of the same link.
                                                        downloadDone = true;

                                                        // The thumbnail is set after addVideo, so the
                                                        // matching adapter rows, compared by id ignoring
                                                        // case, get it and are redrawn with
                                                        // notifyItemChanged.
                                                        item.setThumbnail(thumbs);
                                                        // A local copy keeps the loop on one list even if
                                                        // showVideoList replaces the adapter field
                                                        // meanwhile.
                                                        CloudDownloadAdapter currentAdapter = adapter;
                                                        if (currentAdapter != null) {
                                                            for (int i = 0; i < currentAdapter.items.size(); i++) {
                                                                if (currentAdapter.items.get(i).getId().equalsIgnoreCase(item.getId())) {
                                                                    currentAdapter.items.get(i).setThumbnail(item.getThumbnail());
                                                                    currentAdapter.notifyItemChanged(i);
                                                                }
                                                            }
                                                        }
                                                        AdManager.showInterstitial(getActivity(), new AdManager.InterstitialCallback() {
                                                            @Override
                                                            public void onShown() {
                                                            }

                                                            @Override
                                                            public void onClosed() {
                                                                // Loads the next interstitial once the shown one is
                                                                // closed.
                                                                AdManager.loadInterstitial(getActivity());
                                                            }
                                                        });
                                                    } else {
                                                        // A matching thumbnail only shows this message.
                                                        // downloadDone stays false, so a later page finish
                                                        // may run the check again, and the loading dialog
                                                        // has already been hidden.
                                                        Toast.makeText(getContext(), getResources().getString(R.string.txt_already_download), Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });

                    }
                }, 2000);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded into this same WebView, so onPageFinished also runs for
            // the pages reached by the form submit.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // true also removes disk-cached files, not only the in-memory cache.
        tikWebView.clearCache(true);
    }

    @Override
    public void onStop() {
        // The cache is cleared before the superclass stop runs.
        tikWebView.clearCache(true);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tikWebView.clearCache(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_cloud, container, false);
        // set up the butter knife
        ButterKnife.bind(this, rootView);

        // The guide stays visible and the list hidden until addVideo swaps them.
        lvGuide_1.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // Installs an empty adapter so the RecyclerView has an adapter and a layout manager from
        // the start.
        showVideoList(new ArrayList<CloudVideoItem>());

        // heightPixels can leave out system bars, so getRealSize is called through reflection for
        // the full height; any failure keeps the metrics value.
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int realHeight = metrics.heightPixels;
        try {
            Point realSize = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);

            realHeight = realSize.y;
        } catch (Exception e) {
        }

        // Strictly greater: a 1920-pixel screen gets the small ad, and a 2340-pixel screen gets
        // the big one.
        if (realHeight > 1920) {
            adViewNativeBig.setVisibility(View.VISIBLE);
            adViewNativeSmall.setVisibility(View.GONE);
            AdManager.showNativeAd(getActivity(), adViewNativeBig);
        } else {
            adViewNativeBig.setVisibility(View.GONE);
            adViewNativeSmall.setVisibility(View.VISIBLE);
            AdManager.showNativeAd(getActivity(), adViewNativeSmall);
        }

        return rootView;
    }

    /**
     * Replaces the whole adapter with a one-item list, so rows shown earlier in this session are
     * no longer listed.
     */
    public void addVideo(CloudVideoItem item) {
        lvGuide_1.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        ArrayList<CloudVideoItem> newitems = new ArrayList<>();
        newitems.add(item);
        showVideoList(newitems);
    }

    /**
     * Change animations are turned off so that notifyItemChanged for a thumbnail update redraws
     * the row without a cross-fade. Each call creates a new adapter and a new layout manager.
     */
    public final void showVideoList(ArrayList<CloudVideoItem> items) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        adapter = new CloudDownloadAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventGuide(GuideEvent guideEvent) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventClipboard(ClipboardLinkEvent event) {
        if (!TextUtils.isEmpty(event.link)) {
            CloudVideoItem existedItem = VideoCacheStore.getInstance().getVideoByUrl(event.link);
            MediaUtils.copyToClipboard(getContext(), "");
            tikWebView.clearCache(true);
            if (existedItem == null) {
                edtLink.setText(event.link);
                currentUrl = edtLink.getText().toString();
                startDownload();
            } else {
                showMessage(getString(R.string.txt_this_video_already_downloaded));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach means events are delivered only while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

}
