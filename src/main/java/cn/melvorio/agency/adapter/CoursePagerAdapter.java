/*
 * Supplies a ViewPager with a single image-picker page. The picker is built on its first request,
 * given the listener passed to the constructor, and cached in a SparseArray, so later calls return
 * the same instance.
 */
package cn.melvorio.agency.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.agency.ui.fragment.image.ImagePickerFragment;

public class CoursePagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments = new SparseArray<>();
    private ImagePickerFragment.SelectionListener listener;

    public CoursePagerAdapter(FragmentManager fm, ImagePickerFragment.SelectionListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.get(position) == null) {
            ImagePickerFragment fragment=new ImagePickerFragment();
            fragment.setSelectionListener(listener);
            fragments.put(0, fragment);
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count is one, so the pager only asks getItem for position 0, the key the fragment is
        // stored under.
        return 1;
    }
}
