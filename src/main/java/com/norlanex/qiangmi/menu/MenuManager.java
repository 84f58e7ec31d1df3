/*
 * Lazily created singleton that fills the shared static options list with four MenuItems, each
 * paired with its fragment, and reads or sets badge counts by option id.
 */
package com.norlanex.qiangmi.menu;

import com.norlanex.qiangmi.home.HomeFragment;
import com.norlanex.qiangmi.home.MeFragment;
import com.norlanex.qiangmi.home.MoreFragment;
import com.norlanex.qiangmi.home.RecommendFragment;
import com.norlanex.qiangmi.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class MenuManager {

	/**
	 * Tags become part of MenuAdapter's drawable names, e.g. menu_home_blue, so each spelling must
	 * match the drawable resources.
	 */
	private static String[] tabNames = { "home", "recomend", "me", "more" };
	private static MenuManager instance;
	public static List options = new ArrayList();


	private MenuManager(){
		// options is static, so each construction appends four more items; getInstance makes this
		// happen once.
		initOptions();
	}

	public static MenuManager getInstance() {
		if (instance == null) {
			instance = new MenuManager();
		}

		return instance;
	}

	private static void initOptions() {
		MenuItem option = new MenuItem(1, "首页", true, tabNames[0], new HomeFragment());
		options.add(option);
		option = new MenuItem(2, "推荐", true, tabNames[1], new RecommendFragment());
		options.add(option);
		option = new MenuItem(3, "我的", true, tabNames[2], new MeFragment());
		options.add(option);
		option = new MenuItem(4, "更多", true, tabNames[3], new MoreFragment());
		options.add(option);
	}
	
	public int getBadgeNum(int optionId) {
		int badgeNum = 0;
		if(!ListUtil.isEmpty(options)){
			// Every item with a matching id is visited; with duplicate ids the last one's count
			// wins, and an unknown id yields 0.
			for(MenuItem option : (List<MenuItem>)options){
				if(option.getOptionId() == optionId){
					badgeNum = option.getBadgeNum();
				}
			}
		}
		return badgeNum;
	}

	public void setBadgeNum(int optionId, int num) {
		if(!ListUtil.isEmpty(options)){
			for(MenuItem option : (List<MenuItem>)options){
				if(option.getOptionId() == optionId){
					option.setBadgeNum(num);
				}
			}
		}
	}

	public List getOptions() {
		return options;
	}


}
