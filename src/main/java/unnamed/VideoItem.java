/*
 * Holds a video's file path and display title: VideoListAdapter shows the title and passes the
 * path on a tap.
 */
package unnamed;

public class VideoItem {
    private String path;
    private String title;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
