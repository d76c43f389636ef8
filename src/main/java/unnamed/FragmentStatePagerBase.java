/*
 * A pager adapter that keeps live fragments only for pages that are instantiated. When the pager
 * destroys a page, its fragment is removed and its saved instance state is kept by position, so
 * recreating that page restores it. instantiateItem and destroyItem queue their adds and removes
 * in one shared transaction, which finishUpdate commits and runs. Each saved state is paired with
 * the tag its fragment had, and it is only applied again if getItemTag gives the same tag for that
 * position. saveState and restoreState carry the three lists through the host's saved state.
 * Subclasses supply getItem and may override getItemTag.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentStatePagerBase extends PagerAdapter
{
    /**
     * Saved states by position, with null where nothing was saved. The list is kept at the same
     * length as fragmentTags.
     */
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
    private ArrayList<String> fragmentTags = new ArrayList<>();
    private Fragment currentPrimaryItem = null;
    /**
     * Live fragments by position, with null gaps for pages that are not instantiated.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final FragmentManager fragmentManager;
    /**
     * Opened lazily by the first add or remove, and shared by every change until finishUpdate
     * commits it.
     */
    private FragmentTransaction curTransaction = null;

    public FragmentStatePagerBase(FragmentManager fragmentManager)
    {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Parcelable saveState()
    {
        Bundle bundle = null;
        // The states and tags arrays are written only when some page has been destroyed before.
        if (this.savedStates.size() > 0)
        {
            bundle = new Bundle();
            Fragment.SavedState[] states = new Fragment.SavedState[this.savedStates.size()];
            this.savedStates.toArray(states);
            bundle.putParcelableArray("states", states);
            bundle.putStringArrayList("tags", this.fragmentTags);
        }
        for (int i = 0; i < this.fragments.size(); i++)
        {
            Fragment fragment = this.fragments.get(i);
            if (fragment == null)
                continue;
            if (bundle == null)
                bundle = new Bundle();
            // Each live fragment is stored under "f" plus its position. The fragment at position
            // 3, for example, goes under "f3", which restoreState parses back to index 3.
            String key = "f" + i;
            this.fragmentManager.putFragment(bundle, key, fragment);
        }
        // This is null when there are no saved states and no live fragments.
        return bundle;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // A fragment that is still live for this position is returned as it is, and nothing is
        // queued.
        if (this.fragments.size() > position)
        {
            Fragment existing = this.fragments.get(position);
            if (existing != null)
                return existing;
        }
        if (this.curTransaction == null)
            this.curTransaction = this.fragmentManager.beginTransaction();
        // getItem has to return a new fragment. This method caches it, so getItem is only called
        // when the position has no live fragment.
        Fragment fragment = getItem(position);
        String tag = getItemTag(position);
        // A saved state is applied only when the current tag equals the one recorded on destroy,
        // so a page whose tag has changed starts fresh. TextUtils.equals treats two nulls as
        // equal, so with the default null tags the state is always restored.
        if ((this.savedStates.size() > position) && (TextUtils.equals(tag, this.fragmentTags.get(position))))
        {
            Fragment.SavedState savedState = this.savedStates.get(position);
            if (savedState != null)
                fragment.setInitialSavedState(savedState);
        }
        // Pads the list with nulls so that set(position) works, for example growing a list of size
        // 1 to 4 for position 3.
        while (this.fragments.size() <= position)
            this.fragments.add(null);
        // New pages start hidden. setPrimaryItem later shows the menu and sets the hint for the
        // page that is current.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        this.fragments.set(position, fragment);
        // Only queued here. The fragment is attached when finishUpdate commits.
        this.curTransaction.add(container.getId(), fragment, tag);
        return fragment;
    }

    public String getItemTag(int position)
    {
        // The default tag is null. Subclasses return a tag here to make saved states depend on
        // more than the position.
        return null;
    }

    /**
     * Rebuilds the lists from the bundle written by saveState(). Any key starting with "f" must be
     * followed by an integer, or parseInt throws. "states" and "tags" do not start with f.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {
        if (state != null)
        {
            Bundle bundle = (Bundle)state;
            // The class loader has to be set before the parcelables are read, so that
            // Fragment.SavedState and the fragments can be unmarshalled.
            bundle.setClassLoader(loader);
            Parcelable[] states = bundle.getParcelableArray("states");
            this.savedStates.clear();
            this.fragments.clear();
            ArrayList<String> tags = bundle.getStringArrayList("tags");
            // The bundle's list is used as it is and becomes the list that later destroyItem calls
            // grow.
            if (tags != null)
                this.fragmentTags = tags;
            else
                this.fragmentTags.clear();
            if (states != null)
            {
                for (int i = 0; i < states.length; i++)
                    this.savedStates.add((Fragment.SavedState)states[i]);
            }
            for (String key : bundle.keySet())
            {
                if (!key.startsWith("f"))
                    continue;
                int index = Integer.parseInt(key.substring(1));
                Fragment fragment = this.fragmentManager.getFragment(bundle, key);
                if (fragment == null)
                    continue;
                // Pads to index+1 so that fragments restored out of key order can be placed at
                // their positions.
                while (this.fragments.size() <= index)
                    this.fragments.add(null);
                fragment.setMenuVisibility(false);
                this.fragments.set(index, fragment);
            }
        }
    }

    @Override
    public void startUpdate(ViewGroup container)
    {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        Fragment fragment = (Fragment)object;
        if (this.curTransaction == null)
            this.curTransaction = this.fragmentManager.beginTransaction();
        // Both parallel lists are grown together, so a later destroy at a higher position cannot
        // leave them at different lengths.
        while (this.savedStates.size() <= position)
        {
            this.savedStates.add(null);
            this.fragmentTags.add(null);
        }
        // The state is captured before the remove is queued, while the fragment is still attached,
        // so that it can be restored later. This assumes the position was instantiated, because
        // fragments.set below needs an entry there.
        this.savedStates.set(position, this.fragmentManager.saveFragmentInstanceState(fragment));
        this.fragmentTags.set(position, fragment.getTag());
        this.fragments.set(position, null);
        this.curTransaction.remove(fragment);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // A page matches a view when the fragment's root view is that view. A fragment that has
        // not made its view yet matches nothing.
        return ((Fragment)object).getView() == view;
    }

    public abstract Fragment getItem(int position);

    /**
     * Commits the pending transaction and drops it, so the next add or remove opens a new
     * one.
     */
    @Override
    public void finishUpdate(ViewGroup container)
    {
        if (this.curTransaction != null)
        {
            // commitAllowingStateLoss does not throw if the host has already saved its state, but
            // the change may then be lost when the host is restored.
            this.curTransaction.commitAllowingStateLoss();
            this.curTransaction = null;
            // Runs the commit now, so added fragments have their views in the container before the
            // pager checks them.
            this.fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        Fragment fragment = (Fragment)object;
        // The old primary fragment gets false for menu visibility and the user-visible hint, and the
        // new one gets true. Either side
        // may be null.
        if (fragment != this.currentPrimaryItem)
        {
            if (this.currentPrimaryItem != null)
            {
                this.currentPrimaryItem.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null)
            {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimaryItem = fragment;
        }
    }
}
