/*
 * Under right-to-left layout it wraps the caller's adapter in MirroredAdapter and each page-change
 * listener in MirroredListener. It converts every position through mirror in both directions, so
 * callers only ever see their own numbering. callerAdapter is the shared state: mirror counts
 * pages from it, so it must be set before any position is converted. mirroredListeners remembers
 * the wrapper made for each caller listener so removal can find it. Under left-to-right every
 * override passes values through unchanged.
 */
package com.zenmeto.tiktokdownloader.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/**
 * The ViewPager the main screen and the Completed page declare in their layouts. Under a
 * right-to-left layout its pages run in mirrored order (the first page at the right, in step with
 * the mirrored bottom bar and tabs), while the adapter, setCurrentItem, getCurrentItem and the
 * page-change callbacks keep the callers' positions. Under left-to-right it is a plain ViewPager.
 */
public class RtlViewPager extends ViewPager {

    /** Whether the screen lays out right to left: an RTL locale and an app that supports RTL. */
    public final boolean rtl;
    /**
     * The adapter exactly as the caller passed it, never the wrapper. It is null until setAdapter
     * runs, and then mirror changes nothing.
     */
    public PagerAdapter callerAdapter;
    /**
     * The key is the caller's listener and the value is the wrapper registered with the base
     * class. It only gains entries under right-to-left.
     */
    public final HashMap<OnPageChangeListener, OnPageChangeListener> mirroredListeners = new HashMap<>();

    public RtlViewPager(Context context) {
        this(context, null);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both conditions must hold. A right-to-left locale alone does not mirror an app that does
        // not declare RTL support. The value is fixed once, at construction.
        rtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) != 0;
    }

    /** Turns a caller's position into the pager's and back; the same under left-to-right. */
    public int mirror(int position) {
        // Example with 3 pages: 0 maps to 2, 1 to 1 and 2 to 0. Mapping twice gives back the
        // original position, which is why one method serves both directions.
        return rtl && callerAdapter != null ? callerAdapter.getCount() - 1 - position : position;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // Assigned before super.setAdapter, so mirror already knows the page count when the next
        // lines convert the starting position.
        callerAdapter = adapter;
        super.setAdapter(rtl && adapter != null ? new MirroredAdapter(adapter) : adapter);
        // opens on the caller's first page, which is the pager's last
        if (rtl && adapter != null) {
            // Calls the base method directly because mirror(0) is already a pager position. Going
            // through this class's setCurrentItem would mirror it again and open on the caller's
            // last page.
            super.setCurrentItem(mirror(0), false);
        }
    }

    @Nullable
    @Override
    public PagerAdapter getAdapter() {
        // Hands back the caller's own adapter, so callers never see the wrapper and their casts
        // keep working.
        return callerAdapter;
    }

    @Override
    public void setCurrentItem(int item) {
        // Converts the caller's position to the pager's before the base class sees it.
        super.setCurrentItem(mirror(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(mirror(item), smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        // Converts the pager's position back to the caller's.
        return mirror(super.getCurrentItem());
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        if (rtl) {
            MirroredListener mirrored = new MirroredListener(listener);
            mirroredListeners.put(listener, mirrored);
            // Only the wrapper is registered, so the base class never calls the caller's listener
            // directly.
            super.addOnPageChangeListener(mirrored);
        } else {
            super.addOnPageChangeListener(listener);
        }
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // Under left-to-right, or for a listener that was never wrapped, the lookup gives null and
        // the listener itself is removed.
        OnPageChangeListener mirrored = mirroredListeners.remove(listener);
        super.removeOnPageChangeListener(mirrored != null ? mirrored : listener);
    }

    /** Hands the caller's listener its own positions. */
    public class MirroredListener implements OnPageChangeListener {
        public final OnPageChangeListener listener;

        public MirroredListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Between pager pages p and p + 1 is between the caller's pages mirror(p + 1) and
            // mirror(p), so the offset is counted from the other side.
            if (positionOffset == 0f) {
                // Resting exactly on a page has no neighbour to count from, so it is reported as
                // that mirrored page with zero offset.
                listener.onPageScrolled(mirror(position), 0f, 0);
            } else {
                // Example: 3 pages, a width of 1000 and no margin. Pager position 0 at offset 0.25
                // (250 px) is reported as caller position 1 at offset 0.75 and 750 px.
                listener.onPageScrolled(mirror(position + 1), 1f - positionOffset,
                        getWidth() + getPageMargin() - positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(mirror(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /** The caller's adapter with its pages in reverse order. */
    public class MirroredAdapter extends PagerAdapter {
        public final PagerAdapter adapter;

        public MirroredAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = adapter.getItemPosition(object);
            // Negative results are PagerAdapter's POSITION_UNCHANGED and POSITION_NONE markers.
            // They pass through unchanged, and only real positions are mirrored.
            return position < 0 ? position : mirror(position);
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            adapter.startUpdate(container);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The pager asks for its position p, and the caller builds its own page mirror(p).
            return adapter.instantiateItem(container, mirror(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.destroyItem(container, mirror(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            adapter.setPrimaryItem(container, mirror(position), object);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Saved state belongs to the caller's adapter and holds no positions of its own, so it
            // passes through unchanged in both directions.
            return adapter.saveState();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }
}
