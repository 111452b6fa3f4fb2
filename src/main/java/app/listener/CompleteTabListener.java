package app.listener;

import com.google.android.material.tabs.TabLayout;
import com.zenmeto.tiktokdownloader.fragment.CompleteFragment;

public class CompleteTabListener implements TabLayout.d_2 {
    public final CompleteFragment fragment;

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void a(TabLayout.g_2 tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void c(TabLayout.g_2 tab) {
    }

    public CompleteTabListener(CompleteFragment completeFragment) {
        this.fragment = completeFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public void b(TabLayout.g_2 tab) {
        this.fragment.viewPager.setCurrentItem(tab.d);
    }
}
