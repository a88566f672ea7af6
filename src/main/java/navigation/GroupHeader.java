package navigation;

/**
 * One header of the navigation drawer's expandable list: its title and its icon's drawable id.
 */
public class GroupHeader {
    private final String title;
    private final int icon;

    public GroupHeader(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
