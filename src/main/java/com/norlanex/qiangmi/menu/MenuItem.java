/*
 * Describes one menu option: id, title, tag, enabled flag, badge count and its fragment. The
 * fragment is held only weakly together with its class, so getFragment can build a new instance
 * with the class's no-argument constructor once the original has been collected.
 */
package com.norlanex.qiangmi.menu;

import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

public class MenuItem {
    private int optionId = -1;
    private String title = "";
    private String tag;
    private boolean enabled;
    private Class fragmentClass;
    private WeakReference fragmentRef;
    private int badgeNum;

	public MenuItem(int optionId, String title, boolean enabled, String tag, Fragment fragment) {
        this.optionId = optionId;
        this.title = title;
        this.tag = tag;
		this.enabled = enabled;

        // The weak reference lets the fragment be collected, and the class kept beside it allows
        // recreation; fragment must be non-null or getClass throws.
        fragmentRef = new WeakReference(fragment);
        fragmentClass = fragment.getClass();
	}

	public int getBadgeNum() {
		return badgeNum;
	}

	public void setBadgeNum(int num) {
		this.badgeNum = num;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getOptionId() {
		return optionId;
	}

	public String getTitle() {
		return title;
	}

	public String getTag() {
		return tag;
	}

	public boolean isEnabled() {
		return enabled;
	}

    public Fragment getFragment() {
        Fragment fragment = null;
        if (fragmentRef != null) {
            fragment = (Fragment) fragmentRef.get();
            // Recreate the fragment from its class once it has been collected.
            if (fragment == null) {
                try {
                    if (fragmentClass != null) {
                        // newInstance needs an accessible no-argument constructor; when it fails
                        // the old, cleared reference stays and null is returned. The new instance
                        // is again held only weakly.
                        fragmentRef = new WeakReference(fragmentClass.newInstance());
                    } else {
                        return fragment;
                    }
                } catch (InstantiationException e){
                    e.printStackTrace();
                } catch (IllegalAccessException e){
                    e.printStackTrace();
                }
                fragment = (Fragment) fragmentRef.get();
            }

            return fragment;
        }else{
            return fragment;
        }
    }


}
