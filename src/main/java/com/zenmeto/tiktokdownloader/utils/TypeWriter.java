/*
 * Text view that reveals fullText one character at a time. Each run of characterAdder shows one
 * more character and posts itself again after delay ms until the whole text is shown. The handler
 * runs on the main looper, so every setText happens on the UI thread.
 */
package com.zenmeto.tiktokdownloader.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that types fullText one character every delay ms. The caller sets fullText and index,
 * then posts characterAdder on handler.
 */
public class TypeWriter extends AppCompatTextView {
    public CharSequence fullText = "";
    public int index;
    public long delay = 100;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // Example: fullText "Hi" with index 0. The first run shows "H" and reposts. The second
            // run shows "Hi", index reaches 2 and nothing more is posted. index must be below
            // fullText's length when the typing is posted.
            setText(fullText.subSequence(0, ++index));
            if (index < fullText.length()) {
                handler.postDelayed(characterAdder, delay);
            }
        }
    };

    public TypeWriter(Context context) {
        super(context);
    }

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
