/*
 * Backs the main screen's four bottom tabs, at positions 0 to 3: home, orders, messages and me.
 * Each fragment is built on its first request and kept in a SparseArray keyed by position, so
 * getItem returns the same instance afterwards and getFragments lets the host reach tabs already
 * created.
 */
package cn.melvorio.agency.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.agency.ui.fragment2.HomeFragment;
import cn.melvorio.agency.ui.fragment2.MeFragment;
import cn.melvorio.agency.ui.fragment2.MessageFragment;
import cn.melvorio.agency.ui.fragment2.OrderFragment;

/**
 * <p>
 * 文件描述：主页底部tab适配器<br>
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments = new SparseArray<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Positions outside 0 to 3 create nothing, and getItem then returns null.
        switch (position) {
            case 0:
                if (fragments.get(position) == null) {
                    Fragment protocolListFragment = new HomeFragment();
                    fragments.put(0, protocolListFragment);
                }
                break;
            case 1:
                if (fragments.get(position) == null) {
                    Fragment protocolListFragment = new OrderFragment();
                    fragments.put(1, protocolListFragment);
                }
                break;
            case 2:
                if (fragments.get(position) == null) {
                    Fragment protocolListFragment = new MessageFragment();
                    fragments.put(2, protocolListFragment);
                }
                break;
            case 3:
                if (fragments.get(position) == null) {
                    Fragment protocolListFragment = new MeFragment();
                    fragments.put(3, protocolListFragment);
                }
                break;
            default:
                break;
        }

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return 4;
    }

    /**
     * Holds only tabs getItem has already built; a tab not yet requested has no entry and get
     * returns null for it.
     */
    public SparseArray<Fragment> getFragments() {
        return fragments;
    }
}
