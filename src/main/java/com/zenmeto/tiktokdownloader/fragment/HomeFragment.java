/*
 * Takes a video link the user pastes, types or receives as a clipboard event, and follows it
 * toward a download along one of two paths. In the first, processLink and requestVideoData send
 * HTTP requests to a media API and pass the responses to handler classes. In the second,
 * loadTikTokPage sets up a hidden WebView and TikWebViewClient, which submits a link to a web page
 * and reads the media link and cover link back from it. The fields linkUrl, videoUrl and
 * downloaded carry state between these steps. A found video is checked against the saved rows in
 * the cache database by its cover link; a new one is shown as the only row of the list and handed
 * to App.downloadVideo. EventBus registration lasts from attach to detach, so a clipboard link
 * event can start processLink.
 */
package com.zenmeto.tiktokdownloader.fragment;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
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
import com.zenmeto.tiktokdownloader.service.LibraryServiceJNI;
import com.koushikdutta.ion.Ion;

import app.adapter.HomeDownloadAdapter;
import app.base.BaseFragment;
import app.database.CacheStore;
import app.listener.AdLayoutListener;
import app.listener.EmptyDownloadListener;
import app.listener.EmptyProgressWebChromeClient;
import app.listener.MediaPermissionWebChromeClient;
import app.listener.NoOpDownloadListener;
import app.listener.NoOpWebChromeClient;
import app.listener.PermissionWebChromeClient;
import app.listener.TikTokLinkResponseHandler;
import app.listener.VideoHeadersResponseHandler;
import app.listener.WebLoadCallback;
import app.listener.WebLoadToastCallback;
import app.model.ClipboardLinkEvent;
import app.model.GuideEvent;
import app.model.VideoInfo;
import app.util.AdManager;
import app.util.MediaUtils;
import app.cookie.webview.dialog.WebViewDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import json.JsonMapper;

public class HomeFragment extends BaseFragment {

    public View rootView;
    @BindView(R.id.btDownloadGuide)
    public TextView btDownloadGuide;
    @BindView(R.id.btClearUrl)
    public ImageView btClearUrl;
    @BindView(R.id.lvBlank)
    public LinearLayout lvBlank;
    @BindView(R.id.btPasteLink)
    public TextView btPasteLink;
    @BindView(R.id.btDownload)
    public TextView btDownload;
    @BindView(R.id.edtLink)
    public EditText edtLink;
    @BindView(R.id.tikWebView)
    public WebView tikWebView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Replaced on each setVideoList call. TikWebViewClient writes the cover link into the matching
     * row of its items.
     */
    public HomeDownloadAdapter adapter;
    @BindView(R.id.lvGuide_1)
    public LinearLayout lvGuide_1;
    /**
     * Set once a download starts, so the later page loads of the same WebView flow start no second
     * one. loadTikTokPage clears it for each new link.
     */
    public boolean downloaded = false;
    /**
     * Raw text of edtLink at the last paste, clipboard event or download. It is copied into each
     * VideoInfo that the WebView flow builds.
     */
    public String linkUrl = "";
    /**
     * Set by processLink to the redirect address with its tail cut off, or to empty when neither
     * link form matched. TikWebViewClient writes it into the page form on every page finish.
     */
    public String videoUrl = "";
    /**
     * Set by DownloadStatusReceiver while a download runs.
     */
    public boolean isDownloading = false;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before any view field is used; every line below reads fields it fills.
        ButterKnife.bind(this, rootView);
        lvGuide_1.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        adViewNativeBig.setVisibility(View.GONE);
        adViewNativeSmall.setVisibility(View.GONE);

        // An empty list gives the RecyclerView an adapter from the start, so adapter is non-null
        // once the view exists.
        setVideoList(new ArrayList<>());

