package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import c.o.c.e0;

import java.util.ArrayList;

public class TabPagerAdapter extends e0 {

    /**
     * The fragments and titles lists stay index-aligned. addFragment adds a blank title for each
     * fragment.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns the number of fragments added so far.
     */
    @Override
    public int c() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        titles.add("");
    }
}
