/*
 * Hosts a two-page tab screen whose first page lists saved videos and whose second lists converted
 * audio. Both pages are built as child fragments in onCreateView and labelled by index from the
 * adapter's titles list. While attached, the fragment is registered on the default EventBus. A
 * ConvertSuccessEvent switches to the second tab and makes the music page reread its list. When
 * the screen loses menu visibility, the first tab is selected again, so coming back starts on the
 * video page.
 */
package com.zenmeto.tiktokdownloader.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.utils.RtlViewPager;

import app.adapter.TabPagerAdapter;
import app.base.BaseFragment;
import app.listener.CompleteTabListener;
import app.model.ConvertSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompleteFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public RtlViewPager viewPager;
    public View rootView;
    public TabPagerAdapter pagerAdapter;
    public Fragment musicFragment, videoFragment;

    //EVENT -------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventFinishedConvert(final ConvertSuccessEvent event) {
        // A ConvertSuccessEvent can arrive after onAttach but before onCreateView, when tabLayout
        // and musicFragment are still null; the exception this raises is caught and printed on the
        // main thread.
        try {
            tabLayout.getTabAt(1).select();
            ((CompleteMusicFragment) musicFragment).loadMusic();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //INIT -------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_complete, container, false);
        ButterKnife.bind(this, rootView);

        // Fragments and titles are added in pairs and in this order, so titles.get(i) labels
        // page i and index 1 is always the music page.
        videoFragment = new CompleteVideoFragment();
        videoFragment.setArguments(new Bundle());
        musicFragment = new CompleteMusicFragment();
        musicFragment.setArguments(new Bundle());

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        String videoTitle = getString(R.string.txt_video);
        pagerAdapter.fragments.add(videoFragment);
        pagerAdapter.titles.add(videoTitle);
        String musicTitle = getString(R.string.txt_mp3);
        pagerAdapter.fragments.add(musicFragment);
        pagerAdapter.titles.add(musicTitle);

        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages and their views alive while either is shown, so loadMusic
        // can reach the music page's bound views even when the video tab is current.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager, true);

        // setupWithViewPager builds one tab per adapter page, so getTabAt(i) exists for every i
        // below getCount and takes its text from the matching titles entry.
        for (int i = 0; i < pagerAdapter.getCount(); i++)
            tabLayout.getTabAt(i).setText(pagerAdapter.titles.get(i));

        // register the tab selection listener only once (addOnTabSelectedListener skips one already added)
        CompleteTabListener tabListener = new CompleteTabListener(this);
        tabLayout.addOnTabSelectedListener(tabListener);
        try {
            // Starts on the video page; the catch covers a tab that is not there.
            tabLayout.getTabAt(0).select();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Paired with the unregister in onDetach, so events are delivered only while the fragment
        // is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);

        // setMenuVisibility can run before onCreateView, which is why tabLayout is checked for
        // null; hiding the screen resets it to tab 0.
        if (!visible) {
            try {
                if (tabLayout != null && tabLayout.getTabCount() > 0)
                    tabLayout.getTabAt(0).select();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
