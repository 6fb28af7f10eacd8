package rennozo.li.com.garbagesortinghelper.bean;

/**
 * One item of a category list in SortFragment: its icon and its name.
 */
public class Bean {
    private int imageId;
    private String name;

    public Bean(int imageId, String name) {
        this.imageId = imageId;
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }
}
