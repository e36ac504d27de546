/*
 * A fragment pager whose pages and count come from a SparseArray the caller supplies, with titles
 * from a matching array. instantiateItem writes back the fragment the manager actually attached,
 * which can be a restored instance after state restore, so getFragments hands out the live pages.
 */
package cn.melvorio.agency.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private SparseArray<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, String[] titles, SparseArray<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // This replaces the entry the caller supplied at that position, so the array the caller
        // holds reflects it.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // The count is the number of keys, so pages must occupy keys 0 to n-1 without gaps.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array needs an entry for every page position.
        return titles[position];
    }

    public SparseArray<Fragment> getFragments() {
        return fragments;
    }
}
