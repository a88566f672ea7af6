package mobile.quick.quote.slidingmenu.model;

/**
 * One row of the navigation drawer list that DrawerItemCustomAdapter shows: its icon's drawable id
 * and its title.
 */
public class NavigationDrawerItems {

	private final int icon;
	private final String title;

	public NavigationDrawerItems(int icon, String title) {
		this.icon = icon;
		this.title = title;
	}

	public int getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}
}
