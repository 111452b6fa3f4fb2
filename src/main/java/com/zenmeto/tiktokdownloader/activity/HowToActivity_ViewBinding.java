package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenmeto.tiktokdownloader.R;

import d.b.b_2;
import d.b.c_2;

public class HowToActivity_ViewBinding implements Unbinder {
    public View btOpenTikTokView;
    public View btBackView;

    public HowToActivity_ViewBinding(final HowToActivity howToActivity, View view) {
        // The same view fills btOpenTikTok and receives the listener that forwards to
        // onClickOpenTik.
        View btOpenTikTok = c_2.b(view, R.id.btOpenTikTok, "field 'btOpenTikTok' and method 'onClickOpenTik'");
        howToActivity.btOpenTikTok = c_2.a(btOpenTikTok, R.id.btOpenTikTok, "field 'btOpenTikTok'", TextView.class);
        this.btOpenTikTokView = btOpenTikTok;
        btOpenTikTok.setOnClickListener(new b_2() {
            @Override // d.b.b_2
            public void a(View view) {
                howToActivity.onClickOpenTik();
            }
        });
        // btBack is bound the same way, with its click forwarded to onClickBack, which only
        // finishes the activity.
        View btBack = c_2.b(view, R.id.btBack, "field 'btBack' and method 'onClickBack'");
        howToActivity.btBack = c_2.a(btBack, R.id.btBack, "field 'btBack'", ImageView.class);
        // The view is kept on the binding as well as on the activity.
        this.btBackView = btBack;
        btBack.setOnClickListener(new b_2() {
            @Override // d.b.b_2
            public void a(View view) {
                howToActivity.onClickBack();
            }
        });
    }
}
