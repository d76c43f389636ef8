package unnamed;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * fragments and titles are parallel lists. addFragment keeps each title at its fragment's index.
 */
public class FragmentAdapter extends en {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentAdapter(ek fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Throws for a position where no fragment was added.
     */
    @Override
    public CharSequence c(int position) {
        return titles.get(position);
    }
}
