/*
 * Holds one GIF file's path, which GifListAdapter turns into a File for each row.
 */
package unnamed;

public class GifItem {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
