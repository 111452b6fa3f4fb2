/*
 * Keeps the completed-items pager in step with the tab bar. Selecting a tab moves the fragment's
 * ViewPager to the page at the same index; reselecting or leaving a tab is ignored.
 */
package app.listener;

import com.google.android.material.tabs.TabLayout;
import com.zenmeto.tiktokdownloader.fragment.CompleteFragment;

public class CompleteTabListener implements TabLayout.OnTabSelectedListener {
    public final CompleteFragment fragment;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public CompleteTabListener(CompleteFragment completeFragment) {
        this.fragment = completeFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the page index, so tabs and pages must be in the
        // same order.
        this.fragment.viewPager.setCurrentItem(tab.getPosition());
    }
}
