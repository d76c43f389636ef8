/*
 * A paged reader adapter with one PageFragment per image URL, built on FragmentStatePagerBase.
 * Each page's tag contains its position and a reading-direction marker, so saved page states are
 * reused only when both match. Setting a new list notifies the pager, and every page is then
 * rebuilt.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class PageAdapter
        extends FragmentStatePagerBase
{
    private List<String> imageUrls;
    private boolean rightToLeft;

    public PageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every item has changed, so after notifyDataSetChanged
        // each page is destroyed and instantiated again.
        return POSITION_NONE;
    }

    @Override
    public String getItemTag(int position) {
        // Position 4 with rightToLeft false gives "cnx:4:LTR".
        return PageFragment.TAG + ":" + position  + ":" + (rightToLeft ? "RTL" : "LTR");
    }

    @Override
    public int getCount() {
        if (imageUrls != null) {
            return imageUrls.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // getCount counts a null list as 0 pages, but this method throws instead.
        if (imageUrls == null) {
            throw new IllegalStateException("Null Image Urls");
        }

        return PageFragment.newInstance(imageUrls.get(position), position);
    }

    /**
     * Stores the caller's list reference and calls notifyDataSetChanged afterwards.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page that is shown.
        notifyDataSetChanged();
    }
}