        // The listener is given this fragment and runs on each global layout pass of lvBlank.
        lvBlank.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this));

        return rootView;
    }


    @BindView(R.id.adViewNativeBig)
    public TemplateView adViewNativeBig;
    @BindView(R.id.adViewNativeSmall)
    public TemplateView adViewNativeSmall;


    /**
     * Swaps the guide for the list and replaces the whole list with this one video through a new
     * adapter, so earlier rows are dropped.
     */
    public void showVideo(VideoInfo videoInfo) {
        lvGuide_1.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ArrayList<VideoInfo> infoList = new ArrayList<>();
        infoList.add(videoInfo);
        setVideoList(infoList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventGuide(GuideEvent event) {
        throw new NullPointerException();
    }

    /**
     * Delivered on the main thread, so views can be set directly. An empty link is ignored.
     * Otherwise the clipboard is set to an empty string, the link fills edtLink, and processLink
     * starts at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventClipboard(ClipboardLinkEvent event) {
        if (!TextUtils.isEmpty(event.link)) {
            MediaUtils.copyToClipboard(getContext(), "");
            edtLink.setText(event.link);
            linkUrl = edtLink.getText().toString();
            processLink();
        }
    }

    /**
     * Keeps all navigation in the WebView. After each page finishes it fills the page form with
     * videoUrl, then reads a link from the page.
     */
    public class TikWebViewClient extends WebViewClient {

        public TikWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the address in this same view and returning true keeps redirects and taps
            // inside the WebView rather than handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The link is placed inside a single-quoted JavaScript string
            String escapedUrl = String.valueOf(videoUrl).replace("\\", "\\\\").replace("'", "\\'");
            // Backslashes are doubled before quotes are escaped, so the backslash added before a
            // quote is not doubled again; for example a'b becomes a\'b. The script sets the field
            // with id link_url and clicks the first button on the page.
            view.evaluateJavascript("javascript:(function() { document.getElementById(\"link_url\").value ='" + escapedUrl + "';document.getElementsByTagName('button')[0].click();})();", new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                }
            });
            try {
                // The Handler is bound to the thread that runs onPageFinished. The read below runs
                // 3000 ms after each page finish.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the href of the anchor at index 22, the 23rd on the page.
                        // evaluateJavascript returns a JSON value, so a string arrives wrapped in
                        // double quotes, and a missing element or attribute arrives as null.
                        view.evaluateJavascript("javascript:document.getElementsByTagName('a')[22].getAttribute('href')", new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object value) {
                                // Any result that contains http is taken as the media link.
                                // removeCallbacksAndMessages(null) drops anything still queued on
                                // this handler.
                                if (value.toString() != null && value.toString().contains("http")) {
                                    handler.removeCallbacksAndMessages(null);
                                    // Kiểm tra file đã có hay chưa
                                    if (!downloaded) {
                                        // Only the first link found after loadTikTokPage reset
                                        // downloaded goes further. The loading dialog closes
                                        // before the cover check. If the host is not MainActivity,
                                        // the cast fails and the failure is only logged.
                                        try {
                                            ((MainActivity) getActivity()).hideLoadingDialog();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The timestamp has one-second resolution and serves as
                                        // id, title and file name. Two links found in the same
                                        // second get the same id and file name.
                                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                                        String fileName = "TTok_" + timeStamp + ".mp4";
                                        // Tạo video tạm để lấy cover
                                        VideoInfo mainVideoInfo = new VideoInfo();
                                        mainVideoInfo.setId(timeStamp);
                                        mainVideoInfo.setTitle(timeStamp);
                                        mainVideoInfo.fileName = fileName;
                                        mainVideoInfo.setFileName(fileName);
                                        mainVideoInfo.linkUrl = linkUrl;
                                        mainVideoInfo.filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + App.getDownloadPath() + File.separator + fileName;
                                        // Strips the JSON quotes from the returned string.
                                        mainVideoInfo.videoUrl = value.toString().replace("\"", "");

                                        // Reads the src of the first image on the page as the
                                        // cover. The flow goes on only if this value also contains
                                        // http.
                                        view.evaluateJavascript("javascript:document.getElementsByTagName('img')[0].getAttribute('src')", new ValueCallback() {
                                            @Override
                                            public void onReceiveValue(Object value) {
                                                if (value.toString() != null && value.toString().contains("http")) {
                                                    String coverUrl = value.toString().replace("\"", "");
                                                    // Look for a saved video with the same cover
                                                    CacheStore cacheStore = CacheStore.getInstance();
                                                    // The writable handle is stored on the CacheStore
                                                    // singleton. The finally below closes it on a match,
                                                    // on no match and on an exception.
                                                    SQLiteDatabase database = cacheStore.database = cacheStore.helper.getWritableDatabase();
                                                    VideoInfo info;
                                                    // Labeled block. break findCover leaves with info
                                                    // holding the matching row, while reaching the end
                                                    // sets info to null. After the block, info is
                                                    // non-null only when a match was found.
                                                    findCover:
                                                    {
                                                        try {
                                                            // Scans every row of Table_VIDEO. Column 1 holds
                                                            // each video as JSON, which is parsed back into a
                                                            // VideoInfo.
                                                            Cursor cursor = database.rawQuery("select * from Table_VIDEO", new String[0]);
                                                            if (cursor != null && cursor.getCount() > 0) {
                                                                if (cursor.moveToFirst()) {
                                                                    do {
                                                                        String json = cursor.getString(1);
                                                                        info = JsonMapper.getMapper().fromJson(json, VideoInfo.class);
                                                                        try {
                                                                            // Matches on the cover link, ignoring case. A row
                                                                            // with an empty cover never matches, and an
                                                                            // exception in the comparison is logged and the scan
                                                                            // goes on.
                                                                            if (!TextUtils.isEmpty(info.coverUrl) && coverUrl.equalsIgnoreCase(info.coverUrl)) {
                                                                                cursor.close();
                                                                                // The cursor is closed here because the break skips
                                                                                // the close after the loop.
                                                                                break findCover;
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    } while (cursor.moveToNext());
                                                                }
                                                                cursor.close();
                                                            } else if (cursor != null) {
                                                                cursor.close();
                                                            }
                                                            info = null;
                                                        } finally {
                                                            cacheStore.database.close();
                                                        }
                                                    }
                                                    // No saved row has this cover, so the video is
                                                    // shown, downloaded and marked. Setting downloaded
                                                    // after downloadVideo means later page finishes in
                                                    // this flow that find a link again start nothing.
                                                    if (info == null) {
                                                        showVideo(mainVideoInfo);
                                                        App.downloadVideo(mainVideoInfo);
                                                        downloaded = true;
                                                        // The cover is set after showVideo and downloadVideo
                                                        // received the object. The loop then copies it into
                                                        // the adapter row with the same id and redraws only
                                                        // that row.
                                                        mainVideoInfo.coverUrl = coverUrl;
                                                        if (adapter != null) {
                                                            for (int i = 0; i < adapter.items.size(); i++) {
                                                                if (adapter.items.get(i).getId().equalsIgnoreCase(mainVideoInfo.getId())) {
                                                                    adapter.items.get(i).coverUrl = mainVideoInfo.coverUrl;
                                                                    adapter.notifyItemChanged(i);
                                                                }
                                                            }
                                                        }

                                                        // An interstitial shows only when the ad config
                                                        // enables it. When it closes, a new one is loaded
                                                        // for the next time.
                                                        if (App.getAdConfig().interstitialEnabled) {
                                                            AdManager.showInterstitial(getActivity(), new AdManager.InterstitialCallback() {
                                                                @Override
                                                                public void onShown() {
                                                                }

                                                                @Override
                                                                public void onClosed() {
                                                                    AdManager.loadInterstitial(getActivity());
                                                                }
                                                            });
                                                        }
                                                    } else {
                                                        // A saved row with the same cover means the video
                                                        // counts as already downloaded, and downloaded stays
                                                        // false.
                                                        Toast.makeText(getContext(), getResources().getString(R.string.txt_already_download), Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    // A JSON null, meaning no such anchor or no href, clears the
                                    // handler. Other results without http are ignored.
                                    if (value.toString().equalsIgnoreCase("null")) {
                                        handler.removeCallbacksAndMessages(null);
                                    }
                                }
                            }
                        });
                    }
                }, 3000);

            } catch (Exception e) {
                // Only exceptions from creating or posting to the handler are caught here. The
                // delayed callbacks run later, outside this try.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, so the @Subscribe methods receive events only
        // while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tikWebView.clearCache(true);
    }

    @Override
    public void onStop() {
        tikWebView.clearCache(true);
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView cache is cleared, disk files included, on pause, stop and destroy alike.
        tikWebView.clearCache(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @OnClick(R.id.btPasteLink)
    public void onClickPaste() {
        // While auto download is on, pasting is refused and the clipboard is not read.
        if (App.isAutoDownload()) {
            showMessage(getString(R.string.txt_please_disable_auto_download_first));
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only a plain-text clip is read, and only its first item.
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            if (item != null && !TextUtils.isEmpty(item.getText())) {
                String url = MediaUtils.extractUrl(item.getText().toString());
                // The first URL in the text is kept only if it contains tiktok. Unlike the
                // clipboard event, pasting fills the field but starts no download.
                if (!TextUtils.isEmpty(url) && url.contains("tiktok")) {

                    edtLink.setText(url);
                    linkUrl = edtLink.getText().toString();
                }
            }
        }
    }
    @OnClick(R.id.btClearUrl)
    public void onClickClearUrl() {
        // linkUrl keeps its old value until the next paste, event or download.
        edtLink.getText().clear();
    }

    @OnClick(R.id.btDownloadGuide)
    public void onClickGuideButton() {
        Intent myIntent = new Intent(getActivity(), HowToActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myIntent);
    }

    /**
     * Called from onCreateView and showVideo. Change animations are turned off so that
     * notifyItemChanged, as in the cover update, redraws a row without a cross-fade. Each call
     * sets a new adapter and layout manager.
     */
    public final void setVideoList(ArrayList<VideoInfo> videos) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        adapter = new HomeDownloadAdapter(getContext(), videos);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @OnClick(R.id.btDownload)
    public void onClickDownload() {
        processLink();
    }

    public final void processLink() {
        String message = "";
        // No network, or an empty field, shows a message. A link without tiktok returns with no
        // message and leaves videoUrl untouched.
        if (MediaUtils.isNetworkAvailable(getContext())) {
            if (edtLink.getText().toString().trim().length() != 0) {
                linkUrl = edtLink.getText().toString();
                if (linkUrl.contains("tiktok")) {
                    ((MainActivity) getActivity()).showLoadingDialog(getString(R.string.txt_checking_url));

                    // The final address after redirects, not the pasted text, decides both id and
                    // videoUrl.
                    String redirectUrl = MediaUtils.resolveRedirects(linkUrl);
                    String id = "";
                    try {
                        if (redirectUrl.contains("video/")) {
                            // For example, ".../video/123/?lang=x" splits to "123/?lang=x", then
                            // to "123/", and with slashes removed becomes 123.
                            id = redirectUrl.split("video/")[1].split("\\?")[0];
                            if (!TextUtils.isEmpty(id)) {
                                if (id.contains("/")) {
                                    id = id.replace("/", "");
                                }
                            }
                        } else if (redirectUrl.contains("/v/")) {
                            // For example, ".../v/456.html" splits to "456.html", then to "456".
                            id = redirectUrl.split("/v/")[1].split(".html")[0];
                            if (!TextUtils.isEmpty(id)) {
                                if (id.contains("/")) {
                                    id = id.replace("/", "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A link with nothing after the marker throws on index 1. The exception is
                        // logged and id stays empty, which closes the dialog below.
                        e.printStackTrace();
                    }

                    // In the video/ form the query string is cut off, and in the /v/ form
                    // everything from .html on is cut off. If neither form matches, videoUrl stays
                    // empty.
                    videoUrl = "";
                    try {
                        if (redirectUrl.contains("video/")) {
                            String[] arrayOfString = redirectUrl.split("\\?");
                            videoUrl = arrayOfString[0];
                        } else if (redirectUrl.contains("/v/")) {
                            String[] arrayOfString = redirectUrl.split(".html");
                            videoUrl = arrayOfString[0];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An empty id closes the dialog and stops. Otherwise the x-burger header comes
                    // from LibraryServiceJNI.getBurger applied to the same suffix, id plus
                    // ?get_raw=true, that is appended to the media API URL.
                    if (!TextUtils.isEmpty(id)) {
                        String encodedId = id + "?get_raw=true";
                        String burger = LibraryServiceJNI.getBurger(encodedId);

                        String url = String.format(Locale.US, "%s%s?get_raw=true", App.getMediaApiUrl(), id);
                        // Runs asynchronously. VideoHeadersResponseHandler receives the fragment,
                        // the id and the string body.
                        Ion.with(getContext()).load(url)
                                .setHeader("x-burger", burger)
                                .asString()
                                .setCallback(new VideoHeadersResponseHandler(this, id));
                    } else {
                        ((MainActivity) getActivity()).hideLoadingDialog();
                    }
                }
            } else {
                message = getString(R.string.txt_please_paste_url_and_download);
                showMessage(message);
            }
        } else {
            message = getResources().getString(R.string.txt_no_internet);
            showMessage(message);
        }
    }

    /**
     * Static and given the fragment, so handler classes can call it. Unlike processLink, both the
     * header and the path use the bare id with no get_raw suffix, and the response goes to
     * TikTokLinkResponseHandler.
     */
    public static void requestVideoData(HomeFragment fragment, String id) {
        String burger = LibraryServiceJNI.getBurger(id);

        String url = App.getMediaApiUrl() + id;
        Ion.with(fragment.getContext()).load(url)
                .setHeader("x-burger", burger)
                .asString()
                .setCallback(new TikTokLinkResponseHandler(fragment));
    }

    /**
     * Resets downloaded, configures tikWebView with TikWebViewClient, and opens a WebViewDialog on
     * a fixed page with the WebView's user agent; the dialog's cookieCallback carries the flow on.
     * The two branches differ only in zoom support, chrome clients, download listener and callback
     * class.
     */
    public static void loadTikTokPage(HomeFragment fragment) {
        if (MediaUtils.isNetworkAvailable(fragment.getContext())) {
            if (fragment.edtLink.getText().toString().trim().length() == 0) {
                fragment.showMessage(fragment.getString(R.string.txt_please_paste_url_and_download));
                return;
            }
            fragment.linkUrl = fragment.edtLink.getText().toString();
            if (fragment.linkUrl.contains("tiktok")) {
                fragment.downloaded = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fragment.tikWebView.clearFormData();
                    fragment.tikWebView.getSettings().setSaveFormData(true);
                    fragment.tikWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                    fragment.tikWebView.setWebViewClient(fragment.new TikWebViewClient());
                    fragment.tikWebView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
                    fragment.tikWebView.getSettings().setAllowFileAccess(true);
                    fragment.tikWebView.getSettings().setAppCacheEnabled(true);
                    fragment.tikWebView.getSettings().setJavaScriptEnabled(true);
                    fragment.tikWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    fragment.tikWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    fragment.tikWebView.getSettings().setDatabaseEnabled(true);
                    fragment.tikWebView.getSettings().setBuiltInZoomControls(false);
                    fragment.tikWebView.getSettings().setSupportZoom(true);
                    fragment.tikWebView.getSettings().setUseWideViewPort(true);
                    fragment.tikWebView.getSettings().setDomStorageEnabled(true);
                    fragment.tikWebView.getSettings().setAllowFileAccess(true);
                    fragment.tikWebView.getSettings().setLoadWithOverviewMode(true);
                    fragment.tikWebView.getSettings().setLoadsImagesAutomatically(true);
                    fragment.tikWebView.getSettings().setBlockNetworkImage(false);
                    fragment.tikWebView.getSettings().setBlockNetworkLoads(false);
                    fragment.tikWebView.getSettings().setLoadWithOverviewMode(true);
                    fragment.tikWebView.setWebChromeClient(new PermissionWebChromeClient(fragment));
                    fragment.tikWebView.setDownloadListener(new NoOpDownloadListener(fragment));
                    // A WebView holds one chrome client, so this call replaces the one set just
                    // above.
                    fragment.tikWebView.setWebChromeClient(new NoOpWebChromeClient(fragment));
                    // The context is cast to AppCompatActivity to show the dialog, so the fragment
                    // must be hosted by one.
                    WeakReference<Context> context = new WeakReference<>(fragment.getContext());
                    String userAgent = fragment.tikWebView.getSettings().getUserAgentString();
                    WebViewDialog dialog = new WebViewDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://musicallydown.com/?err");
                    // WebViewDialog reads these arguments under the keys url and ua.
                    bundle.putString("ua", userAgent);
                    dialog.setArguments(bundle);
                    dialog.cookieCallback = new WebLoadCallback(fragment);
                    dialog.show(((AppCompatActivity) context.get()).getSupportFragmentManager(), "WebViewDialog");
                } else {
                    fragment.tikWebView.clearFormData();
                    fragment.tikWebView.getSettings().setSaveFormData(true);
                    fragment.tikWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                    fragment.tikWebView.setWebViewClient(fragment.new TikWebViewClient());
                    fragment.tikWebView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
                    fragment.tikWebView.getSettings().setAllowFileAccess(true);
                    fragment.tikWebView.getSettings().setAppCacheEnabled(true);
                    fragment.tikWebView.getSettings().setJavaScriptEnabled(true);
                    fragment.tikWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    fragment.tikWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    fragment.tikWebView.getSettings().setDatabaseEnabled(true);
                    fragment.tikWebView.getSettings().setBuiltInZoomControls(false);
                    fragment.tikWebView.getSettings().setSupportZoom(false);
                    fragment.tikWebView.getSettings().setUseWideViewPort(true);
                    fragment.tikWebView.getSettings().setDomStorageEnabled(true);
                    fragment.tikWebView.getSettings().setAllowFileAccess(true);
                    fragment.tikWebView.getSettings().setLoadWithOverviewMode(true);
                    fragment.tikWebView.getSettings().setLoadsImagesAutomatically(true);
                    fragment.tikWebView.getSettings().setBlockNetworkImage(false);
                    fragment.tikWebView.getSettings().setBlockNetworkLoads(false);
                    fragment.tikWebView.getSettings().setLoadWithOverviewMode(true);
                    // A WebView holds one chrome client, so the setWebChromeClient call two lines
                    // down replaces this one.
                    fragment.tikWebView.setWebChromeClient(new MediaPermissionWebChromeClient(fragment));
                    fragment.tikWebView.setDownloadListener(new EmptyDownloadListener(fragment));
                    fragment.tikWebView.setWebChromeClient(new EmptyProgressWebChromeClient(fragment));
                    WeakReference<Context> context = new WeakReference<>(fragment.getContext());
                    String userAgent = fragment.tikWebView.getSettings().getUserAgentString();
                    WebViewDialog dialog = new WebViewDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://musicallydown.com/?err");
                    bundle.putString("ua", userAgent);
                    dialog.setArguments(bundle);
                    dialog.cookieCallback = new WebLoadToastCallback(fragment);
                    dialog.show(((AppCompatActivity) context.get()).getSupportFragmentManager(), "WebViewDialog");
                }
            } else {
                ((MainActivity) fragment.getActivity()).hideLoadingDialog();
                // A link without tiktok closes the dialog and shows a toast here, unlike
                // processLink, which returns silently.
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.txt_url_not_exist), Toast.LENGTH_SHORT).show();
            }
        } else {
            ((MainActivity) fragment.getActivity()).hideLoadingDialog();
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.txt_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

}
